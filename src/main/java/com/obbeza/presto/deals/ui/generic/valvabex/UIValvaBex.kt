/*
 * Holds a label and url for display, built from a parsed JSON item, and made Parcelable by writing
 * both strings and reading them back through CREATOR.
 */
package com.obbeza.presto.deals.ui.generic.valvabex

import android.os.Parcel
import android.os.Parcelable

// UI Object
data class UIValvaBex(
    val label:String,
    val url: String
)  : Parcelable {

    constructor(valvaBexItemJSON: ValvaBexItemJSON) : this(
        valvaBexItemJSON.label,
        valvaBexItemJSON.url
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(url)
    }


    class CartCreator : Parcelable.Creator<UIValvaBex> {
        /**
         * Reads in the same order writeToParcel wrote them, label then url; a null string fails
         * the !! check.
         */
        override fun createFromParcel(source: Parcel): UIValvaBex  = UIValvaBex (source.readString()!!, source.readString()!!)
        override fun newArray(size: Int): Array<UIValvaBex?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIValvaBex> = CartCreator()
    }
}
