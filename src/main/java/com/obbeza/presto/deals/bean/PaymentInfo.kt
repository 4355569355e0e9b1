/*
 * Carries a payment record that Moshi reads from JSON and that Android passes between components
 * as a Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them. Each nullable nested object, list, Long or Boolean is preceded by an int flag: 0
 * for null, 1 for present. Lists also write their size before their elements. Nested types are
 * read and written through their own CREATOR and writeToParcel, and copyWith returns a copy that
 * differs only in amount.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter, so amount and payments fall back to their defaults when those
 * keys are absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class PaymentInfo(
    val paymentRefNum: String,
    val paymentStatus: String?,
    val amount: Int = 0,
    val redirectUrl: String?,
    val redirectParams: PaymentRedirectParams?,
    val merchantInfo: PaymentMerchantInfo,
    val userInfo: UserInfo?,
    val displayDesc: String?,
    val paymentCombinationList: List<PaymentCombinationItem>?,
    val itemList: List<PaymentItem>?,
    val payments: List<Payment>? = listOf(),
    val allowedMethod: List<String>?,
    val authorisedDate: Long?,
    val requestDate: Long?,
    val requireTxnPin: Boolean?,
    val cardDisplayName: String?,
    val loyaltyIssuance: AuthorisedLoyaltyIssuance?
) : Parcelable {
  /**
   * The !! on the first read throws if paymentRefNum was written as null. Any change in read order
   * shifts every later read onto the wrong bytes.
   */
  constructor(parcel: Parcel) : this(
          parcel.readString()!!,
          parcel.readString(),
          parcel.readInt(),
          parcel.readString(),
          if (parcel.readInt() != 0) PaymentRedirectParams.CREATOR.createFromParcel(parcel) else null,
          PaymentMerchantInfo.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() != 0) UserInfo.CREATOR.createFromParcel(parcel) else null,
          parcel.readString(),
          if (parcel.readInt() != 0) {
              // The size is read only after a nonzero flag, so a two-element list arrives as 1, 2
              // and then two records.
              val size = parcel.readInt()
              val list = ArrayList<PaymentCombinationItem>(size)
              repeat(size) {
                list.add(PaymentCombinationItem.CREATOR.createFromParcel(parcel))
              }
              list
          } else null,
          if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<PaymentItem>(size)
            repeat(size) {
              list.add(PaymentItem.CREATOR.createFromParcel(parcel))
            }
            list
          } else null,
          if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<Payment>(size)
            repeat(size) {
              list.add(Payment.CREATOR.createFromParcel(parcel))
            }
            list
          } else null,
          parcel.createStringArrayList(),
          if (parcel.readInt() != 0) parcel.readLong() else null,
          if (parcel.readInt() != 0) parcel.readLong() else null,
          if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
          parcel.readString(),
          if (parcel.readInt() != 0) AuthorisedLoyaltyIssuance.CREATOR.createFromParcel(parcel) else null
  ) {


  }

  /**
   * Every field except amount is shared with this instance through the data-class copy.
   */
  fun copyWith(amount: Int): PaymentInfo = copy(amount = amount)

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(paymentRefNum)
    parcel.writeString(paymentStatus)
    parcel.writeInt(amount)
    parcel.writeString(redirectUrl)
    // Nullable strings are written without a flag because writeString records null itself. Nested
    // objects need the explicit 0 or 1 flag.
    if (redirectParams == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      redirectParams.writeToParcel(parcel, flags)
    }
    // merchantInfo is non-null, so it has no flag and the reader always calls createFromParcel for
    // it.
    merchantInfo.writeToParcel(parcel, flags)

    if (userInfo == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      userInfo.writeToParcel(parcel, flags)
    }
    parcel.writeString(displayDesc)
    if (paymentCombinationList == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(paymentCombinationList.size)
      paymentCombinationList.forEach { it.writeToParcel(parcel, flags) }
    }
    if (itemList == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(itemList.size)
      itemList.forEach { it.writeToParcel(parcel, flags) }
    }
    // An empty payments list is written as 1, 0, which the reader keeps distinct from null,
    // written as a lone 0.
    if (payments == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(payments.size)
      payments.forEach { it.writeToParcel(parcel, flags) }
    }
    // writeStringList handles null on its own, so it is paired with createStringArrayList and no
    // flag is written.
    parcel.writeStringList(allowedMethod)
    if (authorisedDate == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeLong(authorisedDate)
    }
    if (requestDate == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeLong(requestDate)
    }
    // A Boolean takes two ints: false is written as 1, 0 and null as a lone 0.
    if (requireTxnPin == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(if (requireTxnPin) 1 else 0)
    }
    parcel.writeString(cardDisplayName)
    if (loyaltyIssuance == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      loyaltyIssuance.writeToParcel(parcel, flags)
    }
  }

  /**
   * Returns 0 to report no special contents.
   */
  override fun describeContents(): Int = 0

  /**
   * Android looks up the Parcelable factory through the static field named CREATOR.
   */
  companion object CREATOR : Parcelable.Creator<PaymentInfo> {
    override fun createFromParcel(parcel: Parcel): PaymentInfo = PaymentInfo(parcel)

    override fun newArray(size: Int): Array<PaymentInfo?> = arrayOfNulls(size)
  }
}
