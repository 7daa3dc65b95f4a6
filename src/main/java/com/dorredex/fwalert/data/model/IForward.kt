package com.dorredex.fwalert.data.model

/**
 * Shared fields of a forward. Here organization is non-null, unlike in IMessage.
 */
interface IForward {
    val id: String
    val displayName: String
    val organization: String
    val creator: String
}
