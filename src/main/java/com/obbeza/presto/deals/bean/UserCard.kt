/*
 * Holds one payment card's display and reference data and passes it between Android components as
 * a Parcelable, with Moshi generating its JSON adapter. writeToParcel and CardCreator must handle
 * the same seven fields in the same order.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCard(val cardType: String,
                    val cardRefNum: String,
                    val maskedCardNum: String,
                    val displayName: String,
                    val cardholderName: String,
                    val cardProvider: String,
                    val primaryCard: Boolean): Parcelable {
    constructor(card: CardList.Cards) : this(
            card.cardType,
            card.cardRefNum,
            card.maskedCardNum,
            card.displayName,
            card.cardholderName,
            card.cardProvider,
            card.primaryCard)
    /**
     * Reads fields back in exactly writeToParcel's order; the !! checks hold because the non-null
     * properties never write a null string.
     */
    class CardCreator : Parcelable.Creator<UserCard> {
        override fun createFromParcel(parcel: Parcel) = UserCard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0)

        override fun newArray(size: Int): Array<UserCard?> {
            return arrayOfNulls<UserCard>(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCard> = CardCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardType)
        dest.writeString(cardRefNum)
        dest.writeString(maskedCardNum)
        dest.writeString(displayName)
        dest.writeString(cardholderName)
        dest.writeString(cardProvider)
        // primaryCard travels as the int 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if (primaryCard) 1 else 0)
    }


}
