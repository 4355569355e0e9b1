/*
 * Holds two optional mini-app redirect settings read from JSON. Both the outer class and the
 * nested class can also be passed in Android Parcels, and every property may be null.
 */
package com.obbeza.presto.deals.bean.firebaseconfig

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PrestoUrls(
        val giftCard: MiniAppRedirectParam?,
        val calvoViaOptIn: MiniAppRedirectParam?
) : Parcelable {
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class MiniAppRedirectParam(val miniAppRefNum: String?, val loadUrl: String?, val isEnabled: Boolean?) : Parcelable
}
