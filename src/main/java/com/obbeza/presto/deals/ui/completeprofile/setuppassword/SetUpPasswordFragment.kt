/*
 * Collects a new password and a retyped copy, enables submit only while both fields pass
 * validation, and on submit passes both texts to the view model. The view model's events drive the
 * rest: errors show a toast, a loading flag shows or dismisses the progress dialog, and success
 * returns RESULT_OK and finishes the activity. Closing goes through the host activity's back
 * press.
 */
package com.obbeza.presto.deals.ui.completeprofile.setuppassword

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.SetUpPasswordBinding
import app.country.form.FormInputView
import app.user.User
import passwordvalidation.PasswordValidationBinder
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.forms.FormType
import com.obbeza.presto.deals.utils.forms.validations.password.PasswordViewModel
import form.verifypassword.VerifyPasswordFieldBinding
import form.verifypassword.VerifyPasswordValidator
import javax.inject.Inject
import my.lorlelin.app.R
import ui.widget.AppToast
import validation.ValidationResult
import validation.ValidationViewModelProvider

class SetUpPasswordFragment : SetUpPasswordFragmentBase(), ScreenHost {
    companion object {
        fun newInstance(): SetUpPasswordFragment {
            return SetUpPasswordFragment()
        }
    }

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var binding: SetUpPasswordBinding
    @Inject
    lateinit var user: User
    @Inject
    lateinit var validationViewModels: ValidationViewModelProvider
    @Inject
    lateinit var progressDialog: ProgressDialogTool
    @Inject
    lateinit var pucToast: AppToast

    private val viewModelLazy by viewModels<SetupPasswordViewModel>()
    /**
     * Created once per fragment, then rebound to the current binding's views each time
     * onViewCreated runs.
     */
    private val passwordField = FormInputView()
    private val confirmPasswordField = FormInputView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_up_password, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps read the binding, so they must run after onCreateView.
        setupInputs()
        initLogic()
    }

    private fun setupInputs() {
        initToolbar()

        // Both fields are capped at 30 characters, but only this one uses the alternative password
        // helper.
        passwordField.rebind(R.id.passwordField, binding.passwordField, this)
            .setMaxLength(30)
            .toggleSeparateHint(R.string.header_password, R.string.hint_enter_a_password)
            .setFormType(FormType.PASSWORD)
            .useAlternativePasswordHelper()
            .bindLifecycle(this)

        confirmPasswordField.rebind(R.id.confirmPasswordField, binding.confirmField, this)
            .setMaxLength(30)
            .toggleSeparateHint(R.string.header_retype_password, R.string.hint_retype_password)
            .setFormType(FormType.PASSWORD)
            .bindLifecycle(this)
        
        // Validators are retrieved with this fragment as owner, the same owner updateSubmitButton
        // later passes to isValid.
        PasswordValidationBinder.rebind(
            this,
            validationViewModels.retrieve(this, passwordField, PasswordViewModel::class.java),
            passwordField,
            { updateSubmitButton(it) }
        )

        // The confirm validator gets both fields, and its callback casts its argument to
        // ValidationResult.
        VerifyPasswordFieldBinding.rebind(
            this,
            validationViewModels.retrieve(this, confirmPasswordField, VerifyPasswordValidator::class.java),
            passwordField,
            confirmPasswordField,
            { updateSubmitButton(it as ValidationResult) }
        )
    }

    private fun initToolbar() {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close_charcoal_24dp)
            setNavigationOnClickListener { close() }
        }
    }

    private fun initLogic() {
        getViewModel().events.apply {
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
            // callbacks never touch a dead binding.
            errorEventStream.observe(viewLifecycleOwner, this@SetUpPasswordFragment::networkError)
            progressDialogLoadingLive.observe(viewLifecycleOwner, this@SetUpPasswordFragment::onProgressDialogLoadingUpdated)
            setupPasswordSuccess.observe(viewLifecycleOwner, this@SetUpPasswordFragment::onSetUpPasswordSuccess)
        }

        binding.submitButton.setOnClickListener { submit() }
    }

    private fun submit() {
        // Sends the raw texts with no checks here; only the button's enabled state guards against
        // invalid input.
        getViewModel().triggerSetUpPassword(passwordField.inputText, confirmPasswordField.inputText)
    }

    fun networkError(e: PrestoNetworkError) {
        pucToast.setTextAndShow(e.message)
    }

    fun onProgressDialogLoadingUpdated(loading: Boolean) {
        // requireContext throws if the fragment is detached when an update arrives.
        val context = requireContext()
        if (loading) {
            progressDialog.show(context)
        } else {
            progressDialog.dismiss(context)
        }
    }

    /**
     * The response body is ignored; the caller only learns of success through RESULT_OK.
     */
    fun onSetUpPasswordSuccess(@Suppress("UNUSED_PARAMETER") result: JSONObject) {
        val activity: Activity = this.requireActivity()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    private fun getViewModel(): SetupPasswordViewModel {
        return viewModelLazy
    }

    private fun close() {
        // A safe call: if there is no matching host activity, closing does nothing.
        getActivityListenerSafely()?.onActivityBackPressed()
    }

    // Submit is only enabled while every bound field passes validation
    private fun updateSubmitButton(@Suppress("UNUSED_PARAMETER") result: ValidationResult) {
        binding.submitButton.isEnabled = validationViewModels.isValid(this)
    }

    /**
     * Finishes the host directly, without setting a result.
     */
    override fun finish() {
        requireActivity().finish()
    }

    /**
     * Nullable lookup used by close, so a missing host is tolerated.
     */
    override fun getActivityListenerSafely() = FragmentHelper.asSingleActivity(this)

    /**
     * Throwing variant of the lookup above.
     */
    override fun getActivityListenerUnsafe() = FragmentHelper.requireSingleActivity(this)
}
