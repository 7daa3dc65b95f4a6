/*
 * Fetches the server's client config and copies its minimum and latest app versions into a
 * VersionInfo; a missing body or data gives both as null.
 */
package com.dorredex.fwalert.helper

import com.dorredex.fwalert.core.APIWrapper

object UpdateHelper {
    suspend fun getOnlineVersionInfo() : VersionInfo {
        val response = APIWrapper.getInstance().getClientConfig().body()?.data ?: return VersionInfo(null, null)
        return VersionInfo(
            response.minimumAppVersion,
            response.latestAppVersion,
        )
    }
}
