/*
 * Screen that changes the signed-in user's mobile number. It shows the current number read-only
 * and collects the current password plus a new number with a country code. onViewCreated binds the
 * three inputs and their validators, then the view model and its observers. Submit sends a
 * ChangeMobileNumRequest to the view model; its init-success event launches OTP verification built
 * from the same inputs. A confirmed OTP writes the new number into User and preferences, then
 * switches to the settings-updated screen. Country selection goes through
 * SelectCountryCodeActivity under request code 1026.
 */
package com.obbeza.presto.deals.ui.account.settings.changemobilenumber;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.inject.changemobile.OtpConfirmListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.ChangeMobileNumRequest;
import com.obbeza.presto.deals.ui.account.settings.status.SettingsUpdatedFragment;
import com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity;
import com.obbeza.presto.deals.ui.generic.countrycode.UICountry;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPChangeMobile;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPMobileWithRef;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;
import com.obbeza.presto.deals.utils.forms.FormType;
import com.obbeza.presto.deals.utils.forms.validations.mobile.MobileRestrictionMode;

import app.binding.ChangeMobileNumberBinding;

import fieldvalidation.MobileFieldBinder;
import fieldvalidation.MobileFieldViewModel;

import app.country.form.FormInputView;

import validation.viewmodel.FormFieldValidationViewModel;
import validation.viewmodel.ValidationBinder;

import my.lorlelin.app.R;

import otp.OtpTool;

import statusbar.StatusBarHelper;

import ui.widget.AppToast;

import app.user.User;

import validation.ValidationResult;
import validation.ValidationViewModelProvider;

/**
 * The input used to capture user's new mobile phone number.
 * Host activity [ChangeMobileNumberActivity].
 */
public class ChangeMobileNumberFragment extends HiltChangeMobileNumberFragment {

    /**
     * These four fields are written directly by ChangeMobileNumberFragment_MembersInjector, so
     * they must stay non-private.
     */
    ValidationViewModelProvider validationViewModels;

    User user;

    AppToast pucToast;

    OtpTool otpTool;

    /**
     * Assigned in bindViewModel; onSubmitClick dereferences it.
     */
    private ChangeMobileNumberViewModel viewModel;

    private ChangeMobileNumberBinding binding;

    /**
     * The inputs are created with the fragment, and bindFields attaches them to the current views
     * with rebind, so they outlive any single view.
     */
    private final FormInputView currentMobileNumberInput = new FormInputView();

    private final FormInputView currentPasswordInput = new FormInputView();

    private final FormInputView newMobileNumberInput = new FormInputView();


    public ChangeMobileNumberFragment() {
        super();
    }


    /**
     * Values are read at call time; the fourth constructor argument is always an empty string.
     */
    private ChangeMobileNumRequest buildChangeMobileNumRequest() {
        String mobileCountryCode = newMobileNumberInput.getInputCountryCode(false);
        String mobileNum = newMobileNumberInput.getInputText();
        String loginPwd = currentPasswordInput.getInputText();
        return new ChangeMobileNumRequest(mobileCountryCode, mobileNum, loginPwd, "");
    }

    /**
     * The embedded request comes from buildChangeMobileNumRequest, so the OTP arguments and the
     * request read the same inputs; the login token comes from the injected user.
     */
    private OTPChangeMobile buildOtpArgs() {
        OTPMobileWithRef otpMobileWithRef = new OTPMobileWithRef(
                newMobileNumberInput.getInputCountryCode(false),
                newMobileNumberInput.getInputText(),
                "", user.getLoginToken());
        return new OTPChangeMobile(otpMobileWithRef, buildChangeMobileNumRequest());
    }

    /**
     * The payload is ignored; any init-success event starts OTP.
     */
    private void onChangeMobileNumberInitSuccess(JSONObject params) {
        launchOtp();
    }

    /**
     * Returns 0 when parseObject yields null, and getIntValue also gives 0 for a missing key; for
     * example, cached JSON holding mobileNumResetIntervalInMonth 3 returns 3.
     */
    private int getMobileNumResetIntervalInMonth() {
        int result = 0;
        String generalInfoString = SharedInstanceProvider.get().getAsString("acache_general_info");
        JSONObject generalInfoJson = JSON.parseObject(generalInfoString);
        if (generalInfoJson != null) {
            result = generalInfoJson.getIntValue("mobileNumResetIntervalInMonth");
        }
        return result;
    }

    private void bindViewModel() {
        // Observers are bound to the view lifecycle, so they stop with the view and a recreated
        // view does not stack duplicate observers.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Scoped to the fragment, so the view model and its state survive view recreation.
        ChangeMobileNumberViewModel vm = new ViewModelProvider(this).get(ChangeMobileNumberViewModel.class);
        viewModel = vm;
        binding.setVModel(vm);
        binding.setLifecycleOwner(owner);

        // initState is set before the observers below are attached.
        viewModel.initState.setValue(getMobileNumResetIntervalInMonth());

        ChangeMobileNumberViewModel.ChangeMobileNumberEvents events = vm.getEvents();
        // The error, loading and init-success streams map onto showError, onLoadingChanged and
        // onChangeMobileNumberInitSuccess.
        events.getErrorEventStream().observe(owner, value -> showError(value));
        events.getLoadingLive().observe(owner, value -> onLoadingChanged(value));
        events.getChangeMobileNumberInitSuccess().observe(owner, value -> onChangeMobileNumberInitSuccess(value));

        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp);
        binding.toolbar.toolbar.setNavigationOnClickListener(this::onBackClick);

        binding.toolbar.titleText.setText(R.string.change_mobile_number_app_title);

        newMobileNumberInput.setOnCountryCodeClick(this::onCountryCodeClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);


    }

    private void bindFields() {
        // The current number is prefilled from User and disabled, so it only displays the value.
        currentMobileNumberInput.rebind(R.id.currentMobileNumField, binding.currentNumberField, this)
                .setMaxLength(50)
                .setFormType(FormType.MOBILE)
                .setHintText(getString(R.string.change_mobile_number_current_number))
                .setText(user.getMobileNum())
                .setCountryCode(user.getMobileCountryCode())
                .setInputEnabled(false)
                .bindLifecycle(this);

        currentPasswordInput.rebind(R.id.currentPasswordField, binding.otpField, this)
                .setMaxLength(30)
                .toggleSeparateHint(R.string.header_current_password, R.string.hint_current_password_input)
                .setFormType(FormType.PASSWORD)
                .bindLifecycle(this);

        newMobileNumberInput.rebind(R.id.newMobileNumField, binding.newNumberField, this)
                .setMaxLength(30)
                .toggleSeparateHint(R.string.hint_mobile, R.string.hint_mobile_input)
                .setFormType(FormType.MOBILE)
                .bindLifecycle(this);

        // Only the password and the new number get validators; both route to onValidationChanged,
        // which decides whether submit is enabled.
        ValidationBinder.rebind(this,
                validationViewModels.retrieve(this, currentPasswordInput, FormFieldValidationViewModel.class),
                currentPasswordInput,
                result -> onValidationChanged(result));

        MobileFieldBinder.rebind(this,
                MobileRestrictionMode.DEFAULT,
                validationViewModels.retrieve(this, newMobileNumberInput, MobileFieldViewModel.class),
                newMobileNumberInput,
                result -> onValidationChanged(result));


    }

    private void onCountrySelected(UICountry country) {
        // A country equal to the current code changes nothing; a different one sets the code,
        // clears the typed number and revalidates the now-empty input against that country.
        if (!newMobileNumberInput.getInputCountryCode(false).equals(country.getUnsignedCode())) {
            newMobileNumberInput.setCountryCode(country).clearInput();
            validationViewModels.retrieve(this, newMobileNumberInput, MobileFieldViewModel.class)
                    .validate(MobileRestrictionMode.DEFAULT, newMobileNumberInput.getInputText(), country);

        }
    }

    private void launchOtp() {
        // Success comes back through OtpConfirmListener, which calls handleOtpSuccess.
        otpTool.launchOTPForChangeMobileNum(this, buildOtpArgs(), OTPStrategyType.UPDATE_MOBILE, new OtpConfirmListener(this));
    }

    private void showError(PrestoNetworkError value) {
        // Code 2022 opens a dialog whose OK button closes the screen; any other code shows a toast
        // and leaves the form open.
        if (2022 == value.getCode()) {
            showErrorDialog(getString(R.string.change_mobile_number_app_title), value.getMessage());
        } else {
            pucToast.setTextAndShow(value.getMessage());
        }
    }

    private void onCountryCodeClick(View v) {
        // Without a context (fragment detached) no picker is launched.
        if (getContext() != null) {
            Intent intent = SelectCountryCodeActivity.getStartIntent(getContext());
            // 1026 must match the requestCode check in onActivityResult, or the chosen country is
            // ignored.
            startActivityForResult(intent, 1026);
        }
    }

    private void onSubmitClick(View v) {
        // This only starts the init call; OTP follows when the view model emits init success.
        viewModel.changeMobileNumInit(buildChangeMobileNumRequest());

    }

    /**
     * Forwards a confirmed OTP result to the fragment.
     */
    public static void handleOtpSuccess(ChangeMobileNumberFragment fragment, Intent message) {
        fragment.navigateToSuccess(message);
    }

    /**
     * Saves the new number locally and shows the settings-updated screen.
     */
    private void navigateToSuccess(Intent data) {
        // The number is saved before switching screens, so the next screen sees the updated User.
        saveMobileToUser();
        listener.changeScreenNoHistory(SettingsUpdatedFragment.newInstance(SettingsUpdatedFragment.SettingsType.MOBILE_NUMBER));
    }

    private void onLoadingChanged(boolean enabled) {
        if (enabled) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void onBackClick(View v) {
        this.close();
    }

    private void onValidationChanged(ValidationResult result) {
        // The result passed in is ignored; submit follows the validity of all validators
        // registered for this fragment.
        binding.submitButton.setEnabled(validationViewModels.isValid(this));
    }

    private void showErrorDialog(String titleStr, String message) {
        if (getContext() != null) {
            new AlertDialog.Builder(getContext())
                    .setTitle(titleStr)
                    .setMessage(message)
                    .setPositiveButton(R.string.dialog_ok, (dialog, which) -> this.dismissOk(dialog, which))
                    .create()
                    .show();
        }
    }

    private void dismissOk(DialogInterface dialog, int which) {
        this.close();
    }

    private void saveMobileToUser() {
        // When detached, neither User nor preferences change, yet navigateToSuccess still switches
        // screens.
        if (getContext() != null) {
            user.setMobileCountryCode(newMobileNumberInput.getInputCountryCode(false));
            user.setMobileNum(newMobileNumberInput.getInputText());
            // Persists the values just stored on User under the "user" preference group, keeping
            // memory and storage in step.
            PreferenceUtils.put(getContext(), "user", "user_mobile_country_code", user.getMobileCountryCode());
            PreferenceUtils.put(getContext(), "user", "user_mobile", user.getMobileNum());
        }
    }

    private void close() {
        // With no listener, back and dialog OK do nothing.
        if (listener != null) {
            listener.onActivityBackPressed();
        }
    }

    private void showLoading() {
        this.showPWProgressDialog();
    }

    private void hideLoading() {
        this.dismissPWProgressDialog();
    }

    public static ChangeMobileNumberFragment newInstance() {
        return new ChangeMobileNumberFragment();
    }


    @Override
    protected void initStatusBar() {
        // Overrides the base status-bar setup with a white bar.
        StatusBarHelper.setStatusBarColor(this.getActivity(), R.color.white);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // otpTool sees every result before the country branch, whatever the request or result
        // code.
        otpTool.evaluateOnActivityResult(requestCode, resultCode, data);

        // Country data is read only for an OK result on the picker's request code; cancelled picks
        // are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1026) {
            //  Select the country and apply to Form
            UICountry selectedCountry = SelectCountryCodeActivity.resolveOnActivityResult(resultCode, data);
            if (selectedCountry != null) {
                onCountrySelected(selectedCountry);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = ChangeMobileNumberBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are bound before the view model, so the inputs are attached to views when
        // bindViewModel sets the country-code click handler.
        bindFields();
        bindViewModel();
    }

}
