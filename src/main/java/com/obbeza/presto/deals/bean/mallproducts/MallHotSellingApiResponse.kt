/*
 * Holds the hot-selling deals payload and turns each listed item into a UIMallProduct for display.
 * getProductDataListing hands out the raw item list as List<Any>. Callers pass each element back
 * to parseUIProduct together with a Context, which is needed to format the price and discount
 * through string resources. The nested classes are the JSON shapes that Moshi reads through
 * @JsonClass adapters, and the defaults on item fields let missing keys arrive as empty strings or
 * zero.
 */
package com.obbeza.presto.deals.bean.mallproducts

import android.content.Context

import deals.mall.MallProductDataSource

import app.evvara.MallProductSource

import com.obbeza.presto.deals.bean.UIMallProduct
import com.squareup.moshi.JsonClass

import my.lorlelin.app.R

@JsonClass(generateAdapter = true)
data class MallHotSellingApiResponse(
    val response: MallHotSellingDealsResponse,
    val status: EvvaRaStatus
): MallProductDataSource{
    override fun parseUIProduct(mallProduct: Any, context: Context): UIMallProduct {
        // Any element that is not a MallHotSellingItem throws here, so inputs must come from a
        // listing of this same class.
        if(mallProduct !is MallHotSellingItem)
            throw Exception("Failed to parse MallUIProduct : Hot Selling")
        return with(mallProduct){
            // PRC1 and DIS are only used as format arguments of resource strings, while PRC2 is
            // passed through unchanged. DIS is also kept as the raw Int in discountPercent.
            UIMallProduct(
                productName = PRDNM,
                sellingPrice = PRC2,
                originalPrice =context.getString(R.string.app_strike,PRC1),
                discountPercentText =context.getString(R.string.app_discount_percent,DIS),
                productImageUrl = IMG,
                productContentUrl = URL,
                productNum = PRDNO,
                rating = buySatisfy,
                reviewCount = reviewCount,
                discountPercent = DIS,
                sellerName = sellerName,
                sellerType = sellerType,
                productBrand = brand,
                productCategory = category,
                productVariant = variant
            )
        }
    }


    /**
     * The MallProductSource argument is ignored, so every call returns the same hotSellingList,
     * which may be empty.
     */
    override fun getProductDataListing(unused: MallProductSource): List<Any> {
            return response.hotSellingList
    }

    @JsonClass(generateAdapter = true)
    data class MallHotSellingItem(
        val PRC1: String = "",
        val PRC2: String = "",
        val PRDNM: String = "",
        val PRDNO: String = "",
        val URL: String = "",
        val IMG: String = "",
        val DIS: Int = 0,
        val buySatisfy: Int = 0,
        val reviewCount: Int = 0,
        val sellerType: String = "",
        val sellerName: String = "",
        val category: String = "",
        val brand: String = "",
        val variant: String = "",
        val screenName: String =""
    )

    @JsonClass(generateAdapter = true)
    data class MallHotSellingDealsResponse(
        val hotSellingList: List<MallHotSellingItem>,
    )
 }
