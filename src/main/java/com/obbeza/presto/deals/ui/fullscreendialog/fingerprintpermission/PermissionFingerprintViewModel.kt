/*
 * Decodes a Base64 bio token and saves the raw bytes through TokenStore under the "bio_token" key,
 * then sets the user's touch-id preference. saveUserBioToken runs this and hands back its input
 * unchanged.
 */
package com.obbeza.presto.deals.ui.fullscreendialog.fingerprintpermission

import android.content.Context
import android.util.Base64
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.PreferenceUtils
import common.android.rx.arch.CompositeDisposableViewModel
import crypto.TokenStore

class PermissionFingerprintViewModel() : CompositeDisposableViewModel() {

    private fun storeBioToken(context: Context, token: String?) {
        try {
            val rawToken =
                Base64.decode(token, Base64.NO_WRAP)
            TokenStore.storeToken(context, rawToken, "bio_token")
            // The touch-id flag is written only once the token is stored.
            PreferenceUtils.put(context, "user", "user_touch_id", true)
        } catch (ex: Exception) {
            // A decode or storage failure is only logged, so the touch-id flag stays as it was.
            Logger.e(ex)
        }
    }

    fun saveUserBioToken(context: Context, authBio: String?): String? {
        storeBioToken(context, authBio)
        // The input is returned unchanged whether or not storing succeeded.
        return authBio
    }
}
