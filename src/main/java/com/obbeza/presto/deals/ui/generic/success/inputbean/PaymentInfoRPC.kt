/*
 * Pairs a payment argument with its payment info so both pass through a Parcel as one value. The
 * two parts must be written and read in the same order.
 */
package com.obbeza.presto.deals.ui.generic.success.inputbean

import android.os.Parcel
import android.os.Parcelable
import com.obbeza.presto.deals.bean.PaymentInfo
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentArg

//Pairs the payment input with the payment info returned for it; both are written to the parcel in order
data class PaymentInfoRPC(
  val  inputPaymentArg: PaymentArg,
   val  responsePaymentInfo: PaymentInfo
): Parcelable{
    /**
     * Returns 0 because neither part is flagged as holding file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<PaymentInfoRPC> {
        override fun createFromParcel(parcel: Parcel): PaymentInfoRPC {
            // Reads the argument first and then the info, the same order writeToParcel uses.
            // Swapping either side would hand each creator the other part's bytes.
            return PaymentInfoRPC(
                PaymentArg.CREATOR.createFromParcel(parcel),
                PaymentInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PaymentInfoRPC?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        inputPaymentArg.writeToParcel(dest, flags)
        responsePaymentInfo.writeToParcel(dest, flags)
    }
}
