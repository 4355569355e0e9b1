/*
 * Dagger members injector that fills the six @Inject fields of LoginWithMobileFragment from
 * providers. Providers are stored at construction; injectMembers asks each one once per call and
 * hands the result to a static setter that assigns the package-private field directly, which is
 * why this class must share the fragment's package.
 */
package app.login;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import app.auth.AuthFlowController;

import validation.ValidationViewModelProvider;

import otp.OtpTool;

import ui.widget.AppToast;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWithMobileFragment_MembersInjector implements MembersInjector<LoginWithMobileFragment> {
  /**
   * One provider per injected field, kept in the order the fragment declares them; none is called
   * until injectMembers runs.
   */
  private final Provider<AppToast> pucToastProvider;

  private final Provider<ValidationViewModelProvider> validationViewModelsProvider;

  private final Provider<OtpTool> otpToolProvider;

  private final Provider<AuthFlowController> authFlowToolProvider;

  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  private final Provider<AnalyticsTool> analyticsToolProvider;

  public LoginWithMobileFragment_MembersInjector(Provider<AppToast> pucToastProvider,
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
   * Same arguments as the constructor, returned as the MembersInjector interface so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<LoginWithMobileFragment> create(
      Provider<AppToast> pucToastProvider,
      Provider<ValidationViewModelProvider> validationViewModelsProvider,
      Provider<OtpTool> otpToolProvider, Provider<AuthFlowController> authFlowToolProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<AnalyticsTool> analyticsToolProvider) {
    return new LoginWithMobileFragment_MembersInjector(pucToastProvider, validationViewModelsProvider, otpToolProvider, authFlowToolProvider, progressDialogToolProvider, analyticsToolProvider);
  }

  /**
   * Injects in field declaration order; a provider that throws leaves the later fields unassigned
   * while the earlier ones are already set.
   */
  @Override
  public void injectMembers(LoginWithMobileFragment instance) {
    injectPucToast(instance, pucToastProvider.get());
    injectValidationViewModels(instance, validationViewModelsProvider.get());
    injectOtpTool(instance, otpToolProvider.get());
    injectAuthFlowTool(instance, authFlowToolProvider.get());
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
    injectAnalyticsTool(instance, analyticsToolProvider.get());
  }

  /**
   * Each static setter assigns one field with no null check and can be called independently of
   * injectMembers.
   */
  public static void injectPucToast(LoginWithMobileFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectValidationViewModels(LoginWithMobileFragment instance,
      ValidationViewModelProvider validationViewModels) {
    instance.validationViewModels = validationViewModels;
  }

  public static void injectOtpTool(LoginWithMobileFragment instance, OtpTool otpTool) {
    instance.otpTool = otpTool;
  }

  public static void injectAuthFlowTool(LoginWithMobileFragment instance,
      AuthFlowController authFlowTool) {
    instance.authFlowTool = authFlowTool;
  }

  public static void injectProgressDialogTool(LoginWithMobileFragment instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectAnalyticsTool(LoginWithMobileFragment instance,
      AnalyticsTool analyticsTool) {
    instance.analyticsTool = analyticsTool;
  }
}
