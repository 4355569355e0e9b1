/*
 * Holds a wallet's money, hold and cash-back amounts, its image URLs and its loyalty entries, and
 * is annotated for Moshi JSON parsing and implements Android's Parcelable. writeToParcel and
 * ParcelCreator.createFromParcel must handle the same fields in the same order with the same
 * types, because a Parcel carries no field names. The loyalty list travels as a count followed by
 * each entry's own parcel form.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * When JSON omits loyaltyBalance, loyaltyHomeIconURL or minimumCreditsTopUp, their defaults apply;
 * loyaltyInfo has none. Example: moneyBalance 500 and standardCashBackAmount 120 give
 * usableCombinedBalance 620, leaving out hold, spent and pending amounts.
 */
@JsonClass(generateAdapter = true)
data class WalletBalance(val moneyBalance: Int, val onHoldBalance: Int, val creditIconURL: String?, val creditBackgroundURL: String?, val creditHomeIconURL: String?, val walletIconURL: String?, val walletBackgroundURL: String?, val walletHomeIconURL: String?, val loyaltyInfo: List<WalletBalanceLoyalty>, val standardCashBackAmount: Int, val spentCashBackAmount: Int, val pendingCashBackAmount: Int, val loyaltyBalance: Int = 0, val loyaltyHomeIconURL: String = "", val minimumCreditsTopUp: Int = 0) :
    Parcelable {

    // Computed once at construction; not part of equals/hashCode/toString/copy.
    val usableCombinedBalance: Int = moneyBalance + standardCashBackAmount

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.moneyBalance)
        dest.writeInt(this.onHoldBalance)
        dest.writeString(this.creditIconURL)
        dest.writeString(this.creditBackgroundURL)
        dest.writeString(this.creditHomeIconURL)
        dest.writeString(this.walletIconURL)
        dest.writeString(this.walletBackgroundURL)
        dest.writeString(this.walletHomeIconURL)
        // The count goes first so the reader knows how many entries follow. Entries carry no type
        // marker, so they must be read back with WalletBalanceLoyalty.CREATOR.
        dest.writeInt(this.loyaltyInfo.size)
        for (loyalty: WalletBalanceLoyalty in this.loyaltyInfo) {
            loyalty.writeToParcel(dest, flags)
        }
        dest.writeInt(this.standardCashBackAmount)
        dest.writeInt(this.spentCashBackAmount)
        dest.writeInt(this.pendingCashBackAmount)
        dest.writeInt(this.loyaltyBalance)
        dest.writeString(this.loyaltyHomeIconURL)
        dest.writeInt(this.minimumCreditsTopUp)
    }

    class ParcelCreator : Parcelable.Creator<WalletBalance> {
        override fun createFromParcel(parcel: Parcel): WalletBalance {
            val moneyBalance = parcel.readInt()
            val onHoldBalance = parcel.readInt()
            val creditIconURL = parcel.readString()
            val creditBackgroundURL = parcel.readString()
            val creditHomeIconURL = parcel.readString()
            val walletIconURL = parcel.readString()
            val walletBackgroundURL = parcel.readString()
            val walletHomeIconURL = parcel.readString()
            // A count of zero skips the loop and yields an empty list.
            var loyaltySize = parcel.readInt()
            var loyaltyInfo: MutableList<WalletBalanceLoyalty> = ArrayList<WalletBalanceLoyalty>(loyaltySize)
            while (loyaltySize > 0) {
                loyaltyInfo.add(WalletBalanceLoyalty.CREATOR.createFromParcel(parcel))
                loyaltySize--
            }
            val standardCashBackAmount = parcel.readInt()
            val spentCashBackAmount = parcel.readInt()
            val pendingCashBackAmount = parcel.readInt()
            val loyaltyBalance = parcel.readInt()
            // The non-null assertion matches writeToParcel, which always writes a non-null String
            // in this slot.
            val loyaltyHomeIconURL = parcel.readString()!!
            val minimumCreditsTopUp = parcel.readInt()
            // usableCombinedBalance is not parceled; the constructor recomputes it from the
            // restored amounts.
            return WalletBalance(moneyBalance, onHoldBalance, creditIconURL, creditBackgroundURL, creditHomeIconURL, walletIconURL, walletBackgroundURL, walletHomeIconURL, loyaltyInfo, standardCashBackAmount, spentCashBackAmount, pendingCashBackAmount, loyaltyBalance, loyaltyHomeIconURL, minimumCreditsTopUp)
        }

        override fun newArray(size: Int): Array<WalletBalance?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletBalance> = ParcelCreator()
    }
}
