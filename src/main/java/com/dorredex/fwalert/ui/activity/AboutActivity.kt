/*
 * Shows an about screen with the installed app version, buttons that open fixed links from
 * StaticConfig, and an update check. The check runs in lifecycleScope: it fetches online version
 * info through UpdateHelper, compares it with the installed version through
 * VersionHelper.compareVersion, and reports the result in a short toast.
 */
package com.dorredex.fwalert.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dorredex.fwalert.R
import com.dorredex.fwalert.data.config.StaticConfig
import com.dorredex.fwalert.databinding.ActivityAboutBinding
import com.dorredex.fwalert.helper.UpdateHelper
import com.dorredex.fwalert.helper.VersionHelper
import kotlinx.coroutines.launch

class AboutActivity : AppCompatActivity() {
    companion object {
        val TAG = AboutActivity::class.simpleName
    }

    /**
     * Assigned in onCreate before initializeUI touches any view.
     */
    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeUI()
    }

    private fun initializeUI() {
        binding.aboutVersionTextView.text = getLocalAppVersion()
        // Launched in lifecycleScope, so a check still running is cancelled when the activity is
        // destroyed.
        binding.checkUpdateButton.setOnClickListener { lifecycleScope.launch { checkUpdate() } }
        binding.officialWebsiteButtoon.setOnClickListener { openLink(StaticConfig.OFFICIAL_WEBSITE) }
        binding.privacyPolicyButton.setOnClickListener { openLink(StaticConfig.PRIVACY_POLICY_LINK) }
        binding.serviceAgreementButton.setOnClickListener { openLink(StaticConfig.SERVICE_AGREEMENT_LINK) }
    }

    private suspend fun checkUpdate() {
        // A failed request or a config without latestAppVersion counts as "could not check".
        val message = try {
            val latestAppVersion = UpdateHelper.getOnlineVersionInfo().latestAppVersion
            if (latestAppVersion == null) {
                getString(R.string.check_update_failed)
            } else if (VersionHelper.compareVersion(getLocalAppVersion(), latestAppVersion)) {
                getString(R.string.check_update_newer_available, latestAppVersion)
            } else {
                getString(R.string.check_update_up_to_date)
            }
        } catch (exception: Exception) {
            Log.e(TAG, "checkUpdate: Failed to check update", exception)
            getString(R.string.check_update_failed)
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun openLink(link: String) {
        // Hands the link to whichever app handles ACTION_VIEW for that URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    private fun getLocalAppVersion(): String {
        // Reads this package's versionName from the package manager; flags 0 request no extra
        // details.
        return this.packageManager.getPackageInfo(this.packageName, 0).versionName
    }
}
