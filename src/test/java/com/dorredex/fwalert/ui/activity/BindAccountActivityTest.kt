/*
 * Tests binding the device to a user from QR code data passed in the qrCodeData extra. bind fills
 * in the device label and taps continue. On success, push registration gets an id behind a
 * LoadingDialog, MessagesActivity opens in a new task, and userId and authToken are stored. The
 * user's alert list then loads. On failure, each case must show its snackbar message and start and
 * store nothing.
 */
package com.dorredex.fwalert.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.dorredex.fwalert.AppTestBase
import com.dorredex.fwalert.R
import com.dorredex.fwalert.helper.FWAlertAppHelperSingleton
import com.dorredex.fwalert.ui.dialog.LoadingDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Shared with ScanQRCodeActivityTest. The sample data binds bind-valid to user2, as the stored
 * userId below shows, and the other fields are sent as they stand.
 */
const val VALID_CODE = """{"id":"bind-valid","userId":"user2","expiresAt":4102444800000,"hash":"9f86d081884c7d659a2feaa0c55ad015"}"""

class BindAccountActivityTest : AppTestBase() {
    private val app = RuntimeEnvironment.getApplication()

    private fun bind(code: String, label: String): BindAccountActivity {
        val intent = Intent(app, BindAccountActivity::class.java).putExtra("qrCodeData", code)
        val activity = Robolectric.buildActivity(BindAccountActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.deviceLabelEditText).setText(label)
        activity.findViewById<TextView>(R.id.continueButton).performClick()
        return activity
    }

    private fun config(name: String) = runBlocking { FWAlertAppHelperSingleton.getInstance().getConfigValue(name) }

    @Test
    fun bindsDeviceAndListsTheUsersAlerts() {
        // No push registration id exists yet, so the later nonempty id shows that binding itself
        // starts the push service.
        assertEquals("", JPushInterface.getRegistrationID(app))
        val activity = bind(VALID_CODE, "Bob's phone")
        shadowOf(Looper.getMainLooper()).idle()
        val loading = activity.supportFragmentManager.findFragmentByTag("JPushInitializing") as LoadingDialog
        assertTrue(loading.dialog!!.isShowing)
        assertEquals(app.getString(R.string.bind_account_initializing_push_service),
            loading.dialog!!.findViewById<TextView>(R.id.loadingDialogText).text.toString())
        // Advances the main looper's clock by 5 s so tasks posted with delays up to then run,
        // letting push registration finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNotEquals("", JPushInterface.getRegistrationID(app))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MessagesActivity::class.java.name, started.component!!.className)
        // Bitwise test that the started intent carries FLAG_ACTIVITY_NEW_TASK among its flags.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(app.getString(R.string.bind_account_success), ShadowToast.getTextOfLatestToast())
        assertEquals("user2", config("userId"))
        assertNotNull(config("authToken"))
        assertTrue(activity.isFinishing)
        // The loading dialog is gone by the time the activity finishes, so no fragment is left
        // behind.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())

        val messages = Robolectric.buildActivity(MessagesActivity::class.java, started).setup().get()
        val list = messages.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Certificate expires soon",
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.titleTextView).text.toString())
    }

    @Test
    fun emptyLabelAndServerErrorsShowTheirMessages() {
        // A label of only spaces counts as empty. It is rejected before push is set up or any
        // request is sent, as the still-empty registration id shows.
        val empty = bind(VALID_CODE, "  ")
        waitUntil { snackbarText(empty) != null }
        assertEquals(app.getString(R.string.bind_account_name_cannot_be_empty), snackbarText(empty))
        assertEquals("", JPushInterface.getRegistrationID(app))
        assertNull(shadowOf(empty).nextStartedActivity)

        // Push is started directly here, so the failing cases below do not depend on the binding
        // flow starting it.
        JPushInterface.init(app)
        val expired = """{"id":"bind-expired","userId":"user1","expiresAt":1700000000000,"hash":"60303ae22b998861bce3b28f33eec1be"}"""
        val unknown = VALID_CODE.replace("bind-valid", "bind-unknown")
        val fail = app.getString(R.string.bind_account_fail)
        for ((code, message) in listOf(expired to R.string.bind_account_qr_code_expired,
                unknown to R.string.unknown_server_error, VALID_CODE to R.string.unknown_error)) {
            // The backend is stopped only before the last case, so its network failure maps to the
            // generic error message.
            if (message == R.string.unknown_error) backend.stop()
            val activity = bind(code, "Phone")
            waitUntil { snackbarText(activity) != null }
            assertEquals("$fail: ${app.getString(message)}", snackbarText(activity))
            assertTrue(activity.supportFragmentManager.fragments.isEmpty())
            assertNull(shadowOf(activity).nextStartedActivity)
        }
        // None of the failed binds stored a token.
        assertNull(config("authToken"))
    }
}
