/*
 * Drives the migration edit form: five FormInputView fields are bound in onViewCreated, the email
 * and mobile fields are prefilled from the shared InitLoginResponse, and each validation callback
 * decides again whether the save button is enabled. Submitting builds an AccountMigrationRequest
 * from the field texts plus the response's reference number and hands it to
 * AccountMigrationEditViewModel, whose migrationResult is observed through ResourceObserver.
 * Depending on the MigrationEvent, the fragment flags the mobile number, starts the
 * confirm-account screen or OTP, shows an error screen, or finishes the activity; results from
 * those screens come back in onActivityResult and submit a rebuilt request. The login response
 * must already be set on the activity's view model, because both bindFields and
 * buildMigrationRequest require it to be non-null.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.accountmigration.LoginResponseObserver;
import app.accountmigration.OtpConfirmListener;
import app.accountmigration.ResourceObserver;
import app.binding.AccountMigrationEditBinding;
import app.country.form.FormInputView;
import app.email.EmailValidationBinder;
import app.email.EmailValidationViewModel;

import passwordvalidation.PasswordValidationBinder;

import common.android.arch.resource.ResourceWrapper;
import common.android.inputmethod.InputMethodUtils;

import fieldvalidation.MobileFieldBinder;
import fieldvalidation.MobileFieldViewModel;

import form.verifypassword.VerifyPasswordFieldBinding;
import form.verifypassword.VerifyPasswordValidator;

import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.AccountMigrationCompositeViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.MigrationArgumentLiveData;

import validation.viewmodel.FormFieldValidationViewModel;
import validation.viewmodel.ValidationBinder;

import util.function.LazyViewModel;

import ui.widget.AppToast;

import validation.ValidationResult;
import validation.ValidationViewModelProvider;

import otp.OtpTool;

import com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity;
import com.obbeza.presto.deals.ui.generic.countrycode.UICountry;
import com.obbeza.presto.deals.ui.generic.error.GenericErrorActivity;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPMigration;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPMobile;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.confirm.AccountMigrationConfirmAccountActivity;
import com.obbeza.presto.deals.ui.nordemex.rpc.AccountMigrationRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.InitLoginResponse;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import com.obbeza.presto.deals.utils.ScaffoldActivity;
import com.obbeza.presto.deals.utils.ScaffoldResolver;
import com.obbeza.presto.deals.utils.forms.FormType;
import com.obbeza.presto.deals.utils.forms.validations.mobile.MobileRestrictionMode;
import com.obbeza.presto.deals.utils.forms.validations.password.PasswordViewModel;

import java.util.AbstractCollection;
import java.util.Objects;

import my.lorlelin.app.R;

/**
 * Migration form. It reads the login response from the activity's AccountMigrationCompositeViewModel, submits
 * through AccountMigrationEditViewModel, and branches on the MigrationEvent that comes back.
 */
public class AccountMigrationEditFragment extends AccountMigrationEditFragmentBase implements ScaffoldActivity.ScaffoldHost {
    /**
     * The field objects live as long as the fragment, and bindFields calls rebind on each one with
     * the current binding's view every time the view is created.
     */
    private final FormInputView nameField = new FormInputView(), emailField = new FormInputView(), mobileField = new FormInputView(),
            passwordField = new FormInputView(), verifyPasswordField = new FormInputView();
    /**
     * Together with the next three fields, these are set by
     * AccountMigrationEditFragmentMembersInjector, which is why they are package-private rather
     * than private.
     */
    ValidationViewModelProvider validationVMs;
    ProgressDialogTool progressDialogTool;
    AppToast toast;
    OtpTool otpTool;
    private AccountMigrationEditBinding binding;
    /**
     * Holds getActivityMigrationArgs as a supplier instead of calling it here, where
     * requireActivity would throw because a fragment under construction is not yet attached.
     */
    private final LazyViewModel migrationArgumentLazy = new LazyViewModel(this::getActivityMigrationArgs);
    
    private AccountMigrationRequest buildMigrationRequest() {
        AccountMigrationRequest request = new AccountMigrationRequest();
        InitLoginResponse migrationResponse = getMigrationArgs().getValue();
        // Throws NullPointerException when the activity's view model has no login response, for
        // example when the start intent lacked the extra.
        Objects.requireNonNull(migrationResponse);
        
        request.setMigrationRefNum(migrationResponse.getMigrationRefNum());
        request.setName(nameField.getInputText());
        request.setEmail(emailField.getInputText());
        request.setPassword(passwordField.getInputText());
        request.setConfirmPassword(verifyPasswordField.getInputText());
        
        // An empty mobile text sends null for both the number and the country code; for example,
        // "" gives two nulls, while "91234567" sends that text together with the field's country
        // code.
        if (TextUtils.isEmpty(mobileField.getInputText()))
        {
            request.setMobileNum(null);
            request.setMobileCountryCode(null);
        }
        else
        {
            request.setMobileNum(mobileField.getInputText());
            request.setMobileCountryCode(mobileField.getInputCountryCode(false));
        }
        
        return request;
    }
    
    private void bindFields() {
        InitLoginResponse migrationResponse = getMigrationArgs().getValue();
        Objects.requireNonNull(migrationResponse);
        
        // Name
        nameField.rebind(R.id.inputName, binding.thirdField, this)
                .setFormType(FormType.BASIC)
                .toggleSeparateHint(R.string.hint_name, R.string.hint_name)
                .bindLifecycle(this);
        
        // Each binder passes its result to updateSubmitEnabled, which ignores that single result
        // and recomputes the button state from validationVMs.isValid(this).
        ValidationBinder.rebind(this, validationVMs.retrieve(this, nameField, FormFieldValidationViewModel.class), nameField,
                vr -> updateSubmitEnabled(vr));
        
        // Email
        
        emailField.rebind(R.id.inputEmail, binding.firstField, this)
                .setFormType(FormType.EMAIL)
                .toggleSeparateHint(R.string.hint_email_title, R.string.hint_email_title)
                .setText(migrationResponse.getEmail())
                .bindLifecycle(this);
        
        // The email and mobile fields are prefilled from the login response; whether they can be
        // edited is set separately by applyEditableFields.
        EmailValidationBinder.rebind(this, validationVMs.retrieve(this, emailField, EmailValidationViewModel.class), emailField,
                vr -> updateSubmitEnabled(vr));
        
        // Mobile
        mobileField.rebind(R.id.inputMobile, binding.secondField, this)
                .setFormType(FormType.MOBILE)
                .setCountryCode(migrationResponse.getMobileCountryCode())
                .setHintText(getString(R.string.hint_mobile))
                .setText(migrationResponse.getMobileNum()).bindLifecycle(this);
        MobileFieldBinder.rebind(this, MobileRestrictionMode.DEFAULT, validationVMs.retrieve(this, mobileField,
                MobileFieldViewModel.class), mobileField, vr -> updateSubmitEnabled(vr));
        
        // New password
        
        passwordField.rebind(R.id.inputPassword, binding.fourthField, this)
                .setFormType(FormType.PASSWORD)
                .toggleSeparateHint(R.string.migration_hint_new_password, R.string.migration_hint_enter_new_password)
                .useAlternativePasswordHelper()
                .bindLifecycle(this);
        PasswordValidationBinder.rebind(this,
                validationVMs.retrieve(this, passwordField, PasswordViewModel.class), passwordField, vr -> updateSubmitEnabled(vr));
        
        verifyPasswordField.rebind(R.id.inputVerifyPassword, binding.fifthField, this)
                .toggleSeparateHint(R.string.migration_hint_retype_new_password, R.string.migration_hint_retype_new_password)
                .setFormType(FormType.PASSWORD)
                .bindLifecycle(this);
        // Unlike the other binders, this one also receives passwordField, and its callback value
        // is cast to ValidationResult before it reaches updateSubmitEnabled.
        VerifyPasswordFieldBinding.rebind(this,
                validationVMs.retrieve(this, verifyPasswordField, VerifyPasswordValidator.class),
                passwordField, verifyPasswordField, vr -> updateSubmitEnabled((ValidationResult) vr));
    }
    
    private MigrationArgumentLiveData getActivityMigrationArgs() {
        var owner = requireActivity();
        // Uses the activity as owner, so this returns the same AccountMigrationCompositeViewModel
        // that AccountMigrationActivity filled in initMigrationFragment.
        return new ViewModelProvider(owner).get(AccountMigrationCompositeViewModel.class).getMigrationArgumentLive();
    }

    /**
     * Reached through the static onEditableFieldsChanged hook; for example, a bound account yields
     * an empty set and disables both fields, while an idp name of "Presto" enables email and
     * disables mobile. The name and password fields are never changed here.
     */
    private void applyEditableFields(InitLoginResponse migrationResponse) {
        AbstractCollection editableFields = EditableField.editableFieldsOf(migrationResponse);
        emailField.setInputEnabled(editableFields.contains(EditableField.EMAIL));
        mobileField.setInputEnabled(editableFields.contains(EditableField.MOBILE));
    }
    
    private void bindListeners() {
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.saveButton.setOnClickListener(this::onSubmitClick);
        mobileField.setOnCountryCodeClick(this::onCountryCodeClick);
        
        var lifecycleOwner = getViewLifecycleOwner();
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are attached once more on the next onViewCreated without piling up.
        getMigrationArgs().observe(lifecycleOwner, new LoginResponseObserver(this));
        getMigrationViewModel().migrationResult.observe(lifecycleOwner, new ResourceObserver(this));
    }
    
    private void onBackClick(View v) {
        hideKeyboard();
        requireScaffoldActivity().navBack();
    }
    
    private void onSubmitClick(View v) {
        var migrationRequest = buildMigrationRequest();
        // Does not validate again here; it relies on the enabled state of the save button that
        // updateSubmitEnabled last set.
        getMigrationViewModel().attemptMigration(migrationRequest);
    }
    
    private void onCountryCodeClick(View v) {
        var activity = getActivity();
        // Skipped while the fragment is detached; the chosen country comes back under request code
        // 1026 in onActivityResult.
        if (activity != null) startActivityForResult(SelectCountryCodeActivity.getStartIntent(activity), 1026);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OtpTool sees every result before the switch, whatever the request code.
        otpTool.evaluateOnActivityResult(requestCode, resultCode, data);
        
        switch (requestCode) {
            case 1026: {
                var country = SelectCountryCodeActivity.resolveOnActivityResult(resultCode, data);
                if (country != null) onCountrySelected(country);
                break;
            }
            case 1032: {
                if (resultCode == Activity.RESULT_OK) {
                    // The mall password from the confirm screen is added to a freshly built
                    // request, so the second submission carries the current form values plus that
                    // password.
                    var result = AccountMigrationConfirmAccountActivity.retrieveOnActivityResult(resultCode, data);
                    if (result != null) {
                        var migrationRequest = buildMigrationRequest();
                        migrationRequest.setMallPassword(result.getMallPassword());
                        getMigrationViewModel().attemptMigration(migrationRequest);
                    }
                }
                break;
            }
            case 1031: {
                if (resultCode == Activity.RESULT_OK) {
                    // The mobile input and its helper text are cleared before
                    // buildMigrationRequest runs, so if the input is then empty, the new request
                    // carries a null mobile number and country code.
                    mobileField.clearInput().setHelperText("");
                    var migrationRequest = buildMigrationRequest();
                    getMigrationViewModel().attemptMigration(migrationRequest);
                }
                break;
            }
        }
    }
    
    private void onCountrySelected(UICountry country) {
        var context = getContext();
        // Only a different code resets the field: picking the current code again keeps the typed
        // number, while a new code clears the input and validates the now-empty input against the
        // new country.
        if (context != null && !mobileField.getInputCountryCode(false).equals(country.getUnsignedCode())) {
            mobileField.setCountryCode(country).clearInput();
            var vm = validationVMs.retrieve(this, mobileField, MobileFieldViewModel.class);
            vm.validate(MobileRestrictionMode.DEFAULT, mobileField.getInputText(), country);
        }
    }
    
    private void updateSubmitEnabled(ValidationResult vr) {
        binding.saveButton.setEnabled(validationVMs.isValid(this));
    }
    
    private void hideKeyboard() {
        InputMethodUtils.hideInputMethod(binding.getRoot());
    }
    
    private void handleMigrationResult(ResourceWrapper res) {
        var context = getActivity();
        if (context != null) {
            // The progress dialog is shown while loading and dismissed for any other state, before
            // the outcome is handled.
            if (res.isLoading()) progressDialogTool.show(context);
            else progressDialogTool.dismiss(context);
            
            if (res.isSuccessful()) {
                // A successful result with null data only dismisses the dialog.
                var event = (MigrationEvent) res.getData();
                if (event != null) {
                    switch (event) {
                        case EXISTING_MOBILE_NO: {
                            showExistingMobileError();
                            break;
                        }
                        case REQUIRES_LOGIN: {
                            // The confirm screen returns under request code 1032, where a
                            // RESULT_OK with a non-null result triggers a second submission that
                            // includes the mall password.
                            var intent = AccountMigrationConfirmAccountActivity.getStartIntent(context);
                            startActivityForResult(intent, 1032);
                            break;
                        }
                        case REQUIRES_OTP: {
                            // The OTP goes to the number currently in the mobile field, and the
                            // OTP request carries a complete migration request built at this
                            // moment.
                            var omobile = new OTPMobile(mobileField.getInputCountryCode(false), mobileField.getInputText());
                            var oreq = new OTPMigration(omobile, buildMigrationRequest());
                            otpTool.launchOTP(this, oreq, OTPStrategyType.MIGRATION, new OtpConfirmListener(this));
                            break;
                        }
                        case MIGRATION_SUCCESS: {
                            finishWithSuccess();
                            break;
                        }
                        case MIGRATION_ERROR_LOGIN: {
                            var title = R.string.migration_error_login_title;
                            var detail = R.string.migration_error_login_detail;
                            showErrorScreen(title, detail);
                            // Unlike the generic error, a login error also finishes the host
                            // activity after it starts the error screen, and it sets no result
                            // before doing so.
                            context.finish();
                            break;
                        }
                        case MIGRATION_ERROR_GENERIC: {
                            var title = R.string.migration_error_title;
                            var detail = R.string.migration_error_detail;
                            showErrorScreen(title, detail);
                            break;
                        }
                    }
                }
            }
            // Checked apart from isSuccessful; an error with a null throwable shows no toast.
            if (res.isError()) {
                var throwable = res.getError();
                if (throwable != null) toast.setTextAndShow(throwable.getMessage());
            }
        }
    }
    
    /**
     * The intent data is not read; any call ends the activity the same way a successful migration
     * does.
     */
    private void handleLoginResult(Intent data) {
        finishWithSuccess();
    }
    
    private void finishWithSuccess() {
        var context = getActivity();
        if (context != null) {
            // A caller that started the host for a result receives RESULT_OK, which is the only
            // code that AccountMigrationActivity.evaluateOnActivityResult acts on.
            context.setResult(Activity.RESULT_OK);
            context.finish();
        }
    }
    
    private void showExistingMobileError() {
        // Only marks the field with orange helper text; it does not clear the input or change the
        // save button.
        mobileField.setHelperText(getString(R.string.migration_existing_mobile_detail))
                .setHelperTextColor(ContextCompat.getColor(requireContext(), R.color.heavy_orange));
    }
    
    private void showErrorScreen(int title, int detail) {
        var context = getActivity();
        // The strings are resolved here from resource ids, and the error screen opens on top
        // without this method finishing the activity.
        if (context != null) startActivity(GenericErrorActivity.getStartIntent(context, getString(title), getString(detail)));
    }
    
    private MigrationArgumentLiveData getMigrationArgs() {
        return (MigrationArgumentLiveData) migrationArgumentLazy.get();
    }
    
    private AccountMigrationEditViewModel getMigrationViewModel() {
        var owner = this;
        // Fragment-scoped, unlike AccountMigrationCompositeViewModel, which is shared with the activity.
        return new ViewModelProvider(owner).get(AccountMigrationEditViewModel.class);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AccountMigrationEditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are bound before the listeners and observers are attached, so any callback from
        // those observers finds the fields already set up.
        bindFields();
        bindListeners();
    }
    
    /**
     * The bundle is empty; all input comes from the activity's AccountMigrationCompositeViewModel.
     */
    static public AccountMigrationEditFragment newInstance() {
        var fragment = new AccountMigrationEditFragment();
        var args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * These static hooks let observers and listeners in other packages reach the private handlers.
     */
    public static void onMigrationResult(AccountMigrationEditFragment fragment, ResourceWrapper data) {
        fragment.handleMigrationResult(data);
    }

    public static void onEditableFieldsChanged(AccountMigrationEditFragment fragment, InitLoginResponse migrationArgs) {
        fragment.applyEditableFields(migrationArgs);
    }

    public static void onLoginResult(AccountMigrationEditFragment fragment, Intent data) {
        fragment.handleLoginResult(data);
    }

    @Override
    public ScaffoldActivity requireScaffoldActivity() {
        return ScaffoldResolver.resolveScaffoldActivity(this);
    }
}
