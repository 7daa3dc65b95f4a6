/*
 * Tests MainActivity's start-up routing against the backend stub. No login leads to
 * WelcomeActivity and a stored login to MessagesActivity. A push payload or view link leads to
 * that alert, and a too-old version or a failed start leads to a dialog. start waits until
 * FWAlertApplicationState.initializing turns false, and opened reads the next started activity.
 * Config stored before start decides the route, since AppTestBase clears the singletons between
 * tests.
 */
package com.dorredex.fwalert.ui.activity

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backendstub.BackendStub
import cn.jpush.android.api.JPushInterface
import com.dorredex.fwalert.AppTestBase
import com.dorredex.fwalert.R
import com.dorredex.fwalert.core.FWAlertApplication
import com.dorredex.fwalert.core.FWAlertApplicationState
import com.dorredex.fwalert.data.database.AppMemoryDatabase
import java.net.URI
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

class MainActivityTest : AppTestBase() {
    private val alert = "664f7d180000000000000003"
    /**
     * The command sits under n_extras. The same JSON serves as the JMessageExtra extra and as the
     * data of a view intent.
     */
    private val push = """{"n_extras":{"type":"COMMAND_OPEN_MESSAGE","data":{"organizationId":"org1","messageId":"$alert"}}}"""

    /** Starts MainActivity and runs start-up until the first frame may be drawn. */
    private fun start(intent: Intent? = null): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitUntil { FWAlertApplicationState.initializing.value == false }
        return activity
    }

    private fun opened(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * Reads from the newest dialog. With no dialog shown the call throws, which fails the test.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun startWithoutLoginOpensWelcome() {
        assertTrue(RuntimeEnvironment.getApplication() is FWAlertApplication)
        assertEquals(WelcomeActivity::class.java.name, opened(start()))
    }

    @Test
    fun storedLoginOpensMessagesAndStartsPush() {
        storeLogin()
        storeConfig("agreementAccepted", "true")
        storeConfig("jPushRegistrationId", "stored-id")
        val context = RuntimeEnvironment.getApplication()
        // The push id is empty before start, so a nonempty id afterwards shows that start-up
        // initialized push.
        assertEquals("", JPushInterface.getRegistrationID(context))
        assertEquals(MessagesActivity::class.java.name, opened(start()))
        assertTrue(JPushInterface.getRegistrationID(context).isNotEmpty())
        // The shared state holds the stored id, not the one the push library now reports.
        assertEquals("stored-id", FWAlertApplicationState.jPushRegistrationId.value)
    }

    @Test
    fun pushedAlertOpensItsDetail() {
        storeLogin()
        val main = start(Intent().putExtra("JMessageExtra", push))
        val messagesIntent = shadowOf(main).nextStartedActivity
        assertEquals(MessagesActivity::class.java.name, messagesIntent.component!!.className)
        assertEquals("COMMAND_OPEN_MESSAGE", messagesIntent.getStringExtra("action"))
        assertEquals(alert, messagesIntent.getStringExtra("id"))
        // Start-up selects the organization named in the payload before opening the list.
        assertEquals("org1", FWAlertApplicationState.currentOrganization.value)

        val messages = Robolectric.buildActivity(MessagesActivity::class.java, messagesIntent).setup().get()
        var detailIntent: Intent? = null
        // MessagesActivity opens the detail by itself once the list loads, guided by the action
        // and id extras.
        waitUntil { detailIntent = shadowOf(messages).nextStartedActivity; detailIntent != null }
        assertEquals(MessageDetailActivity::class.java.name, detailIntent!!.component!!.className)
        // The list is copied into the in-memory database in the background, before the detail opens.
        waitUntil { runBlocking { AppMemoryDatabase.getInstance().getMessageDao().findById(alert) } != null }
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, detailIntent).setup().get()
        waitUntil { detail.findViewById<TextView>(R.id.messageBrief).text.toString() == "API latency high" }
    }

    @Test
    fun launchByLinkOpensThatAlert() {
        storeLogin()
        val intent = start(Intent(Intent.ACTION_VIEW, Uri.parse(push))).let { shadowOf(it).nextStartedActivity }
        assertEquals(MessagesActivity::class.java.name, intent.component!!.className)
        assertEquals(alert, intent.getStringExtra("id"))
        assertEquals("org1", FWAlertApplicationState.currentOrganization.value)
    }

    @Test
    fun notificationChannelsExceptOnXiaomi() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Both channels are created when the application starts with the default manufacturer.
        assertEquals(setOf("forwarded_message", "system_message"), manager.notificationChannels.map { it.id }.toSet())

        manager.notificationChannels.forEach { manager.deleteNotificationChannel(it.id) }
        // With this manufacturer set, rerunning the application's onCreate after deleting the
        // channels creates none.
        ShadowBuild.setManufacturer("Xiaomi")
        app.onCreate()
        assertTrue(manager.notificationChannels.isEmpty())
    }

    @Test
    fun tooOldVersionShowsUpdateDialog() {
        useData { it["clientConfig"] = mapOf("minimumAppVersion" to "2.0.0", "latestAppVersion" to "2.0.0") }
        val activity = start()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val message = dialogText(android.R.id.message)
        // The message names the installed version and the minimum. Passing it as the assertion
        // message prints it on failure.
        assertTrue(message, message.contains("(1.0.0)") && message.contains("2.0.0 or later"))
        // Start-up stops at the dialog and starts no other screen.
        assertNull(opened(activity))
    }

    @Test
    fun deniedLoginOpensWelcome() {
        // A token the backend does not know sends the user back to WelcomeActivity.
        storeLogin("token-unknown")
        assertEquals(WelcomeActivity::class.java.name, opened(start()))
    }

    @Test
    fun failureShowsRetryThatStartsAgain() {
        storeLogin()
        // The port is kept so the backend can return on the address APIWrapper already points at.
        val port = URI(backend.baseUrl()).port
        backend.stop()
        val activity = start()
        assertEquals("Failed to start", dialogText(androidx.appcompat.R.id.alertTitle))
        assertNull(opened(activity))

        backend = BackendStub.start(Paths.get("../stubs/backendstub/sample-data.json"), port)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var next: String? = null
        waitUntil { next = opened(activity); next != null }
        assertEquals(MessagesActivity::class.java.name, next)
        assertEquals(false, FWAlertApplicationState.initializing.value)
    }
}
