/*
 * Maps PaymentMerchantInfo to and from a JSON object with keys name and address, each handled by a
 * String adapter from the Moshi instance. Reading requires name and lets address be absent or
 * null, which leaves it null; unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaymentMerchantInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMerchantInfo>() {
    /**
     * Indices 0 and 1 from selectName match the branches below, and any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "address")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val addressAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PaymentMerchantInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentMerchantInfo {
        var name: String? = null
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                // There is no null check here because address may be null; an absent address also
                // stays null.
                1 -> address = addressAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A name missing from the object is reported only now, after the whole object has been
        // consumed.
        return PaymentMerchantInfo(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            address = address
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentMerchantInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.endObject()
    }
}
