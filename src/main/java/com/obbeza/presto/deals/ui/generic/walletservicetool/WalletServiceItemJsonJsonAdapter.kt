/*
 * Reads and writes WalletServiceItemJson as a JSON object with six string fields, all handled by
 * one String adapter. fromJson collects each known name into a nullable local and skips unknown
 * names. The object is built only after endObject, so every field must be present and non-null.
 * toJson writes the six names in a fixed order.
 */
package com.obbeza.presto.deals.ui.generic.walletservicetool

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletServiceItemJsonJsonAdapter(moshi: Moshi): JsonAdapter<WalletServiceItemJson>() {
    /**
     * Indexes 0 to 5 follow this order, and each when branch in fromJson depends on it. Inserting
     * or reordering a name here changes which local receives each value.
     */
    private val options = JsonReader.Options.of(
      "contentTypeRef",
      "iconUrl",
      "title",
      "contentUrl",
      "widgetItemRefNum",
      "contentType")
    /**
     * Shared by all six fields because each one is a String. A JSON null comes back as null, and
     * each branch turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contentTypeRef")

    override fun fromJson(reader: JsonReader): WalletServiceItemJson {
        // Each local stays null until its name is seen, so null afterwards means the key was
        // absent. For example, a body without title reaches the end and then fails as a missing
        // property, while "title": null fails at once.
        var contentTypeRef: String? = null
        var iconUrl: String? = null
        var title: String? = null
        var contentUrl: String? = null
        var widgetItemRefNum: String? = null
         var contentType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contentTypeRef = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentTypeRef", "contentTypeRef", reader)

                }
                1 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)

                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)

                }
                3 -> {
                    contentUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentUrl", "contentUrl", reader)

                }
                4 -> {
                    widgetItemRefNum = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("widgetItemRefNum", "widgetItemRefNum", reader)

                }
                5 -> {
                   contentType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentType", "contentType", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Dropping both the name and its value keeps the reader aligned, so extra
                    // fields do no harm.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read is the one passed in here.
        return WalletServiceItemJson(
            contentTypeRef = contentTypeRef ?: throw Util.missingProperty("contentTypeRef", "contentTypeRef", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            contentUrl = contentUrl ?: throw Util.missingProperty("contentUrl", "contentUrl", reader),
            widgetItemRefNum = widgetItemRefNum ?: throw Util.missingProperty("widgetItemRefNum", "widgetItemRefNum", reader),
            contentType = contentType ?: throw Util.missingProperty("contentType", "contentType", reader)
        )
    }

    /**
     * Writing null directly throws, so callers that may hold null need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: WalletServiceItemJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentTypeRef")
        stringAdapter.toJson(writer, value.contentTypeRef)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("contentUrl")
        stringAdapter.toJson(writer, value.contentUrl)
        writer.name("widgetItemRefNum")
        stringAdapter.toJson(writer, value.widgetItemRefNum)
        writer.name("contentType")
        stringAdapter.toJson(writer, value.contentType)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the exact length: a 21-character prefix, a 21-character class name and the closing
        // parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("WalletServiceItemJson").append(')')
        }
    }
}
