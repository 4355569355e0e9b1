/*
 * Carries a card-list action type and an optional list of card items between Android components as
 * a Parcelable. writeToParcel and UICardDetailsCreator must use the same order: the enum name,
 * then a null flag, then the size and the items. Each item is written and read by UICardsItem's
 * own parcel code.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.cards

import android.os.Parcel
import android.os.Parcelable

data class UICardDetails(
    val cardsListActionType: CardsListActionType = CardsListActionType.DEFAULT,
    val uiCardsList: MutableList<UICardsItem>? = mutableListOf()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = UICardDetailsCreator()
    }

    class UICardDetailsCreator : Parcelable.Creator<UICardDetails> {
        override fun createFromParcel(parcel: Parcel): UICardDetails {
            return UICardDetails(
                CardsListActionType.valueOf(parcel.readString()!!),
            // a non-zero flag is followed by the list size and the items
            parcel.readInt().takeIf { it != 0 }?.let {
                MutableList(parcel.readInt()) { UICardsItem.CREATOR.createFromParcel(parcel) }
            } ?: run {
                null
            })
        }

        override fun newArray(size: Int): Array<UICardDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardsListActionType.name)
        // An empty list writes flag 1 and size 0, so it is read back as an empty list rather than
        // null.
        if (uiCardsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uiCardsList.size)
            uiCardsList.forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
