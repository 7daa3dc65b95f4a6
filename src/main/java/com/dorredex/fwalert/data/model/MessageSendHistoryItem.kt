/*
 * One entry of a message's send history: time, type, target, status.
 */
package com.dorredex.fwalert.data.model

data class MessageSendHistoryItem(
    val time: Long,
    val type: String,
    val target: String,
    val status: String
)
