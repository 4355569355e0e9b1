/*
 * Holds the optional bio token from a biometric update; Moshi parses it from JSON and Parcelize
 * makes it parcelable.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UpdateBiometricResponse(
    var bioToken: String? = null
) : Parcelable
