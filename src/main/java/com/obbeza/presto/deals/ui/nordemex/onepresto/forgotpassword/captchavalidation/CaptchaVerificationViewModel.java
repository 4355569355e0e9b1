/*
 * Drives a captcha verification step through a shared result holder: verify posts LOADING, then
 * after a two-second delay on the io scheduler posts SUCCESS, or ERROR with the throwable. A call
 * made while the current state is LOADING is dropped, and the subscription is kept in the
 * inherited composite disposable so it can be cleared with the view model.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.captchavalidation;

import common.android.arch.resource.ResourceState;
import app.inject.captcha.ForgotPasswordVerificationResult;
import common.android.arch.resource.ResourceResult;
import common.android.rx.arch.CompositeDisposableViewModel;

import com.obbeza.presto.deals.utils.ApiModelUtil;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CaptchaVerificationViewModel extends CompositeDisposableViewModel {
    private final ApiModelUtil service;
    public final ForgotPasswordVerificationResult state;

    public CaptchaVerificationViewModel(ForgotPasswordVerificationResult state, ApiModelUtil service) {
        this.state = state;
        this.service = service;
    }

    public void verify(String captcha) {
        ResourceResult currentState = state.getValue();
        // A null state means no attempt has run yet, so it counts as idle; only an in-flight
        // LOADING state blocks a new request.
        if (currentState == null || ResourceState.LOADING != currentState.getState()) {
            state.postValue(new ResourceResult(ResourceState.LOADING));
            compositeDisposable.add(Single.just(captcha)
                    .delay(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onVerifySuccess, this::onVerifyError));
        }
    }

    private void onVerifySuccess(Object ignored) {
        state.postValue(new ResourceResult(ResourceState.SUCCESS));
    }

    private void onVerifyError(Throwable throwable) {
        state.postValue(new ResourceResult(ResourceState.ERROR, throwable));
    }
}
