/*
 * Carries a merchant's name and optional address and parcels them as two strings in a fixed order,
 * name first, which the creator reads back in that same order.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMerchantInfo(
    val name: String,
    val address: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address)
    }

    class MerchantInfoParcelCreator : Parcelable.Creator<PaymentMerchantInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentMerchantInfo {
            // name is non-null when written, so the !! holds for parcels made by writeToParcel; a
            // parcel whose first string is null throws here.
            return PaymentMerchantInfo(name = parcel.readString()!!, address = parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentMerchantInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMerchantInfo> = MerchantInfoParcelCreator()
    }
}
