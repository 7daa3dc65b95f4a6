package com.dorredex.fwalert.data.model

/**
 * Shared fields of a forward. organization is null for a personal forward, as in IMessage.
 */
interface IForward {
    val id: String
    val displayName: String
    val organization: String?
    val creator: String
}
