/*
 * Dagger module that supplies the shared service from APIWrapper and wraps it in a new repository
 * for each injection.
 */
package com.dorredex.fwalert.core

import dagger.Module
import dagger.Provides

@Module
object FWAlertAPIModule {
    @Provides
    fun provideAPIService(): RetrofitAPIService {
        return APIWrapper.getInstance()
    }

    @Provides
    fun provideRepository(apiService: RetrofitAPIService): FWAlertAPIRepository {
        return FWAlertAPIRepository(apiService = apiService)
    }
}
