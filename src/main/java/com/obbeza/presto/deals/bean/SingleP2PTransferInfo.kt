/*
 * Holds the inputs of one transfer in mutable properties: amount, account references, note,
 * passcode, OTP and bio values, and the selected Friend. It carries them between Android
 * components through a Parcel.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable

data
class SingleP2PTransferInfo(
    var totalTransferAmount: Int = 0,
    var senderAccountRefNum: String? = null,
    var recipientAccountRefNum: String? = null,
    var note: String? = null,
    var passcode: String? = null,
    var isGenerateUrl: Boolean = false,
    var transferAmountSource: String? = null,
    var otpValue: String? = null,
    var bioValue: String? = null,
    var selectedFriend: Friend? = null
) : Parcelable {
    /**
     * Reads the values in exactly the order writeToParcel writes them; any mismatch shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SingleP2PTransferInfo::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalTransferAmount)
        parcel.writeString(senderAccountRefNum)
        parcel.writeString(recipientAccountRefNum)
        parcel.writeString(note)
        parcel.writeString(passcode)
        // Booleans travel as ints: true writes 1, and the reader maps any nonzero value back to
        // true.
        parcel.writeInt(if (isGenerateUrl) 1 else 0)
        parcel.writeString(transferAmountSource)
        parcel.writeString(otpValue)
        parcel.writeString(bioValue)
        // Written last, so the parcel constructor reads it last, using this class's class loader.
        parcel.writeParcelable(selectedFriend, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleP2PTransferInfo> {
        override fun createFromParcel(parcel: Parcel): SingleP2PTransferInfo {
            return SingleP2PTransferInfo(parcel)
        }

        /**
         * Returns an array of size nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<SingleP2PTransferInfo?> {
            return arrayOfNulls(size)
        }
    }
}
