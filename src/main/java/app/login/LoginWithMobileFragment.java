/*
 * Mobile-number login screen: it binds a mobile and a password input, enables the login button
 * only while both validate, and on click sends an init-login request through LoginViewModel. The
 * init-login result branches to account migration, OTP verification or a direct finalize call; an
 * OTP result delivered to handleOtpResult is finalized the same way, and handleLoginState ends the
 * login flow on success. Setup runs in order: arguments are read in onCreate, then onViewCreated
 * binds inputs, prefills them and attaches view models, observers and click handlers. Activity
 * results are matched by request codes 1026 (country picker) and 1030 (migration).
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.FragmentHelper;
import com.obbeza.presto.deals.baseview.ScreenHost;
import com.obbeza.presto.deals.baseview.SingleActivityListener;
import com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity;
import com.obbeza.presto.deals.ui.generic.countrycode.UICountry;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.ForgotPasswordActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.ForgotPasswordInputType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.login.LoginType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.login.LoginViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.login.RemoteInitLoginException;
import com.obbeza.presto.deals.ui.nordemex.onepresto.login.RemoteInitLoginFailure;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.AccountMigrationActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterFragment;
import com.obbeza.presto.deals.ui.nordemex.rpc.InitLoginRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.InitLoginResponse;
import com.obbeza.presto.deals.ui.nordemex.rpc.InitRegistrationRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.LoginVerifyResponse;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import com.obbeza.presto.deals.utils.analytics.AnalyticsConstants;
import com.obbeza.presto.deals.utils.forms.FormType;
import com.obbeza.presto.deals.utils.forms.validations.mobile.MobileRestrictionMode;

import common.android.arch.resource.ResourceWrapper;
import common.android.inputmethod.InputMethodUtils;

import app.auth.AuthFlowController;
import app.binding.LoginWithMobileBinding;
import app.country.form.FormInputView;
import app.livedata.LiveDataBus;

import fieldvalidation.MobileFieldBinder;
import fieldvalidation.MobileFieldViewModel;

import validation.ValidationColors;
import validation.ValidationResult;
import validation.ValidationViewModelProvider;
import validation.viewmodel.FormFieldValidationViewModel;
import validation.viewmodel.ValidationBinder;

import otp.OtpTool;
import ui.widget.AppToast;
import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

import javax.inject.Inject;

import my.lorlelin.app.R;

public class LoginWithMobileFragment extends LoginWithMobileBaseFragment implements ScreenHost {

    /**
     * Form field wrappers that live as long as the fragment and are reattached to the new views in
     * bindInputFields each time the view is created.
     */
    private final FormInputView mobileInput = new FormInputView();
    private final FormInputView passwordInput = new FormInputView();
    private LoginWithMobileBinding binding;
    private MobileFieldViewModel mobileValidationViewModel;
    private FormFieldValidationViewModel passwordValidationViewModel;
    private LoginViewModel loginViewModel;
    /**
     * Optional prefill payload read from the "loginInput" argument; null when newInstance got a
     * null payload.
     */
    private InitRegistrationRequest loginInput;
    @Inject
    AppToast pucToast;
    @Inject
    ValidationViewModelProvider validationViewModels;
    @Inject
    OtpTool otpTool;
    @Inject
    AuthFlowController authFlowTool;
    @Inject
    ProgressDialogTool progressDialogTool;
    @Inject
    AnalyticsTool analyticsTool;

    /**
     * The payload is stored only when non-null, and readArguments later assigns it to an
     * InitRegistrationRequest field, so any other Parcelable type would fail there with
     * ClassCastException.
     */
    public static LoginWithMobileFragment newInstance(Parcelable inputPayload) {
        LoginWithMobileFragment fragment = new LoginWithMobileFragment();

        Bundle bundle = new Bundle();

        if (inputPayload != null) {
            bundle.putParcelable("loginInput", inputPayload);
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static entry points that let observers and listeners built outside the fragment reach its
     * private handlers; each needs a non-null fragment.
     */
    public static void dispatchLoginState(LoginWithMobileFragment fragment, ResourceWrapper resource) {
        fragment.handleLoginState(resource);
    }

    public static void dispatchOtpResult(LoginWithMobileFragment fragment, Intent otpResultData) {
        fragment.handleOtpResult(otpResultData);
    }

    public static void dispatchInitLogin(LoginWithMobileFragment fragment, ResourceWrapper resource) {
        fragment.handleInitLogin(resource);
    }

    /**
     * Hides the keyboard first, then sends whatever the fields currently hold; validation only
     * gates whether the button is enabled.
     */
    private void onLoginClick(View v) {
        InputMethodUtils.hideInputMethod(binding.getRoot());

        InitLoginRequest input = buildLoginRequest();
        loginViewModel.initLogin(LoginType.LOGIN_WITH_MOBILE, input);
    }

    /**
     * Builds the OTP login payload from the mobile field, the init-login response and the raw
     * password, and registers an OtpConfirmationListener for this fragment.
     */
    private void launchOtpForLogin(InitLoginResponse result) {
        otpTool.launchOTPForLogin(this, loginViewModel.buildOTPLogin(LoginType.LOGIN_WITH_MOBILE, mobileInput, result, passwordInput.getInputText()), OTPStrategyType.LOGIN, new OtpConfirmationListener(this));
    }

    private void onCountryCodeClick(View view) {
        if (getContext() != null) {
            Intent intent = SelectCountryCodeActivity.getStartIntent(getContext());
            // 1026 is the request code onActivityResult matches to read the picked country.
            startActivityForResult(intent, 1026);
        }
    }

    private void onForgotPasswordClick(View view) {
        if (getContext() != null) {
            Intent intent = ForgotPasswordActivity.getStartIntent(getContext(), ForgotPasswordInputType.MOBILE);
            startActivity(intent);
        }
    }

    private void onRegisterClick() {
        navigateToRegister();
    }

    private void navigateToRegister() {
        // Fetched without requiring a host; when it is null the register screen is simply not
        // shown.
        SingleActivityListener listener = getActivityListenerSafely();

        InitLoginRequest registrationInput = buildLoginRequest();

        if (listener != null) {
            // Replaces the container screen without adding a back-stack entry, handing
            // RegisterFragment the values typed so far.
            listener.changeScreenNoBackStack(RegisterFragment.newInstance(registrationInput),
                    LoginContainerFragment.class.getSimpleName(),
                    RegisterFragment.class.getSimpleName(),
                    "ONE_PRESTO_REGISTER");
        }
    }

    private void handleOtpResult(Intent otpResultData) {
        // A null intent ends handling without calling loginFinalize.
        if (otpResultData == null) {
            return;
        }

        LoginVerifyResponse result = otpResultData.getParcelableExtra("ipc_otp_result_payload");
        // Session and account values come from the OTP response, while country code and number
        // come from the mobile field; the email slot gets an empty string for mobile login.
        loginViewModel.loginFinalize(result.getSessionToken(),
                result.getAccountRefNum(),
                result.isTxnPinCreated(),
                mobileInput.getInputCountryCode(false),
                mobileInput.getInputText(),
                "",
                result.getBioToken()
        );
    }

    private void handleLoginState(ResourceWrapper result) {
        FragmentActivity activity = getActivity();

        // With no activity attached there is nowhere to show a dialog or finish the flow, so the
        // update is dropped.
        if (activity == null) {
            return;
        }

        // Any non-loading state dismisses the progress dialog before the error or success branch
        // runs.
        if (result.isLoading()) {
            progressDialogTool.show(activity);
        } else {
            progressDialogTool.dismiss(activity);
        }

        if (result.isError()) {
            pucToast.setTextAndShow(result.getError().getMessage());
        } else if (result.isSuccessful()) {
            authFlowTool.finishLoginFlow(activity);
        }
    }

    /**
     * The argument is unused; both fields' latest results are reread, and a field with no result
     * yet counts as invalid, so the button stays disabled until both have validated as valid.
     */
    private void updateLoginButtonState(ValidationResult ignored) {
        boolean isMobileInputValid = mobileValidationViewModel.validationResultLive.getValue() == null ? false : mobileValidationViewModel.validationResultLive.getValue().isValid();
        boolean isPasswordValid = passwordValidationViewModel.getValidationResultLive().getValue() == null ? false : passwordValidationViewModel.getValidationResultLive().getValue().isValid();

        binding.loginButton.setEnabled(isMobileInputValid && isPasswordValid);
    }

    private void onCountrySelected(UICountry selected) {
        String currentCountryCode = mobileInput.getInputCountryCode(false);
        String incomingCountryCode = selected.getUnsignedCode();

        // Only a different country clears and revalidates the number; picking the same country
        // keeps the typed digits.
        if (!currentCountryCode.equals(incomingCountryCode)) {
            mobileInput
                    .setCountryCode(selected)
                    .clearInput();

            // Revalidates the now-cleared text against the newly chosen country.
            mobileValidationViewModel.validate(MobileRestrictionMode.DEFAULT
                    , mobileInput.getInputText()
                    , selected
            );
        }
    }

    private void setupRegisterLink() {
        String sourceText = getString(R.string.login_choose_register);
        String linkText = getString(R.string.login_register_span);
        @ColorInt int highlightColor = ContextCompat.getColor(getContext(), R.color.shadow_03);

        // The register span calls onRegisterClick; the LinkMovementMethod set below is what makes
        // that span respond to taps.
        SpannableStringBuilder spannable = AppUtils2.getLinkedSpannable(getContext(), sourceText, linkText, this::onRegisterClick);

        binding.subtitleText.setText(spannable);
        binding.subtitleText.setHighlightColor(highlightColor);
        binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void handleInitLogin(ResourceWrapper result) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (result.isLoading()) {
            progressDialogTool.show(activity);
        } else {
            progressDialogTool.dismiss(activity);
        }

        // Errors go to handleLoginError for field-specific feedback; success publishes to
        // LiveDataBus before handling the response.
        if (result.isError()) {
            handleLoginError(result.getError());
        } else if (result.isSuccessful()) {
            // The cast assumes a successful init-login result always carries an InitLoginResponse.
            InitLoginResponse initLoginResponse = (InitLoginResponse) result.getData();

            LiveDataBus.publish(42, "");

            handleLoginResponse(initLoginResponse);
        }
    }

    private void handleLoginError(Throwable throwable) {
        if (throwable instanceof RemoteInitLoginException) {
            RemoteInitLoginFailure failureType = ((RemoteInitLoginException) throwable).getFailureType();

            // Only invalid-password and account-not-exists failures get feedback; any other remote
            // failure type shows nothing.
            switch (failureType) {
                case FAILURE_INVALID_PASSWORD:
                    showIncorrectPassword();
                    break;
                case FAILURE_ACCOUNT_NOT_EXISTS:
                    showAccountNotRegistered();
                    break;
                default:
                    break;
            }
        } else {
            // Errors other than RemoteInitLoginException surface their message as a toast.
            pucToast.setTextAndShow(throwable.getMessage());
        }
    }

    /**
     * Reads the fields at call time with the country code unsigned; the first and last constructor
     * slots are left as empty strings.
     */
    private InitLoginRequest buildLoginRequest() {
        String currentUnsignedCountryCode = mobileInput.getInputCountryCode(false);
        String mobileText = mobileInput.getInputText();
        String passwordText = passwordInput.getInputText();

        return new InitLoginRequest(
                "",
                currentUnsignedCountryCode,
                mobileText,
                passwordText,
                ""
        );
    }

    private void handleLoginResponse(InitLoginResponse payload) {
        // A null payload is ignored, so a success without data only dismisses the progress dialog.
        if (payload == null) {
            return;
        }

        // Migration takes precedence over verification when both flags are set; only the remaining
        // case finalizes here and logs a login-success event.
        if (payload.getMigrationRequired()) {
            startMigration(payload);
        } else if (payload.getVerificationRequired()) {
            launchOtpForLogin(payload);
        } else {
            loginViewModel.loginFinalize(payload.getSessionToken()
                    , payload.getPrestoId()
                    , payload.getTxnPinCreated()
                    , payload.getMobileCountryCode()
                    , payload.getMobileNum()
                    , payload.getEmail()
                    , payload.getBioToken());

            Bundle eventBundle = new Bundle();
            eventBundle.putString("action", "login");
            eventBundle.putString("method", "mobile");
            // The memberId logged is the same id passed as the second argument to loginFinalize
            // above.
            eventBundle.putString("memberId", payload.getPrestoId());

            analyticsTool.logEvent(AnalyticsConstants.Events.LOGIN_SUCCESS.getEventName(), eventBundle);
        }
    }

    @Override
    public void finish() {
        FragmentHelper.handleBackPress(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is offered to the OTP tool first, whatever its request code; the two checks
        // below then handle this fragment's own codes.
        otpTool.evaluateOnActivityResult(requestCode, resultCode, data);

        if (requestCode == 1026) {
            UICountry country = SelectCountryCodeActivity.resolveOnActivityResult(resultCode, data);
            // When no country is resolved the field is left unchanged.
            if (country != null) {
                onCountrySelected(country);
            }
        }

        if (requestCode == 1030) {
            // The raw result code and the flow controller are passed on so
            // AccountMigrationActivity handles the migration outcome.
            AccountMigrationActivity.evaluateOnActivityResult(getActivity(), resultCode, authFlowTool);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read before any view exists so prefillRegistrationInput can use them in
        // onViewCreated.
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_with_mobile, container, false);

        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are bound to views first, prefill then writes into them, and view models and
        // listeners are attached last.
        bindInputFields();
        prefillRegistrationInput();
        bindViewModels();
    }

    private void readArguments() {

        if (getArguments() == null) {
            return;
        }

        // An absent key leaves loginInput null, which makes prefill a no-op.
        if (getArguments().containsKey("loginInput")) {
            this.loginInput = getArguments().getParcelable("loginInput");
        }
    }

    private void bindViewModels() {
        // Both validators are rebound with updateLoginButtonState as their callback, so the button
        // reflects the two fields together.
        mobileValidationViewModel = validationViewModels.retrieve(this, mobileInput, MobileFieldViewModel.class);
        MobileFieldBinder.rebind(this, MobileRestrictionMode.DEFAULT, mobileValidationViewModel, mobileInput, this::updateLoginButtonState);

        passwordValidationViewModel = validationViewModels.retrieve(this, passwordInput, FormFieldValidationViewModel.class);
        ValidationBinder.rebind(this, passwordValidationViewModel, passwordInput, this::updateLoginButtonState);

        setupRegisterLink();

        // Scoped to this fragment, so the same LoginViewModel survives view recreation while the
        // observers below are tied to the view lifecycle and added again each time.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        LifecycleOwner viewLifecycle = getViewLifecycleOwner();

        loginViewModel.initLoginResult.observeConsuming(viewLifecycle, new ContainerStateObserver(this));
        loginViewModel.finalizeResult.observeConsuming(viewLifecycle, new LoginResultObserver(this));

        // The separator in the mobile include opens the country picker and the title text opens
        // forgot password.
        binding.leftInclude.separator.setOnClickListener(this::onCountryCodeClick);
        binding.titleText.setOnClickListener(this::onForgotPasswordClick);
        binding.loginButton.setOnClickListener(this::onLoginClick);
    }

    private void bindInputFields() {
        // The mobile input is capped at 10 characters, the password below at 30.
        mobileInput
                .rebind(R.id.loginFieldMobileMobile
                        , binding.leftInclude
                        , this)
                .setMaxLength(10)
                .toggleSeparateHint(R.string.hint_mobile, R.string.hint_mobile_input)
                .setFormType(FormType.MOBILE)
                .bindLifecycle(this);

        passwordInput
                .rebind(R.id.loginFieldMobilePassword
                        , binding.rightInclude
                        , this)
                .setMaxLength(30)
                .toggleSeparateHint(R.string.header_password, R.string.hint_password_input)
                .setFormType(FormType.PASSWORD)
                .bindLifecycle(this);
    }

    private void startMigration(InitLoginResponse initLoginResponse) {

        if (getContext() != null) {
            Intent intent = AccountMigrationActivity.getStartIntent(getContext(), initLoginResponse);
            // 1030 is matched in onActivityResult to hand the migration outcome to
            // AccountMigrationActivity.
            startActivityForResult(intent, 1030);
        }

    }

    private void showAccountNotRegistered() {
        pucToast.setLongToastText(R.string.account_not_registered_toast);

        boolean isTextInputFocused = mobileInput.isInputTextHasFocus();
        ValidationColors.applyHelperText(mobileInput, R.string.account_not_registered_toast, true, isTextInputFocused);
    }

    private void showIncorrectPassword() {
        boolean isTextInputFocused = passwordInput.isInputTextHasFocus();

        pucToast.setLongToastText(R.string.incorrect_password);

        ValidationColors.applyHelperText(passwordInput, R.string.incorrect_password, true, isTextInputFocused);
    }

    private void prefillRegistrationInput() {
        // Without a prior request, or with an empty number, nothing is prefilled, including the
        // country code.
        if (loginInput == null || TextUtils.isEmpty(loginInput.getMobileNumber())) {
            return;
        }

        String mobileNumber = loginInput.getMobileNumber();
        String unsignedCountryCode = loginInput.getCountryCode();

        UICountry prefilledCountry = null;

        if (getContext() != null) {
            prefilledCountry = AppUtils2.getUiCountryFromCountryCode(getContext(), unsignedCountryCode);
        }

        // An unresolvable country code keeps the field's current country, but the number is still
        // filled in.
        if (prefilledCountry != null) {
            mobileInput
                    .setCountryCode(prefilledCountry);
        }

        mobileInput
                .setText(mobileNumber);
    }

    @Override
    public SingleActivityListener getActivityListenerSafely() {
        // Returns whatever FragmentHelper.asSingleActivity gives, which navigateToRegister
        // null-checks before use.
        return FragmentHelper.asSingleActivity(this);
    }

    @Override
    public SingleActivityListener getActivityListenerUnsafe() {
        return FragmentHelper.requireSingleActivity(this);
    }

}
