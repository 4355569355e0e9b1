/*
 * Maps WalletServiceJson to and from a JSON object holding an items array and a widgetType string.
 * Moshi supplies the list adapter, which reads each element as a WalletServiceItemJson, so one
 * malformed item fails the whole object. widgetType has its own String adapter. Both fields are
 * required on read, and toJson writes items before widgetType.
 */
package com.obbeza.presto.deals.ui.generic.walletservicetool

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WalletServiceJsonJsonAdapter(moshi: Moshi): JsonAdapter<WalletServiceJson>() {
    private val options = JsonReader.Options.of("items", "widgetType")
    /**
     * newParameterizedType builds the List<WalletServiceItemJson> type at runtime, since a class
     * literal alone would lose the element type to erasure.
     */
    private val itemsAdapter = moshi.adapter<List<WalletServiceItemJson>>(
        Types.newParameterizedType(List::class.java, WalletServiceItemJson::class.java), emptySet(),
        "items")
    private val widgetTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "widgetType")
    override fun fromJson(reader: JsonReader):WalletServiceJson {
            var items: List<WalletServiceItemJson>? = null
            var widgetType: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // Index 0 is items and 1 is widgetType, following the options order. -1 is any
                // other name.
                when (reader.selectName(options)) {
                    0 -> items = itemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                    1 -> widgetType = widgetTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("widgetType", "widgetType", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
        // Checked only after endObject, so an absent field is reported once the whole object has
        // been consumed.
        return WalletServiceJson(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            widgetType = widgetType ?: throw Util.missingProperty("widgetType", "widgetType", reader))
}

    override fun toJson(writer: JsonWriter, value: WalletServiceJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("widgetType")
        widgetTypeAdapter.toJson(writer, value.widgetType)
        writer.endObject()
    }
    override fun toString(): String {
        return buildString(39) {
           append("GeneratedJsonAdapter(").append("WalletServiceJson").append(')')
        }
    }
}
