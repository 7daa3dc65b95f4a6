/*
 * Dagger module that binds FWAlertAppHelper as a singleton, taken from FWAlertAppHelperSingleton.
 */
package com.dorredex.fwalert.helper

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object FWAlertAppHelperModule {
    @Provides
    @Singleton
    fun provideFWAlertAppHelper(): FWAlertAppHelper = FWAlertAppHelperSingleton.getInstance()
}
