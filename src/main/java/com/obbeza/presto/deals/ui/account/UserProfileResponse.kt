/*
 * Holds an account profile decoded from JSON by Moshi, with the consumer's address nested as its
 * own type. Each string defaults to empty and each flag to false when its key is absent, so
 * callers read those fields without null checks.
 */
package com.obbeza.presto.deals.ui.account

import com.obbeza.presto.deals.bean.PrestoMallProfile
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time; the last two fields have no default, but being
 * nullable they accept a JSON null.
 */
@JsonClass(generateAdapter = true)
data class UserProfileResponse(
    val birthday: String = "",
    val gender: String = "",
    val mobileCountryCode: String = "",
    val avatarPath: String = "",
    val realName: String = "",
    val mobileNum: String = "",
    val fullMobileNum: String = "",
    val email: String = "",
    val consumerName: String = "",
    val consumerEmail: String = "",
    val nricPassport: String = "",
    val consumerQRCode: String = "",
    val allowMarketing: Boolean = false,
    val notifiable: Boolean = false,
    val allowBiometric: Boolean = false,
    val verified: Boolean = false,
    val allowBasicWallet: Boolean = false,
    val txnPinCreated: Boolean = false,
    val completeProfile: Boolean = false,
    val cddSubmitted: Boolean = false,
    val emailVerified: Boolean = false,
    val discoverable: Boolean = false,
    val prestoMallBound: Boolean = false,
    val cddVerified: Boolean = false,
    val consumerAddress: Address?,
    val prestoMallProfile: PrestoMallProfile?
) {
    /**
     * The nested address needs its own generated adapter; both of its fields fall back to empty
     * strings.
     */
    @JsonClass(generateAdapter = true)
    data class Address(
        val address: String = "",
        val postalCode: String = "",
    )
}
