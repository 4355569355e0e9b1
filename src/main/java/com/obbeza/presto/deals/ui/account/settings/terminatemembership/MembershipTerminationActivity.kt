/*
 * Runs the membership termination screen: it fetches the termination terms as HTML through
 * TerminateMembershipViewModel, shows them in a WebView, and lets the user type a reason and
 * submit it. Both view model LiveData streams go through handlers that share one progress dialog,
 * showing it while a state is loading and dismissing it otherwise. The reason field is made
 * visible once the WebView finishes a page, the submit button is enabled by a text watcher, and a
 * length check runs again on submit. The result picks one of three dialogs, and a confirmed
 * termination logs the user out through the application.
 */
package com.obbeza.presto.deals.ui.account.settings.terminatemembership

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.obbeza.presto.deals.app.PucApplication
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.CacheUtils
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.ProgressDialogTool
import common.android.arch.resource.ResourceWrapper
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityMembershipTerminationBinding
import javax.inject.Inject
import my.lorlelin.app.R
import ui.widget.AppToast

@AndroidEntryPoint
class MembershipTerminationActivity : Hilt_MembershipTerminationActivity() {

    @Inject
    lateinit var progressDialogTool: ProgressDialogTool
    @Inject
    lateinit var pucToast: AppToast

    private val viewModel by viewModels<TerminateMembershipViewModel>()

    private lateinit var binding: ActivityMembershipTerminationBinding

    private fun loadHtml(html: String) {
        binding.termsWebView
            .loadDataWithBaseURL("", html, "text/html", "utf-8", null)
    }

    // mailto links are handed to an external app, everything else loads in the WebView
    private fun handleUrl(view: WebView, url: String): Boolean {
        if (url.startsWith("mailto:")) {
            val te = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                startActivity(te)
            } catch (e: ActivityNotFoundException) {
                pucToast.setTextAndShow("No Activity found to handle Intent")
                Logger.logException(e)
            }
            // Returning true tells the WebView the link was handled here, so it does not try to
            // load the mailto address itself.
            return true
        } else {
            view.loadUrl(url)
            return false
        }
    }

    private fun openChat() {
        // The chat address comes from the app cache; when it is empty nothing happens and no
        // feedback is shown.
        val urlChat = CacheUtils.getGeneralStringInfoFromAcache(this@MembershipTerminationActivity, "urlChat")
        if (!TextUtils.isEmpty(urlChat)) {
            val intent = AppUtils.getBrowserIntent(this@MembershipTerminationActivity, urlChat)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                pucToast.setTextAndShow("No Activity found to handle Intent")
                Logger.logException(e)
            }
        }
    }

    private fun setupViews() {
        viewModel.uiAccountTerminationState.observe(this) { state ->
            handleTerminationResult(state)
        }

        viewModel.uiAccountTerminationHtml.observe(this) { state ->
            handleHtmlState(state)
        }

        // Observers are registered before the fetch starts, so both the loading state and the HTML
        // result reach handleHtmlState.
        viewModel.getRemoteConfigAccountTerminationHTML()

        // Focusing the field triggers a click, which runs the click listener below and scrolls
        // toward the field.
        binding.reasonInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.performClick()
            }
        }
        binding.reasonInput.setOnClickListener {
            scrollToView(binding, it)
        }
        binding.reasonInput.addTextChangedListener(
            TerminationTextWatcher(binding = binding))

        // setRawInputType sets the content type reported to the keyboard without modifying any
        // other state of the field.
        binding.reasonInput.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.reasonInput.setRawInputType(InputType.TYPE_CLASS_TEXT)

        binding.submitButton.setOnClickListener(::onSubmitClick)

        setupWebView()
    }

    private fun scrollToView(binding: ActivityMembershipTerminationBinding, v: View) {
        binding.scrollView.smoothScrollTo(0, v.bottom)
    }

    private fun onSubmitClick(v: View) {
        submitTermination()
    }

    private fun onNavigationClick(v: View?) {
        navigateBack()
    }

    private fun initBinding() {
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_membership_termination
        )

        initToolbar()
    }

    private fun setupWebView() {
        // Both shouldOverrideUrlLoading overloads are overridden because older platform versions
        // call the String form and newer ones pass a WebResourceRequest; both route through
        // handleUrl.
        binding.termsWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleUrl(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                return handleUrl(view, url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                // The reason field is made visible only here, once a page has finished loading.
                binding.reasonInput.visibility = View.VISIBLE
            }
        }
    }

    private fun showToastError(ex: Throwable?) {
        pucToast.setTextAndShow(ex?.message)
    }

    fun handleHtmlState(state: ResourceWrapper<String>) {
        // Every non-loading state, success or error, dismisses the dialog, so a finished request
        // does not leave it showing.
        if (state.isLoading) {
            progressDialogTool.show(this)
        } else {
            progressDialogTool.dismiss(this)
        }

        if (state.isError) {
            showToastError(state.error)
        } else if (state.isSuccessful) {
            state.data?.let { loadHtml(it) }
        }
    }

    fun handleTerminationResult(state: ResourceWrapper<TerminateMembership>) {
        if (state.isLoading) {
            progressDialogTool.show(this)
        } else {
            progressDialogTool.dismiss(this)
        }

        if (state.isError) {
            showFailureDialog(state.error)
        } else if (state.isSuccessful) {
            state.data?.let {
                // Only the exact, case-sensitive status Terminated counts as success; any other
                // value is shown to the user inside the not-terminated dialog.
                if (it.status == "Terminated") {
                    showTerminatedDialog()
                } else {
                    showNotTerminatedDialog(it)
                }
            }
        }
    }

    private fun navigateBack() {
        onBackPressed()
    }

    private fun showFailureDialog(error: Throwable?) {
        val t = error?.message
        // The error message is placed directly before the help text, with no separator between
        // them.
        AlertDialog.Builder(this)
            .setTitle(R.string.account_not_terminated_dialog_title)
            .setMessage("${t}${getString(R.string.account_termination_help)}")
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_ok) { di, i ->
                di.dismiss()
            }
            .setNegativeButton(R.string.account_terminate_customer_service) { di, i ->
                openChat()
            }
            .create()
            .show()
    }

    private fun showNotTerminatedDialog(membership: TerminateMembership?) {
        val status = membership?.status
        AlertDialog.Builder(this)
            .setTitle(R.string.account_not_terminated_dialog_title)
            .setMessage("${status}${getString(R.string.account_termination_help)}")
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_ok) { di, i ->
                di.dismiss()
            }
            .setNegativeButton(R.string.account_terminate_customer_service) { di, i ->
                openChat()
            }
            .create()
            .show()
    }

    private fun showTerminatedDialog() {
        // Not cancellable and with logOut as its only button action, so leaving this dialog always
        // goes through the application's logOut.
        AlertDialog.Builder(this)
            .setTitle(R.string.account_terminated_dialog_title)
            .setMessage(R.string.account_terminated_desc)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_ok) { di, i ->
                logOutAfterTerminated()
            }
            .create()
            .show()
    }

    private fun logOutAfterTerminated() {
        (application as PucApplication).logOut()
    }

    private fun showLengthError() {
        AlertDialog.Builder(this)
            .setTitle(R.string.account_termination_fail_dialog_title)
            .setMessage(R.string.account_termination_length_validation_desc)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_ok) { di, i ->
                di.dismiss()
            }
            .create()
            .show()
    }

    private fun submitTermination() {
        // The limit counts the raw text, while the submitted reason is trimmed; for example, 304
        // characters ending in five spaces fail here even though only 299 would be sent.
        if (binding.reasonInput.text.length > 300) {
            showLengthError()
        } else {
            viewModel.terminateMembershipApi(
                binding.reasonInput.text.toString().trim()
            )
        }
    }

    private fun initToolbar() {
        val toolbar = binding.toolbarLayout.toolbar
        val toolbarTitle = binding.toolbarLayout.titleText

        toolbarTitle.text = getString(R.string.terminate_membership)

        toolbar.setNavigationIcon(R.drawable.arrow_white_left)
        toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initBinding must come first, since setupViews reads the lateinit binding and would throw
        // if it were not yet set.
        initBinding()
        setupViews()
    }

    /**
     * Nested rather than inner, so it holds only the binding it is given and no reference to the
     * activity.
     */
    private class TerminationTextWatcher(
        private val binding: ActivityMembershipTerminationBinding
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Enabled from six characters up, counted before trimming, so six spaces also enable
            // it; until the first edit the button keeps whatever state the layout gives it.
            binding.submitButton.isEnabled = s.isValidTermination
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        private val Editable.isValidTermination: Boolean get() = this.length > 5
    }

}
