/*
 * Room row for the in-memory message table, carrying the IMessage fields. Every field is text
 * except sendHistory, a nullable list that Room can store only through MessageTypeConverter, which
 * turns it into a JSON string column. toMessage passes all nine fields to Message in the order
 * they are declared here.
 */
package com.dorredex.fwalert.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorredex.fwalert.data.model.IMessage
import com.dorredex.fwalert.data.model.Message
import com.dorredex.fwalert.data.model.MessageSendHistoryItem

@Entity(tableName = "message")
data class MessageEntity(
    @PrimaryKey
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
     * Convert to a [com.dorredex.fwalert.data.model.Message].
     */
    fun toMessage() =
        Message(id, originType, sendHistory, organization, forwarding, origin, brief, content, creator)

}
