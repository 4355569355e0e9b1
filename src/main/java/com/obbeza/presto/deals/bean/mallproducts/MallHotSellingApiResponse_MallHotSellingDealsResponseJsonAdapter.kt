/*
 * Reads and writes the inner object whose only key is "hotSellingList", holding a list of
 * MallHotSellingItem. The list adapter comes from the Moshi instance passed to the constructor.
 * Reading follows the same pattern as the outer adapter: scan the keys, skip unknown ones, then
 * insist the list was present and not null.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class MallHotSellingApiResponse_MallHotSellingDealsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MallHotSellingApiResponse.MallHotSellingDealsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hotSellingList")
    /**
     * The parameterized type keeps the element type, which List::class.java alone loses to
     * erasure. Without it, Moshi would not read each element as a MallHotSellingItem.
     */
    private val listOfMallHotSellingItemAdapter: 
        JsonAdapter<List<MallHotSellingApiResponse.MallHotSellingItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            MallHotSellingApiResponse.MallHotSellingItem::class.java), emptySet(), "hotSellingList")

    override fun toJson(writer: JsonWriter, value: MallHotSellingApiResponse.MallHotSellingDealsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hotSellingList")
        listOfMallHotSellingItemAdapter.toJson(writer, value.hotSellingList)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MallHotSellingApiResponse.MallHotSellingDealsResponse {
        var hotSellingList: List<MallHotSellingApiResponse.MallHotSellingItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only index 0 exists, so every other key takes the -1 branch.
            when (reader.selectName(options)) {
                 0 -> {
                    // A JSON null list throws, but an empty array gives an empty list and is
                    // accepted.
                    hotSellingList = listOfMallHotSellingItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hotSellingList", "hotSellingList", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {}, fails here instead of producing an empty list.
        if (hotSellingList == null) {
            throw Util.missingProperty("hotSellingList", "hotSellingList", reader)
        }
        return MallHotSellingApiResponse.MallHotSellingDealsResponse(
            hotSellingList = hotSellingList
        )
    }

    override fun toString(): String = buildString(75) {
        append("GeneratedJsonAdapter(").append("MallHotSellingApiResponse.MallHotSellingDealsResponse").append(')')
    }
}
