package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.captchavalidation;

import common.android.arch.resource.ResourceState;
import common.android.arch.resource.ResourceValue;
import common.android.rx.arch.CompositeDisposableViewModel;

import com.obbeza.presto.deals.utils.ApiModelUtil;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CaptchaVerificationViewModel extends CompositeDisposableViewModel {
    private final ApiModelUtil service;
    public final TncStateLiveData state;

    public CaptchaVerificationViewModel(TncStateLiveData state, ApiModelUtil service) {
        this.state = state;
        this.service = service;
    }

    public void verify(String captcha) {
        ResourceValue currentState = state.getValue();
        if (currentState == null || ResourceState.LOADING != currentState.getState()) {
            state.postValue(new ResourceValue(ResourceState.LOADING));
            compositeDisposable.add(Single.just(captcha)
                    .delay(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onVerifySuccess, this::onVerifyError));
        }
    }

    private void onVerifySuccess(Object ignored) {
        state.postValue(new ResourceValue(ResourceState.SUCCESS));
    }

    private void onVerifyError(Throwable throwable) {
        state.postValue(new ResourceValue(ResourceState.ERROR, throwable));
    }
}
