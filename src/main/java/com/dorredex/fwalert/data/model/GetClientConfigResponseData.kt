/*
 * Client configuration payload with the minimum and latest app versions, either of which may be
 * absent.
 */
package com.dorredex.fwalert.data.model

data class GetClientConfigResponseData(
    val minimumAppVersion: String?,
    val latestAppVersion: String?
)
