/*
 * Converts MallNewArrivalsApiResponse to and from a JSON object holding a boolean success and a
 * nested data object. Reading collects both fields, hands data to the Moshi adapter for
 * MallRecommendationResponse and skips unknown keys, then requires both fields to be present.
 * Writing emits both keys in order.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [MallNewArrivalsApiResponse].
 */
class MallNewArrivalsApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MallNewArrivalsApiResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")

    /**
     * Resolved through Moshi, so nested product parsing follows whatever adapter is registered for
     * MallRecommendationResponse.
     */
    private val dataAdapter: JsonAdapter<MallNewArrivalsApiResponse.MallRecommendationResponse> =
        moshi.adapter(MallNewArrivalsApiResponse.MallRecommendationResponse::class.java, emptySet(), "data")

    override fun toJson(writer: JsonWriter, value_: MallNewArrivalsApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("MallNewArrivalsApiResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MallNewArrivalsApiResponse {
        // Both start as null so that a key missing from the JSON can be told apart from one that
        // was read; neither field has a default.
        var success: Boolean? = null
        var data_: MallNewArrivalsApiResponse.MallRecommendationResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                // An explicit JSON null throws here, while an absent key throws later at
                // construction; a repeated key keeps the last value.
                1 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing success or data raises a missing-property error naming the JSON key, so no
        // partial response object is ever built.
        return MallNewArrivalsApiResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }
}
