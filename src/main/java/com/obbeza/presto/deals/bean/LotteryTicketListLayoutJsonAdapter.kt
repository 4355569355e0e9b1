/*
 * Converts LotteryTicketListLayout to and from JSON objects for Moshi, with one string adapter
 * shared by all eight fields. fromJson reads keys in any order and records each key it sees by
 * clearing a bit in a mask. It then picks a constructor from that mask: the primary one when every
 * key was present, or the reflective default-argument constructor when some were missing, so the
 * Kotlin defaults fill those fields. toJson writes all eight keys in declaration order.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LotteryTicketListLayoutJsonAdapter(moshi: Moshi) : JsonAdapter<LotteryTicketListLayout>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allTabsImageUrl",
            "allTabsTextNoSpend", "allTabsTextNonEligibleSpend", "allTabsTextEligibleSpend",
            "wonTabsImageUrl", "wonTabsText", "noWinTabsImageUrl", "noWinTabsText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "allTabsImageUrl")

    @Volatile
    private var constructorRef: Constructor<LotteryTicketListLayout>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(LotteryTicketListLayout)"
    }

    override fun fromJson(reader: JsonReader): LotteryTicketListLayout {
        var allTabsImageUrl: String? = null
        var allTabsTextNoSpend: String? = null
        var allTabsTextNonEligibleSpend: String? = null
        var allTabsTextEligibleSpend: String? = null
        var wonTabsImageUrl: String? = null
        var wonTabsText: String? = null
        var noWinTabsImageUrl: String? = null
        var noWinTabsText: String? = null
        // All bits start set, and bit n is cleared when the key at options index n is read, so a
        // set bit marks a parameter that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default;
                    // only a missing key gets the default.
                    allTabsImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allTabsImageUrl", "allTabsImageUrl", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    allTabsTextNoSpend = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allTabsTextNoSpend", "allTabsTextNoSpend", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    allTabsTextNonEligibleSpend = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allTabsTextNonEligibleSpend", "allTabsTextNonEligibleSpend", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    allTabsTextEligibleSpend = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allTabsTextEligibleSpend", "allTabsTextEligibleSpend", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    wonTabsImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wonTabsImageUrl", "wonTabsImageUrl", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    wonTabsText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wonTabsText", "wonTabsText", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    noWinTabsImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noWinTabsImageUrl", "noWinTabsImageUrl", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    noWinTabsText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noWinTabsText", "noWinTabsText", reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()

        // -256 is -1 with the low eight bits cleared, meaning all eight keys were read and every
        // local is non-null. For example, JSON holding only wonTabsText gives -1 and not 0x20,
        // which is -33, so the else branch runs.
        return if (mask0 == -256) {
            LotteryTicketListLayout(
                    allTabsImageUrl = allTabsImageUrl!!,
                    allTabsTextNoSpend = allTabsTextNoSpend!!,
                    allTabsTextNonEligibleSpend = allTabsTextNonEligibleSpend!!,
                    allTabsTextEligibleSpend = allTabsTextEligibleSpend!!,
                    wonTabsImageUrl = wonTabsImageUrl!!,
                    wonTabsText = wonTabsText!!,
                    noWinTabsImageUrl = noWinTabsImageUrl!!,
                    noWinTabsText = noWinTabsText!!
            )
        } else {
            // The parameter list is the eight strings, then the int mask and the
            // default-constructor marker that Kotlin adds to the synthetic constructor of a class
            // with default arguments.
            val localConstructor = this.constructorRef ?:
                    LotteryTicketListLayout::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Locals that are still null are passed for missing keys, and the mask tells the
            // constructor to replace them with the empty-string defaults.
            localConstructor.newInstance(
                    allTabsImageUrl,
                    allTabsTextNoSpend,
                    allTabsTextNonEligibleSpend,
                    allTabsTextEligibleSpend,
                    wonTabsImageUrl,
                    wonTabsText,
                    noWinTabsImageUrl,
                    noWinTabsText,
                    mask0, null)
        }
    }

    /**
     * A null value is rejected, so callers that want null output must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: LotteryTicketListLayout?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every field even when it is empty, so reading the output back through fromJson
        // takes the primary-constructor path.
        writer.beginObject()
        writer.name("allTabsImageUrl")
        stringAdapter.toJson(writer, value.allTabsImageUrl)
        writer.name("allTabsTextNoSpend")
        stringAdapter.toJson(writer, value.allTabsTextNoSpend)
        writer.name("allTabsTextNonEligibleSpend")
        stringAdapter.toJson(writer, value.allTabsTextNonEligibleSpend)
        writer.name("allTabsTextEligibleSpend")
        stringAdapter.toJson(writer, value.allTabsTextEligibleSpend)
        writer.name("wonTabsImageUrl")
        stringAdapter.toJson(writer, value.wonTabsImageUrl)
        writer.name("wonTabsText")
        stringAdapter.toJson(writer, value.wonTabsText)
        writer.name("noWinTabsImageUrl")
        stringAdapter.toJson(writer, value.noWinTabsImageUrl)
        writer.name("noWinTabsText")
        stringAdapter.toJson(writer, value.noWinTabsText)
        writer.endObject()
    }
}
