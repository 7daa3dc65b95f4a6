/*
 * Pairs a user with a role string, parsed from JSON by Moshi.
 */
package com.dorredex.fwalert.data.model

import com.squareup.moshi.Json

data class OrganizationMember(
    @Json(name = "user")
    val user: String,
    @Json(name = "role")
    val role: String,
)
