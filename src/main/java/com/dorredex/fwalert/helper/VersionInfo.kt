/*
 * Pairs the minimum and latest app version strings; either is null when unknown.
 */
package com.dorredex.fwalert.helper

data class VersionInfo(
    val minimumAppVersion: String?,
    val latestAppVersion: String?
)
