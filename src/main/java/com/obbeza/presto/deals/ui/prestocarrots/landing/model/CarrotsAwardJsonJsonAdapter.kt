/*
 * Reads and writes CarrotsAwardJson with Moshi's streaming API. fromJson matches keys against a
 * fixed options table, skips unknown keys, and throws when either field is null or absent. toJson
 * writes both fields in a fixed order.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarrotsAwardJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CarrotsAwardJson>() {
    /**
     * selectName returns an index into this list, so the order here fixes which when branch below
     * handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carrotAwarded", "carrotBalance")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "carrotAwarded")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CarrotsAwardJson").append(')')
    }

    override fun fromJson(reader: JsonReader): CarrotsAwardJson {
        var carrotAwarded: Int? = null
        var carrotBalance: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field throws instead of leaving the
                    // field unset.
                    carrotAwarded = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carrotAwarded", "carrotAwarded", reader)
                }
                1 -> {
                    carrotBalance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carrotBalance",
                            "carrotBalance", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well as the name, so the reader stays aligned on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and throws, after the whole object has been
        // read.
        return CarrotsAwardJson(
                carrotAwarded = carrotAwarded ?: throw Util.missingProperty("carrotAwarded", "carrotAwarded", reader),
                carrotBalance = carrotBalance ?: throw Util.missingProperty("carrotBalance", "carrotBalance",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CarrotsAwardJson?) {
        if (value == null) {
            // Null values are refused here; wrapping this adapter with nullSafe() is what allows
            // them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carrotAwarded")
        intAdapter.toJson(writer, value.carrotAwarded)
        writer.name("carrotBalance")
        intAdapter.toJson(writer, value.carrotBalance)
        writer.endObject()
    }
}
