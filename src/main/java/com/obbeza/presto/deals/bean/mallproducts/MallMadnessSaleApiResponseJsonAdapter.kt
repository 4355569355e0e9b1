/*
 * Converts a mall madness sale response, an object holding three product lists, to and from
 * MallMadnessSaleApiResponse with Moshi. fromJson reads each list through one shared list adapter.
 * Only after endObject does it check that all three keys appeared. toJson writes the lists back
 * under the same keys.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MallMadnessSaleApiResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MallMadnessSaleApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("s11List", "shList", "sdList")

  /**
   * Built from the parameterized type List<MallMadnessSaleProduct>, so each element goes through
   * whatever adapter Moshi supplies for the product class. One instance serves all three lists.
   */
  private val productListAdapter: JsonAdapter<List<MallMadnessSaleApiResponse.MallMadnessSaleProduct>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      MallMadnessSaleApiResponse.MallMadnessSaleProduct::class.java), emptySet(), "s11List")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MallMadnessSaleApiResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): MallMadnessSaleApiResponse {
    var s11Products: List<MallMadnessSaleApiResponse.MallMadnessSaleProduct>? = null
    var shProducts: List<MallMadnessSaleApiResponse.MallMadnessSaleProduct>? = null
    var sdProducts: List<MallMadnessSaleApiResponse.MallMadnessSaleProduct>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key whose value is JSON null fails at once with unexpectedNull. A repeated key
        // replaces the earlier list.
        0 -> s11Products = productListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("s11List", "s11List", reader)
        1 -> shProducts = productListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shList", "shList", reader)
        2 -> sdProducts = productListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sdList", "sdList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // None of the lists has a fallback, so an absent key is an error. missingProperty is raised
    // for the first list missing in s11List, shList, sdList order.
    if (s11Products == null) {
      throw Util.missingProperty("s11List", "s11List", reader)
    }
    if (shProducts == null) {
      throw Util.missingProperty("shList", "shList", reader)
    }
    if (sdProducts == null) {
      throw Util.missingProperty("sdList", "sdList", reader)
    }
    return MallMadnessSaleApiResponse(
        s11Products,
        shProducts,
        sdProducts
    )
  }

  /**
   * A null response throws, and nullSafe() must wrap the adapter to write JSON null.
   */
  override fun toJson(writer: JsonWriter, response: MallMadnessSaleApiResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("s11List")
    productListAdapter.toJson(writer, response.s11List)
    writer.name("shList")
    productListAdapter.toJson(writer, response.shList)
    writer.name("sdList")
    productListAdapter.toJson(writer, response.sdList)
    writer.endObject()
  }
}
