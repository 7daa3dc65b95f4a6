/*
 * Fixed name strings for rows of the Config key-value table, so every reader and writer of a
 * setting uses the same primary key.
 */
package com.dorredex.fwalert.data.database

class AppDatabaseConstants {
    companion object {
        const val KEY_CONFIG_AUTH_TOKEN = "authToken"
        const val KEY_CONFIG_USER_ID = "userId"
        const val KEY_JPUSH_REGISTRATION_ID = "jPushRegistrationId"
        const val KEY_AGREEMENT_ACCEPTED = "agreementAccepted"
    }
}
