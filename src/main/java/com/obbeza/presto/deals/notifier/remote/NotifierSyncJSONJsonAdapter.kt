/*
 * Converts NotifierSyncJSON to and from a JSON object with Moshi. fromJson walks the object's keys
 * and matches each against the options table by index. It reads values through one shared String
 * adapter and skips any other key. Both fields are mandatory: a JSON null fails at once, and an
 * absent key fails once the object is closed. toJson writes both keys in a fixed order and refuses
 * a null value.
 */
package com.obbeza.presto.deals.notifier.remote

import com.squareup.moshi.internal.Util
import java.io.IOException

class NotifierSyncJSONJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<NotifierSyncJSON>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is ref, 1 is state.
     */
    private val options = com.squareup.moshi.JsonReader.Options.of("ref", "state")

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ref")

    override fun toString() = "GeneratedJsonAdapter(NotifierSyncJSON)"

    @Throws(IOException::class)
    override fun fromJson(reader: com.squareup.moshi.JsonReader): NotifierSyncJSON {
        reader.beginObject()
        var ref: String? = null
        var state: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ref = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ref", "ref", reader)
                1 -> state = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-key checks run only after endObject, so a repeated key simply overwrites the
        // earlier value.
        return NotifierSyncJSON(
            ref = ref ?: throw Util.missingProperty("ref", "ref", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: NotifierSyncJSON?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ref")
        nullableStringAdapter.toJson(writer, value.ref)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
