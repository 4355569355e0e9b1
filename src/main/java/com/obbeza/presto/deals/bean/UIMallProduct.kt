/*
 * Holds one mall product's display data as an immutable value that Moshi can read from JSON and
 * Android can pass between components as a Parcelable. Every property has a default, so missing
 * JSON keys become empty strings or zero. Three derived flags are computed from the numeric
 * fields. writeToParcel and the CREATOR write and read the same sixteen fields in the same order.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UIMallProduct(
    val productName: String = "",
    val sellingPrice: String = "",
    val originalPrice: String = "",
    val discountPercentText: String = "",
    val productImageUrl: String = "",
    val productContentUrl: String = "",
    val productNum: String = "",
    val sellerName: String = "",
    val sellerType: String = "",
    val productCategory: String = "",
    val productBrand: String = "",
    val productVariant: String = "",
    val productQuantity: Int = 0,
    val rating: Int = 0,
    val reviewCount: Int = 0,
    val discountPercent: Int = 0
): Parcelable {

    /**
     * True only for a positive percentage; zero or a negative value counts as no discount.
     */
    val isDiscountProduct:Boolean
        get() = discountPercent > 0

    val isRatingAvailable:Boolean
        get() = rating >= 0

    val isReviewCountAvailable:Boolean
        get() = reviewCount > 0

    /**
     * The write order is the parcel format: createFromParcel reads twelve strings then four ints
     * by position, so both lists must change together.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(productName)
        dest.writeString(sellingPrice)
        dest.writeString(originalPrice)
        dest.writeString(discountPercentText)
        dest.writeString(productImageUrl)
        dest.writeString(productContentUrl)
        dest.writeString(productNum)
        dest.writeString(sellerName)
        dest.writeString(sellerType)
        dest.writeString(productCategory)
        dest.writeString(productBrand)
        dest.writeString(productVariant)
        dest.writeInt(productQuantity)
        dest.writeInt(rating)
        dest.writeInt(reviewCount)
        dest.writeInt(discountPercent)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which naming the companion
     * object CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<UIMallProduct> {
        /**
         * Each readString is forced non-null with !!, which holds for parcels written by
         * writeToParcel because every string property is non-null.
         */
        override fun createFromParcel(parcel: Parcel): UIMallProduct {
            return UIMallProduct(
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
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt())
        }

        /**
         * Used when Android unparcels an array of products; the slots start null and are filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<UIMallProduct?> {
            return arrayOfNulls(size)
        }
    }
}
