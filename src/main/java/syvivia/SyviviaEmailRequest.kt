/*
 * Request body with a mobile country code, a mobile number and an email. The secondary constructor
 * copies these three values from a LoginVerify2faRequest.
 */
package syvivia

import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.remote.LoginVerify2faRequest

data class SyviviaEmailRequest(
    val mobileCountryCode: String,
    val mobileNum: String,
    val email: String,
) {
    constructor(loginVerify2faRequest: LoginVerify2faRequest) : this(
        mobileCountryCode = loginVerify2faRequest.mobileCountryCode,
        mobileNum = loginVerify2faRequest.mobileNum,
        email = loginVerify2faRequest.email,
    )
}
