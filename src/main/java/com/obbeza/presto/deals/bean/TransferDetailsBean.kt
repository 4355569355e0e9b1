/*
 * Holds one transfer's details in read-only properties, decoded from JSON through a Moshi adapter
 * and passed between Android components as a Parcel. Every property has a default, so a JSON
 * object with missing keys still decodes, leaving null strings, zero dates and amount, and false
 * flags.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data
class TransferDetailsBean(
    val txnRefNum: String? = null,
    val recordStatus: String? = null,
    val recipientAccountRefNum: String? = null,
    val recipientName: String? = null,
    val recipientPhoto: String? = null,
    val recipientMobileNum: String? = null,
    val recipientFriendRequestStatus: String? = null,
    val collectionRequestDetailRefNum: String? = null,
    val createdDate: Long = 0L,
    val txnCompletedDate: Long = 0L,
    val transferAmount: Int = 0,
    val isPasscodeProtected: Boolean = false,
    val isRecipientNotifiable: Boolean = false
) : Parcelable {
    /**
     * The reading order must match writeToParcel: eight strings, the two Long dates, the amount,
     * then the two flags.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(txnRefNum)
        parcel.writeString(recordStatus)
        parcel.writeString(recipientAccountRefNum)
        parcel.writeString(recipientName)
        parcel.writeString(recipientPhoto)
        parcel.writeString(recipientMobileNum)
        parcel.writeString(recipientFriendRequestStatus)
        parcel.writeString(collectionRequestDetailRefNum)
        parcel.writeLong(createdDate)
        parcel.writeLong(txnCompletedDate)
        parcel.writeInt(transferAmount)
        // If isPasscodeProtected is true, this writes 1, which the parcel constructor reads back
        // as true because 1 != 0.
        parcel.writeInt(if (isPasscodeProtected) 1 else 0)
        parcel.writeInt(if (isRecipientNotifiable) 1 else 0)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferDetailsBean> {
        override fun createFromParcel(parcel: Parcel): TransferDetailsBean {
            return TransferDetailsBean(parcel)
        }

        /**
         * Returns an array of size nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<TransferDetailsBean?> {
            return arrayOfNulls(size)
        }
    }
}
