/*
 * A password-reset prompt where the user enters an email address or a mobile number with its
 * country code. The Verify button passes that input to ForgotPasswordViewModel.verify. The verify
 * result comes back through ForgotPasswordResourceObserver and leads to a success screen, an OTP
 * screen via OtpTool, or an error dialog. A confirmed OTP comes back through
 * ForgotPasswordOtpListener and leads to a 2FA authentication activity or to the create-password
 * screen. onViewCreated sets up the input forms and their validators before it creates the view
 * model, attaches the observers and applies the input type from the arguments.
 */
package forgotpassword;

import app.email.EmailValidationBinder;
import app.email.EmailValidationViewModel;
import app.binding.FragmentForgotPasswordTypePromptBinding;
import app.country.form.FormInputView;
import app.forgotpassword.ForgotPasswordCreatePasswordFragment;
import fieldvalidation.MobileFieldBinder;
import fieldvalidation.MobileFieldViewModel;
import validation.ValidationResult;
import validation.ValidationViewModelProvider;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity;
import com.obbeza.presto.deals.ui.generic.countrycode.UICountry;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPEmail;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPForgotPassword;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPMobile;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;
import com.obbeza.presto.deals.ui.generic.success.GenericSuccessActivity;
import com.obbeza.presto.deals.ui.generic.success.UISuccess;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.local.AuthenticationType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.remote.LoginVerify2faRequest;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.ForgotPasswordInputType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.typeprompt.ForgotPasswordNextScreenEvent;
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotPasswordFinalizeRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotPasswordVerifyResponse;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import com.obbeza.presto.deals.utils.ScaffoldActivity;
import com.obbeza.presto.deals.utils.ScaffoldResolver;
import com.obbeza.presto.deals.utils.forms.FormType;
import com.obbeza.presto.deals.utils.forms.validations.mobile.MobileRestrictionMode;

import common.android.arch.resource.ResourceWrapper;
import common.android.enums.UnimplementedEnumException;

import my.lorlelin.app.R;

import ui.widget.AppToast;

import otp.OtpTool;

public class ForgotPasswordFragment extends HiltInjectedFragment implements ScaffoldActivity.ScaffoldHost {

    /**
     * Request code for the country picker; onActivityResult matches it to pick out that picker's
     * result.
     */
    private static final int RESULT_CODE_SELECT_COUNTRY = 1026;

    /**
     * Created in setupInputForms and null until then, which updateInputType checks before
     * validating.
     */
    private MobileFieldViewModel mobileValidator;

    /**
     * The four package-private fields below are filled by ForgotPasswordMembersInjector, so they
     * are set only after injection.
     */
    ValidationViewModelProvider validationVMs;
    ProgressDialogTool progressDialogTool;
    AppToast pucToast;
    OtpTool otpTool;

    /**
     * Created in setupObservers; methods that read it run only after that call.
     */
    private ForgotPasswordViewModel viewModel;
    private FragmentForgotPasswordTypePromptBinding binding;
    private EmailValidationViewModel emailValidator;

    /**
     * Email goes in binding.firstField and mobile in binding.secondField, both bound in
     * setupInputForms; being final, each wrapper is rebound to each new view.
     */
    private final FormInputView mobileInput = new FormInputView();
    private final FormInputView emailInput = new FormInputView();

    /**
     * Launches the 2FA authentication activity from onOtpResult and sends its result to
     * onActivityResultReceived; registerForActivityResult must be called before the fragment is
     * created, hence the field initializer.
     */
    private final androidx.activity.result.ActivityResultLauncher resultLauncher = registerForActivityResult(
        new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
        result -> onActivityResultReceived(result)
    );

    /**
     * Stores the input type under the same argument key that getInputTypeArgument reads back, so
     * the prompt opens in that mode.
     */
    public static ForgotPasswordFragment newInstance(final ForgotPasswordInputType inputTypeArg) {
        Bundle args = new Bundle();
        args.putSerializable("forgot_password_input_type", inputTypeArg);
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Entry points for the observer and listener classes of this package.
    public static void forwardOtpResult(ForgotPasswordFragment fragment, Intent data) {
        fragment.onOtpResult(data);
    }

    public static void forwardVerifyResource(ForgotPasswordFragment fragment, ResourceWrapper value) {
        fragment.handleVerifyResource(value);
    }

    public static void forwardInputType(ForgotPasswordFragment fragment, ForgotPasswordInputType value) {
        fragment.updateInputType(value);
    }

    /**
     * Handles results of activities started with startActivityForResult, as opposed to
     * resultLauncher.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to otpTool first, whatever the request code, so the OTP screen
        // launched from navigateNextScreen can report back through ForgotPasswordOtpListener.
        otpTool.evaluateOnActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_CODE_SELECT_COUNTRY) {
            // A null country from the picker is ignored and the current selection is kept.
            UICountry crash = SelectCountryCodeActivity.resolveOnActivityResult(resultCode, data);
            if (crash != null)
                onCountrySelected(crash);
        }
    }

    /**
     * The binding kept here is what every later view method writes to, so those methods need
     * onCreateView to have run.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentForgotPasswordTypePromptBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * setupInputForms must run before setupObservers: the observers lead to updateInputType and
     * updateVerifyEnabled, which use the validators created there.
     */
    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        setupInputForms();
        setupObservers();
    }

    @Override public ScaffoldActivity requireScaffoldActivity() {
        return ScaffoldResolver.resolveScaffoldActivity(this);
    }

    /**
     * Used as the OK button listener of showErrorDialog; it only closes the dialog.
     */
    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Shows the progress dialog while the resource is loading and dismisses it otherwise. A
     * success with data is turned into a next-screen event by the view model and then navigated.
     * An error with a throwable shows its message in a dialog with an empty title. A success with
     * null data only dismisses the dialog. Nothing happens while the fragment has no activity.
     */
    private void handleVerifyResource(ResourceWrapper value) {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;

        if (value.isLoading())
            progressDialogTool.show(activity);
        else
            progressDialogTool.dismiss(activity);

        if (value.isSuccessful() && value.getData() != null) {
            ForgotPasswordVerifyResponse data = (ForgotPasswordVerifyResponse) value.getData();
            navigateNextScreen(viewModel.createNextScreenEvent(data), data);
            return;
        }
        if (value.isError()) {
            final Throwable error = value.getError();
            if (error != null) {
                showErrorDialog("", error.getMessage());
            }
        }
    }

    /**
     * Uses the request-code form of startActivityForResult, so the chosen country arrives in
     * onActivityResult under RESULT_CODE_SELECT_COUNTRY.
     */
    private void onCountryCodeClick(View view) {
        final FragmentActivity activity = getActivity();
        if (activity != null)
            startActivityForResult(SelectCountryCodeActivity.getStartIntent(activity), RESULT_CODE_SELECT_COUNTRY);
    }

    private void onToggleInputClick(View view) {
        viewModel.toggleInputMode();
    }

    /**
     * The mobile mode sends the number together with its country code; the email mode sends the
     * address with a null country code. With no input type set, nothing is sent.
     */
    private void onVerifyClick(View view) {
        final ForgotPasswordInputType value = viewModel.inputType.getValue();
        if (value == null)
            return;
        switch (value) {
            case MOBILE:
                viewModel.verify(mobileInput.getInputText(), mobileInput.getInputCountryCode(false));
                break;
            case EMAIL:
                viewModel.verify(emailInput.getInputText(), null);
                break;
        }
    }

    /**
     * A null intent is ignored. If the payload is a finalize request that needs 2FA, the
     * authentication activity is launched through resultLauncher, using the Email variant when the
     * 2FA request has a non-empty email and NonEmail otherwise. Any other payload, including a
     * finalize request without 2FA, goes straight to the create-password screen.
     */
    private void onOtpResult(final Intent data) {
        if (data == null)
            return;

        final Parcelable parcel = data.getParcelableExtra("ipc_otp_result_payload");
        if (parcel instanceof ForgotPasswordFinalizeRequest) {
            final ForgotPasswordFinalizeRequest finalizeRequest = (ForgotPasswordFinalizeRequest) parcel;
            if (finalizeRequest.getVerification2faRequired()) {
                final LoginVerify2faRequest verify2faRequest = new LoginVerify2faRequest(finalizeRequest);
                final Intent startIntent;
                if (!TextUtils.isEmpty(verify2faRequest.getEmail())) {
                    startIntent = AuthenticationActivity.getStartIntent(
                        requireContext(),
                        new AuthenticationType.Email(verify2faRequest, true, parcel)
                    );
                } else {
                    startIntent = AuthenticationActivity.getStartIntent(
                        requireContext(),
                        new AuthenticationType.NonEmail(verify2faRequest, true, parcel)
                    );
                }
                resultLauncher.launch(startIntent);
            } else {
                showNextScreen(parcel);
            }
        } else {
            showNextScreen(parcel);
        }
    }

    /**
     * Runs on every input-type change. It disables Next and labels the toggle button with the
     * other type's hint. It shows only the field for the current type. It then re-validates text
     * already entered so that the validator callback can enable Next again. For example, switching
     * to MOBILE with a number typed and a country chosen re-runs mobile validation, while an empty
     * field leaves Next disabled.
     */
    private void updateInputType(final ForgotPasswordInputType value) {
        binding.nextButton.setEnabled(false);

        final ForgotPasswordInputType next = value.getNextInputType();
        final String hint = getInputTypeHint(next);
        binding.cancelButton.setText(getString(R.string.switch_use_input, hint));

        switch (value) {
            case MOBILE:
                binding.secondField.getRoot().setVisibility(View.VISIBLE);
                binding.firstField.getRoot().setVisibility(View.GONE);
                binding.titleText.setText(R.string.forgot_password_type_prompt_mobile);

                // Each of these early breaks skips validation and leaves Next disabled: no
                // validator yet, no country chosen, or no text.
                if (mobileValidator == null)
                    break;
                if (mobileInput.getCountryCodeModel() == null)
                    break;
                if (TextUtils.isEmpty(mobileInput.getInputText()))
                    break;
                mobileValidator.validate(
                    MobileRestrictionMode.DEFAULT,
                    mobileInput.getInputText(),
                    mobileInput.getCountryCodeModel()
                );
                break;
            case EMAIL:
                binding.firstField.getRoot().setVisibility(View.VISIBLE);
                binding.secondField.getRoot().setVisibility(View.GONE);
                binding.titleText.setText(R.string.forgot_password_type_prompt_email);

                if (TextUtils.isEmpty(emailInput.getInputText()))
                    break;
                emailValidator.validate(emailInput.getInputText());
                break;
        }
    }

    /**
     * The passed result is not used. Only the validator of the current input type decides, so in
     * EMAIL mode a valid mobile result cannot enable Next. A type outside EMAIL and MOBILE leaves
     * the button unchanged.
     */
    private void updateVerifyEnabled(ValidationResult result) {
        final ForgotPasswordInputType type = viewModel.inputType.getValue();
        if (type == null)
            return;

        boolean enabled = false;
        switch (type) {
            case EMAIL:
                ValidationResult emailResult = emailValidator.getValidationResultLive().getValue();
                enabled = emailResult != null && emailResult.isValid();
                break;
            case MOBILE:
                ValidationResult mobileResult = mobileValidator.validationResultLive.getValue();
                enabled = mobileResult != null && mobileResult.isValid();
                break;
            default:
                return;
        }

        binding.nextButton.setEnabled(enabled);
    }

    /**
     * SUCCESS_SENT_TO_EMAIL opens a success screen naming the entered address and finishes the
     * host activity. Each OTP case launches OtpTool with the verify response and a listener that
     * returns its result to onOtpResult.
     */
    private void navigateNextScreen(ForgotPasswordNextScreenEvent event, ForgotPasswordVerifyResponse res) {
        final Activity activity = getActivity();
        if (activity == null)
            return;
        switch (event) {
            case SUCCESS_SENT_TO_EMAIL:
                final String title = getString(R.string.forgot_password_reset_password_sent_title);
                final String detail = getString(R.string.forgot_password_reset_password_sent_detail_email, emailInput.getInputText());
                final Intent intent = GenericSuccessActivity.getStartIntent(activity, new UISuccess(title, detail));
                startActivity(intent);
                activity.finish();
                break;
            case REQUIRE_OTP_MOBILE:
                final String countryCode = mobileInput.getInputCountryCode(false);
                final String mobile = mobileInput.getInputText();
                final OTPMobile otp = new OTPMobile(countryCode, mobile);

                // OTPForgotPassword carries either the mobile or the email target, with the other
                // set to null, plus the verify response.
                final OTPForgotPassword args = new OTPForgotPassword(otp, null, res);
                otpTool.launchOTP(this, args, OTPStrategyType.FORGOT_PASSWORD, new ForgotPasswordOtpListener(this));
                break;
            case REQUIRE_OTP_EMAIL:
                final String email = emailInput.getInputText();
                final OTPEmail otpEmail = new OTPEmail(email);
                final OTPForgotPassword otpForgotPassword = new OTPForgotPassword(null, otpEmail, res);
                otpTool.launchOTP(this, otpForgotPassword, OTPStrategyType.FORGOT_PASSWORD, new ForgotPasswordOtpListener(this));
                return;
        }
    }

    /**
     * Only a different country code resets the form: the typed number is cleared and mobile
     * validation runs again for the new country. Choosing the same country keeps the typed number.
     */
    private void onCountrySelected(UICountry country) {
        if (getContext() == null)
            return;

        if (!mobileInput.getInputCountryCode(false).equals(country.getUnsignedCode())) {
            mobileInput.setCountryCode(country).clearInput();
            mobileValidator.validate(MobileRestrictionMode.DEFAULT, mobileInput.getInputText(), country);
        }
    }

    private void showErrorDialog(String title, String message) {
        new AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_ok, ForgotPasswordFragment::dismissDialog)
            .create()
            .show();
    }

    private void initToolbar() {
        requireScaffoldActivity().changeToolbarTitle(getString(R.string.forgot_password_title));
    }

    /**
     * Replaces the current screen with the wrapped create-password fragment. Adding it to the back
     * stack means Back returns to this prompt.
     */
    private void showNextScreen(Parcelable intent) {
        requireScaffoldActivity()
            .changeScreen(() -> createWrappedFragment(intent))
            .addToBackStack(null)
            .commit();
    }


    /**
     * Returns null when there are no arguments; in that case the view model keeps its default
     * EMAIL type.
     */
    private ForgotPasswordInputType getInputTypeArgument() {
        if (getArguments() == null)
            return null;
        return (ForgotPasswordInputType) getArguments().getSerializable("forgot_password_input_type");
    }

    /**
     * Gives the label for the toggle button; a type other than MOBILE or EMAIL throws
     * UnimplementedEnumException.
     */
    private String getInputTypeHint(ForgotPasswordInputType type) {
        switch (type) {
            case MOBILE:
                return getString(R.string.hint_mobile);
            case EMAIL:
                return getString(R.string.hint_email_title);
        }
        throw new UnimplementedEnumException(ForgotPasswordInputType.class);
    }

    /**
     * Without an activity this returns before creating the view model, so no observers or click
     * listeners are attached. The observers are tied to the view lifecycle and stop when the view
     * is destroyed. The result holder is observed through observeConsuming. An input type from the
     * arguments replaces the view model's current value.
     */
    private void setupObservers() {
        if (getActivity() == null)
            return;
        viewModel = new ViewModelProvider(this).get(ForgotPasswordViewModel.class);
        final LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.inputType.observe(owner, new ForgotPasswordInputObserver(this));
        viewModel.resultHolder.observeConsuming(owner, new ForgotPasswordResourceObserver(this));

        final ForgotPasswordInputType inputTypeArgument = getInputTypeArgument();
        if (inputTypeArgument != null)
            viewModel.inputType.setValue(inputTypeArgument);

        mobileInput.setOnCountryCodeClick(this::onCountryCodeClick);
        binding.nextButton.setOnClickListener(this::onVerifyClick);
        binding.cancelButton.setOnClickListener(this::onToggleInputClick);
    }

    /**
     * The email field allows at most 256 characters and the mobile field at most 10. Each binder
     * reports validation results to updateVerifyEnabled, which keeps Next in step with the visible
     * field.
     */
    private void setupInputForms() {
        emailInput.rebind(R.id.inputEmail, binding.firstField, this)
            .toggleSeparateHint(R.string.header_email, R.string.hint_email_input)
            .setFormType(FormType.EMAIL)
            .setMaxLength(256)
            .bindLifecycle(this);

        mobileInput.rebind(R.id.inputMobile, binding.secondField, this)
            .toggleSeparateHint(R.string.hint_mobile, R.string.hint_mobile_input)
            .setFormType(FormType.MOBILE)
            .setMaxLength(10)
            .bindLifecycle(this);

        mobileValidator = validationVMs.retrieve(this, mobileInput, MobileFieldViewModel.class);
        MobileFieldBinder.rebind(this, MobileRestrictionMode.DEFAULT, mobileValidator, mobileInput,
            result -> updateVerifyEnabled(result));

        emailValidator = validationVMs.retrieve(this, emailInput, EmailValidationViewModel.class);
        EmailValidationBinder.rebind(this, emailValidator, emailInput,
            result -> updateVerifyEnabled(result));
    }

    /**
     * Static factory passed to changeScreen in showNextScreen, wrapping the OTP or 2FA payload for
     * the create-password fragment.
     */
    private static Fragment createWrappedFragment(Parcelable parcel) {
        return ForgotPasswordCreatePasswordFragment.newInstanceWrapped(parcel);
    }

    /**
     * A result with no data is ignored. Code 108 passes the data up to the host activity and
     * finishes it. Code 106 reads the 2FA payload and moves on to the create-password screen. Code
     * 107 shows a toast. Any other code does nothing.
     */
    private void onActivityResultReceived(final ActivityResult result) {
        final Intent data = result.getData();
        if (data == null)
            return;

        switch (result.getResultCode()) {
            case 108:
                getActivity().setResult(108, data);
                getActivity().finish();
                break;
            case 106:
                final Parcelable parcelable = data.getParcelableExtra("VERIFICATION_2FA_ARG");
                showNextScreen(parcelable);
                break;
            case 107:
                pucToast.setTextAndShow("Your verification link has expired. Please log in again.");
                break;
        }
    }

}
