/*
 * Suspend Room queries on the in-memory forward table; add replaces any row with the same id
 * instead of failing, so adding a forward again updates it.
 */
package com.dorredex.fwalert.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ForwardDao {

    @Query("SELECT * FROM forward")
    suspend fun findAll(): List<ForwardEntity>

    /**
     * Returns null when no forward has this id.
     */
    @Query("SELECT * FROM forward WHERE id=:id")
    suspend fun findById(id: String): ForwardEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(forward: ForwardEntity)

    @Query("DELETE FROM forward")
    suspend fun deleteAll()
}
