package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentAllowedCombination (
    val paymentMethods : List<String> = emptyList()
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<PaymentAllowedCombination> {
        override fun createFromParcel(parcel: Parcel): PaymentAllowedCombination {
            return PaymentAllowedCombination(parcel)
        }

        override fun newArray(size: Int): Array<PaymentAllowedCombination?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Pairs with writeStringList. The !! relies on paymentMethods being non-nullable, so a list is
     * always written.
     */
    private constructor(`in`: Parcel) : this(`in`.createStringArrayList()!!)

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeStringList(paymentMethods)
    }

    override fun describeContents(): Int {
        return 0
    }
}
