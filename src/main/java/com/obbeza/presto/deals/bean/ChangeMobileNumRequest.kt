/*
 * Holds a request to change the mobile number, made up of an optional country code, number,
 * password and OTP, and carries it between Android components as a Parcelable. writeToParcel
 * writes the four strings in a fixed order, and the creator reads them back by position in that
 * same order. The two sides must stay in step, or fields will swap silently.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable

data class ChangeMobileNumRequest(val newMobileCountryCode: String? = null,
                                  val newMobileNum: String? = null,
                                  val password: String? = null,
                                  var otpValue: String? = null)
    : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(newMobileCountryCode)
            writeString(newMobileNum)
            writeString(password)
            writeString(otpValue)
        }
    }

    /**
     * Reads the four strings by position, so a field that was null when written comes back null.
     */
    class ChangeMobileNumRequestCreator : Parcelable.Creator<ChangeMobileNumRequest> {
        override fun createFromParcel(parcel: Parcel) =
                ChangeMobileNumRequest(parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ChangeMobileNumRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeMobileNumRequest> = ChangeMobileNumRequestCreator()
    }
}
