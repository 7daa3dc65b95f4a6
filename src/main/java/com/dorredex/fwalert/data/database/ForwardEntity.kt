/*
 * Room row for the in-memory forward table, holding the four IForward fields; toForward copies
 * them, in the order they are declared, into a Forward model.
 */
package com.dorredex.fwalert.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorredex.fwalert.data.model.Forward
import com.dorredex.fwalert.data.model.IForward

@Entity(tableName = "forward")
data class ForwardEntity(
    @PrimaryKey
    override val id: String,
    override val creator: String,
    override val displayName: String,
    override val organization: String?
): IForward {
    /**
     * Convert to a [Forward].
     */
    fun toForward() = Forward(id, creator, displayName, organization)
}
