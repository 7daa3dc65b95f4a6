/*
 * Passes organization and alert queries straight to the Retrofit service without changing the
 * request or the result, so callers get the raw Response and must check both the HTTP status and
 * the APIResponse body themselves.
 */
package com.dorredex.fwalert.core

import com.dorredex.fwalert.data.model.APIResponse
import com.dorredex.fwalert.data.model.GetAlertsRequest
import com.dorredex.fwalert.data.model.GetAlertsResponseData
import com.dorredex.fwalert.data.model.GetOrganizationsRequest
import com.dorredex.fwalert.data.model.Organization
import retrofit2.Response

class FWAlertAPIRepository(
    private val apiService: RetrofitAPIService
) {

    suspend fun getOrganizations(params: GetOrganizationsRequest): Response<APIResponse<List<Organization>>> {
        return apiService.getOrganizations(params)
    }

    suspend fun getAlerts(params: GetAlertsRequest): Response<APIResponse<GetAlertsResponseData>> {
        return apiService.getAlerts(params)
    }
}
