/*
 * Tests DebugActivity, which shows the backend address in use, changes it, and writes and reads
 * config values. Switching to a second BackendStub and stopping the first proves that the set-URL
 * button really changes where UpdateHelper sends requests. Saved values are checked through
 * FWAlertAppHelperSingleton and through the toast the show-config button raises.
 */
package com.dorredex.fwalert.ui.activity

import android.content.Intent
import android.widget.EditText
import backendstub.BackendStub
import com.dorredex.fwalert.AppTestBase
import com.dorredex.fwalert.R
import com.dorredex.fwalert.helper.FWAlertAppHelperSingleton
import com.dorredex.fwalert.helper.UpdateHelper
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

class DebugActivityTest : AppTestBase() {
    @Test
    fun setBackendURLThenSaveAndShowConfig() {
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), "com.dorredex.fwalert.ui.activity.DebugActivity")
        val activity = Robolectric.buildActivity(DebugActivity::class.java, intent).setup().get()
        val urlField = activity.findViewById<EditText>(R.id.backendURL)
        // The field starts with the address AppTestBase put on APIWrapper for this test's backend.
        assertEquals(backend.baseUrl(), urlField.text.toString())

        // Only the other backend answers once the first is stopped.
        val other = BackendStub.start(Paths.get("../stubs/backendstub/sample-data.json"), 0)
        backend.stop()
        backend = other
        urlField.setText(other.baseUrl())
        activity.findViewById<android.view.View>(R.id.setBackendURLButton).performClick()
        // Called right after the click with no wait, so the new address must already be in effect.
        assertEquals("1.0.0", runBlocking { UpdateHelper.getOnlineVersionInfo() }.latestAppVersion)

        activity.findViewById<EditText>(R.id.configName).setText("label")
        activity.findViewById<EditText>(R.id.configValue).setText("phone")
        activity.findViewById<android.view.View>(R.id.saveDeviceIdButton).performClick()
        waitUntil { runBlocking { FWAlertAppHelperSingleton.getInstance().getConfigValue("label") } == "phone" }
        activity.findViewById<android.view.View>(R.id.showConfigButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Data Config(name=label, value=phone)" }
    }
}
