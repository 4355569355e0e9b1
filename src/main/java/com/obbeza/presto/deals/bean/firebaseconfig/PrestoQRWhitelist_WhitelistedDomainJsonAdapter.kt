/*
 * Reads and writes one QR whitelist entry as a JSON object with four required string keys: type,
 * domain, title and miniAppRefNum. fromJson keeps each value in a local and skips keys it does not
 * know. It checks for absent keys only after the whole object is consumed. toJson writes all four
 * keys in that same fixed order.
 */
package com.obbeza.presto.deals.bean.firebaseconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class PrestoQRWhitelist_WhitelistedDomainJsonAdapter(moshi: Moshi) :
        JsonAdapter<PrestoQRWhitelist.WhitelistedDomain>() {
    /**
     * Position in this list is the number selectName returns, and the when branches below are
     * keyed to it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "domain", "title",
            "miniAppRefNum")

    /**
     * The single string adapter is shared by all four properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    override fun toString(): String = "GeneratedJsonAdapter(PrestoQRWhitelist.WhitelistedDomain)"

    override fun fromJson(reader: JsonReader): PrestoQRWhitelist.WhitelistedDomain {
        var type: String? = null
        var domain: String? = null
        var title: String? = null
        var miniAppRefNum: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null fails here with unexpectedNull, which is a
                    // different error from an absent key.
                    type = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    domain = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("domain", "domain", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                }
                3 -> {
                    miniAppRefNum = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("miniAppRefNum", "miniAppRefNum", reader)
                }
            }
        }
        reader.endObject()

        // Kotlin evaluates arguments left to right, so when several keys are absent the error
        // names the first in the order type, domain, title, miniAppRefNum; e.g. {"title":"x"}
        // reports type.
        return PrestoQRWhitelist.WhitelistedDomain(type ?: throw
        Util.missingProperty("type", "type", reader), domain ?: throw
            Util.missingProperty("domain", "domain", reader), title ?: throw
                Util.missingProperty("title", "title", reader), miniAppRefNum ?: throw
                    Util.missingProperty("miniAppRefNum", "miniAppRefNum", reader))
    }

    override fun toJson(writer: JsonWriter, value: PrestoQRWhitelist.WhitelistedDomain?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("domain")
        stringAdapter.toJson(writer, value.domain)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("miniAppRefNum")
        stringAdapter.toJson(writer, value.miniAppRefNum)

        writer.endObject()
    }
}
