/*
 * A single message held as a plain data class implementing IMessage, with a conversion into the
 * database layer's MessageEntity.
 */
package com.dorredex.fwalert.data.model

import com.dorredex.fwalert.data.database.MessageEntity

data class Message(
    override val id: String,
    override val originType: String,
    override val sendHistory: List<MessageSendHistoryItem>?,
    override val organization: String?,
    override val forwarding: String,
    override val origin: String,
    override val brief: String,
    override val content: String,
    override val creator: String,
): IMessage {
    /**
     * Arguments are passed by position, so their order must match MessageEntity's constructor;
     * reordering either side would silently swap same-typed String fields.
     */
    fun toMessageEntity() = MessageEntity(
        id, originType, sendHistory, organization, forwarding, origin, brief, content, creator)
}
