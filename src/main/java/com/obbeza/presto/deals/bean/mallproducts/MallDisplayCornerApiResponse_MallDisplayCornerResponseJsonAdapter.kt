/*
 * Converts between a JSON object holding a product array and MallDisplayCornerResponse with Moshi.
 * fromJson reads the product key through a list adapter that Moshi builds around the element
 * adapter for MallDisplayCornerProduct. It skips any other keys and requires product to be
 * present. toJson writes that single key back.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class MallDisplayCornerApiResponse_MallDisplayCornerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MallDisplayCornerApiResponse.MallDisplayCornerResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product")

  private val productListAdapter: JsonAdapter<List<MallDisplayCornerApiResponse.MallDisplayCornerProduct>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MallDisplayCornerApiResponse.MallDisplayCornerProduct::class.java), emptySet(), "product")

  /**
   * Capacity 76 is exact: 21 for the prefix, 54 for the class name and 1 for the closing paren.
   */
  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("MallDisplayCornerApiResponse.MallDisplayCornerResponse").append(')') }

  override
      fun fromJson(reader: JsonReader): MallDisplayCornerApiResponse.MallDisplayCornerResponse {
    var product: List<MallDisplayCornerApiResponse.MallDisplayCornerProduct>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws unexpectedNull, while an absent key is caught after the loop
          // by missingProperty; an empty array is accepted.
          product = productListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
              "product", reader)
        }
      }
    }
    reader.endObject()
    return MallDisplayCornerApiResponse.MallDisplayCornerResponse(
        product = product ?: throw Util.missingProperty("product", "product", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: MallDisplayCornerApiResponse.MallDisplayCornerResponse?) {
    // Null input is rejected; callers need nullSafe() to write a null response.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product")
    productListAdapter.toJson(writer, value_.product)
    writer.endObject()
  }
}
