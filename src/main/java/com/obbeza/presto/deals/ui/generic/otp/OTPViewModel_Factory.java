/*
 * Dagger factory that builds OTPViewModel from an OtpTimeKeeper provider and a provider of
 * strategies keyed by OTPStrategyType.
 */
package com.obbeza.presto.deals.ui.generic.otp;

import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;

import java.util.Map;

import deals.otp.OtpRepository;

import otp.OtpTimeKeeper;

public final class OTPViewModel_Factory implements dagger.internal.Factory<OTPViewModel> {
  private final javax.inject.Provider<OtpTimeKeeper> timerProvider;

  private final javax.inject.Provider<Map<OTPStrategyType, OtpRepository>> strategiesProvider;

  public OTPViewModel_Factory(javax.inject.Provider<OtpTimeKeeper> timerProvider,
      javax.inject.Provider<Map<OTPStrategyType, OtpRepository>> strategiesProvider) {
    this.timerProvider = timerProvider;
    this.strategiesProvider = strategiesProvider;
  }

  @Override
  public OTPViewModel get() {
    // Calls both providers on every get, so each call yields a new view model with whatever
    // instances they return.
    return newInstance(timerProvider.get(), strategiesProvider.get());
  }

  public static OTPViewModel_Factory create(javax.inject.Provider<OtpTimeKeeper> timerProvider,
      javax.inject.Provider<Map<OTPStrategyType, OtpRepository>> strategiesProvider) {
    return new OTPViewModel_Factory(timerProvider, strategiesProvider);
  }

  /**
   * Lets callers build the view model with given arguments, without providers, through its
   * package-private constructor.
   */
  public static OTPViewModel newInstance(OtpTimeKeeper timer,
      Map<OTPStrategyType, OtpRepository> strategies) {
    return new OTPViewModel(timer, strategies);
  }
}
