/*
 * Generic response envelope that pairs a typed data payload with optional error details.
 */
package com.dorredex.fwalert.data.model

data class APIResponse<T>(
    val data: T,
    val error: APIErrorInfo?
)
