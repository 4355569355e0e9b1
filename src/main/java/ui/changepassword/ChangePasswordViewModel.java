/*
 * Runs a password update on the RxJava io scheduler and reports it through resultLiveData as
 * loading, then success or error. updatePassword admits one request at a time. The request is
 * built lazily through nested defer calls, and any response the repository emits without error is
 * mapped to Boolean.TRUE.
 */
package ui.changepassword;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.UpdatePasswordRequest;
import com.obbeza.presto.deals.utils.ApiModelUtil;

import common.android.arch.resource.ResourceWrapper;

import common.android.rx.arch.CompositeDisposableViewModel;

import io.reactivex.disposables.Disposable;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.concurrent.atomic.AtomicBoolean;

public class ChangePasswordViewModel extends CompositeDisposableViewModel {

    private final ApiModelUtil repository;
    public final ChangePasswordLiveData resultLiveData;
    /**
     * Set when a request starts and cleared by postSuccess or postError.
     */
    private final AtomicBoolean updateInFlight = new AtomicBoolean(false);

    public ChangePasswordViewModel(ApiModelUtil repository, ChangePasswordLiveData resultLiveData) {
        super();
        this.repository = repository;
        this.resultLiveData = resultLiveData;
    }

    private Single createUpdateSource(String loginToken, UpdatePasswordRequest request) {
        // Deferred so the repository call is made at subscription time, which is on the io thread
        // chosen in updatePassword.
        return Single.defer(() -> requestUpdate(loginToken, request))
                .flatMap(it -> emptyResult((JSONObject) it));
    }


    private SingleSource requestUpdate(String loginToken, UpdatePasswordRequest request) {
        // Single.fromObservable signals an error if the observable completes with no item or emits
        // more than one, and that error reaches postError.
        return Single.fromObservable(repository.updateOPPassword(loginToken, request));
    }

    /**
     * The JSON body is not inspected; a response that arrives without error counts as success.
     */
    private static SingleSource emptyResult(JSONObject o) {
        return Single.just(Boolean.TRUE);
    }

    private SingleSource updateOrDefer(String loginToken, UpdatePasswordRequest request){
        return createUpdateSource(loginToken, request);
    }

    private void postError(Throwable it) {
        updateInFlight.set(false);
        this.resultLiveData.postValue(ResourceWrapper.error(it));
    }

    private void postSuccess(boolean it) {
        updateInFlight.set(false);
        this.resultLiveData.postValue(ResourceWrapper.success(it));
    }

    public void updatePassword(String loginToken, UpdatePasswordRequest request) {
        ResourceWrapper<Boolean> current = this.resultLiveData.getValue();
        // postValue reaches the live data later, on the main thread, so getValue can miss a
        // loading state posted by a click just before. The compareAndSet closes that gap and
        // admits one caller until postSuccess or postError clears the flag.
        if((current == null || !current.isLoading()) && updateInFlight.compareAndSet(false, true)) {
            this.resultLiveData.postValue(ResourceWrapper.loading());
            Disposable disposable = Single.defer(() -> updateOrDefer(loginToken, request))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(it -> postSuccess((boolean) it), it -> postError((Throwable) it));
            this.compositeDisposable.add(disposable);
        }
    }

}
