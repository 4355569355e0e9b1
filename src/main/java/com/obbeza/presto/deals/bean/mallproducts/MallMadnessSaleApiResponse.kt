/*
 * Moshi-generated adapters read a sale response that holds three product lists and nested objects
 * for each product. As a MallProductDataSource, it first hands back one list chosen by the type of
 * the parse strategy, then turns each element of that list into a UIMallProduct. Callers must pass
 * only elements taken from getProductDataListing to parseUIProduct. Any other value throws.
 */
package com.obbeza.presto.deals.bean.mallproducts

import android.content.Context
import com.obbeza.presto.deals.bean.UIMallProduct
import com.squareup.moshi.JsonClass
import deals.mall.MallProductDataSource
import app.evvara.MallProductSource
import parsestrategy.MadnessHourParseStrategy as ShParseStrategy
import parsestrategy.MadnessSaleParseStrategy as SdParseStrategy
import my.lorlelin.app.R

@JsonClass(generateAdapter = true)
data class MallMadnessSaleApiResponse(
    val s11List: List<MallMadnessSaleProduct>,
    val shList: List<MallMadnessSaleProduct>,
    val sdList: List<MallMadnessSaleProduct>
) : MallProductDataSource {

    /**
     * The type checks run in order. A MadnessHourParseStrategy picks shList and a
     * MadnessSaleParseStrategy picks sdList. Any other MallProductSource falls through to s11List.
     * The result is typed List<Any>, so elements keep their runtime type for the cast check in
     * parseUIProduct.
     */
    override fun getProductDataListing(parseStrategy: MallProductSource): List<Any> {
        return when(parseStrategy) {
            is ShParseStrategy -> shList
            is SdParseStrategy -> sdList
            else -> s11List
        }
    }

    override fun parseUIProduct(
        mallProduct: Any,
        context: Context
    ): UIMallProduct {
        // Only MallMadnessSaleProduct elements are accepted. Anything else ends in the generic
        // Exception below rather than a partly filled UIMallProduct.
        return if (mallProduct is MallMadnessSaleProduct) {
            // The struck-through original price is sellingPriceText formatted through the
            // app_strike string resource. The shown selling price comes from discountedPriceText
            // instead.
            val strikethroughPriceString = context.getString(
                R.string.app_strike,
                mallProduct.price.sellingPriceText
            )
            UIMallProduct(
                productName = mallProduct.productName,
                sellingPrice = mallProduct.price.discountedPriceText,
                originalPrice = strikethroughPriceString,
                discountPercentText = mallProduct.price.discountPercentText,
                productImageUrl = "https:${mallProduct.image.mobileImage}",
                productContentUrl = "https://m-shop.example${mallProduct.productUrl}",
                productNum = mallProduct.productNumber.toString(),
                sellerName = mallProduct.seller.sellerName,
                sellerType= mallProduct.productImpression.sellerType,
                productCategory = mallProduct.productImpression.categoryPath,
                productBrand = mallProduct.productImpression.brand,
                productQuantity = mallProduct.stock.limitQty,
                rating = mallProduct.ratingStar,
                reviewCount = mallProduct.reviewCount,
                discountPercent = mallProduct.price.discountPercent
            )
        } else {
            throw Exception("Failed to parse MallUIProduct : Madness Sale")
        }
    }

    /**
     * Scalar fields fall back to empty strings or zero when absent from the JSON. The six nested
     * objects have no defaults and are non-null, so the generated adapter fails if any of them is
     * missing or null.
     */
    @JsonClass(generateAdapter = true)
    data class MallMadnessSaleProduct(
        val type: String = "",
        val productName: String = "",
        val productUrl: String = "",
        val ratingStar: Int = 0,
        val reviewCount: Int = 0,
        val productNumber: Int = 0,
        val period: MallMadnessSaleProductPeriod,
        val image: MallMadnessSaleProductImage,
        val price: MallMadnessSaleProductPrice,
        val seller: MallMadnessSaleProductSeller,
        val stock: MallMadnessSaleProductStock,
        val productImpression: MallMadnessSaleProductImpression
    )

    @JsonClass(generateAdapter = true)
    data class MallMadnessSaleProductPeriod(
        val startDate: Long = 0,
        val endDate: Long = 0,
        val startDateText: String = "",
        val endDateText: String = ""
    )

    @JsonClass(generateAdapter = true)
    data class MallMadnessSaleProductImage(
        val fullImage: String = "",
        val primaryImage: String = "",
        val secondaryImage: String = "",
        val tertiaryImage: String = "",
        val mobileImage: String = ""
    )

    /**
     * Prices arrive both as numbers and as preformatted text. parseUIProduct reads the text forms
     * for display and uses only discountPercent as a number.
     */
    @JsonClass(generateAdapter = true)
    data class MallMadnessSaleProductPrice(
        val discountedPrice: Int = 0,
        val sellingPrice: Int = 0,
        val discountPercent: Int = 0,
        val discountAmount: Int = 0,
        val discountedPriceNoCurrency: String = "",
        val sellingPriceNoCurrency: String = "",
        val sellingPriceText: String = "",
        val discountedPriceText: String = "",
        val discountAmountText: String = "",
        val discountPercentText: String = ""
    )

    @JsonClass(generateAdapter = true)
    data class MallMadnessSaleProductSeller(
        val sellerName: String = "",
        val sellerStoreUrl: String = ""
    )

    /**
     * Of the stock figures, only limitQty is carried into productQuantity.
     */
    @JsonClass(generateAdapter = true)
    data class MallMadnessSaleProductStock(
        val limitQty: Int = 0,
        val maxPurchaseQty: Int = 0,
        val soldQty: Int = 0,
        val soldPercent: Int = 0
    )

    @JsonClass(generateAdapter = true)
    data class MallMadnessSaleProductImpression(
        val categoryPath: String = "",
        val sellerType: String = "",
        val sellerStoreName: String = "",
        val brand: String = "",
        val dealsType: String = ""
    )

}
