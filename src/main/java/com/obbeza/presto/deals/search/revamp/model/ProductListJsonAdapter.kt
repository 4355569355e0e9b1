/*
 * Converts ProductList objects to and from JSON objects with Moshi, using one shared Int adapter
 * for the five numeric keys and a list adapter for productList. Reading walks the keys once and
 * clears one bit of mask0 for each key it finds. It then calls the constructor directly when all
 * six keys were present, and otherwise calls a defaults constructor found by reflection. Writing
 * emits all six keys in a fixed order.
 */
package com.obbeza.presto.deals.search.revamp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductListJsonAdapter(moshi: Moshi) : JsonAdapter<ProductList>() {
  /**
   * The order of keys here fixes the indices that selectName returns, so the when branches 0..5
   * and the mask bits 0x1..0x20 must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("page",
      "size", "totalCount", "minPrice", "maxPrice", "productList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "page")

  private val mutableListOfProductAdapter: JsonAdapter<MutableList<Product>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Product::class.java),
      emptySet(), "productList")

  /**
   * Filled on the first read that lacks a key and reused after that; volatile so that other
   * threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ProductList>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "ProductList" + ")"

  override fun fromJson(reader: JsonReader): ProductList? {
    var page: Int? = 0
    var size: Int? = 0
    var totalCount: Int? = 0
    var minPrice: Int? = 0
    var maxPrice: Int? = 0
    var productList: MutableList<Product>? = null
    // All bits start set and each key read clears its bit, so a bit that is still set marks a
    // constructor argument the JSON did not supply.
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
          // An explicit JSON null for a key that is present throws an exception instead of falling
          // back to a default.
          page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "totalCount",
              reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          minPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minPrice", "minPrice",
              reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          maxPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPrice", "maxPrice",
              reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          productList = mutableListOfProductAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("productList", "productList", reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // Reading all six keys clears the low six bits, so mask0 equals 0xffffffc0; reading only page
    // and size leaves 0xfffffffc, which takes the reflective branch.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ProductList(
        page = page as Int,
        size = size as Int,
        totalCount = totalCount as Int,
        minPrice = minPrice as Int,
        maxPrice = maxPrice as Int,
        productList = productList as MutableList<Product>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProductList> = this.constructorRef ?:
          ProductList::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells Kotlin's defaults constructor which arguments to replace with their
      // declared defaults, so the initial zeros and null for missing keys are ignored; the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          page,
          size,
          totalCount,
          minPrice,
          maxPrice,
          productList,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductList?) {
    // Null is refused here, so callers that need null output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("size")
    intAdapter.toJson(writer, value.size)
    writer.name("totalCount")
    intAdapter.toJson(writer, value.totalCount)
    writer.name("minPrice")
    intAdapter.toJson(writer, value.minPrice)
    writer.name("maxPrice")
    intAdapter.toJson(writer, value.maxPrice)
    writer.name("productList")
    // The property is copied into a new mutable list so that it matches the adapter's MutableList
    // type.
    mutableListOfProductAdapter.toJson(writer, value.productList.toMutableList())
    writer.endObject()
  }
}
