/*
 * Reads and writes the response's two top-level keys for Moshi and hands each value to an adapter
 * fetched from the Moshi instance at construction. Reading gathers both values, then requires both
 * before building the response.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MallRecommendationApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MallRecommendationApiResponse>() {

    /**
     * The order of these names fixes the indices that selectName returns: 0 for success and 1 for
     * data.
     */
    private val options = JsonReader.Options.of("success", "data")

    private val successAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "success"
    )

    private val dataAdapter = moshi.adapter<MallRecommendationApiResponse.MallRecommendationResponse>(
        MallRecommendationApiResponse.MallRecommendationResponse::class.java,
        emptySet(),
        "data"
    )

    override fun toJson(writer: JsonWriter, value_: MallRecommendationApiResponse?) {
        // A null top-level value is refused here; wrapping the adapter with nullSafe() writes JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        successAdapter.toJson(writer, value_.success)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("MallRecommendationApiResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MallRecommendationApiResponse {
        var success: Boolean? = null
        var data_: MallRecommendationApiResponse.MallRecommendationResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once rather than counting as absent.
                    success = successAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                }

                1 -> {
                    data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }

                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the payload
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null and raises missingProperty here, only
        // after the whole object has been read.
        return MallRecommendationApiResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }
}
