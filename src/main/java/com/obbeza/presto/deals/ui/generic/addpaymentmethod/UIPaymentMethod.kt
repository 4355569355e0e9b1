/*
 * Holds a payment method's title, optional PaymentMethodType and code, can be built from a
 * PaymentLayoutItem, and implements Parcelable by hand. writeToParcel and createFromParcel must
 * use the same field order: title, a type flag, the type name when present, then code.
 */
package com.obbeza.presto.deals.ui.generic.addpaymentmethod

import android.os.Parcel
import android.os.Parcelable
import com.obbeza.presto.deals.bean.PaymentLayoutItem
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType

data class UIPaymentMethod(val title: String = "",
                           val type: PaymentMethodType? = PaymentMethodType.PRESTO_PAY,
                           val code: String = ""
) : Parcelable {

    constructor(paymentLayoutItem: PaymentLayoutItem) : this(
        paymentLayoutItem.run {
            // Bonus-link items use their code as the title, and every other item uses its name.
            if (code == PaymentMethodType.BONUS_LINK.value) {
                code
            } else {
                name
            }
        },
        PaymentMethodType.resolveFromValue(paymentLayoutItem.code),
        paymentLayoutItem.code)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            when (type) {
                null -> {
                    // 0 marks a null type, and 1 is followed by the enum constant's name.
                    writeInt(0)
                }
                else -> {
                    writeInt(1)
                    writeString(type.name)
                }
            }
            writeString(code)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): UIPaymentMethod {
            return parcel.run {
                UIPaymentMethod(
                    readString()!!,
                    when (readInt()) {
                        0 -> null
                        else -> PaymentMethodType.valueOf(readString()!!)
                    },
                    readString()!!)
            }
        }

        override fun newArray(size: Int): Array<UIPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

}
