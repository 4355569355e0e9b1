/*
 * Converts LotteryTicketDetails to and from a flat JSON object of 22 keys, using one String
 * adapter and one primitive-int adapter taken from Moshi. Writing emits every property in the same
 * order as the options table. Reading matches each key to its index, rejects explicit nulls, and
 * clears bit i of a mask when key i is read, so after the loop each still-set bit among the low 22
 * marks an absent property. A mask with all 22 bits cleared selects the primary constructor; any
 * other value goes through a Kotlin defaults constructor found by reflection and cached, which
 * fills absent properties from their declared defaults.
 */
package com.obbeza.presto.deals.ui.calvovia

import com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo.LotteryTicketDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Per-call values live in fromJson's locals; the only field that changes after construction is the
 * cached constructor.
 */
class LotteryTicketInfo_LotteryTicketDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<LotteryTicketDetails>() {
    /**
     * A key's index here equals its branch number in fromJson and the bit it clears: webCode is 0
     * and bit 0x1, drawDate is 13 and bit 0x2000, luckyPickFlag2 is 21 and bit 0x200000. This
     * list, the branches, the all-present constant and the reflective parameter list must change
     * together.
     */
    private val options = JsonReader.Options.of(
        "webCode",
        "ticketType",
        "betNum",
        "boxType",
        "boxNum",
        "bigAmount",
        "smallAmount",
        "valueAmount",
        "drawBatchNum",
        "drawDateDayOfWeek",
        "drawDateDay",
        "drawDateMonth",
        "drawDateYear"
        , "drawDate", "value", "tncUrl", "ticketStatus", "ticketTypeImageUrl", "firstPairNo", "secondPairNo", "luckyPickFlag1", "luckyPickFlag2"
    )
    /**
     * Shared by every String property; the name passed is only context for Moshi.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "webCode"
    )
    /**
     * Asks for the primitive int adapter; all seven Int properties are read and written through
     * it.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!, emptySet(),
        "bigAmount"
    )

    /**
     * Null until the first read that lacks any key; later such reads reuse it without a new
     * lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<LotteryTicketDetails>? = null

    /**
     * A null value throws NullPointerException instead of writing JSON null; otherwise all 22 keys
     * are always written.
     */
    override fun toJson(writer: JsonWriter, value_: LotteryTicketDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("webCode")
        stringAdapter.toJson(writer, value_.webCode)
        writer.name("ticketType")
        stringAdapter.toJson(writer, value_.ticketType)
        writer.name("betNum")
        stringAdapter.toJson(writer, value_.betNum)
        writer.name("boxType")
        stringAdapter.toJson(writer, value_.boxType)
        writer.name("boxNum")
        stringAdapter.toJson(writer, value_.boxNum)
        writer.name("bigAmount")
        intAdapter.toJson(writer, value_.bigAmount)
        writer.name("smallAmount")
        intAdapter.toJson(writer, value_.smallAmount)
        writer.name("valueAmount")
        intAdapter.toJson(writer, value_.valueAmount)
        writer.name("drawBatchNum")
        stringAdapter.toJson(writer, value_.drawBatchNum)
        writer.name("drawDateDayOfWeek")
        intAdapter.toJson(writer, value_.drawDateDayOfWeek)
        writer.name("drawDateDay")
        intAdapter.toJson(writer, value_.drawDateDay)
        writer.name("drawDateMonth")
        intAdapter.toJson(writer, value_.drawDateMonth)
        writer.name("drawDateYear")
        intAdapter.toJson(writer, value_.drawDateYear)
        // drawDate is written as a string beside the four numeric date parts; both are copied as
        // they are and nothing checks that they agree.
        writer.name("drawDate")
        stringAdapter.toJson(writer, value_.drawDate)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("tncUrl")
        stringAdapter.toJson(writer, value_.tncUrl)
        writer.name("ticketStatus")
        stringAdapter.toJson(writer, value_.ticketStatus)
        writer.name("ticketTypeImageUrl")
        stringAdapter.toJson(writer, value_.ticketTypeImageUrl)
        writer.name("firstPairNo")
        stringAdapter.toJson(writer, value_.firstPairNo)
        writer.name("secondPairNo")
        stringAdapter.toJson(writer, value_.secondPairNo)
        writer.name("luckyPickFlag1")
        stringAdapter.toJson(writer, value_.luckyPickFlag1)
        writer.name("luckyPickFlag2")
        stringAdapter.toJson(writer, value_.luckyPickFlag2)
        writer.endObject()
    }

    /**
     * Unknown keys are skipped; a known key with an explicit JSON null throws unexpectedNull,
     * unlike an absent key, which falls back to the default.
     */
    override fun fromJson(reader: JsonReader): LotteryTicketDetails {
        reader.beginObject()
        var webCode: String? = null
        var ticketType: String? = null
        var betNum: String? = null
        var boxType: String? = null
        var boxNum: String? = null
        // Int locals start at 0 rather than null because on the reflection path they are unboxed
        // into primitive int parameters, where null would make newInstance throw
        // IllegalArgumentException; the constructor ignores the 0 while the bit is set.
        var bigAmount: Int? = 0
        var smallAmount: Int? = 0
        var valueAmount: Int? = 0
        var drawBatchNum: String? = null
        var drawDateDayOfWeek: Int? = 0
        var drawDateDay: Int? = 0
        var drawDateMonth: Int? = 0
        var drawDateYear: Int? = 0
        var drawDate: String? = null
        var value: String? = null
        var tncUrl: String? = null
        var ticketStatus: String? = null
        var ticketTypeImageUrl: String? = null
        var firstPairNo: String? = null
        var secondPairNo: String? = null
        var luckyPickFlag1: String? = null
        var luckyPickFlag2: String? = null
        // need to define these here for the generated constructor
        var _mask0 = -0x1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {

                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the key and its whole value leaves the reader at the next key,
                    // nested values included.
                    reader.skipValue()
                }
                0 -> {

                    // name = webCode
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull("webCode", "webCode", reader)
                    }
                    webCode = _nullable
                    // 0x0000001.inv() is -2, clearing bit 0; each later branch clears the next
                    // power of two, so branch i clears 1 shl i.
                    _mask0 = _mask0 and 0x0000001.inv()
                }
                1 -> {

                    // name = ticketType
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull("ticketType", "ticketType", reader)
                    }
                    ticketType = _nullable
                    _mask0 = _mask0 and 0x0000002.inv()
                }
                2 -> {

                    // name = betNum
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull("betNum", "betNum", reader)
                    }
                    betNum = _nullable
                    _mask0 = _mask0 and 0x0000004.inv()
                }
                3 -> {

                    // name = boxType
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull("boxType", "boxType", reader)
                    }
                    boxType = _nullable
                    _mask0 = _mask0 and 0x0000008.inv()
                }
                4 -> {

                    // name = boxNum
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull("boxNum", "boxNum", reader)
                    }
                    boxNum = _nullable
                    _mask0 = _mask0 and 0x0000010.inv()
                }
                5 -> {

                    // name = bigAmount
                    bigAmount =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("bigAmount", "bigAmount", reader)
                    // The Int branches use the same scheme: bigAmount at index 5 clears 0x20,
                    // leaving -33 if it is the only key read.
                    _mask0 = _mask0 and 0x0000020.inv()
                }
                6 -> {

                    // name = smallAmount
                    smallAmount =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("smallAmount", "smallAmount", reader)
                    _mask0 = _mask0 and 0x0000040.inv()
                }
                7 -> {

                    // name = valueAmount
                    valueAmount =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("valueAmount", "valueAmount", reader)
                    _mask0 = _mask0 and 0x0000080.inv()
                }
                8 -> {

                    // name = drawBatchNum
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull("drawBatchNum", "drawBatchNum", reader)
                    }
                    drawBatchNum = _nullable
                    // 0x100 is bit 8; once the first nine keys have been read the mask is -1 with
                    // 0x1FF cleared, which is -512.
                    _mask0 = _mask0 and 0x0000100.inv()
                }
                9 -> {

                    // name = drawDateDayOfWeek
                    drawDateDayOfWeek =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("drawDateDayOfWeek", "drawDateDayOfWeek", reader)
                    _mask0 = _mask0 and 0x0000200.inv()
                }
                10 -> {

                    // name = drawDateDay
                    drawDateDay =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("drawDateDay", "drawDateDay", reader)
                    _mask0 = _mask0 and 0x0000400.inv()
                }
                11 -> {

                    // name = drawDateMonth
                    drawDateMonth =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("drawDateMonth", "drawDateMonth", reader)
                    _mask0 = _mask0 and 0x0000800.inv()
                }
                12 -> {

                    // name = drawDateYear
                    drawDateYear =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("drawDateYear", "drawDateYear", reader)
                    // drawDateYear at index 12 clears 0x1000; the four date-part branches together
                    // clear 0x1E00.
                    _mask0 = _mask0 and 0x0001000.inv()
                }
                13 -> {

                    // name = drawDate
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull("drawDate", "drawDate", reader)
                    }
                    drawDate = _nullable
                    // drawDate's bit is separate from the four numeric date parts, so either side
                    // can be absent and defaulted while the other is read.
                    _mask0 = _mask0 and 0x0002000.inv()
                }
                14 -> {
                    // name = value
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull("value__", "value", reader)
                    }
                    value = _nullable
                    _mask0 = _mask0 and 0x0004000.inv()
                }
                15 -> {
                    // name = tncUrl
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull("tncUrl", "tncUrl", reader)
                    }
                    tncUrl = _nullable
                    _mask0 = _mask0 and 0x0008000.inv()
                }
                16 -> {
                    // name = ticketStatus
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull("ticketStatus", "ticketStatus", reader)
                    }
                    ticketStatus = _nullable
                    // This ticketStatus is a key of the nested object only; the outer
                    // LotteryTicketInfo adapter reads its own ticketStatus from the enclosing
                    // object.
                    _mask0 = _mask0 and 0x0010000.inv()
                }
                17 -> {
                    // name = ticketTypeImageUrl
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull("ticketTypeImageUrl", "ticketTypeImageUrl", reader)
                    }
                    ticketTypeImageUrl = _nullable
                    _mask0 = _mask0 and 0x0020000.inv()
                }
                18 -> {
                    // name = firstPairNo
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull("firstPairNo", "firstPairNo", reader)
                    }
                    firstPairNo = _nullable
                    // firstPairNo and secondPairNo clear 0x40000 and 0x80000 independently, so one
                    // may default while the other is read.
                    _mask0 = _mask0 and 0x0040000.inv()
                }

                19 -> {
                    // name = secondPairNo
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull("secondPairNo", "secondPairNo", reader)
                    }
                    secondPairNo = _nullable
                    _mask0 = _mask0 and 0x0080000.inv()
                }

                20 -> {
                    // name = luckyPickFlag1
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull("luckyPickFlag1", "luckyPickFlag1", reader)
                    }
                    luckyPickFlag1 = _nullable
                    _mask0 = _mask0 and 0x0100000.inv()
                }

                21 -> {
                    // name = luckyPickFlag2
                    val _nullable = stringAdapter.fromJson(reader)
                    if (_nullable == null) {
                        throw unexpectedNull("luckyPickFlag2", "luckyPickFlag2", reader)
                    }
                    luckyPickFlag2 = _nullable
                    // The last branch clears 0x200000, bit 21; with every key read at least once,
                    // only the top 10 bits of the mask remain set.
                    _mask0 = _mask0 and 0x0200000.inv()
                }
            }
        }
        reader.endObject()
        // -0x400000 is 0xFFC00000, the value of -1 after clearing bits 0 to 21. With all keys
        // present the primary constructor runs and the casts cannot fail; without drawDate bit 13
        // stays set, the mask is 0xFFC02000, and the reflection branch runs. A repeated key keeps
        // its bit cleared and its last value.
        return if (_mask0 == -0x400000) {
            // all 22 values are present, so the primary constructor can be used
            LotteryTicketDetails(
                webCode = webCode as String,  // webCode
                ticketType = ticketType as String,  // ticketType
                betNum = betNum as String,  // betNum
                boxType = boxType as String,  // boxType
                boxNum = boxNum as String,  // boxNum
                bigAmount = bigAmount as Int,  // bigAmount
                smallAmount = smallAmount as Int,  // smallAmount
                valueAmount = valueAmount as Int,  // valueAmount
                drawBatchNum = drawBatchNum as String,  // drawBatchNum
                drawDateDayOfWeek = drawDateDayOfWeek as Int,  // drawDateDayOfWeek
                drawDateDay = drawDateDay as Int,  // drawDateDay
                drawDateMonth = drawDateMonth as Int,  // drawDateMonth
                drawDateYear = drawDateYear as Int,  // drawDateYear
                drawDate = drawDate as String,  // drawDate
                value = value as String,  // value
                tncUrl = tncUrl as String,  // tncUrl
                ticketStatus = ticketStatus as String,  // ticketStatus
                ticketTypeImageUrl = ticketTypeImageUrl as String,  // ticketTypeImageUrl
                firstPairNo = firstPairNo as String,  // firstPairNo
                secondPairNo = secondPairNo as String,  // secondPairNo
                luckyPickFlag1 = luckyPickFlag1 as String,  // luckyPickFlag1
                luckyPickFlag2 = luckyPickFlag2 as String // luckyPickFlag2
            )
        } else {
            // there's at least one non-null parameter missing; use the reflection constructor which uses default values
            val localConstructor = cachedConstructor ?: LotteryTicketDetails::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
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
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            // The 22 property values come first, then the mask and a null marker, matching the
            // order of the parameter types looked up above; a mismatch there makes
            // getDeclaredConstructor throw NoSuchMethodException on the first partial read. For a
            // parameter with a declared default, a set bit makes Kotlin use that default instead
            // of the null or 0 passed here.
            localConstructor.newInstance(
                webCode,  // webCode
                ticketType,  // ticketType
                betNum,  // betNum
                boxType,  // boxType
                boxNum,  // boxNum
                bigAmount,  // bigAmount
                smallAmount,  // smallAmount
                valueAmount,  // valueAmount
                drawBatchNum,  // drawBatchNum
                drawDateDayOfWeek,  // drawDateDayOfWeek
                drawDateDay,  // drawDateDay
                drawDateMonth,  // drawDateMonth
                drawDateYear,  // drawDateYear
                drawDate,
                value,  // value
                tncUrl,  // tncUrl
                ticketStatus,  // ticketStatus
                ticketTypeImageUrl,  // ticketTypeImageUrl
                firstPairNo,  // firstPairNo
                secondPairNo,
                luckyPickFlag1, luckyPickFlag2,
                _mask0,
                null
            )
        }
    }

    /**
     * The label is what printing the adapter shows; it names the nested type with its outer class
     * and plays no part in conversion.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(LotteryTicketInfo.LotteryTicketDetails)"
    }

}
