/*
 * Converts `TerminateMembership` to and from a JSON object whose only known field is the string
 * `status`, and hands the string itself to a Moshi `String` adapter. `fromJson` matches each name
 * against the prepared options, keeps `status` and skips every other name. It fails when `status`
 * is null or absent. `toJson` rejects a null value and writes only that one field.
 */
package com.obbeza.presto.deals.ui.account.settings.terminatemembership

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TerminateMembershipJsonAdapter(moshi: Moshi) :
        JsonAdapter<TerminateMembership>() {
    /**
     * Index 0 of these options is the `status` branch in `fromJson`, and -1 is returned for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

    public override fun toJson(writer: JsonWriter, value: TerminateMembership?) {
        if (value == null) {
            // Null values are not written here, so a caller must wrap the adapter with
            // `.nullSafe()` to emit JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TerminateMembership")
                .append(')')
    }

    public override fun fromJson(reader: JsonReader): TerminateMembership {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for `status` throws at once, and if the key repeats, the
                // last value wins.
                0 -> status = statusAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-field check runs only after the whole object has been read, so an absent
        // `status` is reported at the object's end.
        return TerminateMembership(
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }
}
