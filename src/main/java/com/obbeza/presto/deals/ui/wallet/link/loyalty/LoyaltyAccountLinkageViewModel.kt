/*
 * Drives a two-step loyalty account linkage. First it requests an OTP; then it revalidates with
 * the OTP the user entered to get a payment method. Each trigger shows the progress dialog and
 * builds a deferred request. A non-null member ID picks one API call and null picks the other. The
 * JSON is parsed on the io scheduler and the outcome goes to the Events LiveData holders. The OTP
 * step sets the time keeper's window from resendPeriod while parsing and starts the timer only on
 * success. Every subscription is added to the shared compositeDisposable.
 */
package com.obbeza.presto.deals.ui.wallet.link.loyalty

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.UserLoyaltyPaymentMethod
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User
import io.reactivex.schedulers.Schedulers
import otp.OtpTimeKeeper
import io.reactivex.Single

/**
 * CheckResult is suppressed because each subscribe result goes into compositeDisposable through
 * let instead of being stored in a field.
 */
@SuppressLint("VisibleForTests", "CheckResult")
class LoyaltyAccountLinkageViewModel(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val otpTimeKeeper: OtpTimeKeeper,
    val events: Events
) : CompositeDisposableViewModel() {

    fun triggerLoyaltyLinkageOTP(loyaltyType: String, memberID: String?) {
        // Loading stops in doAfterTerminate, so it ends after either the success or the error
        // callback has run.
        events.progressDialogLoadingLive.notifyLoading()
        // No observeOn is applied, so map and both callbacks run on the io thread; for that reason
        // results are sent with postValue.
        createOtpRequest(loyaltyType, memberID)
                .map { parseOtpResponse(it) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
                .subscribe({
                    requestOTPSuccess(it)
                }, {
                    // A failed parse, where requireNotNull throws, also ends up here as an error.
                    events.errorEventStream.postError(it)
                }).let { compositeDisposable.add(it) }
    }

    fun triggerLoyaltyLinkageRevalidate(loyaltyType: String, memberID: String?, otpValue: String) {
        events.progressDialogLoadingLive.notifyLoading()
        // Follows the same flow as the OTP trigger; a null memberID selects the presto revalidate
        // call.
        createRevalidateRequest(loyaltyType, memberID, otpValue)
                .map { parsePaymentMethod(it) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
                .subscribe({ events.tokenValidateSuccess.postValue(it) }, { events.errorEventStream.postError(it) })
                .let { compositeDisposable.add(it) }
    }

    private fun createOtpRequest(loyaltyType: String, memberID: String?): Single<JSONObject> {
        // Because of defer, the API call is only built at subscription time, and so on the io
        // scheduler rather than the caller's thread.
        return if (memberID != null) {
            Single.defer {
                loyaltyOtpSingle(loyaltyType, memberID)
            }
        } else {
            Single.defer {
                prestoOtpSingle(loyaltyType)
            }
        }
    }

    private fun loyaltyOtpSingle(loyaltyType: String, memberID: String): Single<JSONObject> {
        // singleOrError makes the Single fail if the source completes empty or emits more than one
        // item.
        return apiModelUtil.loyaltyRequestOTP(user.loginToken, loyaltyType, user.mobileCountryCode, user.mobileNum, memberID).singleOrError()
    }

    private fun prestoOtpSingle(loyaltyType: String): Single<JSONObject> {
        return apiModelUtil.prestoLoyaltyTokenRequestOTP(user.loginToken, loyaltyType, user.mobileCountryCode, user.mobileNum).singleOrError()
    }

    @VisibleForTesting
    fun requestOTPSuccess(response: OTPRequestResponse) {
        // The timer starts only after parseOtpResponse has set the window; for example,
        // resendPeriod 60 sets a 60-second window first.
        otpTimeKeeper.startTimer()
        events.requestOTPSuccess.postValue(response)
    }

    private fun createRevalidateRequest(loyaltyType: String, memberID: String?, otpValue: String): Single<JSONObject> {
        return if (memberID != null) {
            Single.defer { loyaltyRevalidateSingle(memberID, otpValue, loyaltyType) }
        } else {
            Single.defer { prestoRevalidateSingle(loyaltyType, otpValue) }
        }
    }

    private fun loyaltyRevalidateSingle(memberID: String, otpValue: String, loyaltyType: String): Single<JSONObject> {
        // The argument order differs from the presto call: memberID, OTP and type come first, and
        // the login token comes last.
        return apiModelUtil.loyaltyRevalidateToken(memberID, otpValue, loyaltyType, user.loginToken).singleOrError()
    }

    private fun prestoRevalidateSingle(loyaltyType: String, otpValue: String): Single<JSONObject> {
        return apiModelUtil.prestoLoyaltyRevalidateToken(user.loginToken, loyaltyType, otpValue).singleOrError()
    }

    private fun parseOtpResponse(response: JSONObject): OTPRequestResponse {
        // A null parse result throws IllegalArgumentException, which the subscriber passes to the
        // error stream.
        val otpRequestResponse: OTPRequestResponse = requireNotNull(JsonObjectUtils.parseObject(response, OTPRequestResponse::class.java))
        otpTimeKeeper.setOtpWindowSeconds(otpRequestResponse.resendPeriod)
        return otpRequestResponse
    }

    private fun parsePaymentMethod(jsonObject: JSONObject): UserLoyaltyPaymentMethod {
        return jsonObject.toPaymentMethod()
    }

    // An absent or empty response falls back to the default payment method.
    private fun JSONObject?.toPaymentMethod(): UserLoyaltyPaymentMethod {
        // For example, a response of {} yields DEFAULT without any parse attempt.
        return if (this != null && !this.isEmpty()) {
            requireNotNull(JsonObjectUtils.parseObject(this, UserLoyaltyPaymentMethod::class.java))
        } else {
            UserLoyaltyPaymentMethod.DEFAULT
        }
    }

    /**
     * Groups the four outputs the view model posts to; they are supplied through the constructor
     * rather than created here.
     */
    @VisibleForTesting
    class Events(
        val errorEventStream: ErrorLiveData,
        val progressDialogLoadingLive: LoadingLiveData,
        val requestOTPSuccess: InitializedLiveData<OTPRequestResponse>,
        val tokenValidateSuccess: InitializedLiveData<UserLoyaltyPaymentMethod>
    )
}
