/*
 * One key-value setting row: name is the primary key, and value is stored in the column "val" and
 * may be null.
 */
package com.dorredex.fwalert.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Config (
    @PrimaryKey
    val name: String,
    @ColumnInfo(name = "val")
    val value: String?
)
