/*
 * Hilt gets the in-memory database from getInstance rather than createInstance, so
 * AppMemoryDatabase.createInstance must already have run when Hilt first needs it, or injection
 * throws.
 */
package com.dorredex.fwalert.data.database

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppMemoryDatabaseModule {
    @Singleton
    @Provides
    fun provideAppMemoryDatabase(): AppMemoryDatabase = AppMemoryDatabase.getInstance()
}
