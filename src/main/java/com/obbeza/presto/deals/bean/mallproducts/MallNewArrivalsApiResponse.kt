/*
 * Models the new arrivals listing response and serves it as a MallProductDataSource.
 * getProductDataListing hands out the product list, and parseUIProduct turns each entry into a
 * display-ready UIMallProduct with localized price and discount text. Only
 * MallRecommendationProduct entries can be converted; any other type throws.
 */
package com.obbeza.presto.deals.bean.mallproducts

import android.content.Context
import com.obbeza.presto.deals.bean.UIMallProduct
import com.squareup.moshi.JsonClass
import deals.mall.MallProductDataSource
import app.evvara.MallProductSource
import my.lorlelin.app.R

/**
 * Response model of the mall new arrivals product listing.
 */
@JsonClass(generateAdapter = true)
data class MallNewArrivalsApiResponse(
    val success: Boolean,
    val data: MallRecommendationResponse
) : MallProductDataSource {

    /**
     * The paging numbers default to 0 when missing, but products has no default and must be
     * present in the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class MallRecommendationResponse(
        val total: Int = 0,
        val size: Int = 0,
        val page: Int = 0,
        val products: List<MallRecommendationProduct>
    )

    /**
     * Missing fields fall back to the defaults below, so an incomplete product still parses;
     * prices are kept as the raw strings from the response.
     */
    @JsonClass(generateAdapter = true)
    data class MallRecommendationProduct(
        val discountRate: Int = 0,
        val bannerImage: String = "",
        val originalPrice: String = "",
        val dealPrice: String = "",
        val productNumber: Long = 0,
        val productUrl: String = "",
        val productName: String = "",
        val ratingStar: Int = 0,
        val reviewCount: Int = 0,
        val brandName: String = "",
        val lctgrNm: String = "", // category
        val sellerName: String = ""
    )

    /**
     * The source argument is ignored, so the same list is returned whatever is asked for.
     */
    override fun getProductDataListing(unused: MallProductSource): List<Any> {
        return data.products
    }

    override fun parseUIProduct(mallProduct: Any, context: Context): UIMallProduct {
        return when (mallProduct) {
            is MallRecommendationProduct -> {
                UIMallProduct(
                    sellingPrice = context.getString(R.string.app_currency, mallProduct.dealPrice),
                    originalPrice = context.getString(
                        R.string.app_strike,
                        context.getString(R.string.app_currency, mallProduct.originalPrice)
                    ),
                    discountPercentText = context.getString(R.string.app_discount_percent, mallProduct.discountRate),
                    productName = mallProduct.productName,
                    discountPercent = mallProduct.discountRate,
                    productImageUrl = "https:${mallProduct.bannerImage}",
                    productContentUrl = mallProduct.productUrl,
                    productNum = mallProduct.productNumber.toString(),
                    rating = mallProduct.ratingStar,
                    reviewCount = mallProduct.reviewCount,
                    sellerName = mallProduct.sellerName,
                    productCategory = mallProduct.lctgrNm,
                    productBrand = mallProduct.brandName
                )
            }
            else -> throw Exception("Failed to parse MallUIProduct : Recommendation")
        }
    }
}
