/*
 * Binds this device to an account using QR code data passed to the activity as a JSON string
 * extra. onCreate parses that extra and wires the two buttons. The continue button starts a
 * coroutine that checks the device label and makes sure a push registration ID exists,
 * initializing the push service and waiting if needed. It then calls the add-notification API,
 * stores the returned auth token and user ID, and opens MessagesActivity as a fresh task. The
 * registration ID is shared through FWAlertApplicationState, and each failure type maps to its own
 * snackbar message.
 */
package com.dorredex.fwalert.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import com.google.android.material.snackbar.Snackbar
import com.dorredex.fwalert.R
import com.dorredex.fwalert.core.FWAlertAPIActionExpiredException
import com.dorredex.fwalert.core.FWAlertAPIUnexpectedResponseException
import com.dorredex.fwalert.core.FWAlertApplicationState
import com.dorredex.fwalert.core.RetrofitAPIService
import com.dorredex.fwalert.data.database.AppDatabaseConstants
import com.dorredex.fwalert.data.model.AccountBindingQRCodeData
import com.dorredex.fwalert.data.model.AddNotificationRequest
import com.dorredex.fwalert.data.model.AddNotificationResponseData
import com.dorredex.fwalert.helper.FWAlertAppHelper
import com.dorredex.fwalert.ui.dialog.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BindAccountActivity : Hilt_BindAccountActivity() {
    @Inject
    lateinit var apiService: RetrofitAPIService

    @Inject
    lateinit var appHelper: FWAlertAppHelper

    /**
     * Filled in by initializeData during onCreate; onRegisterDeviceButtonClick dereferences it
     * with !!, so it must be set before the continue button can run.
     */
    private var qrCodeData: AccountBindingQRCodeData? = null

    companion object {
        val TAG = BindAccountActivity::class.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_account)
        initializeUI()
        initializeData()
    }

    private fun initializeUI() {
        val cancelButton = findViewById<Button>(R.id.cancelButton)
        val continueButton = findViewById<Button>(R.id.continueButton)

        cancelButton.setOnClickListener {
            finish()
        }
        continueButton.setOnClickListener {
            // The click handler suspends for the delay and the network call, so it runs in
            // lifecycleScope, which cancels it when the activity is destroyed.
            lifecycleScope.launch { onRegisterDeviceButtonClick() }
        }
    }

    private fun initializeData() {
        // A missing extras bundle or a missing or non-String "qrCodeData" value throws here,
        // inside onCreate.
        qrCodeData = appHelper.deserializeJSON(
            AccountBindingQRCodeData::class.java,
            intent.extras!!["qrCodeData"] as String
        )
    }

    /**
     * Returns true at once when an ID is already known. Otherwise it starts the push service,
     * shows a loading dialog for a fixed five seconds, then checks exactly once more, so an ID
     * that arrives later than that still counts as a failure.
     */
    private suspend fun checkJPushRegistrationId(): Boolean {
        if (isRegistrationIdNullOrEmpty()) {
            JPushInterface.init(applicationContext)
            val initDialog = LoadingDialog()
            initDialog.showImmediately(supportFragmentManager, "JPushInitializing")
            initDialog.setText(
                getString(R.string.bind_account_initializing_push_service)
            )
            // Give the push service time to obtain a registration ID
            delay(5000)
            initDialog.dismiss()
            return !isRegistrationIdNullOrEmpty()
        }
        return true
    }

    private fun isRegistrationIdNullOrEmpty(): Boolean {
        // A cached ID wins; a freshly fetched one is cached only when non-empty, so the check
        // after the wait asks the push service again.
        var jPushRegistrationId: String? = FWAlertApplicationState.jPushRegistrationId.value
        if (jPushRegistrationId == null) {
            jPushRegistrationId = JPushInterface.getRegistrationID(applicationContext)
            if (!jPushRegistrationId.isNullOrEmpty()) {
                FWAlertApplicationState.jPushRegistrationId.value = jPushRegistrationId
            }
        }
        Log.d(TAG, "isRegistrationIdNullOrEmpty: $jPushRegistrationId")
        // Both null and an empty result count as missing, so an empty registration ID makes
        // checkJPushRegistrationId try initialization.
        if (jPushRegistrationId == null || jPushRegistrationId == "") {
            return true
        }
        return false
    }

    /**
     * Besides the button, the retry action below calls this too, and each run reads the label
     * again and repeats every check.
     */
    suspend fun onRegisterDeviceButtonClick() {
        val deviceLabel: String = findViewById<EditText>(R.id.deviceLabelEditText).text.toString()
        val continueButton = findViewById<Button>(R.id.continueButton)
        // Labels made only of whitespace are rejected, but the untrimmed label is what gets sent
        // to the server.
        if (deviceLabel.trim() == "") {
            Snackbar.make(
                continueButton,
                R.string.bind_account_name_cannot_be_empty,
                Snackbar.LENGTH_SHORT
            ).show()
            return
        }
        if (!checkJPushRegistrationId()) {
            Snackbar.make(
                continueButton,
                R.string.bind_account_push_service_init_failed,
                Snackbar.LENGTH_SHORT
            ).setAction(R.string.retry) {
                lifecycleScope.launch {
                    onRegisterDeviceButtonClick()
                }
            }.show()
            return
        }
        val bindDialog = LoadingDialog()
        bindDialog.showImmediately(supportFragmentManager, "BindingAccount")
        bindDialog.setText(getString(R.string.bind_account_binding))
        try {
            // The !! on the registration ID relies on checkJPushRegistrationId having returned
            // true, which only happens after isRegistrationIdNullOrEmpty has seen or cached a
            // non-empty value in the shared state.
            bindAccount(
                deviceLabel,
                FWAlertApplicationState.jPushRegistrationId.value!!,
                qrCodeData!!,
            )

            Toast.makeText(applicationContext, R.string.bind_account_success, Toast.LENGTH_SHORT)
                .show()
            val intent = Intent(applicationContext, MessagesActivity::class.java)
            // Clearing the task makes MessagesActivity the only activity, so Back cannot return to
            // this binding screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        } catch (e: FWAlertAPIActionExpiredException) {
            Log.e(TAG, "registerDevice: $e ${appHelper.getReadableStacktrace(e)}")
            Snackbar.make(
                continueButton,
                "${getString(R.string.bind_account_fail)}: ${getString(R.string.bind_account_qr_code_expired)}",
                Snackbar.LENGTH_SHORT
            ).show()
        } catch (e: FWAlertAPIUnexpectedResponseException) {
            Log.e(TAG, "registerDevice: $e ${appHelper.getReadableStacktrace(e)}")
            Snackbar.make(
                continueButton,
                "${getString(R.string.bind_account_fail)}: ${getString(R.string.unknown_server_error)}",
                Snackbar.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            Log.e(TAG, "registerDevice: $e ${appHelper.getReadableStacktrace(e)}")
            Snackbar.make(
                continueButton,
                "${getString(R.string.bind_account_fail)}: ${getString(R.string.unknown_error)}",
                Snackbar.LENGTH_SHORT
            ).show()
        } finally {
            // Runs on both success and failure; on success it follows startActivity and finish.
            bindDialog.dismiss()
        }
    }

    /**
     * Turns the API result into either stored credentials or an exception. A null body becomes an
     * unexpected-response error; Retrofit leaves body() null for non-2xx replies, so HTTP errors
     * land there too. An error code of "ACTION_EXPIRED" becomes the expired exception, any other
     * error the unexpected one.
     */
    private suspend fun bindAccount(
        deviceLabel: String,
        deviceToken: String,
        qrCodeData: AccountBindingQRCodeData
    ) {
        val res = apiService.addNotification(
            AddNotificationRequest(
                deviceLabel,
                deviceToken,
                qrCodeData
            )
        )
        val apiResponse = res.body()
        if (apiResponse == null) {
            throw FWAlertAPIUnexpectedResponseException("Null response")
        } else if (apiResponse.error != null) {
            if (apiResponse.error?.code == "ACTION_EXPIRED") {
                throw FWAlertAPIActionExpiredException("QR Code expired")
            } else {
                throw FWAlertAPIUnexpectedResponseException("Unknown error")
            }
        } else {
            val data = apiResponse.data as AddNotificationResponseData?
            val token = data?.token
                ?: throw FWAlertAPIUnexpectedResponseException("Token should not be null")
            // Nothing is stored unless a token is present; when it is, the token is written before
            // the user ID from the QR data.
            appHelper.setConfigValue(AppDatabaseConstants.KEY_CONFIG_AUTH_TOKEN, token)
            appHelper.setConfigValue(AppDatabaseConstants.KEY_CONFIG_USER_ID, qrCodeData.userId)
        }
    }
}
