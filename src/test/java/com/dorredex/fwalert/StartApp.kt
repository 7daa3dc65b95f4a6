/*
 * Runs the app once against a BackendStub and reports what a user would see first. It waits up to
 * 10 s for start-up to clear FWAlertApplicationState.initializing. It then builds whichever
 * activity MainActivity asked to start, or keeps MainActivity if it started none. After letting
 * the main looper run a while longer, it prints the visible texts of that screen and of any dialog
 * still showing. The backend is stopped in finally, also when start-up throws.
 */
package com.dorredex.fwalert

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backendstub.BackendStub
import com.dorredex.fwalert.core.APIWrapper
import com.dorredex.fwalert.core.FWAlertApplicationState
import com.dorredex.fwalert.ui.activity.MainActivity
import java.nio.file.Paths
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command (not part of the test run): starts the backend stand-in from
 * $FWALERT_DATA (the sample by default), then the app as Android does, FWAlertApplication and
 * MainActivity, and prints the screen that opens and the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val backend = BackendStub.start(Paths.get(System.getenv("FWALERT_DATA") ?: "../stubs/backendstub/sample-data.json"), 0)
        APIWrapper.baseURL = backend.baseUrl()
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val deadline = System.currentTimeMillis() + 10_000
            // Only false ends the wait early. Null or true keep looping until the deadline, after
            // which the run goes on without failing.
            while (FWAlertApplicationState.initializing.value != false && System.currentTimeMillis() < deadline) {
                shadowOf(android.os.Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            val next: Intent? = shadowOf(main).nextStartedActivity
            val screen: Activity = if (next == null) main else
                Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            // About half a second more of looper runs lets the opened screen's own loads fill its
            // views before printing.
            repeat(50) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
            println("Screen: ${screen.javaClass.simpleName}")
            printTexts(screen.window.decorView)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
                println("Dialog:")
                printTexts(it.window!!.decorView)
            }
        } finally {
            backend.stop()
        }
    }

    private fun printTexts(view: View) {
        // Invisible and gone subtrees are skipped whole, so texts of hidden views are never
        // printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
