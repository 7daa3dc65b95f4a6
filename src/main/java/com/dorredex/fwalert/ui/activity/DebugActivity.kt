/*
 * Provides a developer screen that reads and writes named config entries through the injected
 * ConfigDao, changes the backend address in APIWrapper.baseURL at runtime, opens the welcome,
 * messages and about screens, starts JPush, and wipes all config before ending the process.
 * onCreate sets the layout and then calls initializeUI, which wires each button once. Every
 * handler reads its fields' text at click time. Database calls run in coroutines on
 * lifecycleScope, so they are cancelled if the activity is destroyed before they finish.
 */
package com.dorredex.fwalert.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import com.dorredex.fwalert.R
import com.dorredex.fwalert.core.APIWrapper
import com.dorredex.fwalert.data.database.Config
import com.dorredex.fwalert.data.database.ConfigDao
import com.dorredex.fwalert.databinding.ActivityDebugBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DebugActivity : Hilt_DebugActivity() {
    companion object {
        val TAG = DebugActivity::class.simpleName
    }

    /**
     * Hilt injects this during super.onCreate, so it is usable only after that call.
     */
    @Inject
    lateinit var configDao: ConfigDao

    private lateinit var binding: ActivityDebugBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug)
        binding = ActivityDebugBinding.inflate(layoutInflater)
        initializeUI()
    }

    /**
     * Looks views up by id in the layout that onCreate sets, so this must run after setContentView
     * or the lookups fail.
     */
    private fun initializeUI() {
        val backendURLEditText = findViewById<EditText>(R.id.backendURL)
        val setBackendURLButton = findViewById<Button>(R.id.setBackendURLButton)

        val showConfigButton = findViewById<Button>(R.id.showConfigButton)
        val saveDeviceIdButton = findViewById<Button>(R.id.saveDeviceIdButton)
        val showWelcomeActivityButton = findViewById<Button>(R.id.showWelcomeActivityButton)
        val showMessagesActivityButton = findViewById<Button>(R.id.showMessagesActivityButton)
        val showAboutActivityButton = findViewById<Button>(R.id.showAboutActivityButton)
        val initJPushButton = findViewById<Button>(R.id.initJPushButton)

        val suicideButton = findViewById<Button>(R.id.suicideButton)

        // Pre-fills the field with the address currently in use, so an edit starts from it.
        backendURLEditText.setText(SpannableStringBuilder(APIWrapper.baseURL))

        // Bound by method reference because showConfig takes the clicked View, whose context it
        // uses for the toast.
        showConfigButton.setOnClickListener(this::showConfig)
        saveDeviceIdButton.setOnClickListener { saveConfig() }
        setBackendURLButton.setOnClickListener { setBackendURL() }
        showWelcomeActivityButton.setOnClickListener { showWelcomeActivity() }
        showMessagesActivityButton.setOnClickListener { showMessagesActivity() }
        showAboutActivityButton.setOnClickListener { showAboutActivity() }
        // Starts JPush, then immediately shows its registration ID and UDID joined by a slash,
        // read right after init.
        initJPushButton.setOnClickListener {
            initJPush()
            Toast.makeText(
                applicationContext,
                "${JPushInterface.getRegistrationID(applicationContext)}/${JPushInterface.getUdid(applicationContext)}",
                Toast.LENGTH_LONG
            )
                .show()
        }

        suicideButton.setOnClickListener { appSuicide() }
    }

    /**
     * Finds the entry named in the config-name field and prints whatever findByName returns into a
     * short toast.
     */
    private fun showConfig(view: View) {
        lifecycleScope.launch {
            val field = findViewById<EditText>(R.id.configName)
            val data = configDao.findByName(field.text.toString())
            Toast.makeText(view.context, "Data $data", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Logs the name/value pair from the two fields, then stores it as one Config through
     * ConfigDao.set.
     */
    private fun saveConfig() {
        lifecycleScope.launch {
            val field = findViewById<EditText>(R.id.configName).text.toString()
            val value = findViewById<EditText>(R.id.configValue).text.toString()
            Log.d(TAG, "saveConfig: $field/$value")
            configDao.set(Config(field, value))
        }
    }

    /**
     * Assigns the field text to APIWrapper.baseURL exactly as typed, an empty string included.
     */
    private fun setBackendURL() {
        val baseURL = findViewById<EditText>(R.id.backendURL).text.toString()
        APIWrapper.baseURL = baseURL
        Toast.makeText(this, "Backend URL set to $baseURL", Toast.LENGTH_SHORT).show()
    }

    private fun showWelcomeActivity() {
        val intent = Intent(this, WelcomeActivity::class.java)
        startActivity(intent)
    }

    private fun showMessagesActivity() {
        val intent = Intent(this, MessagesActivity::class.java)
        startActivity(intent)
    }

    private fun showAboutActivity() {
        val intent = Intent(this, AboutActivity::class.java)
        startActivity(intent)
    }

    private fun initJPush() {
        // Debug mode is switched on before init, so init itself runs with debug logging.
        JPushInterface.setDebugMode(true)
        JPushInterface.init(applicationContext)
    }

    /**
     * Deletes every config row and only then ends the process with status 0. Both calls run in the
     * same coroutine, so exitProcess runs only after deleteAll returns.
     */
    private fun appSuicide() {
        lifecycleScope.launch {
            configDao.deleteAll()

            exitProcess(0)
        }
    }
}
