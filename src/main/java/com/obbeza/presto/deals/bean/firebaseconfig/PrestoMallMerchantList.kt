/*
 * Holds a nullable list of merchant entries. Each entry has string fields and a gift-code flag,
 * defaulting to empty strings and false.
 */
package com.obbeza.presto.deals.bean.firebaseconfig

import com.squareup.moshi.JsonClass

/**
 * merchant defaults to null, not an empty list.
 */
@JsonClass(generateAdapter = true)
data class PrestoMallMerchantList(val merchant: List<PrestoMallMerchantItem>? = null) {
  @JsonClass(generateAdapter = true)
  data class PrestoMallMerchantItem(
    val merchantName: String = "",
    val merchantCode: String = "",
    val sellerMemNo: String = "",
    val isGiftCode: Boolean = false,
    val customMessage: String = ""
  )
}
