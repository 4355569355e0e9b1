/*
 * Runs the forgot-password lookup step. The selected input type (EMAIL initially) plus the
 * username and captcha go to the repository's verify call, whose JSON is parsed into a verify
 * response on the io scheduler and posted to the shared verifyResult as loading, success or error.
 * The screen then maps a successful response to its next screen with createNextScreenEvent, while
 * toggleInputMode steps through the input types.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.typeprompt;

import androidx.lifecycle.MutableLiveData;

import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.ForgotPasswordInputType;
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotPasswordVerifyResponse;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.JsonSingles;

import common.android.arch.resource.ResourceWrapper;
import common.android.rx.arch.CompositeDisposableViewModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import verifystate.VerifyResultLiveData;

public class ForgotPasswordTypePromptViewModel extends CompositeDisposableViewModel {
    public final VerifyResultLiveData verifyResult;
    public MutableLiveData<ForgotPasswordInputType> inputType = new MutableLiveData<>(ForgotPasswordInputType.EMAIL);
    private final ApiModelUtil repository;

    public ForgotPasswordTypePromptViewModel(VerifyResultLiveData verifyResult,
                                             ApiModelUtil repository) {
        this.verifyResult = verifyResult;
        this.repository = repository;
    }

    /**
     * @param inputType The input type
     * @param username  The username (mobile phone or email)
     * @param captcha   The captcha value
     * @return Single
     * @throws Exception The error exception
     */
    private SingleSource<ForgotPasswordVerifyResponse> verifyCall(ForgotPasswordInputType inputType,
                                                                  String username,
                                                                  String captcha) throws Exception {
        return JsonSingles.asMoshiSingle(repository.verifyOPForgotPassword(inputType, username, captcha),
                ForgotPasswordVerifyResponse.class);
    }

    private void onVerifyError(Throwable throwable) {
        verifyResult.postValue(ResourceWrapper.error(throwable));
    }

    private void onVerifySuccess(ForgotPasswordVerifyResponse forgotPasswordVerifyResponse) {
        verifyResult.postValue(ResourceWrapper.success(forgotPasswordVerifyResponse));
    }

    /**
     * Get the next screen event based on the verify response
     *
     * @param response The forgot password verify response
     * @return ForgotPasswordNextScreenEvent
     */
    public ForgotPasswordNextScreenEvent createNextScreenEvent(ForgotPasswordVerifyResponse response) {
        // Email responses from the PrestoMall identity provider (compared ignoring case) end the
        // flow with the message already sent; other email responses need an email OTP, and any
        // non-email response needs a mobile OTP.
        boolean isEmail = response.getByEmail();
        if (isEmail) {
            if ("PrestoMall".equalsIgnoreCase(response.getIdpName())) {
                return ForgotPasswordNextScreenEvent.SUCCESS_SENT_TO_EMAIL;
            } else {
                return ForgotPasswordNextScreenEvent.REQUIRE_OTP_EMAIL;
            }
        } else {
            return ForgotPasswordNextScreenEvent.REQUIRE_OTP_MOBILE;
        }
    }

    public void toggleInputMode() {
        ForgotPasswordInputType type = inputType.getValue();
        // A cleared value restarts at EMAIL rather than advancing; otherwise the type supplies its
        // own successor. postValue applies asynchronously, so a getValue right after this call may
        // still return the old type.
        if (type == null) {
            type = ForgotPasswordInputType.EMAIL;
        } else {
            type = type.getNextInputType();
        }
        inputType.postValue(type);
    }

    public void verify(String username,
                       String captcha) {
        ForgotPasswordInputType type = inputType.getValue();
        // Without a selected input type the request cannot be built, so the call does nothing and
        // verifyResult is left unchanged.
        if (type == null) {
            return;
        }
        ResourceWrapper<ForgotPasswordVerifyResponse> value = verifyResult.getValue();
        // Repeated calls while a request is loading are ignored; a null or finished result allows
        // a new call.
        if (value == null || !value.isLoading()) {
            verifyResult.postValue(ResourceWrapper.loading());
            // defer holds back the repository call until subscription, so it runs on the io thread
            // and any exception it throws reaches onVerifyError.
            compositeDisposable.add(Single.defer(() -> verifyCall(type, username, captcha))
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onVerifySuccess, this::onVerifyError));
        }
    }

}
