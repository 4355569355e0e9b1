/*
 * Shows a sheet with a list of payment methods that AddPaymentMethodViewModel builds for an
 * integer screen type, and passes the tapped item to a listener. newInstance puts that integer
 * into the arguments, and onAttach finds the listener in either the host activity or the parent
 * fragment. onViewCreated installs the adapter and then observes the view model's list state. That
 * state drives the loading views, an error toast or the list contents. A tap dismisses the sheet
 * first and then notifies the listener.
 */
package com.obbeza.presto.deals.ui.generic.addpaymentmethod

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import common.android.arch.resource.ResourceWrapper
import my.lorlelin.app.R
import app.binding.FragmentAddPaymentMethodsBinding
import ui.widget.AppToast
import javax.inject.Inject

class AddPaymentMethodsBottomSheetFragment : AddPaymentMethodsBaseBottomSheetFragment() {

    @Inject
    lateinit var pucToast: AppToast
    private lateinit var binding: FragmentAddPaymentMethodsBinding
    private var listener: AddPaymentMethodItemClickListener? = null
    private val viewModel: AddPaymentMethodViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is checked before the parent fragment, so an activity that implements the
        // interface is chosen first; if neither implements it, attaching fails with
        // RuntimeException.
        listener = when {
            context is AddPaymentMethodItemClickListener -> {
                context
            }
            parentFragment is AddPaymentMethodItemClickListener -> {
                parentFragment as AddPaymentMethodItemClickListener
            }
            else -> {
                throw RuntimeException("$context must implement ItemClickListener")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<FragmentAddPaymentMethodsBinding>(
            inflater,
            R.layout.fragment_add_payment_methods,
            container,
            false
        ).let {
            this.binding = it
            it.root
        }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that a tap arriving after detach reaches no host.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observing, because handleState reaches it through a safe
        // cast, and a missing adapter would drop the list without any error.
        setupAdapter()
        setupObservers()
    }

    private fun handleState(state: ResourceWrapper<List<UIPaymentMethod>>) {
        showLoading(state.isLoading)
        if (state.isError) {
            showError(state.error)
        } else if (state.isSuccessful) {
            binding.run {
                (paymentMethodsList.adapter as? AddPaymentMethodAdapter)?.apply {
                    submitList(state.data)
                    // Assumes data is non-null for a successful state; with three items this
                    // refreshes positions 0 to 2.
                    notifyItemRangeChanged(0, state.data!!.count())
                }
            }
        }
    }

    private fun notifySelection(uiPaymentMethod: UIPaymentMethod) {
        // Uses the state-loss variant, so dismissing does not throw when the host's state is
        // already saved.
        dismissAllowingStateLoss()
        listener?.onAddPaymentMethodItemSelected(uiPaymentMethod)
    }

    private fun showLoading(visible: Boolean) {
        binding.apply {
            // INVISIBLE keeps the list's space while loading, and the divider is shown only during
            // loading.
            paymentMethodsList.visibility = if (visible) View.INVISIBLE else View.VISIBLE
            divider.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun selectMethod(paymentMethod: UIPaymentMethod) {
        notifySelection(paymentMethod)
    }

    private fun setupObservers() {
        binding.apply {
            toolbar.setNavigationOnClickListener {
                dismissSheet()
            }
        }

        viewModel.uiPaymentMethodsListState.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
        // If arguments exist but lack the key, getInt yields 0; if there are no arguments at all,
        // the list is never initialised.
        arguments?.getInt("arg_screen_type")?.run {
            // Only build the list once; an existing state is kept
            if (viewModel.uiPaymentMethodsListState.value == null) {
                viewModel.initPaymentMethodsList(this)
            }
        }
    }

    private fun setupAdapter() {
        binding.apply {
            paymentMethodsList.adapter = AddPaymentMethodAdapter {
                selectMethod(it)
            }
        }
    }

    private fun dismissSheet() {
        dismissAllowingStateLoss()
    }

    private fun showError(error: Throwable?) {
        error?.message.let {
            pucToast.setTextAndShow(it)
        }
    }

    interface AddPaymentMethodItemClickListener {
        fun onAddPaymentMethodItemSelected(uiPaymentMethod: UIPaymentMethod)
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(screenType: Int): AddPaymentMethodsBottomSheetFragment {
            return AddPaymentMethodsBottomSheetFragment().apply {
                // Kept in arguments so that setupObservers can read the screen type again after
                // the fragment is recreated.
                arguments = bundleOf("arg_screen_type" to screenType)
            }
        }
    }

}
