/*
 * Reads and writes CarrotsBonusGameEndAwardJson with Moshi's streaming API. fromJson matches keys
 * against a fixed options table, skips unknown keys, and throws when type or score is null or
 * absent. toJson writes type and then score.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarrotsBonusGameEndAwardJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CarrotsBonusGameEndAwardJson>() {
    /**
     * The index of each name here is what selectName returns, so it must match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "score")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "score")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CarrotsBonusGameEndAwardJson").append(')')
    }

    override fun fromJson(reader: JsonReader): CarrotsBonusGameEndAwardJson {
        var type: String? = null
        var score: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for type throws immediately rather than being treated as
                    // missing.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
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
        // A field never seen in the object is still null at this point and throws here.
        return CarrotsBonusGameEndAwardJson(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                score = score ?: throw Util.missingProperty("score", "score", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CarrotsBonusGameEndAwardJson?) {
        // Null values are refused here; nullSafe() is needed to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("score")
        intAdapter.toJson(writer, value.score)
        writer.endObject()
    }
}
