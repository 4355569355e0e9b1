/*
 * Describes one loyalty payment method a user holds (its type, title, balance, redemption limits
 * and member account) and flattens it into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel walk the fields in the same fixed order, because a Parcel carries no
 * field names. DEFAULT supplies an instance whose strings are all empty and whose numbers are all
 * zero.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLoyaltyPaymentMethod(
    val type: String,
    val title: String,
    val inputType: String,
    val unit: String?,
    val rate: Double?,
    val balance: Int,
    val value: Int,
    val minPoints: Int?,
    val minCents: Int?,
    val maxRedeemablePoints: Int?,
    val maxRedeemableCents: Int?,
    val memberId: String,
    val accountStatus: String,
    val transactionLimited: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so nullable strings such as unit need no flag. The non-null
        // strings are read back with !!.
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(inputType)
        dest.writeString(unit)
        // Each nullable number is written as a presence flag followed by the value only when
        // present. For example, a rate of 1.5 becomes int 1 then double 1.5, while null becomes a
        // single 0.
        dest.writeInt(if (rate == null) 0 else 1)
        if (rate != null) {
            dest.writeDouble(rate)
        }
        // balance and value are non-null, so they are written without a flag.
        dest.writeInt(balance)
        dest.writeInt(value)
        dest.writeInt(if (minPoints == null) 0 else 1)
        if (minPoints != null) {
            dest.writeInt(minPoints)
        }
        dest.writeInt(if (minCents == null) 0 else 1)
        if (minCents != null) {
            dest.writeInt(minCents)
        }
        dest.writeInt(if (maxRedeemablePoints == null) 0 else 1)
        if (maxRedeemablePoints != null) {
            dest.writeInt(maxRedeemablePoints)
        }
        dest.writeInt(if (maxRedeemableCents == null) 0 else 1)
        if (maxRedeemableCents != null) {
            dest.writeInt(maxRedeemableCents)
        }
        dest.writeString(memberId)
        dest.writeString(accountStatus)
        dest.writeString(transactionLimited)
    }

    companion object {
        /**
         * Even the nullable fields get non-null values here: unit and transactionLimited are empty
         * strings, and the nullable numbers are zero.
         */
        val DEFAULT = UserLoyaltyPaymentMethod(
            type = "",
            title = "",
            inputType = "",
            unit = "",
            rate = 0.0,
            balance = 0,
            value = 0,
            minPoints = 0,
            minCents = 0,
            maxRedeemablePoints = 0,
            maxRedeemableCents = 0,
            memberId = "",
            accountStatus = "",
            transactionLimited = "",
        )

        @JvmField
        val CREATOR: Parcelable.Creator<UserLoyaltyPaymentMethod> = object : Parcelable.Creator<UserLoyaltyPaymentMethod> {
            // Kotlin evaluates arguments in the order they appear at the call site. These named
            // arguments must therefore keep the same sequence as the writes in writeToParcel, or
            // each read would pick up another field's bytes.
            override fun createFromParcel(parcel: Parcel): UserLoyaltyPaymentMethod {
                return UserLoyaltyPaymentMethod(
                    type = parcel.readString()!!,
                    title = parcel.readString()!!,
                    inputType = parcel.readString()!!,
                    unit = parcel.readString(),
                    rate = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    balance = parcel.readInt(),
                    value = parcel.readInt(),
                    minPoints = if (parcel.readInt() == 0) null else parcel.readInt(),
                    minCents = if (parcel.readInt() == 0) null else parcel.readInt(),
                    maxRedeemablePoints = if (parcel.readInt() == 0) null else parcel.readInt(),
                    maxRedeemableCents = if (parcel.readInt() == 0) null else parcel.readInt(),
                    memberId = parcel.readString()!!,
                    accountStatus = parcel.readString()!!,
                    transactionLimited = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<UserLoyaltyPaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
