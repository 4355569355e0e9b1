/*
 * Converts LotteryUserInfo to and from JSON objects through Moshi, using one key per constructor
 * property. toJson writes all seventeen keys in a fixed order through three shared adapters for
 * booleans, ints and strings. fromJson walks the object, matches each key against options by
 * index, and records in a bit mask which properties it saw. When every property was present it
 * calls the primary constructor directly. Otherwise it looks up the Kotlin defaults constructor
 * once, caches it in constructorRef, and passes the mask so that absent properties take their
 * declared defaults.
 */
package com.obbeza.presto.deals.ui.calvovia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [LotteryUserInfo].
 */
class LotteryUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LotteryUserInfo>() {
    /**
     * The order of these names fixes the index selectName returns in fromJson, and each index also
     * selects that property's mask bit. Inserting or reordering a name therefore shifts both, and
     * the when branches and the final mask constant must change to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "optIn",
        "valid",
        "ticketsToRedeem",
        "backgroundUrl",
        "iconUrl",
        "tncUrl",
        "contactUrl",
        "tncPdfUrl",
        "faqPdfUrl",
        "howToSpendUrl",
        "userSpendingType",
        "dialogTitle",
        "dialogDescription",
        "noticeIconUrl",
        "noticeText",
        "status",
        "amountSpentPerLotteryTicket"
    )

    /**
     * Each adapter is shared by every property of its type; the name passed is only the first
     * property that uses it. Two properties are booleans, two are ints and thirteen are strings.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "optIn"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ticketsToRedeem")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "backgroundUrl")

    /**
     * Caches the reflective defaults constructor after its first lookup so later partial objects
     * skip getDeclaredConstructor. Concurrent first calls may each do the lookup, and whichever
     * result is written last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<LotteryUserInfo>? = null

    /**
     * Writing a null value throws instead of emitting JSON null, so callers that need nullable
     * output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LotteryUserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and every property is written even when
        // it equals its default, so the output always contains all seventeen keys.
        writer.beginObject()
        writer.name("optIn")
        booleanAdapter.toJson(writer, value_.optIn)
        writer.name("valid")
        booleanAdapter.toJson(writer, value_.valid)
        writer.name("ticketsToRedeem")
        intAdapter.toJson(writer, value_.ticketsToRedeem)
        writer.name("backgroundUrl")
        stringAdapter.toJson(writer, value_.backgroundUrl)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("tncUrl")
        stringAdapter.toJson(writer, value_.tncUrl)
        writer.name("contactUrl")
        stringAdapter.toJson(writer, value_.contactUrl)
        writer.name("tncPdfUrl")
        stringAdapter.toJson(writer, value_.tncPdfUrl)
        writer.name("faqPdfUrl")
        stringAdapter.toJson(writer, value_.faqPdfUrl)
        writer.name("howToSpendUrl")
        stringAdapter.toJson(writer, value_.howToSpendUrl)
        writer.name("userSpendingType")
        stringAdapter.toJson(writer, value_.userSpendingType)
        writer.name("dialogTitle")
        stringAdapter.toJson(writer, value_.dialogTitle)
        writer.name("dialogDescription")
        stringAdapter.toJson(writer, value_.dialogDescription)
        writer.name("noticeIconUrl")
        stringAdapter.toJson(writer, value_.noticeIconUrl)
        writer.name("noticeText")
        stringAdapter.toJson(writer, value_.noticeText)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("amountSpentPerLotteryTicket")
        intAdapter.toJson(writer, value_.amountSpentPerLotteryTicket)
        writer.endObject()
    }

    /**
     * The capacity 37 is exactly the length of "GeneratedJsonAdapter(LotteryUserInfo)".
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("LotteryUserInfo").append(')')
        }
    }

    /**
     * The reader must be positioned at the start of a JSON object. Keys may appear in any order,
     * and a missing key is not an error here because it is left to the defaults constructor.
     */
    override fun fromJson(reader: JsonReader): LotteryUserInfo {
        // These starting values are only placeholders. The primitive slots must still hold
        // something for the reflective call, and the defaults constructor replaces any slot whose
        // mask bit is still set.
        var optIn: Boolean = false
        var valid: Boolean = false
        var ticketsToRedeem: Int = 0
        var backgroundUrl: String? = null
        var iconUrl: String? = null
        var tncUrl: String? = null
        var contactUrl: String? = null
        var tncPdfUrl: String? = null
        var faqPdfUrl: String? = null
        var howToSpendUrl: String? = null
        var userSpendingType: String? = null
        var dialogTitle: String? = null
        var dialogDescription: String? = null
        var noticeIconUrl: String? = null
        var noticeText: String? = null
        var status: String? = null
        var amountSpentPerLotteryTicket: Int = 0
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for a name that is not listed. If a
            // key repeats, the later value overwrites the earlier one and its bit simply stays
            // cleared.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected through Util.unexpectedNull, which names
                    // the property and the reader path. Only an absent key falls back to a
                    // default.
                    optIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optIn", "optIn", reader)
                    // Clears bit 0; for example, -1 and (1 shl 0).inv() gives 0xFFFFFFFE.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    valid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid", "valid", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    ticketsToRedeem = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketsToRedeem", "ticketsToRedeem", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    backgroundUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundUrl", "backgroundUrl", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    tncUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tncUrl", "tncUrl", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    contactUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactUrl", "contactUrl", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    tncPdfUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tncPdfUrl", "tncPdfUrl", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    faqPdfUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("faqPdfUrl", "faqPdfUrl", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    howToSpendUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("howToSpendUrl", "howToSpendUrl", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    userSpendingType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userSpendingType", "userSpendingType", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    dialogTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dialogTitle", "dialogTitle", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    dialogDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dialogDescription", "dialogDescription", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    noticeIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noticeIconUrl", "noticeIconUrl", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    noticeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noticeText", "noticeText", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    amountSpentPerLotteryTicket = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amountSpentPerLotteryTicket",
                        "amountSpentPerLotteryTicket",
                        reader
                    )
                    mask0 = mask0 and (1 shl 16).inv()
                }

                -1 -> {
                    // For an unknown key selectName leaves the name unconsumed, so both the name
                    // and its whole value, including nested objects or arrays, are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffe0000 has bits 0 through 16 cleared and the rest set, so it matches only when all
        // seventeen keys were read. If only status (bit 15) was missing, mask0 would be 0xfffe8000
        // and control would fall through to the reflective path.
        if (mask0 == 0xfffe0000.toInt()) {
            // These casts cannot fail here, because every string variable received a non-null
            // value when its bit was cleared.
            return LotteryUserInfo(
                optIn = optIn,
                valid = valid,
                ticketsToRedeem = ticketsToRedeem,
                backgroundUrl = backgroundUrl as String,
                iconUrl = iconUrl as String,
                tncUrl = tncUrl as String,
                contactUrl = contactUrl as String,
                tncPdfUrl = tncPdfUrl as String,
                faqPdfUrl = faqPdfUrl as String,
                howToSpendUrl = howToSpendUrl as String,
                userSpendingType = userSpendingType as String,
                dialogTitle = dialogTitle as String,
                dialogDescription = dialogDescription as String,
                noticeIconUrl = noticeIconUrl as String,
                noticeText = noticeText as String,
                status = status as String,
                amountSpentPerLotteryTicket = amountSpentPerLotteryTicket
            )
        }
        // Missing properties are filled in by the synthetic defaults constructor.
        val localConstructor: Constructor<LotteryUserInfo> = this.constructorRef
            ?: LotteryUserInfo::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments are the seventeen values, then mask0 and null for the constructor marker.
        // For each set bit, the constructor ignores the passed null, false or 0 and uses that
        // property's default instead.
        return localConstructor.newInstance(
            optIn,
            valid,
            ticketsToRedeem,
            backgroundUrl,
            iconUrl,
            tncUrl,
            contactUrl,
            tncPdfUrl,
            faqPdfUrl,
            howToSpendUrl,
            userSpendingType,
            dialogTitle,
            dialogDescription,
            noticeIconUrl,
            noticeText,
            status,
            amountSpentPerLotteryTicket,
            mask0,
            null
        )
    }
}
