/*
 * Shows a list of banking payment methods passed in through the fragment arguments and returns the
 * one the user taps to the previous screen. newInstance stores the list under "BANKING_METHODS",
 * onCreate reads it back, and setUpViews hands it to a PaymentMethodsListAdapter whose tap
 * callback is onMethodSelected. A tap posts a fragment result, then asks the hosting activity's
 * listener to go back, which is also what the toolbar's back arrow does.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import app.binding.BankingMethodsBinding
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.baseview.SingleActivityListener
import my.lorlelin.app.R

class BankingMethodsFragment : HiltSelectBankingMethodsFragment(), ScreenHost {

    private lateinit var binding: BankingMethodsBinding
    private lateinit var bankingList: List<UIFlatPaymentMethodItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The fragment is meant to be built through newInstance so the arguments carry this
            // list; the !! makes a missing entry fail here rather than later.
            bankingList = it.getParcelableArrayList("BANKING_METHODS")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_banking_methods,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setUpViews relies on binding from onCreateView and bankingList from onCreate, so it must
        // run after both.
        setUpViews()
    }

    private fun getListener(): SingleActivityListener? {
        return getActivityListenerSafely()
    }

    private fun setUpViews() {
        binding.toolbar.setNavigationOnClickListener(View.OnClickListener {
            onBackClicked(it)
        })

        binding.list.also {
            it.adapter = PaymentMethodsListAdapter(::onMethodSelected)
            // An empty list is never submitted, so the adapter keeps its initial empty state.
            if (bankingList.isNotEmpty())
                (it.adapter as PaymentMethodsListAdapter).submitList(bankingList)
        }

    }

    private fun onMethodSelected(method: UIPaymentMethod?) {
        returnSelectedMethod(method!!)
    }

    private fun returnSelectedMethod(method: UIPaymentMethod) {
        // The caller must listen on this exact request key and read the method under
        // "SELECTED_BANKING_METHOD"; the result is set before navigating back so it is waiting
        // when the caller resumes.
        setFragmentResult("Select Banking Method", bundleOf("SELECTED_BANKING_METHOD" to method))
        getListener()?.onActivityBackPressed()
    }

    private fun onBackClicked(view: View) {
        getListener()?.onActivityBackPressed()
    }

    override fun getActivityListenerSafely(): SingleActivityListener? =
        FragmentHelper.asSingleActivity(this)

    override fun getActivityListenerUnsafe(): SingleActivityListener =
        FragmentHelper.requireSingleActivity(this)

    override fun finish() {
        FragmentHelper.handleBackPress(this)
    }

    companion object {
        fun newInstance(bankingMethods: List<UIFlatPaymentMethodItem>): BankingMethodsFragment {
            return BankingMethodsFragment().apply {
                arguments = bundleOf("BANKING_METHODS" to bankingMethods)
            }
        }
    }
}
