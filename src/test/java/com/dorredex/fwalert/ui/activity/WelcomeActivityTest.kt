/*
 * Drives WelcomeActivity, opened with the rebind extra, through Robolectric. The agreement dialog
 * must mention the privacy policy. Push registration stays empty until the positive button is
 * pressed, then appears alongside the stored acceptance. Afterwards the rebind notice shows, and
 * the scan button starts ScanQRCodeActivity. Each step waits for its condition before asserting.
 */
package com.dorredex.fwalert.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.jpush.android.api.JPushInterface
import com.dorredex.fwalert.AppTestBase
import com.dorredex.fwalert.R
import com.dorredex.fwalert.helper.FWAlertAppHelperSingleton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class WelcomeActivityTest : AppTestBase() {
    @Test
    fun agreementRebindNoticeAndScanButton() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, WelcomeActivity::class.java).putExtra("rebind", true)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains(app.getString(R.string.privacy_policy)))
        // An empty registration ID shows that push has not started before the agreement is
        // accepted.
        assertEquals("", JPushInterface.getRegistrationID(app))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Push starts after the acceptance is stored, in the same coroutine.
        waitUntil { JPushInterface.getRegistrationID(app) != "" }
        // runBlocking lets this plain test thread read the config value through the suspend call.
        assertEquals("true", runBlocking { FWAlertAppHelperSingleton.getInstance().getConfigValue("agreementAccepted") })

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rebindAlert).visibility)
        activity.findViewById<View>(R.id.scanLoginQRCodeButton).performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below can still
        // read it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ScanQRCodeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
