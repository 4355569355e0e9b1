/*
 * Fills the two package-private fields of ForgotPasswordCaptchaValidationFragment from providers:
 * injectMembers pulls one value from each provider per call and hands it to a static setter, which
 * assigns the field directly. Each setter is public and static, so one field can be set without
 * the other. Both fields must be set before onViewCreated, which reads them.
 */
package app.inject.captcha;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import validation.ValidationViewModelProvider;

public final class ForgotPasswordCaptchaValidationFragmentMembersInjector implements MembersInjector<ForgotPasswordCaptchaValidationFragment> {
  private final Provider<ValidationViewModelProvider> validationViewModelsProvider;

  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  public ForgotPasswordCaptchaValidationFragmentMembersInjector(
      Provider<ValidationViewModelProvider> validationViewModelsProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider) {
    this.validationViewModelsProvider = validationViewModelsProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
  }

  public static MembersInjector<ForgotPasswordCaptchaValidationFragment> create(
      Provider<ValidationViewModelProvider> validationViewModelsProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider) {
    return new ForgotPasswordCaptchaValidationFragmentMembersInjector(validationViewModelsProvider, progressDialogToolProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordCaptchaValidationFragment instance) {
    injectValidationVMs(instance, validationViewModelsProvider.get());
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
  }

  /**
   * Direct assignment works only because this class shares the fragment's package and the field is
   * package-private.
   */
  public static void injectValidationVMs(ForgotPasswordCaptchaValidationFragment instance,
      ValidationViewModelProvider validationViewModels) {
    instance.validationViewModels = validationViewModels;
  }

  public static void injectProgressDialogTool(ForgotPasswordCaptchaValidationFragment instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }
}
