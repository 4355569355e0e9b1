/*
 * Builds LoginViewModel for dependency injection from five providers. The constructor and create()
 * only store the providers. Each call to get() pulls one value from every provider, casts it to
 * the constructor's parameter type and passes it to newInstance, so every call yields a new
 * ViewModel. newInstance takes the entry model as Object and casts it to LoginEntryModel, so a
 * provider that supplies another type fails there with ClassCastException.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.login;

import android.app.Application;

import app.auth.AuthFlowManager;
import app.login.LoginBaseViewModel;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory {
  private final Provider applicationProvider;

  private final Provider apiServiceProvider;

  private final Provider initLoginResultProvider;

  private final Provider finalizeResultProvider;

  private final Provider authRepositoryProvider;

  public LoginViewModelFactory(Provider applicationProvider,
      Provider apiServiceProvider,
      Provider initLoginResultProvider,
      Provider finalizeResultProvider,
      Provider authRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.initLoginResultProvider = initLoginResultProvider;
    this.finalizeResultProvider = finalizeResultProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The argument order must match newInstance and the LoginViewModel constructor: application,
    // API service, init result, finalize result, auth manager.
    return newInstance((Application) applicationProvider.get(), (ApiModelUtil) apiServiceProvider.get(), initLoginResultProvider.get(), (LoginBaseViewModel) finalizeResultProvider.get(), (AuthFlowManager) authRepositoryProvider.get());
  }

  public static LoginViewModelFactory create(Provider applicationProvider,
      Provider apiServiceProvider,
      Provider initLoginResultProvider,
      Provider finalizeResultProvider,
      Provider authRepositoryProvider) {
    return new LoginViewModelFactory(applicationProvider, apiServiceProvider, initLoginResultProvider, finalizeResultProvider, authRepositoryProvider);
  }

  public static LoginViewModel newInstance(Application application, ApiModelUtil apiService,
      Object initLoginResult, LoginBaseViewModel finalizeResult, AuthFlowManager authRepository) {
    return new LoginViewModel(application, apiService, (LoginEntryModel) initLoginResult, finalizeResult, authRepository);
  }
}
