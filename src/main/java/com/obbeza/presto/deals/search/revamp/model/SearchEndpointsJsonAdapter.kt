/*
 * Reads and writes SearchEndpoints as a JSON object with three string keys, using one shared
 * String adapter. fromJson records in mask0 which keys appeared. If any key is missing, it builds
 * the object through a cached reflective constructor so that the class's empty-string defaults
 * apply. toJson writes all three keys.
 */
package com.obbeza.presto.deals.search.revamp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchEndpointsJsonAdapter(moshi: Moshi) : JsonAdapter<SearchEndpoints>() {
  /**
   * selectName returns each key's position in this list, and that position must match the when
   * branches and mask bits below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("searchProduct", "searchProductFilter",
      "searchProductAutocomplete")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "searchProduct")

  @Volatile
  private var constructorRef: Constructor<SearchEndpoints>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "SearchEndpoints" + ")"

  override fun fromJson(reader: JsonReader): SearchEndpoints? {
    // These nulls are only initial values; a missing key is covered by its mask bit staying set,
    // not by this null.
    var searchProduct: String? = null
    var searchProductFilter: String? = null
    var searchProductAutocomplete: String? = null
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
          // A JSON null for a key that is present throws instead of yielding the empty-string
          // default.
          searchProduct = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchProduct",
              "searchProduct", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          searchProductFilter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchProductFilter",
              "searchProductFilter", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          searchProductAutocomplete = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchProductAutocomplete",
              "searchProductAutocomplete", reader)
          mask0 = mask0 and 0x4.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the three low bits cleared, meaning every key was read; JSON with only
    // searchProduct leaves 0xfffffffe, so the other two fields get their empty defaults through
    // reflection.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SearchEndpoints(
        searchProduct = searchProduct as String,
        searchProductFilter = searchProductFilter as String,
        searchProductAutocomplete = searchProductAutocomplete as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SearchEndpoints> = this.constructorRef ?:
          SearchEndpoints::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the signature looked up above: three strings, then the mask, then
      // null for the marker parameter.
      localConstructor.newInstance(
          searchProduct,
          searchProductFilter,
          searchProductAutocomplete,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SearchEndpoints?) {
    // Non-null input is required; wrap the adapter with nullSafe() to allow writing null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("searchProduct")
    stringAdapter.toJson(writer, value.searchProduct)
    writer.name("searchProductFilter")
    stringAdapter.toJson(writer, value.searchProductFilter)
    writer.name("searchProductAutocomplete")
    stringAdapter.toJson(writer, value.searchProductAutocomplete)
    writer.endObject()
  }
}
