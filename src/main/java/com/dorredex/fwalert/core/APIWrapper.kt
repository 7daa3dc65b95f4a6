/*
 * Lazily builds one Retrofit service for the app's API and keeps it in the companion object, so
 * every caller shares it; each response passes through MoshiInterceptor, and bodies are converted
 * with Moshi.
 */
package com.dorredex.fwalert.core

import android.util.Log
import com.dorredex.fwalert.data.config.StaticConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class APIWrapper {
    companion object {
        val TAG = APIWrapper::class.simpleName

        // Changing the server drops the cached service so the next call rebuilds it
        var baseURL = StaticConfig.DEFAULT_API_SERVER
            set (value) {
                field = value
                instance = null
            }

        private var instance: RetrofitAPIService? = null

        /**
         * A client is built only when nothing is cached, so the server used is whatever baseURL
         * held at the first call after it was last set.
         */
        fun getInstance(): RetrofitAPIService {
            if (instance == null) {
                Log.d(TAG, "getInstance: Creating new instance")
                val client = OkHttpClient.Builder()
                    .addInterceptor(interceptor = MoshiInterceptor())
                    .build()
                instance = Retrofit.Builder()
                    .client(client)
                    .baseUrl(baseURL)
                    .addConverterFactory(MoshiConverterFactory.create())
                    .build()
                    .create(RetrofitAPIService::class.java)
            }
            return instance!!
        }
    }
}
