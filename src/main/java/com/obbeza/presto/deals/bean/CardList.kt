/*
 * Holds a user's list of cards, which can be parsed from JSON through Moshi and passed between
 * Android components as a Parcelable. The parcel layout is the card count followed by each card's
 * ten fields in constructor order. Each card's fields are written and read in exactly that order.
 * primaryCard is stored as an int, eight strings are required on read, and the two URL fields may
 * be null.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * This annotation makes Moshi look for a matching adapter class named CardListJsonAdapter instead
 * of reading the class by reflection.
 */
@JsonClass(generateAdapter = true)
data class CardList(val cards: List<Cards>) : Parcelable {
    @JsonClass(generateAdapter = true)
    data class Cards(val primaryCard: Boolean,
                     val maskedCardNum: String,
                     val cardRefNum: String,
                     val displayName: String,
                     val cardholderName: String,
                     val cardType: String,
                     val cardProvider: String,
                     val cardToken: String,
                     val backgroundURL: String?,
                     val iconURL: String?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The Boolean is written as 1 or 0 and read back as != 0, so any nonzero value means
            // true.
            parcel.writeInt(if (primaryCard) 1 else 0)
            parcel.writeString(maskedCardNum)
            parcel.writeString(cardRefNum)
            parcel.writeString(displayName)
            parcel.writeString(cardholderName)
            parcel.writeString(cardType)
            parcel.writeString(cardProvider)
            parcel.writeString(cardToken)
            // The two URL fields are nullable; writeString accepts null, and readString returns it
            // unchanged.
            parcel.writeString(backgroundURL)
            parcel.writeString(iconURL)
        }

        /**
         * Android finds the parcel factory through this companion object, which is named CREATOR.
         */
        companion object CREATOR : Parcelable.Creator<Cards> {
            /**
             * Reads must follow the same order as writeToParcel, because a swap would silently
             * move values between fields. The !! calls throw if a required string comes back null.
             */
            override fun createFromParcel(parcel: Parcel) = Cards(
                    primaryCard = parcel.readInt() != 0,
                    maskedCardNum = parcel.readString()!!,
                    cardRefNum = parcel.readString()!!,
                    displayName = parcel.readString()!!,
                    cardholderName = parcel.readString()!!,
                    cardType = parcel.readString()!!,
                    cardProvider = parcel.readString()!!,
                    cardToken = parcel.readString()!!,
                    backgroundURL = parcel.readString(),
                    iconURL = parcel.readString()
            )

            override fun newArray(size: Int): Array<Cards?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CardList> {
        override fun createFromParcel(parcel: Parcel): CardList {
            val cards = mutableListOf<Cards>()
            // readInt is evaluated once, before the loop, so the count is read ahead of the first
            // card block; a count of 0 or less gives an empty list.
            for (i in 0 until parcel.readInt()) {
                cards.add(Cards.createFromParcel(parcel))
            }
            return CardList(cards)
        }

        override fun newArray(size: Int): Array<CardList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the count first tells createFromParcel how many card blocks to read; for
        // example, two cards are written as 2 followed by two blocks of ten fields each.
        dest.writeInt(cards.size)
        cards.forEach { it.writeToParcel(dest, flags) }
    }
}
