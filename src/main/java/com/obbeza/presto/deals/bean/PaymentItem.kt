/*
 * Holds an item's description, quantity, unit and total amounts, and image URL; it is read from
 * JSON through Moshi and passed between Android components as a Parcelable.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentItem(
        val itemDesc: String?,
        val quantity: Int,
        val unitAmount: Int,
        val totalAmount: Int,
        val imageUrl: String?
) : Parcelable {

    /**
     * The write order here must match the reads in CREATOR.createFromParcel, because a Parcel is
     * read back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemDesc)
        dest.writeInt(quantity)
        dest.writeInt(unitAmount)
        dest.writeInt(totalAmount)
        dest.writeString(imageUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentItem> {
            override fun createFromParcel(p: Parcel) = PaymentItem(
                    p.readString(),
                    p.readInt(),
                    p.readInt(),
                    p.readInt(),
                    p.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentItem>(size)
        }
    }
}
