package com.obbeza.presto.deals.ui.nordemex.rpc

/**
 * The reference number that the sign-up init call returns; the OTP and finalize steps carry it.
 */
data class InitRegistrationResponse(
    val registrationRefNum: String
)
