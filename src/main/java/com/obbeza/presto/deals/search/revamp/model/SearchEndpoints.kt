/*
 * Bundles three mutable strings, each empty by default, into a Parcelable value that Moshi maps to
 * and from JSON.
 */
package com.obbeza.presto.deals.search.revamp.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SearchEndpoints(
  var searchProduct: String = "",
  var searchProductFilter: String = "",
  var searchProductAutocomplete: String = ""
): Parcelable
