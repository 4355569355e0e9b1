/*
 * Screen where the user enters a mobile number, has it validated, starts a change-mobile request
 * and confirms it by OTP before a success screen ends the flow. onCreate reads the force-setup
 * flag, binds the layout and input field, then connects to ChangeMobileNumberViewModel. Submitting
 * sends a request built from the input, and the init-success event opens OTP through OtpTool with
 * the same number and the login token. onActivityResult gives every result to OtpTool, applies a
 * picked country code and finishes with RESULT_OK after the success screen. With force setup, back
 * does not leave.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.AddMobileBinding;
import app.completeprofile.OtpConfirmListener;
import app.country.form.FormInputView;
import app.user.User;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.ChangeMobileNumRequest;
import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberViewModel;
import com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity;
import com.obbeza.presto.deals.ui.generic.countrycode.UICountry;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPChangeMobile;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPMobileWithRef;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;
import com.obbeza.presto.deals.ui.generic.success.GenericSuccessActivity;
import com.obbeza.presto.deals.ui.generic.success.UISuccess;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import com.obbeza.presto.deals.utils.forms.FormType;
import com.obbeza.presto.deals.utils.forms.validations.mobile.MobileRestrictionMode;

import common.android.inputmethod.InputMethodUtils;

import fieldvalidation.MobileFieldBinder;
import fieldvalidation.MobileFieldViewModel;

import my.lorlelin.app.R;

import otp.OtpTool;

import ui.widget.AppToast;

import validation.ValidationResult;
import validation.ValidationViewModelProvider;

/**
 * Lets the user add a mobile number, confirmed by OTP.
 */
public class AddMobileActivity extends Hilt_AddMobileActivity {
    /**
     * Request codes that tell onActivityResult which started screen returned: 1026 for the country
     * picker and 1044 for the success screen.
     */
    private static final int SELECT_COUNTRY_CODE = 1026;
    private static final int GENERIC_SUCCESS_SCREEN = 1044;

    /**
     * provides the validation view models
     */
    ValidationViewModelProvider validationViewModels;
    /**
     * otp tool
     */
    OtpTool otpTool;
    /**
     * provides the login token
     */
    User userSession;
    /**
     * show/hide loading
     */
    ProgressDialogTool progressDialogTool;
    /**
     * show errors
     */
    AppToast pucToast;
    /**
     * Backend logic
     */
    private ChangeMobileNumberViewModel viewModel;
    /**
     * the binding
     */
    private AddMobileBinding binding;
    /**
     * read inputMobile/countryCode etc..
     */
    private final FormInputView mobileInputField = new FormInputView();
    /**
     * handle back and force setup
     */
    private boolean forceSetup = false;
    /**
     * validates the mobile input and holds the result
     */
    private MobileFieldViewModel mobileValidationResultHolder;

    /**
     * Static route into the private openSuccessScreen for callers outside this class that hold the
     * activity.
     */
    public static void navigateToSuccess(AddMobileActivity activity, Intent intent) {
        activity.openSuccessScreen(intent);
    }

    /**
     * Takes the country code through getInputCountryCode(false) and the typed number; the last two
     * request fields are left as empty strings.
     */
    private ChangeMobileNumRequest buildChangeMobileRequest() {
        final String countryCode = mobileInputField.getInputCountryCode(false);
        final String mobile = mobileInputField.getInputText();
        return new ChangeMobileNumRequest(countryCode, mobile, "", "");
    }

    /**
     * Pairs the OTP target (the same country code and number plus the session's login token) with
     * the change request, so the OTP step carries the request it confirms.
     */
    private OTPChangeMobile buildOtpChangeMobile() {
        final String countryCode = mobileInputField.getInputCountryCode(false);
        final String mobile = mobileInputField.getInputText();
        final OTPMobileWithRef otpMobileWithRef = new OTPMobileWithRef(countryCode, mobile, "", userSession.getLoginToken());
        return new OTPChangeMobile(otpMobileWithRef, buildChangeMobileRequest());
    }

    /**
     * The response body is not read; its arrival alone starts the OTP step.
     */
    private void onChangeMobileInitSuccess(JSONObject o) {
        launchOtpForChangeMobile();
    }

    private void hideProgress() {
        progressDialogTool.dismiss(this);
    }

    /**
     * opens the country code picker when the country code view is clicked
     */
    private void setupSubmitListener() {
        binding.header.separator.setOnClickListener(this::openCountryCodePicker);
    }

    /**
     * connect this activity to  ViewModel into Backend logic
     */
    private void observeViewModel() {
        // Scoped to this activity, so the same view model and its event streams are returned again
        // after a configuration change.
        viewModel = new ViewModelProvider(this).get(ChangeMobileNumberViewModel.class);
        final ChangeMobileNumberViewModel.ChangeMobileNumberEvents events = viewModel.getEvents();
        // Each stream is observed with this activity as lifecycle owner, so callbacks stop once it
        // is destroyed.
        events.getErrorEventStream().observe(this, networkError -> {
            showNetworkError(networkError);
        });

        events.getLoadingLive().observe(this, loading -> {
            onLoadingChanged(loading);
        });

        events.getChangeMobileNumberInitSuccess().observe(this, loading -> {
            onChangeMobileInitSuccess(loading);
        });

        // The validator is retrieved for mobileInputField, and the binder feeds its results to
        // onValidationChanged, which drives the submit button.
        mobileValidationResultHolder = this.validationViewModels.retrieve(this, mobileInputField, MobileFieldViewModel.class);
        MobileFieldBinder.rebind(this, MobileRestrictionMode.DEFAULT, mobileValidationResultHolder, mobileInputField,
                validationResult -> onValidationChanged(validationResult));
    }

    /**
     * binds the {@link #mobileInputField} {@link FormInputView} to this screen
     * ready to read input from user and for further validate.
     * Additionally sets up the toolbar navigation depending on {@link #forceSetup} and the submit button.
     */
    private void setupMobileInputField() {
        // Caps the number at 10 characters and ties the field to this activity's lifecycle.
        mobileInputField
                .rebind(R.id.loginFieldMobileMobile, binding.header, this)
                .setMaxLength(10)
                .setHintText(getString(R.string.hint_mobile))
                .setFormType(FormType.MOBILE)
                .bindLifecycle(this);

        // With force setup the toolbar shows no back icon; otherwise its navigation click goes
        // through onBackPressed.
        if (forceSetup) {
            binding.toolbar.setNavigationIcon(null);
        } else {
            binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        }
        binding.submitButton.setOnClickListener(this::submitMobileNumber);
    }

    private void launchOtpForChangeMobile() {
        // The confirm listener is built around this activity; OTP results also come back through
        // onActivityResult, which forwards them to otpTool.
        otpTool.launchOTPForChangeMobileNum(this, buildOtpChangeMobile(), OTPStrategyType.UPDATE_MOBILE, new OtpConfirmListener(this));
    }

    private void showNetworkError(PrestoNetworkError networkError) {
        pucToast.setTextAndShow(networkError.getMessage());
    }

    private void openCountryCodePicker(View view) {
        final Intent countriesActivity = SelectCountryCodeActivity.getStartIntent(this);
        startActivityForResult(countriesActivity, SELECT_COUNTRY_CODE);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void submitMobileNumber(View view) {
        // Closes the soft keyboard, then asks the view model to start the change with the current
        // input. Progress and errors come back through the observed events.
        InputMethodUtils.hideInputMethod(binding.getRoot());
        viewModel.changeMobileNumInit(buildChangeMobileRequest());
    }

    private void openSuccessScreen(Intent forwardIntent) {
        String title = getString(R.string.setup_mobile_success_title);
        String desc = getString(R.string.setup_mobile_success_desc);
        // The result from the success screen, whatever its code, is handled in onActivityResult
        // under GENERIC_SUCCESS_SCREEN.
        startActivityForResult(GenericSuccessActivity.getStartIntent(this, new UISuccess(title, desc)),
                GENERIC_SUCCESS_SCREEN);
    }

    private void onLoadingChanged(boolean value) {
        if (value) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    private void onValidationChanged(ValidationResult validationResult) {
        // Reads the holder's latest live result rather than the argument. A null value counts as
        // invalid, so the button stays disabled until a valid result exists.
        boolean result = this.mobileValidationResultHolder.validationResultLive.getValue() != null ? this.mobileValidationResultHolder.validationResultLive.getValue().isValid() : false;
        binding.submitButton.setEnabled(result);
    }

    private void onCountrySelected(UICountry uiCountry) {
        final String countryCode = mobileInputField.getInputCountryCode(false);
        // Picking the code already in use returns early, so a typed number is only cleared when
        // the country really changes.
        if (countryCode.equals(uiCountry.getUnsignedCode())) {
            //user selected same country code
            //no action required
            return;
        }
        mobileInputField.setCountryCode(uiCountry);
        // The number is cleared and then validated against the new country, so the validation
        // state matches the cleared input.
        mobileInputField.clearInput();
        mobileValidationResultHolder.validate(MobileRestrictionMode.DEFAULT, mobileInputField.getInputText(), uiCountry);
    }

    private void showProgress() {
        progressDialogTool.show(this);
    }

    /**
     * get {@link Intent} to launch {@link AddMobileActivity}
     *
     * @param forceSetup force user setup new mobile number and remove the navigate back button.
     */
    public static Intent getStartIntent(Context context, boolean forceSetup) {
        // Stored under the isForceSetup key that onCreate reads back, defaulting to false.
        return new Intent(context, AddMobileActivity.class).putExtra("isForceSetup", forceSetup);
    }


    private void setResultAndFinish(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OtpTool sees every result first, whatever the request code, before this activity checks
        // its own two codes.
        otpTool.evaluateOnActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_COUNTRY_CODE) {
            // When no country comes back, the current code is kept.
            UICountry uiCountry = SelectCountryCodeActivity.resolveOnActivityResult(resultCode, data);
            if (uiCountry != null) {
                onCountrySelected(uiCountry);
            }
        }
        if (requestCode == GENERIC_SUCCESS_SCREEN) {
            // Any return from the success screen ends this flow as RESULT_OK for the caller.
            setResultAndFinish(RESULT_OK);
        }
    }

    @Override
    public void onBackPressed() {
        // In force setup, back does nothing and the activity stays open; otherwise it closes with
        // RESULT_CANCELED.
        if (forceSetup) {
            return;
        }
        setResultAndFinish(RESULT_CANCELED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the views are set up, because setupMobileInputField uses it to decide the
        // toolbar navigation.
        forceSetup = getIntent().getBooleanExtra("isForceSetup", false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_mobile);
        //views
        setupMobileInputField();
        setupSubmitListener();
        //viewModels
        observeViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
