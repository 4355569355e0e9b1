/*
 * Converts PaymentLayouts to and from a JSON object with the single key paymentMethods, handing
 * the list itself to an adapter for List<PaymentLayoutItem> obtained from the Moshi instance.
 * Reading walks the object's names, keeps the last paymentMethods value seen and skips everything
 * else; writing always emits the key.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PaymentLayoutsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentLayouts>() {
    /**
     * selectName returns 0 for paymentMethods and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethods")

    private val paymentMethodsAdapter: JsonAdapter<List<PaymentLayoutItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentLayoutItem::class.java),
            emptySet(), "paymentMethods")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PaymentLayouts").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentLayouts {
        var paymentMethods: List<PaymentLayoutItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the key fails here, while a missing key fails only after the
                // object ends.
                0 -> paymentMethods = paymentMethodsAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("paymentMethods", "paymentMethods", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentLayouts(
            paymentMethods = paymentMethods ?: throw Util.missingProperty("paymentMethods",
                    "paymentMethods", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentLayouts?) {
        // Null is rejected rather than written, so callers that want a JSON null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethods")
        paymentMethodsAdapter.toJson(writer, value.paymentMethods)
        writer.endObject()
    }
}
