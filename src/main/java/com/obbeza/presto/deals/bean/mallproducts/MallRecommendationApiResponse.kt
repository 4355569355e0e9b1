/*
 * Models the JSON for mall product recommendations and turns each listed product into a
 * UIMallProduct. Callers get the raw items from getProductDataListing and pass each one back into
 * parseUIProduct with a Context, which formats text from string resources.
 */
package com.obbeza.presto.deals.bean.mallproducts

import android.content.Context
import app.evvara.MallProductSource
import com.obbeza.presto.deals.bean.UIMallProduct
import com.squareup.moshi.JsonClass
import deals.mall.MallProductDataSource
import my.lorlelin.app.R

@JsonClass(generateAdapter = true)
data class MallRecommendationApiResponse(
    val success: Boolean,
    val data: MallRecommendationResponse
) : MallProductDataSource {

    /**
     * The paging counters default to 0 when absent, but products has no default, so a payload
     * without it cannot be built.
     */
    @JsonClass(generateAdapter = true)
    data class MallRecommendationResponse(
        val total: Int = 0,
        val size: Int = 0,
        val page: Int = 0,
        val products: List<MallRecommendationProduct>
    )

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
        val lctgrNm: String = "",
        val sellerName: String = "",
    )


    override fun parseUIProduct(mallProduct: Any, context: Context): UIMallProduct {
        /**
         * Only items of the nested product type are accepted; any other object throws instead of
         * yielding a partial product.
         */
        if (mallProduct !is MallRecommendationProduct)
            throw Exception("Failed to parse MallUIProduct : Recommendation")

        return UIMallProduct(
            productName = mallProduct.productName,
            sellingPrice = context.getString(R.string.app_currency, mallProduct.dealPrice),
            originalPrice = context.getString(R.string.app_strike, context.getString(R.string.app_currency, mallProduct.originalPrice)),
            discountPercentText = context.getString(R.string.app_discount_percent, mallProduct.discountRate),
            productImageUrl = "https:${mallProduct.bannerImage}",
            productContentUrl = mallProduct.productUrl,
            productNum = mallProduct.productNumber.toString(),
            sellerName = mallProduct.sellerName,
            productCategory = mallProduct.lctgrNm,
            productBrand = mallProduct.brandName,
            rating = mallProduct.ratingStar,
            reviewCount = mallProduct.reviewCount,
            discountPercent = mallProduct.discountRate
        )
    }

    /**
     * The source argument is not read; the same product list comes back whatever source is passed.
     */
    override fun getProductDataListing(unused: MallProductSource): List<Any> {
        return data.products
    }
}
