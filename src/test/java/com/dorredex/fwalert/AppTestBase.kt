package com.dorredex.fwalert

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import backendstub.BackendStub
import com.dorredex.fwalert.core.APIWrapper
import com.dorredex.fwalert.core.FWAlertApplicationState
import com.dorredex.fwalert.data.database.AppDatabase
import com.dorredex.fwalert.data.database.AppMemoryDatabase
import com.dorredex.fwalert.helper.FWAlertAppHelperSingleton
import com.squareup.moshi.Moshi
import java.io.File
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend stand-in from its sample data and points the app at it. Robolectric keeps
 * the app's static singletons between tests, so they are cleared after each test, before the next
 * test's FWAlertApplication starts.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub.start(Paths.get("../stubs/backendstub/sample-data.json"), 0)
        APIWrapper.baseURL = backend.baseUrl()
    }

    @After
    fun resetApp() {
        backend.stop()
        for (holder in listOf(AppDatabase::class.java, AppMemoryDatabase::class.java, FWAlertAppHelperSingleton::class.java)) {
            holder.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        FWAlertApplicationState.initializing = MutableLiveData(true)
        FWAlertApplicationState.currentOrganization = MutableLiveData(null)
        FWAlertApplicationState.jPushRegistrationId = MutableLiveData(null)
    }

    /** Restarts the backend on a copy of the sample data changed by edit. */
    fun useData(edit: (MutableMap<String, Any?>) -> Unit) {
        val adapter = Moshi.Builder().build().adapter<MutableMap<String, Any?>>(Map::class.java)
        val data = adapter.fromJson(File("../stubs/backendstub/sample-data.json").readText())!!
        edit(data)
        val file = File.createTempFile("backend", ".json").apply { deleteOnExit(); writeText(adapter.toJson(data)) }
        backend.stop()
        backend = BackendStub.start(file.toPath(), 0)
        APIWrapper.baseURL = backend.baseUrl()
    }

    /** Runs the main looper until the condition holds; background work (Room, HTTP) goes on meanwhile. */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "Condition not met in 10 s" }
            Thread.sleep(10)
        }
    }

    fun storeConfig(name: String, value: String) = runBlocking {
        FWAlertAppHelperSingleton.getInstance().setConfigValue(name, value)
    }

    /** The login that the sample data knows for user1, unless another token is given. */
    fun storeLogin(token: String = "token-user1-sample") {
        storeConfig("userId", "user1")
        storeConfig("authToken", token)
    }

    fun snackbarText(activity: Activity): String? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}
