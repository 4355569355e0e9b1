/*
 * Shows a list of login methods and hands the one the user picks back to the hosting activity.
 * newInstance stores an optional input method id, and onViewCreated sets up the adapter and
 * footer, subscribes to the view model's events, then asks it for cached methods using that id.
 * Events come back as a list for the adapter, an email fallback for the footer, or an error for
 * the toast. Picking an item or an enabled footer sets RESULT_OK with the chosen id and finishes
 * the activity.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.textview.MaterialTextView
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.baseview.SingleActivityListener
import my.lorlelin.app.R
import app.binding.SelectLoginMethodsFragmentBinding
import ui.widget.AppToast

class SelectLoginMethodsFragment : SelectLoginMethodsFragmentBase(), ScreenHost {
    /**
     * Must be assigned before any general exception event arrives, or the handler throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pucToast: AppToast

    private lateinit var binding: SelectLoginMethodsFragmentBinding
    private val viewModel: SelectLoginMethodsViewModel by viewModels()
    /**
     * Read on first use; requireArguments throws if the fragment was created without arguments.
     */
    private val loginMethodId: String? by lazy { readLoginMethodIdArgument(this) }

    private fun initViewModel() {
        val events = viewModel.events
        // Observing with viewLifecycleOwner ties each subscription to the current view, so they
        // stop when the view is destroyed.
        events.generalExceptionLive.observe(viewLifecycleOwner, ::handleGeneralException)
        events.loginMethodsSuccess.observe(viewLifecycleOwner, ::onGetLoginMethodsSuccess)
        events.emailMethodEnabled.observe(viewLifecycleOwner, ::onEmailMethodEnabled)
    }

    private fun onLoginMethodClicked(item: UILoginMethodItem) {
        setResultAndFinish(item.loginMethodId)
    }

    private fun handleGeneralException(exception: Throwable) {
        pucToast.setTextAndShow(exception.message)
    }

    private fun loadLoginMethods() {
        // Observers are registered before the cache request is issued.
        initViewModel()

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        viewModel.getLoginMethodsFromCache(loginMethodId)
    }

    private fun onNavigationClick(view: View) { navigateBack() }

    private fun setupViews() {
        // Placeholder text; onEmailMethodEnabled replaces it and makes the footer visible.
        binding.footerText.text = getText(R.string.login_with_email)
        binding.recyclerView.adapter = LoginMethodsAdapter(::onLoginMethodClicked)
    }

    private fun setResultAndFinish(loginMethodId: String?) {
        val activity = requireActivity()
        val intent = Intent().apply {
            putExtra(OUTPUT_LOGIN_METHOD_ID, loginMethodId)
        }
        // The caller reads the id under OUTPUT_LOGIN_METHOD_ID, and a null id is still sent with
        // RESULT_OK.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    private fun navigateBack() { finish() }

    private fun onEmailMethodEnabled(fallback: SelectLoginMethodsViewModel.EmailMethodFallback) {
        binding.footerText.apply {
            visibility = View.VISIBLE
            text = fallback.htmlText
            isEnabled = fallback.enabled
            setOnClickListener { onEmailMethodClicked(this, fallback) }
        }
    }

    private fun onEmailMethodClicked(
        view: MaterialTextView, emailMethodFallback: SelectLoginMethodsViewModel.EmailMethodFallback
    ) {
        // A disabled fallback produces no result here.
        if (view.isEnabled) {
            setResultAndFinish(emailMethodFallback.methodId)
        }
    }

    private fun onGetLoginMethodsSuccess(list: List<UILoginMethodItem>) {
        (binding.recyclerView.adapter as? LoginMethodsAdapter)?.submitList(list)
    }

    override fun finish() {
        // Back navigation goes through FragmentHelper, and this path sets no activity result.
        FragmentHelper.handleBackPress(this)
    }

    override fun getActivityListenerSafely(): SingleActivityListener? {
        return FragmentHelper.asSingleActivity(this)
    }

    override fun getActivityListenerUnsafe(): SingleActivityListener {
        return FragmentHelper.requireSingleActivity(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_login_methods, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadLoginMethods()
    }

    companion object {
        @JvmStatic
        fun newInstance(inputLoginMethodId: String?): SelectLoginMethodsFragment {
            return SelectLoginMethodsFragment().apply {
                // A null id is stored as is, so readLoginMethodIdArgument later returns null.
                arguments = bundleOf(INPUT_LOGIN_METHOD_ID to inputLoginMethodId)
            }
        }

        private fun readLoginMethodIdArgument(fragment: SelectLoginMethodsFragment): String? {
            return fragment.requireArguments().getString(INPUT_LOGIN_METHOD_ID)
        }

        const val OUTPUT_LOGIN_METHOD_ID = "outputLoginMethodId"
        const val INPUT_LOGIN_METHOD_ID = "inputLoginMethodId"
    }
}
