package com.dorredex.fwalert.ui.activity

import android.content.Intent
import android.widget.TextView
import com.dorredex.fwalert.AppTestBase
import com.dorredex.fwalert.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

class AboutActivityTest : AppTestBase() {
    /** Opened as the header's logo opens it; taps check update and waits for the message. */
    private fun checkUpdate(activity: AboutActivity, message: String) {
        activity.findViewById<TextView>(R.id.checkUpdateButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == message }
    }

    private fun start() = Robolectric.buildActivity(
        AboutActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AboutActivity::class.java)
    ).setup().get()

    @Test
    fun checkUpdateReportsNewerVersion() {
        // A later piece, then an extra piece after the same ones.
        for (latest in listOf("1.2.0", "1.0.0.1")) {
            useData { it["clientConfig"] = mapOf("minimumAppVersion" to "0.1.0", "latestAppVersion" to latest) }
            val activity = start()
            assertEquals("FW Alert", activity.findViewById<TextView>(R.id.aboutAppName).text.toString())
            assertEquals("1.0.0", activity.findViewById<TextView>(R.id.aboutVersionTextView).text.toString())
            checkUpdate(activity, "Version $latest is available")
        }
    }

    @Test
    fun checkUpdateUpToDateThenCouldNotCheck() {
        val activity = start()
        checkUpdate(activity, "You are using the latest version")
        // Stopping the backend makes the second request fail, which the screen reports with its
        // own toast on the same button.
        backend.stop()
        checkUpdate(activity, "Could not check for updates")
    }
}
