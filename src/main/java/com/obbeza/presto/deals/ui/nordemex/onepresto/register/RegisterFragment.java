/*
 * Runs the registration screen: it collects an email and a mobile number, enables the action
 * button only while both validators report valid, and sends the request through RegisterViewModel.
 * The view model's result stream drives a progress dialog. On success it opens the
 * account-creation activity with the returned reference number. On an existing-account error it
 * shows an info sheet, and confirming the sheet moves to the login screen with the typed values.
 * onViewCreated runs setup in a fixed order: inputs are bound to the layout before they are
 * prefilled and before validators and click listeners are attached to them. Results of every
 * launched activity come back through onActivityResult, sorted by request code.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.FragmentHelper;
import com.obbeza.presto.deals.baseview.ScreenHost;
import com.obbeza.presto.deals.baseview.SingleActivityListener;
import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.BottomSheetInfoActivity;
import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.BottomSheetInfoType;
import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.UIInfo;
import com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity;
import com.obbeza.presto.deals.ui.generic.countrycode.UICountry;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPMobileWithRef;
import com.obbeza.presto.deals.ui.help.HelpActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.login.LoginType;
import com.obbeza.presto.deals.ui.nordemex.rpc.InitLoginRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.InitRegistrationRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.InitRegistrationResponse;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.forms.FormType;
import com.obbeza.presto.deals.utils.forms.validations.mobile.MobileRestrictionMode;

import app.auth.AuthFlowController;
import common.android.arch.resource.ResourceWrapper;
import app.email.EmailValidationBinder;
import app.email.EmailValidationViewModel;
import fieldvalidation.MobileFieldBinder;
import fieldvalidation.MobileFieldViewModel;
import app.country.form.FormInputView;
import app.login.LoginContainerFragment;
import my.lorlelin.app.R;
import ui.widget.AppToast;
import validation.ValidationResult;
import validation.ValidationViewModelProvider;
import app.binding.FragmentRegisterBinding;

public class RegisterFragment extends RegisterFragmentBase implements ScreenHost {
    /**
     * Set by RegisterFragmentMembersInjector. Shows the message of any registration error that is
     * not an existing-account failure.
     */
    AppToast pucToast;
    /**
     * Set by RegisterFragmentMembersInjector. Supplies the email and mobile validator view models
     * for their inputs.
     */
    ValidationViewModelProvider validationViewModels;
    /**
     * Set by RegisterFragmentMembersInjector. Ends the login flow once the account-creation
     * activity returns OK.
     */
    AuthFlowController authFlowTool;
    private FragmentRegisterBinding binding;

    /**
     * Both wrappers are created once per fragment instance and re-attached to the new binding by
     * bindInputs each time a view is created.
     */
    private final FormInputView mobileInput = new FormInputView();
    private final FormInputView emailInput = new FormInputView();

    private MobileFieldViewModel mobileValidator;
    private EmailValidationViewModel emailValidator;
    private RegisterViewModel registerViewModel;
    /**
     * Assigned in bindViewModels and may be null; showLoginScreen returns without navigating when
     * it is.
     */
    private @Nullable
    SingleActivityListener activityListener;
    /**
     * Read from the "registerInput" argument in onCreate. It is used only to prefill the two
     * inputs.
     */
    private @Nullable
    InitLoginRequest loginRequest;

    public RegisterFragment() {
        // Required empty public constructor
    }

    /**
     * Chooses the sheet body by failure type: the mobile number for Presto, the email for mall,
     * and both for One Presto; any other type gives an empty body. The mobile text joins the
     * country code, in the form returned for argument true, directly with the typed number.
     */
    private UIInfo buildExistingAccountInfo(@NonNull RemoteInitRegistrationFailure failType) {
        String title = getString(R.string.existing_account_title);
        String continueText = getString(R.string.existing_account_confirm_login);
        String cancelText = getString(R.string.existing_account_use_another_account);
        String mobile = mobileInput.getInputCountryCode(true) + mobileInput.getInputText();
        String email = emailInput.getInputText();

        String body;

        switch (failType) {
            case EXISTING_ACCOUNT_PRESTO:
                body = getResources().getString(R.string.existing_account_presto, mobile);
                break;
            case EXISTING_ACCOUNT_PRESTO_MALL:
                body = getResources().getString(R.string.existing_account_presto_mall, email);
                break;
            case EXISTING_ACCOUNT_ONE_PRESTO:
                body = getResources().getString(R.string.existing_account_one_presto, email, mobile);
                break;
            default:
                body = "";

        }
        return new UIInfo(title, body, continueText, cancelText);
    }

    /**
     * Takes the country code in its getInputCountryCode(false) form, the same form buildOtpRequest
     * uses. This keeps the registration call and the OTP step on the same number.
     */
    private InitRegistrationRequest buildRegistrationRequest() {
        String email = emailInput.getInputText();
        String mobileNum = mobileInput.getInputText();
        String mobileCountryCode = mobileInput.getInputCountryCode(false);

        return new InitRegistrationRequest(email, mobileCountryCode, mobileNum);
    }

    private OTPMobileWithRef buildOtpRequest(@NonNull String registrationRefNumString) {
        String countryCode = mobileInput.getInputCountryCode(false);
        String mobileNum = mobileInput.getInputText();

        // The third field is passed as an empty string, and the reference number comes from the
        // registration response.
        return new OTPMobileWithRef(countryCode, mobileNum, "", registrationRefNumString);
    }

    /**
     * Attaches each input to its included layout in the binding. This must run before
     * prefillInputs and bindViewModels, which write to and observe these inputs.
     */
    private void bindInputs() {
        emailInput.rebind(R.id.registerEmail, binding.includedFirst, this)
                .toggleSeparateHint(R.string.header_email, R.string.hint_email_input)
                .setHelperTextVisibility(false)
                .setFormType(FormType.EMAIL)
                .bindLifecycle(this);

        // The mobile field is capped at 10 characters and shows the OTP helper text.
        // bindViewModels sets the same helper text again through the validator.
        mobileInput.rebind(R.id.registerMobile, binding.includedSecond, this)
                .setMaxLength(10)
                .setHelperText(getString(R.string.regist_otp_will_be_sent))
                .setHelperTextVisibility(true)
                .toggleSeparateHint(R.string.hint_mobile, R.string.hint_mobile)
                .setFormType(FormType.MOBILE)
                .bindLifecycle(this);

    }

    /**
     * Does nothing when no login request was passed in. An empty email or number leaves that field
     * as it was bound.
     */
    private void prefillInputs() {
        if (loginRequest != null) {
            String mobileCountryCode = loginRequest.getMobileCountryCode();
            String mobileNum = loginRequest.getMobileNum();

            String email = loginRequest.getEmail();
            if (!TextUtils.isEmpty(email)) {
                emailInput.setText(email);
            }
            if (!TextUtils.isEmpty(mobileNum)) {
                // The country is changed only when a context is attached and the code resolves to
                // a country. The number is set either way, so it may stay under the country that
                // was already shown.
                UICountry uiCountry = getContext() != null
                        ? AppUtils2.getUiCountryFromCountryCode(getContext(), mobileCountryCode)
                        : null;
                if (uiCountry != null) {
                    mobileInput.setCountryCode(uiCountry);
                }
                mobileInput.setText(mobileNum);
            }
        }
    }

    /**
     * Each validator is fetched for its own input and bound so that every result it emits
     * re-evaluates the register button. It also wires the result observer, the terms text, the
     * login link and the click listeners.
     */
    private void bindViewModels() {
        emailValidator = validationViewModels.retrieve(this, emailInput, EmailValidationViewModel.class);
        EmailValidationBinder.rebind(this, emailValidator, emailInput, v -> {
            updateRegisterButton(v);
        });
        mobileValidator = validationViewModels.retrieve(this, mobileInput, MobileFieldViewModel.class);
        MobileFieldBinder.rebind(this, MobileRestrictionMode.MY_STRICT_MOBILE, mobileValidator, mobileInput, v -> {
            updateRegisterButton(v);
        });
        mobileValidator.setCustomHelperText(R.string.regist_otp_will_be_sent, 0, true);

        activityListener = getActivityListenerSafely();
        registerViewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        // Observed with the view lifecycle owner, not the fragment, so observation follows each
        // recreated view.
        registerViewModel.result.observeConsuming(getViewLifecycleOwner(), this::handleRegistrationState);
        AppUtils2.optionallyLinkifyTermsAndPolicy(binding.titleText, R.string.multi_register_agree_terms_and_policy, "Register screen");
        setupLoginLink();
        // Tapping the separator in the mobile layout opens the country picker.
        binding.includedSecond.separator.setOnClickListener(this::onCountryCodeClicked);
        binding.actionButton.setOnClickListener(this::onRegisterClicked);
    }

    /**
     * The picked country returns through onActivityResult under the same request code. Nothing
     * happens while the fragment is detached.
     */
    private void onCountryCodeClicked(View v) {
        if (getContext() != null) {
            Intent intent = SelectCountryCodeActivity.getStartIntent(getContext());
            startActivityForResult(intent, 1026);
        }
    }

    /**
     * Used to fill activityListener, which the code null-checks before navigating.
     */
    @Override
    public SingleActivityListener getActivityListenerSafely() {
        return FragmentHelper.asSingleActivity(this);
    }

    @Override
    public SingleActivityListener getActivityListenerUnsafe() {
        return FragmentHelper.requireSingleActivity(this);
    }

    /**
     * Reads the input text at the moment of the click. The view model ignores the call while a
     * request is still loading.
     */
    private void onRegisterClicked(View v) {
        registerViewModel.initRegistration(buildRegistrationRequest());
    }

    /**
     * Only a RemoteInitRegistrationException carrying one of the three existing-account types
     * opens the sheet. Any other throwable shows its message in a toast.
     */
    private void handleRegistrationError(Throwable err) {
        if (err instanceof RemoteInitRegistrationException) {
            RemoteInitRegistrationFailure failureType = ((RemoteInitRegistrationException) err).getFailureType();
            switch (failureType) {
                case EXISTING_ACCOUNT_PRESTO:
                case EXISTING_ACCOUNT_PRESTO_MALL:
                case EXISTING_ACCOUNT_ONE_PRESTO:
                    showExistingAccountSheet(failureType);
                    break;
            }
        } else {
            pucToast.setTextAndShow(err.getMessage());
        }
    }

    /**
     * Static entry point that sends a result through the same handler the observer uses.
     */
    public static void handleResultEvent(RegisterFragment fragment, ResourceWrapper<InitRegistrationResponse> state) {
        fragment.handleRegistrationState(state);
    }

    /**
     * The progress dialog is shown for loading and dismissed for every other state, before any
     * error or success handling runs.
     */
    private void handleRegistrationState(final ResourceWrapper<InitRegistrationResponse> state) {
        if (state.isLoading()) {
            showPWProgressDialog();
        } else {
            dismissPWProgressDialog();
        }
        if (state.isError()) {
            handleRegistrationError(state.getError());
        } else if (state.isSuccessful()) {
            onRegistrationSuccess(state.getData());
        }
    }

    /**
     * A null response or a detached fragment ends here without navigating. Otherwise the reference
     * number and the mobile fields make up the OTP data for the account-creation activity, and its
     * OK result finishes the login flow.
     */
    private void onRegistrationSuccess(InitRegistrationResponse response) {
        if (response != null && getContext() != null) {
            @NonNull String registrationRefNumString = response.getRegistrationRefNum();
            OTPMobileWithRef otpData = buildOtpRequest(registrationRefNumString);
            Intent intent = RegisterCreateAccountActivity.getStartIntent(getContext(), otpData);
            startActivityForResult(intent, 1033);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored for every request code, so cancelling the picker, the
        // creation screen or the sheet leaves the form untouched.
        if (resultCode == Activity.RESULT_OK) {
            // 1033: account created, 1026: country code picked, 1027/1028: log in with the existing account
            switch (requestCode) {
                case 1033:
                    if (getActivity() != null) {
                        authFlowTool.finishLoginFlow(getActivity());
                    }
                    break;
                case 1026:
                    UICountry uiCountry = SelectCountryCodeActivity.resolveOnActivityResult(resultCode, data);
                    if (uiCountry != null) {
                        onCountrySelected(uiCountry);
                    }
                    break;
                case 1027:
                // Both existing-account codes lead to login, and getLoginType turns the request
                // code itself into the login type.
                case 1028:
                    showLoginScreen(requestCode);
                    break;
            }
        }
    }

    /**
     * Maps a failure type to the sheet's request code: One Presto and Presto get 1027, mall gets
     * 1028. Any other type gets 0, and showExistingAccountSheet then opens nothing.
     */
    private int getExistingAccountRequestCode(@NonNull RemoteInitRegistrationFailure failType) {
        int requestCode = 0;
        switch (failType) {
            case EXISTING_ACCOUNT_ONE_PRESTO:
            case EXISTING_ACCOUNT_PRESTO:
                requestCode = 1027;
                break;
            case EXISTING_ACCOUNT_PRESTO_MALL:
                requestCode = 1028;
        }
        return requestCode;
    }

    /**
     * Reverses getExistingAccountRequestCode. For example, EXISTING_ACCOUNT_PRESTO_MALL becomes
     * 1028, which becomes LOGIN_WITH_EMAIL. The 0 passed from the login link falls through to
     * DEFAULT.
     */
    private LoginType getLoginType(int requestCode) {
        LoginType loginType;
        switch (requestCode) {
            case 1028:
                loginType = LoginType.LOGIN_WITH_EMAIL;
                break;
            case 1027:
                loginType = LoginType.LOGIN_WITH_MOBILE;
                break;
            default:
                loginType = LoginType.DEFAULT;
        }
        return loginType;
    }

    private void openLoginScreen() {
        showLoginScreen(0);
    }

    /**
     * Passes the current inputs as a registration request so the login screen receives what was
     * typed here.
     */
    private void showLoginScreen(int requestCode) {
        LoginType loginType = getLoginType(requestCode);
        InitRegistrationRequest request = buildRegistrationRequest();
        // The request is already built at this point but is dropped when there is no host
        // listener.
        if (activityListener == null) {
            return;
        }
        activityListener.changeScreenNoBackStack(LoginContainerFragment.newInstance(loginType, request),
                RegisterFragment.class.getSimpleName(), LoginContainerFragment.class.getSimpleName(),
                "ONE_PRESTO_LOGIN");
    }

    /**
     * Picking the country already shown does nothing. Picking a different country swaps the code,
     * clears the typed number and revalidates the now-empty input.
     */
    private void onCountrySelected(@NonNull UICountry uiCountry) {
        if (!mobileInput.getInputCountryCode(false).equals(uiCountry.getUnsignedCode())) {
            mobileInput
                    .setCountryCode(uiCountry)
                    .clearInput();
            mobileValidator.validate(MobileRestrictionMode.MY_STRICT_MOBILE, mobileInput.getInputText(), uiCountry);
        }
    }

    private void onLoginLinkClicked() {
        openLoginScreen();
    }

    /**
     * The result argument is not used. Both validators' latest values are read, and a missing
     * value counts as invalid, so the button stays disabled until each field has reported a valid
     * result.
     */
    private void updateRegisterButton(ValidationResult result) {
        final boolean mobileValid = mobileValidator.validationResultLive.getValue() != null
                ? mobileValidator.validationResultLive.getValue().isValid() : false;
        final boolean emailValid = emailValidator.getValidationResultLive().getValue() != null
                ? emailValidator.getValidationResultLive().getValue().isValid() : false;

        binding.actionButton.setEnabled(mobileValid && emailValid);
    }

    /**
     * Turns part of the subtitle into a login link. LinkMovementMethod lets the span receive taps,
     * and the highlight color sets how it looks when pressed.
     */
    private void setupLoginLink() {
        String dontHaveAnAccount = getString(R.string.registration_choose_login);
        String logIn = getString(R.string.registration_log_in_span);
        int colorHighlight = ContextCompat.getColor(getContext(), R.color.shadow_03);
        SpannableStringBuilder textWithLinkedLogin = AppUtils2.getLinkedSpannable(getContext(), dontHaveAnAccount,
                logIn, this::onLoginLinkClicked);
        binding.subtitleText.setText(textWithLinkedLogin);
        binding.subtitleText.setHighlightColor(colorHighlight);
        binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The request code chosen here is what onActivityResult receives on confirm, and it carries
     * which login type to open.
     */
    private void showExistingAccountSheet(@NonNull RemoteInitRegistrationFailure exception) {
        UIInfo uiMessage = buildExistingAccountInfo(exception);
        int requestCode = getExistingAccountRequestCode(exception);
        if (getContext() != null && requestCode != 0) {
            Intent intent = BottomSheetInfoActivity.getStartIntent(getContext(), uiMessage, BottomSheetInfoType.DEFAULT);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Reads the argument written by newInstance. newInstance() stores null, which leaves
     * loginRequest null.
     */
    private void initExtras() {
        if (getArguments() != null && getArguments().containsKey("registerInput")) {
            loginRequest = getArguments().getParcelable("registerInput");
        }
    }

    /**
     * Makes the toolbar the activity's action bar with an empty title. The back arrow passes to
     * the activity's onBackPressed.
     */
    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle("");
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity != null) {
            appCompatActivity.setSupportActionBar(toolbar);
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
            }
        }

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    /**
     * Creates the fragment with no prefill data.
     */
    public static RegisterFragment newInstance() {
        return newInstance(null);
    }

    /**
     * The parcelable is read back in onCreate into an InitLoginRequest field, so callers pass that
     * type.
     */
    public static RegisterFragment newInstance(Parcelable loginID) {
        Bundle args = new Bundle();
        args.putParcelable("registerInput", loginID);
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments are read here, before any view exists, so prefillInputs can use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtras();
    }

    /**
     * Clears items added by others and then shows only the help menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menu.clear();
        menuInflater.inflate(R.menu.menu_help, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Applies ActivityTheme to the context theme with force enabled, so its attributes
        // override existing ones before inflation.
        if (getContext() != null) {
            getContext().getTheme().applyStyle(R.style.ActivityTheme, true);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false);
        return binding.getRoot();
    }

    /**
     * The help item opens HelpActivity, and every other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.help) {
            startActivity(new Intent(getContext(), HelpActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
        initToolbar();
        bindInputs();
        prefillInputs();
        bindViewModels();
    }

}
