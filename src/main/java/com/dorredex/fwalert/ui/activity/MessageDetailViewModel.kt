/*
 * Loads one stored message and its forward from the in-memory database and publishes their text as
 * LiveData for a detail screen. The caller runs loadMessage and observes the four fields.
 */
package com.dorredex.fwalert.ui.activity

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorredex.fwalert.core.FWAlertAPIRepository
import com.dorredex.fwalert.data.database.AppMemoryDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MessageDetailViewModel @Inject constructor(
    private val apiRepository: FWAlertAPIRepository,
) : ViewModel() {

    companion object {
        val TAG: String? = MessageDetailViewModel::class.simpleName
    }

    @Inject
    lateinit var appMemoryDatabase: AppMemoryDatabase

    val brief: MutableLiveData<String> = MutableLiveData<String>()

    val content: MutableLiveData<String> = MutableLiveData<String>()

    val forwardName: MutableLiveData<String> = MutableLiveData<String>()

    val forwardIdHint: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Call on the main thread, because the results are set through value, and only after the
     * database field has been injected. Each call sets either forwardName or forwardIdHint, never
     * both.
     */
    suspend fun loadMessage(id: String?) {
        val messageEntity = appMemoryDatabase.getMessageDao().findById(id)
        // Throws if no message is stored under this id, including a null id that matches nothing.
        val message = messageEntity!!.toMessage()
        val forwardEntity = appMemoryDatabase.getForwardDao().findById(message.forwarding)
        val forward = forwardEntity?.toForward()
        Log.d(TAG, "loadMessage: $message, $forward")
        brief.value = message.brief
        content.value = message.content
        // The forward is found only if it was written earlier. Otherwise only its raw id is shown.
        if (forward != null) {
            forwardName.value = forward.displayName
        } else {
            // Unknown forward: show its raw id instead
            forwardIdHint.value = "(${message.forwarding})"
        }
    }
}
