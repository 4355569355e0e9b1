/*
 * Runs one OTP flow. init picks an OtpRepository strategy by OTPStrategyType. createOTP and
 * executeOTPAuth then run that strategy on the io scheduler and post loading, success or error
 * into two consumable live data that the activity observes. A successful creation also starts the
 * shared OtpTimeKeeper; init must come before either call.
 */
package com.obbeza.presto.deals.ui.generic.otp;

import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgs;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;

import common.android.arch.ConsumableLiveData;
import common.android.arch.resource.ResourceWrapper;
import common.android.rx.arch.CompositeDisposableViewModel;

import java.util.Map;

import deals.otp.OtpRepository;

import util.function.MoreObjects;

import otp.OtpTimeKeeper;

public class OTPViewModel extends CompositeDisposableViewModel {
  private final Map strategies;
  final ConsumableLiveData otpCreationState = new ConsumableLiveData(ResourceWrapper.ready());
  final ConsumableLiveData authState = new ConsumableLiveData(ResourceWrapper.ready());
  /**
   * Shared with the activity, which observes its seconds left and its expiry.
   */
  final OtpTimeKeeper timer;
  private OTPArgs args;
  private OtpRepository currentStrategy;
  OTPViewModel(OtpTimeKeeper timer, Map strategies) {
    this.timer = timer;
    this.strategies = strategies;
  }

  private void onCreateOtpError(Throwable t) {
    // postValue is needed because these callbacks run on the io thread; there is no observeOn back
    // to the main thread.
    otpCreationState.postValue(ResourceWrapper.error(t));
  }

  private void onCreateOtpSuccess(Object given) {
    timer.startTimer();
    otpCreationState.postValue(ResourceWrapper.success(given));
  }

  private void onAuthError(Throwable t) {
    authState.postValue(ResourceWrapper.error(t));
  }

  private void onAuthSuccess(Object given) {
    authState.postValue(ResourceWrapper.success(given));
  }

  private io.reactivex.SingleSource executeOtp(String otp) {
    return currentStrategy.executeOTP(otp, args);
  }

  private static String missingStrategyMessage(OTPStrategyType t) {
    String name = t.name();
    String clazz = "OTPRepositoryStrategies";
    return (name) + (" doesn't have a matching strategy in ") + (clazz);
  }

  private String validateCode(String otp) {
    // Rejects anything under six characters: "12345" throws and "123456" passes. Because the
    // exception is thrown inside map, it reaches onAuthError rather than the caller.
    if (otp.isEmpty() || otp.length() < 6) {
      throw new OTPValidationException();
    }
    return otp;
  }

  public void createOTP() {
    ResourceWrapper currentState = (ResourceWrapper) otpCreationState.getValue();
    // A new request is ignored while the last stored state is loading.
    if (currentState != null && currentState.isLoading()) return;
    otpCreationState.postValue(ResourceWrapper.loading());
    // The method reference captures currentStrategy when createOTP is called, so a null strategy
    // throws at once instead of becoming an error state.
    io.reactivex.disposables.Disposable disposable = io.reactivex.Single.just(args)
        .flatMap(currentStrategy::createOTP)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(result -> onCreateOtpSuccess(result), error -> onCreateOtpError(error));
    compositeDisposable.add(disposable);
  }

  public void executeOTPAuth(String code) {
    ResourceWrapper currentState = (ResourceWrapper) authState.getValue();
    if (currentState != null && currentState.isLoading()) return;
    authState.postValue(ResourceWrapper.loading());

    OTPViewModel self = this;
    io.reactivex.disposables.Disposable disposable = io.reactivex.Single.just(code)
        .map(given0 -> self.validateCode(given0))
        .flatMap(given0 -> self.executeOtp(given0))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(result -> self.onAuthSuccess(result), error -> self.onAuthError((Throwable) error));
    compositeDisposable.add(disposable);
  }

  public OtpRepository getCurrentStrategy() {
    return currentStrategy;
  }

  public void init(OTPArgs args, OTPStrategyType type) {
    this.args = args;
    // Looks up the strategy for the type; when the map has no entry, MoreObjects.requireNonNull
    // receives a message built lazily by missingStrategyMessage.
    this.currentStrategy = MoreObjects.requireNonNull((OtpRepository) strategies.get(type),()->missingStrategyMessage(type));

  }
}
