/*
 * Runs the two-step email set-up: first it requests an OTP for an address, then it submits that
 * address with the OTP. Both calls run on the io scheduler and keep the loading indicator on until
 * they end. They post their results or errors to the Events LiveData. The address of the last OTP
 * request is kept so that a later edit to it can be detected.
 */
package com.obbeza.presto.deals.ui.completeprofile.setupemail

import app.user.User

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData

import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel

import otp.OtpTimeKeeper

import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

class SetUpEmailViewModel(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val events: Events,
    val otpTimeKeeper: OtpTimeKeeper
) : CompositeDisposableViewModel() {

    // memoized email of the last set up email OTP request
    private var memoizedEmail: String? = null

    /**
     * Returns false when no OTP has been requested yet. For example, a memoized "a@x" with the
     * input "b@x" returns true.
     */
    fun isEmailChangedAfterOTP(email: String): Boolean {
        return memoizedEmail != null && memoizedEmail != email
    }

    fun hasMemoizedOTPRequest(): Boolean {
        return memoizedEmail != null
    }

    fun clearMemoizedOTPRequest() {
        this.memoizedEmail = null
    }

    internal fun setUpEmailOtpSuccess(it: JSONObject) {
        // The countdown starts before observers see the result.
        otpTimeKeeper.startTimer()
        events.setupEmailOTPSuccess.postValue(it)
    }

    fun triggerSetUpEmailOTP(email: String) {
        events.progressDialogLoadingLive.notifyLoading()
        compositeDisposable.add(Single.defer {
            // This is set inside defer, so the address is recorded only when the Single is
            // subscribed, and it stays recorded even if the request then fails.
            memoizedEmail = email
            apiModelUtil.setupEmailOTP(user.loginToken, email).singleOrError()
        }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate(events.progressDialogLoadingLive::stopLoading)
            .subscribe(
                { setUpEmailOtpSuccess(it) },
                { events.errorEventStream.postError(it) }
            )
        )
    }

    fun triggerSetUpEmail(email: String, otpValue: String) {
        events.progressDialogLoadingLive.notifyLoading()
        compositeDisposable.add(Single.defer {
            apiModelUtil.setupEmail(user.loginToken, email, otpValue).singleOrError()
        }.map {
            // Runs on the io thread, and only after the call emits, so the user's email changes
            // only when the request succeeds.
            user.email = email
            it
        }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate(events.progressDialogLoadingLive::stopLoading)
            .subscribe(
                { events.setupEmailSuccess.postValue(it) },
                { events.errorEventStream.postError(it) }
            )
        )
    }


    class Events(
        val errorEventStream: ErrorLiveData,
        val progressDialogLoadingLive: LoadingLiveData,
        val setupEmailOTPSuccess: InitializedLiveData<JSONObject>,
        val setupEmailSuccess: InitializedLiveData<JSONObject>
    )

}
