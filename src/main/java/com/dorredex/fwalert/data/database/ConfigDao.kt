/*
 * Suspend Room access to the Config table as a key-value store; set uses REPLACE, so writing an
 * existing name overwrites that row and works as both insert and update.
 */
package com.dorredex.fwalert.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ConfigDao {

    @Query("SELECT * FROM Config")
    suspend fun findAll(): List<Config>

    /**
     * Returns null when no row has this name.
     */
    @Query("SELECT * FROM Config WHERE name=:name")
    suspend fun findByName(name: String): Config?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun set(config: Config)

    /**
     * Room deletes by primary key, so only the name of the passed Config picks the row; its value
     * is not compared.
     */
    @Delete
    suspend fun delete(config: Config)

    @Query("DELETE FROM Config")
    suspend fun deleteAll()
}
