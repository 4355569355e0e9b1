/*
 * Builds a SignUpViewModel from five providers. get takes one value from each provider, casts it
 * to the constructor's parameter type and calls newInstance, which calls the package-private
 * constructor. A provider returning the wrong type makes get throw ClassCastException.
 */
package app.register;

import android.app.Application;

import app.auth.AuthFlowManager;

import com.obbeza.presto.deals.utils.ApiModelUtil;

public final class SignUpViewModelFactory implements dagger.internal.Factory {
  private final javax.inject.Provider applicationProvider;

  private final javax.inject.Provider appSettingsProvider;

  private final javax.inject.Provider statusLiveDataProvider;

  private final javax.inject.Provider resultLiveDataProvider;

  private final javax.inject.Provider authServiceProvider;

  public SignUpViewModelFactory(javax.inject.Provider applicationProvider, javax.inject.Provider appSettingsProvider, javax.inject.Provider statusLiveDataProvider, javax.inject.Provider resultLiveDataProvider, javax.inject.Provider authServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.statusLiveDataProvider = statusLiveDataProvider;
    this.resultLiveDataProvider = resultLiveDataProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Every get asks each provider again, so whether the streams are shared depends on those
    // providers. StatusLiveDataFactory and ResultLiveDataFactory build a new stream per get.
    return newInstance((Application) applicationProvider.get(), (ApiModelUtil) appSettingsProvider.get(), (StatusLiveData) statusLiveDataProvider.get(), (ResultLiveData) resultLiveDataProvider.get(), (AuthFlowManager) authServiceProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get.
   */
  public static SignUpViewModelFactory create(javax.inject.Provider applicationProvider, javax.inject.Provider appSettingsProvider, javax.inject.Provider statusLiveDataProvider, javax.inject.Provider resultLiveDataProvider, javax.inject.Provider authServiceProvider) {
    return new SignUpViewModelFactory(applicationProvider, appSettingsProvider, statusLiveDataProvider, resultLiveDataProvider, authServiceProvider);
  }

  public static SignUpViewModel newInstance(Application application, ApiModelUtil appSettings, StatusLiveData requestStatus, ResultLiveData saveResult, AuthFlowManager authService) {
    return new SignUpViewModel(application, appSettings, requestStatus, saveResult, authService);
  }
}
