/*
 * Push command implementation whose payload is an organization and message identifier pair.
 */
package com.dorredex.fwalert.data.model

data class FWAlertPushOpenMessageCommand(
    override val type: String,
    override val data: FWAlertPushOpenMessageCommandData
) : FWAlertPushCommand
