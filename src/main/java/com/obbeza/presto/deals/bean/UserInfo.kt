/*
 * Holds a user's wallet and cash-back balances together with lists of cards and loyalty payment
 * methods, and flattens all of it into an Android Parcel and back. Moshi generates the JSON side.
 * writeToParcel and CREATOR.createFromParcel must write and read fields in exactly the same order,
 * because a Parcel carries no field names.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    val walletBalance: Int? = 0,
    val cashBackBalance: Int? = 0,
    val availableCards: List<UserCard> = emptyList(),
    val loyaltyMethods: List<UserLoyaltyPaymentMethod> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag, followed by the value only when there is
        // one: 500 becomes 1 then 500, and null becomes a single 0.
        dest.writeInt(if (walletBalance == null) 0 else 1)
        if (walletBalance != null) {
            dest.writeInt(walletBalance)
        }
        dest.writeInt(if (cashBackBalance == null) 0 else 1)
        if (cashBackBalance != null) {
            dest.writeInt(cashBackBalance)
        }
        // Each list is written as its size, then each element through the element's own
        // writeToParcel. createFromParcel reads the size first to know how many elements follow.
        dest.writeInt(availableCards.size)
        availableCards.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(loyaltyMethods.size)
        loyaltyMethods.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = object : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                // The flag is read first, and when it is 0 the second readInt never runs, which
                // matches the single int written for null.
                val walletBalance = if (parcel.readInt() == 0) null else parcel.readInt()
                val cashBackBalance = if (parcel.readInt() == 0) null else parcel.readInt()
                val cardsSize = parcel.readInt()
                val availableCards = ArrayList<UserCard>(cardsSize)
                repeat(cardsSize) {
                    availableCards.add(UserCard.CREATOR.createFromParcel(parcel))
                }
                val methodsSize = parcel.readInt()
                val loyaltyMethods = ArrayList<UserLoyaltyPaymentMethod>(methodsSize)
                repeat(methodsSize) {
                    loyaltyMethods.add(UserLoyaltyPaymentMethod.CREATOR.createFromParcel(parcel))
                }
                return UserInfo(
                    walletBalance = walletBalance,
                    cashBackBalance = cashBackBalance,
                    availableCards = availableCards,
                    loyaltyMethods = loyaltyMethods
                )
            }

            override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
        }
    }
}
