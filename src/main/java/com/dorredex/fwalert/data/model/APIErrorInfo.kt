package com.dorredex.fwalert.data.model

/**
 * Error part of an API response; code names the failure, e.g. PERMISSION_DENIED or ACTION_EXPIRED.
 */
data class APIErrorInfo(
    val code: String
)
