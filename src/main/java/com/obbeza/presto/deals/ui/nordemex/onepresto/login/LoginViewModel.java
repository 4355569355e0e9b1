/*
 * Runs the two network stages of login and publishes each stage as a ResourceWrapper in live data.
 * initLogin calls the API off the main thread and parses the JSON into an InitLoginResponse; any
 * response that is not both user-exists and success becomes a RemoteInitLoginException, and the
 * outcome is posted to initLoginResult. loginFinalize saves the biometric setting, builds a User
 * from the given fields and passes it with the session token to AuthFlowManager, posting the
 * outcome to finalizeResult. buildOTPLogin turns an init response and the form input into
 * arguments for OTP verification.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.login;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPEmail;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPLoginVerify;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPMobile;
import com.obbeza.presto.deals.ui.nordemex.AuthType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginMethodType;
import com.obbeza.presto.deals.ui.nordemex.rpc.InitLoginRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.InitLoginResponse;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import app.auth.AuthCredentials;
import app.auth.AuthFlowManager;
import app.country.form.FormInputView;
import app.login.LoginBaseViewModel;
import app.user.User;

import common.android.arch.resource.ResourceWrapper;
import common.android.rx.arch.CompositeDisposableViewModel;

import crypto.TokenStore;

import util.function.MoreObjects;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class LoginViewModel extends CompositeDisposableViewModel {
    private final Application application;
    private final ApiModelUtil apiService;
    private final AuthFlowManager authRepository;
    public final LoginEntryModel initLoginResult;
    public final LoginBaseViewModel finalizeResult;
    LoginViewModel(Application application,
                   ApiModelUtil apiService,
                   LoginEntryModel initLoginResult,
                   LoginBaseViewModel finalizeResult,
                   AuthFlowManager authRepository) {
        this.application = application;
        this.apiService = apiService;
        this.initLoginResult = initLoginResult;
        this.finalizeResult = finalizeResult;
        this.authRepository = authRepository;
    }

    /**
     * Initiate login
     * @param inputType login type
     * @param request request params
     */
    public void initLogin(LoginType inputType, InitLoginRequest request) {
        // A call made while the previous request is still loading is dropped, so repeated taps do
        // not start parallel requests.
        if (initLoginResult.getValue() != null && ((ResourceWrapper) initLoginResult.getValue()).isLoading()) return;
        initLoginResult.postValue(ResourceWrapper.loading());
        // Single.defer builds the request only on subscription, so the API call runs on the io
        // scheduler set by subscribeOn; response checking then moves to computation. Results are
        // delivered with postValue, which allows posting from these background threads.
        io.reactivex.disposables.Disposable subscription = Single.defer(() -> initLoginFlow(inputType, request))
                        .observeOn(io.reactivex.schedulers.Schedulers.computation())
                        .flatMap(response -> checkLoginResponse((InitLoginResponse) response))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(response -> postInitLoginSuccess((InitLoginResponse) response),
                                error -> postInitLoginError((Throwable) error));
        // Ties the subscription's lifetime to the composite disposable held by the base class.
        compositeDisposable.add(subscription);
    }

    public void loginFinalize(String sessionToken, String lastAuthProvider, boolean biometricEnabled,
                              String mobileNumCC, String mobileNum, String email, String userBio) {
        // Uses the same loading guard as initLogin, applied to finalizeResult.
        if (finalizeResult.getValue() != null && ((ResourceWrapper) finalizeResult.getValue()).isLoading()) return;
        finalizeResult.postValue(ResourceWrapper.loading());
        // The steps run strictly in order: the preference and bio token are written, then the User
        // is built, then finalizeAuth runs. Its Boolean result becomes the success value; the
        // Boolean from the save step only orders the steps.
        io.reactivex.disposables.Disposable subscription = saveBioLoginSettingsAsync(biometricEnabled, userBio)
                .flatMap(bioSaved -> buildLoginRequestStep(lastAuthProvider, mobileNumCC, mobileNum, email, (Boolean) bioSaved))
                .flatMap(user -> finalizeLoginAuth(sessionToken, (User)user))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(success -> postFinalizeSuccess(((Boolean) success).booleanValue()),
                        error -> postFinalizeError((Throwable) error));
        compositeDisposable.add(subscription);
    }
    private SingleSource buildLoginRequestStep(String lastAuthProvider, String mobileNumCC,
                                                 String mobileNum, String email, Boolean bioSaved) {
        return buildLoginRequest(lastAuthProvider, mobileNumCC, mobileNum,email);
    }

    private SingleSource finalizeLoginAuth(String sessionToken, User user) {
        return authRepository.finalizeAuth(new AuthCredentials(user,sessionToken),AuthType.LOGIN);
    }
    private Single saveBioLoginSettingsAsync(boolean bioLoginEnabled, String userBio) {
                // fromCallable delays the preference and token writes until subscription, so they
                // run on the io scheduler rather than on the caller's thread.
                return Single.fromCallable(() -> saveBioLoginSettings(bioLoginEnabled, userBio));
    }
    private Boolean saveBioLoginSettings(boolean bioLoginEnabled, String userBio) {

        // The flag is written under the "user" preferences before any token handling, so it is
        // saved even when userBio is null.
        PreferenceUtils.put(application, "user","user_transaction_pin",bioLoginEnabled);
        // userBio is Base64 text without line wrapping. Any exception from decoding or storing it
        // is caught and the method still returns true, so loginFinalize continues.
        if (userBio != null) {
            try {
                byte[] buf = Base64.decode(userBio, Base64.NO_WRAP);
                TokenStore.storeToken(application, buf, "bio_token");
            } catch (Exception ignored) {
            }
        }
        return true;
    }
    private Single checkLoginResponse(InitLoginResponse value) {
                // Only a response with both flags true passes on. Any other response becomes an
                // error Single that skips postInitLoginSuccess and ends in postInitLoginError.
                if (isLoginSuccessful(value)) {
                    return Single.just(value);
                } else {
                    return Single.error(toLoginException(value));
                }
    }

    private Single buildLoginRequest(String lastAuthProvider, String mobileNumCC,
                                                 String mobileNum, String email) {
                // The User carries only these four fields, with lastAuthProvider placed in the
                // login token slot.
                User user = new User();
                user.setLoginToken(lastAuthProvider);
                user.setMobileCountryCode(mobileNumCC);
                user.setMobileNum(mobileNum);
                user.setEmail(email);
                return Single.just(user);
    }
    private void postFinalizeError(Throwable t) {
                finalizeResult.postValue(ResourceWrapper.error(t));
    }

    private void postFinalizeSuccess(boolean success) {
                finalizeResult.postValue(ResourceWrapper.success(success));
    }
    private boolean isLoginSuccessful(InitLoginResponse response) {
        return response.getUserExists() && response.getSuccess();
    }
    /**
     * Example: userExists=true with success=false gives FAILURE_INVALID_PASSWORD. DEFAULT is
     * reached only when userExists=false and success=true, because responses with both flags true
     * never get here.
     */
    private RemoteInitLoginException toLoginException(InitLoginResponse response) {
        if (response.getUserExists() && !response.getSuccess()) {//Mobile Number/Email/Password Mismatch
            return new RemoteInitLoginException(RemoteInitLoginFailure.FAILURE_INVALID_PASSWORD);
        } else if (!response.getUserExists() && !response.getSuccess()) {//User with Mobile Number not present
            return new RemoteInitLoginException(RemoteInitLoginFailure.FAILURE_ACCOUNT_NOT_EXISTS);
        } else {
            return new RemoteInitLoginException(RemoteInitLoginFailure.DEFAULT);
        }
    }

    private void postInitLoginError(Throwable t) {
        initLoginResult.postValue(ResourceWrapper.error(t));
    }
    private void postInitLoginSuccess(InitLoginResponse response) {
        initLoginResult.postValue(ResourceWrapper.success(response));
    }


    private SingleSource initOpLogin(LoginType inputType, InitLoginRequest request) {
        // fromObservable emits the API observable's single item; it signals an error if the
        // observable completes empty or emits more than one item.
        return Single.fromObservable(apiService.initOPLogin(inputType, request));
    }

    private static SingleSource parseLoginResponse(JSONObject json) {
        // Logs the raw JSON before it is parsed.
        Logger.json(json.toJSONString());
        return Single.just(JsonObjectUtils.parseObject(json, InitLoginResponse.class));
    }

    /**
     * Passed as a method reference, not a string, to MoreObjects.requireNonNull in buildOTPLogin.
     */
    private static String userIdMissingMessage() {
        return "InitLoginResponse userId is null";
    }

    private SingleSource initLoginFlow(LoginType inputType, InitLoginRequest request) {
        return initOpLoginObservable(inputType, request);
    }

    private Single initOpLoginObservable(LoginType inputType, InitLoginRequest request) {
                // Deferring means each subscription issues a fresh API call; the returned JSON is
                // then parsed into InitLoginResponse.
                return Single.defer(() -> initOpLogin(inputType, request))
                        .flatMap(json -> parseLoginResponse((JSONObject) json));
    }

    public  OTPLoginVerify buildOTPLogin(LoginType loginType, FormInputView inputView, InitLoginResponse result, String sessionToken) {
        // Types other than mobile and email keep the empty method id and null OTP targets, because
        // the switch has no default.
        String loginMethodType = "";
        OTPMobile otpMobile = null;
        OTPEmail otpEmail = null;
        switch (loginType) {
            case LOGIN_WITH_MOBILE:
                loginMethodType = SRLoginMethodType.PASSWORD.getId();
                String countryCode = inputView.getInputCountryCode(false);
                String mobileNumber = inputView.getInputText();
                otpMobile = new OTPMobile(countryCode, mobileNumber);
                break;
            case LOGIN_WITH_EMAIL:
                loginMethodType = SRLoginMethodType.EMAIL.getId();
                // For email login the mobile OTP target comes from the server response rather than
                // the form, and only when a mobile number is on record.
                if (!TextUtils.isEmpty(result.getMobileNum())) {
                    otpMobile = new OTPMobile(result.getMobileCountryCode(),result.getMobileNum());
                }
                otpEmail = new OTPEmail(inputView.getInputText());
                break;
        }
        // Set when either the country code or the number is missing. Example: an empty code with a
        // number present still yields true.
        boolean isMobileOtpFlowNeeded =
                TextUtils.isEmpty(result.getMobileCountryCode()) ||
                TextUtils.isEmpty(result.getMobileNum());
        // The response's userId is checked with requireNonNull before the OTP arguments are built.
        return new OTPLoginVerify(otpMobile,otpEmail, sessionToken, MoreObjects.requireNonNull(result.getUserId(), LoginViewModel::userIdMissingMessage),
                isMobileOtpFlowNeeded, loginMethodType);

    }
}
