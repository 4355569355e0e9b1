/*
 * Holds the fields sent to verify a two-factor login, built from the login result or from the
 * forgot-PIN and forgot-password finalize requests. Each secondary constructor turns nulls into
 * empty strings and starts token empty; token is a var so it can be set later. The same six fields
 * are serialized to JSON by the Moshi adapter and to a Parcel by writeToParcel and CREATOR, in one
 * fixed order.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.remote

import android.os.Parcel
import android.os.Parcelable
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginViewModel
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotPasswordFinalizeRequest
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotTransactionPinFinalizeRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginVerify2faRequest(
    val loginMethod: String,
    val mobileCountryCode: String,
    val mobileNum: String,
    val email: String,
    val password: String,
    var token:String
) : Parcelable {

    constructor(verification2faRequired: SRLoginViewModel.LoginLiveData.LoginResult.Verification2faRequired) : this(
        loginMethod = verification2faRequired.loginMethodType,
        mobileCountryCode = verification2faRequired.otpMobile.countryCode,
        mobileNum = verification2faRequired.otpMobile.mobileNo,
        email = verification2faRequired.otpEmail.email,
        password = verification2faRequired.password,
        ""
    )

    /**
     * The PIN flow always sends SMS, and the OTP value travels in the password field.
     */
    constructor(request: ForgotTransactionPinFinalizeRequest) : this(
        loginMethod = "SMS",
        mobileCountryCode = request.mobileCountryCode ?: "",
        mobileNum = request.mobileNum ?: "",
        email = request.email ?: "",
        password = request.otpValue ?: "",
        ""
    )

    /**
     * Picks SMS when isMobileInput() is true and EMAIL otherwise; as in the PIN flow, the OTP goes
     * in password.
     */
    constructor(request: ForgotPasswordFinalizeRequest) : this(
        loginMethod = if (request.isMobileInput()) "SMS" else "EMAIL",
        mobileCountryCode = request.mobileCountryCode ?: "",
        mobileNum = request.mobileNum.orEmpty(),
        email = request.verification2faEmail ?: "",
        password = request.otpValue ?: "",
        ""
    )

    constructor() : this(
        loginMethod = "",
        mobileCountryCode = "",
        mobileNum = "",
        email = "",
        password = "",
        ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The qualified this names the request, since inside with the receiver is the parcel.
        with(parcel) {
            writeString(this@LoginVerify2faRequest.loginMethod)
            writeString(this@LoginVerify2faRequest.mobileCountryCode)
            writeString(this@LoginVerify2faRequest.mobileNum)
            writeString(this@LoginVerify2faRequest.email)
            writeString(this@LoginVerify2faRequest.password)
            writeString(this@LoginVerify2faRequest.token)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginVerify2faRequest> {
        override fun createFromParcel(parcel: Parcel): LoginVerify2faRequest {
            // The !! checks rely on writeToParcel having written six non-null strings, which the
            // non-null property types ensure; the read order must match the writes above.
            return LoginVerify2faRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LoginVerify2faRequest?> {
            return arrayOfNulls(size)
        }
    }
}
