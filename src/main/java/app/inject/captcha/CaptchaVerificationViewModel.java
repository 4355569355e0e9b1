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
  // The verification in flight: the fragment consumes LOADING at once, so the guard also checks this.
  private Disposable verification;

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
   * Skips the call while the current value is LOADING or a verification is still in flight; the
   * observer consumes LOADING as soon as it is set, so getValue alone does not see it.
   */
  public void verify(final String input) {
    final ResourceResult previous = verificationResult.getValue();
    if ((previous == null || ResourceState.LOADING != previous.getState())
        && (verification == null || verification.isDisposed())) {
      verificationResult.setValue(new ResourceResult(ResourceState.LOADING));

      // The input is emitted after a fixed two-second delay on the io scheduler and is then
      // reported as SUCCESS; a failure posts ERROR.
      final Disposable disposable = Observable.just(input)
          .delay(2, TimeUnit.SECONDS)
          .subscribeOn(Schedulers.io())
          .subscribe(this::postSuccess, this::postError);

      // Kept in compositeDisposable so the base class can dispose of it.
      verification = disposable;
      compositeDisposable.add(disposable);
    }
  }
}
