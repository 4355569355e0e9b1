/*
 * Mutable request holding a login token, a biometric opt-in flag and an OTP value, made parcelable
 * through Parcelize.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateBiometricRequest(
    var loginToken: String? = null,
    var isAllowBiometric: Boolean = false,
    var otpValue: String? = null
) : Parcelable
