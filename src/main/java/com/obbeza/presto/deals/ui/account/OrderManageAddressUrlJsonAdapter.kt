/*
 * Converts OrderManageAddressUrl to and from a JSON object whose only key is
 * orderManageAddressUrl. fromJson skips other keys and uses a bit mask to decide whether the
 * Kotlin default applies.
 */
package com.obbeza.presto.deals.ui.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [com.obbeza.presto.deals.ui.account.OrderManageAddressUrl].
 */
class OrderManageAddressUrlJsonAdapter(moshi: Moshi) : JsonAdapter<OrderManageAddressUrl>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderManageAddressUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderManageAddressUrl")

  // Cached constructor that applies the default value for missing properties.
  @Volatile
  private var constructorRef: Constructor<OrderManageAddressUrl>? = null

  override fun toJson(writer: JsonWriter, value_: OrderManageAddressUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderManageAddressUrl")
    stringAdapter.toJson(writer, value_.orderManageAddressUrl)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OrderManageAddressUrl {
	reader.beginObject()
    var orderManageAddressUrl: String? = null
    // A set bit 0 means the property was never read; -1 sets every bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here instead of falling back to the default.
          orderManageAddressUrl = stringAdapter.fromJson(reader)
              ?: throw Util
                  .unexpectedNull("orderManageAddressUrl", "orderManageAddressUrl", reader)
          mask0 = -2
        }

        else -> {
          // Unknown keys are skipped together with their values, so extra fields don't break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"orderManageAddressUrl":"a"} gives -2 and the plain constructor, while {} keeps -1
    // and goes below.
    if (mask0 == -2) {
      return OrderManageAddressUrl(
          orderManageAddressUrl = orderManageAddressUrl as String
          )
    }
    // The defaults constructor takes the mask and a marker, and because bit 0 is set it ignores
    // the null and uses the declared default.
    val localConstructor = this.constructorRef
        ?: OrderManageAddressUrl::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(orderManageAddressUrl, mask0, null)
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(OrderManageAddressUrl)"
}
