/*
 * Email-and-password and Facebook login tab. Two validation view models check the email and
 * password fields, and the email login button is enabled only while both report valid. A button
 * tap, or a Facebook success, sends an InitLoginRequest through LoginViewModel.initLogin.
 * renderLoginResult then starts account migration, OTP verification, or loginFinalize directly,
 * and OTP results come back through OtpResultListener to loginFinalize as well. renderLoginState
 * closes the flow through AuthFlowController. The injected fields must be set before
 * onViewCreated, and onCreate must create the CallbackManager before bindViewModels registers it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthFlowController;
import app.binding.LoginWithEmailBinding;
import app.country.form.FormInputView;
import app.email.EmailValidationBinder;
import app.email.EmailValidationViewModel;
import app.livedata.LiveDataBus;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.obbeza.presto.deals.baseview.FragmentHelper;
import com.obbeza.presto.deals.baseview.ScreenHost;
import com.obbeza.presto.deals.baseview.SingleActivityListener;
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

import common.android.arch.resource.ResourceWrapper;
import common.android.inputmethod.InputMethodUtils;

import javax.inject.Inject;

import my.lorlelin.app.R;

import ui.widget.AppToast;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

import validation.ValidationColors;
import validation.ValidationResult;
import validation.ValidationViewModelProvider;

import validation.viewmodel.FormFieldValidationViewModel;
import validation.viewmodel.ValidationBinder;

import otp.OtpTool;

public class LoginWithEmailFragment extends LoginWithEmailBaseFragment implements ScreenHost {
    @Inject
    AppToast toast;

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
     * Obtained in bindViewModels and scoped to this fragment; both login paths and all result
     * handlers go through it.
     */
    private LoginViewModel loginViewModel;
    private LoginWithEmailBinding binding;

    private EmailValidationViewModel emailValidationViewModel;
    private FormFieldValidationViewModel passwordValidationViewModel;
    /**
     * Prefill read from the arguments; only its email is used, to fill the email field.
     */
    private InitRegistrationRequest prefilledRequest;
    /**
     * Created in onCreate. It receives Facebook activity results in onActivityResult, is
     * registered with the Facebook button in bindViewModels and is unregistered in onDestroy.
     */
    private CallbackManager callbackManager;

    /**
     * Both field wrappers live as long as the fragment and are bound to new views in bindFields
     * each time the view is created.
     */
    private final FormInputView emailField = new FormInputView();
    private final FormInputView passwordField = new FormInputView();
    /**
     * On success, starts a LOGIN_WITH_FACEBOOK init that carries only the Facebook user id. A
     * cancel does nothing, and an error is shown as a toast.
     */
    private FacebookCallback<LoginResult> facebookCallback =
            new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    loginViewModel.initLogin(LoginType.LOGIN_WITH_FACEBOOK,
                            buildLoginRequest(loginResult.getAccessToken().getUserId()));
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException e) {
                    toast.setTextAndShow(e.toString());
                }
            };

    public LoginWithEmailFragment() {
    }

    /**
     * The "loginInput" key is added only for non-null input, so the containsKey check in
     * readArguments sees absent input as no prefill.
     */
    public static LoginWithEmailFragment newInstance(Parcelable loginInput) {
        Bundle args = new Bundle();
        if (loginInput != null) args.putParcelable("loginInput", loginInput);

        LoginWithEmailFragment instance = new LoginWithEmailFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public SingleActivityListener getActivityListenerUnsafe() {
        return FragmentHelper.requireSingleActivity(this);
    }

    @Override
    public SingleActivityListener getActivityListenerSafely() {
        return FragmentHelper.asSingleActivity(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_with_email,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: fields are bound first, because prefillEmail writes into the bound email
        // field and bindViewModels passes both bound fields to their validation view models.
        bindFields();
        prefillEmail();
        bindViewModels();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the Facebook callback from the button it was registered on in
        // bindViewModels.
        binding.loginButton.unregisterCallback(callbackManager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        readArguments();
    }

    private void readArguments() {
        if (getArguments() != null && getArguments().containsKey("loginInput"))
            prefilledRequest = getArguments().getParcelable("loginInput");
    }

    private void bindViewModels() {
        emailValidationViewModel = validationViewModels.retrieve(this,
                emailField, EmailValidationViewModel.class);
        // Ties email validation to the email field, with updateLoginButtonState as the callback;
        // the password binding below uses the same callback, so either field can change the button
        // state.
        EmailValidationBinder.rebind(this,
                emailValidationViewModel,
                emailField,
                this::updateLoginButtonState);

        passwordValidationViewModel = validationViewModels.retrieve(this,
                passwordField, FormFieldValidationViewModel.class);
        ValidationBinder.rebind(this,
                passwordValidationViewModel,
                passwordField,
                this::updateLoginButtonState);

        setupRegisterLink();

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // Both observers are tied to the view lifecycle rather than the fragment, so they are
        // added again whenever the view is recreated.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        loginViewModel.initLoginResult.observeConsuming(lifecycleOwner,
                new LoginStateObserver(this));

        // subscribe to login state
        loginViewModel.finalizeResult.observeConsuming(lifecycleOwner,
                new EmailLoginResultObserver(this));

        binding.titleText.setOnClickListener(this::openForgotPassword);

        binding.emailButton.setOnClickListener(this::onLoginClick);

        // Clicking contentLayout clears any Facebook session and then clicks the Facebook button
        // in code, so each Facebook attempt starts from a logged-out state.
        binding.loginButton.setPermissions(getResources().getStringArray(R.array.facebook_login_permission));
        binding.loginButton.registerCallback(callbackManager, facebookCallback);
        binding.contentLayout.setOnClickListener(LoginWithEmailFragment.this::onFacebookLoginClick);
    }

    private void setupRegisterLink() {
        String baseText = getString(R.string.login_choose_register);
        String clickMsg = getString(R.string.login_register_span);
        int highlightColor = ContextCompat.getColor(getContext(), R.color.shadow_03);

        // Only the clickMsg part within baseText becomes a link to registration;
        // LinkMovementMethod is what lets the span receive taps.
        SpannableStringBuilder registerSpan = AppUtils2.getLinkedSpannable(
                getContext(),
                baseText,
                clickMsg,
                () -> onRegisterClick());

        binding.messageText.setText(registerSpan);
        binding.messageText.setHighlightColor(highlightColor);
        binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void onRegisterClick() {
        navigateToRegister();
    }

    /**
     * Ignores its argument and reads the latest value from both view models, so neither field
     * alone decides the result. A missing value counts as invalid: for example, a valid email with
     * no password result yet leaves the button disabled.
     */
    private void updateLoginButtonState(ValidationResult result) {
        boolean emailIsValidate =  emailValidationViewModel.getValidationResultLive().getValue() != null
                ? emailValidationViewModel.getValidationResultLive().getValue().isValid() : false;
        boolean passwordIsValidate = passwordValidationViewModel.getValidationResultLive().getValue() != null
                ? passwordValidationViewModel.getValidationResultLive().getValue().isValid() : false;

        boolean enabled = emailIsValidate && passwordIsValidate;
        binding.emailButton.setEnabled(enabled);
    }

    private void navigateToRegister() {
        SingleActivityListener listener = getActivityListenerSafely();
        // Registration is seeded with whatever email and password are currently typed, because a
        // null facebookId builds the email variant.
        InitLoginRequest registerRequest = buildLoginRequest(null);

        // If the host gives no listener, nothing happens; otherwise RegisterFragment is shown
        // through the activity listener.
        if (listener != null) {
            listener.changeScreenNoBackStack(RegisterFragment.newInstance(registerRequest),
                    LoginContainerFragment.class.getSimpleName(),
                    RegisterFragment.class.getSimpleName(),
                    "ONE_PRESTO_REGISTER");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes first to the Facebook callback manager and to OtpTool; 1030 is the
        // request code used by startMigration.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        otpTool.evaluateOnActivityResult(requestCode, resultCode, data);

        if (requestCode == 1030) {
            AccountMigrationActivity.evaluateOnActivityResult(
                    getActivity(), resultCode, authFlowTool);
        }
    }

    private void onLoginClick(View view) {
        // Hides the keyboard before the request starts, so a toast or progress dialog that follows
        // is not half covered by it.
        InputMethodUtils.hideInputMethod(binding.getRoot());

        loginViewModel.initLogin(LoginType.LOGIN_WITH_EMAIL, buildLoginRequest(null));
    }

    private void onFacebookLoginClick(View view) {
        clearFacebookSession();
        binding.loginButton.performClick();
    }

    private InitLoginRequest buildLoginRequest(String facebookId) {
        final String emailInput = emailField.getInputText();
        final String passwordInput = passwordField.getInputText();
        // A Facebook request carries only the id, in the last position, with the other four values
        // empty. An email request puts the email first and the password fourth.
        if (facebookId != null) return new InitLoginRequest("", "", "", "", facebookId);
        else return new InitLoginRequest(emailInput, "", "", passwordInput, "" );
    }

    public static void forwardLoginResult(LoginWithEmailFragment fragment, ResourceWrapper loginResult) {
        fragment.renderLoginResult(loginResult);
    }

    public static void forwardOtpResult(LoginWithEmailFragment fragment, Intent otpResult) {
        fragment.handleOtpResult(otpResult);
    }

    public static void forwardLoginState(LoginWithEmailFragment fragment, ResourceWrapper state) {
        fragment.renderLoginState(state);
    }

    /**
     * Render literal result of login (error or success)
     *
     * @param status request with information of login.
     */
    private void renderLoginResult(ResourceWrapper status) {
        FragmentActivity activity = getActivity();
        // With no activity attached the method returns early, so neither a dialog nor any
        // navigation happens for a late result.
        if (activity == null) return;

        // A loading status shows the progress dialog; any other status dismisses it before the
        // error or success is handled.
        if (status.isLoading()) progressDialogTool.show(activity);
        else progressDialogTool.dismiss(activity);

        if (status.isError()) handleLoginError(status.getError());
        else if (status.isSuccessful()) {
            final InitLoginResponse data = (InitLoginResponse) status.getData();

            LiveDataBus.publish(42, "");
            handleLoginResponse(data);
        }
    }

    /**
     * Render final state information of login attempt
     *
     * @param status request with information of complete login flow.
     */
    private void renderLoginState(ResourceWrapper status) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        // Same dialog handling as renderLoginResult, but this method handles the final step: an
        // error shows its message, and success lets AuthFlowController finish the login for the
        // activity.
        if (status.isLoading()) progressDialogTool.show(activity);
        else progressDialogTool.dismiss(activity);

        if (status.isError()) toast.setTextAndShow(status.getError().getMessage());
        else if (status.isSuccessful()) authFlowTool.finishLoginFlow(activity);
    }

    private void handleLoginResponse(InitLoginResponse response) {
        // A null response is ignored. Migration comes before OTP; only when neither is needed is
        // the session finalized at once and a LOGIN_SUCCESS event logged with method "email".
        if (response != null) {
            if (response.getMigrationRequired()) startMigration(response);
            else if (response.getVerificationRequired()) startOtpVerification(response);
            else {
                String memberId = response.getPrestoId();

                loginViewModel.loginFinalize(
                        response.getSessionToken(),
                        response.getPrestoId(),
                        response.getTxnPinCreated(),
                        response.getMobileCountryCode(),
                        response.getMobileNum(),
                        response.getEmail(),
                        response.getBioToken());

                Bundle params = new Bundle();
                params.putString("action", "login");
                params.putString("method", "email");
                params.putString("memberId", memberId);
                analyticsTool.logEvent(AnalyticsConstants.Events.LOGIN_SUCCESS.getEventName(), params);
            }
        }
    }

    private void handleLoginError(Throwable err) {
        // Any failed login also logs out of Facebook, so a later Facebook attempt starts clean.
        clearFacebookSession();

        if (err instanceof RemoteInitLoginException) {
            final RemoteInitLoginFailure failure =
                    ((RemoteInitLoginException) err).getFailureType();
            // Only these two remote failure types produce feedback; other remote failure types
            // show nothing, and non-remote errors show their message.
            switch (failure) {
                case FAILURE_INVALID_PASSWORD:
                    showIncorrectPassword();
                    break;
                case FAILURE_ACCOUNT_NOT_EXISTS:
                    showAccountNotRegistered();
                    break;
            }
        } else {
            toast.setTextAndShow(err.getMessage());
        }
    }

    /**
     * Logs out of the current Facebook session, if there is one.
     */
    private void clearFacebookSession() {
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * Show alert that no account is registered for the entered email.
     */
    private void showAccountNotRegistered() {
        toast.setLongToastText(R.string.account_not_registered_toast);

        // The field's focus state is passed as showHelp, and the helper text is added only while
        // the login button is enabled, that is, while both fields validate.
        boolean showHelp = emailField.isInputTextHasFocus();
        if (binding.emailButton.isEnabled())
            ValidationColors.applyHelperText(
                    emailField, R.string.account_not_registered_toast, true, showHelp);
    }

    /**
     * Show alert that the entered password is incorrect.
     */
    private void showIncorrectPassword() {
        final boolean showHelp = passwordField.isInputTextHasFocus();
        toast.setLongToastText(R.string.incorrect_password);
        ValidationColors.applyHelperText(
                passwordField, R.string.incorrect_password, true, showHelp);
    }

    private void startMigration(InitLoginResponse response) {
        if (getContext() != null) {
            Intent intent = AccountMigrationActivity.getStartIntent(getContext(), response);
            // The outcome returns to onActivityResult under the same request code, 1030, which is
            // checked there before AccountMigrationActivity evaluates it.
            startActivityForResult(intent, 1030);
        }
    }

    private void startOtpVerification(InitLoginResponse response) {
        // The OTP payload is built from the email field, the init response and the typed password;
        // OtpResultListener passes the confirmation back to handleOtpResult.
        otpTool.launchOTPForLogin(
                this,
                loginViewModel.buildOTPLogin(
                        LoginType.LOGIN_WITH_EMAIL,
                        emailField,
                        response,
                        passwordField.getInputText()),
                OTPStrategyType.LOGIN,
                new OtpResultListener(this));
    }

    private void handleOtpResult(Intent otpResult) {
        // A null intent is ignored. Otherwise, the payload under "ipc_otp_result_payload" gives
        // the session token, account reference, PIN flag and bio token; the mobile code and number
        // stay empty because this is an email login.
        if (otpResult != null) {
            final LoginVerifyResponse response =
                    otpResult.getParcelableExtra(
                            "ipc_otp_result_payload");
            loginViewModel.loginFinalize(
                    response.getSessionToken(),
                    response.getAccountRefNum(),
                    response.isTxnPinCreated(),
                    "",
                    "",
                    emailField.getInputText(),
                    response.getBioToken());
        }
    }


    private void openForgotPassword(View view) {
        if (getContext() != null) {
            Intent intent = ForgotPasswordActivity.getStartIntent(getContext(),
                    ForgotPasswordInputType.EMAIL);
            startActivity(intent);
        }
    }

    private void prefillEmail() {
        // Prefills only when the prefill email is non-empty; otherwise the field is left as it is.
        if (prefilledRequest != null && !TextUtils.isEmpty(prefilledRequest.getEmail())) {
            String email = prefilledRequest.getEmail();
            emailField.setText(email);
        }
    }

    private void bindFields() {
        binding.loginButton.setFragment(this);
        // The email is limited to 256 characters and the password to 30; each field is bound to
        // its own view id and tied to this fragment's lifecycle.
        emailField
                .rebind(R.id.loginFieldEmail, binding.emailField, this)
                .setMaxLength(256)
                .toggleSeparateHint(R.string.header_email, R.string.hint_email_input)
                .setFormType(FormType.EMAIL)
                .bindLifecycle(this);
        passwordField
                .rebind(R.id.loginFieldPassword, binding.passwordField, this)
                .setMaxLength(30)
                .toggleSeparateHint(R.string.header_password, R.string.hint_password_input)
                .setFormType(FormType.PASSWORD)
                .bindLifecycle(this);
    }

    @Override
    public void finish() {
        // Closing this screen goes through FragmentHelper's back handling, as in the container.
        FragmentHelper.handleBackPress(this);
    }
}
