/*
 * Shows a dialog that invites a buddy, with no arguments and no view model. The close icon only
 * dismisses it. The confirm button starts CarrotsInviteActivity with the intent from its
 * getStartIntent and then dismisses the dialog. The listeners are attached in onCreateView, right
 * after the layout is inflated, because they need the binding.
 */
package com.obbeza.presto.deals.ui.prestocarrots.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteActivity
import dagger.hilt.android.AndroidEntryPoint
import my.lorlelin.app.R
import app.binding.CarrotInviteBuddyDialogBinding

@AndroidEntryPoint
class CarrotsInviteFragmentDialog : HiltCarrotsInviteFragmentDialog() {
    private lateinit var binding: CarrotInviteBuddyDialogBinding

    override fun getThemeResId(): Int {
        return R.style.PucDialog
    }

    override fun getBackgroundResId(): Int {
        return R.drawable.empty
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CarrotInviteBuddyDialogBinding.inflate(inflater, container, false)
        // Must follow the inflate above, since bindListeners reads binding.
        bindListeners()
        return binding.root
    }

    private fun bindListeners() {
        binding.apply {
            closeIcon.setOnClickListener(::onCloseClicked)
            confirmButton.setOnClickListener(::onInviteClicked)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onInviteClicked(view: View) {
        requireContext().apply {
            this@CarrotsInviteFragmentDialog.startActivity(CarrotsInviteActivity.getStartIntent(this))
        }
        // Dismissing after startActivity means the dialog is gone when the user returns from the
        // invite screen.
        dismiss()
    }
}
