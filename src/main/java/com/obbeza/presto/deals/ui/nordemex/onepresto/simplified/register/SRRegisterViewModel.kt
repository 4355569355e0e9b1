/*
 * Runs a two-step mobile sign-up. requestOtp creates a registration reference on the server, sends
 * an OTP for it, stores the mobile number with that reference and starts the resend timer.
 * register then submits the typed OTP against the stored reference, checks the reply, logs a
 * sign-up event and passes the resulting credentials to the auth flow manager. Each chain runs on
 * the io scheduler, is skipped while loading is flagged, and reports progress, success and failure
 * through the LiveData in Events. The stored reference links the two steps, so register fails
 * until requestOtp succeeds and again after clearMemoizedOTPResponse.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register

import androidx.core.os.bundleOf
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.ui.nordemex.AuthType
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.remote.SRFinalizeRegistrationResponse
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.remote.SRRegistrationOTPResponse
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.analytics.AnalyticsConstants
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.auth.AuthCredentials
import app.auth.AuthFlowManager
import app.otp.strategy.OTPSRRegistration
import registration.SRFinalizeRegistrationRequest
import registration.RegistrationOtpRequest
import com.obbeza.presto.deals.utils.analytics.AnalyticsTool
import otp.OtpTimeKeeper
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class SRRegisterViewModel(
    val events: Events,
    val otpTimeKeeper: OtpTimeKeeper,
    private val apiModelUtil: ApiModelUtil,
    private val authFinalizer: AuthFlowManager,
    private val analyticsTool: AnalyticsTool,
) : CompositeDisposableViewModel() {

    /**
     * Null means no OTP is pending; it is set only after the OTP send call has succeeded.
     */
    private var memoizedOTPResponse: MemoizedOTPResponse? = null

    private fun String.finalizeOtpSingle(): Single<Pair<MemoizedOTPResponse, JSONObject>> {
        // Called inside Single.defer, so the IllegalArgumentException thrown here becomes an error
        // of the Single and reaches networkErrorEventStream.
        return requireNotNull(memoizedOTPResponse) {
            "Mobile number modified. Please request new OTP"
        }.let { memoizedOTPResponse ->
            val finalizeRegistrationRequest = SRFinalizeRegistrationRequest(this, memoizedOTPResponse.registrationRefNum)
            // The reference is paired with the JSON result so later steps still know which mobile
            // number the OTP belonged to.
            apiModelUtil.finalizeOPSignUp(finalizeRegistrationRequest)
                .singleOrError()
                .map { jsonResult -> memoizedOTPResponse to jsonResult }
        }
    }

    private fun Pair<MemoizedOTPResponse, JSONObject>.toFinalizeAuthArg() =
        this.let { (memoizedOTPResponse, onJsonResult) ->
            val finalizeRegistrationResponse = requireNotNull(
                JsonObjectUtils.parseObject(onJsonResult, SRFinalizeRegistrationResponse::class.java)
            ) {
                "SRFinalizeRegistrationResponse can't be decoded"
            }
            // Even when the OTP is valid, a missing accountRefNum or sessionToken fails the chain,
            // because these throws happen inside map.
            when (finalizeRegistrationResponse.validOtp) {
                true -> {
                    FinalizeAuthArg(
                        memoizedOTPResponse = memoizedOTPResponse,
                        accountRefNum = finalizeRegistrationResponse.accountRefNum
                            ?: throw PrestoNetworkError("Server Error : Invalid AccountRefNum"),
                        sessionToken = finalizeRegistrationResponse.sessionToken
                            ?: throw PrestoNetworkError("Server Error : Missing sessionToken")
                    )
                }
                false -> throw PrestoNetworkError("Invalid OTP")
            }
        }

    private fun FinalizeAuthArg.logSignUpSuccess() {
        analyticsTool.logEventAsync(AnalyticsConstants.Events.SIGNUP_SUCCESS.eventName) {
            signUpAnalyticsBundle()
        }
    }

    /**
     * memberId carries the server's account reference, not the mobile number.
     */
    private fun FinalizeAuthArg.signUpAnalyticsBundle() = bundleOf(
        "action" to "signup",
        "method" to "presto_native_mobile",
        "memberId" to accountRefNum
    )

    private fun RegistrationOtpRequest.initOtpSignUp() =
        apiModelUtil.initOPSignUp(this).singleOrError()

    private fun JSONObject.parseRegistrationRef() =
        requireNotNull(
            value = JsonObjectUtils.parseObject(this, SRRegistrationOTPResponse::class.java)?.let {
                // With no reference, an idpExists value of "OnePresto" reports an existing account
                // and any other value a generic server error; a reply that cannot be parsed fails
                // with the requireNotNull message instead.
                it.registrationRefNum ?: when (it.idpExists == "OnePresto") {
                    true -> throw PrestoNetworkError.CustomException("Account already exist")
                    else -> throw PrestoNetworkError.CustomException("Server Error")
                }
            },
            lazyMessage = {
                "SRRegistrationOTPResponse can't be decoded"
            }
        )

    private fun RegistrationOtpRequest.sendOtpForRegistration(registrationRefNum: String) =
        OTPSRRegistration(
            mobileCountryCode, mobileNum, registrationRefNum
        ).let {
            // The send-OTP reply is discarded and replaced by the reference, so the next step can
            // store it.
            apiModelUtil.initOPSendOtp(it, false).singleOrError().map { registrationRefNum }
        }

    /**
     * Runs in a map on the io thread and returns Unit, which becomes the value posted to
     * requestOTPSuccess.
     */
    private fun RegistrationOtpRequest.storeOtpAndStartTimer(registrationRefNum: String) {
        memoizedOTPResponse = MemoizedOTPResponse(
            mobileCountryCode, mobileNum, registrationRefNum
        )
        otpTimeKeeper.startTimer()
    }

    /**
     * The finalizeAuth result is mapped to Unit, which is what registerSuccess receives.
     */
    private fun FinalizeAuthArg.finalizeSignUp() =
        authFinalizer.finalizeAuth(
            AuthCredentials(
                memoizedOTPResponse.mobileCountryCode,
                memoizedOTPResponse.mobileNumber,
                accountRefNum,
                sessionToken
            ),
            AuthType.SIGN_UP
        ).map { _ -> }

    fun clearMemoizedOTPResponse() {
        memoizedOTPResponse = null
    }

    fun hasMemoizedOTPResponse() = memoizedOTPResponse != null

    /**
     * Gives false when nothing is stored, so a fresh form never counts as changed; stored ("X",
     * "111") against input ("X", "112") gives true.
     */
    fun isMobileNumberChangedAfterOTP(countryCode: String, mobileNumber: String) =
        memoizedOTPResponse?.let {
            it.mobileNumber != mobileNumber || it.mobileCountryCode != countryCode
        } ?: false

    fun register(otpValue: String) {
        // While a request is loading, further calls are ignored, so repeated taps cannot start
        // parallel submissions.
        if (!events.loadingLiveData.isLoading()) {
            events.loadingLiveData.notifyLoading()
            // defer makes the stored reference be read at subscription time. Success is logged
            // before finalizeAuth runs, so the event is recorded even if that later step fails.
            val disposable =
                Single.defer { otpValue.finalizeOtpSingle() }
                    .map { it.toFinalizeAuthArg() }
                    .doOnSuccess { it.logSignUpSuccess() }
                    .flatMap { it.finalizeSignUp() }
                    .subscribeOn(Schedulers.io())
                    .doAfterTerminate { events.loadingLiveData.stopLoading() }
                    .subscribe(
                        {
                            events.registerSuccess.postValue(it)
                        },
                        {
                            events.networkErrorEventStream.postError(it)
                        }
                    )
            // Kept in compositeDisposable so the request can be disposed together with the view
            // model's other subscriptions.
            compositeDisposable.add(disposable)
        }
    }

    fun requestOtp(registrationOTP: RegistrationOtpRequest) {
        // Calls made while the resend timer is still running, or while loading, are silently
        // ignored.
        if (otpTimeKeeper.isTimeExceeded && !events.loadingLiveData.isLoading()) {
            events.loadingLiveData.notifyLoading()
            // The order matters: the registration reference must exist before the OTP can be sent,
            // and it is stored only after sending succeeds.
            val disposable = Single.defer { registrationOTP.initOtpSignUp() }
                .map { it.parseRegistrationRef() }
                .flatMap { registrationOTP.sendOtpForRegistration(it) }
                .map { registrationOTP.storeOtpAndStartTimer(it) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate {
                    events.loadingLiveData.stopLoading()
                }
                .subscribe(
                    {
                        events.requestOTPSuccess.postValue(it)
                    },
                    {
                        events.networkErrorEventStream.postError(it)
                    }
                )
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Carries everything finalizeSignUp needs, and only exists once the server has confirmed the
     * OTP.
     */
    private data class FinalizeAuthArg(
        val memoizedOTPResponse: MemoizedOTPResponse,
        val accountRefNum: String,
        val sessionToken: String,
    )


    /**
     * Records which country code and number the pending registration reference was issued for.
     */
    private data class MemoizedOTPResponse(
        val mobileCountryCode: String,
        val mobileNumber: String,
        val registrationRefNum: String,
    )

    /**
     * Shared with the UI. Loading is flagged before each request starts and cleared after it
     * terminates, and each outcome is posted to exactly one of the two success streams or the
     * error stream.
     */
    class Events(
        val loadingLiveData: LoadingLiveData,
        val networkErrorEventStream: ErrorLiveData,
        val registerSuccess: InitializedLiveData<Unit>,
        val requestOTPSuccess: InitializedLiveData<Unit>,
    )
}
