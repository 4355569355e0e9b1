/*
 * Product holds one search-result item that Moshi decodes from JSON, with @Json mapping the
 * abbreviated response keys onto readable property names. It also copies itself across Android
 * Parcels by hand. writeToParcel and Creator.createFromParcel must handle all 29 properties in the
 * same order and with the same types. Booleans travel as ints.
 */
package com.obbeza.presto.deals.search.revamp.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi generates the adapter at compile time, and a property falls
 * back to its default when its key is missing.
 */
@JsonClass(generateAdapter = true)
data class Product(
	val addImgUrl:List<String> = listOf(),
	val baseImgUrl:String? = null,
	val prdUrl:String? = null,
	@Json(name = "prdNo") val productNo:String = "",
	@Json(name = "prdNm")val productName:String = "",
	val shockingDeals:Boolean = false,
	val overseas:Boolean = false,
	val buySatisfy:Int = 0,
	val numOfReview:Int = 0,
	val advrtStmt: String? = null,
	val sellerHmpgUrl: String? = null,
	@Json(name = "nckNm") val storeName: String = "",
	val sellerStar: Int = 0,
	val sellerRating: Double = 0.0,
	@Json(name = "finalDscPrc") val discountedPrice: Int = 0,
	@Json(name = "selPrc") val sellingPrice: Int = 0,
	val discountRate: Double = 0.0,
	val installmentMonth: Int = 0,
	val freeShipping: Boolean = false,
	val lowestPrice: Boolean = false,
	val authorizedSeller: Boolean = false,
	@Json(name = "brandNm") val brandName: String = "",
	val businessModel: String? = null,
	val sellerType: String = "",
	val dealType: String? = null,
	val lctgrNm: String = "",
	val mctgrNm: String? = null,
	val sctgrNm: String? = null,
	val isMinor: Boolean = false
):Parcelable {

	/**
	 * Returning 0 means the parcel carries no file descriptors.
	 */
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		dest?.writeStringList(addImgUrl)
		dest?.writeString(baseImgUrl)
		dest?.writeString(prdUrl)
		dest?.writeString(productNo)
		dest?.writeString(productName)
		// A Boolean is written as 1 or 0 and read back with "!= 0", so any nonzero value decodes
		// as true.
		dest?.writeInt((if (shockingDeals) 1 else 0))
		dest?.writeInt((if (overseas) 1 else 0))
		dest?.writeInt(buySatisfy)
		dest?.writeInt(numOfReview)
		dest?.writeString(advrtStmt)
		dest?.writeString(sellerHmpgUrl)
		dest?.writeString(storeName)
		dest?.writeInt(sellerStar)
		dest?.writeDouble(sellerRating)
		dest?.writeInt(discountedPrice)
		dest?.writeInt(sellingPrice)
		dest?.writeDouble(discountRate)
		dest?.writeInt(installmentMonth)
		dest?.writeInt(if (freeShipping) 1 else 0)
		dest?.writeInt(if (lowestPrice)  1 else 0)
		dest?.writeInt(if (authorizedSeller) 1 else 0)
		dest?.writeString(brandName)
		dest?.writeString(businessModel)
		dest?.writeString(sellerType)
		dest?.writeString(dealType)
		dest?.writeString(lctgrNm)
		dest?.writeString(mctgrNm)
		dest?.writeString(sctgrNm)
		dest?.writeInt((if (isMinor) 1 else 0))
		// This Unit makes the expression body match writeToParcel's Unit return type.
		Unit
	}

	class Creator : Parcelable.Creator<Product> {
		/**
		 * Each argument reads the next value in the parcel, so adding or reordering a property
		 * needs the same change in writeToParcel. The non-null properties use !!, so a null read
		 * there throws NullPointerException.
		 */
		override fun createFromParcel(source: Parcel): Product = Product(
			source.createStringArrayList()!!,
			source.readString(),
			source.readString(),
			source.readString()!!,
			source.readString()!!,
			source.readInt() != 0,
			source.readInt() != 0,
			source.readInt(),
			source.readInt(),
			source.readString(),
			source.readString(),
			source.readString()!!,
			source.readInt(),
			source.readDouble(),
			source.readInt(),
			source.readInt(),
			source.readDouble(),
			source.readInt(),
			source.readInt() != 0,
			source.readInt() != 0,
			source.readInt() != 0,
			source.readString()!!,
			source.readString(),
			source.readString()!!,
			source.readString(),
			source.readString()!!,
			source.readString(),
			source.readString(),
			source.readInt() != 0
		)

		override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Product> = Creator()
	}
}
