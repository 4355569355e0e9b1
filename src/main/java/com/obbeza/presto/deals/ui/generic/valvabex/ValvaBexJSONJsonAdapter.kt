/*
 * Reads and writes ValvaBexJSON as a JSON object with a single "cart" key holding a list of items.
 * fromJson records in a bit mask whether cart appeared. If it did, the plain constructor runs. If
 * not, the Kotlin default-arguments constructor is called through cached reflection so the
 * declared default applies. toJson writes the cart key even when the list is null.
 */
package com.obbeza.presto.deals.ui.generic.valvabex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValvaBexJSONJsonAdapter(moshi: Moshi) : JsonAdapter<ValvaBexJSON>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cart")

  private val nullableListOfValvaBexItemJSONAdapter:
      JsonAdapter<List<ValvaBexItemJSON>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ValvaBexItemJSON::class.java),
      emptySet(), "cart")

  /**
   * Caches the reflected constructor; threads racing here may each look it up, but they store the
   * same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ValvaBexJSON>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ValvaBexJSON").append(')') }

  override fun fromJson(reader: JsonReader): ValvaBexJSON {
      var cart: List<ValvaBexItemJSON>? = null
      // All bits start set, meaning every parameter takes its default; bit 0 stands for cart.
      var _mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
              cart = nullableListOfValvaBexItemJSONAdapter.fromJson(reader)
              // Clear the bit so the default value is not used for "cart".
              _mask0 = _mask0 and 0xfffffffe.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // After a cart key the mask is 0xfffffffe, so the plain constructor runs; with no cart key
      // it stays -1 and the default applies.
      return if (_mask0 == 0xfffffffe.toInt()) {
          ValvaBexJSON(
              cart = cart
          )
      } else {
          val constructorDefaultMask: Constructor<ValvaBexJSON> = this.constructorRef
              ?: ValvaBexJSON::class.java.getDeclaredConstructor(List::class.java,
              Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
          val result = constructorDefaultMask.newInstance(
              cart,
              _mask0,
              null)
          result
      }
  }

  override fun toJson(writer: JsonWriter, value: ValvaBexJSON?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cart")
    nullableListOfValvaBexItemJSONAdapter.toJson(writer, value.cart)
    writer.endObject()
  }
}
