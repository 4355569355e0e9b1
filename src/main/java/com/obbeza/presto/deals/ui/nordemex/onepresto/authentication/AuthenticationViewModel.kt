/*
 * Runs the two-factor login step: it sends a token to the server, checks the parsed reply and,
 * when needed, finalizes the login before reporting a valid or invalid outcome to the view. It
 * also resends the verification email once the OTP timer allows. Both network calls share one
 * loading flag in ViewEvents, so only one request can be in flight at a time. Their results and
 * errors reach the view through the LiveData fields of ViewEvents, and each subscription is added
 * to the composite disposable.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.authentication

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.ui.nordemex.AuthType
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.local.AuthenticationType
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.remote.LoginVerify2faRequest
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.remote.Verify2faTokenResponse
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.PrestoNetworkError
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.auth.AuthCredentials
import app.auth.AuthFlowManager
import syvivia.SyviviaEmailRequest
import otp.OtpTimeKeeper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel that holds a reference to the model (the data) to be displayed,
 * facilitates interactions from the view and to the model.
 */
class AuthenticationViewModel(
    val events: ViewEvents,
    val otpTimeKeeper: OtpTimeKeeper,
    private val apiModelUtil: ApiModelUtil,
    private val authFinalizer: AuthFlowManager
) : CompositeDisposableViewModel() {

    /**
     * Turns the raw verify reply into an outcome Single; any exception thrown here happens inside
     * flatMap, so it ends the chain as an error rather than a crash.
     */
    private fun verifyResponse(
        alreadyFinalized: Boolean,
        loginVerify2faRequest: LoginVerify2faRequest,
        response: JSONObject
    ): Single<ViewEvents.VerifyOutcome> {
        // A reply that cannot be parsed into Verify2faTokenResponse fails with
        // IllegalArgumentException, which reaches networkErrorEventStream.
        return JsonObjectUtils.parseObject(response, Verify2faTokenResponse::class.java)
            .let { it ?: throw IllegalArgumentException("Network : Failed to parse Verify2faTokenResponse") }
            .let { verify2faTokenResponse ->
                if (verify2faTokenResponse.validToken) {
                    // When the caller says auth is already finalized, a valid token is reported
                    // straight away and no credentials are built or finalized.
                    if (alreadyFinalized.not()) {
                        // The email decides which AuthCredentials constructor is used: a non-empty
                        // email passes it along with the mobile fields, while an empty one uses
                        // the mobile-only form.
                        val authCredentials = if (loginVerify2faRequest.email.isNotEmpty()) {


                            // A null accountRefNum or sessionToken throws PrestoNetworkError, so
                            // the outcome is an error event, not ValidToken.
                            AuthCredentials(
                                loginVerify2faRequest.email,
                                loginVerify2faRequest.mobileCountryCode,
                                loginVerify2faRequest.mobileNum,
                                verify2faTokenResponse.accountRefNum
                                    ?: throw PrestoNetworkError(
                                        "Network : Broken pipe : SRLoginResponse: " +" accountRefNum"

                                    ),
                                    verify2faTokenResponse.sessionToken
                                    ?: throw PrestoNetworkError(
                                        "Network : Broken pipe : SRLoginResponse: " +" accountRefNum"
                                    )
                            )
                        } else {
                            // Same null checks as the email branch, without the email argument.
                            AuthCredentials(
                                loginVerify2faRequest.mobileCountryCode,
                                loginVerify2faRequest.mobileNum,
                                verify2faTokenResponse.accountRefNum
                                    ?: throw PrestoNetworkError(
                                        "Network : Broken pipe : SRLoginResponse: " +" accountRefNum"
                                    ),
                                   verify2faTokenResponse.sessionToken
                                    ?: throw PrestoNetworkError(
                                        "Network : Broken pipe : SRLoginResponse: " +" accountRefNum"
                                    )
                            )
                        }
                        // The outcome is emitted only after finalizeAuth succeeds, and its value
                        // is replaced by ValidToken; a failure there becomes a network error.
                        authFinalizer.finalizeAuth(authCredentials, AuthType.LOGIN)
                            .map { ViewEvents.VerifyOutcome.ValidToken }
                    } else {
                        Single.just(ViewEvents.VerifyOutcome.ValidToken)
                    }
                } else {
                    // A rejected token is a normal outcome, not an error, so the view gets
                    // InvalidToken on verify2faTokenResult.
                    Single.just(ViewEvents.VerifyOutcome.InvalidToken)
                }

            }

    }

    private fun resendResult(jsonResult :JSONObject): Boolean {
        return true;
    }

    /**
     * Returns a new AuthenticationType whose request carries refNum as its token. For example, an
     * Email holding a request with token "a" becomes a new Email whose request has token set to
     * refNum. Default is returned as is, so the copied request is not used for it.
     */
    fun copyAndSet2FARefNum(authenticationType: AuthenticationType, refNum: String): AuthenticationType {
        val loginVerify2faRequest = authenticationType.loginVerify2faRequest.copy(token = refNum)
        return when (authenticationType) {
            AuthenticationType.Default ->
                AuthenticationType.Default
            is AuthenticationType.Email ->
                AuthenticationType.Email(loginVerify2faRequest)
            is AuthenticationType.NonEmail ->
                AuthenticationType.NonEmail(loginVerify2faRequest)
        }
    }

    /**
     * The call is silently ignored while the OTP timer has not run out or while any request is
     * loading.
     */
    fun resendEmail(syviviaEmailRequest: SyviviaEmailRequest) {
        if (otpTimeKeeper.isTimeExceeded() && !events.loadingLiveData.isLoading()) {
            events.loadingLiveData.notifyLoading()
            val loading = events.loadingLiveData
            // Because of defer, the API call is built when the chain is subscribed, so it runs on
            // the io scheduler.
            Single.defer { apiModelUtil.syviviaEmail(syviviaEmailRequest).singleOrError() }
                .map { jsonObject -> resendResult(jsonObject) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate {
                    // This runs after both success and error, so the shared loading flag is always
                    // cleared.
                    loading.stopLoading()
                }
                .subscribe(
                    { resL -> events.syviviaEmailSuccess.postValue(resL) },
                    { error -> events.networkErrorEventStream.postError(error) }
                )
                .let { compositeDisposable.add(it) }
        }
    }

    /**
     * alreadyFinalized is passed through to verifyResponse. A call made while another request is
     * loading does nothing.
     */
    fun verify2faToken(loginVerify2faRequest: LoginVerify2faRequest, alreadyFinalized: Boolean) {
        if (!events.loadingLiveData.isLoading()) {
            events.loadingLiveData.notifyLoading()
            val loading = events.loadingLiveData
            Single.defer { apiModelUtil.verify2faToken(loginVerify2faRequest).singleOrError() }
                .flatMap { jsonObject -> verifyResponse(alreadyFinalized, loginVerify2faRequest, jsonObject) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate {
                    // Clears the loading flag whether verification succeeded or failed, so later
                    // calls are not blocked.
                    loading.stopLoading()
                }
                .subscribe(
                    { verify2faTokenResult -> events.verify2faTokenResult.postValue(verify2faTokenResult) },
                    { error -> events.networkErrorEventStream.postError(error) }
                )
                .let { compositeDisposable.add(it) }
        }
    }

    /**
     * Groups the LiveData the view observes; the same instance is shared with the ViewModel, which
     * posts every result to it.
     */
    class ViewEvents(
        val loadingLiveData: LoadingLiveData,
        val networkErrorEventStream: ErrorLiveData,
        val syviviaEmailSuccess: InitializedLiveData<Boolean>,
        val verify2faTokenResult: InitializedLiveData<VerifyOutcome>
    ) {
        /**
         * Only two outcomes exist. Network, parsing and finalization failures go to
         * networkErrorEventStream instead.
         */
        sealed class VerifyOutcome {
            object InvalidToken : VerifyOutcome()
            object ValidToken : VerifyOutcome()
        }
    }
}
