/*
 * Bundles an optional PaymentInfo with two navigation flags and passes them through a Parcel. The
 * writer puts a 1/0 marker before the PaymentInfo and stores each Boolean as an Int. The creator
 * reads the same sequence back, so a change to either side's order misaligns every later field.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable

data class GenericCombinedPaymentResult(var paymentInfo: PaymentInfo? = null,
                                        var shouldNavBack: Boolean = false,
                                        var shouldRedirect: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The marker tells the reader whether PaymentInfo's own data follows. For example,
            // when paymentInfo is null the parcel holds 0 followed by the two flag ints, and the
            // creator skips PaymentInfo.CREATOR.
            paymentInfo?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeInt(if (shouldNavBack) 1 else 0)
            writeInt(if (shouldRedirect) 1 else 0)
        }
    }

    class GenericCombinedPaymentResultCreator : Parcelable.Creator<GenericCombinedPaymentResult> {
        override fun createFromParcel(parcel: Parcel) =
                GenericCombinedPaymentResult(
                        paymentInfo = if (parcel.readInt() == 0) null else PaymentInfo.CREATOR.createFromParcel(parcel),
                        shouldNavBack = parcel.readInt() != 0,
                        shouldRedirect = parcel.readInt() != 0)

        override fun newArray(size: Int): Array<GenericCombinedPaymentResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericCombinedPaymentResult> = GenericCombinedPaymentResultCreator()
    }
}
