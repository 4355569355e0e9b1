/*
 * Holds the eight texts and image urls for the lottery ticket list tabs. The generated Moshi
 * adapter fills it from JSON, and Android components pass it between each other as a Parcelable.
 * writeToParcel and the nested creator must handle the fields in the same order, because a Parcel
 * stores values by position only. Every field defaults to an empty string.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Texts and image urls shown on the tabs of the lottery ticket list.
 */
@JsonClass(generateAdapter = true)
data class LotteryTicketListLayout(
    val allTabsImageUrl : String = "" ,
    val allTabsTextNoSpend : String = "",
    val allTabsTextNonEligibleSpend : String = "",
    val allTabsTextEligibleSpend : String = "",
    val wonTabsImageUrl : String = "",
    val wonTabsText : String = "",
    val noWinTabsImageUrl : String= "",
    val noWinTabsText : String= ""
): Parcelable{
    override fun describeContents() = 0

    /**
     * The write order here is the read order in createFromParcel, so adding or moving a field
     * means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(allTabsImageUrl)
        dest.writeString(allTabsTextNoSpend)
        dest.writeString(allTabsTextNonEligibleSpend)
        dest.writeString(allTabsTextEligibleSpend)
        dest.writeString(wonTabsImageUrl)
        dest.writeString(wonTabsText)
        dest.writeString(noWinTabsImageUrl)
        dest.writeString(noWinTabsText)
    }



    class LayoutParcelCreator: Parcelable.Creator<LotteryTicketListLayout> {
        /**
         * A null string read back from the parcel becomes an empty string, which matches the
         * constructor defaults.
         */
        override fun createFromParcel(parcel: Parcel): LotteryTicketListLayout  = with(parcel) {
            LotteryTicketListLayout(
                allTabsImageUrl = readString() ?: "",
                allTabsTextNoSpend = readString() ?: "",
                allTabsTextNonEligibleSpend = readString() ?: "",
                allTabsTextEligibleSpend = readString() ?: "",
                wonTabsImageUrl = readString() ?: "",
                wonTabsText = readString() ?: "",
                noWinTabsImageUrl = readString() ?: "",
                noWinTabsText = readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<LotteryTicketListLayout?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LotteryTicketListLayout> = LayoutParcelCreator()
    }

}
