package com.dorredex.fwalert.data.model

/**
 * Command carried by a push message, identified by its type.
 */
interface FWAlertPushCommand {
    /**
     * Identifies the command, while each implementation narrows data to a concrete type.
     */
    val type: String
    val data: Any?
}
