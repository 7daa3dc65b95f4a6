/*
 * Hilt module that provides the persistent database and its ConfigDao as singletons. Because the
 * database comes from createInstance, that call also fills the static instance, so later
 * AppDatabase.getInstance calls return the same object Hilt injects.
 */
package com.dorredex.fwalert.data.database

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppDatabaseModule {
    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext appContext: Context): AppDatabase =
        AppDatabase.createInstance(appContext)

    @Singleton
    @Provides
    fun provideConfigDao(appDatabase: AppDatabase): ConfigDao = appDatabase.getConfigDao()
}
