package app.register;

import android.app.Application;

import app.auth.AuthFlowManager;

import com.obbeza.presto.deals.utils.ApiModelUtil;

/**
 * Each get() builds a new SignUpViewModel with a fresh value from every provider.
 */
public final class SignUpViewModelFactory implements qk.b_2 {
  private final ql.a_2 applicationProvider;

  private final ql.a_2 appSettingsProvider;

  private final ql.a_2 statusLiveDataProvider;

  private final ql.a_2 resultLiveDataProvider;

  private final ql.a_2 authServiceProvider;

  public SignUpViewModelFactory(ql.a_2 applicationProvider, ql.a_2 appSettingsProvider, ql.a_2 statusLiveDataProvider, ql.a_2 resultLiveDataProvider, ql.a_2 authServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.statusLiveDataProvider = statusLiveDataProvider;
    this.resultLiveDataProvider = resultLiveDataProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Each provider result is cast to its parameter type. A provider of the wrong type throws
    // ClassCastException.
    return newInstance((Application) applicationProvider.get(), (ApiModelUtil) appSettingsProvider.get(), (StatusLiveData) statusLiveDataProvider.get(), (ResultLiveData) resultLiveDataProvider.get(), (AuthFlowManager) authServiceProvider.get());
  }

  public static SignUpViewModelFactory create(ql.a_2 applicationProvider, ql.a_2 appSettingsProvider, ql.a_2 statusLiveDataProvider, ql.a_2 resultLiveDataProvider, ql.a_2 authServiceProvider) {
    return new SignUpViewModelFactory(applicationProvider, appSettingsProvider, statusLiveDataProvider, resultLiveDataProvider, authServiceProvider);
  }

  /**
   * The order must match the constructor: application, appSettings, status, result, authService.
   */
  public static SignUpViewModel newInstance(Application application, ApiModelUtil appSettings, StatusLiveData requestStatus, ResultLiveData saveResult, AuthFlowManager authService) {
    return new SignUpViewModel(application, appSettings, requestStatus, saveResult, authService);
  }
}
