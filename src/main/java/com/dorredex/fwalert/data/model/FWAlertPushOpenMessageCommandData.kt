/*
 * Identifier pair for one message inside an organization, carried by the open-message push
 * command.
 */
package com.dorredex.fwalert.data.model

data class FWAlertPushOpenMessageCommandData(
    val organizationId: String,
    val messageId: String
)
