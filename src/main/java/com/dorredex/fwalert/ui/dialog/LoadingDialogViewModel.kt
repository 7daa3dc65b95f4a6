/*
 * Holds the loading message as LiveData for the dialog's bound layout.
 */
package com.dorredex.fwalert.ui.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoadingDialogViewModel() : ViewModel() {
    var loadingText = MutableLiveData<String>()
}
