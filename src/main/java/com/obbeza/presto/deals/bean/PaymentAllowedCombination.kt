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
            return PaymentAllowedCombination(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<PaymentAllowedCombination?> {
            return arrayOfNulls(size)
        }
    }

    // Read back in CREATOR (pairs with writeStringList; a list is always written). Not a second
    // one-argument constructor: fastjson takes the first of those for a Kotlin bean, and a Parcel
    // one left paymentMethods unreadable.

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeStringList(paymentMethods)
    }

    override fun describeContents(): Int {
        return 0
    }
}
