/*
 * Carries the fields of an account migration form between Android components as a Parcelable.
 * writeToParcel and ParcelCreator must stay in step, since a parcel holds only values in sequence
 * with no field names.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcel
import android.os.Parcelable

data class AccountMigrationRequest(
    var email: String? = null,
    var mobileCountryCode: String? = null,
    var mobileNum: String? = null,
    var otpValue: String? = null,
    var password: String? = null,
    var confirmPassword: String? = null,
    var migrationRefNum: String? = null,
    var name: String? = null,
    var mallPassword: String? = null
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AccountMigrationRequest> = ParcelCreator()
    }

    override fun describeContents() = 0

    /**
     * Fields are written in constructor order; createFromParcel reads them back positionally in
     * that same order, so adding or reordering a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(mobileCountryCode)
        dest.writeString(mobileNum)
        dest.writeString(otpValue)
        dest.writeString(password)
        dest.writeString(confirmPassword)
        dest.writeString(migrationRefNum)
        dest.writeString(name)
        dest.writeString(mallPassword)
    }

    class ParcelCreator : Parcelable.Creator<AccountMigrationRequest> {

        override fun createFromParcel(parcel: Parcel) =
            AccountMigrationRequest(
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

        /**
         * Creates an array of the given size whose slots all start as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<AccountMigrationRequest>(size)
    }
}
