/*
 * Untyped response envelope holding any payload, which may be null, plus optional error details.
 */
package com.dorredex.fwalert.data.model

data class AnyAPIResponse(
    val data: Any?,
    val error: APIErrorInfo?
)
