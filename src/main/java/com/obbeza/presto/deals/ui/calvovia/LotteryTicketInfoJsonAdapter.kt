/*
 * Converts LotteryTicketInfo to and from a JSON object with seven fixed keys, handing strings, the
 * Int and the nested LotteryTicketDetails to adapters taken from Moshi at construction. Writing
 * emits every property in a fixed order. Reading matches keys by index through the options table,
 * rejects explicit nulls, and records in a bit mask which of the first six properties were seen.
 * When all six were seen the primary constructor is called directly; otherwise a Kotlin defaults
 * constructor is looked up by reflection, cached, and given the mask so unseen properties take
 * their declared defaults.
 */
package com.obbeza.presto.deals.ui.calvovia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class LotteryTicketInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LotteryTicketInfo>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the branch
     * numbers 0 to 6 in fromJson and the mask bit each branch clears; unknown keys give -1.
     */
    private val options = JsonReader.Options.of(
            "ticketRefNum",
            "barcode",
            "ticketStatus",
            "prizeStatus",
            "winAmount",
            "prizeExpiryDays",
            "ticketDetails"
    )
    /**
     * One String adapter serves all five String properties; the name passed is only context for
     * Moshi.
     */
    private val stringAdapter = moshi.adapter<String>(
            String::class.java,
            emptySet(), "ticketRefNum"
    )
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "prizeExpiryDays")
    private val detailsAdapter =
            moshi.adapter<LotteryTicketInfo.LotteryTicketDetails>(LotteryTicketInfo.LotteryTicketDetails::class.java,
                    emptySet(),
                    "ticketDetails")
    /**
     * Set on the first read that lacks a defaulted key; volatile so the stored constructor is
     * visible to other threads, and a race only repeats the same lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<LotteryTicketInfo>? = null

    /**
     * A null value throws instead of writing JSON null, so nullable use needs nullSafe as the
     * message says.
     */
    override fun toJson(writer: JsonWriter, value_: LotteryTicketInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketRefNum")
        stringAdapter.toJson(writer, value_.ticketRefNum)
        writer.name("barcode")
        stringAdapter.toJson(writer, value_.barcode)
        writer.name("ticketStatus")
        stringAdapter.toJson(writer, value_.ticketStatus)
        writer.name("prizeStatus")
        stringAdapter.toJson(writer, value_.prizeStatus)
        writer.name("winAmount")
        stringAdapter.toJson(writer, value_.winAmount)
        writer.name("prizeExpiryDays")
        intAdapter.toJson(writer, value_.prizeExpiryDays)
        writer.name("ticketDetails")
        detailsAdapter.toJson(writer, value_.ticketDetails)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LotteryTicketInfo {
        // need to define these here for the generated constructor
        var _mask0 = -1

        reader.beginObject()
        var ticketRefNum: String? = null
        var barcode: String? = null
        var ticketStatus: String? = null
        var prizeStatus: String? = null
        var winAmount: String? = null
        // Starts at 0 rather than null because on the reflection path it is unboxed into an int
        // parameter, where null would fail; the constructor ignores it while bit 5 is set.
        var prizeExpiryDays: Int? = 0
        var ticketDetails: LotteryTicketInfo.LotteryTicketDetails? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { // name = ticketRefNum
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull(
                                "ticketRefNum", "ticketRefNum", reader
                        )
                    }
                    ticketRefNum = _nullable
                    // 0xFFFFFFFE is a Long literal that toInt turns into -2, so this clears bit 0;
                    // the trailing and with 0xFFFFFFFF.toInt(), which is -1, leaves the result
                    // unchanged.
                    _mask0 = (_mask0 and 0xFFFFFFFE.toInt() and 0xFFFFFFFF.toInt())
                }
                1 -> { // name = barcode
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull("barcode", "barcode", reader)
                    }
                    barcode = _nullable
                    // Same pattern with -3 for bit 1; the next branches use -5, -9 and -17 for
                    // bits 2, 3 and 4.
                    _mask0 = (_mask0 and 0xFFFFFFFD.toInt() and 0xFFFFFFFF.toInt())
                }
                2 -> { // name = ticketStatus
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull(
                                "ticketStatus", "ticketStatus", reader
                        )
                    }
                    ticketStatus = _nullable
                    _mask0 = (_mask0 and 0xFFFFFFFB.toInt() and 0xFFFFFFFF.toInt())
                }
                3 -> { // name = prizeStatus
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull(
                                "prizeStatus", "prizeStatus", reader
                        )
                    }
                    prizeStatus = _nullable
                    _mask0 = (_mask0 and 0xFFFFFFF7.toInt() and 0xFFFFFFFF.toInt())
                }
                4 -> { // name = winAmount
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull("winAmount", "winAmount", reader)
                    }
                    winAmount = _nullable
                    _mask0 = (_mask0 and 0xFFFFFFEF.toInt() and 0xFFFFFFFF.toInt())
                }
                5 -> { // name = prizeExpiryDays
                    // Same scheme written differently: (1 shl 5).inv() is -33, clearing bit 5 once
                    // a non-null value is read.
                    prizeExpiryDays = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("prizeExpiryDays", "prizeExpiryDays", reader)
                    // $mask = $mask and inv(1 shl 5)
                    _mask0 = _mask0 and (1 shl 5).inv()
                }
                6 -> { // name = ticketDetails
                    val _obj = detailsAdapter.fromJson(reader)
                    // ticketDetails clears no mask bit; an absent key leaves it null and fails
                    // with missingProperty in either branch below.
                    ticketDetails = _obj ?: throw unexpectedNull("ticketDetails", "ticketDetails", reader)
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -64, what remains of -1 after clearing bits 0 to 5. With every key present
        // the casts below cannot fail; with barcode absent bit 1 stays set, giving 0xFFFFFFC2 and
        // the reflection branch. A repeated key keeps its bit cleared and its last value.
        return if (_mask0 == 0xffffffc0.toInt()) {
            // all 6 values with defaults are present, so the primary constructor can be used
            LotteryTicketInfo(
                    ticketRefNum = ticketRefNum as String,
                    barcode = barcode as String,
                    ticketStatus = ticketStatus as String,
                    prizeStatus = prizeStatus as String,
                    winAmount = winAmount as String,
                    prizeExpiryDays = prizeExpiryDays as Int,
                    ticketDetails = ticketDetails
                            ?: throw missingProperty("ticketDetails", "ticketDetails", reader)
            )
        } else {
            // there's at least one non-null parameter missing; use the reflection constructor which uses default values
            val localConstructor: Constructor<LotteryTicketInfo> =
                    this.cachedConstructor ?: LotteryTicketInfo::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            LotteryTicketInfo.LotteryTicketDetails::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.cachedConstructor = it }
            val ticketDetailsParam = ticketDetails
            // Arguments follow the reflected parameter list: seven properties, the mask, then a
            // null marker; for each set bit whose parameter declares a default, Kotlin uses that
            // default instead of the null or 0 passed here.
            localConstructor.newInstance(
                    ticketRefNum, // ticketRefNum
                    barcode, // barcode
                    ticketStatus, // ticketStatus
                    prizeStatus, // prizeStatus
                    winAmount, // winAmount
                    prizeExpiryDays, // prizeExpiryDays
                    ticketDetailsParam
                            ?: throw missingProperty("ticketDetails", "ticketDetails", reader), // ticketDetails
                    _mask0, // $mask0
                    null
            )
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LotteryTicketInfo)"
    }
}
