/*
 * Alerts query parameters made of a user, a token and an organization id that may be null.
 */
package com.dorredex.fwalert.data.model

data class GetAlertsRequest(
    val userId: String,
    val token: String,
    val organizationId: String?
)
