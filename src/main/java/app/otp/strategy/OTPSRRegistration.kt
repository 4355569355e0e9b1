/*
 * Writes the registration OTP request fields; unlike the login strategy, relatedRefNum is supplied
 * by the caller instead of being built from the country code and number.
 */
package app.otp.strategy

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType

data class OTPSRRegistration internal constructor(
        val mobileCountryCode:String,
        val mobileNumber:String, val relatedRefNum:String
) : OtpStrategy(OTPStrategyType.REGISTER) {
    override fun insertParams(out: JSONObject) {
        out["relatedRefNum"] = relatedRefNum
        out["mobileCountryCode"] = mobileCountryCode
        out["mobileNum"] = mobileNumber
    }
}
