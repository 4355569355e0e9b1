/*
 * Shows the mailing-address page of the additional CDD flow and sends the entered address to the
 * view model. Country, state and city load in a chain: the country list fills a spinner, a chosen
 * country switches state and city between spinners and typed input, and a chosen state loads the
 * city list. Saved values from the shared view model's tempCddInfo are shown as each list arrives,
 * and each one is cleared after its first use. Pressing the button copies the five fields into the
 * shared cddInfo and sends it to addressViewModel, and the result decides which step follows.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.mailingaddress

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCDDActivity
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCddViewModel
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.AddressViewModel
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.DropdownOption
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.rpc.CDDInfo
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.validation.CountryValidityRule
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity
import com.obbeza.presto.deals.ui.kyc.status.validation.VerificationStatusRule
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.ScaffoldActivity
import com.obbeza.presto.deals.utils.ScaffoldResolver
import com.obbeza.presto.deals.utils.forms.FormType
import common.android.arch.resource.ResourceWrapper
import app.binding.MailingAddressBinding
import app.country.form.FormInputView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import validation.ValidationResult
import validation.ValidationViewModelProvider
import validation.viewmodel.FormFieldValidationViewModel
import validation.viewmodel.ValidationBinder
import ui.widget.AppToast
import spinner.GenericSpinnerAdapter
import my.lorlelin.app.R

/**
 * Hosts five FormInputView fields, each with its own validation view model, and reacts to LiveData
 * streams from addressViewModel. It must be attached to an AdditionalCDDActivity for the page
 * label, the next-page check and the KYC launch to take effect.
 */
@AndroidEntryPoint
class MailingAddressFragment: Hilt_MailingAddressFragment(), ScaffoldActivity.ScaffoldHost {

    /**
     * Scoped to this fragment, so the lookup lists and selection states are recreated with it.
     */
    private val addressViewModel: AddressViewModel by viewModels()
    /**
     * Registry of validation view models keyed by this fragment; isValid(this) checks every
     * validator retrieved for it in setupFields.
     */
    @Inject
    lateinit var validationViewModels: ValidationViewModelProvider

    /**
     * Scoped to the activity, so cddInfo and tempCddInfo are shared with the other pages of the
     * flow.
     */
    private val sharedVM: AdditionalCddViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    @Inject
    lateinit var progressDialogTool: ProgressDialogTool

    /**
     * Created once per fragment instance and attached to the current view in setupFields, so they
     * outlive a destroyed view and are rebound when a new one is created.
     */
    private val countryField = FormInputView()
    private val stateField = FormInputView()
    private val cityField = FormInputView()
    private val zipCodeField = FormInputView()
    private val addressField = FormInputView()

    /**
     * Assigned only in setupFields; reading one before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var countryValidationViewModel: FormFieldValidationViewModel
    private lateinit var stateValidationViewModel: FormFieldValidationViewModel
    private lateinit var cityValidationViewModel: FormFieldValidationViewModel
    private lateinit var zipCodeValidationViewModel: FormFieldValidationViewModel
    private lateinit var addressValidationViewModel: FormFieldValidationViewModel

    @Inject
    lateinit var pucToast: AppToast

    /**
     * Set in onCreateView and used by setupFields, the button listener and updateNextButtonState.
     */
    private lateinit var binding: MailingAddressBinding

    companion object {
        /**
         * Takes no arguments; all prefilled data comes from the shared view model.
         */
        @JvmStatic
        fun newInstance() = MailingAddressFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_mailing_address,
            container,
            false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields must be bound before the observers start, because the observers and preselect
        // helpers write into them.
        setupFields()
        observeViewModels()
    }

    /**
     * Delegates the lookup to ScaffoldResolver with this fragment.
     */
    override fun requireScaffoldActivity() = ScaffoldResolver.resolveScaffoldActivity(this)

    private fun setupFields() {
        val viewBinding: MailingAddressBinding = binding

        // Country is the only field set up as a spinner from the start; state and city begin as
        // typed input and are switched once a country is chosen.
        countryField.rebind(R.id.inputCountry, viewBinding.line3, this)
            .toggleSeparateHint(R.string.country_header, R.string.select_country_hint)
            .setFormType(FormType.SPINNER)
            .setMaxLength(200)
            .bindLifecycle(this)
        // Each field gets its own validator; the provider records it against this fragment for the
        // later isValid check.
        countryValidationViewModel = validationViewModels.retrieve(this, countryField, FormFieldValidationViewModel::class.java)
        // Each validation change recomputes the button from all of this fragment's validators, not
        // only from the result passed in.
        ValidationBinder.rebind(viewLifecycleOwner, countryValidationViewModel, countryField) { updateNextButtonState(it) }

        stateField.rebind(R.id.inputState, viewBinding.line4, this)
            .toggleSeparateHint(R.string.state_header, R.string.select_state_hint)
            .setFormType(FormType.BASIC, true)
            .setMaxLength(200)
            .bindLifecycle(this)
        stateValidationViewModel = validationViewModels.retrieve(this, stateField, FormFieldValidationViewModel::class.java)
        ValidationBinder.rebind(viewLifecycleOwner, stateValidationViewModel, stateField) { updateNextButtonState(it) }

        cityField.rebind(R.id.inputCity, viewBinding.line2, this)
            .toggleSeparateHint(R.string.city_header, R.string.select_city_hint)
            .setFormType(FormType.BASIC, true)
            .setMaxLength(200)
            .bindLifecycle(this)
        cityValidationViewModel = validationViewModels.retrieve(this, cityField, FormFieldValidationViewModel::class.java)
        ValidationBinder.rebind(viewLifecycleOwner, cityValidationViewModel, cityField) { updateNextButtonState(it) }

        // Zip code allows 20 characters; the other four fields allow 200.
        zipCodeField.rebind(R.id.inputZipCode, viewBinding.line5, this)
            .toggleSeparateHint(R.string.zip_code_header, R.string.zip_code_hint)
            .setFormType(FormType.BASIC, true)
            .setMaxLength(20)
            .bindLifecycle(this)
        zipCodeValidationViewModel = validationViewModels.retrieve(this, zipCodeField, FormFieldValidationViewModel::class.java)
        ValidationBinder.rebind(viewLifecycleOwner, zipCodeValidationViewModel, zipCodeField) { updateNextButtonState(it) }

        addressField.rebind(R.id.inputAddress, viewBinding.line1, this)
            .toggleSeparateHint(R.string.address_header, R.string.mailing_address_hint)
            .setFormType(FormType.BASIC, true)
            .setMaxLength(200)
            .bindLifecycle(this)
        addressValidationViewModel = validationViewModels.retrieve(this, addressField, FormFieldValidationViewModel::class.java)
        ValidationBinder.rebind(viewLifecycleOwner, addressValidationViewModel, addressField) { updateNextButtonState(it) }
    }

    private fun observeViewModels() {
        // Chain order: countries data, country list, country selected, state list, state selected,
        // city list, city selected. Each step's observer starts the next request.
        addressViewModel.uiCCDCountriesDataState.observe(viewLifecycleOwner) { observeCountriesList(it) }
        addressViewModel.uiCountriesListState.observe(viewLifecycleOwner) { observeCountrySpinnerState(it) }
        addressViewModel.uiStatesListState.observe(viewLifecycleOwner) { observeStateSpinnerState(it) }
        addressViewModel.uiCitiesListState.observe(viewLifecycleOwner) { observeCitySpinnerState(it) }
        addressViewModel.uiSelectedCountryState.observe(viewLifecycleOwner) { observeCountrySelected(it) }
        addressViewModel.uiSelectedStateState.observe(viewLifecycleOwner) { observeStateSelected(it) }
        addressViewModel.uiSelectedCityState.observe(viewLifecycleOwner) { observeCitySelected(it) }
        addressViewModel.uiAccountCDDState.observe(viewLifecycleOwner) { observeSubmitState(it) }
        addressViewModel.uiAccountCDDTempState.observe(viewLifecycleOwner) { observeKycState(it) }

        // Starts after every observer is attached, so the loading and result states of this
        // request reach observeCountriesList.
        addressViewModel.initCCDCountriesList()

        binding.button.setOnClickListener {
            submitAddress()
        }
        // Set once when the view is created.
        updateNextButtonLabel()
    }

    private fun observeCountriesList(stateWrapper: ResourceWrapper<List<com.obbeza.presto.deals.bean.CCDLookUpResponse.CCDCountryData>>) {
        // Any state other than loading dismisses the dialog. The same progressDialogTool is also
        // driven by the submit and temp-save streams.
        if (stateWrapper.isLoading) {
            progressDialogTool.show(activity)
        } else {
            progressDialogTool.dismiss(activity)
        }

        if (stateWrapper.isError) {
            handleCountriesListError(stateWrapper.error)
        } else if (stateWrapper.isSuccessful) {
            // A success with null data changes nothing, and the country spinner stays unset.
            stateWrapper.data?.let {
                addressViewModel.initSpinnerCountryList(it)
            }
        }
    }

    private fun observeCountrySpinnerState(stateWrapper: ResourceWrapper<List<DropdownOption>>) {
        if (stateWrapper.isError) {
            handleCountrySpinnerError(stateWrapper.error)
        } else if (stateWrapper.isSuccessful) {
            val optionList = stateWrapper.data
            optionList?.let {
                // A fresh adapter and listener replace the old ones each time a new country list
                // arrives.
                val spinnerAdapter: GenericSpinnerAdapter = createSpinnerAdapter(it)

                val updateAdapterListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        parent?.let {
                            // The cast assumes the adapter holds only DropdownOption.
                            // Anything else throws ClassCastException.
                            val selectedOption = it.selectedItem as DropdownOption

                            // postValue delivers on the main thread later, so
                            // observeCountrySelected runs after this callback returns.
                            addressViewModel.uiSelectedCountryState.postValue(ResourceWrapper.success(selectedOption))
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing
                    }
                }

                countryField.setSpinnerAdapter(spinnerAdapter)
                    .setSpinnerItemSelectedListener(updateAdapterListener)

                // Runs after the adapter is set, so the posted selection is handled once the
                // spinner already holds the list.
                preselectCountry(it)
            }
        }
    }

    private fun observeStateSpinnerState(stateWrapper: ResourceWrapper<List<DropdownOption>>) {
        if (stateWrapper.isError) {
            handleStateSpinnerError(stateWrapper.error)
        } else if (stateWrapper.isSuccessful) {
            val optionList = stateWrapper.data
            optionList?.let {
                val spinnerAdapter: GenericSpinnerAdapter = createSpinnerAdapter(it)

                val updateAdapterListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        parent?.let {
                            val selectedOption = it.selectedItem as DropdownOption

                            addressViewModel.uiSelectedStateState.postValue(ResourceWrapper.success(selectedOption))
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing
                    }
                }

                stateField.setSpinnerAdapter(spinnerAdapter)
                    .setSpinnerItemSelectedListener(updateAdapterListener)

                // The state list is passed so a saved state can be matched by value against the
                // new options.
                preselectState(it)
            }
        }
    }

    private fun observeCitySpinnerState(stateWrapper: ResourceWrapper<List<DropdownOption>>) {
        if (stateWrapper.isError) {
            handleCitySpinnerError(stateWrapper.error)
        } else if (stateWrapper.isSuccessful) {
            val optionList = stateWrapper.data
            optionList?.let {
                val spinnerAdapter: GenericSpinnerAdapter = createSpinnerAdapter(it)

                val updateAdapterListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        parent?.let {
                            val selectedOption = it.selectedItem as DropdownOption

                            addressViewModel.uiSelectedCityState.postValue(ResourceWrapper.success(selectedOption))
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing
                    }
                }

                cityField.setSpinnerAdapter(spinnerAdapter)
                    .setSpinnerItemSelectedListener(updateAdapterListener)

                // The city list is the last link in the Malaysia chain, so zip code and address
                // are filled here, after state and city.
                preselectCity(it)
                preselectZipCode()
                preselectAddress()
            }
        }
    }

    private fun observeCountrySelected(stateWrapper: ResourceWrapper<DropdownOption>) {
        if (stateWrapper.isSuccessful) {
            stateWrapper.data?.let { countrySelected ->
                // update country field
                countryField.setText(countrySelected.text)

                // The country text is set just above before this branch runs, because
                // preselectState and preselectCity read countryField to pick their own branch.
                when (CountryValidityRule.countryValidation(countrySelected.value)) {
                    CountryValidityRule.MALAYSIA -> {
                        // Loads the states for this country's value; the result arrives through
                        // uiStatesListState.
                        addressViewModel.initSpinnerStateList(countrySelected.value)

                        // clear error state if present
                        stateField.clearInputAlt()
                        cityField.clearInputAlt()
                        zipCodeField.clearInputAlt()
                        addressField.clearInputAlt()

                        // State and city are picked from spinners
                        stateField.setFormType(FormType.SPINNER)
                        cityField.setFormType(FormType.SPINNER)

                        stateField.toggleSeparateHint(R.string.state_header, R.string.select_state_hint)
                        cityField.toggleSeparateHint(R.string.city_header, R.string.select_city_hint)

                        // Hide city field if no city was saved
                        val cityValue = sharedVM.tempCddInfo.mailingAddressCity

                        // The city field stays hidden until a state is selected, unless a
                        // mailing city is already saved.
                        if (cityValue.isNullOrEmpty()) {
                            // Hidden only when no city is saved; observeStateSelected shows it
                            // again when a state with text is chosen.
                            cityField.toggleVisibility(false)
                        }
                    }

                    CountryValidityRule.OTHER -> {
                        // clear error state if present
                        stateField.clearInputAlt()
                        cityField.clearInputAlt()
                        zipCodeField.clearInputAlt()
                        addressField.clearInputAlt()

                        // State and city are typed in
                        stateField.setFormType(FormType.BASIC, true)
                        cityField.setFormType(FormType.BASIC, true)

                        stateField.toggleSeparateHint(R.string.state_header, R.string.enter_state_hint)
                        cityField.toggleSeparateHint(R.string.city_header, R.string.enter_city_hint)

                        // Show city field for user to type in value
                        cityField.toggleVisibility(true)

                        // Preselect saved values
                        preselectState(null)
                        // Null lists are enough here, because with a non-Malaysia country the
                        // preselect helpers write the saved text into the field without a list.
                        preselectCity(null)
                        preselectZipCode()
                        preselectAddress()
                    }
                }
            }
        }
    }

    private fun observeStateSelected(stateWrapper: ResourceWrapper<DropdownOption>) {
        if (stateWrapper.isSuccessful) {
            // An option with empty text is ignored, so it neither fills the state field nor loads
            // cities.
            stateWrapper.data?.let { stateSelected ->
                if (stateSelected.text.isNotEmpty()) {
                    // update state field
                    stateField.setText(stateSelected.text)

                    // show city field
                    cityField.toggleVisibility(true)

                    // update city spinner values for corresponding state
                    addressViewModel.initSpinnerCitiesList(stateSelected.value)
                }
            }
        }
    }

    private fun observeCitySelected(stateWrapper: ResourceWrapper<DropdownOption>) {
        if (stateWrapper.isSuccessful) {
            stateWrapper.data?.let { citySelected ->
                // update city field
                cityField.setText(citySelected.text)
            }
        }
    }

    /**
     * Reached only through initAccountCDD in the CDD_REJECTED branch of handleVerificationStatus.
     */
    private fun observeSubmitState(stateWrapper: ResourceWrapper<VerificationStatusBean>) {
        if (stateWrapper.isLoading) {
            progressDialogTool.show(activity)
        } else {
            progressDialogTool.dismiss(activity)
        }

        if (stateWrapper.isError) {
            pucToast.setTextAndShow(stateWrapper.error?.message)
        } else if (stateWrapper.isSuccessful) {
            stateWrapper.data?.let {

                // The status screen reads the bean under the key "statusBean".
                val bundle = Bundle().apply {
                    putParcelable(
                        "statusBean",
                        it
                    )
                }

                // Open the verification status screen
                startActivity(VerifyAccountActivity.getStartIntent(requireContext(),bundle))

                // The flag is stored and the result set before finish, so the caller gets
                // RESULT_OK once this activity closes.
                AppUtils.setCDDSubmitted(addressViewModel.user, true)
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }

    /**
     * Result of saving cddInfo through initAccountCDDTemp; a success with non-null data goes on to
     * handleVerificationStatus.
     */
    private fun observeKycState(stateWrapper: ResourceWrapper<CDDInfo>) {
        if (stateWrapper.isLoading) {
            progressDialogTool.show(activity)
        } else {
            progressDialogTool.dismiss(activity)
        }

        if (stateWrapper.isError) {
            pucToast.setTextAndShow(stateWrapper.error?.message)
        } else if (stateWrapper.isSuccessful) {
            stateWrapper.data?.let {
                //if successful
                handleVerificationStatus()
            }
        }
    }

    /**
     * The four error handlers all show the exception message in a toast; a null error shows a null
     * message.
     */
    private fun handleCountriesListError(exception: Throwable?) {
        pucToast.setTextAndShow(exception?.message)
    }

    private fun handleCountrySpinnerError(exception: Throwable?) {
        pucToast.setTextAndShow(exception?.message)
    }

    private fun handleStateSpinnerError(exception: Throwable?) {
        pucToast.setTextAndShow(exception?.message)
    }

    private fun handleCitySpinnerError(exception: Throwable?) {
        pucToast.setTextAndShow(exception?.message)
    }

    /**
     * Picks the saved country if there is one, else the option whose value is "Malaysia"; with no
     * match nothing is posted and the spinner keeps its own selection.
     */
    private fun preselectCountry(optionList: List<DropdownOption>) {
        val value = sharedVM.tempCddInfo.mailingAddressCountry

        // If tempCddInfo has mailingAddressCountry, preselect mailingAddressCountry
        val selectedCountry = if (value.isNullOrEmpty().not()) {
            // Matching is by value, not by display text; for example, a saved country whose value
            // is in no option gives null.
            optionList.firstOrNull { it.value == sharedVM.tempCddInfo.mailingAddressCountry }
        } else {
            // Preselect Malaysia as the default country
            optionList.firstOrNull { it.value == "Malaysia" }
        }

        // If selectedCountry != null, update UI
        selectedCountry?.let {
            addressViewModel.uiSelectedCountryState.postValue(ResourceWrapper.success(it))
        }
    }

    /**
     * Does nothing when no state is saved. With a Malaysia country it needs the state list; with
     * any other country it writes the saved text directly.
     */
    private fun preselectState(defaultState: List<DropdownOption>?) {
        val value = sharedVM.tempCddInfo.mailingAddressState

        // If tempCddInfo has mailingAddressState, preselect mailingAddressState
        if (value.isNullOrEmpty().not()) {
            // Reads the text that observeCountrySelected set, so it follows the country currently
            // shown.
            when (CountryValidityRule.countryValidation(countryField.getInputText())) {
                CountryValidityRule.MALAYSIA -> {
                    val selectedState = defaultState?.firstOrNull {
                        it.value == sharedVM.tempCddInfo.mailingAddressState
                    }

                    selectedState?.let {
                        // Found only when the saved value equals an option's value; with no match
                        // nothing is posted, but the saved value is still cleared below.
                        addressViewModel.uiSelectedStateState.postValue(ResourceWrapper.success(it))
                    }
                }

                CountryValidityRule.OTHER -> {
                    stateField.setText(sharedVM.tempCddInfo.mailingAddressState)
                }
            }

            // Clearing makes the saved state apply once, so a later state list, e.g. after the
            // user changes country, is not forced back to it.
            sharedVM.tempCddInfo.mailingAddressState = null

        }
    }

    /**
     * Works like preselectState for the saved city: it matches against the city list for Malaysia
     * and writes the text for other countries.
     */
    private fun preselectCity(optionList: List<DropdownOption>?) {
        val value = sharedVM.tempCddInfo.mailingAddressCity

        // If tempCddInfo has mailingAddressCity, preselect mailingAddressCity
        if (value.isNullOrEmpty().not()) {
            when (CountryValidityRule.countryValidation(countryField.getInputText())) {
                CountryValidityRule.MALAYSIA -> {
                    val selectedCity = optionList?.firstOrNull {
                        it.value == sharedVM.tempCddInfo.mailingAddressCity
                    }

                    selectedCity?.let {
                        addressViewModel.uiSelectedCityState.postValue(ResourceWrapper.success(it))
                    }
                }

                CountryValidityRule.OTHER -> {
                    cityField.setText(sharedVM.tempCddInfo.mailingAddressCity)
                }
            }

            // Cleared after the first attempt, matched or not, for the same reason as the saved
            // state.
            sharedVM.tempCddInfo.mailingAddressCity = null
        }
    }

    /**
     * The saved zip code fills the field once and is then cleared; an empty or null value leaves
     * the field as it is.
     */
    private fun preselectZipCode(){
        val value = sharedVM.tempCddInfo.mailingAddressZipCode

        if (value.isNullOrEmpty().not()) {
            zipCodeField.setText(sharedVM.tempCddInfo.mailingAddressZipCode)

            sharedVM.tempCddInfo.mailingAddressZipCode = null
        }
    }

    /**
     * The saved street address fills the field once and is then cleared, like the zip code.
     */
    private fun preselectAddress(){
        val value = sharedVM.tempCddInfo.mailingAddress

        if (value.isNullOrEmpty().not()) {
            addressField.setText(sharedVM.tempCddInfo.mailingAddress)

            sharedVM.tempCddInfo.mailingAddress = null
        }
    }

    /**
     * Validation
     */
    private fun updateNextButtonState(result: ValidationResult) {
        // The Next or Submit button is enabled only while every field registered for this fragment
        // validates.
        binding.button.isEnabled = validationViewModels.isValid(this)
    }

    private fun updateNextButtonLabel() {
        (activity as? AdditionalCDDActivity)?.let {
            // The activity decides whether this is the last page, which chooses the Submit label
            // over Next; any other host leaves the label unchanged.
            val isLastPage = it.isLastPage(this)
            binding.button.text = getString(if (isLastPage) R.string.dialog_submit else R.string.dialog_next)
        }
    }

    /**
     * Submit Address
     */

    //Save form data to the CddInfo object of the shared ViewModel
    private fun saveFormToCddInfo() {
        // Writes to cddInfo, not tempCddInfo, so the prefill values already cleared by the
        // preselect helpers do not affect what is sent.
        sharedVM.cddInfo.mailingAddressCountry = countryField.getInputText()
        sharedVM.cddInfo.mailingAddressCity = cityField.getInputText()
        sharedVM.cddInfo.mailingAddressState = stateField.getInputText()
        sharedVM.cddInfo.mailingAddressZipCode = zipCodeField.getInputText()
        sharedVM.cddInfo.mailingAddress = addressField.getInputText()
    }

    private fun submitAddress() {
        // The form must be saved first, because initAccountCDDTemp receives the same cddInfo
        // object.
        saveFormToCddInfo()
        addressViewModel.initAccountCDDTemp(sharedVM.cddInfo)
    }

    private fun handleVerificationStatus() {
        (activity as? AdditionalCDDActivity)?.let {
            // When the activity reports that it handled the next page, the status checks below are
            // skipped.
            if (it.onNextPageTriggered()) return

            // Only the two rejected states act here: CDD_REJECTED sends cddInfo as a full
            // submission, and KYC_CDD_REJECTED hands it to the activity's KYC flow.
            when (VerificationStatusRule.verificationStatusValidation(sharedVM.statusBean)) {
                VerificationStatusRule.CDD_REJECTED -> {
                    addressViewModel.initAccountCDD(sharedVM.cddInfo)
                }

                VerificationStatusRule.KYC_CDD_REJECTED -> {
                    (requireActivity() as AdditionalCDDActivity).launchKycFlow(sharedVM.cddInfo)
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * The list must be an ArrayList at runtime; any other List makes the cast below throw
     * ClassCastException.
     */
    private fun createSpinnerAdapter(optionList: List<DropdownOption>): GenericSpinnerAdapter {
        // Create the adapter with the spinner item layout
        var list = optionList as ArrayList<DropdownOption>
        // The same spinner_item layout is used for the closed spinner and for its drop-down rows.
        val spinnerAdapter = GenericSpinnerAdapter(requireContext(),
            R.layout.spinner_item, list)
        // Specify layout to be used when list of choices appears
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item)
        return spinnerAdapter
    }
}
