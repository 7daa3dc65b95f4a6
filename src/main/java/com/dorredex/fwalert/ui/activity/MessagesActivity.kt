/*
 * Shows the message list and reloads it through MessagesViewModel when the current organization
 * changes, on swipe-to-refresh, and on snackbar retry. Each delivered list goes three ways: with
 * the view model's forwards it is copied into the in-memory database, it is handed to the adapter,
 * and it may trigger one delayed opening of a message detail screen. That screen was requested by
 * the launching intent's push action. The header fragment's buttons open the welcome screen (with
 * rebind set) and the about screen.
 */
package com.dorredex.fwalert.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.dorredex.fwalert.R
import com.dorredex.fwalert.core.FWAlertApplicationState
import com.dorredex.fwalert.data.database.AppMemoryDatabase
import com.dorredex.fwalert.data.model.PUSH_COMMAND_OPEN_MESSAGE
import com.dorredex.fwalert.ui.fragment.AppHeaderFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MessagesActivity : Hilt_MessagesActivity() {

    companion object {
        val TAG = MessagesActivity::class.simpleName
    }

    @Inject
    lateinit var appMemoryDatabase: AppMemoryDatabase

    lateinit var messagesViewModel: MessagesViewModel

    private lateinit var recyclerView: RecyclerView

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // Message to open in detail once the message list has been delivered
    private var lazyShowDetailMessageId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_messages)

        // Scoped to this activity, so the same instance and its LiveData survive configuration
        // changes.
        messagesViewModel = ViewModelProvider(this)[MessagesViewModel::class.java]

        // Keep this order: the observers refer to recyclerView and swipeRefreshLayout, which the
        // first two calls assign.
        initializeDataBinding()
        initializeUI()
        initializeObserver()

        // The id is only stored here. The messages observer opens it after the first list arrives,
        // so the detail screen can read that message from the database.
        if (intent.extras?.getString("action").equals(PUSH_COMMAND_OPEN_MESSAGE)) {
            lazyShowDetailMessageId = intent.extras!!.getString("id")
        }
    }

    override fun onStart() {
        super.onStart()

        // The cast throws if the appHeader container does not hold an AppHeaderFragment. Listeners
        // are set again on every start.
        val appHeaderFragment = supportFragmentManager.findFragmentById(R.id.appHeader) as AppHeaderFragment
        appHeaderFragment.setScanQRCodeButtonListener {
            showWelcomeActivity()
        }
        appHeaderFragment.setLogoOnClickListener {
            showAboutActivity()
        }
    }

    private fun initializeDataBinding() {
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = MessagesViewAdapter()
        recyclerView.addItemDecoration(
            DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        )
    }

    private fun initializeUI() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener {
            reloadMessages()
        }
    }

    private fun initializeObserver() {
        // If the organization already has a value, LiveData delivers it once the activity starts,
        // and that makes the first load.
        FWAlertApplicationState.currentOrganization
            .observe(this) {
                reloadMessages()
            }

        messagesViewModel.loading.observe(this) { loading ->
            swipeRefreshLayout.isRefreshing = loading
        }

        // A false value shows nothing. Retry runs the same reload as a swipe.
        messagesViewModel.loadFailed.observe(this) { loadFailed ->
            if (loadFailed) {
                Snackbar
                    .make(recyclerView, R.string.failed_to_load, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.retry) {
                        reloadMessages()
                    }
                    .show()
            }
        }

        messagesViewModel.messages.observe(this) { messages ->
            lifecycleScope.launch {
                val forwardDao = appMemoryDatabase.getForwardDao()
                messagesViewModel.forwards.value?.forEach { forward ->
                    forwardDao.add(forward.toForwardEntity())
                }
                val messageDao = appMemoryDatabase.getMessageDao()
                for (message in messages) {
                    messageDao.add(message.toMessageEntity())
                }
            }

            val adapter = recyclerView.adapter as MessagesViewAdapter
            adapter.updateMessages(messages)

            if (lazyShowDetailMessageId != null) {
                val messageDetailIntent = Intent(applicationContext, MessageDetailActivity::class.java)
                messageDetailIntent.putExtra("id", lazyShowDetailMessageId)
                // Cleared before starting, so later lists, such as one after a refresh, do not
                // open the detail screen again.
                lazyShowDetailMessageId = null
                startActivity(messageDetailIntent)
            }
        }
    }

    private fun reloadMessages() {
        // loadData suspends. Launching in lifecycleScope cancels the load if the activity is
        // destroyed.
        lifecycleScope.launch {
            messagesViewModel.loadData()
        }
    }

    private fun replaceToDebugActivity() {
        val debugIntent = Intent(this@MessagesActivity, DebugActivity::class.java)
        startActivity(debugIntent)
        finish()
    }

    private fun showAboutActivity() {
        val aboutIntent = Intent(this@MessagesActivity, AboutActivity::class.java)
        startActivity(aboutIntent)
    }

    private fun showWelcomeActivity() {
        val welcomeIntent = Intent(this@MessagesActivity, WelcomeActivity::class.java)
        // Unlike the about screen, the welcome screen gets the rebind flag set to true.
        welcomeIntent.putExtra("rebind", true)
        startActivity(welcomeIntent)
    }
}
