/*
 * Holds a referral code captured from a deep link and submits it to the server on a background
 * thread once a login token is available. memoizeFromDeepLink stores the code in an atomic
 * reference that the submission later reads. optionallySubmitStoredReferralCode starts a
 * submission only when a code is pending and the in-flight flag is clear, and the flag is cleared
 * after the stream terminates. A completed response clears the stored code; an error or an empty
 * result leaves it for a later call.
 */
package com.obbeza.presto.deals.ui.nordemex.referral

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.ui.nordemex.rpc.UseReferralCodeResponse
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.JsonObjectUtils
import app.user.User
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider

class ReferralCodeTool(
    private val apiModelUtilProvider: Provider<ApiModelUtil>,
    private val userProvider: Provider<User>
) {

    private val pendingReferralCode = AtomicReference<String?>(null)
    private val submissionInFlight = AtomicBoolean(false)

    fun memoizeFromDeepLink(referralCode: String) {
        pendingReferralCode.set(referralCode)
    }

    fun optionallySubmitStoredReferralCode(): Disposable? {
        if (pendingReferralCode.get() != null && !submissionInFlight.get()) {
            submissionInFlight.set(true)
            // defer reads the token and code when the stream is subscribed on the io thread, not
            // when this method is called.
            return Maybe.defer { submitStoredReferralCode() }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { submissionInFlight.set(false) }
                .subscribe(this::onSubmissionResult, this::onSubmissionError)
        }
        // Null means no submission was started, either because nothing is pending or because one
        // is already running.
        return null
    }

    private fun submitStoredReferralCode(): Maybe<Boolean> {
        val loginToken = userProvider.get().loginToken
        // With no token the Maybe completes empty, so onSubmissionResult is not called and the
        // code stays stored.
        if (loginToken.isNullOrBlank()) return Maybe.empty()
        val referralCode = pendingReferralCode.get() ?: return Maybe.empty()
        return apiModelUtilProvider.get()
            .notifyCarrotReferral(loginToken, referralCode)
            .singleOrError()
            .map(this::parseSuccess)
            .toMaybe()
    }

    /**
     * A response that fails to parse, or has a null success, yields false.
     */
    private fun parseSuccess(jsonResponse: JSONObject) =
        JsonObjectUtils.parseObject(jsonResponse, UseReferralCodeResponse::class.java)?.success
            ?: false

    private fun onSubmissionResult(success: Boolean) {
        // The code is cleared whether success is true or false, so only errors or empty results
        // lead to a resubmission.
        pendingReferralCode.set(null)
    }

    private fun onSubmissionError(throwable: Throwable) {
        // The stored code is kept, so a later call submits it again.
    }
}
