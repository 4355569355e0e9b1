/*
 * Holds one inbox message and its action button fields, decoded from JSON by a Moshi-generated
 * adapter and passed between Android components as a Parcelable. writeToParcel and
 * InboxDetailCreator must handle the eleven strings in the same order, since parcel reads are
 * positional.
 */
package com.obbeza.presto.deals.ui.inbox

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter, Moshi codegen builds the adapter, and the empty-string defaults apply to
 * fields absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class InboxDetail(
    val msgId: String = "",
    val msgRefNum: String = "",
    val msgCategory: String = "",
    val msgTitle: String = "",
    val msgSource: String = "",
    val msgBody: String = "",
    val btnName: String = "",
    val btnContentType: String = "",
    val btnContentTypeRef: String = "",
    val btnContentUrl: String = "",
    val publishDate: String = ""
): Parcelable {

    /**
     * Zero because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(msgId)
        dest.writeString(msgRefNum)
        dest.writeString(msgCategory)
        dest.writeString(msgTitle)
        dest.writeString(msgSource)
        dest.writeString(msgBody)
        dest.writeString(btnName)
        dest.writeString(btnContentType)
        dest.writeString(btnContentTypeRef)
        dest.writeString(btnContentUrl)
        dest.writeString(publishDate)
    }

    class InboxDetailCreator: Parcelable.Creator<InboxDetail> {
        override fun createFromParcel(parcel: Parcel): InboxDetail {
            // Reads in the order writeToParcel wrote, which matches the constructor's parameter
            // order; !! turns any null read into a NullPointerException.
            return InboxDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InboxDetail?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InboxDetail> = InboxDetailCreator()
    }
}
