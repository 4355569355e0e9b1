/*
 * Turns a JSON object with the keys giftCard and calvoViaOptIn into PrestoUrls and back, handing
 * each value to one shared MiniAppRedirectParam adapter. Reading accepts the keys in any order and
 * ignores other keys. Writing always emits both keys in that fixed order.
 */
package com.obbeza.presto.deals.bean.firebaseconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrestoUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<PrestoUrls>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("giftCard", "calvoViaOptIn")

    /**
     * One adapter serves both properties because they have the same type.
     */
    private val miniAppRedirectParamAdapter: JsonAdapter<PrestoUrls.MiniAppRedirectParam?> =
            moshi.adapter(PrestoUrls.MiniAppRedirectParam::class.java, emptySet(), "giftCard")

    /**
     * Capacity 32 fits the text exactly: 21 characters of prefix, 10 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PrestoUrls").append(')')
    }

    override fun fromJson(reader: JsonReader): PrestoUrls {
        var giftCard: PrestoUrls.MiniAppRedirectParam? = null
        var calvoViaOptIn: PrestoUrls.MiniAppRedirectParam? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For an unknown key, selectName returns -1 without consuming the name, so the else
            // branch must skip both the name and its value. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> giftCard = miniAppRedirectParamAdapter.fromJson(reader)
                1 -> calvoViaOptIn = miniAppRedirectParamAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PrestoUrls(
                giftCard = giftCard,
                calvoViaOptIn = calvoViaOptIn
        )
    }

    override fun toJson(writer: JsonWriter, value: PrestoUrls?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("giftCard")
        miniAppRedirectParamAdapter.toJson(writer, value.giftCard)
        writer.name("calvoViaOptIn")
        miniAppRedirectParamAdapter.toJson(writer, value.calvoViaOptIn)
        writer.endObject()
    }
}
