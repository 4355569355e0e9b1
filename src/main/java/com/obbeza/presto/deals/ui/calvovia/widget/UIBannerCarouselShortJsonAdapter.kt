/*
 * Converts UIBannerCarouselShort to and from a JSON object with five string keys using Moshi.
 * fromJson reads each known key with one shared String adapter and clears that key's bit in a
 * mask. At the end, the mask decides between the plain constructor and a reflective
 * default-argument constructor, which is cached in a field. toJson writes all five keys in a fixed
 * order.
 */
package com.obbeza.presto.deals.ui.calvovia.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UIBannerCarouselShortJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UIBannerCarouselShort>() {

    /**
     * The position of each name here is the index that selectName returns below. Reordering it
     * means changing the when branches and the mask bits to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl",
            "contentType",
            "contentUrl",
            "contentTypeRef",
            "miniAppTitle")

    /**
     * A single String adapter serves all five properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "imageUrl")

    /**
     * Caches the constructor found by reflection, and Volatile makes it visible across threads. If
     * two threads race, both run the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UIBannerCarouselShort>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UIBannerCarouselShort").append(')')
    }

    override fun fromJson(reader: JsonReader): UIBannerCarouselShort {
        var imageUrl: String? = null
        var contentType: String? = null
        var contentUrl: String? = null
        var contentTypeRef: String? = null
        var miniAppTitle: String? = null
        // Starts with every bit set. Bit n stands for the key at index n in options and is cleared
        // once that key has been read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    // A key that is present with an explicit JSON null fails here. A key that is
                    // absent only leaves its bit set.
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    contentType = stringAdapter.fromJson(reader)
                    if (contentType == null) {
                        throw Util.unexpectedNull("contentType", "contentType", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    contentUrl = stringAdapter.fromJson(reader)
                    if (contentUrl == null) {
                        throw Util.unexpectedNull("contentUrl", "contentUrl", reader)
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    contentTypeRef = stringAdapter.fromJson(reader)
                    if (contentTypeRef == null) {
                        throw Util.unexpectedNull("contentTypeRef", "contentTypeRef", reader)
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    miniAppTitle = stringAdapter.fromJson(reader)
                    if (miniAppTitle == null) {
                        throw Util.unexpectedNull("miniAppTitle", "miniAppTitle", reader)
                    }
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All five bits cleared means every property was read, so the primary constructor applies.
        return if (mask0 == -32) {
             UIBannerCarouselShort(
                imageUrl as String,
                contentType as String,
                contentUrl as String,
                contentTypeRef as String,
                miniAppTitle as String
             )
        } else {
            // For example, JSON holding only imageUrl and contentType leaves mask0 at -4. Bits 2
            // to 4 stay set, so this constructor takes the Kotlin defaults for contentUrl,
            // contentTypeRef and miniAppTitle instead of the nulls passed for them.
            val localConstructor: Constructor<UIBannerCarouselShort> =
                this.constructorRef ?:
                UIBannerCarouselShort::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask fills the Int parameter and the trailing null fills the marker parameter,
            // matching the signature looked up above.
            localConstructor.newInstance(
                imageUrl,
                contentType,
                contentUrl,
                contentTypeRef,
                miniAppTitle,
                 mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UIBannerCarouselShort?) {
        // Null is rejected rather than written as JSON null. Callers that need null support must
        // use nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("contentType")
        stringAdapter.toJson(writer, value.contentType)
        writer.name("contentUrl")
        stringAdapter.toJson(writer, value.contentUrl)
        writer.name("contentTypeRef")
        stringAdapter.toJson(writer, value.contentTypeRef)
        writer.name("miniAppTitle")
        stringAdapter.toJson(writer, value.miniAppTitle)
        writer.endObject()
    }
}
