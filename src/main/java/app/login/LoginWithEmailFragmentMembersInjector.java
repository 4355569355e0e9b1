/*
 * Dagger members injector that fills the six @Inject fields of LoginWithEmailFragment. The
 * constructor, or create, stores one Provider per field. injectMembers asks each provider for a
 * value on every call and assigns it through the matching static inject method. The static methods
 * can also be called alone to set one field; they write the fragment's package-private fields
 * directly, so this class has to stay in the same package as the fragment.
 */
package app.login;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import app.auth.AuthFlowController;

import otp.OtpTool;

import validation.ValidationViewModelProvider;

import ui.widget.AppToast;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWithEmailFragmentMembersInjector implements MembersInjector<LoginWithEmailFragment> {
  /**
   * Supplies the fragment's toast field, named pucToast here.
   */
  private final Provider<AppToast> pucToastProvider;

  private final Provider<ValidationViewModelProvider> validationViewModelsProvider;

  private final Provider<OtpTool> otpToolProvider;

  private final Provider<AuthFlowController> authFlowToolProvider;

  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  private final Provider<AnalyticsTool> analyticsToolProvider;

  public LoginWithEmailFragmentMembersInjector(Provider<AppToast> pucToastProvider,
      Provider<ValidationViewModelProvider> validationViewModelsProvider,
      Provider<OtpTool> otpToolProvider, Provider<AuthFlowController> authFlowToolProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<AnalyticsTool> analyticsToolProvider) {
    this.pucToastProvider = pucToastProvider;
    this.validationViewModelsProvider = validationViewModelsProvider;
    this.otpToolProvider = otpToolProvider;
    this.authFlowToolProvider = authFlowToolProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.analyticsToolProvider = analyticsToolProvider;
  }

  /**
   * Static factory doing the same as the constructor, but returning the MembersInjector interface
   * type.
   */
  public static MembersInjector<LoginWithEmailFragment> create(
      Provider<AppToast> pucToastProvider,
      Provider<ValidationViewModelProvider> validationViewModelsProvider,
      Provider<OtpTool> otpToolProvider, Provider<AuthFlowController> authFlowToolProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<AnalyticsTool> analyticsToolProvider) {
    return new LoginWithEmailFragmentMembersInjector(pucToastProvider, validationViewModelsProvider, otpToolProvider, authFlowToolProvider, progressDialogToolProvider, analyticsToolProvider);
  }

  @Override
  public void injectMembers(LoginWithEmailFragment instance) {
    // The call order fixes the order in which the providers are asked: the toast first and
    // analytics last; each call to injectMembers asks all six again.
    injectPucToast(instance, pucToastProvider.get());
    injectValidationViewModels(instance, validationViewModelsProvider.get());
    injectOtpTool(instance, otpToolProvider.get());
    injectAuthFlowTool(instance, authFlowToolProvider.get());
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
    injectAnalyticsTool(instance, analyticsToolProvider.get());
  }

  public static void injectPucToast(LoginWithEmailFragment instance, AppToast pucToast) {
    // Assigns the given value as is, null included, replacing any earlier value.
    instance.toast = pucToast;
  }

  public static void injectValidationViewModels(LoginWithEmailFragment instance,
      ValidationViewModelProvider validationViewModels) {
    instance.validationViewModels = validationViewModels;
  }

  public static void injectOtpTool(LoginWithEmailFragment instance, OtpTool otpTool) {
    instance.otpTool = otpTool;
  }

  public static void injectAuthFlowTool(LoginWithEmailFragment instance,
      AuthFlowController authFlowTool) {
    instance.authFlowTool = authFlowTool;
  }

  public static void injectProgressDialogTool(LoginWithEmailFragment instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectAnalyticsTool(LoginWithEmailFragment instance,
      AnalyticsTool analyticsTool) {
    instance.analyticsTool = analyticsTool;
  }
}
