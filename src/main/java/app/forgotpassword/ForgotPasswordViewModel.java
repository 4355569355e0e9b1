/*
 * Runs the forgot-password finalize call and reports its state through resultLiveData. Loading is
 * set on the calling thread, then success or error is posted from the io scheduler.
 * finalizeForgotPassword ignores a new call while the last result is loading or the previous
 * request is not yet disposed. Each subscription is added to compositeDisposable.
 */
package app.forgotpassword;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotPasswordFinalizeRequest;
import com.obbeza.presto.deals.utils.ApiModelUtil;

import common.android.arch.resource.ResourceWrapper;
import common.android.rx.arch.CompositeDisposableViewModel;

import io.reactivex.disposables.Disposable;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class ForgotPasswordViewModel extends CompositeDisposableViewModel {
  private final ApiModelUtil api;
  public final ForgotPasswordStore resultLiveData;
  // The request in flight: the observer consumes LOADING at once, so the guard also checks this.
  private Disposable finalizeRequest;

  ForgotPasswordViewModel(ApiModelUtil api, ForgotPasswordStore resultLiveData) {
    this.api = api;
    this.resultLiveData = resultLiveData;
  }

  /**
   * Uses postValue, not setValue, because both result handlers run on the io scheduler's thread.
   */
  private void postError(Throwable e) {
    this.resultLiveData.postValue(ResourceWrapper.error(e));
  }

  private void postSuccess(JSONObject response) {
    this.resultLiveData.postValue(ResourceWrapper.success(response));
  }

  private SingleSource createFinalizeObservable(ForgotPasswordFinalizeRequest request) {
    // Single.fromObservable errors if the API observable completes empty or emits more than one
    // item.
    return Single.fromObservable(api.finalizeOPForgotPassword(request));
  }

  public void finalizeForgotPassword(ForgotPasswordFinalizeRequest request) {
    ResourceWrapper<JSONObject> loadingRn = this.resultLiveData.getValue();
    // Example: a second tap while the first call is pending sees LOADING and returns without
    // starting a new request.
    if ((loadingRn == null || !loadingRn.isLoading())
        && (finalizeRequest == null || finalizeRequest.isDisposed())) {
      this.resultLiveData.setValue(ResourceWrapper.loading());
      Disposable disposable = Single.defer(() -> {
              return this.createFinalizeObservable(request);
          }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe((result) -> {
            this.postSuccess((JSONObject) result);
          },
          (error) -> {
            this.postError((Throwable) error);
          });
      this.finalizeRequest = disposable;
      this.compositeDisposable.add(disposable);
    }

  }
}
