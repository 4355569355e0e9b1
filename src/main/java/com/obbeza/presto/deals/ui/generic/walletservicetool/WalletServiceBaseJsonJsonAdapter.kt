/*
 * Converts WalletServiceBaseJson to and from JSON using Moshi. fromJson walks the object's names,
 * passes the prestoPayLayout value to a list adapter taken from the shared Moshi instance, and
 * skips any other name. toJson writes that one field back. A missing or null prestoPayLayout fails
 * reading, and a null value fails writing.
 */
package com.obbeza.presto.deals.ui.generic.walletservicetool

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WalletServiceBaseJsonJsonAdapter(moshi: Moshi): JsonAdapter<WalletServiceBaseJson>(){
    private val options = JsonReader.Options.of("prestoPayLayout")
    private val prestoPayLayoutAdapter = moshi.adapter<List<WalletServiceJson>>(
        Types.newParameterizedType(List::class.java, WalletServiceJson::class.java),
        emptySet(), "prestoPayLayout")

    override fun fromJson(reader: JsonReader): WalletServiceBaseJson {
        var prestoPayLayout: List<WalletServiceJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, so 0 is prestoPayLayout; -1 means a
            // name not listed there.
            when (reader.selectName(options)) {
                0 -> prestoPayLayout = prestoPayLayoutAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prestoPayLayout", "prestoPayLayout", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key repeats, the last value read wins. An absent key throws only here, after the
        // whole object has been consumed.
        return WalletServiceBaseJson(
            prestoPayLayout = prestoPayLayout ?: throw Util.missingProperty("prestoPayLayout", "prestoPayLayout", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: WalletServiceBaseJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prestoPayLayout")
        prestoPayLayoutAdapter.toJson(writer, value.prestoPayLayout)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 43 equals the built text's length: 21 characters of prefix, 21 of class
        // name and the closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("WalletServiceBaseJson").append(')')
        }
    }


}
