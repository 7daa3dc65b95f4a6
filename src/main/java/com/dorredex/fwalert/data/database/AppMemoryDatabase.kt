/*
 * Room database for message and forward rows that lives only in memory, so its tables start empty
 * and are lost when the process ends. It uses the same once-only creation as AppDatabase:
 * createInstance builds it under a lock, and getInstance throws until then. The registered
 * MessageTypeConverter lets Room store each message's send-history list as JSON text.
 */
package com.dorredex.fwalert.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [MessageEntity::class, ForwardEntity::class], version = 1)
@TypeConverters(MessageTypeConverter::class)
abstract class AppMemoryDatabase : RoomDatabase() {
    abstract fun getMessageDao(): MessageDao
    abstract fun getForwardDao(): ForwardDao

    companion object {
        private var instance: AppMemoryDatabase? = null

        @Synchronized
        fun createInstance(context: Context): AppMemoryDatabase {
            if (instance == null) {
                // An in-memory database has no name, so each build would be a separate empty
                // store; keeping one instance makes both DAOs see the same rows.
                instance = Room.inMemoryDatabaseBuilder(
                    context.applicationContext,
                    AppMemoryDatabase::class.java
                ).build()
            }
            return instance!!
        }

        fun getInstance(): AppMemoryDatabase {
            return instance ?: throw Exception("AppMemoryDatabase instance not created")
        }
    }
}
