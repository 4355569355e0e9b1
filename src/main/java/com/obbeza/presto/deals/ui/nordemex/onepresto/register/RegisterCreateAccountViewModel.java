/*
 * Drives the last two steps of sign-up, each as a background RxJava chain with its own LiveData
 * and its own guard against running twice. initSignUpFinalize posts LOADING to registrationState,
 * calls api.finalizeOPSignUp and maps the JSON reply through ResponseJsonParser.isValidOtp; a
 * completed call posts SUCCESS and a thrown error posts ERROR. saveUserDetails takes the session
 * token, account reference number and PIN flag from a FinalizeRegistrationResponse, stores the
 * token and flag, builds a User and finalizes auth as SIGN_UP, reporting through signUpResult. The
 * haveReferralCode and haveMarketing toggles start as false and true.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.register;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.ui.nordemex.AuthType;
import com.obbeza.presto.deals.ui.nordemex.rpc.FinalizeRegistrationRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.FinalizeRegistrationResponse;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.ResponseJsonParser;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import common.android.arch.resource.ResourceWrapper;
import common.android.arch.resource.ResourceState;
import common.android.arch.resource.ResourceStatus;
import common.android.rx.arch.CompositeDisposableViewModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import app.auth.AuthCredentials;
import app.auth.AuthFlowManager;
import app.user.User;

public class RegisterCreateAccountViewModel extends CompositeDisposableViewModel {

    private final Application application;
    private final ApiModelUtil api;
    public final RegistrationStateLiveData registrationState;
    public final SignUpResultLiveData signUpResult;
    private final AuthFlowManager authHelper;
    /**
     * Returned mutable by its getter so the view can change it directly; the constructor sets it
     * to false.
     */
    private MutableLiveData<Boolean> haveReferralCode = new MutableLiveData<>();
    private MutableLiveData<Boolean> haveMarketing = new MutableLiveData<>();

    /**
     * Package-private, so only code in this package can create it; the setValue calls mean it must
     * be constructed on the main thread.
     */
    RegisterCreateAccountViewModel(Application application, ApiModelUtil api, RegistrationStateLiveData registrationState, SignUpResultLiveData signUpResult, AuthFlowManager authHelper) {
        super();
        this.application = application;
        this.api = api;
        this.registrationState = registrationState;
        this.signUpResult = signUpResult;
        this.authHelper = authHelper;
        haveReferralCode.setValue(false);
        haveMarketing.setValue(true);
    }

    private Single<Boolean> finalizeSignUp(FinalizeRegistrationRequest registrationForm) {

        // defer delays the API call until subscription, so it runs on whatever scheduler the
        // caller subscribes on.
        return Single.defer(() -> callFinalizeApi(registrationForm))
                .flatMap(RegisterCreateAccountViewModel::mapOtpInvalid);
    }

    private SingleSource<JSONObject> callFinalizeApi(FinalizeRegistrationRequest registrationForm) throws Exception {

        return Single.fromObservable(api.finalizeOPSignUp(registrationForm));
    }

    /**
     * Emits true when the OTP in the reply is not valid, so true here means the code was rejected.
     */
    private static SingleSource<Boolean> mapOtpInvalid(JSONObject resp) throws Exception {

        return Single.just(!ResponseJsonParser.isValidOtp(resp));
    }

    private SingleSource<Boolean> finalizeSignUpRequest(FinalizeRegistrationRequest registrationForm) throws Exception {

        return finalizeSignUp(registrationForm);
    }

    /**
     * Runs inside fromCallable, so any exception thrown while creating the session reaches
     * postFinalizeError.
     */
    private User buildLoginInfo(String sessionToken, String authToken, boolean txnPinCreated, String countryCode, String mobileNo) throws Exception {

        return createUserSession(sessionToken, authToken, txnPinCreated, countryCode, mobileNo);
    }

    private SingleSource<Boolean> authenticateSignUp(String sessionToken, User senderSession) throws Exception {
        // The credentials combine the User built in createUserSession with the session token from
        // the registration response.
        AuthCredentials request = new AuthCredentials(senderSession, sessionToken);

        return authHelper.finalizeAuth(request, AuthType.SIGN_UP);
    }

    private void postFinalizeError(Throwable e) {
        signUpResult.postValue(ResourceWrapper.error(e));
    }

    /**
     * val is the Boolean emitted by authHelper.finalizeAuth for the SIGN_UP flow.
     */
    private void postFinalizeSuccess(boolean val) {
        signUpResult.postValue(ResourceWrapper.success(val));
    }

    private void postStatusError(Throwable e) {
        registrationState.postValue(new ResourceStatus(ResourceState.ERROR, e));
    }

    private void postStatusSuccess(boolean val) {
        registrationState.postValue(new ResourceStatus(ResourceState.SUCCESS));
    }

    /**
     * Besides returning the User, this sets the application-wide session token and saves the PIN
     * flag; it runs on the io thread.
     */
    private User createUserSession(String sessionToken, String authToken, boolean txnPinCreated, String countryCode, String mobileNo) {
        PucApplication.getInstance().setSessionToken(sessionToken);


        PreferenceUtils.put(application, "user", "user_transaction_pin", txnPinCreated);
        User session = new User();
        // The account reference number is stored as the login token, the same way the migration
        // flow fills AuthCredentials.
        session.setLoginToken(authToken);
        session.setMobileNum(mobileNo);
        session.setMobileCountryCode(countryCode);
        return session;
    }

    public MutableLiveData<Boolean> getHaveMarketing() {
        return haveMarketing;
    }

    public MutableLiveData<Boolean> getHaveReferralCode() {
        return haveReferralCode;
    }

    public void initSignUpFinalize(FinalizeRegistrationRequest registrationForm) {
        ResourceStatus registrationStatus = registrationState.getValue();
        // Same guard as in saveUserDetails: null means no earlier attempt, and a call made while
        // LOADING is ignored.
        if (registrationStatus == null || registrationStatus.getState() != ResourceState.LOADING) {
            registrationState.postValue(new ResourceStatus(ResourceState.LOADING));
            // Because the chain is deferred and subscribed on io, the network request leaves the
            // main thread.
            var single = Single.defer(() -> finalizeSignUpRequest(registrationForm))
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::postStatusSuccess, this::postStatusError);
            compositeDisposable.add(single);
        }
    }

    public void saveUserDetails(FinalizeRegistrationResponse response, String countryCode, String mobileNo) {
        ResourceWrapper<Boolean> signUpResultValue = signUpResult.getValue();
        // Checks only signUpResult, so this can run while registrationState is still loading.
        if (signUpResultValue == null || signUpResultValue.getState() != ResourceState.LOADING) {
            signUpResult.postValue(ResourceWrapper.loading());
            // The fields are read on the calling thread before the chain starts, so the lambdas
            // capture these plain values.
            String token = response.getSessionToken();
            String authRefNum = response.getAccountRefNum();
            boolean txnPin = response.isTxnPinCreated();

            // fromCallable delays the session writes until subscription on io, and the flatMap
            // starts auth only after the User exists.
            var single = Single.fromCallable(() -> buildLoginInfo(token, authRefNum, txnPin, countryCode, mobileNo))
                    .flatMap(senderSession -> authenticateSignUp(token, senderSession))
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::postFinalizeSuccess, this::postFinalizeError);
            compositeDisposable.add(single);
        }
    }
}
