/*
 * Describes which two-factor verification screen to show and carries what that screen needs across
 * Android component boundaries as a Parcelable. Each subclass fixes its own icon, title,
 * description and contact-us resources and passes its constructor values up to the shared fields.
 * Email and NonEmail parcel by hand: writeToParcel writes the request, then the reset flag, then
 * the optional argument, and their CREATOR reads them back in that same order, so the two methods
 * must change together. Default is parceled by the Parcelize plugin.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.local

import android.os.Parcel
import android.os.Parcelable
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.remote.LoginVerify2faRequest
import kotlinx.parcelize.Parcelize
import my.lorlelin.app.R

/**
 * Subclasses supply every field, so callers can read the resources and the request from the base
 * type without knowing which case they hold.
 */
sealed class AuthenticationType(
    val iconRes: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val contactUsRes: Int,
    val loginVerify2faRequest: LoginVerify2faRequest,
    val isResetPinOrPassword: Boolean,
    val arg: Parcelable?,
) : Parcelable {
    data class Email(
        val verify2faRequest: LoginVerify2faRequest,
        val isResetPinPassword: Boolean = false,
        val resetPinPasswordArg: Parcelable? = null,
    ) : AuthenticationType(
        R.drawable.ic_2fa_email,
        R.string.authentication_email_title,
        R.string.authentication_email_description,
        R.string.authentication_email_contact_us,
        verify2faRequest, isResetPinPassword, resetPinPasswordArg
    ) {

        companion object CREATOR : Parcelable.Creator<Email> {
            override fun createFromParcel(parcel: Parcel): Email {
                // Reads in write order: the request's six strings, then the flag, where any
                // non-zero int is true, then the nullable argument.
                return Email(
                    LoginVerify2faRequest.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readParcelable(Email::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Email?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            verify2faRequest.writeToParcel(parcel, flags)
            parcel.writeInt(if (isResetPinPassword) 1 else 0)
            parcel.writeParcelable(resetPinPasswordArg,flags)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Same data and parcel layout as Email; only the four resource ids differ.
     */
    data class NonEmail(
        val verify2faRequest: LoginVerify2faRequest,
        val isResetPinPassword: Boolean = false,
        val resetPinPasswordArg: Parcelable? = null,
    ) : AuthenticationType(
        R.drawable.ic_2fa_non_email,
        R.string.authentication_non_email_title,
        R.string.authentication_non_email_description,
        R.string.authentication_non_email_contact_us,
        verify2faRequest,isResetPinPassword,resetPinPasswordArg
    ) {

        companion object CREATOR : Parcelable.Creator<NonEmail> {
            override fun createFromParcel(parcel: Parcel): NonEmail {
                return NonEmail(
                    LoginVerify2faRequest.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readParcelable(NonEmail::class.java.classLoader),
                )
            }

            override fun newArray(size: Int): Array<NonEmail?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            verify2faRequest.writeToParcel(parcel, flags)
            parcel.writeInt(if (this.isResetPinPassword) 1 else 0)
            parcel.writeParcelable(resetPinPasswordArg, flags)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Carries zero for every resource id, an all-empty request, no reset flag and no argument.
     */
    @Parcelize
    object Default : AuthenticationType(
        0,
        0,
        0,
        0,
        LoginVerify2faRequest(),
        false,
        null,
    )
}
