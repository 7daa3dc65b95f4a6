/*
 * Shows a modal loading dialog whose message comes from a LiveData in its own ViewModel and
 * reaches the layout through data binding. onCreateDialog inflates the binding, creates the
 * ViewModel and builds the dialog. onViewCreated then sets the default text and limits the text
 * width. Callers should open it with showImmediately, because setText throws until onCreateDialog
 * has created the ViewModel.
 */
package com.dorredex.fwalert.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dorredex.fwalert.R
import com.dorredex.fwalert.databinding.DialogLoadingBinding
import com.dorredex.fwalert.helper.FWAlertAppHelperSingleton

class LoadingDialog : DialogFragment(R.layout.dialog_loading) {
    companion object{
        val TAG: String?  = LoadingDialog::class.simpleName
    }
    private var _binding: DialogLoadingBinding? = null
    /**
     * Throws if read before onCreateDialog has inflated the binding.
     */
    private val binding get() = _binding!!
    private var loadingDialogViewModel: LoadingDialogViewModel? = null
    private var loadingTextView: TextView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))
        // The ViewModel is scoped to this dialog fragment, so setText only reaches this dialog's
        // instance.
        loadingDialogViewModel = ViewModelProvider(this)[LoadingDialogViewModel::class.java]
        // Without a lifecycle owner, the bound layout would not react to later loadingText
        // changes.
        binding.lifecycleOwner = this
        binding.viewModel = loadingDialogViewModel
        // Back presses and outside touches do not dismiss it, so the caller must dismiss it
        // explicitly.
        this.isCancelable = false
        return AlertDialog.Builder(requireActivity(), R.style.Theme_FWAlert_LoadingDialog)
            .setView(binding.root)
            .create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeUI()
    }

    private fun initializeUI(){
        loadingDialogViewModel!!.loadingText.value = getString(R.string.processing)
        // The view is looked up in the fragment's own view from requireView(), not through
        // binding.
        loadingTextView = requireView().findViewById(R.id.loadingDialogText)
        val windowSize = FWAlertAppHelperSingleton.getInstance().getWindowVisibleAreaSize(requireActivity())
        // Caps the text at 70% of the visible width; for example, a width of 1080 gives a maxWidth
        // of 756.
        loadingTextView!!.maxWidth = (windowSize.width * 0.7).toInt()

    }

    fun showImmediately(fragmentManager: FragmentManager, tag: String?) {
        this.show(fragmentManager, tag)
        // Runs the show transaction now rather than later, so onCreateDialog has run and setText
        // can be called right after.
        this.parentFragmentManager.executePendingTransactions()
    }

    fun setText(text: String) {
        // check throws IllegalStateException with this message when the ViewModel does not exist
        // yet.
        check(loadingDialogViewModel != null) { "setText() cannot be called before showImmediately()" }
        loadingDialogViewModel!!.loadingText.value = text
    }

    fun setText(resId: Int) {
        check(loadingDialogViewModel != null) { "setText() cannot be called before showImmediately()" }
        loadingDialogViewModel!!.loadingText.value = getString(resId)

    }

}
