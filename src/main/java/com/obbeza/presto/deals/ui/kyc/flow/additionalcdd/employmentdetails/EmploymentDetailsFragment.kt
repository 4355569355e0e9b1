/*
 * Drives the employment-details page of the additional CDD flow: it binds seven form inputs with
 * per-field validators, fills four dropdowns from one lookup response, and shows or hides fields
 * based on the chosen employment type and, in the rejection flow, on which field groups were
 * rejected. Data runs from initCCDLookupList through onCCDLookupStateChanged into four list
 * states, whose observers build spinner adapters. Spinner picks are posted back into selection
 * states, whose observers set text and visibility. Values saved in the shared view model's
 * tempCddInfo are restored and then cleared, except the employment type, which is left in place.
 * On submit the chosen values are copied into the shared cddInfo and sent on a temporary or final
 * path, chosen by flow type; the result either launches the KYC flow or opens the verification
 * status screen and finishes the activity.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.EmploymentDetailsBinding
import app.country.form.FormInputView
import com.obbeza.presto.deals.bean.CCDLookUpResponse
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCDDActivity
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCddRejectionChecks
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCddViewModel
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.CDDFlowType
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.rpc.CDDInfo
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.validation.EmploymentValidityRule
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity
import com.obbeza.presto.deals.ui.kyc.status.validation.VerificationStatusRule
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.ScaffoldActivity
import com.obbeza.presto.deals.utils.ScaffoldResolver
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.forms.FormType
import common.android.arch.resource.ResourceWrapper
import javax.inject.Inject
import my.lorlelin.app.R
import spinner.GenericSpinnerAdapter
import ui.widget.AppToast
import validation.ValidationResult
import validation.ValidationViewModelProvider
import validation.viewmodel.FormFieldValidationViewModel
import validation.viewmodel.ValidationBinder

/**
 * Fragment for this page; ScaffoldHost is satisfied by requireScaffoldActivity at the bottom, and
 * all page state lives in the two view models below.
 */
class EmploymentDetailsFragment : EmploymentDetailsFragmentBase(), ScaffoldActivity.ScaffoldHost {

    /**
     * Scoped to the host activity, so every fragment of that activity sees this same instance; it
     * carries the flow type, the status bean with rejected fields, the outgoing cddInfo and the
     * tempCddInfo values to restore.
     */
    private val sharedViewModel by viewModels<AdditionalCddViewModel>(ownerProducer = { requireActivity() })
    /**
     * Scoped to this fragment; holds the lookup lists, the current selection of each dropdown and
     * the submit request states.
     */
    private final val viewModel by viewModels<EmploymentDetailsViewModel>()

    @Inject
    lateinit var validationViewModels: ValidationViewModelProvider

    /**
     * One FormInputView per field, created with the fragment and attached to the current view's
     * widgets each time bindFormInputs runs.
     */
    private val employmentTypeInput = FormInputView()
    private val natureOfBusinessInput = FormInputView()
    private val employerNameInput = FormInputView()
    private val occupationInput = FormInputView()
    private val otherOccupationInput = FormInputView()
    private val purposeOfTransactionInput = FormInputView()
    private val otherPurposeOfTransactionInput = FormInputView()

    /**
     * One validation view model per input, looked up in bindFormInputs; every one must be assigned
     * before refreshSubmitButton runs, since the validation list builders read them.
     */
    private lateinit var employmentTypeValidationViewModel: FormFieldValidationViewModel
    private lateinit var natureOfBusinessValidationViewModel: FormFieldValidationViewModel
    private lateinit var nameOfEmployerValidationViewModel: FormFieldValidationViewModel
    private lateinit var occupationValidationViewModel: FormFieldValidationViewModel
    private lateinit var otherOccupationValidationViewModel: FormFieldValidationViewModel
    private lateinit var purposeOfTransactionValidationViewModel: FormFieldValidationViewModel
    private lateinit var otherPurposeOfTransactionValidationViewModel: FormFieldValidationViewModel

    @Inject
    lateinit var pucToast: AppToast

    @Inject
    lateinit var progressDialogTool: ProgressDialogTool

    /**
     * Assigned in onCreateView; every later use relies on the view having been created first.
     */
    private lateinit var binding: EmploymentDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_employment_details, container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(v: View, bundle: Bundle?) {
        super.onViewCreated(v, bundle)
        // Inputs are set up before the observers in observeViewModel start writing text, adapters
        // and visibility into them.
        bindFormInputs()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Every observer uses viewLifecycleOwner, so it stops when the view is destroyed and a
        // recreated view registers a fresh set instead of stacking duplicates.
        viewModel.uiCDDLookupResponseState.observe(viewLifecycleOwner,
            this::onCCDLookupStateChanged
        )
        viewModel.uiAccountCDDState.observe(viewLifecycleOwner,
            this::onAdditionalCDDStateChanged
        )
        viewModel.uiAccountCDDTempState.observe(viewLifecycleOwner,
            this::onAdditionalCDDTempStateChanged
        )
        viewModel.uiEmploymentTypeListState.observe(viewLifecycleOwner,
            this::onEmploymentTypeListChanged
        )
        viewModel.uiBusinessNatureListState.observe(viewLifecycleOwner,
            this::bindBusinessNatureList
        )
        viewModel.uiOccupationListState.observe(viewLifecycleOwner,
            this::bindOccupationList
        )
        viewModel.uiTransactionPurposesListState.observe(viewLifecycleOwner,
            this::bindPurposeOfTransactionList
        )
        // The four selection states are where a pick turns into field text and visibility changes;
        // spinner listeners, the select helpers and the refresh helpers all write into them.
        viewModel.uiSelectedEmploymentTypeState.observe(viewLifecycleOwner,
            this::onEmploymentTypeChanged
        )
        viewModel.uiSelectedBusinessNatureState.observe(viewLifecycleOwner,
            this::onBusinessNatureSelectedChanged
        )
        viewModel.uiSelectedOccupationState.observe(viewLifecycleOwner,
            this::onOccupationSelectedChanged
        )
        viewModel.uiSelectedTransactionPurposeState.observe(viewLifecycleOwner,
            this::onPurposeOfTransactionSelected
        )

        // Starts the lookup whose states arrive in onCCDLookupStateChanged and, on success, fan
        // out into the four list states observed above.
        viewModel.initCCDLookupList()

        binding.submitButton.setOnClickListener { submitEmploymentDetails() }

        // Saved free-text values are written once here; the dropdown choices are restored later,
        // when their lists arrive through the select helpers.
        restoreEmployerName()
        restoreOtherOccupation()
        restoreOtherPurpose()
        // In the rejection flow this sets the starting visibility of the employment type and
        // purpose fields; in other flows it changes nothing.
        applyRejectionVisibility()
        updateNextButtonLabel()
    }

    /**
     * Each block configures an input, then fetches that input's validator and binds it with a
     * callback that re-evaluates the submit button. Fields other than employment type and purpose
     * of transaction start hidden and appear only through the toggle helpers.
     */
    private fun bindFormInputs() {
        employmentTypeInput
            .rebind(
                R.id.inputEmploymentType,
                binding.employerName,
                this
            )
            .toggleSeparateHint(R.string.employment_type_header, R.string.employment_type_hint)
            .setFormType(FormType.SPINNER)
            .setMaxLength(20)
            .bindLifecycle(this)

        // The validator is retrieved for this fragment and this input, and bound to the view
        // lifecycle so its callbacks stop with the view.
        employmentTypeValidationViewModel =
            validationViewModels.retrieve(this, employmentTypeInput, FormFieldValidationViewModel::class.java)
        ValidationBinder.rebind(viewLifecycleOwner, employmentTypeValidationViewModel, employmentTypeInput, this::onEmploymentTypeValidation)

        // Starts hidden; onEmploymentTypeChanged shows it for self-employed and employee choices,
        // subject to the rejection gating in toggleNatureOfBusinessVisibility.
        natureOfBusinessInput
            .rebind(
                R.id.inputNatureOfBusiness,
                binding.employmentType,
                this
            )
            .toggleSeparateHint(
                R.string.nature_of_business_header,
                R.string.nature_of_business_hint
            )
            .toggleVisibility(false)
            .setFormType(FormType.SPINNER)
            .setMaxLength(200)
            .bindLifecycle(this)

        natureOfBusinessValidationViewModel =
            validationViewModels.retrieve(this, natureOfBusinessInput, FormFieldValidationViewModel::class.java)
        ValidationBinder.rebind(viewLifecycleOwner, natureOfBusinessValidationViewModel, natureOfBusinessInput, this::onNatureOfBusinessValidation)

        // Free-text field that starts hidden; only an employee choice reveals it.
        employerNameInput
            .rebind(
                R.id.inputNameOfEmployer,
                binding.occupation,
                this
            )
            .toggleSeparateHint(R.string.name_of_employer_header, R.string.name_of_employer_hint)
            .setFormType(FormType.BASIC, true)
            .setMaxLength(200)
            .toggleVisibility(false)
            .bindLifecycle(this)

        nameOfEmployerValidationViewModel =
            validationViewModels.retrieve(this, employerNameInput, FormFieldValidationViewModel::class.java)
        ValidationBinder.rebind(viewLifecycleOwner, nameOfEmployerValidationViewModel, employerNameInput, this::onNameOfEmployerValidation)

        // Starts hidden and is shown only for the employee choice; its visibility also gates the
        // other-occupation field in onOccupationSelectedChanged.
        occupationInput
            .rebind(
                R.id.inputOccupation,
                binding.monthlyIncome,
                this
            )
            .toggleSeparateHint(R.string.occupation_header, R.string.occupation_hint)
            .setFormType(FormType.SPINNER)
            .setMaxLength(200)
            .toggleVisibility(false)
            .bindLifecycle(this)

        occupationValidationViewModel =
            validationViewModels.retrieve(this, occupationInput, FormFieldValidationViewModel::class.java)
        ValidationBinder.rebind(viewLifecycleOwner, occupationValidationViewModel, occupationInput, this::onOccupationValidation)

        // Starts hidden and is shown only when the picked occupation counts as "other" and the
        // occupation field is itself visible.
        otherOccupationInput
            .rebind(
                R.id.inputOtherOccupation,
                binding.employerAddress,
                this
            )
            .toggleSeparateHint(R.string.other_occupation_header, R.string.other_occupation_hint)
            .setFormType(FormType.BASIC, true)
            .setMaxLength(200)
            .toggleVisibility(false)
            .bindLifecycle(this)

        otherOccupationValidationViewModel =
            validationViewModels.retrieve(this, otherOccupationInput, FormFieldValidationViewModel::class.java)
        ValidationBinder.rebind(viewLifecycleOwner, otherOccupationValidationViewModel, otherOccupationInput, this::onOtherOccupationValidation)

        // Not hidden at setup; in the rejection flow applyRejectionVisibility and
        // togglePurposeVisibility decide, otherwise each of the three handled employment types
        // shows it.
        purposeOfTransactionInput
            .rebind(
                R.id.inputPurposeOfTransaction,
                binding.employerCity,
                this
            )
            .toggleSeparateHint(
                R.string.purpose_of_transaction_header,
                R.string.purpose_of_transaction_hint
            )
            .setFormType(FormType.SPINNER)
            .setMaxLength(50)
            .bindLifecycle(this)

        purposeOfTransactionValidationViewModel =
            validationViewModels.retrieve(this, purposeOfTransactionInput, FormFieldValidationViewModel::class.java)
        ValidationBinder.rebind(viewLifecycleOwner, purposeOfTransactionValidationViewModel, purposeOfTransactionInput, this::onPurposeOfTransactionValidation)

        // Starts hidden and appears only when the picked purpose counts as "other".
        otherPurposeOfTransactionInput
            .rebind(
                R.id.inputOtherPurposeOfTransaction,
                binding.employerPhone,
                this
            )
            .toggleSeparateHint(
                R.string.other_purpose_of_transaction_header,
                R.string.other_purpose_of_transaction_hint
            )
            .setFormType(FormType.BASIC, true)
            .setMaxLength(200)
            .toggleVisibility(false)
            .bindLifecycle(this)

        otherPurposeOfTransactionValidationViewModel =
            validationViewModels.retrieve(this, otherPurposeOfTransactionInput, FormFieldValidationViewModel::class.java)
        ValidationBinder.rebind(viewLifecycleOwner, otherPurposeOfTransactionValidationViewModel, otherPurposeOfTransactionInput, this::onOtherPurposeOfTransactionValidation)
    }

    /**
     * All seven validation callbacks have the same effect: re-checking the whole form rather than
     * just the field that changed.
     */
    private fun onNameOfEmployerValidation(result: ValidationResult) {
        refreshSubmitButton(result)
    }

    private fun onOccupationValidation(result: ValidationResult) {
        refreshSubmitButton(result)
    }

    private fun onOtherOccupationValidation(result: ValidationResult) {
        refreshSubmitButton(result)
    }

    private fun onNatureOfBusinessValidation(result: ValidationResult) {
        refreshSubmitButton(result)
    }

    private fun onPurposeOfTransactionValidation(result: ValidationResult) {
        refreshSubmitButton(result)
    }

    private fun onOtherPurposeOfTransactionValidation(result: ValidationResult) {
        refreshSubmitButton(result)
    }

    private fun onEmploymentTypeValidation(result: ValidationResult) {
        refreshSubmitButton(result)
    }

    /**
     * Recomputes the submit button's enabled state from scratch on each callback; the validators
     * passed to isValid depend on the flow type and, through the builders, on the current
     * employment type and "other" choices.
     */
    private fun refreshSubmitButton(result: ValidationResult) {
        val fields: ArrayList<FormFieldValidationViewModel> = when (sharedViewModel.cddFlowType) {
            CDDFlowType.REJECTION -> buildRejectedValidationList()
            else -> buildValidationList()
        }
        binding.submitButton.isEnabled = validationViewModels.isValid(this, fields as List<validation.ValidatedField>)
    }

    /**
     * Observer of the employment type selection. Besides setting the text, it rearranges field
     * visibility; in the rejection flow each toggle helper may ignore or skip its argument.
     */
    private fun onEmploymentTypeChanged(state: ResourceWrapper<DropdownOption?>) {
        if (state.isSuccessful()) {
            state.data?.let {
                employmentTypeInput.setText(it.text)
                // Classifies the picked option into an EmploymentValidityRule case; any case other
                // than the three handled here only logs.
                val employmentTypeValidity = EmploymentValidityRule.employmentTypeValidation(it)
                when (employmentTypeValidity) {
                    // Self-employed keeps business nature and purpose and hides employer and both
                    // occupation fields; purpose is re-emitted so its "other" field follows the
                    // current pick.
                    EmploymentValidityRule.SELF_EMPLOYED -> {
                        toggleNatureOfBusinessVisibility(true)
                        togglePurposeVisibility(true)
                        refreshTransactionPurposeState()
                        toggleEmployerNameVisibility(false)
                        toggleOccupationVisibility(false)
                        toggleOtherOccupationVisibility(false)
                    }
                    // Example: in a non-rejection flow an employee choice shows business nature,
                    // employer name, occupation and purpose. refreshOccupationState comes after
                    // the occupation field is shown, so the re-run of onOccupationSelectedChanged
                    // sees it visible and can reveal the other-occupation field for an "other"
                    // occupation already chosen.
                    EmploymentValidityRule.EMPLOYEE -> {
                        toggleNatureOfBusinessVisibility(true)
                        toggleEmployerNameVisibility(true)
                        toggleOccupationVisibility(true)
                        togglePurposeVisibility(true)
                        refreshOccupationState()
                        refreshTransactionPurposeState()
                    }
                    // Unemployed leaves only purpose, and possibly its "other" field, among the
                    // dependent fields.
                    EmploymentValidityRule.UNEMPLOYED -> {
                        togglePurposeVisibility(true)
                        refreshTransactionPurposeState()
                        toggleNatureOfBusinessVisibility(false)
                        toggleEmployerNameVisibility(false)
                        toggleOccupationVisibility(false)
                        toggleOtherOccupationVisibility(false)
                    }
                    else -> Logger.e("Unhandled employment type selected")
                }
            }
        }
    }

    // Re-emits the current selection so its observer runs again.
    private fun refreshTransactionPurposeState() {
        // setValue dispatches to active observers even when the value is unchanged, which is what
        // forces the re-run. postValue would defer it and break the ordering the callers rely on.
        // With no choice made yet there is nothing to re-run (a null would reach observers that take a state).
        viewModel.uiSelectedTransactionPurposeState.value?.let { viewModel.uiSelectedTransactionPurposeState.value = it }
    }

    // Re-emits the current selection so its observer runs again.
    private fun refreshOccupationState() {
        // With no choice made yet there is nothing to re-run (a null would reach observers that take a state).
        viewModel.uiSelectedOccupationState.value?.let { viewModel.uiSelectedOccupationState.value = it }
    }

    /**
     * In the rejection flow the argument is ignored, so there the field is shown exactly when
     * purpose of transaction was rejected, whichever employment type is picked.
     */
    private fun togglePurposeVisibility(visibility: Boolean) {
        if (sharedViewModel.cddFlowType == CDDFlowType.REJECTION) {
            purposeOfTransactionInput.toggleVisibility(AdditionalCddRejectionChecks.isPurposeOfTxnRejected(sharedViewModel.statusBean.cddRejectedFields))
        } else {
            purposeOfTransactionInput.toggleVisibility(visibility)
        }
    }

    /**
     * In the rejection flow the change applies only when employment details were rejected;
     * otherwise the field keeps the visibility it already has. The next two helpers follow the
     * same rule.
     */
    private fun toggleNatureOfBusinessVisibility(visibility: Boolean) {
        if (sharedViewModel.cddFlowType == CDDFlowType.REJECTION) {
            if (AdditionalCddRejectionChecks.isEmploymentDetailsRejected(
                    (sharedViewModel.statusBean.cddRejectedFields))) {
                natureOfBusinessInput.toggleVisibility(visibility)
            }
        } else {
            natureOfBusinessInput.toggleVisibility(visibility)
        }
    }

    private fun toggleEmployerNameVisibility(visibility: Boolean) {
        if (sharedViewModel.cddFlowType == CDDFlowType.REJECTION) {
            if (AdditionalCddRejectionChecks.isEmploymentDetailsRejected(
                    sharedViewModel.statusBean.cddRejectedFields
                )
            ) {
                employerNameInput.toggleVisibility(visibility)
            }
        } else {
            employerNameInput.toggleVisibility(visibility)
        }
    }

    private fun toggleOccupationVisibility(visibility: Boolean) {
        if (sharedViewModel.cddFlowType == CDDFlowType.REJECTION) {
            if (AdditionalCddRejectionChecks.isEmploymentDetailsRejected(
                    sharedViewModel.statusBean.cddRejectedFields
                )
            ) {
                occupationInput.toggleVisibility(visibility)
            }
        } else {
            occupationInput.toggleVisibility(visibility)
        }
    }

    /**
     * Same gating as the helpers above; for an employee choice this field is driven only through
     * onOccupationSelectedChanged, not set directly.
     */
    private fun toggleOtherOccupationVisibility(visibility: Boolean) {
        if (sharedViewModel.cddFlowType == CDDFlowType.REJECTION) {
            if (AdditionalCddRejectionChecks.isEmploymentDetailsRejected(
                    sharedViewModel.statusBean.cddRejectedFields
                )
            ) {
                otherOccupationInput.toggleVisibility(visibility)
            }
        } else {
            otherOccupationInput.toggleVisibility(visibility)
        }
    }

    /**
     * Same gating, but keyed on the purpose-of-transaction rejection instead of employment
     * details.
     */
    private fun toggleOtherPurposeVisibility(visibility: Boolean) {
        if (sharedViewModel.cddFlowType == CDDFlowType.REJECTION) {
            if (AdditionalCddRejectionChecks.isPurposeOfTxnRejected(
                    sharedViewModel.statusBean.cddRejectedFields
                )
            ) {
                otherPurposeOfTransactionInput.toggleVisibility(visibility)
            }
        } else {
            otherPurposeOfTransactionInput.toggleVisibility(visibility)
        }
    }

    /**
     * Each show*Error helper passes the throwable's message to the toast; a null throwable gives a
     * null text.
     */
    private fun showPurposeListError(e: Throwable?) {
        pucToast.setTextAndShow(e?.message)
    }

    /**
     * Observer of the purpose list. On success it installs a fresh adapter and listener, then
     * tries to preselect a saved or default purpose; states that are neither error nor success
     * change nothing.
     */
    private fun bindPurposeOfTransactionList(state: ResourceWrapper<List<DropdownOption>>) {
        when {
            state.isError() -> {
                showPurposeListError(state.error)
            }
            state.isSuccessful() -> {
                state.data?.apply {
                    val adapter = createLookupAdapter(this)
                    val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onNothingSelected(parent: AdapterView<*>?) = Unit

                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            parent?.apply {
                                // Requires every adapter item to be a DropdownOption. The
                                // posted selection reaches its observer on a later main-thread
                                // pass, which then sets the text and any dependent visibility.
                                viewModel.uiSelectedTransactionPurposeState
                                    .postValue(ResourceWrapper.success(selectedItem as DropdownOption))
                            }
                        }
                    }

                    purposeOfTransactionInput
                        .setSpinnerAdapter(adapter)
                        .setSpinnerItemSelectedListener(itemSelectedListener)

                    // Called after the adapter is set, so a restored selection matches an option
                    // in the list just installed.
                    selectTransactionPurpose(this)
                }
            }
        }
    }

    /**
     * Sets the visible text from the selection state rather than from the spinner, so posted
     * restores and real picks look the same; the other-purpose field follows whether the option
     * counts as "other".
     */
    private fun onPurposeOfTransactionSelected(state: ResourceWrapper<DropdownOption?>) {
        if (state.isSuccessful()) {
            state.data?.let {
                purposeOfTransactionInput.setText(it.text)
                val isOtherPurpose: Boolean = EmploymentValidityRule.isOtherPurposeOfTransaction(it)
                toggleOtherPurposeVisibility(isOtherPurpose)
            }
        }
    }

    private fun showOccupationListError(e: Throwable?) {
        pucToast.setTextAndShow(e?.message)
    }

    /**
     * Mirrors bindPurposeOfTransactionList for occupations; picks post into
     * uiSelectedOccupationState.
     */
    private fun bindOccupationList(state: ResourceWrapper<List<DropdownOption>>) {
        when {
            state.isError() -> {
                showOccupationListError(state.error)
            }
            state.isSuccessful() -> {
                state.data?.apply {
                    val adapter = createLookupAdapter(this)
                    val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onNothingSelected(parent: AdapterView<*>?) = Unit

                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // As with the purpose list, the item is cast to DropdownOption and
                            // delivered through postValue on a later main-thread pass.
                            parent?.apply {
                                viewModel.uiSelectedOccupationState
                                    .postValue(ResourceWrapper.success(selectedItem as DropdownOption))
                            }
                        }
                    }

                    occupationInput
                        .setSpinnerAdapter(adapter)
                        .setSpinnerItemSelectedListener(itemSelectedListener)

                    selectOccupation(this)
                }
            }
        }
    }

    /**
     * Observer of the occupation selection; it also reruns when refreshOccupationState re-emits
     * after the occupation field's visibility changes.
     */
    private fun onOccupationSelectedChanged(state: ResourceWrapper<DropdownOption?>) {
        if (state.isSuccessful()) {
            state.data?.let {
                occupationInput.setText(it.text)
                val showOtherOccupation: Boolean = EmploymentValidityRule.isOtherOccupation(it)
                // Both conditions must hold. Example: in a non-rejection flow, a self-employed
                // user whose stored occupation counts as "other" keeps the field hidden, because
                // the occupation field itself is hidden.
                val showIfOccupationVisible = showOtherOccupation && occupationInput.isVisible()
                toggleOtherOccupationVisibility(showIfOccupationVisible)
            }
        }
    }

    private fun showCcdLookupError(e: Throwable?) {
        pucToast.setTextAndShow(e?.message)
    }

    /**
     * The progress dialog is shown for loading and dismissed for every other state, including
     * error and success. On success one response feeds all four dropdown lists through
     * initSpinnerInputList, each landing in its own list state.
     */
    private fun onCCDLookupStateChanged(state: ResourceWrapper<CCDLookUpResponse>) {
        if (state.isLoading()) {
            progressDialogTool.show(activity)
        } else {
            progressDialogTool.dismiss(activity)
        }
        if (state.isError()) {
            showCcdLookupError(state.error)
        } else if (state.isSuccessful()) {
            state.data?.let {
                viewModel.initSpinnerInputList(it, CCDLookupListType.EMPLOYMENT_TYPES)
                viewModel.initSpinnerInputList(it, CCDLookupListType.BUSINESS_NATURES)
                viewModel.initSpinnerInputList(it, CCDLookupListType.OCCUPATIONS)
                viewModel.initSpinnerInputList(it, CCDLookupListType.TRANSACTION_PURPOSES)
            }
        }
    }

    private fun showEmploymentTypeListError(e: Throwable?) {
        pucToast.setTextAndShow(e?.message)
    }

    /**
     * Mirrors the other list observers for employment types; picks post into
     * uiSelectedEmploymentTypeState, which drives most visibility changes.
     */
    private fun onEmploymentTypeListChanged(state: ResourceWrapper<List<DropdownOption>>) {
        when {
            state.isError() -> {
                showEmploymentTypeListError(state.error)
            }
            state.isSuccessful() -> {
                state.data?.apply {
                    val adapter = createLookupAdapter(this)
                    val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onNothingSelected(parent: AdapterView<*>?) = Unit

                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            parent?.apply {
                                viewModel.uiSelectedEmploymentTypeState
                                    .postValue(ResourceWrapper.success(selectedItem as DropdownOption))
                            }
                        }
                    }
                    employmentTypeInput
                        .setSpinnerAdapter(adapter)
                        .setSpinnerItemSelectedListener(itemSelectedListener)

                    // Preselects the saved employment type, if one matches.
                    selectEmploymentType(this)
                }
            }
        }
    }

    /**
     * Result of the final CDD request. A successful non-null status bean is passed to
     * VerifyAccountActivity under the "statusBean" key, the user is flagged as CDD-submitted, and
     * the host activity reports RESULT_OK and finishes.
     */
    private fun onAdditionalCDDStateChanged(state: ResourceWrapper<VerificationStatusBean?>) {
        if (state.isLoading()) {
            progressDialogTool.show(activity)
        } else {
            progressDialogTool.dismiss(activity)
        }

        if (state.isError()) {
            showVerificationStatusError(state.error)
        } else if (state.isSuccessful()) {
            state.data?.let {
                val bundle = Bundle()
                bundle.putParcelable("statusBean", it)
                // The status screen is started before finish() so it opens as the flow closes.
                startActivity(VerifyAccountActivity.getStartIntent(requireContext(), bundle))
                AppUtils.setCDDSubmitted(viewModel.user, true)
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }

    private fun showVerificationStatusError(e: Throwable?) {
        pucToast.setTextAndShow(e?.message)
    }

    /**
     * Result of the temporary CDD request; success with non-null data hands control to the host
     * activity's KYC flow.
     */
    private fun onAdditionalCDDTempStateChanged(state: ResourceWrapper<CDDInfo?>) {
        if (state.isLoading()) {
            progressDialogTool.show(activity)
        } else {
            progressDialogTool.dismiss(activity)
        }

        if (state.isError()) {
            showCddInfoError(state.error)
        } else if (state.isSuccessful()) {
            state.data?.let {
                (requireActivity() as AdditionalCDDActivity).let {
                    // Passes the shared cddInfo built on submit, not the response data; the
                    // response only gates the call. The cast requires the host to be
                    // AdditionalCDDActivity.
                    it.launchKycFlow(sharedViewModel.cddInfo)
                }
            }
        }
    }

    private fun showCddInfoError(e: Throwable?) {
        pucToast.setTextAndShow(e?.message)
    }

    private fun showBusinessNatureListError(e: Throwable?) {
        pucToast.setTextAndShow(e?.message)
    }

    /**
     * Mirrors the other list observers for business natures; its selection observer only sets
     * text, since no other field depends on it.
     */
    private fun bindBusinessNatureList(state: ResourceWrapper<List<DropdownOption>>) {
        when {
            state.isError() -> {
                showBusinessNatureListError(state.error)
            }
            state.isSuccessful() -> {
                state.data?.apply {
                    val adapter = createLookupAdapter(this)
                    val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onNothingSelected(parent: AdapterView<*>?) = Unit

                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            parent?.apply {
                                viewModel.uiSelectedBusinessNatureState
                                    .postValue(ResourceWrapper.success(selectedItem as DropdownOption))
                            }
                        }
                    }

                    natureOfBusinessInput
                        .setSpinnerAdapter(adapter)
                        .setSpinnerItemSelectedListener(itemSelectedListener)

                    selectBusinessNature(this)
                }
            }
        }
    }

    private fun onBusinessNatureSelectedChanged(state: ResourceWrapper<DropdownOption?>) {
        if (state.isSuccessful()) {
            state.data?.let {
                natureOfBusinessInput.setText(it.text)
            }
        }
    }

    /**
     * Runs only when hosted by AdditionalCDDActivity. When onNextPageTriggered returns true
     * nothing else happens here; when it returns false the form is copied into cddInfo and sent.
     */
    private fun submitEmploymentDetails() {
        if (activity is AdditionalCDDActivity) {
            val cddActivity = activity as AdditionalCDDActivity
            if (!cddActivity.onNextPageTriggered()) {
                // The rejection flow copies only the groups that were rejected; other flows copy
                // by employment type.
                if (sharedViewModel.cddFlowType == CDDFlowType.REJECTION) {
                    applyRejectedFieldsToCdd()
                } else {
                    applyEmploymentValidity()
                }
                submitCddInfo()
            }
        }
    }

    /**
     * Chooses the request by flow type. initAccountCDDTemp ends in onAdditionalCDDTempStateChanged
     * and the KYC flow; initAccountCDD ends in onAdditionalCDDStateChanged and the status screen.
     */
    private fun submitCddInfo() {
        when (sharedViewModel.cddFlowType) {
            CDDFlowType.REJECTION -> {
                // In the rejection flow the verification status decides: KYC_CDD_REJECTED takes
                // the temporary path, CDD_REJECTED the final one, and any other status sends
                // nothing.
                when (VerificationStatusRule.verificationStatusValidation(sharedViewModel.statusBean)) {
                    VerificationStatusRule.KYC_CDD_REJECTED -> viewModel.initAccountCDDTemp(sharedViewModel.cddInfo)
                    VerificationStatusRule.CDD_REJECTED -> viewModel.initAccountCDD(sharedViewModel.cddInfo)
                    else -> {}
                }
            }

            CDDFlowType.KYC_MALAYSIAN -> viewModel.initAccountCDDTemp(sharedViewModel.cddInfo)
            CDDFlowType.KYC_PASSPORT -> viewModel.initAccountCDDTemp(sharedViewModel.cddInfo)
            CDDFlowType.KYC_REJECTED_CDD_UNVERIFIED -> viewModel.initAccountCDDTemp(sharedViewModel.cddInfo)
            CDDFlowType.PREMIUM_USER -> viewModel.initAccountCDD(sharedViewModel.cddInfo)
        }
    }

    /**
     * Builds a spinner adapter over the lookup options, using the same item layout for the closed
     * view and the dropdown rows.
     */
    private fun createLookupAdapter(lookupOptions: List<DropdownOption>): ArrayAdapter<DropdownOption> {
        return GenericSpinnerAdapter(requireContext(), R.layout.spinner_item, lookupOptions as ArrayList<DropdownOption>).apply {
            setDropDownViewResource(R.layout.spinner_item)
        }
    }

    /**
     * Restores a saved employer name once and clears it, so a later view creation does not
     * overwrite what the user has typed since. restoreOtherOccupation and restoreOtherPurpose do
     * the same.
     */
    private fun restoreEmployerName() {
        if (sharedViewModel.tempCddInfo.employerName.isNullOrEmpty().not()) {
            employerNameInput.setText(sharedViewModel.tempCddInfo.employerName)
            sharedViewModel.tempCddInfo.employerName = null
        }
    }

    /**
     * Changes the label only when this fragment is the activity's last page. The text mirrors
     * submitCddInfo: "next" when the temporary path leads on to the KYC flow, "submit" when the
     * final request is sent.
     */
    private fun updateNextButtonLabel() {
        when (activity) {
            is AdditionalCDDActivity -> {
                (activity as AdditionalCDDActivity).apply {
                    if (this.isLastPage(this@EmploymentDetailsFragment)) {
                        when (sharedViewModel.cddFlowType) {
                            CDDFlowType.REJECTION -> {
                                when (VerificationStatusRule.verificationStatusValidation(sharedViewModel.statusBean)) {
                                    VerificationStatusRule.KYC_CDD_REJECTED -> binding.submitButton.text =
                                        getString(R.string.dialog_next)
                                    else -> binding.submitButton.text = getString(R.string.dialog_submit)
                                }
                            }
                            CDDFlowType.PREMIUM_USER -> binding.submitButton.text =
                                getString(R.string.dialog_submit)
                            else -> binding.submitButton.text = getString(R.string.dialog_next)
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the current selections into the shared cddInfo according to the employment type,
     * nulling fields that don't apply so that values left from earlier picks are not sent.
     */
    private fun applyEmploymentValidity() {
        val employmentTypeValidation: EmploymentValidityRule = EmploymentValidityRule.employmentTypeValidation(viewModel)
        val isOtherPurposeOfTransaction: Boolean = EmploymentValidityRule.isOtherPurposeOfTransaction(viewModel)
        val isOtherOccupation: Boolean = EmploymentValidityRule.isOtherOccupation(viewModel)

        // Set for every case, including NONE, which copies nothing else.
        sharedViewModel.cddInfo.employmentType = (viewModel.uiSelectedEmploymentTypeState.value?.data)?.value

        when (employmentTypeValidation) {
            EmploymentValidityRule.SELF_EMPLOYED -> {
                // Option values for business nature and occupation are parsed as Int keys; for
                // example value "12" becomes 12, and a missing selection gives null.
                sharedViewModel.cddInfo.businessNatureKey =
                    viewModel.uiSelectedBusinessNatureState.value?.data?.value?.toInt()
                sharedViewModel.cddInfo.transactionPurpose =
                    viewModel.uiSelectedTransactionPurposeState.value?.data?.value
                // A self-employed record carries no employer or occupation data.
                sharedViewModel.cddInfo.employerName = null
                sharedViewModel.cddInfo.occupationKey = null
                sharedViewModel.cddInfo.otherOccupation = null
                if (isOtherPurposeOfTransaction) {
                    sharedViewModel.cddInfo.otherTransactionPurpose = otherPurposeOfTransactionInput.getInputText()
                } else {
                    sharedViewModel.cddInfo.otherTransactionPurpose = null
                }
            }
            EmploymentValidityRule.EMPLOYEE -> {
                sharedViewModel.cddInfo.businessNatureKey =
                    viewModel.uiSelectedBusinessNatureState.value?.data?.value?.toInt()
                sharedViewModel.cddInfo.employerName = employerNameInput.getInputText()
                sharedViewModel.cddInfo.occupationKey =
                    viewModel.uiSelectedOccupationState.value?.data?.value?.toInt()
                sharedViewModel.cddInfo.transactionPurpose =
                    viewModel.uiSelectedTransactionPurposeState.value?.data?.value
                if (isOtherPurposeOfTransaction) {
                    sharedViewModel.cddInfo.otherTransactionPurpose = otherPurposeOfTransactionInput.getInputText()
                } else {
                    sharedViewModel.cddInfo.otherTransactionPurpose = null
                }
                // The other-occupation text is kept only when the chosen occupation counts as
                // "other".
                if (isOtherOccupation) {
                    sharedViewModel.cddInfo.otherOccupation = otherOccupationInput.getInputText()
                } else {
                    sharedViewModel.cddInfo.otherOccupation = null
                }
            }
            // Unemployed keeps only the purpose of transaction and its optional "other" text.
            EmploymentValidityRule.UNEMPLOYED -> {
                sharedViewModel.cddInfo.transactionPurpose =
                    viewModel.uiSelectedTransactionPurposeState.value?.data?.value
                sharedViewModel.cddInfo.businessNatureKey = null
                sharedViewModel.cddInfo.employerName = null
                sharedViewModel.cddInfo.occupationKey = null
                sharedViewModel.cddInfo.otherOccupation = null
                if (isOtherPurposeOfTransaction) {
                    sharedViewModel.cddInfo.otherTransactionPurpose = otherPurposeOfTransactionInput.getInputText()
                } else {
                    sharedViewModel.cddInfo.otherTransactionPurpose = null
                }
            }
            EmploymentValidityRule.NONE -> {
            }
            else -> {}
        }
    }

    /**
     * Looks up the saved type by option value. Unlike the other selectors, this one leaves the
     * saved value in tempCddInfo.
     */
    private fun selectEmploymentType(list: List<DropdownOption>): Unit {
        if (sharedViewModel.tempCddInfo.employmentType.isNullOrEmpty().not()) {
            list.firstOrNull {
                it.value == sharedViewModel.tempCddInfo.employmentType
            }?.let {
                // Posted rather than set, so onEmploymentTypeChanged runs on a later main-thread
                // pass.
                viewModel.uiSelectedEmploymentTypeState.postValue(ResourceWrapper.success(it))
            }
        }
    }

    /**
     * A key of zero or below counts as absent: nothing is selected and the key is left as is.
     * Example: saved key 7 matches the option whose value is "7"; the key is then cleared whether
     * or not a match was found.
     */
    private fun selectBusinessNature(list: List<DropdownOption>): Unit {
        sharedViewModel.tempCddInfo.businessNatureKey?.takeIf {
            it.toLong() > 0
        }?.let {
            list.firstOrNull {
                it.value == sharedViewModel.tempCddInfo.businessNatureKey.toString()
            }?.let {
                viewModel.uiSelectedBusinessNatureState.postValue(ResourceWrapper.success(it))
            }
            sharedViewModel.tempCddInfo.businessNatureKey = null
        }
    }

    /**
     * Same logic as selectBusinessNature, applied to the occupation key.
     */
    private fun selectOccupation(list: List<DropdownOption>): Unit {
        sharedViewModel.tempCddInfo.occupationKey?.takeIf {
            it.toLong() > 0
        }?.let {
            list.firstOrNull {
                it.value == sharedViewModel.tempCddInfo.occupationKey.toString()
            }?.let {
                viewModel.uiSelectedOccupationState.postValue(ResourceWrapper.success(it))
            }
            sharedViewModel.tempCddInfo.occupationKey = null
        }
    }

    // Restores the saved purpose if any, otherwise preselects "GENERAL".
    private fun selectTransactionPurpose(list: List<DropdownOption>) {
        // A saved purpose with no matching option selects nothing, but the saved value is still
        // cleared.
        if (sharedViewModel.tempCddInfo.transactionPurpose.isNullOrEmpty().not()) {
            list.firstOrNull {
                it.value == sharedViewModel.tempCddInfo.transactionPurpose
            }?.let {
                viewModel.uiSelectedTransactionPurposeState.postValue(ResourceWrapper.success(it))
            }
            sharedViewModel.tempCddInfo.transactionPurpose = null
        } else {
            // The fallback applies only when no purpose was saved; if the list has no option with
            // value "GENERAL", nothing is preselected.
            list.firstOrNull {
                it.value == "GENERAL"
            }?.let {
                viewModel.uiSelectedTransactionPurposeState.postValue(ResourceWrapper.success(it))
            }
        }
    }

    private fun restoreOtherOccupation() {
        if (sharedViewModel.tempCddInfo.otherOccupation.isNullOrEmpty().not()) {
            otherOccupationInput.setText(sharedViewModel.tempCddInfo.otherOccupation)
            sharedViewModel.tempCddInfo.otherOccupation = null
        }
    }

    private fun restoreOtherPurpose() {
        if (sharedViewModel.tempCddInfo.otherTransactionPurpose.isNullOrEmpty()
                .not()
        ) {
            otherPurposeOfTransactionInput.setText(sharedViewModel.tempCddInfo.otherTransactionPurpose)
            sharedViewModel.tempCddInfo.otherTransactionPurpose = null
        }
    }

    /**
     * Employment type is shown only when employment details were rejected. Purpose is shown at
     * first only when purpose alone was rejected; when both were rejected it starts hidden and
     * appears through togglePurposeVisibility once an employment type is chosen.
     */
    private fun applyRejectionVisibility() {
        if (sharedViewModel.cddFlowType == CDDFlowType.REJECTION) {
            val isEmploymentRejected = AdditionalCddRejectionChecks.isEmploymentDetailsRejected(
                sharedViewModel.statusBean.cddRejectedFields)
            val isPurposeRejected = AdditionalCddRejectionChecks.isPurposeOfTxnRejected(
                sharedViewModel.statusBean.cddRejectedFields) && isEmploymentRejected.not()
            employmentTypeInput.toggleVisibility(isEmploymentRejected)
            purposeOfTransactionInput.toggleVisibility(isPurposeRejected)
        }
    }

    /**
     * In the rejection flow only rejected groups are written. Both rejected: full copy. Employment
     * only: full copy, then the purpose fields are cleared. Purpose only: the purpose fields are
     * copied and every employment field is cleared. Neither: cddInfo is left unchanged.
     */
    private fun applyRejectedFieldsToCdd() {
        if (AdditionalCddRejectionChecks.isEmploymentDetailsRejected(
                sharedViewModel.statusBean.cddRejectedFields
            ) && AdditionalCddRejectionChecks.isPurposeOfTxnRejected(sharedViewModel.statusBean.cddRejectedFields)
        ) {
            applyEmploymentValidity()
        } else if (AdditionalCddRejectionChecks.isEmploymentDetailsRejected(
                sharedViewModel.statusBean.cddRejectedFields
            )
        ) {
            applyEmploymentValidity()
            sharedViewModel.cddInfo.transactionPurpose = null
            sharedViewModel.cddInfo.otherTransactionPurpose = null
        } else if (AdditionalCddRejectionChecks.isPurposeOfTxnRejected(sharedViewModel.statusBean.cddRejectedFields)) {
            sharedViewModel.cddInfo.transactionPurpose =
                viewModel.uiSelectedTransactionPurposeState.value?.data?.value
            if (EmploymentValidityRule.isOtherPurposeOfTransaction(viewModel)) {
                sharedViewModel.cddInfo.otherTransactionPurpose = otherPurposeOfTransactionInput.getInputText()
            } else {
                sharedViewModel.cddInfo.otherTransactionPurpose = null
            }
            sharedViewModel.cddInfo.employmentType = null
            sharedViewModel.cddInfo.businessNatureKey = null
            sharedViewModel.cddInfo.employerName = null
            sharedViewModel.cddInfo.occupationKey = null
            sharedViewModel.cddInfo.otherOccupation = null
        }
    }

    /**
     * Gathers the validators passed to isValid for the current employment type and "other"
     * choices. Example: an employee with an "other" occupation and a regular purpose yields a list
     * holding only the other-purpose validator. Any other type gives an empty list.
     */
    private fun buildValidationList(): ArrayList<FormFieldValidationViewModel> {
        val employmentTypeValidation: EmploymentValidityRule =
            EmploymentValidityRule.employmentTypeValidation(viewModel)
        val isOtherPurpose: Boolean = EmploymentValidityRule.isOtherPurposeOfTransaction(viewModel)
        val isOtherOccupation: Boolean = EmploymentValidityRule.isOtherOccupation(viewModel)
        val validationBuilder = ArrayList<FormFieldValidationViewModel>()

        when (employmentTypeValidation) {
            EmploymentValidityRule.SELF_EMPLOYED -> {
                validationBuilder.add(nameOfEmployerValidationViewModel)
                validationBuilder.add(occupationValidationViewModel)
                validationBuilder.add(otherOccupationValidationViewModel)

                if (isOtherPurpose.not()) {
                    validationBuilder.add(otherPurposeOfTransactionValidationViewModel)
                }
            }
            EmploymentValidityRule.EMPLOYEE -> {
                if (isOtherPurpose.not()) {
                    validationBuilder.add(otherPurposeOfTransactionValidationViewModel)
                }

                if (isOtherOccupation.not()) {
                    validationBuilder.add(otherOccupationValidationViewModel)
                }
            }
            EmploymentValidityRule.UNEMPLOYED -> {
                validationBuilder.add(natureOfBusinessValidationViewModel)
                validationBuilder.add(nameOfEmployerValidationViewModel)
                validationBuilder.add(occupationValidationViewModel)
                validationBuilder.add(otherOccupationValidationViewModel)

                if (isOtherPurpose.not()) {
                    validationBuilder.add(otherPurposeOfTransactionValidationViewModel)
                }
            }
            else -> {
            }
        }

        return validationBuilder
    }

    /**
     * Rejection-flow counterpart. Both groups rejected: the same list as buildValidationList.
     * Employment only: that list plus the purpose validator. Purpose only: the other-purpose
     * validator when the purpose isn't "other", plus all five employment validators. Neither: an
     * empty list.
     */
    private fun buildRejectedValidationList(): ArrayList<FormFieldValidationViewModel> {
        val validationBuilder = ArrayList<FormFieldValidationViewModel>()

        if (AdditionalCddRejectionChecks.isEmploymentDetailsRejected(
                sharedViewModel.statusBean.cddRejectedFields
            ) && AdditionalCddRejectionChecks.isPurposeOfTxnRejected(sharedViewModel.statusBean.cddRejectedFields)
        ) {
            validationBuilder.addAll(buildValidationList())
        } else {
            if (AdditionalCddRejectionChecks.isEmploymentDetailsRejected(
                    sharedViewModel.statusBean.cddRejectedFields
                )
            ) {
                validationBuilder.addAll(buildValidationList())
                validationBuilder.add(purposeOfTransactionValidationViewModel)
            } else if (AdditionalCddRejectionChecks.isPurposeOfTxnRejected(sharedViewModel.statusBean.cddRejectedFields)) {
                if (EmploymentValidityRule.isOtherPurposeOfTransaction(viewModel).not()) {
                    validationBuilder.add(otherPurposeOfTransactionValidationViewModel)
                }
                validationBuilder.add(employmentTypeValidationViewModel)
                validationBuilder.add(natureOfBusinessValidationViewModel)
                validationBuilder.add(nameOfEmployerValidationViewModel)
                validationBuilder.add(occupationValidationViewModel)
                validationBuilder.add(otherOccupationValidationViewModel)
            }
        }
        return validationBuilder
    }

    /**
     * Delegates to ScaffoldResolver to find the scaffold activity for this fragment.
     */
    override fun requireScaffoldActivity(): ScaffoldActivity = ScaffoldResolver.resolveScaffoldActivity(this)

    companion object {
        // Takes no arguments; all page state comes from the two view models.
        @JvmStatic
        fun newInstance() = EmploymentDetailsFragment()
    }

}
