/*
 * Retrofit interface declaring four POST endpoints of the app API. Retrofit generates the
 * implementation, resolves each absolute path against the base URL's host, and serializes each
 * @Body with the converter the client was built with.
 */
package com.dorredex.fwalert.core

import com.dorredex.fwalert.data.model.APIResponse
import com.dorredex.fwalert.data.model.AddNotificationRequest
import com.dorredex.fwalert.data.model.AddNotificationResponseData
import com.dorredex.fwalert.data.model.GetAlertsRequest
import com.dorredex.fwalert.data.model.GetAlertsResponseData
import com.dorredex.fwalert.data.model.GetClientConfigResponseData
import com.dorredex.fwalert.data.model.GetOrganizationsRequest
import com.dorredex.fwalert.data.model.Organization
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitAPIService {
    @POST("/api/app/get-organizations")
    suspend fun getOrganizations(@Body data: GetOrganizationsRequest): Response<APIResponse<List<Organization>>>

    @POST("/api/app/get-alerts")
    suspend fun getAlerts(@Body data: GetAlertsRequest): Response<APIResponse<GetAlertsResponseData>>

    @POST("/api/app/android/add-notification")
    suspend fun addNotification(@Body data: AddNotificationRequest): Response<APIResponse<AddNotificationResponseData>>

    /**
     * This endpoint sends a POST with no body. Because the result is wrapped in Response, HTTP
     * error statuses do not throw, so the caller must check them.
     */
    @POST("/api/app/android/client-config")
    suspend fun getClientConfig(): Response<APIResponse<GetClientConfigResponseData>>
}
