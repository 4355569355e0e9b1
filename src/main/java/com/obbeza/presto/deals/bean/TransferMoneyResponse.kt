/*
 * Holds the response to a money transfer request: sender details, request metadata and an optional
 * list of TransferDetailsBean entries. It is read from JSON through Moshi and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay in
 * lockstep. Both handle the fourteen strings, then createdDate, totalTransferAmount and the
 * passcode flag, and finally the list, so a field added to one must be added at the same position
 * in the other.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so JSON that omits any key still yields an instance, with null
 * strings, zeros, false and a null list.
 */
@JsonClass(generateAdapter = true)
data class TransferMoneyResponse(
        val requestRefNum: String? = null,
        val hashedRefNum: String? = null,
        val recordStatus: String? = null,
        // sender info
        val senderAccountRefNum: String? = null,
        val senderName: String? = null,
        val senderMobileNum: String? = null,
        val senderFriendRequestStatus: String? = null,

        val transferType: String? = null,
        val amountSplitType: String? = null,
        val numOfPax: String? = null,
        val notes: String? = null,
        val transferRequestUrl: String? = null,
        val transferAmountSource: String? = null,
        val transferRequestMessage: String? = null,
        val createdDate: Long = 0,
        val totalTransferAmount: Int = 0,
        val isPasscodeProtected: Boolean = false,
        val transferDetails: List<TransferDetailsBean>? = null
) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.requestRefNum)
        dest.writeString(this.hashedRefNum)
        dest.writeString(this.recordStatus)
        dest.writeString(this.senderAccountRefNum)
        dest.writeString(this.senderName)
        dest.writeString(this.senderMobileNum)
        dest.writeString(this.senderFriendRequestStatus)
        dest.writeString(this.transferType)
        dest.writeString(this.amountSplitType)
        dest.writeString(this.numOfPax)
        dest.writeString(this.notes)
        dest.writeString(this.transferRequestUrl)
        dest.writeString(this.transferAmountSource)
        dest.writeString(this.transferRequestMessage)
        dest.writeLong(this.createdDate)
        dest.writeInt(this.totalTransferAmount)
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (this.isPasscodeProtected) 1 else 0)
        val detailsList = this.transferDetails
        // A presence int precedes the list so that null and empty stay distinct: null writes just
        // 0, while an empty list writes 1 and then a size of 0.
        if (detailsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(detailsList.size)
            for (detail in detailsList) {
                // Each entry writes itself inline through TransferDetailsBean's own parcelling,
                // with no per-entry header. The reader relies on the count written above to know
                // how many entries to consume.
                detail.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferMoneyResponse> {
            override fun createFromParcel(parcel: Parcel): TransferMoneyResponse {
                // Kotlin evaluates arguments in the order they are written, so these named
                // arguments read the parcel in exactly the order writeToParcel wrote it.
                return TransferMoneyResponse(
                        requestRefNum = parcel.readString(),
                        hashedRefNum = parcel.readString(),
                        recordStatus = parcel.readString(),
                        senderAccountRefNum = parcel.readString(),
                        senderName = parcel.readString(),
                        senderMobileNum = parcel.readString(),
                        senderFriendRequestStatus = parcel.readString(),
                        transferType = parcel.readString(),
                        amountSplitType = parcel.readString(),
                        numOfPax = parcel.readString(),
                        notes = parcel.readString(),
                        transferRequestUrl = parcel.readString(),
                        transferAmountSource = parcel.readString(),
                        transferRequestMessage = parcel.readString(),
                        createdDate = parcel.readLong(),
                        totalTransferAmount = parcel.readInt(),
                        isPasscodeProtected = parcel.readInt() != 0,
                        transferDetails = if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The size int is read first. MutableList then runs the initializer
                            // once per index, and each call consumes the next entry from the
                            // parcel in sequence.
                            MutableList(parcel.readInt()) {
                                TransferDetailsBean.CREATOR.createFromParcel(parcel)
                            }
                        }
                )
            }

            // Returns an array of the requested size filled with nulls, for the Parcelable
            // framework to fill.
            override fun newArray(size: Int): Array<TransferMoneyResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
