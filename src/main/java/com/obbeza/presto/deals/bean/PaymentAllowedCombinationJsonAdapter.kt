/*
 * Reads and writes PaymentAllowedCombination as a JSON object with a single paymentMethods key,
 * taking a list-of-strings adapter for the value from the supplied Moshi. fromJson uses a bit mask
 * to record whether that key appeared. If it did, the primary constructor is called directly. If
 * it did not, a reflective constructor that takes the mask is looked up once, cached in
 * constructorRef, and left to fill in the default.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PaymentAllowedCombinationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentAllowedCombination>() {
  /**
   * Index 0 of these options is the paymentMethods branch in fromJson, and any other key selects
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethods")

  private val paymentMethodsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "paymentMethods")

  /**
   * Volatile so that a constructor cached by one thread is visible to others; a null here only
   * means the lookup runs again.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentAllowedCombination>? = null

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("PaymentAllowedCombination").append(')')
  }

  public override fun fromJson(reader: JsonReader): PaymentAllowedCombination {
    var paymentMethods: List<String>? = null
    // -2 once paymentMethods was read; otherwise the defaults constructor supplies it
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for this key throws rather than falling back to the default, and a repeated
        // key overwrites the earlier list.
        0 -> {
          paymentMethods = paymentMethodsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("paymentMethods", "paymentMethods", reader)
          mask0 = -2
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return PaymentAllowedCombination(
          paymentMethods = paymentMethods as List<String>
      )
    }
    // Looked up by its parameter list (List, int, marker). The call below passes mask -1, which
    // has all bits set, so bit 0 tells the constructor to use the default for paymentMethods,
    // which is passed as null.
    val localConstructor: Constructor<PaymentAllowedCombination> = this.constructorRef
        ?: PaymentAllowedCombination::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    return localConstructor.newInstance(paymentMethods, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentAllowedCombination?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("paymentMethods")
    paymentMethodsAdapter.toJson(writer, value_.paymentMethods)
    writer.endObject()
  }
}
