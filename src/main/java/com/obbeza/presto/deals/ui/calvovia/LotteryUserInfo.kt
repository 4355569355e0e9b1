/*
 * Holds a user's lottery campaign state and display texts and links, built from JSON by a
 * Moshi-generated adapter where absent fields take the defaults below. It is also Parcelable, so
 * it can be passed between Android components. writeToParcel and createFromParcel must handle the
 * same fields in the same order, with booleans carried as ints.
 */
package com.obbeza.presto.deals.ui.calvovia

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LotteryUserInfo(
    val optIn: Boolean = false,
    val valid: Boolean = false,
    val ticketsToRedeem: Int = 0,
    val backgroundUrl: String = "",
    val iconUrl: String = "",
    val tncUrl: String = "",
    val contactUrl: String = "",
    val tncPdfUrl: String = "",
    val faqPdfUrl: String = "",
    val howToSpendUrl: String = "",
    val userSpendingType: String = "",
    val dialogTitle: String = "",
    val dialogDescription: String = "",
    val noticeIconUrl: String = "",
    val noticeText: String = "",
    val status: String = "",
    val amountSpentPerLotteryTicket: Int = 0
) : Parcelable {
    
    /**
     * True only when both flags are set; for example, opted in but not valid gives false.
     */
    fun isValidForCampaign(): Boolean = optIn && valid
    
    override fun describeContents() = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans go out as 1 or 0. The order of every write here must match the reads in
        // createFromParcel, because parcels are read by position, so a new field needs a matching
        // change in both places.
        dest.writeInt(if (optIn) 1 else 0)
        dest.writeInt(if (valid) 1 else 0)
        dest.writeInt(ticketsToRedeem)
        dest.writeString(backgroundUrl)
        dest.writeString(iconUrl)
        dest.writeString(tncUrl)
        dest.writeString(contactUrl)
        dest.writeString(tncPdfUrl)
        dest.writeString(faqPdfUrl)
        dest.writeString(howToSpendUrl)
        dest.writeString(userSpendingType)
        dest.writeString(dialogTitle)
        dest.writeString(dialogDescription)
        dest.writeString(noticeIconUrl)
        dest.writeString(noticeText)
        dest.writeString(status)
        dest.writeInt(amountSpentPerLotteryTicket)
    }
    
    companion object CREATOR : Parcelable.Creator<LotteryUserInfo> {
        /**
         * Any nonzero int reads back as true. The !! relies on each string having been written
         * from a non-null String property.
         */
        override fun createFromParcel(parcel: Parcel) = LotteryUserInfo(
            optIn = parcel.readInt() != 0,
            valid = parcel.readInt() != 0,
            ticketsToRedeem = parcel.readInt(),
            backgroundUrl = parcel.readString()!!,
            iconUrl = parcel.readString()!!,
            tncUrl = parcel.readString()!!,
            contactUrl = parcel.readString()!!,
            tncPdfUrl = parcel.readString()!!,
            faqPdfUrl = parcel.readString()!!,
            howToSpendUrl = parcel.readString()!!,
            userSpendingType = parcel.readString()!!,
            dialogTitle = parcel.readString()!!,
            dialogDescription = parcel.readString()!!,
            noticeIconUrl = parcel.readString()!!,
            noticeText = parcel.readString()!!,
            status = parcel.readString()!!,
            amountSpentPerLotteryTicket = parcel.readInt()
        )
        
        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<LotteryUserInfo>(size)
    }
}
