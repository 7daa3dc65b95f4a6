/*
 * Fetches alerts and forwarding rules for the stored user and the current organization, and
 * publishes them as LiveData along with loading and failure flags. Creating the model starts the
 * first load in viewModelScope, and loadData can be called again to refresh. Each load sets
 * loading to true and loadFailed to false before the request. The flags are reset to loading false
 * on success or on a caught failure.
 */
package com.dorredex.fwalert.ui.activity

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorredex.fwalert.core.FWAlertAPIRepository
import com.dorredex.fwalert.core.FWAlertApplicationState
import com.dorredex.fwalert.data.database.AppDatabaseConstants
import com.dorredex.fwalert.data.model.Forward
import com.dorredex.fwalert.data.model.GetAlertsRequest
import com.dorredex.fwalert.data.model.Message
import com.dorredex.fwalert.helper.FWAlertAppHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MessagesViewModel @Inject constructor(
    private val fwAlertAPIRepository: FWAlertAPIRepository,
    private val appHelper: FWAlertAppHelper,
): ViewModel() {

    companion object {
        val TAG = MessagesViewModel::class.simpleName
    }

    val messages = MutableLiveData<List<Message>>()
    val forwards = MutableLiveData<List<Forward>>()

    var loading = MutableLiveData(true)
        private set
    var loadFailed = MutableLiveData(false)
        private set

    /**
     * Assigns LiveData.value directly, so it must run on the main thread, as viewModelScope's
     * default dispatcher does.
     */
    suspend fun loadData() {
        loading.value = true
        loadFailed.value = false

        // A missing user id or auth token makes the !! throw here. The catch block then handles it
        // like a network error or an abnormal response: it flags the failure and leaves the old
        // lists unchanged.
        val getAlertsResponse = try {
            // Prepare request
            val getAlertsRequest = GetAlertsRequest(
                this.appHelper.getConfigValue(AppDatabaseConstants.KEY_CONFIG_USER_ID)!!,
                this.appHelper.getConfigValue(AppDatabaseConstants.KEY_CONFIG_AUTH_TOKEN)!!,
                FWAlertApplicationState.currentOrganization.value
            )

            // Get data from response
            val response = this.fwAlertAPIRepository.getAlerts(getAlertsRequest)
            this.appHelper.throwAbnormalResponse(response)
            response
        } catch (e: Exception) {
            Log.e(TAG, "loadData: $e\n${this.appHelper.getReadableStacktrace(e)}")
            loadFailed.value = true
            loading.value = false
            return
        }
        val responseData = getAlertsResponse.body()!!.data!!
        Log.d(TAG,"loadData/Message(${responseData.alerts.size}): ${responseData.alerts}")
        Log.d(TAG,"loadData/Forwards(${responseData.rules.size}): ${responseData.rules}")

        // Setup data
        this.forwards.value = responseData.rules
        this.messages.value = responseData.alerts

        loading.value = false
    }

    init {
        viewModelScope.launch {
            loadData()
        }
    }
}
