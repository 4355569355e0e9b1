/*
 * Converts SearchFilterJSON to and from a JSON object with the keys brandList, provinceList and
 * categoryList, and hands each list to its own Moshi adapter built once in the constructor.
 * fromJson records in a bitmask which keys it saw. It then calls the constructor directly, or
 * calls a reflectively found defaults constructor, cached in constructorRef, when keys were
 * missing. toJson writes the three keys back in a fixed order.
 */
package com.obbeza.presto.deals.search.revamp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchFilterJSONJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchFilterJSON>() {
  /**
   * selectName returns the index of a name in this list, so the order must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brandList",
      "provinceList", "categoryList")

  private val listOfFilterBrandAdapter: JsonAdapter<List<FilterBrand>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterBrand::class.java),
      emptySet(), "brandList")

  private val listOfFilterProvinceAdapter: JsonAdapter<List<FilterProvince>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterProvince::class.java),
      emptySet(), "provinceList")

  private val listOfFilterCategoryJSONAdapter: JsonAdapter<List<FilterCategoryJSON>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterCategoryJSON::class.java),
      emptySet(), "categoryList")

  @Volatile
  private var constructorRef: Constructor<SearchFilterJSON>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SearchFilterJSON").append(')') }

  override fun fromJson(reader: JsonReader): SearchFilterJSON {
    var brandList1: List<FilterBrand>? = null
    var provinceList1: List<FilterProvince>? = null
    var categoryList1: List<FilterCategoryJSON>? = null
    // Every bit starts set, and each key read clears its own bit, so a bit left set marks a
    // parameter that takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws instead of falling back to a default.
          brandList1 = listOfFilterBrandAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("brandList", "brandList", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          provinceList1 = listOfFilterProvinceAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("provinceList", "provinceList", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          categoryList1 = listOfFilterCategoryJSONAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("categoryList", "categoryList", reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The three low bits are all cleared only when every key was present: -1 and not 0x7 gives
    // 0xfffffff8.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return SearchFilterJSON(
        brandList = brandList1 as List<FilterBrand>,
        provinceList = provinceList1 as List<FilterProvince>,
        categoryList = categoryList1 as List<FilterCategoryJSON>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SearchFilterJSON::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with their defaults;
      // for example, with only brandList read the mask is 0xfffffffe, so provinceList and
      // categoryList take defaults.
      return localConstructor.newInstance(
          brandList1,
          provinceList1,
          categoryList1,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchFilterJSON?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brandList")
    listOfFilterBrandAdapter.toJson(writer, value_.brandList)
    writer.name("provinceList")
    listOfFilterProvinceAdapter.toJson(writer, value_.provinceList)
    writer.name("categoryList")
    listOfFilterCategoryJSONAdapter.toJson(writer, value_.categoryList)
    writer.endObject()
  }
}
