/*
 * Tests the alert list in MessagesActivity with the sample data. It covers the rows, the header's
 * organization switch, opening a detail, a failed reload with its retry, and a detail whose
 * forwarding rule is unknown. rows lays the RecyclerView out at a fixed size by hand and reads its
 * children, and briefs sorts their titles so row order does not matter. popupList and find search
 * every window root for the header's popup menu. swipeDown calls the refresh listener directly.
 */
package com.dorredex.fwalert.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backendstub.BackendStub
import com.dorredex.fwalert.AppTestBase
import com.dorredex.fwalert.R
import com.dorredex.fwalert.core.FWAlertApplicationState
import com.dorredex.fwalert.helper.DateTimeHelper
import com.dorredex.fwalert.ui.fragment.AppHeaderFragmentViewModel
import java.io.File
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MessagesActivityTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Started as MainActivity starts it after start-up, with the stored login. */
    private fun startMessages(): MessagesActivity {
        storeLogin()
        return Robolectric.buildActivity(MessagesActivity::class.java, Intent(app, MessagesActivity::class.java)).setup().get()
    }

    private fun rows(activity: Activity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The exact 480 by 2000 size gives room for the rows these tests expect, so the child
        // count matches the loaded rows at each check.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun briefs(activity: Activity) = rows(activity).map { text(it, R.id.titleTextView) }.sorted()

    /** Taps the row of the given brief and starts the detail screen it asks for. */
    private fun openDetail(activity: MessagesActivity, brief: String): Activity {
        // Throws NoSuchElementException if no row shows that brief.
        rows(activity).first { text(it, R.id.titleTextView) == brief }.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, intent).setup().get()
        waitUntil { text(detail.window.decorView, R.id.messageBrief) == brief }
        return detail
    }

    @Test
    fun listShowsBriefContentAndAge() {
        val activity = startMessages()
        waitUntil { rows(activity).size == 2 }
        val row = rows(activity).first { text(it, R.id.titleTextView) == "Disk almost full" }
        assertEquals("Disk /dev/sda1 on home-server is 95% full.", text(row, R.id.descriptionTextView))
        // The expected age comes from the same helper, using the alert's time in seconds times
        // 1000 for milliseconds, so the assertion does not depend on the current time.
        assertEquals(DateTimeHelper.getReadableRelativeTimeString(app, 0x6652da6cL * 1000), text(row, R.id.timeTextView))
        assertEquals(listOf("Backup finished", "Disk almost full"), briefs(activity))
    }

    @Test
    fun switchingOrganizationShowsItsNameAndAlerts() {
        val activity = startMessages()
        val header = activity.findViewById<TextView>(R.id.appHeaderScopeName)
        waitUntil { rows(activity).size == 2 && header.text == "Personal" }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.appHeader)!!
        // The menu can list organizations only after the header's ViewModel has loaded them.
        // ViewModelProvider(fragment) returns that same instance.
        waitUntil { ViewModelProvider(fragment)[AppHeaderFragmentViewModel::class.java].organizations.value!!.isNotEmpty() }
        activity.findViewById<View>(R.id.appHeaderMenuButton).performClick()
        waitUntil { popupList() != null }
        val menu = popupList()!!
        assertEquals(listOf("Personal", "Ops Team"), (0 until menu.adapter.count).map { menu.adapter.getItem(it).toString() })
        // Position 1 is Ops Team. The view and id arguments are not needed for the click.
        menu.performItemClick(null, 1, 0)
        waitUntil { header.text == "Ops Team" && briefs(activity) == listOf("API latency high", "Service restarted") }
        // Switching stores the chosen organization's id in the shared state.
        assertEquals("org1", FWAlertApplicationState.currentOrganization.value)
    }

    /** The list of the popup menu the header shows, in its own window. */
    private fun popupList(): ListView? {
        val global = WindowManagerGlobal.getInstance()
        // The popup has its own window, so every root view known to WindowManagerGlobal is
        // searched and the first match wins.
        return global.viewRootNames.map { global.getRootView(it) }.firstNotNullOfOrNull { find(it) }
    }

    /**
     * Depth-first search that returns the first ListView met, or null when the tree has none.
     */
    private fun find(view: View): ListView? = when (view) {
        is ListView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun rowOpensDetailWithRuleName() {
        val activity = startMessages()
        waitUntil { rows(activity).size == 2 }
        val detail = openDetail(activity, "Disk almost full")
        val root = detail.window.decorView
        assertEquals("Disk /dev/sda1 on home-server is 95% full.", text(root, R.id.messageContent))
        assertEquals("My SMS", text(root, R.id.messageForwardName))
    }

    @Test
    fun failedLoadShowsSnackbarKeepsRowsAndRetryLoadsAgain() {
        val activity = startMessages()
        waitUntil { rows(activity).size == 2 }
        val port = URI(backend.baseUrl()).port
        backend.stop()
        // The pull-down reload fails because the backend is stopped.
        swipeDown(activity.findViewById(R.id.swipeRefreshLayout))
        waitUntil { snackbarText(activity) == "Failed to load" }
        // Rows already shown stay after a failed reload.
        assertEquals(listOf("Backup finished", "Disk almost full"), briefs(activity))
        // The list's service keeps the address it was built with: the backend comes back on it,
        // with one alert renamed so the reload shows.
        val data = File.createTempFile("backend", ".json").apply { deleteOnExit() }
        data.writeText(File("../stubs/backendstub/sample-data.json").readText().replace("Backup finished", "Backup checked"))
        backend = BackendStub.start(data.toPath(), port)
        // Taps the snackbar's action, which loads the list again.
        activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitUntil { briefs(activity) == listOf("Backup checked", "Disk almost full") }
    }

    /** What a finished pull-down does: SwipeRefreshLayout calls its refresh listener. */
    private fun swipeDown(layout: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Test
    fun unknownRuleShowsItsIdAndRuleDeleted() {
        // Set before start, so the list opens on org1. Its Service restarted alert names a rule id
        // the detail shows in parentheses, with the deleted-rule text as the name.
        FWAlertApplicationState.currentOrganization.value = "org1"
        val activity = startMessages()
        waitUntil { rows(activity).size == 2 }
        val root = openDetail(activity, "Service restarted").window.decorView
        waitUntil { text(root, R.id.messageForwardId) == "(rule-deleted)" }
        assertEquals(app.getString(R.string.message_forwarding_rule_deleted), text(root, R.id.messageForwardName))
    }
}
