/*
 * Welcome screen: it loads its layout, makes the scan button open ScanQRCodeActivity, and shows a
 * rebind notice when launched with a "rebind" extra of true. Unless the stored agreement flag
 * reads "true", it then shows an agreement dialog that cannot be cancelled. Accepting saves the
 * flag and initializes JPush, and declining ends the process. The UI setup runs before the dialog,
 * inside one lifecycle coroutine.
 */
package com.dorredex.fwalert.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import com.dorredex.fwalert.R
import com.dorredex.fwalert.data.database.AppDatabaseConstants
import com.dorredex.fwalert.helper.FWAlertAppHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WelcomeActivity : Hilt_WelcomeActivity() {

    @Inject lateinit var appHelper: FWAlertAppHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        // showAgreementDialog suspends while it reads config, so both calls run in a coroutine
        // tied to this activity's lifecycle, UI wiring first.
        lifecycleScope.launch {
            initializeUI()
            showAgreementDialog()
        }
    }

    private fun initializeUI() {
        val scanButton = findViewById<Button>(R.id.scanLoginQRCodeButton)
        val rebind = findViewById<LinearLayout>(R.id.rebindAlert)
        scanButton.setOnClickListener { lifecycleScope.launch { onScanQRCodeButtonClick() } }

        // A missing extras bundle or key gives null, and null or false leaves the notice hidden;
        // only an explicit true shows it.
        val fromRebind = intent.extras?.get("rebind") as Boolean?
        if (fromRebind == true) {
            rebind.visibility = View.VISIBLE
        }
    }

    private suspend fun showAgreementDialog() {
        // Any stored value other than the exact string "true", including none, brings up the
        // dialog.
        if (appHelper.getConfigValue(AppDatabaseConstants.KEY_AGREEMENT_ACCEPTED) == "true") {
            return
        }
        val builder = AlertDialog.Builder(this)
        var agreementIntro = getString(R.string.agreement_intro, getString(R.string.app_name))
        val serviceAgreement = "<a href='https://terms.example/service-agreement'>" +
                "《${getString(R.string.service_agreement)}》</a>"
        val privacyPolicy = "<a href='https://terms.example/privacy'>" +
                "《${getString(R.string.privacy_policy)}》</a>"
        agreementIntro += "<br/><br/>$serviceAgreement<br/>$privacyPolicy"
        val textBody: Spanned
        // The two-argument fromHtml overload exists only from API 24 (N); older devices use the
        // deprecated one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textBody = Html.fromHtml(agreementIntro, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            textBody = Html.fromHtml(agreementIntro)
        }
        // Because it is not cancelable, back or an outside tap cannot dismiss it, so the user must
        // accept or decline.
        val agreementDialog = builder
            .setCancelable(false)
            .setMessage(textBody)
            .setPositiveButton(R.string.accept) { _, _ ->
                lifecycleScope.launch {
                    // The flag is saved before JPush starts. On later launches this method returns
                    // early, so this is the only call to initializeJPush shown here.
                    appHelper.setConfigValue(AppDatabaseConstants.KEY_AGREEMENT_ACCEPTED, "true")
                    initializeJPush()
                }
            }
            .setNegativeButton(R.string.decline) { _, _ -> exitProcess(1) }
            .create()
        // The message TextView is looked up only after show(), once the dialog has built its
        // views.
        agreementDialog.show()
        // Make the links in the message clickable
        agreementDialog.findViewById<TextView>(android.R.id.message)!!.movementMethod =
            LinkMovementMethod.getInstance()
    }

    internal fun onScanQRCodeButtonClick() {
        val scannerIntent = Intent(this, ScanQRCodeActivity::class.java)
        startActivity(scannerIntent)
    }

    internal fun initializeJPush() {
        JPushInterface.init(applicationContext)
    }

    companion object {
        val TAG = WelcomeActivity::class.simpleName
    }

}
