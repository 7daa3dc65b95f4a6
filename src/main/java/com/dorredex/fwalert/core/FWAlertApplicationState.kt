/*
 * Static LiveData shared across the app: an initializing flag that starts true, and a nullable
 * current organization and registration ID.
 */
package com.dorredex.fwalert.core

import androidx.lifecycle.MutableLiveData

class FWAlertApplicationState {
    companion object {
        var initializing = MutableLiveData(true)

        var currentOrganization = MutableLiveData<String?>(null)

        var jPushRegistrationId = MutableLiveData<String?>(null)
    }
}
