/*
 * Suspend Room queries on the in-memory message table; add replaces an existing row with the same
 * id, and deleteAll empties the table.
 */
package com.dorredex.fwalert.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MessageDao {

    @Query("SELECT * FROM message")
    suspend fun findAll(): List<MessageEntity>

    /**
     * The id may be null; SQL never matches id = NULL, so a null id returns null just as an
     * unknown id does.
     */
    @Query("SELECT * FROM message WHERE id=:id")
    suspend fun findById(id: String?): MessageEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(message: MessageEntity)

    @Query("DELETE FROM message")
    suspend fun deleteAll()
}
