/*
 * Carries a password and its confirmation through a Parcel; isMatchingPassword is a plain string
 * equality check.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcel
import android.os.Parcelable

data class PasswordModel(val password: String, val verifyPassword: String) :
    Parcelable {

    fun isMatchingPassword() = password == verifyPassword

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(password)
        dest.writeString(verifyPassword)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PasswordModel> {
        override fun createFromParcel(parcel: Parcel): PasswordModel {
            // Reads the two strings in the order writeToParcel wrote them; a null string in the
            // parcel throws here instead of building a model.
            return PasswordModel(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PasswordModel?> {
            return arrayOfNulls(size)
        }
    }
}
