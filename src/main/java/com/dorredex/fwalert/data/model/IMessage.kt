/*
 * Fields every message exposes; Message implements them and copies them into MessageEntity.
 */
package com.dorredex.fwalert.data.model

interface IMessage {
    val id: String
    val originType: String
    /**
     * May be null, which is distinct from an empty history list.
     */
    val sendHistory: List<MessageSendHistoryItem>?
    val organization: String?
    val forwarding: String
    val origin: String
    val brief: String
    val content: String
    val creator: String
}
