/*
 * Holds a decoded display-corner mall response and turns each listed product into a UIMallProduct
 * for display. getProductDataListing hands out the raw product list, and callers pass each element
 * back to parseUIProduct. That method formats both prices with currency, uses the server discount
 * or computes one, maps the purchase-satisfaction score to a 0–5 level, and prefixes the image and
 * link paths.
 */
package com.obbeza.presto.deals.bean.mallproducts

import android.content.Context
import app.evvara.MallProductSource
import kotlin.math.roundToInt
import deals.mall.MallProductDataSource
import com.obbeza.presto.deals.bean.UIMallProduct
import com.obbeza.presto.deals.utils.AppUtils2
import com.squareup.moshi.JsonClass
import my.lorlelin.app.R

@JsonClass(generateAdapter = true)
data class MallDisplayCornerApiResponse(
    val response: MallDisplayCornerResponse,
    val status: EvvaRaStatus
) : MallProductDataSource {

    /**
     * The source argument is ignored. The result is the decoded product list itself, and
     * parseUIProduct expects elements of that kind.
     */
    override fun getProductDataListing(unused: MallProductSource): List<Any> = this.response.product

    /**
     * Only MallDisplayCornerProduct values are accepted; any other element type throws, so inputs
     * should come from this response's listing.
     */
    override fun parseUIProduct(mallProduct: Any, context: Context): UIMallProduct {
        if (mallProduct is MallDisplayCornerProduct) {
            val parsedFinalPrice =
                AppUtils2.getCorrectAmountWithCurrency(context, mallProduct.productFinalPrice.toDouble())
            // The original price is formatted with currency and then wrapped in the strike-through
            // string resource.
            val parsedOriginalPrice = context.getString(
                R.string.app_strike,
                AppUtils2.getCorrectAmountWithCurrency(context, mallProduct.productOringPrice.toDouble())
            )

            // Prefer the discount rate supplied by the server, otherwise derive it from the prices
            val pdDcRate = mallProduct.dcRate
            // A server rate of 0 is kept and not recalculated, so it produces no discount label.
            val discountPercent = pdDcRate
                ?: calculateDiscountPercent(
                    mallProduct.productOringPrice.toDouble(),
                    mallProduct.productFinalPrice.toDouble()
                )
            // A zero or negative discount, where the final price is at or above the original,
            // gives an empty label.
            val parsedDiscountPercent = if (discountPercent > 0)
                context.getString(R.string.app_discount_percent, discountPercent)
            else "" // no discount

            return UIMallProduct(
                productName = mallProduct.productName,
                sellingPrice = parsedFinalPrice,
                originalPrice = parsedOriginalPrice,
                discountPercentText = parsedDiscountPercent,
                productImageUrl = "https:" + mallProduct.prdImgUrl,
                productContentUrl = "https://m-shop.prestoconnect.io" + mallProduct.prdLnkUrl,
                productNum = mallProduct.productNo,
                sellerName = mallProduct.memberNickname,
                sellerType = mallProduct.sellerType,
                productCategory = mallProduct.category,
                productBrand = mallProduct.brandNm,
                productQuantity = mallProduct.gnrlStckQty,
                rating = toSatisfyLevel(mallProduct.buySatisfy),
                reviewCount = mallProduct.reviewCount,
                discountPercent = discountPercent
            )
        } else {
            throw Exception("Failed to parse MallUIProduct : Display Corner")
        }
    }

    /**
     * Maps the satisfaction score to a level. 0 stays 0, 85 gives 4 and 45 gives 2. Any other
     * value under 30, negatives included, gives 1.
     */
    private fun toSatisfyLevel(buySatisfy: Int): Int {
        return if (buySatisfy == 0) 0
        else if (buySatisfy >= 90) 5
        else if (buySatisfy >= 80) 4
        else if (buySatisfy >= 60) 3
        else if (buySatisfy >= 30) 2
        else 1
    }

    /**
     * Computes the percentage off the original price, rounded. For example, an original of 20000
     * and a final of 15000 give 5000 / 20000 * 100 = 25. A zero original returns 0 instead of
     * dividing by zero.
     */
    private fun calculateDiscountPercent(productPrice: Double, productFinalPrice: Double): Int {
        if (productPrice == 0.0) return 0
        return ((productPrice - productFinalPrice) / productPrice * 100).roundToInt()
    }

    @JsonClass(generateAdapter = true)
    data class MallDisplayCornerResponse(val product: List<MallDisplayCornerProduct>)

    /**
     * Prices are whole numbers here and are converted to Double only for formatting and the
     * discount calculation. A null dcRate makes parseUIProduct derive the rate from the two
     * prices.
     */
    @JsonClass(generateAdapter = true)
    data class MallDisplayCornerProduct(
        val productNo: String = "",
        val productName: String = "",
        val prdImgUrl: String = "",
        val prdLnkUrl: String = "",
        val satisfyGrade: String = "",
        val productOringPrice: Int = 0,
        val productFinalPrice: Int = 0,
        val buySatisfy: Int = 0,
        val reviewCount: Int = 0,
        val dcRate: Int?,
        val sellerType: String = "",
        val memberNickname: String = "",
        val category: String = "",
        val brandNm: String = "",
        val gnrlStckQty: Int = 0
    )
}
