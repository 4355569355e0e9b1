/*
 * Turns server JSON for a user profile or credential status into typed responses through
 * JsonObjectParser and copies their values onto the in-memory User. Profile values are also
 * persisted to the "user" preference file through PreferenceUtils. parseAndStoreUserProfile parses
 * first and then applies, so a null parse result leaves both the User and the preferences
 * untouched and is returned as null. Credential status is kept only on the User object here, and
 * isCompleteProfile is a pure check of its four flags.
 */
package com.obbeza.presto.deals.utils

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.ui.account.UserProfileResponse
import com.obbeza.presto.deals.ui.completeprofile.CredentialStatus
import app.user.User

object UserProfileStore {

    @JvmStatic
    fun isCompleteProfile(credentialStatus: CredentialStatus): Boolean {
        // All four credentials must be set; any single false gives false.
        return credentialStatus.passwordSetup &&
            credentialStatus.emailSetup &&
            credentialStatus.transactionPinSetup &&
            credentialStatus.mobileSetup
    }

    @JvmStatic
    fun parseAndStoreUserProfile(context: Context, user: User, jsonResponse: JSONObject): UserProfileResponse? {
        val response = parseUserProfileResponse(jsonResponse)
        applyUserProfile(context, user, response)
        return response
    }

    @JvmStatic
    fun parseUserProfileResponse(jsonResponse: JSONObject): UserProfileResponse? {
        return JsonObjectParser.parseObject(jsonResponse, UserProfileResponse::class.java)
    }

    @JvmStatic
    fun parseAndStoreUserCredentialStatus(user: User, jsonResponse: JSONObject): CredentialStatus? {
        val status = JsonObjectParser.parseObject(jsonResponse, CredentialStatus::class.java)
        applyCredentialStatus(user, status)
        return status
    }

    /**
     * Sets the field first and then writes that same value, so memory and preferences hold the
     * same email.
     */
    fun storeUserEmail(context: Context, user: User, email: String) {
        user.email = email
        PreferenceUtils.put(context, "user", "user_email", user.email)
    }

    private fun applyUserProfile(context: Context, user: User, response: UserProfileResponse?) {
        if (response == null) return

        user.mobileCountryCode = response.mobileCountryCode
        user.mobileNum = response.mobileNum
        user.email = response.consumerEmail.ifBlank { response.email }
        user.avatarPath = response.avatarPath
        user.realName = response.realName
        user.consumerName = response.consumerName
        user.birthday = response.birthday
        user.gender = response.gender
        AppUtils.setUserVerified(user, response.verified)
        AppUtils.setCDDSubmitted(user, response.cddSubmitted)
        // Address and postal code become null when the response has no consumerAddress, and those
        // nulls are written to preferences below.
        user.address = response.consumerAddress?.address
        user.postalCode = response.consumerAddress?.postalCode
        user.isDiscoverable = response.discoverable
        user.isNotifiable = response.notifiable
        user.isAllowMarketing = response.allowMarketing
        user.isEmailVerified = response.emailVerified
        user.isCompleteProfile = response.completeProfile
        user.isPrestoMallBound = response.prestoMallBound
        user.prestoMallProfile = response.prestoMallProfile
        // Null when no mall profile is present.
        user.prestoMallId = response.prestoMallProfile?.partnerAccountReference
        user.nricPassport = response.nricPassport

        // A blank QR code from the server keeps the previously held code on the User and in
        // preferences.
        if (response.consumerQRCode.isNotBlank()) {
            user.consumerQRCode = response.consumerQRCode
            PreferenceUtils.put(context, "user", "user_qr_code", user.consumerQRCode)
        }

        // These writes read back from the User, so they must run after the field copies above;
        // coverPicPath is not set from the response, so its current User value is saved.
        PreferenceUtils.put(context, "user", "user_mobile_country_code", user.mobileCountryCode)
        PreferenceUtils.put(context, "user", "user_mobile", user.mobileNum)
        // Both user_nickname and user_consumer_name receive consumerName.
        PreferenceUtils.put(context, "user", "user_nickname", user.consumerName)
        PreferenceUtils.put(context, "user", "user_avatar_path", user.avatarPath)
        PreferenceUtils.put(context, "user", "user_cover_pic_path", user.coverPicPath)
        PreferenceUtils.put(context, "user", "user_email", user.email)
        PreferenceUtils.put(context, "user", "user_real_name", user.realName)
        PreferenceUtils.put(context, "user", "user_consumer_name", user.consumerName)
        PreferenceUtils.put(context, "user", "user_birthday", user.birthday)
        PreferenceUtils.put(context, "user", "user_gender", user.gender)
        PreferenceUtils.put(context, "user", "user_verified", user.isVerified)
        PreferenceUtils.put(context, "user", "user_address", user.address)
        PreferenceUtils.put(context, "user", "user_postal_code", user.postalCode)
        PreferenceUtils.put(context, "user", "user_push_notification", user.isNotifiable)
        PreferenceUtils.put(context, "user", "user_account_searchable", user.isDiscoverable)
        PreferenceUtils.put(context, "user", "user_account_marketing", user.isAllowMarketing)
        // allowBiometric and txnPinCreated go straight from the response to preferences without
        // being copied onto the User.
        PreferenceUtils.put(context, "user", "user_touch_id", response.allowBiometric)
        PreferenceUtils.put(context, "user", "user_email_verified", user.isEmailVerified)
        PreferenceUtils.put(context, "user", "user_presto_mall_bound", user.isPrestoMallBound)
        PreferenceUtils.put(context, "user", "user_presto_mall_id", user.prestoMallId)
        PreferenceUtils.put(context, "user", "user_presto_is_profile_complete", user.isCompleteProfile)
        PreferenceUtils.put(context, "user", "user_transaction_pin", response.txnPinCreated)
        PreferenceUtils.put(context, "user", "user_nric_passport", user.nricPassport)
    }

    private fun applyCredentialStatus(user: User, status: CredentialStatus?) {
        // A null status keeps the User's existing credentialStatus.
        status?.let { user.credentialStatus = it }
    }
}
