/*
 * Maps string keys to strategy types; resolve returns the entry whose value matches exactly, or
 * null for any unknown string.
 */
package com.obbeza.presto.deals.ui.mall.endlessitem.parsestrategy

enum class MallProductsParseStrategyType constructor(val value: String) {
    MADNESS_HOUR("madness-hour"),
    MADNESS_SALE("madness-sale"),
    HOT_SELLING("hot-selling"),
    EXCLUSIVE_DEALS("exclusive-deals"),
    DEALS_DISPLAY_CORNER("deals-display-corners"),
    RECOMMENDATION_FOR_YOU("recommendations-for-you"),
    NEW_ARRIVALS("new-arrivals")
    ;

    companion object {
        /**
         * Built on first resolve call, keyed by each entry's value string.
         */
        private val valueMap: Map<String, MallProductsParseStrategyType> by lazy {
            MallProductsParseStrategyType.entries.associateBy { it.value }
        }

        @JvmStatic
        fun resolve(type: String): MallProductsParseStrategyType? = valueMap[type]
    }
}
