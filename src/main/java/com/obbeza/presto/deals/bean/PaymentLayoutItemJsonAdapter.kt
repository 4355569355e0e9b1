/*
 * Converts PaymentLayoutItem objects to and from JSON objects with Moshi, using delegate adapters
 * for String, nullable String, Long and Boolean. fromJson collects the twelve known keys into
 * nullable locals and ignores unknown keys. After the object ends, it builds the item, throwing
 * for any required field that never appeared. No mask or reflective constructor is used, because
 * each property is either required or nullable, and absent nullable ones stay null. toJson writes
 * all twelve fields back in a fixed order.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentLayoutItemJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentLayoutItem>() {
    /**
     * The index of each name is what selectName returns to the when branches below; reordering
     * this list without them maps values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "iconUrl",
        "backgroundUrl", "balance", "balanceType", "convertedAmount", "type", "active",
        "marketingMessage", "accountStatus", "detailsBackgroundUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "backgroundUrl")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "balance")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "active")

    override fun toString(): String = "GeneratedJsonAdapter(" + "PaymentLayoutItem" + ")"

    /**
     * Each local stays null until its key is read, so after the loop a null required field means
     * its key never appeared.
     */
    override fun fromJson(reader: JsonReader): PaymentLayoutItem {
        var code: String? = null
        var name: String? = null
        var iconUrl: String? = null
        var backgroundUrl: String? = null
        var balance: Long? = null
        var balanceType: String? = null
        var convertedAmount: Long? = null
        var type: String? = null
        var active: Boolean? = null
        var marketingMessage: String? = null
        var accountStatus: String? = null
        var detailsBackgroundUrl: String? = null
        reader.beginObject()
        // A key repeated in the object is read again, and its later value replaces the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // before the rest of the object is read.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }

                2 -> {
                    iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
                        "iconUrl", reader)
                }

                3 -> {
                    // A JSON null and an absent key both leave backgroundUrl null, so the two
                    // cases cannot be told apart afterwards.
                    backgroundUrl = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    // balance and convertedAmount go through the Long adapter, which rejects a
                    // value that is not a whole number within Long range.
                    balance = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
                        "balance", reader)
                }

                5 -> {
                    balanceType = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("balanceType", "balanceType", reader)
                }

                6 -> {
                    convertedAmount = longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("convertedAmount", "convertedAmount", reader)
                }

                7 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
                        "active", reader)
                }

                9 -> {
                    marketingMessage = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    accountStatus = nullableStringAdapter.fromJson(reader)
                }

                11 -> {
                    detailsBackgroundUrl = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // endObject runs before the required checks, so a missing field is reported only after the
        // whole object has been consumed.
        reader.endObject()
        // Required fields are checked in argument order, so the first missing one is reported; for
        // example, {"name":"x"} fails on code although iconUrl, balance, balanceType,
        // convertedAmount and active are missing too.
        return PaymentLayoutItem(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
            backgroundUrl = backgroundUrl,
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
            balanceType = balanceType ?: throw Util.missingProperty("balanceType",
                "balanceType", reader),
            convertedAmount = convertedAmount ?: throw Util.missingProperty("convertedAmount",
                "convertedAmount", reader),
            type = type,
            active = active ?: throw Util.missingProperty("active", "active", reader),
            marketingMessage = marketingMessage,
            accountStatus = accountStatus,
            detailsBackgroundUrl = detailsBackgroundUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentLayoutItem?) {
        // A null value is rejected; writing a nullable PaymentLayoutItem needs this adapter
        // wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve names are written in declaration order; whether a null field appears as null
        // or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("backgroundUrl")
        nullableStringAdapter.toJson(writer, value_.backgroundUrl)
        writer.name("balance")
        longAdapter.toJson(writer, value_.balance)
        writer.name("balanceType")
        stringAdapter.toJson(writer, value_.balanceType)
        writer.name("convertedAmount")
        longAdapter.toJson(writer, value_.convertedAmount)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("marketingMessage")
        nullableStringAdapter.toJson(writer, value_.marketingMessage)
        writer.name("accountStatus")
        nullableStringAdapter.toJson(writer, value_.accountStatus)
        writer.name("detailsBackgroundUrl")
        nullableStringAdapter.toJson(writer, value_.detailsBackgroundUrl)
        writer.endObject()
    }
}
