package com.dorredex.fwalert.ui.activity

import com.dorredex.fwalert.AppTestBase
import com.dorredex.fwalert.core.FWAlertApplication
import com.dorredex.fwalert.core.FWAlertApplicationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MainActivityTest : AppTestBase() {
    @Test
    fun startWithoutLoginOpensWelcome() {
        assertTrue(RuntimeEnvironment.getApplication() is FWAlertApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { FWAlertApplicationState.initializing.value == false }
        assertEquals(WelcomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
