/*
 * Holds one card's display data and its parcel encoding, along with static helpers that load the
 * card's images into ImageViews. The creator reads the five strings and the primary flag in the
 * same order that writeToParcel writes them. The two URLs may be null, but a null title, masked
 * number or reference number throws when read.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.cards

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.obbeza.presto.deals.utils.ImageLoader

import my.lorlelin.app.R

data class UICardsItem(
    val cardBackgroundUrl: String?,
    val cardIconUrl: String?,
    val cardTitle: String,
    val maskedCardNum: String,
    val cardRefNum:String,
    val isPrimaryCard: Boolean,
) : Parcelable {

    object CardImageBinder {

        @JvmStatic
        fun loadBackground(imageView: ImageView, url: String?) {
            val context = imageView.context
            // A null or empty URL skips loading and paints the plain charcoal color as the
            // background instead.
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.loadWithNoPlaceholder(context, url, imageView, R.color.charcoal_60)
            } else {
                imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.charcoal_60))
            }
        }

        @JvmStatic
        fun loadImage(imageView: ImageView, url: String?) {
            // The visa card drawable is passed for both drawable arguments of ImageLoader.load.
            ImageLoader.load(imageView.context, url, R.drawable.cp_ic_visa_card, R.drawable.cp_ic_visa_card, imageView)
        }

    }

    companion object {
        @JvmField
        val CREATOR = UICardsItemCreator()
    }

    class UICardsItemCreator : Parcelable.Creator<UICardsItem> {
        /**
         * Any non-zero int reads as true, which matches the 1 or 0 written for isPrimaryCard.
         */
        override fun createFromParcel(parcel: Parcel): UICardsItem =
            UICardsItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 } != null
            )

        override fun newArray(size: Int): Array<UICardsItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardBackgroundUrl)
        parcel.writeString(cardIconUrl)
        parcel.writeString(cardTitle)
        parcel.writeString(maskedCardNum)
        parcel.writeString(cardRefNum)
        parcel.writeInt(if (isPrimaryCard) 1 else 0)
    }

    override fun describeContents() = 0
}
