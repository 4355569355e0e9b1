/*
 * Runs the registration call on the io scheduler and posts loading, success or error wrappers into
 * the injected live data that the fragment observes. The sign-up observable becomes a Single. Its
 * JSON reply is checked for three existing-account markers, each of which becomes a typed error;
 * otherwise the reference number is wrapped in a response. Subscriptions are collected in the base
 * class's composite disposable.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.register;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.ui.nordemex.rpc.InitRegistrationRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.InitRegistrationResponse;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.ResponseJsonParser;

import common.android.arch.resource.ResourceWrapper;
import common.android.rx.arch.CompositeDisposableViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

public class RegisterViewModel extends CompositeDisposableViewModel {
    private final ApiModelUtil authService;
    public final RegisterLiveData result;

    public RegisterViewModel(@NonNull ApiModelUtil authService, @NonNull RegisterLiveData registerLiveData) {
        super();
        this.authService = authService;
        this.result = registerLiveData;
    }

    /**
     * Uses postValue because it is called from the io thread.
     */
    private void postSuccess(@NonNull InitRegistrationResponse response) {
        result.postValue(ResourceWrapper.success(response));
    }

    private void postError(@NonNull Throwable err) {
        result.postValue(ResourceWrapper.error(err));
    }

    private SingleSource initOPSignUpSingle(@NonNull InitRegistrationRequest data) {
        // Single.fromObservable needs exactly one item: an empty observable, or one that emits
        // more than one item, ends as an error.
        return Single.fromObservable(authService.initOPSignUp(data.getEmail(), data.getCountryCode(), data.getMobileNumber()));
    }

    /**
     * Markers are checked in the order Presto, mall, One Presto, and the first match wins. A reply
     * that matches none is read as a success carrying its reference number.
     */
    private static SingleSource checkExistingAccount(JSONObject jsonObject) {
        if (ResponseJsonParser.isExistingAccountPresto(jsonObject)) {
            return Single.error(new RemoteInitRegistrationException(RemoteInitRegistrationFailure.EXISTING_ACCOUNT_PRESTO));
        } else if (ResponseJsonParser.isExistingAccountPrestoMall(jsonObject)) {
            return Single.error(new RemoteInitRegistrationException(RemoteInitRegistrationFailure.EXISTING_ACCOUNT_PRESTO_MALL));
        } else if (ResponseJsonParser.isExistingAccountOnePresto(jsonObject)) {
            return Single.error(new RemoteInitRegistrationException(RemoteInitRegistrationFailure.EXISTING_ACCOUNT_ONE_PRESTO));
        } else {
            String ref = ResponseJsonParser.getRegistrationRefNum(jsonObject);
            return Single.just(new InitRegistrationResponse(ref));
        }
    }

    private Single createRegistrationFlow(@NonNull InitRegistrationRequest requestData) {
        // defer builds the network call only on subscription, which happens on the io scheduler.
        // Errors from the call skip flatMap and reach the error callback.
        return Single.defer(() -> initOPSignUpSingle(requestData))
                .flatMap(json -> checkExistingAccount((JSONObject) json));
    }

    private SingleSource buildRegistrationFlow(@NonNull InitRegistrationRequest requestData) {
        return createRegistrationFlow(requestData);
    }

    public void initRegistration(@NonNull InitRegistrationRequest requestData) {
        // While the current value is loading, repeated calls return at once, so a double click
        // sends one request.
        ResourceWrapper resourceWrapper = result.getValue();
        if (resourceWrapper != null && resourceWrapper.isLoading()) {
            return;
        }
        // Loading is posted first, so the fragment shows progress before the result arrives.
        result.postValue(ResourceWrapper.loading());
        Disposable d = Single.defer(() -> buildRegistrationFlow(requestData))
                .subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    InitRegistrationResponse response = (InitRegistrationResponse) data;
                    postSuccess(response);
                }, err -> {
                    Throwable error = (Throwable) err;
                    postError(error);
                });
        // Kept in the composite so the base class can dispose of the subscription together with
        // the others.
        compositeDisposable.add(d);
    }
}
