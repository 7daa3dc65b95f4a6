/*
 * Organization record parsed from JSON by Moshi, with each annotated key matching its property
 * name.
 */
package com.dorredex.fwalert.data.model

import com.squareup.moshi.Json

/**
 * avatarURL is the only nullable field; balance is a Float.
 */
data class Organization(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "displayName")
    val displayName: String,
    @Json(name = "avatarURL")
    val avatarURL: String?,
    @Json(name = "joinToken")
    val joinToken: String,
    @Json(name = "balance")
    val balance: Float,
)
