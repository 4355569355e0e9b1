/*
 * Parcelable pair of an optional section header and an optional payment method. writeToParcel and
 * createFromParcel keep the same field order: header, a presence flag, then the method's own
 * fields.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods

import android.os.Parcel
import android.os.Parcelable

public data class UIFlatPaymentMethodItem(
  val header: String? = null,
  val paymentMethodItem: UIPaymentMethod? = null
) : Parcelable {

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(header)
    // A leading flag marks whether a payment method follows
    if (paymentMethodItem == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      paymentMethodItem.writeToParcel(dest, flags)
    }
  }

  public override fun describeContents(): Int {
    return 0
  }

  public companion object CREATOR : Parcelable.Creator<UIFlatPaymentMethodItem> {
    override fun createFromParcel(parcel: Parcel): UIFlatPaymentMethodItem {
      // The read order mirrors the write order. For example, header "Cards" with no method is
      // written as the string and then 0, and reads back with a null method.
      return UIFlatPaymentMethodItem(
        parcel.readString(),
        if (parcel.readInt() == 0) null else UIPaymentMethod.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<UIFlatPaymentMethodItem?> {
      return arrayOfNulls(size)
    }
  }
}
