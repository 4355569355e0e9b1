/*
 * Converts MobileCountryCodeItem to and from JSON with Moshi, sharing one string adapter and one
 * int adapter between both directions. fromJson reads keys in any order through the options table
 * and records in a bit mask which of the five properties appeared. When all five appeared it calls
 * the constructor directly. Otherwise it calls Kotlin's defaults constructor, which it looks up
 * once by reflection and caches. toJson writes all five fields in a fixed order.
 */
package com.obbeza.presto.deals.ui.generic.countrycode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ktlint")
class MobileCountryCodeItemJsonAdapter(moshi: Moshi) : JsonAdapter<MobileCountryCodeItem>() {
    /**
     * The order of these names fixes the selectName results 0 to 4 that fromJson branches on, so
     * reordering the names means reordering those branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "countryName",
            "mobileCountryCode",
            "imageUrl",
            "minLength",
            "maxLength")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "countryName")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "minLength")

    /**
     * The constructor is looked up by reflection once per adapter and then reused. Volatile makes
     * a stored constructor visible to other threads, and a race between threads only repeats the
     * lookup.
     */
    @Volatile private var cachedConstructor: Constructor<MobileCountryCodeItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MobileCountryCodeItem)"

    override fun fromJson(reader: JsonReader): MobileCountryCodeItem {
        reader.beginObject()
        var countryName: String? = null
        var mobileCountryCode: String? = null
        var imageUrl: String? = null
        // The zeros are only placeholders: if a key is absent, its mask bit stays set and the
        // constructor supplies the declared default instead.
        var minLength = 0
        var maxLength = 0
        // Each property read clears its bit; bits still set make the constructor use defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws through Util.unexpectedNull rather than falling back to
                    // the default; only an absent key gets the default.
                    countryName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "countryName", "countryName", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    mobileCountryCode =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "mobileCountryCode", "mobileCountryCode", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    imageUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    minLength =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("minLength", "minLength", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    maxLength =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("maxLength", "maxLength", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value are
                    // skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five low bits cleared means every key was present, so the non-null assertions below
        // hold and no defaults are needed.
        if (mask == 0xffffffe0.toInt()) {
            return MobileCountryCodeItem(
                countryName = countryName!!,
                mobileCountryCode = mobileCountryCode!!,
                imageUrl = imageUrl!!,
                minLength = minLength,
                maxLength = maxLength)
        } else {
            // Example: JSON with only countryName and mobileCountryCode leaves mask at 0xfffffffc.
            // Bits 2 to 4 are still set, so imageUrl, minLength and maxLength take their declared
            // defaults.
            val localConstructor: Constructor<MobileCountryCodeItem>? = cachedConstructor
            // The signature lists the five properties, then the int mask, then the marker, which
            // is passed as null.
            return (localConstructor
                    ?: MobileCountryCodeItem::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Integer.TYPE,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also {
                            cachedConstructor = it
                        })
                .newInstance(
                    countryName,
                    mobileCountryCode,
                    imageUrl,
                    minLength,
                    maxLength,
                    mask,
                    null)
        }
    }

    /**
     * Null is rejected; every field is written, even when it equals its default, so the output
     * always has all five keys.
     */
    override fun toJson(writer: JsonWriter, value_: MobileCountryCodeItem?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryName")
        stringAdapter.toJson(writer, value_.countryName)
        writer.name("mobileCountryCode")
        stringAdapter.toJson(writer, value_.mobileCountryCode)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("minLength")
        intAdapter.toJson(writer, value_.minLength)
        writer.name("maxLength")
        intAdapter.toJson(writer, value_.maxLength)
        writer.endObject()
    }
}
