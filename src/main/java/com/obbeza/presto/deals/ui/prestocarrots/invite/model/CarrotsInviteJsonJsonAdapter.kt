/*
 * Reads and writes CarrotsInviteJson with Moshi's streaming JsonReader and JsonWriter. Field names
 * are matched by index against options, and each value is decoded by a sub-adapter taken from the
 * Moshi instance at construction. fromJson collects values into nullable locals and skips unknown
 * names. After the object ends, it throws if any non-nullable field was absent, while url and
 * referralCode may be missing or null. toJson writes all six fields in a fixed order.
 */
package com.obbeza.presto.deals.ui.prestocarrots.invite.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarrotsInviteJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CarrotsInviteJson>() {
    /**
     * The order here sets the indexes selectName returns in fromJson, so the when branches must
     * stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "referralCode",
            "startDate", "endDate", "active", "usageCount")

    /**
     * One nullable String adapter serves both url and referralCode.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "url")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "startDate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "active")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "usageCount")

    override fun toString(): String {
        // Capacity 39 sizes the buffer for the fixed text appended below.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("CarrotsInviteJson").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CarrotsInviteJson {
        var _reader = reader
        var url: String? = null
        var referralCode: String? = null
        // Boxed nullable locals tell a property never seen apart from one that was read, which the
        // missing-property checks after the loop depend on.
        var startDate: Long? = null
        var endDate: Long? = null
        var active: Boolean? = null
        var usageCount: Int? = null
        _reader.beginObject()
        loop@ while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(_reader)
                1 -> referralCode = stringAdapter.fromJson(_reader)
                // A key that is present with a JSON null throws unexpectedNull at once, which is
                // distinct from a key that is absent.
                2 -> startDate = longAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("startDate", "startDate", _reader)
                3 -> endDate = longAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("endDate", "endDate", _reader)
                4 -> active = booleanAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("active", "active", _reader)
                5 -> usageCount = intAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("usageCount", "usageCount", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Absence is checked only after endObject, so the whole object is consumed first; a
        // duplicate key simply overwrites the earlier value.
        return CarrotsInviteJson(
                url = url,
                referralCode = referralCode,
                startDate = startDate ?: throw Util.missingProperty("startDate", "startDate",
                        _reader),
                endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", _reader),
                active = active ?: throw Util.missingProperty("active", "active", _reader),
                usageCount = usageCount ?: throw Util.missingProperty("usageCount",
                        "usageCount", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CarrotsInviteJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("referralCode")
        stringAdapter.toJson(writer, value.referralCode)
        writer.name("startDate")
        longAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        longAdapter.toJson(writer, value.endDate)
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.name("usageCount")
        intAdapter.toJson(writer, value.usageCount)
        writer.endObject()
    }
}
