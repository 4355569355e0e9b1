package ui.changepassword;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.UpdatePasswordRequest;
import com.obbeza.presto.deals.utils.ApiModelUtil;

import common.android.arch.resource.ResourceWrapper;

import common.android.rx.arch.CompositeDisposableViewModel;

import dl.b_2;

import zk.i0_2;
import zk.o0_2;

/**
 * Sends the password update and publishes its loading, success or error state into resultLiveData
 * for the fragment to observe.
 */
public class ChangePasswordViewModel extends CompositeDisposableViewModel {

    private final ApiModelUtil repository;
    public final ChangePasswordLiveData resultLiveData;

    public ChangePasswordViewModel(ApiModelUtil repository, ChangePasswordLiveData resultLiveData) {
        super();
        this.repository = repository;
        this.resultLiveData = resultLiveData;
    }

    private i0_2 createUpdateSource(String loginToken, UpdatePasswordRequest request) {
        return i0_2.defer(() -> requestUpdate(loginToken, request))
                .flatMap(it -> emptyResult((JSONObject) it));
    }


    private o0_2 requestUpdate(String loginToken, UpdatePasswordRequest request) {
        return i0_2.fromObservable(repository.updateOPPassword(loginToken, request));
    }

    /**
     * The response body is ignored, so any successful reply becomes TRUE and success carries no
     * server data.
     */
    private static o0_2 emptyResult(JSONObject o) {
        return i0_2.just(Boolean.TRUE);
    }

    private o0_2 updateOrDefer(String loginToken, UpdatePasswordRequest request){
        return createUpdateSource(loginToken, request);
    }

    private void postError(Throwable it) {
        this.resultLiveData.postValue(ResourceWrapper.error(it));
    }

    private void postSuccess(boolean it) {
        this.resultLiveData.postValue(ResourceWrapper.success(it));
    }

    /**
     * A call is dropped while the current value is still loading, so repeated taps send one
     * request. A null value means no request has been made yet.
     */
    public void updatePassword(String loginToken, UpdatePasswordRequest request) {
        ResourceWrapper<Boolean> current = this.resultLiveData.getValue();
        if(current == null || !current.isLoading()) {
            this.resultLiveData.postValue(ResourceWrapper.loading());
            b_2 disposable = i0_2.defer(() -> updateOrDefer(loginToken, request))
                    .subscribeOn(ol.b_2.io())
                    .subscribe(it -> postSuccess((boolean) it), it -> postError((Throwable) it));
            // Kept in compositeDisposable together with the view model's other subscriptions.
            this.compositeDisposable.add(disposable);
        }
    }

}
