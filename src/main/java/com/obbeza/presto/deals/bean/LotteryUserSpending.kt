/*
 * Holds the monthly spending amount as a Long that defaults to 0. Its generated Moshi adapter
 * reads it from JSON, and it is parcelled as a single long.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * The user's monthly spending amount.
 */
@JsonClass(generateAdapter = true)

data class LotteryUserSpending  (
        val monthlySpending : Long = 0L
): Parcelable{


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The single long written here is read back by createFromParcel in SpendingParcelCreator, so
     * both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(monthlySpending)
    }

    class SpendingParcelCreator : Parcelable.Creator<LotteryUserSpending> {
        override fun createFromParcel(parcel: Parcel): LotteryUserSpending  = with(parcel) {
            LotteryUserSpending(
                    monthlySpending = readLong()
            )
        }

        override fun newArray(size: Int): Array<LotteryUserSpending?> = arrayOfNulls(size)

        }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<LotteryUserSpending> = SpendingParcelCreator()
    }
    }
