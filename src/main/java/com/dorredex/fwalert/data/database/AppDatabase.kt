/*
 * Room database with one table of Config rows, kept in a database file named "fwalert" as one
 * shared instance per process. createInstance builds it once under a lock and returns that same
 * object on later calls. getInstance only reads the object and throws until createInstance has
 * run.
 */
package com.dorredex.fwalert.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Config::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getConfigDao(): ConfigDao

    companion object {
        private var instance: AppDatabase? = null

        @Synchronized
        fun createInstance(context: Context): AppDatabase {
            if (instance == null) {
                // Building from the application context keeps the shared database from holding a
                // shorter-lived context such as an Activity.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "fwalert"
                ).build()
            }
            return instance!!
        }

        fun getInstance(): AppDatabase {
            return instance ?: throw Exception("AppDatabase instance not created")
        }
    }
}
