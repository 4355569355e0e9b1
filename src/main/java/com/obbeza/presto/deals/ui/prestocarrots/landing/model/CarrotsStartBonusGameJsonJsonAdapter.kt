/*
 * Reads and writes CarrotsStartBonusGameJson as a JSON object with the single boolean key success.
 * A Boolean adapter for that key is looked up from Moshi at construction.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarrotsStartBonusGameJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CarrotsStartBonusGameJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "success")

    override fun toString(): String {
        // Capacity 47 is the exact result length: 21 for "GeneratedJsonAdapter(", 25 for the type
        // name and 1 for the parenthesis.
        return StringBuilder(47)
            .append("GeneratedJsonAdapter(").append("CarrotsStartBonusGameJson").append(')')
            .toString()
    }

    /**
     * Other keys are skipped. A null success fails immediately, and an object without the key,
     * such as {}, fails after the closing brace with missingProperty.
     */
    override fun fromJson(reader: JsonReader): CarrotsStartBonusGameJson {
        var success: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("success", "success", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarrotsStartBonusGameJson(
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarrotsStartBonusGameJson?) {
        // A null model is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
