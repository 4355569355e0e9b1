/*
 * Holds one loyalty balance entry of a wallet. Moshi reads it from JSON through a generated
 * adapter, and Android passes it between components as a Parcelable. Three status flags are
 * derived once at construction by comparing the accountStatus string with LoyaltyAccountStatus
 * values. writeToParcel and ParcelCreator.createFromParcel must keep the same field order, because
 * parcel data carries no field names. The nullable otpLength and expiringPoints are each preceded
 * by a 0/1 presence int.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.obbeza.presto.deals.ui.wallet.main.LoyaltyAccountStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletBalanceLoyalty(
    val type: String,
    val title: String,
    val reference: String?,
    val backgroundUrl: String?,
    val iconUrl: String?,
    val homeIconUrl: String?,
    val bannerLogoUrl: String?,
    val balance: Int,
    val amountInCents: Int,
    val favourite: Boolean,
    val accountStatus: String,
    val accountStatusResolutionUrl: String?,
    val accountStatusResolutionType: String?,
    val otpLength: Int? = 0,
    val unit: String?,
    val expiringPoints: List<LoyaltyExpiringPoint>?,

    ): Parcelable {

    /**
     * This value is set in an initializer rather than a constructor parameter, so it is never
     * written to the parcel; createFromParcel rebuilds it from accountStatus when it calls the
     * constructor.
     */
    val isSupplementary: Boolean = accountStatus == LoyaltyAccountStatus.NORMAL_SUPPLEMENTARY.value

    val isRequiredOTPValidate: Boolean = accountStatus ==
        LoyaltyAccountStatus.NORMAL_PRINCIPAL_OTP_REQUIRED.value

    /**
     * This is true for four status values, including supplementary and OTP-required ones, so it
     * can be true together with isSupplementary or isRequiredOTPValidate; any other status string
     * gives false.
     */
    val isLinked: Boolean = accountStatus == LoyaltyAccountStatus.NORMAL_PRINCIPAL.value ||
        accountStatus == LoyaltyAccountStatus.NORMAL_PRINCIPAL_PIN_REQUIRED.value ||
        accountStatus == LoyaltyAccountStatus.NORMAL_SUPPLEMENTARY.value ||
        accountStatus == LoyaltyAccountStatus.NORMAL_PRINCIPAL_OTP_REQUIRED.value

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(reference)
        dest.writeString(backgroundUrl)
        dest.writeString(iconUrl)
        dest.writeString(homeIconUrl)
        dest.writeString(bannerLogoUrl)
        dest.writeInt(balance)
        dest.writeInt(amountInCents)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (favourite) 1 else 0)
        dest.writeString(accountStatus)
        dest.writeString(accountStatusResolutionUrl)
        dest.writeString(accountStatusResolutionType)
        // nullable values are preceded by a presence flag
        if (otpLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(otpLength)
        }
        dest.writeString(unit)
        // For example, a list of two entries writes 1, then 2, then each entry's own fields, while
        // null writes only 0; the reader maps that back to null, not to an empty list.
        if (expiringPoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(expiringPoints.size)
            expiringPoints.forEach { loyaltyExpiringPoint ->
                loyaltyExpiringPoint.writeToParcel(dest, flags)
            }
        }
    }

    class ParcelCreator : Parcelable.Creator<WalletBalanceLoyalty> {
        override fun createFromParcel(parcel: Parcel): WalletBalanceLoyalty {
            // These !! reads throw if the parcel holds null here, matching the non-null type,
            // title and accountStatus parameters.
            val type = parcel.readString()!!
            val title = parcel.readString()!!
            val reference = parcel.readString()
            val backgroundUrl = parcel.readString()
            val iconUrl = parcel.readString()
            val homeIconUrl = parcel.readString()
            val bannerLogoUrl = parcel.readString()
            val balance = parcel.readInt()
            val amountInCents = parcel.readInt()
            val favourite = parcel.readInt() != 0
            val accountStatus = parcel.readString()!!
            val accountStatusResolutionUrl = parcel.readString()
            val accountStatusResolutionType = parcel.readString()
            // read optional otpLength, preceded by a presence flag
            val hasOtpLength = parcel.readInt() != 0
            // A 0 flag gives null here, not the constructor's default of 0.
            val otpLength = if (hasOtpLength) parcel.readInt() else null
            val unit = parcel.readString()
            val hasExpiringPoints = parcel.readInt() != 0
            var expiringPoints: ArrayList<LoyaltyExpiringPoint>? = null
            if(hasExpiringPoints) {
                // This count sizes the list and sets how many entries LoyaltyExpiringPoint.CREATOR
                // reads, mirroring the size written by writeToParcel.
                val voucherListSize = parcel.readInt()
                expiringPoints = ArrayList(voucherListSize)
                repeat(voucherListSize) {
                    expiringPoints!!.add(LoyaltyExpiringPoint.CREATOR.createFromParcel(parcel))
                }
            }

            return WalletBalanceLoyalty(
                type,
                title,
                reference,
                backgroundUrl,
                iconUrl,
                homeIconUrl,
                bannerLogoUrl,
                balance,
                amountInCents,
                favourite,
                accountStatus,
                accountStatusResolutionUrl,
                accountStatusResolutionType,
                otpLength,
                unit,
                expiringPoints
            )
        }

        override fun newArray(size: Int): Array<WalletBalanceLoyalty?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletBalanceLoyalty> = ParcelCreator()
    }
}
