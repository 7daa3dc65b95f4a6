package com.dorredex.fwalert.data.database

import androidx.room.TypeConverter
import com.dorredex.fwalert.data.model.MessageSendHistoryItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

class MessageTypeConverter {
    /**
     * Generic arguments are erased at runtime, so this explicit List<MessageSendHistoryItem> type
     * is what lets Moshi choose the element adapter for the list.
     */
    private val listOfSendHistoryItem: ParameterizedType = Types.newParameterizedType(
        List::class.java, MessageSendHistoryItem::class.java
    )
    private val messageJsonAdapter: JsonAdapter<MessageEntity>
    private val sendHistoryJsonAdapter: JsonAdapter<List<MessageSendHistoryItem>>

    /**
     * Moshi and both adapters are built once per converter instance; the list adapter needs
     * listOfSendHistoryItem, which the field initializer above has already set by the time this
     * block runs.
     */
    init {
        val moshi = Moshi.Builder().build()
        messageJsonAdapter = moshi.adapter(MessageEntity::class.java)
        sendHistoryJsonAdapter = moshi.adapter(listOfSendHistoryItem)
    }

    @TypeConverter
    fun messageToString(message: MessageEntity): String = messageJsonAdapter.toJson(message)

    @TypeConverter
    fun stringToMessage(string: String): MessageEntity? = messageJsonAdapter.fromJson(string)

    /**
     * A null list is written as the JSON text null and an empty one as []; stringToSendHistory
     * reads null back as null, so a missing history survives the round trip.
     */
    @TypeConverter
    fun sendHistoriesToString(sendHistories: List<MessageSendHistoryItem>?): String = sendHistoryJsonAdapter.toJson(sendHistories)

    /**
     * Malformed JSON makes fromJson throw rather than return null, so a bad stored value fails the
     * read.
     */
    @TypeConverter
    fun stringToSendHistory(string: String): List<MessageSendHistoryItem>? = sendHistoryJsonAdapter.fromJson(string)
}
