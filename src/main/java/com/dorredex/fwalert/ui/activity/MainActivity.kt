/*
 * Decides where the app goes on launch: an update prompt, the welcome screen, a message opened
 * from a push notification, or the message list. onCreate installs the splash screen, holds
 * drawing with a pre-draw listener, and starts initializeApp in the lifecycle scope. initializeApp
 * runs in a fixed order: the minimum-version check, the stored login check, JPush setup, and an
 * organizations request that shows whether the stored token still works. The shared
 * FWAlertApplicationState.initializing flag is set true at the start and is set false on every
 * path that should let the screen draw; until it is false, the first frame is held.
 */
package com.dorredex.fwalert.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import com.dorredex.fwalert.R
import com.dorredex.fwalert.core.FWAlertAPIAuthInvalidedException
import com.dorredex.fwalert.core.FWAlertAPIRepository
import com.dorredex.fwalert.core.FWAlertApplicationState
import com.dorredex.fwalert.data.database.AppDatabaseConstants
import com.dorredex.fwalert.data.model.GetOrganizationsRequest
import com.dorredex.fwalert.data.model.JPushExtraData
import com.dorredex.fwalert.data.model.PUSH_COMMAND_OPEN_MESSAGE
import com.dorredex.fwalert.databinding.ActivityMainBinding
import com.dorredex.fwalert.helper.FWAlertAppHelper
import com.dorredex.fwalert.helper.UpdateHelper
import com.dorredex.fwalert.helper.VersionHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var appHelper: FWAlertAppHelper
    @Inject
    lateinit var apiRepository: FWAlertAPIRepository
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        installSplashScreen()

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Hold the first frame until initialization has finished
        val content: View = findViewById(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Only an explicit false releases the frame. A true or null value returns
                    // false, which cancels this draw pass, and the listener checks again on the
                    // next pass.
                    return if (FWAlertApplicationState.initializing.value == false) {
                        // Removing itself stops the check from running on later frames.
                        content.viewTreeObserver.removeOnPreDrawListener(this)
                        true
                    } else {
                        false
                    }
                }
            }
        )

        // initializeApp suspends and shows dialogs, so it runs in the activity's lifecycle scope,
        // which is cancelled when the activity is destroyed.
        lifecycleScope.launch { 
            initializeApp()
        }
    }

    private suspend fun initializeApp() {
        FWAlertApplicationState.initializing.value = true
        // Both config values are read once here and reused by the login check and the
        // organizations request.
        val authToken = appHelper.getConfigValue(AppDatabaseConstants.KEY_CONFIG_AUTH_TOKEN)
        val userId = appHelper.getConfigValue(AppDatabaseConstants.KEY_CONFIG_USER_ID)

        // Check necessary update
        try {
            // A false result means the blocking too-old dialog is showing. Clearing the flag lets
            // it draw, and startup stops there.
            if (!checkNecessaryUpdate()) {
                FWAlertApplicationState.initializing.value = false
                return
            }
        } catch (exception: Exception) {
            // A failed update check does not block launch. It is logged, and startup goes on to
            // the login check.
            Log.e(TAG, "initializeApp: Failed to check necessary update", exception)
        }

        // Pre-check login state
        if (userId.isNullOrEmpty()) {
            Log.d(TAG, "initializeApp: No login state")
            startWelcomeActivity()
            FWAlertApplicationState.initializing.value = false; return
        }
        if (authToken.isNullOrEmpty()) {
            Log.d(TAG, "initializeApp: No login state")
            startWelcomeActivity()
            FWAlertApplicationState.initializing.value = false; return
        }

        // Initialize jpush
        initializeJPush()

        // Request organizations
        try {
            // throwAbnormalResponse turns a bad response into an exception. An invalid token
            // returns the user to the welcome screen instead of showing the network dialog.
            val resp = apiRepository.getOrganizations(GetOrganizationsRequest(userId, authToken))
            appHelper.throwAbnormalResponse(resp)
        } catch (exception: FWAlertAPIAuthInvalidedException) {
            Log.e(TAG, "initializeApp: Auth token invalided")
            startWelcomeActivity()
            FWAlertApplicationState.initializing.value = false; return
        } catch (exception: Exception) {
            // Any other failure shows a dialog that cannot be dismissed. Retry starts a fresh
            // initializeApp run, and Cancel ends the process with status 1.
            Log.e(TAG, "initializeApp: $exception ${appHelper.getReadableStacktrace(exception)}")
            AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.application_initialize_failed)
                .setMessage(R.string.check_network_connection)
                .setPositiveButton(R.string.retry) { _, _ -> lifecycleScope.launch { initializeApp() } }
                .setNegativeButton(R.string.cancel) { _, _ -> exitProcess(1) }
                .create().show()
            FWAlertApplicationState.initializing.value = false; return
        }
        // The flag is cleared before routing, and both routes below finish this activity.
        FWAlertApplicationState.initializing.value = false

        // Check JPush launching
        if (checkJPushLaunch()) {
            return
        }

        // Launch app normally
        startMessagesActivity()
    }
    /**
     * Returns false only when the local version is below the remote minimum and the blocking
     * dialog has been shown. A null minimum, or a version that is not older, returns true. Errors
     * from fetching the remote info propagate to initializeApp.
     */
    private suspend fun checkNecessaryUpdate(): Boolean {
        val localAppVersion = getLocalAppVersion()
        Log.d(TAG, "checkNecessaryUpdate: Local app version $localAppVersion")
        val remoteConfig = UpdateHelper.getOnlineVersionInfo()
        val minimumAppVersion = remoteConfig.minimumAppVersion
        if (minimumAppVersion == null) {
            Log.d(TAG, "checkNecessaryUpdate: Skipped due minimum version is null")
            return true
        }
        Log.i(TAG, "checkNecessaryUpdate: Remote config $remoteConfig")
        // A true result is treated as the local version being older than minimumAppVersion.
        if (VersionHelper.compareVersion(localAppVersion, minimumAppVersion)) {
            // Both buttons end the process with status 1. The positive button first opens the
            // download page with ACTION_VIEW.
            AlertDialog.Builder(this).setCancelable(false).setMessage(getString(R.string.app_too_old_message, localAppVersion, minimumAppVersion))
                .setPositiveButton(R.string.ok) { _, _ ->
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://download.example")).let(::startActivity)
                    exitProcess(1)
                }
                .setNegativeButton(R.string.cancel) { _, _ -> exitProcess(1) }.create().show()
            return false
        }
        return true
    }
    private fun getLocalAppVersion(): String {
        // Reads versionName for this package. Flag 0 requests no extra package details.
        return this.packageManager.getPackageInfo(this.packageName, 0).versionName
    }

    /**
     * Does nothing unless the stored agreement value is exactly the string "true". Otherwise it
     * initializes JPush with the application context and copies any stored non-empty registration
     * id into shared state.
     */
    private suspend fun initializeJPush() {
        val agreementAccepted = appHelper.getConfigValue(AppDatabaseConstants.KEY_AGREEMENT_ACCEPTED)
        if (agreementAccepted != "true") return

        JPushInterface.init(this.applicationContext)

        // Store jpush registration id
        val jPushRegistrationId = appHelper.getConfigValue(AppDatabaseConstants.KEY_JPUSH_REGISTRATION_ID)
        if (jPushRegistrationId != null && jPushRegistrationId != "") {
            FWAlertApplicationState.jPushRegistrationId.value = jPushRegistrationId
        }
    }

    /**
     * Returns true only when the launch intent carries a push payload whose command is
     * PUSH_COMMAND_OPEN_MESSAGE. The JMessageExtra string extra takes precedence, and the data URI
     * is used only when that extra is absent. For example, an intent with no extras and a data URI
     * passes that URI's string to the JSON parser.
     */
    private fun checkJPushLaunch(): Boolean {
        // Check by extra
        val extra = this.intent.extras?.getString("JMessageExtra")
        // Check by link
        val link = if (extra == null && this.intent.data != null) this.intent.data.toString() else null
        val value = extra ?: link
        Log.d(TAG, "checkJPushLaunch: $value")
        // No payload, or an empty one, means a normal launch, and the caller then opens the
        // message list.
        if (value == null || value == "") return false
        val extraData = appHelper.deserializeJSON(JPushExtraData::class.java, value)
        Log.d(TAG, "checkJPushLaunch: $extraData")
        val data = extraData.n_extras
        if (data.type != PUSH_COMMAND_OPEN_MESSAGE) {
            return false
        }

        // The organization is stored in shared state before MessagesActivity is started.
        FWAlertApplicationState.currentOrganization.value = data.data.organizationId
        val intent = Intent(this, MessagesActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK replaces the whole task, so Back does not return
            // to this screen.
            this.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // The command and message id are passed as the "action" and "id" extras.
            this.putExtra("action", data.type)
            this.putExtra("id", data.data.messageId)
        }
        startActivity(intent)
        finish()
        return true
    }

    /**
     * Each start helper finishes this activity after starting the next one, so it does not stay on
     * the back stack.
     */
    private fun startWelcomeActivity() {
        val intent = Intent(this, WelcomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun startMessagesActivity() {
        val intent = Intent(this, MessagesActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Follows the same pattern as the other helpers and opens DebugActivity.
     */
    private fun startDebugActivity() {
        val intent = Intent(this, DebugActivity::class.java)
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * Shared log tag taken from the class's simple name.
         */
        val TAG = MainActivity::class.simpleName
    }
}
