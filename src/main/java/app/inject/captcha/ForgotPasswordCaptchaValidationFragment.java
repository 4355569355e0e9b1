/*
 * Shows a captcha input with a submit button and runs verification through
 * CaptchaVerificationViewModel. onViewCreated wires the input and its validation, then binds the
 * view model; a click sends the input text to verify, and results return through
 * VerificationStateObserver to handleResourceState, which shows or dismisses the progress dialog.
 * The injected fields must be set during attach, before onViewCreated uses them.
 */
package app.inject.captcha;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.binding.ForgotPasswordCaptchaBinding;
import app.country.form.FormInputView;

import com.obbeza.presto.deals.utils.ProgressDialogTool;
import com.obbeza.presto.deals.utils.ScaffoldActivity;
import com.obbeza.presto.deals.utils.ScaffoldResolver;
import com.obbeza.presto.deals.utils.forms.FormType;

import common.android.arch.resource.ResourceResult;
import common.android.arch.resource.ResourceState;

import my.lorlelin.app.R;

import validation.ValidationResult;
import validation.ValidationViewModelProvider;
import validation.viewmodel.FormFieldValidationViewModel;
import validation.viewmodel.ValidationBinder;

public class ForgotPasswordCaptchaValidationFragment extends BaseCaptchaFragment
  implements ScaffoldActivity.ScaffoldHost {
  private CaptchaVerificationViewModel verificationViewModel;
  private ForgotPasswordCaptchaBinding binding;

  ValidationViewModelProvider validationViewModels;
  ProgressDialogTool progressDialogTool;

  private void bindViewModel() {
    // Scoped to this fragment rather than its view, so the view model and any verification in
    // flight outlive a recreated view.
    verificationViewModel = new ViewModelProvider(this).get(CaptchaVerificationViewModel.class);
    
    binding.submitButton.setOnClickListener(this::onVerifyClick);
    verificationViewModel.verificationResult.observeConsuming(getViewLifecycleOwner(), new VerificationStateObserver(this));
  }

  private final FormInputView captchaInput = new FormInputView();

  private void setupCaptchaInput() {
    // Limits input to 20 characters, uses the basic form type and hides the country code.
    captchaInput.rebind(R.id.inputCaptcha, binding.captchaInput, this)
      .setFormType(FormType.BASIC)
      .setMaxLength(20)
      .toggleCountryCodeVisibility(false)
      .bindLifecycle(this);

    final FormFieldValidationViewModel fieldValidation =
      validationViewModels.retrieve(this, captchaInput, FormFieldValidationViewModel.class);

    // Each validation result goes to updateSubmitEnabled, so submit stays enabled only while the
    // field is valid.
    ValidationBinder.rebind(this, fieldValidation, captchaInput, this::updateSubmitEnabled);
  }

  public static ForgotPasswordCaptchaValidationFragment newInstance(String email){
    final Bundle bundle = new Bundle();
    // The email is kept under the inputEmail key in the arguments bundle.
    bundle.putString("inputEmail",email);
    final ForgotPasswordCaptchaValidationFragment fragment = new ForgotPasswordCaptchaValidationFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  public static void renderResult(ForgotPasswordCaptchaValidationFragment fragment, ResourceResult value) {
    fragment.handleResourceState(value);
  }

  private void onVerificationError() {
  }

  private void onVerificationSuccess() {
  }

  private void handleResourceState(final ResourceResult result) {
    final ResourceState state = result.getState();

    // Every non-loading state dismisses the dialog, so success and error both close it before
    // their handlers run.
    if (state.isLoading()) {
      progressDialogTool.show(getActivity());
    } else {
      progressDialogTool.dismiss(getActivity());
    }

    switch (state) {
      case SUCCESS:
        onVerificationSuccess();
        break;
      case ERROR:
        onVerificationError();
        break;
    }
  }

  private void onVerifyClick(final View view) {
    verificationViewModel.verify(captchaInput.getInputText());
  }

  private void updateSubmitEnabled(ValidationResult result) {
    binding.submitButton.setEnabled(result.isValid());
  }

  @Override
  public View onCreateView(
    final LayoutInflater inflater,
    final ViewGroup container,
    final Bundle savedInstance) {
    // Not attached to the container here; the fragment manager adds the returned root.
    binding = ForgotPasswordCaptchaBinding.inflate(inflater,container,false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstance) {
    super.onViewCreated(view, savedInstance);

    // Both steps need binding, set in onCreateView, and the injected fields, set at attach.
    setupCaptchaInput();
    bindViewModel();
  }

  @Override
  public ScaffoldActivity requireScaffoldActivity() {
    return ScaffoldResolver.resolveScaffoldActivity(this);
  }
}
