/*
 * Runs the two steps of the forgot-transaction-PIN OTP flow. createOTP asks apiModelUtil to send
 * an OTP and emits true. executeOTP builds a ForgotTransactionPinFinalizeRequest from the entered
 * code and the stored mobile number, then sends it to the finalize endpoint. parseFinalizeResponse
 * then either fills in and emits that same request or returns invalidOTP(). Both public methods
 * accept only OTPForgotTransactionPin arguments; any other OTPArgs becomes an error Single
 * carrying OTPArgNotHandledException.
 */
package com.obbeza.presto.deals.ui.generic.otp.typedstrategies.definitions

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgNotHandledException
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgs
import com.obbeza.presto.deals.ui.generic.otp.args.OTPForgotTransactionPin
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotTransactionPinFinalizeRequest
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotTransactionPinFinalizeResponse
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.MoshiJsonLibUtil
import io.reactivex.Single
import deals.otp.OtpRepository

class OTPForgotTransactionPinStrategy(private val apiModelUtil: ApiModelUtil): OtpRepository {
    override fun createOTP(otpArgs: OTPArgs): Single<Any> {
        return when (otpArgs) {
            is OTPForgotTransactionPin -> {
                Single.just(otpArgs)
                    .flatMap {
                        // The server payload is discarded and replaced with true, so callers learn
                        // only whether sending succeeded; a failed Observable reaches them as an
                        // error.
                        Single.fromObservable(apiModelUtil.initOPSendOtp(
                            it, OTPStrategyType.FORGOT_TRANSACTION_PIN, false
                        ))
                            .map { true }
                    }
            }

            else -> {
                Single.error(OTPArgNotHandledException(otpArgs))
            }
        }
    }

    private fun parseFinalizeResponse(res: JSONObject, request: ForgotTransactionPinFinalizeRequest): Single<Any> {
        // If parsing yields null, requireNotNull throws here; because this runs inside the flatMap
        // in executeOTP, the exception becomes the Single's error instead of crashing.
        val response = requireNotNull(
            MoshiJsonLibUtil.parseObject(res, ForgotTransactionPinFinalizeResponse::class.java)
        )

        return if (response.validOtp) {
            // The request object passed in is mutated and emitted as the result, so subscribers
            // receive the server's email and 2FA flag on the request they built.
            request.email = response.email
            request.verification2faRequired = response.verification2faRequired
            Single.just(request)
        } else {
            invalidOTP()
        }
    }

    override fun executeOTP(otp: String, otpArgs: OTPArgs): Single<Any> {
        return when (otpArgs) {
            is OTPForgotTransactionPin -> {
                Single.just(otpArgs)
                    .flatMap {
                        val request = ForgotTransactionPinFinalizeRequest()
                        request.otpValue = otp

                        // The first component of otpMobile is treated as the country code and the
                        // second as the number; a null otpMobile throws, which flatMap turns into
                        // an error.
                        requireNotNull(it.otpMobile).let { (ctry, mobile) ->
                            request.mobileNum = mobile
                            request.mobileCountryCode = ctry
                        }

                        // Chaining with flatMap lets parseFinalizeResponse decide between success
                        // and invalidOTP() from the response body itself.
                        Single.fromObservable(apiModelUtil.finalizeOPForgotTransactionPin(request))
                            .flatMap { i -> parseFinalizeResponse(i, request) }
                    }
            }

            else -> {
                Single.error(OTPArgNotHandledException(otpArgs))
            }
        }
    }

}
