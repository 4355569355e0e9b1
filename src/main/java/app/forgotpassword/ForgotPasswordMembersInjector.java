/*
 * Sets ForgotPasswordCreatePasswordFragment's package-private validationViewModel,
 * progressDialogTool and appToast fields from three providers. injectMembers calls get() on each
 * provider at every injection and casts the raw result, so a provider of the wrong type fails with
 * ClassCastException there. The static setters let a caller assign one field without the others.
 */
package app.forgotpassword;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import ui.widget.AppToast;
import validation.ValidationViewModelProvider;

public final class ForgotPasswordMembersInjector implements MembersInjector<ForgotPasswordCreatePasswordFragment> {
  /**
   * Raw Provider that must yield ValidationViewModelProvider instances; progressDialogToolProvider
   * and toastProvider must likewise yield ProgressDialogTool and AppToast.
   */
  private final javax.inject.Provider validationViewModelProvider;

  private final javax.inject.Provider progressDialogToolProvider;

  private final javax.inject.Provider toastProvider;

  public ForgotPasswordMembersInjector(
      javax.inject.Provider validationViewModelProvider,
      javax.inject.Provider progressDialogToolProvider, javax.inject.Provider toastProvider) {
    this.validationViewModelProvider = validationViewModelProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.toastProvider = toastProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<ForgotPasswordCreatePasswordFragment> create(
      javax.inject.Provider validationViewModelProvider,
      javax.inject.Provider progressDialogToolProvider, javax.inject.Provider toastProvider) {
    return new ForgotPasswordMembersInjector(validationViewModelProvider, progressDialogToolProvider, toastProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordCreatePasswordFragment instance) {
    // The order of these calls has no effect on the fragment, since each setter touches a
    // different field.
    injectValidationVMs(instance, (ValidationViewModelProvider) validationViewModelProvider.get());
    injectProgressDialogTool(instance, (ProgressDialogTool) progressDialogToolProvider.get());
    injectPucToast(instance, (AppToast) toastProvider.get());
  }

  public static void injectValidationVMs(ForgotPasswordCreatePasswordFragment instance,
      ValidationViewModelProvider validationViewModel) {
    instance.validationViewModel = validationViewModel;
  }

  public static void injectProgressDialogTool(ForgotPasswordCreatePasswordFragment instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectPucToast(ForgotPasswordCreatePasswordFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
