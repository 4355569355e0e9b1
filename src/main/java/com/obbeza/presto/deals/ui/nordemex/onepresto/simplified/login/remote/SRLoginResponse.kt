/*
 * Holds the login result read from JSON. No property has a default, so every one must be supplied
 * when constructing it. The Boolean flags are non-null, while identifiers, contact details and
 * tokens may be null.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SRLoginResponse(
    val userExists: Boolean,
    val success: Boolean,
    val userId: String?,
    val idpName: String?,
    val migrationRequired: Boolean,
    val verificationRequired: Boolean,
    val accountBound: Boolean,
    val mobileNum: String?,
    val mobileCountryCode: String?,
    val email: String?,
    val walletEnabled: Boolean,
    val mallId: String?,
    val prestoId: String?,
    val migrationRefNum: String?,
    val sessionToken: String?,
    val txnPinCreated: Boolean,
    val bioToken: String?,
    val completeProfile: Boolean,
    val verification2FARequired: Boolean
)
