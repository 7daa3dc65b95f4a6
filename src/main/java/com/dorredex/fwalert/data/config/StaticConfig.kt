/*
 * Holds fixed app-wide strings: the default API server address, two channel IDs and three web
 * addresses. DEFAULT_API_SERVER is read through a getter, so unlike the others it is not a
 * compile-time constant.
 */
package com.dorredex.fwalert.data.config

class StaticConfig {
    companion object {
        val DEFAULT_API_SERVER: String
            get() = "https://alerts.example"
        const val CHANNEL_ID_SYSTEM_MESSAGE_ANDROID = "system_message"
        const val CHANNEL_ID_FORWARDED_MESSAGE_ANDROID = "forwarded_message"
        const val SERVICE_AGREEMENT_LINK = "https://www.yuque.com/example-app/terms/service-agreement"
        const val PRIVACY_POLICY_LINK = "https://www.yuque.com/example-app/terms/privacy"
        const val OFFICIAL_WEBSITE = "https://alerts.example"
    }
}
