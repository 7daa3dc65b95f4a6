/*
 * Moshi-mapped account-binding QR code record holding an identifier, user, expiry timestamp and
 * hash.
 */
package com.dorredex.fwalert.data.model

import com.squareup.moshi.Json

data class AccountBindingQRCodeData(
    @Json(name = "id")
    val id: String,
    @Json(name = "userId")
    val userId: String,
    @Json(name = "expiresAt")
    val expiresAt: Long,
    @Json(name = "hash")
    val hash: String
)
