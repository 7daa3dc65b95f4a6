/*
 * OkHttp interceptor that logs each response with its body. It then checks whether the JSON
 * reports a PERMISSION_DENIED error while an auth token is stored, and in that case it only logs.
 * The response is returned unchanged.
 */
package com.dorredex.fwalert.core

import android.util.Log
import com.dorredex.fwalert.data.database.AppDatabaseConstants
import com.dorredex.fwalert.data.model.AnyAPIResponse
import com.dorredex.fwalert.helper.FWAlertAppHelperSingleton
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class MoshiInterceptor : Interceptor {
    companion object {
        val TAG = MoshiInterceptor::class.simpleName
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()

        val response = chain.proceed(originalRequest)
        // intercept cannot suspend, so runBlocking holds the OkHttp thread until the suspending
        // check finishes.
        runBlocking {
            preProcessor(response)
        }
        return response
    }

    private suspend fun preProcessor(response: Response) {
        val helper = FWAlertAppHelperSingleton.getInstance()
        // peekBody copies the body without consuming it, so Retrofit can still read the original
        // stream afterwards.
        val bodyString = response.peekBody(Long.MAX_VALUE).string()
        Log.d(TAG, "Response: ${response} \n${bodyString}")
        val fmt = helper.deserializeJSON(AnyAPIResponse::class.java, bodyString)
        if (fmt.error?.code == "PERMISSION_DENIED") {
            val currentAuth = helper.getConfigValue(AppDatabaseConstants.KEY_CONFIG_AUTH_TOKEN)
            if (currentAuth != null) {
                Log.d(TAG, "preProcessor: Auth token was invalid")
            }
        }
    }
}
