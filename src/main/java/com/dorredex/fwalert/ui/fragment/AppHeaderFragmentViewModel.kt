/*
 * Holds the organization list for an app header screen, fetched from the API repository with the
 * stored user id and auth token. loadOrganizations rebuilds two lookup maps, from list position to
 * id and from id to display name, before it publishes the list through organizations, so observers
 * see maps that match the new list.
 */
package com.dorredex.fwalert.ui.fragment

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorredex.fwalert.core.FWAlertAPIRepository
import com.dorredex.fwalert.data.database.AppDatabaseConstants
import com.dorredex.fwalert.data.model.GetOrganizationsRequest
import com.dorredex.fwalert.data.model.Organization
import com.dorredex.fwalert.helper.FWAlertAppHelper

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AppHeaderFragmentViewModel @Inject constructor(
    private val application: Application,
    private val fwAlertAPIRepository: FWAlertAPIRepository,
    private val appHelper: FWAlertAppHelper
) : ViewModel() {

    val organizations = MutableLiveData<List<Organization>>(emptyList())

    /**
     * Keys are positions in the last loaded list, so index 0 maps to the first organization's id.
     */
    var organizationIndexToIdMap: MutableMap<Int, String> = mutableMapOf()
    var organizationIdToNameMap: MutableMap<String, String> = mutableMapOf()

    var currentScopeName = MutableLiveData<String>()

    suspend fun loadOrganizations() {
        // These non-null assertions sit outside the try, so a missing user id or token throws to
        // the caller instead of being logged.
        val userId = appHelper.getConfigValue(AppDatabaseConstants.KEY_CONFIG_USER_ID)!!
        val authToken = appHelper.getConfigValue(AppDatabaseConstants.KEY_CONFIG_AUTH_TOKEN)!!
        try {
            val getOrganizationsRequest = GetOrganizationsRequest(
                userId,
                authToken
            )

            val getOrganizationsResponse = fwAlertAPIRepository.getOrganizations(getOrganizationsRequest)
            appHelper.throwAbnormalResponse(getOrganizationsResponse)

            // A null body or data throws here, before the maps are cleared, so the previous maps
            // and list stay as they were.
            val orgs: List<Organization> = getOrganizationsResponse.body()!!.data!!
            organizationIndexToIdMap.clear()
            organizationIdToNameMap.clear()
            for ((index, org) in orgs.withIndex()) {
                organizationIndexToIdMap[index] = org.id
                organizationIdToNameMap[org.id] = org.displayName
            }

            // LiveData.setValue requires the main thread, so this coroutine must run there.
            organizations.value = orgs
        } catch (e: Exception) {
            Log.e(TAG, "loadOrganizations: " + e + "\n" + appHelper.getReadableStacktrace(e))
        }
    }

    companion object {
        val TAG = AppHeaderFragmentViewModel::class.simpleName
    }
}
