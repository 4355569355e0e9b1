/*
 * Runs the forgot-transaction-PIN OTP flow. createOTP asks the server to send a code and emits
 * true. executeOTP submits the entered code with the stored mobile number; on a valid code it
 * emits the request, filled with the email and 2FA flag from the reply. Any argument that is not
 * OTPForgotTransactionPin fails with OTPArgNotHandledException.
 */
package app.otp.strategies

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgNotHandledException
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgs
import com.obbeza.presto.deals.ui.generic.otp.args.OTPForgotTransactionPin
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotTransactionPinFinalizeRequest
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotTransactionPinFinalizeResponse
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.JsonObjectUtils
import deals.otp.OtpRepository
import io.reactivex.Single

class ForgotTransactionPinOtpHandler(private val apiModelUtil: ApiModelUtil) :
    OtpRepository {
    private fun initiateOtp(otpForgotTransactionPin: OTPForgotTransactionPin): Single<Any> =
        Single.fromObservable(
            apiModelUtil.initOPSendOtp(
                otpForgotTransactionPin,
                OTPStrategyType.FORGOT_TRANSACTION_PIN,
                false
            )
        ).map { jsObj: JSONObject -> acknowledge(jsObj) }

    /**
     * Any reply the send call parses to a JSONObject is mapped to true, so the caller only learns
     * that the send went through.
     */
    private fun acknowledge(jsObj: JSONObject): Boolean = true

    /**
     * This runs inside flatMap in executeOTP, so the throw on a null otpMobile reaches the
     * subscriber as an error instead of escaping to the caller.
     */
    private fun finalizePin(otp: String, otpForgotTransactionPin: OTPForgotTransactionPin): Single<Any> {
        val ftp = ForgotTransactionPinFinalizeRequest()
        ftp.otpValue = otp

        // The first component of otpMobile is taken as the country code and the second as the
        // number.
        val (countryCode, mobileNo) = otpForgotTransactionPin.otpMobile
            ?: throw IllegalArgumentException("Required value was null.")

        ftp.mobileNum = mobileNo
        ftp.mobileCountryCode = countryCode

        // fromObservable needs the API observable to emit exactly one reply; with none, or more
        // than one, the Single fails.
        return Single.fromObservable(apiModelUtil.finalizeOPForgotTransactionPin(ftp)).flatMap { jsObj: JSONObject ->
            handleFinalizeResponse(
                ftp,
                jsObj
            )
        }
    }

    private fun handleFinalizeResponse(ftp: ForgotTransactionPinFinalizeRequest, jsObj: JSONObject): Single<Any> =
        processFinalizeResponse(jsObj, ftp)

    private fun processFinalizeResponse(
        jsObj: JSONObject,
        ftp: ForgotTransactionPinFinalizeRequest
    ): Single<Any> {
        val resp = JsonObjectUtils.parseObject(jsObj, ForgotTransactionPinFinalizeResponse::class.java)
            ?: throw IllegalArgumentException("Required value was null.")
        // Only a valid OTP copies email and verification2faRequired onto the same request object
        // and emits it; otherwise the Single from invalidOTP() is returned.
        if (resp.validOtp) {
            ftp.email = resp.email
            ftp.verification2faRequired = resp.verification2faRequired
            return Single.just(ftp)
        }
        return invalidOTP()
    }

    override fun createOTP(otpArgs: OTPArgs): Single<Any> =
        if (otpArgs is OTPForgotTransactionPin)
            /**
             * Wrapping in Single.just and flatMap means the network call starts only on
             * subscription.
             */
            Single.just(otpArgs)
                .flatMap { initiateOtp(it as OTPForgotTransactionPin) }
        else
            Single.error(OTPArgNotHandledException(otpArgs))

    override fun executeOTP(otp: String, otpArgs: OTPArgs): Single<Any> =
        if (otpArgs is OTPForgotTransactionPin)
            Single.just(otpArgs)
                .flatMap { finalizePin(otp, it as OTPForgotTransactionPin) }
        else
            Single.error(OTPArgNotHandledException(otpArgs))
}
