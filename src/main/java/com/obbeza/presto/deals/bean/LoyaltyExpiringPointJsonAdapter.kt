/*
 * Moshi adapter that turns a LoyaltyExpiringPoint into a two-key JSON object and back. Each field
 * is delegated to an Int or Long adapter, both taken from the Moshi instance once at construction.
 * fromJson matches keys against a prebuilt option table, accepts extra keys in any order, and
 * requires both fields to be present and non-null.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoyaltyExpiringPointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyExpiringPoint>() {

    /**
     * The index order here drives the when branches in fromJson: 0 is expiringPoint and 1 is
     * expiringDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "expiringPoint",
        "expiringDate"
    )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "expiringPoint")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.java, emptySet(), "expiringDate")

    override fun toJson(writer: JsonWriter, value_: LoyaltyExpiringPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expiringPoint")
        intAdapter.toJson(writer, value_.expiringPoint)
        writer.name("expiringDate")
        longAdapter.toJson(writer, value_.expiringDate)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LoyaltyExpiringPoint {
        var expiringPoint: Int? = null
        var expiringDate: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and that case falls to else, which
            // discards both the name and the value. For example,
            // {"expiringPoint":5,"extra":1,"expiringDate":9} still yields (5, 9).
            when (reader.selectName(options)) {
                0 -> expiringPoint = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expiringPoint", "expiringPoint", reader
                )
                1 -> expiringDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expiringDate", "expiringDate", reader
                )
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the input leaves its local null, so construction fails with a
        // missing-property error instead of using a default.
        return LoyaltyExpiringPoint(
            expiringPoint = expiringPoint ?: throw Util.missingProperty("expiringPoint", "expiringPoint", reader),
            expiringDate = expiringDate ?: throw Util.missingProperty("expiringDate", "expiringDate", reader)
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LoyaltyExpiringPoint)"
    }
}
