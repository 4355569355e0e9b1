/*
 * Holds the six display strings for one ticket row and can be written to an Android Parcel and
 * rebuilt from one. ViewBinder offers static helpers: one loads the ticket icon into an ImageView,
 * the other sets a status label and color on a TextView. writeToParcel and createFromParcel must
 * handle the fields in the same order, because a parcel stores values by position, not by name.
 */
package com.obbeza.presto.deals.ui.calvovia

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obbeza.presto.deals.utils.ImageLoader
import com.squareup.moshi.JsonClass
import my.lorlelin.app.R

/**
 * generateAdapter makes Moshi look up UICalvoViaInfoItemJsonAdapter; all six fields are required
 * non-null strings, in JSON and in the parcel alike.
 */
@JsonClass(generateAdapter = true)
data class UICalvoViaInfoItem(
    val ticketTypeIconUrl: String,
    val ticketNumber: String,
    val ticketRefNum: String,
    val dateTime: String,
    val ticketStatus: String,
    val ticketClaimStatus: String) : Parcelable {

    /**
     * Each function is marked JvmStatic, so it compiles to a static method that Java code can call
     * without going through the object instance.
     */
    object ViewBinder {
        @JvmStatic
        fun loadImage(imageView: ImageView, url: String?) {
            // Passes ic_placeholder for both drawable arguments, and hands a null url on to
            // ImageLoader unchanged.
            ImageLoader.load(
                    imageView.context,
                    url,
                    R.drawable.ic_placeholder,
                    R.drawable.ic_placeholder,
                    imageView
            )
        }

        @JvmStatic
        fun setTicketStatus(textView: TextView, status: String?) {
            val context = textView.context
            // The status string is matched against the LotteryTicketStatus values, and each match
            // sets that status's text and its own color. A null or unmatched status leaves the
            // view's text and color unchanged.
            when (status) {
                LotteryTicketStatus.WON.value -> {
                    textView.text = LotteryTicketStatus.WON.text
                    textView.setTextColor(
                       ContextCompat.getColor(
                            context,
                            R.color.primary_green
                        )
                    )
                }
                LotteryTicketStatus.NO_WIN.value -> {
                    textView.text = LotteryTicketStatus.NO_WIN.text
                    textView.setTextColor(
                       ContextCompat.getColor(
                            context,
                            R.color.charcoal_100
                        )
                    )
                }
                LotteryTicketStatus.WAITING_TO_DRAW.value -> {
                    textView.text = LotteryTicketStatus.WAITING_TO_DRAW.text
                    textView.setTextColor(
                       ContextCompat.getColor(
                            context,
                            R.color.primary_red
                        )
                    )
                }
            }
        }
    }

    override fun describeContents(): Int {
           // Returns zero because the parcel holds only strings and no file descriptors.
           return 0
       }

    override fun writeToParcel(dest: Parcel, flags: Int) {
           with(dest) {
               writeString(ticketTypeIconUrl)
               writeString(ticketNumber)
               writeString(ticketRefNum)
               writeString(dateTime)
               writeString(ticketStatus)
               writeString(ticketClaimStatus)
           }
       }

    companion object CREATOR : Parcelable.Creator<UICalvoViaInfoItem> {
           /**
            * Reads the fields in writeToParcel's order. If the parcel gives back a null string,
            * the !! operator throws NullPointerException.
            */
           override fun createFromParcel(parcel: Parcel): UICalvoViaInfoItem {
               return UICalvoViaInfoItem(
                   ticketTypeIconUrl = parcel.readString()!!,
                   ticketNumber = parcel.readString()!!,
                   ticketRefNum = parcel.readString()!!,
                   dateTime = parcel.readString()!!,
                   ticketStatus = parcel.readString()!!,
                   ticketClaimStatus = parcel.readString()!!
               )
           }

           override fun newArray(size: Int): Array<UICalvoViaInfoItem?> {
               // The array is created with every slot null.
               return arrayOfNulls(size)
           }
       }
}
