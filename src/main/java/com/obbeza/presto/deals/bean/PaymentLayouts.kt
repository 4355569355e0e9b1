/*
 * Holds the list of payment layout items and moves it across Android parcels. writeToParcel writes
 * the item count and then each item, and the creator reads the count back and rebuilds that many
 * items in the same order, so both sides must keep this layout in step.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentLayouts(val paymentMethods: List<PaymentLayoutItem>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(paymentMethods.size)
        paymentMethods.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class LayoutsParcelCreator : Parcelable.Creator<PaymentLayouts> {
        override fun createFromParcel(parcel: Parcel): PaymentLayouts {
            val listSize = parcel.readInt()
            val items = ArrayList<PaymentLayoutItem>(listSize)
            // An empty list is written as a count of 0, so this loop runs zero times and yields an
            // empty list.
            for (i in 0 until listSize) {
                items.add(PaymentLayoutItem.CREATOR.createFromParcel(parcel))
            }

            return PaymentLayouts(paymentMethods = items)
        }

        override fun newArray(size: Int): Array<PaymentLayouts?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentLayouts> = LayoutsParcelCreator()
    }
}
