/*
 * Payment method model used by the UI, by Moshi through a generated JSON adapter, and by Android
 * parcels. The classification helpers compare groupType or paymentMethod to fixed strings, and the
 * balance helpers combine those checks with paymentMethodBalance. writeToParcel and
 * PaymentMethodCreator must handle the fields in the same order, so any new field must be added to
 * both at the same position.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods

import android.os.Parcel
import android.os.Parcelable
import com.obbeza.presto.deals.bean.UserCard
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UIPaymentMethod(
    var isSelected: Boolean = false,
    val imageUrl: String? = "",
    var displayName: String = "",
    val groupType: String = "",
    var paymentMethod: String = "",
    val card: UserCard? = null,
    var paymentMethodBalance: Int = 0,

    ) : Parcelable {

    fun isOnlineBanking(): Boolean {
        return groupType == "OnlineBank"
    }

    fun isCreditsMethod():Boolean {
        return paymentMethod == "CashBack"
    }

    fun isCard(): Boolean {
        return paymentMethod == "Card"
    }

    fun isWalletMethod(): Boolean {
        return paymentMethod == "Wallet"
    }

    fun isAddCard():Boolean {
        return paymentMethod == "Add Card"
    }

    fun isTopUpEMoney():Boolean {
        return paymentMethod == "Top Up E Money"
    }

    fun isTopUpCredits():Boolean {
        return paymentMethod == "Top Up Credits"
    }

    fun isPrestoPayGroup():Boolean {
        return groupType == "PrestoPay"
    }

    /**
     * Example: a "Wallet" method with balance 500 and required 800 fails isBalanceSufficient, so
     * this returns true; a non-wallet method always returns false here.
     */
    fun isPrestoPayWithInsufficientBalance(requiredBalance:Int):Boolean {
        return isWalletMethod() && !isBalanceSufficient(requiredBalance)
    }

    /**
     * A balance of zero or below never counts as sufficient, even when requiredBalance is 0:
     * balance 0 with required 0 returns false.
     */
    fun isBalanceSufficient(requiredBalance: Int):Boolean {
        return isBalanceAvailable() && paymentMethodBalance >= requiredBalance
    }

    fun isPrestoPayWithZeroBalance():Boolean {
        return isWalletMethod() && !isBalanceAvailable()
    }

    fun isBalanceAvailable():Boolean {
        return paymentMethodBalance >0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(imageUrl)
        dest.writeString(displayName)
        dest.writeString(groupType)
        dest.writeString(paymentMethod)
        // A 0/1 flag precedes the card so the reader knows whether to call the UserCard creator or
        // leave card null.
        if(card == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            card.writeToParcel(dest,flags)
        }
        dest.writeInt(paymentMethodBalance)
    }

    class PaymentMethodCreator :Parcelable.Creator<UIPaymentMethod>{
        override fun createFromParcel(parcel: Parcel): UIPaymentMethod {
            // Reads are in the exact order of writeToParcel; the !! calls hold for parcels written
            // by it, since those three fields are never null.
            return UIPaymentMethod(
                isSelected = parcel.readInt() != 0,
                imageUrl = parcel.readString(),
                displayName = parcel.readString()!!,
                groupType = parcel.readString()!!,
                paymentMethod = parcel.readString()!!,
                card = if (parcel.readInt() == 0) null else UserCard.CREATOR.createFromParcel(parcel),
                paymentMethodBalance = parcel.readInt()

            )
        }

        override fun newArray(size: Int): Array<UIPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<UIPaymentMethod> = PaymentMethodCreator()
    }
}
