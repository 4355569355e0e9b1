/*
 * Reads and writes PrestoQRWhitelist as a JSON object whose single key "whitelistedDomains" is
 * required and holds a list parsed by a Moshi list adapter for WhitelistedDomain. There is no mask
 * or reflection here, since the property has no default.
 */
package com.obbeza.presto.deals.bean.firebaseconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class PrestoQRWhitelistJsonAdapter(moshi: Moshi) : JsonAdapter<PrestoQRWhitelist>() {
    private val options: JsonReader.Options = JsonReader.Options.of("whitelistedDomains")

    private val listAdapter: JsonAdapter<List<PrestoQRWhitelist.WhitelistedDomain>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    PrestoQRWhitelist.WhitelistedDomain::class.java), emptySet(),
                    "whitelistedDomains")

    override fun toString(): String = "GeneratedJsonAdapter(PrestoQRWhitelist)"

    override fun fromJson(reader: JsonReader): PrestoQRWhitelist {
        var lists: List<PrestoQRWhitelist.WhitelistedDomain>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null value fails here at once with unexpectedNull, while a
                    // repeated key replaces the earlier list.
                    lists = listAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("whitelistedDomains", "whitelistedDomains", reader)
                }
            }
        }
        reader.endObject()

        // Runs after endObject, so a JSON object without the key, e.g. {}, fails with
        // missingProperty rather than yielding an empty list.
        return PrestoQRWhitelist(
                lists ?: throw
                Util.missingProperty("whitelistedDomains", "whitelistedDomains", reader))
    }

    /**
     * A null value is rejected; callers that need null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PrestoQRWhitelist?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }

        writer.beginObject()
        writer.name("whitelistedDomains")
        listAdapter.toJson(writer, value.whitelistedDomains)
        writer.endObject()
    }
}
