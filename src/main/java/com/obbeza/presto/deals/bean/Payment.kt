/*
 * Payment line with a required method and amount plus optional points, unit and sub-method
 * details, decoded by Moshi and passed as a Parcelable. @JvmOverloads lets Java callers omit the
 * trailing optional arguments.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payment @JvmOverloads constructor(
    val paymentMethod: String,
    val amount : Int,
    val points : Int? = null,
    val unit : String? = null,
    val paymentSubMethod: String? = null,
    val paymentSubMethodRef : String? = null,
    val paymentMethodLabel: String? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            return Payment(parcel)
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Mirrors writeToParcel field by field. The int after amount is a presence flag: 0 yields null
     * points, and any other value means the next int is read. For example, flag 1 then 50 gives
     * points = 50.
     */
    private constructor(`in`: Parcel) : this(`in`.readString()!!, `in`.readInt(), if (`in`.readInt() == 0) null else `in`.readInt(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString()) {}

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(paymentMethod)
        parcel.writeInt(amount)
        // Presence flag for points, followed by its value when present
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points)
        }
        parcel.writeString(unit)
        parcel.writeString(paymentSubMethod)
        parcel.writeString(paymentSubMethodRef)
        parcel.writeString(paymentMethodLabel)
    }

    override fun describeContents(): Int {
        return 0
    }
}
