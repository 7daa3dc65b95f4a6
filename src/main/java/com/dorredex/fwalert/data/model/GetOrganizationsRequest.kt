/*
 * Request body carrying a user ID and token for fetching organizations.
 */
package com.dorredex.fwalert.data.model

data class GetOrganizationsRequest (
    val userId: String,
    val token: String
)
