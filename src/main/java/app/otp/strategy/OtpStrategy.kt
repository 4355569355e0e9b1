/*
 * Each OTP strategy carries a type and writes its own fields into a given JSONObject.
 */
package app.otp.strategy

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType

sealed class OtpStrategy(val strategyType: OTPStrategyType){
    abstract fun insertParams(out: JSONObject)
}
