/*
 * Holds one page of product search results together with paging and price-range figures. Moshi
 * generates its JSON adapter from the annotation. Parcelable support is written by hand so the
 * page can travel in an Android Parcel, and writeToParcel and CREATOR.createFromParcel must handle
 * the same fields in the same order.
 */
package com.obbeza.presto.deals.search.revamp.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductList(
    val page: Int = 1,
    val size: Int = 10,
    val totalCount: Int = 0,
    val minPrice: Int = 0,
    val maxPrice: Int = 0,
    var productList: List<Product> = ArrayList(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(size)
        parcel.writeInt(totalCount)
        parcel.writeInt(minPrice)
        parcel.writeInt(maxPrice)
        // The item count is written before the items so createFromParcel knows how many Products
        // to read.
        parcel.writeInt(productList.size)
        productList.forEach { product ->
            product.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductList> {
        override fun createFromParcel(parcel: Parcel): ProductList {
            val page = parcel.readInt()
            val size = parcel.readInt()
            val totalCount = parcel.readInt()
            val minPrice = parcel.readInt()
            val maxPrice = parcel.readInt()
            val productListSize = parcel.readInt()
            val productList = ArrayList<Product>(productListSize)
            // Relies on Product.CREATOR reading exactly what Product.writeToParcel wrote;
            // otherwise every later item is misread.
            repeat(productListSize) { productList.add(Product.CREATOR.createFromParcel(parcel)) }
            return ProductList(
                page,
                size,
                totalCount,
                minPrice,
                maxPrice,
                productList
            )
        }

        override fun newArray(size: Int): Array<ProductList?> {
            return arrayOfNulls(size)
        }
    }
}
