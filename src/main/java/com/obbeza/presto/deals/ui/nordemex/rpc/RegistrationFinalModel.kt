/*
 * Bundles registration details and a password pair into one Parcelable, writing the fields of both
 * parts back to back into the same Parcel with no separator.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcel
import android.os.Parcelable

data class RegistrationFinalModel(
    val registrationModel: RegistrationModel,
    val passwordModel: PasswordModel,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        registrationModel.writeToParcel(dest, flags)
        passwordModel.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistrationFinalModel> {
        /**
         * Reads RegistrationModel first, then PasswordModel, matching the write order, since each
         * creator consumes fields from the shared parcel position.
         */
        override fun createFromParcel(parcel: Parcel): RegistrationFinalModel {
            return RegistrationFinalModel(
                RegistrationModel.CREATOR.createFromParcel(parcel),
                PasswordModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RegistrationFinalModel?> {
            return arrayOfNulls(size)
        }
    }
}
