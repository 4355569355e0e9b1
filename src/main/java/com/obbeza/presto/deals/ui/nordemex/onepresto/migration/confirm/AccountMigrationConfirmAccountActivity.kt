/*
 * Lets the user enter a password and hands it back to the caller that started this screen for a
 * result. onCreate inflates the layout, sets the input up as a password field and connects it to a
 * validation view model, whose results switch the confirm button on and off. Confirming packs the
 * current input into a Result under "arg_result", sets RESULT_OK and finishes. Callers pair
 * getStartIntent with retrieveOnActivityResult, which must read the same extra key.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.migration.confirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.AccountMigrationConfirmBinding
import com.obbeza.presto.deals.utils.CardStyler
import com.obbeza.presto.deals.utils.forms.FormType
import dagger.hilt.android.AndroidEntryPoint
import validation.viewmodel.FormFieldValidationViewModel
import validation.viewmodel.ValidationBinder
import app.country.form.FormInputView
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import my.lorlelin.app.R
import validation.ValidationResult
import validation.ValidationViewModelProvider

@AndroidEntryPoint
class AccountMigrationConfirmAccountActivity : Hilt_AccountMigrationConfirmAccountActivity() {

    @Inject
    lateinit var validationVMs: ValidationViewModelProvider

    /**
     * Assigned only in setUpContent, so any use of it must come after that call.
     */
    private lateinit var binding: AccountMigrationConfirmBinding

    private val inputField = FormInputView()

    @Parcelize
    data class Result(
        var mallPassword: String? = null
    ) : Parcelable

    companion object {

        /**
         * @return [Intent] to start activity
         */
        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            return Intent(context, AccountMigrationConfirmAccountActivity::class.java)
        }

        @JvmStatic
        fun retrieveOnActivityResult(resultCode: Int, intent: Intent?): Result? {
            // A cancelled screen or a missing intent both yield null, so callers cannot tell them
            // apart. The "arg_result" key must match the one written in returnResult.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return intent.getParcelableExtra("arg_result")
            }
            return null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setUpContent must run first because setUpClickListeners reads binding, which is lateinit
        // until then.
        setUpContent()
        setUpClickListeners()
    }

    private fun setUpClickListeners() {
        binding.toolbar.setNavigationOnClickListener(::handleNavigationClick)
        binding.button.setOnClickListener(::handleConfirmClick)
    }

    private fun handleNavigationClick(unused: View) {
        goBack()
    }

    private fun handleConfirmClick(unused: View) {
        returnResult()
    }

    private fun setUpContent() {
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_account_migration_confirm_account
        )
        CardStyler.applyFlatBottom(binding.card)

        // The input is configured and bound here before it is handed to ValidationBinder below,
        // which uses this same instance.
        inputField.rebind(R.id.inputPassword, binding.input, this)
            .setFormType(FormType.PASSWORD)
            .setHintText(getString(R.string.header_password))
            .bindLifecycle(this)

        ValidationBinder.rebind(
            this,
            validationVMs.retrieve(this, inputField, FormFieldValidationViewModel::class.java),
            inputField,
            ::handleValidationResult
        )
    }

    private fun handleValidationResult(validationResult: ValidationResult) {
        // Called with each validation result, so the button tracks the latest one.
        updateConfirmEnabled(validationResult)
    }

    private fun returnResult() {
        // The password is read at the moment of the tap, not at validation time.
        val intent =
            Intent().putExtra(
                "arg_result",
                Result(mallPassword = inputField.inputText)
            )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun goBack() {
        // Leaving this way sets no result, so retrieveOnActivityResult returns null for the
        // caller.
        onBackPressed()
    }

    private fun updateConfirmEnabled(validationResult: ValidationResult) {
        // The button is enabled only while the most recent result is valid.
        binding.button.isEnabled = validationResult.isValid
    }
}
