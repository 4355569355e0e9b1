/*
 * Holds a sort option's code and label. It can be read from JSON through its Moshi adapter and
 * passed between Android components as a Parcelable. writeToParcel and Creator must keep the same
 * field order, code then label.
 */
package com.obbeza.presto.deals.search.revamp.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
data class SortMethod(
    var code: String = "",
    var label: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortMethod> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(label)
    }

    class Creator : Parcelable.Creator<SortMethod> {
        /**
         * readString()!! throws on a null string, but writeToParcel only ever writes the non-null
         * code and label, so a round trip holds.
         */
        override fun createFromParcel(source: Parcel): SortMethod = SortMethod(
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<SortMethod?> = arrayOfNulls(size)
    }
}
