/*
 * Keeps an observable agreement flag that outlives activity recreation.
 */
package com.dorredex.fwalert.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WelcomeViewModel: ViewModel() {
    companion object {
        val TAG = WelcomeViewModel::class.simpleName
    }

    /**
     * Starts false, so agreement is never assumed before the user acts.
     */
    var agreementCheckBoxChecked = MutableLiveData<Boolean>(false)

}
