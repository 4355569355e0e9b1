/*
 * Runs the two network steps of sign-up on the io scheduler and reports them through two injected
 * consumable streams. initSignUpFinalize sets LOADING on statusLiveData, then posts SUCCESS or
 * ERROR. saveUserDetails stores the session token and transaction-pin flag, builds a User,
 * finalizes authentication and posts the outcome to resultLiveData. Neither step starts while its
 * stream shows LOADING or its last subscription is undisposed, and every subscription joins
 * compositeDisposable. The referral toggle starts FALSE and the marketing toggle starts TRUE.
 */
package app.register;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.auth.AuthCredentials;
import app.auth.AuthFlowManager;
import app.user.User;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.ui.nordemex.AuthType;
import com.obbeza.presto.deals.ui.nordemex.rpc.FinalizeRegistrationRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.FinalizeRegistrationResponse;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.ResponseJsonParser;

import common.android.arch.resource.ResourceResult;
import common.android.arch.resource.ResourceState;
import common.android.arch.resource.ResourceWrapper;
import common.android.rx.arch.CompositeDisposableViewModel;

public class SignUpViewModel extends CompositeDisposableViewModel {


    /**
     * The fragment observes statusLiveData for the finalize step and resultLiveData for the save
     * step.
     */
    public final ResultLiveData resultLiveData;

    public final StatusLiveData statusLiveData;

    private final Application application;
    private final ApiModelUtil appSettings;
    /**
     * Untyped MutableLiveData holding Boolean values; readers compare with Boolean.TRUE.
     */
    private MutableLiveData haveReferralCode = new MutableLiveData();

    private MutableLiveData haveMarketing = new MutableLiveData();

    /**
     * Completes the authentication once the account is created.
     */
    private final AuthFlowManager authService;

    // The requests in flight: the observer consumes LOADING at once, so the guards also check these.
    private io.reactivex.disposables.Disposable finalizeRequest;
    private io.reactivex.disposables.Disposable saveRequest;


    SignUpViewModel(Application application, ApiModelUtil appSettings, StatusLiveData requestStatus, ResultLiveData saveResult, AuthFlowManager authService) {

        this.application = application;
        this.appSettings = appSettings;
        this.statusLiveData = requestStatus;
        this.resultLiveData = saveResult;
        this.authService = authService;
        // setValue needs the main thread, so the constructor must run there. It gives the toggles
        // values before any observer attaches.
        haveReferralCode.setValue(Boolean.FALSE);
        haveMarketing.setValue(Boolean.TRUE);
    }

    private io.reactivex.SingleSource requestFinalizeSignUp(FinalizeRegistrationRequest model) {
        // fromObservable fails the Single if the observable completes empty or emits more than one
        // item.
        return io.reactivex.Single.fromObservable(appSettings.finalizeOPSignUp(model));
    }

    public void initSignUpFinalize(FinalizeRegistrationRequest model) {
        ResourceResult status = (ResourceResult) this.statusLiveData.getValue();
        // Guard: a LOADING status or a live subscription both block re-entry. For example, a
        // second tap while the first request is pending returns here without a new call.
        if (status != null && status.getState() == ResourceState.LOADING
                || finalizeRequest != null && !finalizeRequest.isDisposed()) {
            return;
        }
        // setValue is synchronous, so LOADING reaches observers before the request starts. Later
        // updates use postValue because they arrive on io threads.
        this.statusLiveData.setValue(new ResourceResult(ResourceState.LOADING));
        // defer builds the request only at subscription, so the API call itself runs on the io
        // scheduler.
        io.reactivex.disposables.Disposable disposable = io.reactivex.Single.defer( () ->  startFinalizeSignUp(model)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe ((newTransaction) -> postStatusSuccess((Boolean) newTransaction),
                (error) -> postStatusError((Throwable) error));
        // Kept to detect an in-flight request. A lambda subscriber reports disposed once the
        // Single succeeds or fails, which reopens the guard.
        finalizeRequest = disposable;
        this.compositeDisposable.add(disposable);
    }

    private io.reactivex.Single finalizeSignUpFlow(FinalizeRegistrationRequest model) {
        // Maps the JSON response to a Boolean that is the negation of
        // ResponseJsonParser.isValidOtp.
        return io.reactivex.Single.defer(() -> requestFinalizeSignUp(model) )
                .flatMap((appSettings) ->
                        checkOtpInvalid( (JSONObject)appSettings)
                );
    }


    private static io.reactivex.SingleSource checkOtpInvalid(JSONObject response) {
        return io.reactivex.Single.just(!ResponseJsonParser.isValidOtp(response));
    }

    private io.reactivex.SingleSource startFinalizeSignUp(FinalizeRegistrationRequest model) {
        return finalizeSignUpFlow(model);
    }

    public MutableLiveData getHaveMarketing() {
        return this.haveMarketing;
    }

    public MutableLiveData getHaveReferralCode() {
        return this.haveReferralCode;
    }

    private void postStatusSuccess(boolean response) {
        // The Boolean from the flow is not read; any successful response posts SUCCESS.
        this.statusLiveData.postValue(new ResourceResult(ResourceState.SUCCESS));
    }

    private void postStatusError(Throwable t) {
        this.statusLiveData.postValue(new ResourceResult(ResourceState.ERROR, t));
    }

    private void postSaveSuccess( boolean b) {
        // Wraps the Boolean from finalizeAuth in a success resource.
        this.resultLiveData.postValue(ResourceWrapper.success(Boolean.valueOf(b)));
    }

    private void postSaveError(Throwable t) {
        this.resultLiveData.postValue(ResourceWrapper.error(t));
    }

    /*
    Saves the session token and transaction pin status, then builds the user to authenticate.
     */
    private User createAuthFromResponse(String sessionToken, String loginToken, boolean isTransPinCreated,
                                String countryCode, String mobileNum) {
        return buildAuthSession(sessionToken, loginToken,  isTransPinCreated,  countryCode, mobileNum);
    }

    private User buildAuthSession(String sessionToken, String loginToken,
                                                   boolean isTransPinCreated, String countryCode, String mobileNum) {
        // Runs on the io thread inside fromCallable. The session token goes to the application
        // object, then the transaction-pin flag goes to the user preferences.
        PucApplication.getInstance().setSessionToken(sessionToken);
        PreferenceUtils.put(application, "user", "user_transaction_pin", isTransPinCreated);

        // saveUserDetails passes the account reference number as loginToken, so the user's login
        // token is that number.
        User user = new User();
        user.setLoginToken(loginToken);
        user.setMobileNum(mobileNum);
        user.setMobileCountryCode(countryCode);

        return user;

    }

    public void saveUserDetails( FinalizeRegistrationResponse response, String countryCode, String mobileNum) {
        ResourceWrapper result = (ResourceWrapper) this.resultLiveData.getValue();
        // Same re-entry guard as initSignUpFinalize, applied to the result stream and saveRequest.
        if (result != null && result.getState() == ResourceState.LOADING
                || saveRequest != null && !saveRequest.isDisposed()) {
            return;
        }
        // setValue here requires the caller, onOtpResult, to be on the main thread.
        this.resultLiveData.setValue(ResourceWrapper.loading());

        // Response fields are read before subscribing, so the lambdas capture plain values instead
        // of the response.
        String sessionToken = response.getSessionToken();
        String memberId = response.getAccountRefNum();
        boolean isTransPinCreated = response.isTxnPinCreated();
        // First store the session and build the user, then finalize authentication as SIGN_UP. An
        // exception in either step is posted as an error resource.
        io.reactivex.disposables.Disposable disposable = io.reactivex.Single.fromCallable(() -> createAuthFromResponse(sessionToken, memberId,
                isTransPinCreated, countryCode, mobileNum))
                .flatMap((user) -> finalizeAuth( sessionToken, user))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe( (success) -> postSaveSuccess((Boolean) success),
                        (error) -> postSaveError((Throwable) error));
        saveRequest = disposable;
        this.compositeDisposable.add(disposable);
    }

    private io.reactivex.SingleSource finalizeAuth( String sessionToken, User user) {
        return authService.finalizeAuth(new AuthCredentials( user, sessionToken), AuthType.SIGN_UP);
    }
}
