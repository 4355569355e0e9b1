/*
 * Reads and writes UICalvoViaEmptyListItem as a JSON object with the keys imageUrl, message and
 * showHowToGetRich. fromJson clears one mask bit for each key it finds. When all three keys appear
 * it calls the constructor directly; otherwise it uses the cached Kotlin defaults constructor, so
 * missing keys become "" or false. toJson always writes all three keys in option order.
 */
package com.obbeza.presto.deals.ui.calvovia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [UICalvoViaEmptyListItem].
 */
class UICalvoViaEmptyListItemJsonAdapter(moshi: Moshi) : JsonAdapter<UICalvoViaEmptyListItem>() {
    /**
     * The position of each name is both the selectName index and the mask bit for that property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "message", "showHowToGetRich")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "showHowToGetRich")

    /**
     * Holds the defaults constructor after its first reflective lookup and is shared by every
     * later call.
     */
    @Volatile
    private var constructorRef: Constructor<UICalvoViaEmptyListItem>? = null

    override fun fromJson(reader: JsonReader): UICalvoViaEmptyListItem {
        var imageUrl: String? = null
        var message: String? = null
        var showHowToGetRich: Boolean = false
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws through Util.unexpectedNull, while an absent key is left
                    // to the default.
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    showHowToGetRich = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showHowToGetRich", "showHowToGetRich", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has only bits 0 to 2 cleared. If only message was present, mask0 is
        // 0xfffffffd, so control falls through and imageUrl becomes "" while showHowToGetRich
        // becomes false.
        if (mask0 == 0xfffffff8.toInt()) {
            return UICalvoViaEmptyListItem(
                imageUrl = imageUrl as String,
                message = message as String,
                showHowToGetRich = showHowToGetRich
            )
        }
        // Missing properties are filled in by the synthetic defaults constructor.
        val localConstructor: Constructor<UICalvoViaEmptyListItem> = this.constructorRef
            ?: UICalvoViaEmptyListItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passes mask0 so that each set bit tells the constructor to ignore the null or false
        // passed in and use the declared default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(imageUrl, message, showHowToGetRich, mask0, null)
    }

    /**
     * All three properties are written, even when they equal their defaults; a null value throws
     * unless the adapter is wrapped in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UICalvoViaEmptyListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("showHowToGetRich")
        booleanAdapter.toJson(writer, value_.showHowToGetRich)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("UICalvoViaEmptyListItem").append(')')
        }
    }
}
