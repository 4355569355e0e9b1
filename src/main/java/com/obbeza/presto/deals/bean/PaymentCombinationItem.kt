/*
 * Holds one payment option for a deal; it is parsed from JSON by a generated Moshi adapter and
 * passed between Android components as a Parcelable. writeToParcel writes the nested allowed
 * combination first and then the five remaining fields in a fixed order, and CREATOR reads them
 * back in exactly that order, so adding or moving a field means changing both.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentCombinationItem(
    val allowedCombination: PaymentAllowedCombination,
    val groupType: String,
    val displayName: String,
    val maxCombination: Int,
    val paymentMethod: String,
    val imageUrl: String?
) : Parcelable {

    /**
     * The comparison is exact and case-sensitive.
     */
    fun isPrestoPay() = "PrestoPay" == groupType

    companion object CREATOR : Parcelable.Creator<PaymentCombinationItem> {
        override fun createFromParcel(parcel: Parcel): PaymentCombinationItem {
            // Each readString()!! throws if a non-null field was written as null; only imageUrl
            // may come back null.
            return PaymentCombinationItem(
                PaymentAllowedCombination.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentCombinationItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            allowedCombination.writeToParcel(dest, flags)
            it.writeString(groupType)
            it.writeString(displayName)
            it.writeInt(maxCombination)
            it.writeString(paymentMethod)
            it.writeString(imageUrl)
        }
    }
}
