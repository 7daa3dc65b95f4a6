/*
 * Shows one message by binding its layout to a MessageDetailViewModel, with the activity as
 * lifecycle owner so LiveData changes reach the views. It reads the message id from the launching
 * intent and loads it on lifecycleScope. After loading, an empty forward name is replaced with a
 * fixed text.
 */
package com.dorredex.fwalert.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorredex.fwalert.R
import com.dorredex.fwalert.core.FWAlertAPIRepository
import com.dorredex.fwalert.databinding.ActivityMessageDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MessageDetailActivity : Hilt_MessageDetailActivity() {
    companion object {
        val TAG = MessageDetailActivity::class.simpleName
    }

    private var _binding: ActivityMessageDetailBinding? = null
    /**
     * Non-null access to _binding, valid only after onCreate assigns it; any earlier read throws.
     */
    private val binding get() = _binding!!

    private lateinit var messageDetailViewModel: MessageDetailViewModel

    @Inject
    lateinit var apiRepository: FWAlertAPIRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail)

        messageDetailViewModel =
            ViewModelProvider(this)[MessageDetailViewModel::class.java]

        binding.lifecycleOwner = this
        binding.viewModel = messageDetailViewModel

        // The intent must carry extras or this throws; an id that is absent or not a String is
        // ignored and nothing loads.
        intent.extras!!["id"].let {
            if (it is String) {
                Log.d(TAG, "onCreate: Loading message $it")
                loadMessage(it)
            }
        }
    }

    private fun loadMessage(id: String) {
        lifecycleScope.launch {
            messageDetailViewModel.loadMessage(id)


            // Check if the message was forwarded and the forward rule was already deleted
            messageDetailViewModel.forwardName.let {
                // Runs after loadMessage(id) returns in the same coroutine, so it sees the loaded
                // value; both null and "" count as a deleted rule.
                if (it.value.isNullOrEmpty()) {
                    it.value = getString(R.string.message_forwarding_rule_deleted)
                }
            }

        }
    }

}
