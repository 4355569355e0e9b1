/*
 * Holds the OTP arguments for an account migration: a mobile target that supplies the instruction
 * and resend texts, and an AccountMigrationRequest carried with it. The title and invalid-code
 * text are fixed to the mobile variants. Parceling writes the mobile fields first and the request
 * second, with no presence flags, since neither may be null.
 */
package com.obbeza.presto.deals.ui.generic.otp.args

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.obbeza.presto.deals.ui.nordemex.rpc.AccountMigrationRequest
import my.lorlelin.app.R

data class OTPMigration(
    val otpMobile: OTPMobile,
    val migrationRequest: AccountMigrationRequest
) : Parcelable, OTPArgs {

    override fun makeTitle(resources: Resources): CharSequence =
        resources.getString(R.string.otp_prompt_title_mobile)

    override fun makeInstructionText(resources: Resources): CharSequence = otpMobile.makeInstructionText(resources)

    override fun makeInvalidCodeText(resources: Resources): CharSequence =
        resources.getString(R.string.otp_invalid_sms_error)

    override fun makeResendCodeText(resources: Resources): CharSequence =
        otpMobile.makeResendCodeText(resources)


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            otpMobile.writeToParcel(dest, flags)
            migrationRequest.writeToParcel(dest,flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OTPMigration> = object : Parcelable.Creator<OTPMigration> {
            // Reads in write order, so OTPMobile consumes its two strings before
            // AccountMigrationRequest reads the rest, and swapping these calls would misalign
            // every field.
            override fun createFromParcel(source: Parcel): OTPMigration =
                OTPMigration(
                    OTPMobile.CREATOR.createFromParcel(source),
                    AccountMigrationRequest.CREATOR.createFromParcel(source)
                )

            override fun newArray(size: Int): Array<OTPMigration?> = arrayOfNulls(size)
        }
    }
}
