/*
 * Collects the residential address step of the additional CDD flow (country, state, city, postcode
 * and street), then saves it and runs the submission that follows. View-model LiveData states pass
 * through observe*, handle* and on* wrappers to the handlers that fill spinners, apply selections
 * and show errors. Selections cascade: the chosen country decides whether state and city are
 * spinners fed by requested lists or free-text fields, and a chosen state requests its cities.
 * Values held in the shared view model's tempCddInfo are restored once along this cascade and then
 * cleared. Saving copies the inputs into the shared cddInfo, stores a temporary CDD record and
 * then, depending on the host activity and the verification status, moves on, submits the CDD or
 * starts the KYC flow.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.residentialaddress

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.FragmentResidentialAddressBinding
import app.country.form.FormInputView
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCDDActivity
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCddRejectionChecks
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCddViewModel
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.CDDFlowType
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.AddressViewModel
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.DropdownOption
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.rpc.CDDInfo
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.validation.CountryValidityRule
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity
import com.obbeza.presto.deals.ui.kyc.status.validation.VerificationStatusRule
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.ScaffoldActivity
import com.obbeza.presto.deals.utils.ScaffoldActivity.ScaffoldHost
import com.obbeza.presto.deals.utils.ScaffoldResolver
import spinner.GenericSpinnerAdapter
import com.obbeza.presto.deals.utils.forms.FormType
import common.android.arch.resource.ResourceWrapper
import javax.inject.Inject
import my.lorlelin.app.R
import ui.widget.AppToast
import validation.ValidationResult
import validation.ValidationViewModelProvider
import validation.viewmodel.FormFieldValidationViewModel
import validation.viewmodel.ValidationBinder

/**
 * Also acts as a ScaffoldHost, so it must supply its scaffold activity through
 * requireScaffoldActivity.
 */
class ResidentialAddressFragment : ResidentialAddressFragmentBase(), ScaffoldHost {

    companion object {
        /**
         * Takes no arguments: all state this page needs comes from the view models, not from
         * fragment arguments.
         */
        fun newInstance(): ResidentialAddressFragment {
            return ResidentialAddressFragment()
        }
    }

    /**
     * Assigned in onCreateView. Any access before that, such as from bindFields before
     * onViewCreated, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentResidentialAddressBinding

    /**
     * Scoped to this fragment, so the option lists and selection states live only as long as this
     * page.
     */
    private val addressViewModel: AddressViewModel by viewModels()

    /**
     * The owner producer returns the activity, so this instance is shared with the other CDD pages
     * hosted there. Its cddInfo, tempCddInfo and flags outlive this fragment.
     */
    private val sharedViewModel: AdditionalCddViewModel by viewModels(
        {requireActivity()}
    )

    /**
     * The five input wrappers are created with the fragment but are attached to views only in
     * bindFields. Each new view therefore rebinds them.
     */
    private val countryInput = FormInputView()
    private val stateInput = FormInputView()
    private val cityInput = FormInputView()
    private val zipCodeInput = FormInputView()
    private val addressInput = FormInputView()

    /**
     * Assigned in bindFields, one per input. Each validator is retrieved with this fragment and
     * its input, and later answers through validationViewModels.isValid(this).
     */
    private lateinit var countryValidationViewModel: FormFieldValidationViewModel
    private lateinit var stateValidationViewModel: FormFieldValidationViewModel
    private lateinit var cityValidationViewModel: FormFieldValidationViewModel
    private lateinit var zipCodeValidationViewModel: FormFieldValidationViewModel
    private lateinit var addressValidationViewModel: FormFieldValidationViewModel

    @Inject
    lateinit var progressDialogTool: ProgressDialogTool

    @Inject
    lateinit var pucToast: AppToast

    @Inject
    lateinit var validationViewModels: ValidationViewModelProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_residential_address,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fields must be bound before observeViewModels runs. Its handlers call setText,
        // setFormType and setSpinnerAdapter on the inputs and expect them to be attached to views.
        bindFields()
        observeViewModels()
    }

    private fun bindFields() {
        // Country is the only field that starts as a spinner. State and city start as free-text
        // fields until a country selection switches them in onCountrySelected.
        countryInput.rebind(R.id.inputCountry, binding.countryField, this)
            .toggleSeparateHint(R.string.country_header, R.string.select_country_hint)
            .setFormType(FormType.SPINNER)
            .setMaxLength(200)
            .bindLifecycle(this)
        countryValidationViewModel =
            validationViewModels.retrieve(this, countryInput, FormFieldValidationViewModel::class.java)
        // Bound to viewLifecycleOwner, so validation callbacks stop when the view is destroyed.
        // Every field's callback ends in updateSubmitButton.
        ValidationBinder.rebind(viewLifecycleOwner, countryValidationViewModel, countryInput) { result ->
            handleCountryValidation(result)
        }

        stateInput.rebind(R.id.inputState, binding.stateField, this)
            .toggleSeparateHint(R.string.state_header, R.string.select_state_hint)
            .setFormType(FormType.BASIC, true)
            .setMaxLength(200)
            .bindLifecycle(this)
        stateValidationViewModel =
            validationViewModels.retrieve(this, stateInput, FormFieldValidationViewModel::class.java)
        ValidationBinder.rebind(viewLifecycleOwner, stateValidationViewModel, stateInput) { result ->
            handleStateValidation(result)
        }

        cityInput.rebind(R.id.inputCity, binding.cityField, this)
            .toggleSeparateHint(R.string.city_header, R.string.select_city_hint)
            .setFormType(FormType.BASIC, true)
            .setMaxLength(200)
            .bindLifecycle(this)
        cityValidationViewModel =
            validationViewModels.retrieve(this, cityInput, FormFieldValidationViewModel::class.java)
        ValidationBinder.rebind(viewLifecycleOwner, cityValidationViewModel, cityInput) { result ->
            handleCityValidation(result)
        }

        // The postcode allows 20 characters, while the other fields allow 200.
        zipCodeInput.rebind(R.id.inputZipCode, binding.postcodeField, this)
            .toggleSeparateHint(R.string.zip_code_header, R.string.zip_code_hint)
            .setFormType(FormType.BASIC, true)
            .setMaxLength(20)
            .bindLifecycle(this)
        zipCodeValidationViewModel =
            validationViewModels.retrieve(this, zipCodeInput, FormFieldValidationViewModel::class.java)
        ValidationBinder.rebind(viewLifecycleOwner, zipCodeValidationViewModel, zipCodeInput) { result ->
            handleZipCodeValidation(result)
        }

        addressInput.rebind(R.id.inputAddress, binding.streetField, this)
            .toggleSeparateHint(R.string.address_header, R.string.residential_address_hint)
            .setFormType(FormType.BASIC, true)
            .setMaxLength(200)
            .bindLifecycle(this)
        addressValidationViewModel =
            validationViewModels.retrieve(this, addressInput, FormFieldValidationViewModel::class.java)
        ValidationBinder.rebind(viewLifecycleOwner, addressValidationViewModel, addressInput) { result ->
            handleAddressValidation(result)
        }
    }

    private fun observeViewModels() {
        // Each state is cast to ResourceWrapper<Any?> so the handlers can read isLoading, isError,
        // isSuccessful and data in one shape. The handlers then cast data to the type they expect.
        addressViewModel.uiCCDCountriesDataState.observe(viewLifecycleOwner) { observeCountriesListLoaded(it as ResourceWrapper<Any?>) }
        addressViewModel.uiCountriesListState.observe(viewLifecycleOwner) { observeCountryOptionsLoaded(it as ResourceWrapper<Any?>) }
        addressViewModel.uiStatesListState.observe(viewLifecycleOwner) { observeStateOptionsLoaded(it as ResourceWrapper<Any?>) }
        addressViewModel.uiCitiesListState.observe(viewLifecycleOwner) { observeCityOptionsLoaded(it as ResourceWrapper<Any?>) }

        // Selection states are observed separately from list states. A selection can arrive from
        // the spinner listener or from a restore step, and both paths end in the same on*Selected
        // handler.
        addressViewModel.uiSelectedCountryState.observe(viewLifecycleOwner) { observeCountrySelected(it as ResourceWrapper<Any?>) }
        addressViewModel.uiSelectedStateState.observe(viewLifecycleOwner) { observeStateSelected(it as ResourceWrapper<Any?>) }
        addressViewModel.uiSelectedCityState.observe(viewLifecycleOwner) { observeCitySelected(it as ResourceWrapper<Any?>) }

        addressViewModel.uiAccountCDDState.observe(viewLifecycleOwner) { observeAccountCdd(it as ResourceWrapper<Any?>) }
        addressViewModel.uiAccountCDDTempState.observe(viewLifecycleOwner) { observeAccountCddTemp(it as ResourceWrapper<Any?>) }

        // Observers are attached before the load starts, so its loading and result states reach
        // onCountriesListLoaded.
        addressViewModel.initCCDCountriesList()

        binding.saveButton.setOnClickListener { handleSubmitClick(it) }
        binding.sameAddressCheckBox.setOnCheckedChangeListener { buttonView, _isChecked ->
            handleMailingAddressChecked(buttonView, _isChecked)
        }
        // The checkbox listener is registered above, so checking the box here also fires
        // handleMailingAddressChecked. That stores the flag in the shared view model and refreshes
        // the label.
        updateMailingAddressCheckbox()
        updateSubmitLabel()
    }

    /**
     * Each observe* method forwards to a handle* method, which forwards to the on* method that
     * holds the logic.
     */
    private fun observeCountryOptionsLoaded(state: ResourceWrapper<Any?>) = handleCountryOptionsLoaded(state)
    private fun observeStateOptionsLoaded(state: ResourceWrapper<Any?>) = handleStateOptionsLoaded(state)
    private fun observeCityOptionsLoaded(state: ResourceWrapper<Any?>) = handleCityOptionsLoaded(state)

    private fun observeCountrySelected(state: ResourceWrapper<Any?>) = handleCountrySelected(state)
    private fun observeStateSelected(state: ResourceWrapper<Any?>) = handleStateSelected(state)
    private fun observeCitySelected(state: ResourceWrapper<Any?>) = handleCitySelected(state)

    private fun observeAccountCdd(state: ResourceWrapper<Any?>) = handleAccountCdd(state)
    private fun observeAccountCddTemp(state: ResourceWrapper<Any?>) = handleAccountCddTemp(state)

    private fun observeCountriesListLoaded(state: ResourceWrapper<Any?>) = handleCountriesListLoaded(state)

    // Handlers
    private fun handleSubmitClick(view: View) = onSubmitClick()

    /**
     * Every field's validation result ends in the same button update.
     */
    private fun handleCountryValidation(result: ValidationResult) = updateSubmitButton(result)
    private fun handleCityValidation(result: ValidationResult) = updateSubmitButton(result)
    private fun handleStateValidation(result: ValidationResult) = updateSubmitButton(result)
    private fun handleZipCodeValidation(result: ValidationResult) = updateSubmitButton(result)
    private fun handleAddressValidation(result: ValidationResult) = updateSubmitButton(result)

    private fun handleCountryOptionsLoaded(state: ResourceWrapper<Any?>) = onCountryOptionsLoaded(state)
    private fun handleStateOptionsLoaded(state: ResourceWrapper<Any?>) = onStateOptionsLoaded(state)
    private fun handleCityOptionsLoaded(state: ResourceWrapper<Any?>) = onCityOptionsLoaded(state)

    private fun handleCountrySelected(state: ResourceWrapper<Any?>) = onCountrySelected(state)
    private fun handleStateSelected(state: ResourceWrapper<Any?>) = onStateSelected(state)
    private fun handleCitySelected(state: ResourceWrapper<Any?>) = onCitySelected(state)

    private fun handleAccountCdd(state: ResourceWrapper<Any?>) = onAccountCddResult(state)
    private fun handleAccountCddTemp(state: ResourceWrapper<Any?>) = onAccountCddTempResult(state)

    private fun handleCountriesListLoaded(state: ResourceWrapper<Any?>) = onCountriesListLoaded(state)

    /**
     * The passed result is not read. The enabled state comes from
     * validationViewModels.isValid(this), so any one field's change re-evaluates the whole form.
     */
    private fun updateSubmitButton(ValidationResult: ValidationResult) {
        binding.saveButton.isEnabled = validationViewModels.isValid(this)
    }

    /**
     * The fields are copied into the shared cddInfo first, because initAccountCDDTemp receives
     * that same object. The result returns through uiAccountCDDTempState to
     * onAccountCddTempResult.
     */
    private fun onSubmitClick() {
        saveResidentialFields()

        addressViewModel.initAccountCDDTemp(sharedViewModel.cddInfo)
    }

    /**
     * The progress dialog is shown while loading and dismissed on every other state, whether
     * success or error.
     */
    private fun onCountriesListLoaded(state: ResourceWrapper<Any?>) {
        if (state.isLoading) {
            progressDialogTool.show(activity)
        } else {
            progressDialogTool.dismiss(activity)
        }

        if (state.isError) {
            showCountriesListError(state.error)
        } else if (state.isSuccessful) {
            // A null list is ignored. Otherwise the raw country data goes to
            // initSpinnerCountryList, and the dropdown options for the country field are handled
            // separately in onCountryOptionsLoaded.
            val countriesList = state.data as List<com.obbeza.presto.deals.bean.CCDLookUpResponse.CCDCountryData>?

            if (countriesList != null) {
                addressViewModel.initSpinnerCountryList(countriesList)
            }
        }
    }

    private fun onCountryOptionsLoaded(state: ResourceWrapper<Any?>) {
        if (state.isError) {
            showCountryOptionsError(state.error)

        } else if (state.isSuccessful) {
            val list = state.data as List<DropdownOption>?

            if (list != null) {
                // A new adapter and listener are installed each time a list arrives, replacing any
                // earlier ones on the country field.
                val adapter = createSpinnerAdapter(list)
                val selectionListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // A user's pick is posted as a success state, so it goes through the same
                        // onCountrySelected path as a restored country.
                        if (parent != null) {
                            val option = parent.selectedItem as DropdownOption
                            addressViewModel.uiSelectedCountryState.postValue(
                                ResourceWrapper.success(option)
                            )
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing
                    }
                }
                countryInput.setSpinnerAdapter(adapter)
                    .setSpinnerItemSelectedListener(selectionListener)

                // Restoring after the adapter is set means the posted selection applies to the
                // freshly loaded options.
                restoreCountry(list)
            }
        }
    }

    /**
     * Uses the saved country from tempCddInfo when it is non-empty, matched by option value;
     * otherwise it uses the option whose value is "Malaysia". If nothing matches, no selection is
     * posted and the field stays empty. The saved country is not cleared here.
     */
    private fun restoreCountry(countriesList: List<DropdownOption>) {
        val listItem =
            if (!sharedViewModel.tempCddInfo.residentialAddressCountry.isNullOrEmpty()) {
                countriesList.firstOrNull { it.value == sharedViewModel.tempCddInfo.residentialAddressCountry }
            } else {
                countriesList.firstOrNull { it.value == "Malaysia" }
            }

        if (listItem != null) {
            addressViewModel.uiSelectedCountryState.postValue(ResourceWrapper.success(listItem))
        }
    }

    /**
     * Follows the same pattern as the country options. The list is requested by onCountrySelected
     * for the MALAYSIA case, and restoreState then picks the saved state from it.
     */
    private fun onStateOptionsLoaded(state: ResourceWrapper<Any?>) {
        if (state.isError) {
            showStateOptionsError(state.error)

        } else if (state.isSuccessful) {
            val list = state.data as List<DropdownOption>?

            if (list != null) {
                val adapter = createSpinnerAdapter(list)
                val selectionListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        if (parent != null) {
                            val option = parent.selectedItem as DropdownOption
                            addressViewModel.uiSelectedStateState.postValue(
                                ResourceWrapper.success(option)
                            )
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing
                    }
                }
                stateInput.setSpinnerAdapter(adapter)
                    .setSpinnerItemSelectedListener(selectionListener)

                restoreState(list)
            }
        }
    }

    /**
     * The city list is the last step of the spinner cascade, so postcode and street are restored
     * here. They were cleared when the country was applied and can only be filled once the cascade
     * has run.
     */
    private fun onCityOptionsLoaded(state: ResourceWrapper<Any?>) {
        if (state.isError) {
            showCityOptionsError(state.error)

        } else if (state.isSuccessful) {
            val list = state.data as List<DropdownOption>?

            if (list != null) {
                val adapter = createSpinnerAdapter(list)
                val selectionListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        if (parent != null) {
                            val option = parent.selectedItem as DropdownOption
                            addressViewModel.uiSelectedCityState.postValue(
                                ResourceWrapper.success(
                                    option
                                )
                            )
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing
                    }
                }
                cityInput.setSpinnerAdapter(adapter)
                    .setSpinnerItemSelectedListener(selectionListener)

                restoreCity(list)
                restoreZipCode()
                restoreAddress()
            }
        }
    }

    /**
     * Success with a non-null CDDInfo moves on to handleVerificationStatus. An error shows its
     * message in a toast, and a null payload does nothing.
     */
    private fun onAccountCddTempResult(state: ResourceWrapper<Any?>) {
        if (state.isLoading) {
            progressDialogTool.show(activity)
        } else {
            progressDialogTool.dismiss(activity)
        }

        if (state.isError) {
            pucToast.setTextAndShow(state.error?.message)
        } else if (state.isSuccessful) {
            val cddTemp = state.data as CDDInfo?
            if (cddTemp != null) {
                handleVerificationStatus()
            }
        }
    }

    /**
     * Reached after initAccountCDD in handleVerificationStatus. A non-null status bean is passed
     * to VerifyAccountActivity under the "statusBean" key.
     */
    private fun onAccountCddResult(state: ResourceWrapper<Any?>) {
        if (state.isLoading) {
            progressDialogTool.show(activity)
        } else {
            progressDialogTool.dismiss(activity)
        }

        if (state.isError) {
            pucToast.setTextAndShow(state.error?.message)
        } else if (state.isSuccessful) {
            val statusBean = state.data as VerificationStatusBean?
            if (statusBean != null) {
                val verifyAccountBundle = Bundle().apply {
                    putParcelable(
                        "statusBean",
                        statusBean
                    )
                }

                // The next screen is started before the CDD is marked as submitted, the result is
                // set to RESULT_OK and the host activity is finished.
                startActivity(
                    VerifyAccountActivity.getStartIntent(
                        requireContext(),
                        verifyAccountBundle
                    )
                )
                // Set CDD as submitted
                AppUtils.setCDDSubmitted(addressViewModel.user, true)
                // Report success to the caller and close
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }

    /**
     * Shows the option's text in the country field, then branches on the rule for its value.
     * MALAYSIA requests that country's state list and turns state and city into spinners. OTHER
     * turns them into free-text fields and restores the saved values directly. Both branches first
     * clear state, city, postcode and street, so an earlier country's values never carry over.
     */
    private fun onCountrySelected(state: ResourceWrapper<Any?>) {
        if (state.isSuccessful) {
            val selectedItem = state.data as DropdownOption?

            if (selectedItem != null) {
                countryInput.setText(selectedItem.text)
                when (CountryValidityRule.countryValidation(selectedItem.value)) {
                    CountryValidityRule.MALAYSIA -> {
                        // This request is what later brings onStateOptionsLoaded and restoreState
                        // into play.
                        addressViewModel.initSpinnerStateList(selectedItem.value)

                        // Clear input
                        stateInput.clearInputAlt()
                        cityInput.clearInputAlt()
                        zipCodeInput.clearInputAlt()
                        addressInput.clearInputAlt()

                        // Set Form
                        stateInput.setFormType(FormType.SPINNER)
                        cityInput.setFormType(FormType.SPINNER)
                        stateInput.toggleSeparateHint(
                            R.string.state_header,
                            R.string.select_state_hint
                        )
                        cityInput.toggleSeparateHint(
                            R.string.city_header,
                            R.string.select_city_hint
                        )

                        // Hide city unless a saved city is to be restored
                        if (sharedViewModel.tempCddInfo.residentialAddressCity.isNullOrEmpty()) {
                            // The city stays hidden until onStateSelected shows it. If a saved
                            // city still waits in tempCddInfo, the field is kept visible so that
                            // value can be restored into it.
                            cityInput.toggleVisibility(false)
                        }
                    }
                    CountryValidityRule.OTHER -> {
                        // Clear input
                        stateInput.clearInputAlt()
                        cityInput.clearInputAlt()
                        zipCodeInput.clearInputAlt()
                        addressInput.clearInputAlt()

                        // Set Form
                        stateInput.setFormType(FormType.BASIC, true)
                        cityInput.setFormType(FormType.BASIC, true)
                        stateInput.toggleSeparateHint(
                            R.string.state_header,
                            R.string.enter_state_hint
                        )
                        cityInput.toggleSeparateHint(
                            R.string.city_header,
                            R.string.enter_city_hint
                        )
                        cityInput.toggleVisibility(true) // show city

                        // No option lists exist for this branch, so the saved values are written
                        // as plain text right away. A null list is passed to the state and city
                        // restore steps.
                        restoreState(null)
                        restoreCity(null)
                        restoreZipCode()
                        restoreAddress()
                    }
                }
            }
        }
    }

    /**
     * An option with empty text is ignored, so the city field stays as it was and no city list is
     * requested for it.
     */
    private fun onStateSelected(state: ResourceWrapper<Any?>) {
        if (state.isSuccessful) {
            val selectedItem = state.data as DropdownOption?

            if (selectedItem != null && selectedItem.text.isNotEmpty()) {
                stateInput.setText(selectedItem.text)

                // The city is shown and its list requested only after a usable state, so
                // onCityOptionsLoaded always follows a state choice.
                cityInput.toggleVisibility(true) // show city
                addressViewModel.initSpinnerCitiesList(selectedItem.value)
            }
        }
    }

    private fun onCitySelected(state: ResourceWrapper<Any?>) {
        if (state.isSuccessful) {
            val selectedItem = state.data as DropdownOption?
            if (selectedItem != null) {
                cityInput.setText(selectedItem.text)
            }
        }
    }

    /**
     * Each restore step writes a saved value once and then nulls it in tempCddInfo. Later reloads
     * or country changes therefore never overwrite what the user typed.
     */
    private fun restoreZipCode() {
        if (!sharedViewModel.tempCddInfo.residentialAddressZipCode.isNullOrEmpty()) {
            zipCodeInput.setText(sharedViewModel.tempCddInfo.residentialAddressZipCode)
            sharedViewModel.tempCddInfo.residentialAddressZipCode = null
        }
    }

    private fun restoreAddress() {
        if (!sharedViewModel.tempCddInfo.residentialAddress.isNullOrEmpty()) {
            addressInput.setText(sharedViewModel.tempCddInfo.residentialAddress)
            sharedViewModel.tempCddInfo.residentialAddress = null
        }
    }

    /**
     * Branches on the country field's current text. For MALAYSIA it posts the list option whose
     * value equals the saved state, which flows into onStateSelected. For OTHER it sets the text
     * directly. The saved state is cleared in both cases, even when the list is null or has no
     * match.
     */
    private fun restoreState(listItems: List<DropdownOption>?) {
        if (!sharedViewModel.tempCddInfo.residentialAddressState.isNullOrEmpty()) {
            when (CountryValidityRule.countryValidation(countryInput.inputText)) {
                CountryValidityRule.MALAYSIA -> {
                    listItems?.let {
                        val listItem =
                            it.firstOrNull { option -> option.value == sharedViewModel.tempCddInfo.residentialAddressState }
                        if (listItem != null) {
                            addressViewModel.uiSelectedStateState.postValue(
                                ResourceWrapper.success(
                                    listItem
                                )
                            )
                        }
                    }
                }
                CountryValidityRule.OTHER -> {
                    stateInput.setText(sharedViewModel.tempCddInfo.residentialAddressState)
                }
            }
            sharedViewModel.tempCddInfo.residentialAddressState = null
        }
    }

    /**
     * Mirrors restoreState for the city. A match is posted to uiSelectedCityState and lands in
     * onCitySelected; otherwise the saved text is written. The saved city is always cleared once
     * it was non-empty.
     */
    private fun restoreCity(listItem: List<DropdownOption>?) {
        if (!sharedViewModel.tempCddInfo.residentialAddressCity.isNullOrEmpty()) {
            when (CountryValidityRule.countryValidation(countryInput.inputText)) {
                CountryValidityRule.MALAYSIA -> {
                    listItem?.let {
                        val listItem =
                            it.firstOrNull { option -> option.value == sharedViewModel.tempCddInfo.residentialAddressCity }
                        if (listItem != null) {
                            addressViewModel.uiSelectedCityState.postValue(
                                ResourceWrapper.success(
                                    listItem
                                )
                            )
                        }
                    }
                }
                CountryValidityRule.OTHER -> {
                    cityInput.setText(sharedViewModel.tempCddInfo.residentialAddressCity)
                }
            }
            sharedViewModel.tempCddInfo.residentialAddressCity = null
        }
    }

    /**
     * Each of these four helpers shows the error's message in a toast and does nothing else.
     */
    private fun showCountriesListError(error: Throwable?) {
        pucToast.setTextAndShow(error?.message)
    }

    private fun showCountryOptionsError(error: Throwable?) {
        pucToast.setTextAndShow(error?.message)
    }

    private fun showStateOptionsError(error: Throwable?) {
        pucToast.setTextAndShow(error?.message)
    }

    private fun showCityOptionsError(error: Throwable?) {
        pucToast.setTextAndShow(error?.message)
    }

    /**
     * Leaves the label unchanged when the host is not an AdditionalCDDActivity. Otherwise the
     * label is Submit or Next, depending on the activity's isLastPage answer for this fragment.
     */
    private fun updateSubmitLabel() {
        val activity = activity
        if (activity !is AdditionalCDDActivity) {
            return
        }
        if (activity.isLastPage(this)) {
            binding.saveButton.text = getString(R.string.dialog_submit)
        } else {
            binding.saveButton.text = getString(R.string.dialog_next)
        }
    }

    /**
     * Runs once the temporary CDD record is stored. If the activity reports it handled the next
     * page, nothing else happens here. Otherwise the status bean's rule decides: CDD_REJECTED
     * submits the CDD through initAccountCDD, KYC_CDD_REJECTED hands cddInfo to the KYC flow, and
     * any other status takes no action.
     */
    private fun handleVerificationStatus() {
        val activity = activity
        if (activity !is AdditionalCDDActivity) {
            return
        }
        if (activity.onNextPageTriggered()) {
            return
        }
        val rejectionStatus =
            VerificationStatusRule.verificationStatusValidation(sharedViewModel.statusBean)
        if (rejectionStatus == VerificationStatusRule.CDD_REJECTED) {
            addressViewModel.initAccountCDD(sharedViewModel.cddInfo)
        } else if (rejectionStatus == VerificationStatusRule.KYC_CDD_REJECTED) {
            (requireActivity() as AdditionalCDDActivity).launchKycFlow(sharedViewModel.cddInfo)
        }
    }

    /**
     * In the rejection flow the checkbox is hidden unless the mailing address is among the
     * rejected fields. In every other case it is pre-checked when tempCddInfo holds true. A null
     * or false value leaves it unchecked.
     */
    private fun updateMailingAddressCheckbox() {
        if (sharedViewModel.cddFlowType == CDDFlowType.REJECTION
            && !AdditionalCddRejectionChecks.containsRejectionOfMailingAddress(sharedViewModel.statusBean.cddRejectedFields)
        ) {
            binding.sameAddressCheckBox.visibility = View.GONE
        } else if (true == sharedViewModel.tempCddInfo.useResidentialAsMailingAddress) {
            binding.sameAddressCheckBox.isChecked = true
        }
    }

    /**
     * The shared flag is written before the label is refreshed, so updateSubmitLabel asks the
     * activity after the new value is stored.
     */
    private fun handleMailingAddressChecked(buttonView: CompoundButton, isChecked: Boolean) {
        sharedViewModel.isUseResidentialAsMailingAddress = isChecked
        updateSubmitLabel()
    }

    private fun createSpinnerAdapter(list: List<DropdownOption>): GenericSpinnerAdapter {
        // The cast requires the list to be an ArrayList at runtime; any other List implementation
        // throws ClassCastException here.
        val adapter = GenericSpinnerAdapter(requireContext(), R.layout.spinner_item, list as ArrayList<DropdownOption>)
        adapter.setDropDownViewResource(R.layout.spinner_item)

        return adapter
    }

    /**
     * Writes the current text of all five fields into the shared cddInfo, not tempCddInfo. The
     * mailing-address flag is copied from the shared view model, where the checkbox listener keeps
     * it up to date.
     */
    private fun saveResidentialFields() {
        sharedViewModel.cddInfo.apply {
            residentialAddressCountry = countryInput.inputText
            residentialAddressCity = cityInput.inputText
            residentialAddressState = stateInput.inputText
            residentialAddressZipCode = zipCodeInput.inputText
            residentialAddress = addressInput.inputText

            useResidentialAsMailingAddress = sharedViewModel.isUseResidentialAsMailingAddress
        }
    }

    /**
     * Lookup of the scaffold activity is left to ScaffoldResolver for this fragment.
     */
    override fun requireScaffoldActivity(): ScaffoldActivity = ScaffoldResolver.resolveScaffoldActivity(this)
}
