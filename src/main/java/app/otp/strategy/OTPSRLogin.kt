package app.otp.strategy

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType

data class OTPSRLogin internal constructor(
        val mobileCountryCode:String,
        val mobileNum:String
): OtpStrategy(OTPStrategyType.OTP_LOGIN){
    // The reference number is the full number: country code followed by the mobile number
    private val relatedRefNum : String = mobileCountryCode+mobileNum
    /**
     * Sends the joined number with its parts; no separator is added, e.g. "60" and "12345678" give
     * "6012345678".
     */
    override fun insertParams(out: JSONObject) {
        out["relatedRefNum"] = relatedRefNum
        out["mobileCountryCode"] = mobileCountryCode
        out["mobileNum"] = mobileNum
    }
}
