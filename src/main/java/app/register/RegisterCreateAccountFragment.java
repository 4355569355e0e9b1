/*
 * Final account-creation step of sign-up. It reads the mobile-with-reference argument, wires four
 * form fields to validators that enable the create button, and on click asks SignUpViewModel to
 * finalize registration. A SUCCESS on the status stream launches OTP confirmation; OTP success
 * hands the response back to the view model to save the user. A SUCCESS on the result stream then
 * swaps in the success screen. Both streams show a progress dialog while LOADING and a toast on
 * ERROR. setupFields runs before bindViewModel, so the validators exist before any observer can
 * use them.
 */
package app.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

import app.binding.FragmentRegisterCreateAccountBinding;
import app.country.form.FormInputView;
import app.success.GenericSuccessFragment;

import com.obbeza.presto.deals.baseview.FragmentHelper;
import com.obbeza.presto.deals.baseview.ScreenHost;
import com.obbeza.presto.deals.baseview.SingleActivityListener;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPMobileWithRef;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPRegistration;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;
import com.obbeza.presto.deals.ui.generic.success.GenericSuccessType;
import com.obbeza.presto.deals.ui.generic.success.UISuccess;
import com.obbeza.presto.deals.ui.help.HelpActivity;
import com.obbeza.presto.deals.ui.nordemex.rpc.FinalizeRegistrationRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.FinalizeRegistrationResponse;
import com.obbeza.presto.deals.utils.analytics.AnalyticsConstants;
import com.obbeza.presto.deals.utils.forms.FormType;
import com.obbeza.presto.deals.utils.forms.validations.password.PasswordViewModel;

import common.android.arch.resource.ResourceResult;
import common.android.arch.resource.ResourceState;
import common.android.arch.resource.ResourceWrapper;

import passwordvalidation.PasswordValidationBinder;
import form.verifypassword.VerifyPasswordFieldBinding;
import form.verifypassword.VerifyPasswordValidator;

import my.lorlelin.app.R;

import otp.OtpTool;

import statusbar.StatusBarHelper;

import ui.widget.AppToast;

import validation.ValidationResult;
import validation.ValidationViewModelProvider;
import validation.viewmodel.FormFieldValidationViewModel;
import validation.viewmodel.ValidationBinder;

/**
 * pucToast, otpTool, validationViewModels and analyticsTool are package-private so
 * RegisterFragmentMembersInjector can write them when ComponentFragment.inject runs.
 */
public class RegisterCreateAccountFragment extends ComponentFragment implements ScreenHost {


    /**
     * Set in onCreateView; every later use assumes the view exists.
     */
    private FragmentRegisterCreateAccountBinding binding;


    /**
     * Obtained in bindViewModel from this fragment's ViewModelProvider, so it outlives
     * configuration changes while the fragment's store lasts.
     */
    private SignUpViewModel viewModel;

    /**
     * The four inputs are created with the fragment and attached to views in setupFields. Their
     * text feeds buildFinalizeRequest.
     */
    private final FormInputView nameField = new FormInputView();


    private final FormInputView passwordField = new FormInputView();


    private final FormInputView confirmPasswordField = new FormInputView();

    private final FormInputView referralField = new FormInputView();

    /**
     * Retrieved per field in setupFields. referralValidator is also switched between required and
     * optional by onReferralToggled.
     */
    private PasswordViewModel passwordValidator;

    private VerifyPasswordValidator confirmPasswordValidator;

    private FormFieldValidationViewModel nameValidator;

    private FormFieldValidationViewModel referralValidator;

    AppToast pucToast;

    OtpTool otpTool;

    ValidationViewModelProvider validationViewModels;

    AnalyticsTool analyticsTool;

    /**
     * Read from the arguments in onCreate; it is null when the fragment has no arguments. It
     * supplies the reference number, country code and mobile number.
     */
    private OTPMobileWithRef otpMobile;

    /**
     * Static forwarders that let OtpCallback, ResultObserver and StateObserver reach the private
     * handlers.
     */
    public static void handleOtpSuccess(RegisterCreateAccountFragment registerCreateAccountFragment, Intent intent) {
        registerCreateAccountFragment.onOtpResult(intent);
    }

    public static void handleResultEvent(RegisterCreateAccountFragment registerCreateAccountFragment, ResourceWrapper resourceWrapper) {
        registerCreateAccountFragment.onResultChanged(resourceWrapper);
    }

    public static void handleStateEvent(RegisterCreateAccountFragment registerCreateAccountFragment, ResourceResult resourceResult) {
        registerCreateAccountFragment.onStateChanged(resourceResult);
    }

    private FinalizeRegistrationRequest buildFinalizeRequest() {
        // Only Boolean.TRUE counts. For example, a FALSE or null toggle with text typed in the
        // referral field still sends an empty referral code.
        boolean haveRef = Boolean.TRUE.equals(viewModel.getHaveReferralCode().getValue());
        String refCode = haveRef ? referralField.getInputText() : "";

        // Argument order: related reference number from the launch argument, name, password,
        // referral code, an empty string, then the terms switch state.
        return new FinalizeRegistrationRequest(otpMobile.getRelatedRefNum(), nameField.getInputText(),
                passwordField.getInputText(), refCode, "", binding.termsSwitch.isChecked());
    }

    private OTPRegistration buildOtpRequest() {
        // Built fresh when OTP launches, so it reflects field values at that moment, not at the
        // earlier create click.
        return new OTPRegistration(otpMobile, buildFinalizeRequest());
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(SignUpViewModel.class);
        final StateObserver stateObserver = new StateObserver(this);
        // StateObserver drives the finalize step and ResultObserver drives the save step. Both are
        // tied to the view's lifecycle rather than the fragment's.
        viewModel.statusLiveData.observeConsuming(getViewLifecycleOwner(), stateObserver);
        final ResultObserver resultObserver = new ResultObserver(this);
        viewModel.resultLiveData.observeConsuming(getViewLifecycleOwner(), resultObserver);
        // Makes the referral field required or optional. The view model's initial FALSE reaches
        // this observer once the view lifecycle is active.
        viewModel.getHaveReferralCode().observe(this.getViewLifecycleOwner(), given0 -> this.onReferralToggled((Boolean) given0));
        viewModel.getHaveMarketing().observe(this.getViewLifecycleOwner(), given0 -> onMarketingChanged((Boolean) given0));
        // Gives the layout's binding expressions the view model. The lifecycle owner lets bound
        // LiveData refresh the views.
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        RegisterCreateAccountFragment fragment = this;
        binding.toolbar.setOnMenuItemClickListener(item -> fragment.onMenuItemClick(item));
        binding.toolbar.setNavigationOnClickListener(view -> fragment.onNavigationClick(view));
        binding.createButton.setOnClickListener(view -> fragment.onCreateClick(view));
    }

    private void onCreateClick(View view) {
        // The view model ignores this click while a finalize request is loading or still
        // subscribed.
        viewModel.initSignUpFinalize(buildFinalizeRequest());
    }

    private void updateSubmitEnabled(ValidationResult validationEvent) {
        // The event itself is ignored. Every field change re-asks the provider for the whole
        // form's validity for this fragment.
        binding.createButton.setEnabled(validationViewModels.isValid(this));
    }

    private static void onMarketingChanged(Boolean open) {
    }

    private void onReferralToggled(Boolean open) {
        // Revalidating the current text applies the new required rule at once, instead of waiting
        // for the next edit.
        referralValidator.setFieldRequired(open);
        referralValidator.validate(referralField.getInputText());
    }

    private void setupFields() {
        // Each field gets a view id, a length cap, hints and a form type. Names allow 50
        // characters, passwords 30 and the referral code 7.
        nameField.rebind(R.id.registerFieldName, binding.passwordField, this).setMaxLength(50).toggleSeparateHint(R.string.hint_name, R.string.hint_name_input).setFormType(FormType.BASIC).bindLifecycle(this);
        this.passwordField.rebind(R.id.registerFieldPassword, binding.confirmPasswordField, this).setMaxLength(30).toggleSeparateHint(R.string.header_password, R.string.hint_create_password_input).setFormType(FormType.PASSWORD).useAlternativePasswordHelper().bindLifecycle(this);
        this.confirmPasswordField.rebind(R.id.registerFieldConfirmPassword, binding.emailField, this).setMaxLength(30).toggleSeparateHint(R.string.hint_retype_password, R.string.hint_retype_password).setFormType(FormType.PASSWORD).bindLifecycle(this);
        this.referralField.rebind(R.id.registerFieldReferralCode, binding.nameField, this).setMaxLength(7).setHintText(getString(R.string.hint_referral_code)).setFormType(FormType.BASIC).bindLifecycle(this);
        // Validators are fetched only after the fields are bound, keyed by this fragment and the
        // field.
        this.passwordValidator = this.validationViewModels.retrieve(this, this.passwordField, PasswordViewModel.class);
        this.confirmPasswordValidator = this.validationViewModels.retrieve(this, this.confirmPasswordField, VerifyPasswordValidator.class);
        this.nameValidator = this.validationViewModels.retrieve(this, this.nameField, FormFieldValidationViewModel.class);
        this.referralValidator = this.validationViewModels.retrieve(this, this.referralField, FormFieldValidationViewModel.class);
        // A validation change from any of the four fields recomputes whether the create button is
        // enabled.
        PasswordValidationBinder.rebind(this, this.passwordValidator, this.passwordField,
                passwordEvent -> updateSubmitEnabled(passwordEvent));
        // The confirm validator receives both password fields, not only its own.
        VerifyPasswordFieldBinding.rebind(this, this.confirmPasswordValidator, this.passwordField, this.confirmPasswordField,
                confirmEvent -> updateSubmitEnabled((ValidationResult) confirmEvent));
        ValidationBinder.rebind(this, this.nameValidator, this.nameField,
                nameEvent -> updateSubmitEnabled(nameEvent));
        ValidationBinder.rebind(this, this.referralValidator, this.referralField,
                refEvent -> updateSubmitEnabled(refEvent));
    }

    private void onNavigationClick(View view) {
        // Re-fetches the activity listener on each back tap and stores it in listener, which
        // showSuccessScreen later uses.
        SingleActivityListener singleActivityListenerSafely = getActivityListenerSafely();
        this.listener = singleActivityListenerSafely;
        if (singleActivityListenerSafely != null) {
            singleActivityListenerSafely.onActivityBackPressed();
        }
    }

    private void onOtpResult(Intent intent) {
        // A null intent or a missing payload ends here quietly, with no save and no analytics
        // event.
        if (intent != null) {
            FinalizeRegistrationResponse response = (FinalizeRegistrationResponse) intent.getParcelableExtra("ipc_otp_result_payload");
            if (response != null) {


                // Country code and mobile number come from the launch argument. The outcome
                // arrives later on resultLiveData.
                viewModel.saveUserDetails(response, otpMobile.getCountryCode(), otpMobile.getMobileNo());

                Bundle data = new Bundle();
                data.putString("action", "signup");
                data.putString("method", "presto_native_mobile");
                data.putString("memberId", response.getAccountRefNum());
                // Logged with the account reference number as memberId, as soon as the save starts
                // rather than after it finishes.
                analyticsTool.logEvent(AnalyticsConstants.Events.SIGNUP_SUCCESS.getEventName(), data);
            }
        }

    }

    private boolean onMenuItemClick(MenuItem menuItem) {
        // Only the help item opens a screen, but true is returned for every item, so all items
        // count as handled.
        if (menuItem.getItemId() == R.id.help) {
            startActivity(new Intent(getContext(), HelpActivity.class));
        }
        return true;
    }

    private void showError(Throwable error) {
        // A null error shows no toast; the progress dialog has already been dismissed by the
        // caller.
        if (error != null) {
            this.pucToast.setTextAndShow(error.getMessage());
        }
    }

    private void onStateChanged(ResourceResult resourceResult) {
        // Any state other than LOADING, including SUCCESS and ERROR, dismisses the dialog before
        // acting.
        ResourceState state = resourceResult.getState();
        if (state == ResourceState.LOADING) {
            showPWProgressDialog();
        } else {
            dismissPWProgressDialog();
        }
        if (state == ResourceState.ERROR) {
            showError(resourceResult.getError());
        } else if (state == ResourceState.SUCCESS) {
            // A successful finalize does not end sign-up; it starts OTP confirmation, whose
            // success leads to saveUserDetails.
            launchOtp();
        }
    }

    private void launchOtp() {
        // OtpTool reports back through a new OtpCallback. onActivityResult passes each activity
        // result to this same OtpTool.
        otpTool.launchOTPForRegistration(this, buildOtpRequest(), OTPStrategyType.REGISTER, new OtpCallback(this));
    }

    private void showSuccessScreen() {
        UISuccess msg = new UISuccess(getString(R.string.account_created_title), getString(R.string.account_created_detail));

        // Replaces this screen with a generic success screen titled by the account-created strings
        // and typed REGISTER_SUCCESS.
        listener.changeScreen(GenericSuccessFragment.newInstance(msg, GenericSuccessType.REGISTER_SUCCESS, null));
    }

    private void onResultChanged(ResourceWrapper success) {
        // Same pattern as onStateChanged, but for the save step. SUCCESS here means the session
        // was stored and authentication finalized.
        ResourceState state = success.getState();
        if (state == ResourceState.LOADING) {
            showPWProgressDialog();
        } else {
            dismissPWProgressDialog();
        }
        if (state == ResourceState.ERROR) {
            if (success.getError() != null) {
                this.pucToast.setTextAndShow(success.getError().getMessage());
            }
        } else if (state == ResourceState.SUCCESS) {
            showSuccessScreen();
        }
    }

    private void initExtras() {
        if (getArguments() != null) {
            // Uses the key newInstance writes under.
            this.otpMobile = getArguments().getParcelable("arg_otp_mobile_with_ref");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtras();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (getContext() != null) {
            // Forces the full-white style onto the context's theme before inflating, so the layout
            // picks up its attributes.
            getContext().getTheme().applyStyle(R.style.ActivityFullWhite, true);
        }
        // Inflated without attaching; the fragment framework adds the returned root to the
        // container.
        FragmentRegisterCreateAccountBinding fragmentRegisterCreateAccountBinding = (FragmentRegisterCreateAccountBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_register_create_account, viewGroup, false);
        this.binding = fragmentRegisterCreateAccountBinding;
        return fragmentRegisterCreateAccountBinding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBarColor(getActivity(), R.color.white);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupFields();
        bindViewModel();
    }

    @Override
    public SingleActivityListener getActivityListenerSafely() {
        // Lenient lookup used by onNavigationClick, which handles a null result.
        return FragmentHelper.asSingleActivity(this);
    }

    @Override
    public SingleActivityListener getActivityListenerUnsafe() {
        // Strict counterpart that requires the host to provide a single-activity listener.
        return FragmentHelper.requireSingleActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to OtpTool after the base handling.
        otpTool.evaluateOnActivityResult(requestCode, resultCode, data);
    }

    /**
     * The argument is stored under the key initExtras reads.
     */
    public static RegisterCreateAccountFragment newInstance(Parcelable relateRef) {
        Bundle args = new Bundle();
        args.putParcelable("arg_otp_mobile_with_ref", relateRef);
        RegisterCreateAccountFragment fragment = new RegisterCreateAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
