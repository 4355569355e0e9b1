package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.createpassword;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotPasswordFinalizeRequest;
import com.obbeza.presto.deals.utils.ApiModelUtil;

import common.android.arch.resource.ResourceWrapper;
import common.android.rx.arch.CompositeDisposableViewModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import resultstate.FinalizeResultLiveData;

/**
 * ViewModel for the forgot password create password step
 */
public class ForgotPasswordCreatePasswordViewModel extends CompositeDisposableViewModel {
    private final ApiModelUtil repository;
    public final FinalizeResultLiveData result;

    /**
     * Class Constructor
     *
     * @param repository The repository to use
     * @param result     The result reference
     */
    ForgotPasswordCreatePasswordViewModel(ApiModelUtil repository,
                                          FinalizeResultLiveData result) {
        this.repository = repository;
        this.result = result;
    }

    /**
     * Called when a forgot password error occurs
     *
     * @param throwable The throwable resulting in an error
     */
    private void onError(Throwable throwable) {
        result.postValue(ResourceWrapper.error(throwable));
    }

    /**
     * Called when a finalized call is successful
     *
     * @param jsonObject The json object
     */
    private void onSuccess(JSONObject jsonObject) {
        result.postValue(ResourceWrapper.success(jsonObject));
    }

    /**
     * @param request The finalize forgot password request
     * @return Single
     * @throws Exception Error exception
     */
    private SingleSource<JSONObject> finalizeCall(ForgotPasswordFinalizeRequest request) throws Exception {
        return Single.fromObservable(repository.finalizeOPForgotPassword(request));
    }

    /**
     * Performs the actual forgot password finalize step
     *
     * @param request The finalize forgot password request
     */
    public void finalizeForgotPassword(ForgotPasswordFinalizeRequest request) {
        ResourceWrapper<JSONObject> value = result.getValue();
        if (value == null || !value.isLoading()) {
            result.postValue(ResourceWrapper.loading());
            compositeDisposable.add(Single.defer(() -> finalizeCall(request))
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onSuccess, this::onError));
        }
    }
}
