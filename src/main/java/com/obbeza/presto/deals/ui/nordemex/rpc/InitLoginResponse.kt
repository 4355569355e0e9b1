/*
 * Holds the result of a login initialisation call as eight Boolean flags and ten nullable strings,
 * each defaulting to false or null, and makes it Parcelable so it can be passed through an Intent
 * or Bundle. The Moshi annotation asks for a generated JSON adapter, while writeToParcel and the
 * CREATOR companion mirror each other field by field.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Every constructor parameter has a default, so both the generated adapter and callers can build
 * an instance from any subset of fields.
 */
@JsonClass(generateAdapter = true)
data class InitLoginResponse(
        val userExists: Boolean = false,
        val success: Boolean = false,
        val migrationRequired: Boolean = false,
        val verificationRequired: Boolean = false,
        val accountBound: Boolean = false,
        val walletEnabled: Boolean = false,
        val txnPinCreated: Boolean = false,
        val completeProfile: Boolean = false,
        val userId: String? = null,
        val idpName: String? = null,
        val mobileNum: String? = null,
        val mobileCountryCode: String? = null,
        val email: String? = null,
        val mallId: String? = null,
        val prestoId: String? = null,
        val migrationRefNum: String? = null,
        val sessionToken: String? = null,
        val bioToken: String? = null
) : Parcelable {

    /**
     * Writes the eight flags first, then the ten strings, in declaration order; createFromParcel
     * reads by position, so any added, removed or reordered field must change both methods the
     * same way or later values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false, and are read back with
        // readInt() != 0.
        parcel.writeInt(if (userExists) 1 else 0)
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(if (migrationRequired) 1 else 0)
        parcel.writeInt(if (verificationRequired) 1 else 0)
        parcel.writeInt(if (accountBound) 1 else 0)
        parcel.writeInt(if (walletEnabled) 1 else 0)
        parcel.writeInt(if (txnPinCreated) 1 else 0)
        parcel.writeInt(if (completeProfile) 1 else 0)
        // writeString accepts null, so an absent string comes back as null rather than empty text.
        parcel.writeString(userId)
        parcel.writeString(idpName)
        parcel.writeString(mobileNum)
        parcel.writeString(mobileCountryCode)
        parcel.writeString(email)
        parcel.writeString(mallId)
        parcel.writeString(prestoId)
        parcel.writeString(migrationRefNum)
        parcel.writeString(sessionToken)
        parcel.writeString(bioToken)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InitLoginResponse> {
        override fun createFromParcel(parcel: Parcel): InitLoginResponse {
            // Arguments are positional and follow the write order above: eight int reads for the
            // flags, then ten string reads.
            return InitLoginResponse(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InitLoginResponse?> {
            return arrayOfNulls(size)
        }
    }
}
