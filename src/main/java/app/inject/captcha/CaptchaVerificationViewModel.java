package app.inject.captcha;

import com.obbeza.presto.deals.utils.ApiModelUtil;

import common.android.arch.resource.ResourceResult;
import common.android.arch.resource.ResourceState;
import common.android.rx.arch.CompositeDisposableViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CaptchaVerificationViewModel extends CompositeDisposableViewModel {
  public final ForgotPasswordVerificationResult verificationResult;
  private final ApiModelUtil helper;

  public CaptchaVerificationViewModel(final ForgotPasswordVerificationResult verificationResult, final ApiModelUtil helper) {
    this.verificationResult = verificationResult;
    this.helper = helper;
  }

  private void postError(final Throwable throwable) {
    verificationResult.postValue(new ResourceResult(ResourceState.ERROR, throwable));
  }

  private void postSuccess( final Object result) {
    verificationResult.postValue(new ResourceResult(ResourceState.SUCCESS));
  }

  /**
   * Skips the call while the current value is LOADING; a LOADING state posted earlier in the same
   * main-thread pass is not yet visible to getValue.
   */
  public void verify(final String input) {
    final ResourceResult previous = verificationResult.getValue();
    if (previous == null || ResourceState.LOADING != previous.getState()) {
      verificationResult.postValue(new ResourceResult(ResourceState.LOADING));

      // The input is emitted after a fixed two-second delay on the io scheduler and is then
      // reported as SUCCESS; a failure posts ERROR.
      final Disposable disposable = Observable.just(input)
          .delay(2, TimeUnit.SECONDS)
          .subscribeOn(Schedulers.io())
          .subscribe(this::postSuccess, this::postError);

      // Kept in compositeDisposable so the base class can dispose of it.
      compositeDisposable.add(disposable);
    }
  }
}
