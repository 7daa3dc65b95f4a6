package com.dorredex.fwalert.data.model

/**
 * The auth token issued to the newly bound device.
 */
data class AddNotificationResponseData(
    val token: String
)
