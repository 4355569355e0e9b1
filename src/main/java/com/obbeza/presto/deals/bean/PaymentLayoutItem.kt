/*
 * Holds one payment option's display and balance data and parcels it by hand, field by field, so
 * writeToParcel and ParcelCreator must handle the same fields in the same order.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentLayoutItem(
    val code: String,
    val name: String,
    val iconUrl: String,
    val backgroundUrl: String?,
    val balance: Long,
    val balanceType: String,
    val convertedAmount: Long,
    val type: String?,
    val active: Boolean,
    val marketingMessage: String?,
    val accountStatus: String?,
    val detailsBackgroundUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * createFromParcel reads the fields back in exactly this order; adding, removing or reordering
     * a field on one side alone shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(code)
            writeString(name)
            writeString(iconUrl)
            writeString(backgroundUrl)
            writeLong(balance)
            writeString(balanceType)
            writeLong(convertedAmount)
            writeString(type)
            // Booleans travel as an Int, 1 for true and 0 for false, and any nonzero value reads
            // back as true.
            writeInt(if (active) 1 else 0)
            writeString(marketingMessage)
            writeString(accountStatus)
            writeString(detailsBackgroundUrl)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class, where Parcel lookups expect to
         * find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentLayoutItem> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PaymentLayoutItem> {
        override fun createFromParcel(source: Parcel): PaymentLayoutItem {
            // The non-null assertions cover code, name, iconUrl and balanceType, which
            // writeToParcel wrote from non-null properties; a parcel holding null there would
            // throw.
            return PaymentLayoutItem(
                code = source.readString()!!,
                name = source.readString()!!,
                iconUrl = source.readString()!!,
                backgroundUrl = source.readString(),
                balance = source.readLong(),
                balanceType = source.readString()!!,
                convertedAmount = source.readLong(),
                type = source.readString(),
                active = source.readInt() != 0,
                marketingMessage = source.readString(),
                accountStatus = source.readString(),
                detailsBackgroundUrl = source.readString()
            )
        }

        override fun newArray(size: Int): Array<out PaymentLayoutItem?> {
            return arrayOfNulls(size)
        }

    }
}
