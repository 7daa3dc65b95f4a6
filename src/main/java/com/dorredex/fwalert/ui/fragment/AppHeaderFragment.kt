/*
 * Shows an app header with a logo, a QR scan button and a menu that switches the app-wide current
 * organization between a personal scope and each loaded organization. onCreateView binds the
 * ViewModel, sets up the menu observers and starts loading organizations. Each time the
 * organization list is emitted, a new PopupMenu is built. Each time
 * FWAlertApplicationState.currentOrganization changes, the shown scope name is recomputed. Until
 * the first list arrives, pressing the menu button shows a loading Snackbar instead.
 */
package com.dorredex.fwalert.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.dorredex.fwalert.R
import com.dorredex.fwalert.core.FWAlertApplicationState
import com.dorredex.fwalert.data.model.Organization
import com.dorredex.fwalert.databinding.FragmentAppHeaderBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AppHeaderFragment : Hilt_AppHeaderFragment() {
    companion object{
        val TAG: String? = AppHeaderFragment::class.simpleName
    }

    private var _binding: FragmentAppHeaderBinding? = null
    /**
     * Throws if used before onCreateView or after the binding is cleared.
     */
    private val binding get() = _binding!!
    /**
     * Stays null until the organization list is first emitted; onMenuButtonClick checks for this.
     */
    private var popupMenu: PopupMenu? = null
    private lateinit var viewModel: AppHeaderFragmentViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppHeaderBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(AppHeaderFragmentViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        initializeUI()
        initializeData()
        return binding.root
    }

    /**
     * Can only be called after onCreateView, because it reaches the view through binding.
     */
    fun setLogoOnClickListener(listener: View.OnClickListener) {
        binding.appHeaderLogo.setOnClickListener(listener)
    }

    fun setScanQRCodeButtonListener(listener: View.OnClickListener) {
        binding.appHeaderScanQRCodeButton.setOnClickListener(listener)
    }

    private fun initializeData() {
        lifecycleScope.launch {
            viewModel.loadOrganizations()
        }
    }

    private fun initializeUI() {
        val appHeaderMenuButton = binding.appHeaderMenuButton
        lifecycleScope.launch {
            initializePopupMenu(appHeaderMenuButton)
            appHeaderMenuButton.setOnClickListener(::onMenuButtonClick)
        }
    }

    private fun initializePopupMenu(view: View) {
        val personalPrompt = getString(R.string.scope_select_personal)
        // Personal is shown by default until the organization data arrives.
        viewModel.currentScopeName.value = personalPrompt

        // Each emission builds a fresh menu and replaces the previous one, so the items follow the
        // latest list.
        viewModel.organizations.observe(viewLifecycleOwner) { organizations: List<Organization> ->
            viewModel.currentScopeName.value =
                viewModel.organizationIdToNameMap[FWAlertApplicationState.currentOrganization.value]
                    ?: personalPrompt
            val popupMenu = PopupMenu(requireContext(), view)

            // Add a "Personal" option
            popupMenu.menu.add(0, 0, 0, personalPrompt)
            // Add menu items for each organization
            for ((index, organization) in organizations.withIndex()) {
                // Item ids are the list index plus one, so the first organization gets id 1 and id
                // 0 stays reserved for Personal.
                popupMenu.menu.add(0, index + 1, 0, organization.displayName)
            }
            popupMenu.setOnMenuItemClickListener(::onMenuItemClick)
            this.popupMenu = popupMenu
        }

        // Keeps the label in sync when the current organization is changed from anywhere, not only
        // from this menu.
        FWAlertApplicationState.currentOrganization.observe(viewLifecycleOwner) { orgId: String? ->
            viewModel.currentScopeName.value = viewModel.organizationIdToNameMap[orgId] ?: personalPrompt
            Log.d(TAG, "initializePopupMenu: current name change to ${viewModel.currentScopeName.value}")
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean{
        // Reverses the offset: id 2 gives index 1, the second organization, and Personal (id 0)
        // gives index -1.
        val index = item.itemId - 1
        FWAlertApplicationState.currentOrganization.value = viewModel.organizationIndexToIdMap[index]
        // Returning true marks the click as handled.
        return true
    }

    private fun onMenuButtonClick(view: View) {
        // A null menu means the organizations have not arrived yet, so a loading message is shown
        // instead.
        if(popupMenu == null){
            Snackbar.make(view, R.string.loading, Snackbar.LENGTH_LONG).show()
            return
        }
        popupMenu!!.show()
    }


}
