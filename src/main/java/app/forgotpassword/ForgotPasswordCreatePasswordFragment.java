/*
 * Last step of a password reset: the user types and retypes a new password, and the submit button
 * is enabled only while both validators report a valid result. Submit writes the password into the
 * ForgotPasswordFinalizeRequest held in the arguments and passes it to ForgotPasswordViewModel.
 * The result comes back through ForgotPasswordResultObserver into handleResource. That method
 * drives the progress dialog and toasts errors; when the reply confirms both the OTP and the
 * reset, it opens a success screen and closes the host activity. Injected fields are set on
 * attach, and onViewCreated wires the toolbar, then the fields, then the observers.
 */
package app.forgotpassword;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import passwordvalidation.PasswordValidationBinder;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.ui.generic.success.GenericSuccessActivity;
import com.obbeza.presto.deals.ui.generic.success.UISuccess;
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotPasswordFinalizeRequest;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import com.obbeza.presto.deals.utils.ScaffoldActivity;
import com.obbeza.presto.deals.utils.ScaffoldResolver;
import com.obbeza.presto.deals.utils.forms.FormType;
import com.obbeza.presto.deals.utils.forms.validations.password.PasswordViewModel;

import common.android.arch.resource.ResourceWrapper;

import form.verifypassword.VerifyPasswordFieldBinding;
import form.verifypassword.VerifyPasswordValidator;

import app.binding.ForgotPasswordCreatePasswordBinding;
import app.country.form.FormInputView;

import ui.widget.AppToast;
import validation.ValidationResult;
import validation.ValidationViewModelProvider;

import my.lorlelin.app.R;

import java.util.Objects;

public class ForgotPasswordCreatePasswordFragment extends ForgotPasswordFragmentBase
  implements ScaffoldActivity.ScaffoldHost  {
  private ForgotPasswordCreatePasswordBinding binding;

  private ForgotPasswordViewModel viewModel;

  private PasswordViewModel passwordValidator;

  private VerifyPasswordValidator confirmPasswordValidator;

  /**
   * Package-private, like progressDialogTool and appToast, so ForgotPasswordMembersInjector can
   * set them during attach.
   */
  ValidationViewModelProvider validationViewModel;

  ProgressDialogTool progressDialogTool;

  AppToast appToast;

  /**
   * Both form holders outlive the view and are rebound to the new layout each time onViewCreated
   * runs.
   */
  private final FormInputView passwordForm = new FormInputView();

  private final FormInputView verifyPasswordForm = new FormInputView();

  private void initToolbar() {
    ScaffoldActivity host = requireScaffoldActivity();
    host.changeToolbarTitle(getString(R.string.create_password_title));
  }

  /**
   * Assigns the two validator fields that updateSubmitButton reads, and attaches the submit
   * handler only after they are set.
   */
  private void bindObservers() {
    viewModel = new ViewModelProvider(this).get(ForgotPasswordViewModel.class);
    viewModel.resultLiveData.observeConsuming(getViewLifecycleOwner(), new ForgotPasswordResultObserver(this));

    passwordValidator = validationViewModel.retrieve(this, passwordForm, PasswordViewModel.class);
    PasswordValidationBinder.rebind(this, passwordValidator, passwordForm, (result) -> this.updateSubmitButton(result));
    confirmPasswordValidator = validationViewModel.retrieve(this, verifyPasswordForm, VerifyPasswordValidator.class);
    VerifyPasswordFieldBinding.rebind(this, confirmPasswordValidator, passwordForm, verifyPasswordForm, (result) -> this.updateSubmitButton((ValidationResult)result));
    binding.submitButton.setOnClickListener(this::onSubmitClick);
  }

  private void setupPasswordFields() {
    this.passwordForm.rebind(R.id.inputPassword, binding.includedActionA, this).setFormType(FormType.PASSWORD).toggleSeparateHint(R.string.header_password, R.string.hint_new_password_input).useAlternativePasswordHelper().bindLifecycle(this);
    PasswordValidationBinder.rebind(this, validationViewModel.retrieve(this, this.passwordForm, PasswordViewModel.class), this.passwordForm, (result) -> {
      this.updateSubmitButton(result);
    });
    this.verifyPasswordForm.rebind(R.id.inputVerifyPassword, binding.includedActionB, this).setFormType(FormType.PASSWORD).toggleSeparateHint(R.string.hint_retype_password, R.string.hint_retype_new_password_input).toggleNoEndIcon().bindLifecycle(this);
    VerifyPasswordFieldBinding.rebind(this, validationViewModel.retrieve(this, this.verifyPasswordForm, VerifyPasswordValidator.class), this.passwordForm, this.verifyPasswordForm, (result) -> this.updateSubmitButton((ValidationResult)result));
  }


  /**
   * Fails fast with NullPointerException on a null request, so onSubmitClick can rely on the
   * "request" argument being present.
   */
  public static ForgotPasswordCreatePasswordFragment newInstanceWrapped(Parcelable request) {
    Bundle args = new Bundle();
    args.putParcelable("request", Objects.requireNonNull(request));
    ForgotPasswordCreatePasswordFragment fragment = new ForgotPasswordCreatePasswordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Does nothing without a host. Finishing the host after starting the success screen means Back
   * from that screen does not return to this form.
   */
  private void navigateToSuccess(FragmentActivity hostActivity) {
    if (hostActivity != null) {
      Intent startIntent = GenericSuccessActivity.getStartIntent
              (
                      hostActivity,
                      new UISuccess(getString(R.string.forgot_password_reset_password_success_title),
                              getString(R.string.forgot_password_reset_password_success_detail))
              );
      startActivity(startIntent);

      hostActivity.finish();
    }
  }

  public static void dispatchResource(ForgotPasswordCreatePasswordFragment fragment, ResourceWrapper< JSONObject> resource) {
    fragment.handleResource(resource);
  }

  /**
   * Reads the request back from the arguments on each click and sets the typed password before
   * sending it; requireArguments throws if no arguments were set.
   */
  private void onSubmitClick(View view) {
    ForgotPasswordFinalizeRequest request = requireArguments().getParcelable("request");
    Objects.requireNonNull(request);
    request.setPassword(passwordForm.getInputText());
    viewModel.finalizeForgotPassword(request);
  }

  /**
   * Ignored when the fragment has no activity. Any non-loading state dismisses the progress
   * dialog. An error shows its message only if the error object is non-null. A successful reply
   * navigates only when validOtp and success are both true, and Boolean.TRUE.equals treats missing
   * keys as false. So a reply of validOtp true and success false just dismisses the dialog and
   * leaves the form on screen.
   */
  private void handleResource(ResourceWrapper< JSONObject> resource) {
    FragmentActivity host = getActivity();
    if (host != null) {
      if (resource.isLoading()) {
        progressDialogTool.show(host);
      } else {
        progressDialogTool.dismiss(host);
      }
      if (resource.isError()) {
        if (resource.getError() != null) {
          appToast.setTextAndShow(resource.getError().getMessage());
        }
      } else {
        if (resource.isSuccessful()) {
          if (resource.getData() != null) {
            JSONObject data = resource.getData();
            if (Boolean.TRUE.equals(
              data.getBoolean("validOtp")
            )) {
              if (Boolean.TRUE.equals(
                data.getBoolean("success")
              )) {
                navigateToSuccess(host);
              }
            }
          }
        }
      }
    }

  }

  /**
   * The argument is not used; the button reflects the latest value of both validators, and a
   * validator with no value yet counts as invalid. Example: a valid password with a still-null
   * retype result gives a disabled button.
   */
  private void updateSubmitButton(ValidationResult passwordChanged) {
    ValidationResult validationResultPassword = passwordValidator.getValidationResultLive().getValue();
    ValidationResult validationResultConfirmPassword = confirmPasswordValidator.getValidationResultLive().getValue();
    boolean isValidPassword = validationResultPassword != null && validationResultConfirmPassword!= null && validationResultPassword.isValid() && validationResultConfirmPassword.isValid();
    binding.submitButton.setEnabled(isValidPassword);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ForgotPasswordCreatePasswordBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fields are bound to the new layout before bindObservers attaches the validators and the
    // submit listener.
    this.initToolbar();
    this.setupPasswordFields();
    this.bindObservers();
  }

  @Override
  public ScaffoldActivity requireScaffoldActivity() {
    return ScaffoldResolver.resolveScaffoldActivity(this);
  }
}
