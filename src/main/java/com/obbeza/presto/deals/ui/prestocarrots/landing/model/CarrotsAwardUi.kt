/*
 * Carries an award amount, bonus-round eligibility and an optional game URL between Android
 * components as a Parcelable.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.model

import android.os.Parcel
import android.os.Parcelable

data class CarrotsAwardUi(val carrotAwarded: Int, val isEligibleForBonusRound: Boolean, val bonusGameUrl: String?) :
        Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them. The boolean travels as an
     * int, 1 for true and 0 for false, and the URL may come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(carrotAwarded)
        parcel.writeInt(if (isEligibleForBonusRound) 1 else 0)
        parcel.writeString(bonusGameUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarrotsAwardUi> {
        override fun createFromParcel(parcel: Parcel): CarrotsAwardUi {
            return CarrotsAwardUi(parcel)
        }

        override fun newArray(size: Int): Array<CarrotsAwardUi?> {
            return arrayOfNulls(size)
        }
    }
}
