/*
 * Reads and writes MallDisplayCornerApiResponse as a JSON object with "response" and "status"
 * keys, handing each value to the Moshi adapter for its type. fromJson accepts the keys in any
 * order and skips unknown ones. It builds the object only after the closing brace. toJson writes
 * both keys in a fixed order.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MallDisplayCornerApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MallDisplayCornerApiResponse>() {
    /**
     * Positions in this list are what selectName returns below: 0 for "response", 1 for "status"
     * and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("response", "status")
    private val responseAdapter: JsonAdapter<MallDisplayCornerApiResponse.MallDisplayCornerResponse> =
        moshi.adapter(MallDisplayCornerApiResponse.MallDisplayCornerResponse::class.java, emptySet(), "response")
    private val statusAdapter: JsonAdapter<EvvaRaStatus> =
        moshi.adapter(EvvaRaStatus::class.java, emptySet(), "status")

    override fun toString() = "GeneratedJsonAdapter(MallDisplayCornerApiResponse)"

    override fun fromJson(reader: JsonReader): MallDisplayCornerApiResponse {
        // Null here means the key has not been seen yet. A repeated key overwrites the earlier
        // value.
        var response: MallDisplayCornerApiResponse.MallDisplayCornerResponse? = null
        var status: EvvaRaStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, so the reader is
                    // left at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once, while a missing key only fails after the
                // object is closed.
                0 -> response = responseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("response", "response", reader)
                1 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // If either key is absent, a missing-property error is thrown, so both keys are required.
        return MallDisplayCornerApiResponse(
            response = response ?: throw Util.missingProperty("response", "response", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MallDisplayCornerApiResponse?) {
        // A null value is rejected; it must be wrapped with nullSafe() to be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        responseAdapter.toJson(writer, value.response)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
