/*
 * Sends and verifies the OTP for changing an account email. createOTP requests a code using the
 * reference number, new email and password. executeOTP sends those same three values plus the
 * typed code. Any other argument type fails with OTPArgNotHandledException.
 */
package app.otp.strategies

import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgNotHandledException
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgs
import com.obbeza.presto.deals.ui.generic.otp.args.OTPUpdateEmail
import com.obbeza.presto.deals.utils.ApiModelUtil
import deals.otp.OtpRepository
import io.reactivex.Single

class UpdateEmailOtpHandler(private val apiModelUtil: ApiModelUtil) : OtpRepository {

    private fun requestUpdateEmailOtp(otpArgs: OTPArgs): Single<Any> {
        val updateEmail = otpArgs as OTPUpdateEmail
        // singleOrError fails the Single if the API observable completes with no item or emits
        // more than one.
        return apiModelUtil.updateEmailOTP(
            updateEmail.otpEmailWithRef.relatedRefNum,
            updateEmail.otpEmailWithRef.email,
            updateEmail.password
        ).singleOrError().map { it }
    }

    private fun verifyUpdateEmailOtp(otpArgs: OTPArgs, otp: String): Single<Any> {
        val updateEmail = otpArgs as OTPUpdateEmail
        return apiModelUtil.updateEmail(
            updateEmail.otpEmailWithRef.relatedRefNum,
            updateEmail.otpEmailWithRef.email,
            updateEmail.password,
            otp
        ).singleOrError().map { it }
    }

    override fun createOTP(otpArgs: OTPArgs): Single<Any> =
        if (otpArgs is OTPUpdateEmail) Single.defer { requestUpdateEmailOtp(otpArgs) } else Single.error(OTPArgNotHandledException(otpArgs))

    override fun executeOTP(otp: String, otpArgs: OTPArgs): Single<Any> =
        if (otpArgs is OTPUpdateEmail) Single.defer { verifyUpdateEmailOtp(otpArgs, otp) } else Single.error(
            OTPArgNotHandledException(
                otpArgs
            )
        )
}
