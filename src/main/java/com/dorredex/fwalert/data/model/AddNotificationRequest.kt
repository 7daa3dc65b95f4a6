/*
 * Request body that registers a labelled device token, using account-binding QR data as
 * verification.
 */
package com.dorredex.fwalert.data.model

data class AddNotificationRequest(
    val label: String,
    val deviceToken: String,
    val verification: AccountBindingQRCodeData
)
