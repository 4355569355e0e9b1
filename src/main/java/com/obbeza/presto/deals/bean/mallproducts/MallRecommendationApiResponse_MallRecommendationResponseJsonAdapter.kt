/*
 * Converts between JSON objects and MallRecommendationApiResponse.MallRecommendationResponse
 * values, which hold total, size and page counters plus a list of products. fromJson reads known
 * keys through an int adapter and a list adapter obtained from Moshi for product elements. A bit
 * mask records which of the three counters were present. products has no mask bit, so it must
 * appear in the input, while the counters may be left out and then fall back to defaults through a
 * cached reflective constructor. toJson writes the four fields in key order.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
class MallRecommendationApiResponse_MallRecommendationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MallRecommendationApiResponse.MallRecommendationResponse>() {
  /**
   * Index order drives the when branches in fromJson: 0 total, 1 size, 2 page, 3 products.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "size", "page",
      "products")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

  /**
   * A parameterized type is built because List::class.java alone would lose the product element
   * type.
   */
  private val productsAdapter: JsonAdapter<List<MallRecommendationApiResponse.MallRecommendationProduct>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      MallRecommendationApiResponse.MallRecommendationProduct::class.java), emptySet(), "products")

  @Volatile
  private var cachedConstructor:
      Constructor<MallRecommendationApiResponse.MallRecommendationResponse>? = null

  override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("MallRecommendationApiResponse.MallRecommendationResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): MallRecommendationApiResponse.MallRecommendationResponse {
    var total: Int? = 0
    var size: Int? = 0
    var page: Int? = 0
    var products: List<MallRecommendationApiResponse.MallRecommendationProduct>? = null
    // Only bits 0 to 2 are used, for total, size and page in that order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // products clears no mask bit; it is required, so its absence is checked only after the
          // loop.
          products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
              "products", reader)
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has exactly the low three bits cleared, meaning every counter key appeared.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MallRecommendationApiResponse.MallRecommendationResponse(
          total = total!!,
          size = size!!,
          page = page!!,
          products = products ?: throw Util.missingProperty("products", "products", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") 
      val localConstructor = this.cachedConstructor ?:
          MallRecommendationApiResponse.MallRecommendationResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
      // For example, if only page is absent, mask0 is 0xfffffffc, and bit 2 tells the constructor
      // to use page's default.
      return localConstructor.newInstance(total, size, page, products ?:
          throw Util.missingProperty("products", "products", reader), mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MallRecommendationApiResponse.MallRecommendationResponse?) {
    // A null value is rejected here; nullable callers must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("size")
    intAdapter.toJson(writer, value_.size)
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("products")
    // The list is written by the same list adapter that reads it, so each product is encoded by
    // the element adapter Moshi resolved.
    productsAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
