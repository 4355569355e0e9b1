/*
 * Converts UICalvoViaInfoItem to and from a JSON object with Moshi, treating all six fields as
 * required non-null strings. A single String adapter, taken from the Moshi instance, reads and
 * writes every field. The options list maps each known key to an index, which fromJson dispatches
 * on. toJson writes the keys in a fixed order.
 */
package com.obbeza.presto.deals.ui.calvovia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UICalvoViaInfoItemJsonAdapter(moshi: Moshi) : JsonAdapter<UICalvoViaInfoItem>() {
    /**
     * The order of these names sets the indices that selectName returns, so it must match the 0 to
     * 5 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ticketTypeIconUrl",
            "ticketNumber", "ticketRefNum", "dateTime", "ticketStatus", "ticketClaimStatus")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "ticketTypeIconUrl")

    /**
     * Capacity 37 is the exact result length: "GeneratedJsonAdapter(" is 21, "UICalvoViaInfoItem" is
     * 15 and ")" is 1.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("UICalvoViaInfoItem").append(')')
        }

    override fun fromJson(reader: JsonReader): UICalvoViaInfoItem {
        // Each local stays null until its key is read, which lets the code after the loop tell an
        // absent key from a present one.
        var ticketTypeIconUrl: String? = null
        var ticketNumber: String? = null
        var ticketRefNum: String? = null
        var dateTime: String? = null
        var ticketStatus: String? = null
        var ticketClaimStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> ticketTypeIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketTypeIconUrl", "ticketTypeIconUrl", reader)
                // An explicit JSON null, such as "ticketNumber": null, throws through
                // unexpectedNull instead of being stored.
                1 -> ticketNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketNumber", "ticketNumber", reader)
                2 -> ticketRefNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketRefNum", "ticketRefNum", reader)
                3 -> dateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTime", "dateTime", reader)
                4 -> ticketStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketStatus", "ticketStatus", reader)
                5 -> ticketClaimStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketClaimStatus", "ticketClaimStatus", reader)
                -1 -> {
                    // An unknown key gives -1, and both its name and its value are skipped so the
                    // reader moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null and throws through missingProperty. For
        // example, an object without dateTime ends the loop with dateTime still null, so the
        // fourth argument throws.
        return UICalvoViaInfoItem(
                ticketTypeIconUrl = ticketTypeIconUrl ?: throw Util.missingProperty("ticketTypeIconUrl", "ticketTypeIconUrl", reader),
                ticketNumber = ticketNumber ?: throw Util.missingProperty("ticketNumber", "ticketNumber", reader),
                ticketRefNum = ticketRefNum ?: throw Util.missingProperty("ticketRefNum", "ticketRefNum", reader),
                dateTime = dateTime ?: throw Util.missingProperty("dateTime", "dateTime", reader),
                ticketStatus = ticketStatus ?: throw Util.missingProperty("ticketStatus", "ticketStatus", reader),
                ticketClaimStatus = ticketClaimStatus ?: throw Util.missingProperty("ticketClaimStatus", "ticketClaimStatus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UICalvoViaInfoItem?) {
        // A null value is rejected outright here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketTypeIconUrl")
        stringAdapter.toJson(writer, value_.ticketTypeIconUrl)
        writer.name("ticketNumber")
        stringAdapter.toJson(writer, value_.ticketNumber)
        writer.name("ticketRefNum")
        stringAdapter.toJson(writer, value_.ticketRefNum)
        writer.name("dateTime")
        stringAdapter.toJson(writer, value_.dateTime)
        writer.name("ticketStatus")
        stringAdapter.toJson(writer, value_.ticketStatus)
        writer.name("ticketClaimStatus")
        stringAdapter.toJson(writer, value_.ticketClaimStatus)
        writer.endObject()
    }
}
