/*
 * Application class that Hilt generates its base for; at start-up it first creates the persistent
 * and in-memory database instances, then registers two high-importance notification channels for
 * forwarded and system messages. Application.onCreate runs before any activity or service is
 * created, so both are in place when those start.
 */
package com.dorredex.fwalert.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.dorredex.fwalert.R
import com.dorredex.fwalert.data.config.StaticConfig
import com.dorredex.fwalert.data.database.AppDatabase
import com.dorredex.fwalert.data.database.AppMemoryDatabase
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class FWAlertApplication : Hilt_FWAlertApplication() {

    companion object {
        val TAG = FWAlertApplication::class.simpleName
    }

    override fun onCreate() {
        super.onCreate()

        // Database
        AppDatabase.createInstance(applicationContext)
        AppMemoryDatabase.createInstance(applicationContext)

        initializeNotificationChannel()
    }

    private fun initializeNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26). On older versions, and on
        // devices whose manufacturer is "xiaomi" in any letter case, no channel is created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isXiaomiDevice()) {
            val forwardedMessageChannel = NotificationChannel(
                StaticConfig.CHANNEL_ID_FORWARDED_MESSAGE_ANDROID,
                getString(R.string.forwarded_messages),
                NotificationManager.IMPORTANCE_HIGH

            ).apply {
                description = getString(R.string.forwarded_messages_description)
                enableVibration(true)
                enableLights(true)
            }
            val systemMessageChannel = NotificationChannel(
                StaticConfig.CHANNEL_ID_SYSTEM_MESSAGE_ANDROID,
                getString(R.string.system_messages),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = getString(R.string.system_messages_description)
                enableVibration(true)
                enableLights(true)
            }
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Re-creating a channel with an existing ID leaves the user's settings for it in
            // place, so this runs safely on every launch.
            notificationManager.createNotificationChannel(forwardedMessageChannel)
            notificationManager.createNotificationChannel(systemMessageChannel)
        }
    }

    private fun isXiaomiDevice(): Boolean {
        return Build.MANUFACTURER.lowercase() == "xiaomi"
    }
}
