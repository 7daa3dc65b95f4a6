package com.dorredex.fwalert.ui.activity

import com.dorredex.fwalert.AppTestBase
import com.dorredex.fwalert.core.FWAlertApplication
import com.dorredex.fwalert.core.FWAlertApplicationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MainActivityTest : AppTestBase() {
    @Test
    fun startWithoutLoginOpensWelcome() {
        assertTrue(RuntimeEnvironment.getApplication() is FWAlertApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { FWAlertApplicationState.initializing.value == false }
        assertEquals(WelcomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun tooOldVersionShowsUpdateDialog() {
        useData { it["clientConfig"] = mapOf("minimumAppVersion" to "2.0.0", "latestAppVersion" to "2.0.0") }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { FWAlertApplicationState.initializing.value == false }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
