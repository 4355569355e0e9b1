package com.obbeza.presto.deals.ui.nordemex.onepresto.login;

import android.app.Application;

import app.auth.AuthFlowManager;
import app.login.LoginBaseViewModel;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import inject.provider.b_2;
import ql.a_2;

/**
 * Every get() calls get() on all five providers, so each provider decides whether its instance is
 * new or shared.
 */
public final class LoginViewModelFactory implements b_2 {
  private final a_2 applicationProvider;

  private final a_2 apiServiceProvider;

  private final a_2 initLoginResultProvider;

  private final a_2 finalizeResultProvider;

  private final a_2 authRepositoryProvider;

  /**
   * The provider order here must match the parameter order of newInstance and of the
   * LoginViewModel constructor.
   */
  public LoginViewModelFactory(a_2 applicationProvider,
      a_2 apiServiceProvider,
      a_2 initLoginResultProvider,
      a_2 finalizeResultProvider,
      a_2 authRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.initLoginResultProvider = initLoginResultProvider;
    this.finalizeResultProvider = finalizeResultProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // initLoginResult is passed untyped. A provider that yields anything other than a
    // LoginEntryModel fails with ClassCastException in newInstance.
    return newInstance((Application) applicationProvider.get(), (ApiModelUtil) apiServiceProvider.get(), initLoginResultProvider.get(), (LoginBaseViewModel) finalizeResultProvider.get(), (AuthFlowManager) authRepositoryProvider.get());
  }

  public static LoginViewModelFactory create(a_2 applicationProvider,
      a_2 apiServiceProvider,
      a_2 initLoginResultProvider,
      a_2 finalizeResultProvider,
      a_2 authRepositoryProvider) {
    return new LoginViewModelFactory(applicationProvider, apiServiceProvider, initLoginResultProvider, finalizeResultProvider, authRepositoryProvider);
  }

  public static LoginViewModel newInstance(Application application, ApiModelUtil apiService,
      Object initLoginResult, LoginBaseViewModel finalizeResult, AuthFlowManager authRepository) {
    return new LoginViewModel(application, apiService, (LoginEntryModel) initLoginResult, finalizeResult, authRepository);
  }
}
