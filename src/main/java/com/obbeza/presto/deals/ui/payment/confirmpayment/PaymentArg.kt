/*
 * Carries the arguments for a payment confirmation screen by storing itself as a Parcelable in a
 * Bundle under one key. asBundle writes it and from reads it back. The parcel layout starts with
 * PaymentInfo's own data, so writeToParcel and ParcelCreator must handle the fields in the same
 * order.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import com.obbeza.presto.deals.bean.PaymentInfo

@Keep
data class PaymentArg @JvmOverloads constructor(
    val paymentInfo: PaymentInfo,
    val backRequireCancel: Boolean = false,
    val originRequiresResult: Boolean = false,
    val from: Int = 2,
    val title: String? = null,
    val miniAppRefNum: String? = null
): Parcelable {
    fun asBundle() = bundleOf(KEY_ARG to this)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        paymentInfo.writeToParcel(dest, flags)
        // Booleans are written as ints, 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (backRequireCancel) 1 else 0)
        dest.writeInt(if (originRequiresResult) 1 else 0)
        dest.writeInt(from)
        dest.writeString(title)
        dest.writeString(miniAppRefNum)
    }

    override fun describeContents() = 0

    @Suppress("JoinDeclarationAndAssignment")
    class ParcelCreator : Parcelable.Creator<PaymentArg> {
        override fun createFromParcel(parcel: Parcel): PaymentArg {
            // PaymentInfo is read first because writeToParcel writes it first, and changing the
            // order of any field would misread the rest.
            val paymentInfo = PaymentInfo.CREATOR.createFromParcel(parcel)
            val backRequireCancel: Boolean
            val originRequiresResult: Boolean
            val from: Int
            val title : String?
            val miniAppRefNum: String?

            backRequireCancel = parcel.readInt() != 0
            originRequiresResult = parcel.readInt() != 0
            from = parcel.readInt()
            title = parcel.readString()
            miniAppRefNum = parcel.readString()

            return PaymentArg(paymentInfo, backRequireCancel, originRequiresResult, from, title,miniAppRefNum)
        }

        override fun newArray(size: Int): Array<PaymentArg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val KEY_ARG = "PaymentArg"

        @JvmField val CREATOR: Parcelable.Creator<PaymentArg> = ParcelCreator()

        /**
         * from, title and miniAppRefNum keep their defaults here, so from is 2.
         */
        @JvmStatic
        @JvmOverloads
        fun basic(
            paymentInfo: PaymentInfo,
            backRequireCancel: Boolean = false,
            originRequiresResult: Boolean = false
        ) = PaymentArg(paymentInfo, backRequireCancel, originRequiresResult)

        @JvmStatic
        fun from(bundle: Bundle): PaymentArg {
            val parcelable: Parcelable? = bundle.getParcelable(KEY_ARG)
            // A bundle without the key throws IllegalArgumentException, and the message includes
            // the bundle.
            require(parcelable != null) { "$KEY_ARG wasn't set in the input bundle: $bundle" }
            // If another Parcelable type is stored under the key, this cast throws
            // ClassCastException.
            return parcelable as PaymentArg
        }
    }
}
