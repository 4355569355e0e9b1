/*
 * Reads and writes MallHotSellingApiResponse as a JSON object with "response" and "status" keys,
 * handing each value to an adapter obtained from the Moshi instance at construction. fromJson
 * collects the fields into nullable locals while scanning keys in any order. It builds the object
 * only once both fields are present. toJson always writes both keys, in a fixed order.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class MallHotSellingApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MallHotSellingApiResponse>() {
    /**
     * selectName returns the index of a name in this list, so the when branches 0 and 1 depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("response", "status")
    private val responseAdapter: JsonAdapter<MallHotSellingApiResponse.MallHotSellingDealsResponse> =
        moshi.adapter(MallHotSellingApiResponse.MallHotSellingDealsResponse::class.java, emptySet(),
            "response")
    private val statusAdapter: JsonAdapter<EvvaRaStatus> =
        moshi.adapter(EvvaRaStatus::class.java, emptySet(), "status")

    override fun toJson(writer: JsonWriter, value: MallHotSellingApiResponse?) {
        // A null value throws instead of writing JSON null; wrapping the adapter with nullSafe is
        // what allows null.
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

    override fun fromJson(reader: JsonReader): MallHotSellingApiResponse {
        var response: MallHotSellingApiResponse.MallHotSellingDealsResponse? = null
        var status: EvvaRaStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped along with their whole value, so an
            // extra "message" key is ignored.
            when (reader.selectName(options)) {   
                 0 -> {
                    // An explicit JSON null throws at once, which is a different error from a
                    // missing key, caught after the loop. If a key repeats, the later value wins.
                    response =
                        responseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("response",
                                "response",
                                reader)
                }   
                 1 -> {
                    status =
                        statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status",
                            reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty reports it by name.
        if (response == null) {
            throw Util.missingProperty("response", "response", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        return MallHotSellingApiResponse(
            response = response,
            status = status
        )
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("MallHotSellingApiResponse").append(')')
    }
}
