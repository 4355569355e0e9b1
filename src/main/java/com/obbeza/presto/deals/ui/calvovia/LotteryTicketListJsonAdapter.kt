/*
 * Converts LotteryTicketList to and from a JSON object with the keys ticketList and total.
 * fromJson reads the keys in any order and hands each value to a nested adapter obtained from the
 * supplied Moshi. It records in a bit mask which keys it saw, and missing keys fall back to the
 * data class defaults through a constructor that is looked up by reflection and then cached.
 * toJson always writes both keys.
 */
package com.obbeza.presto.deals.ui.calvovia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LotteryTicketListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LotteryTicketList>() {
    /**
     * The position in this list is what selectName returns, so 0 is ticketList and 1 is total;
     * keep it in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ticketList", "total")

    private val ticketListAdapter: JsonAdapter<List<LotteryTicketList.LotteryTicketItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            LotteryTicketList.LotteryTicketItem::class.java), emptySet(), "ticketList")

    private val totalAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<LotteryTicketList>? = null

    public override fun fromJson(reader: JsonReader): LotteryTicketList {
        var ticketList: List<LotteryTicketList.LotteryTicketItem>? = null
        var total: Long? = 0
        // All bits start set. Bit 0 is cleared when ticketList is read and bit 1 when total is
        // read, so a bit still set means "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    ticketList = ticketListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketList",
                        "ticketList", reader)
                    mask0 = mask0 and (1.inv().toInt())
                }

                1 -> {
                    total = totalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                    mask0 = mask0 and (2.inv().toInt())
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 1 and 2 removed, meaning both keys were read, so the plain
        // constructor is enough.
        if (mask0 == -4) {
            return LotteryTicketList(
                ticketList = ticketList as List<LotteryTicketList.LotteryTicketItem>,
                total = total!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructorRef: Constructor<LotteryTicketList> =
                this.constructorRef ?: LotteryTicketList::class.java.getDeclaredConstructor(List::class.java,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also{this.constructorRef = it}

            // Example: if only ticketList is present, the mask is -2, so bit 1 tells the
            // constructor to use total's default of 0. An absent ticketList is passed as null and
            // replaced by the empty list.
            return constructorRef.newInstance(ticketList, total, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: LotteryTicketList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketList")
        ticketListAdapter.toJson(writer, value_.ticketList)
        writer.name("total")
        totalAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("LotteryTicketList").append(')')
    }
}
