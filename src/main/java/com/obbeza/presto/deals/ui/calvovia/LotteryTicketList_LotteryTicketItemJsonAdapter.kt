/*
 * Converts LotteryTicketItem to and from a JSON object of nine string fields. fromJson matches
 * each key against the options list, reads the value with one shared String adapter and clears
 * that field's bit in a mask. Afterwards the mask picks between the plain constructor and a cached
 * reflective one that fills absent fields with their empty-string defaults. toJson writes all nine
 * fields in a fixed order, so the output always carries every key.
 */
package com.obbeza.presto.deals.ui.calvovia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LotteryTicketList_LotteryTicketItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LotteryTicketList.LotteryTicketItem>() {
    /**
     * This order fixes each field's selectName index and mask bit: index n clears bit 2^n, from
     * listingType at 0 (bit 1) to ticketTypeIconUrl at 8 (bit 256).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("listingType",
        "relatedRecordRefNum", "relatedRecordType", "ticketType", "transactionDate", "title",
        "ticketStatus", "prizeStatus", "ticketTypeIconUrl")

    /**
     * One String adapter serves all nine fields, since they share the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "listingType")

    @Volatile
    private var constructorRef: Constructor<LotteryTicketList.LotteryTicketItem>? = null

    public override fun fromJson(reader: JsonReader): LotteryTicketList.LotteryTicketItem {
        var listingType: String? = null
        var relatedRecordRefNum: String? = null
        var relatedRecordType: String? = null
        var ticketType: String? = null
        var transactionDate: String? = null
        var title: String? = null
        var ticketStatus: String? = null
        var prizeStatus: String? = null
        var ticketTypeIconUrl: String? = null
        // A set bit marks a field not yet seen. A key repeated in the JSON overwrites the earlier
        // value and leaves its bit cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options list are ignored along with their values, so extra
                    // fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is rejected with an exception rather than treated as
                    // absent, because the field is a non-null String; the same holds in every
                    // branch below.
                    listingType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listingType",
                        "listingType", reader)
                    mask0 = mask0 and (1.inv().toInt())
                }

                1 -> {
                    relatedRecordRefNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relatedRecordRefNum",
                        "relatedRecordRefNum", reader)
                    mask0 = mask0 and (2.inv().toInt())
                }

                2 -> {
                    relatedRecordType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relatedRecordType",
                        "relatedRecordType", reader)
                    mask0 = mask0 and (4.inv().toInt())
                }

                3 -> {
                    ticketType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketType",
                        "ticketType", reader)
                    mask0 = mask0 and (8.inv().toInt())
                }

                4 -> {
                    transactionDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionDate",
                        "transactionDate", reader)
                    mask0 = mask0 and (16.inv().toInt())
                }

                5 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask0 = mask0 and (32.inv().toInt())
                }

                6 -> {
                    ticketStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketStatus",
                        "ticketStatus", reader)
                    mask0 = mask0 and (64.inv().toInt())
                }

                7 -> {
                    prizeStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeStatus",
                        "prizeStatus", reader)
                    mask0 = mask0 and (128.inv().toInt())
                }

                8 -> {
                    ticketTypeIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketTypeIconUrl",
                        "ticketTypeIconUrl", reader)
                    mask0 = mask0 and (256.inv().toInt())
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, meaning every field was present, so each
        // variable holds a non-null string and the casts hold.
        if (mask0 == -512) {
            return LotteryTicketList.LotteryTicketItem(
                listingType = listingType as String,
                relatedRecordRefNum = relatedRecordRefNum as String,
                relatedRecordType = relatedRecordType as String,
                ticketType = ticketType as String,
                transactionDate = transactionDate as String,
                title = title as String,
                ticketStatus = ticketStatus as String,
                prizeStatus = prizeStatus as String,
                ticketTypeIconUrl = ticketTypeIconUrl as String
            )
        } else {
            // The lookup names the constructor that takes the nine strings, an Int mask and a
            // marker. Kotlin uses it to substitute default values for each parameter whose mask
            // bit is set.
            @Suppress("UNCHECKED_CAST")
            val constructorRef: Constructor<LotteryTicketList.LotteryTicketItem> =
                this.constructorRef ?: LotteryTicketList.LotteryTicketItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{this.constructorRef = it}

            // Example: JSON with only ticketType and title clears bits 8 and 32, giving mask -41.
            // The other seven bits stay set, so those fields become empty strings despite the
            // nulls passed here.
            return constructorRef.newInstance(listingType, relatedRecordRefNum, relatedRecordType,
                ticketType, transactionDate, title, ticketStatus, prizeStatus, ticketTypeIconUrl,
                mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: LotteryTicketList.LotteryTicketItem?) {
        // A null item has no JSON form here; callers that need to write null must wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listingType")
        stringAdapter.toJson(writer, value_.listingType)
        writer.name("relatedRecordRefNum")
        stringAdapter.toJson(writer, value_.relatedRecordRefNum)
        writer.name("relatedRecordType")
        stringAdapter.toJson(writer, value_.relatedRecordType)
        writer.name("ticketType")
        stringAdapter.toJson(writer, value_.ticketType)
        writer.name("transactionDate")
        stringAdapter.toJson(writer, value_.transactionDate)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("ticketStatus")
        stringAdapter.toJson(writer, value_.ticketStatus)
        writer.name("prizeStatus")
        stringAdapter.toJson(writer, value_.prizeStatus)
        writer.name("ticketTypeIconUrl")
        stringAdapter.toJson(writer, value_.ticketTypeIconUrl)
        writer.endObject()
    }

    public override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("LotteryTicketList.LotteryTicketItem")
        .append(')')
    }
}
