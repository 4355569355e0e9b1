/*
 * Converts a FilterProvince to and from a JSON object with the string fields provinceCode and
 * provinceName, using one shared Moshi String adapter. fromJson clears one mask bit for each field
 * it reads. It calls the primary constructor when both fields were read, and otherwise a cached
 * reflective constructor that takes the mask. toJson always writes both fields in a fixed order.
 */
package com.obbeza.presto.deals.search.revamp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterProvinceJsonAdapter(moshi: Moshi) : JsonAdapter<FilterProvince>() {
    /**
     * The order of these names sets the indexes selectName returns: 0 for provinceCode, 1 for
     * provinceName, and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("provinceCode", "provinceName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "provinceCode")

    @Volatile
    private var constructorRef: Constructor<FilterProvince>? =
        null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("FilterProvince")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): FilterProvince {
        var provinceCode: String? = null
        var provinceName: String? = null
        // All bits start set: bit 0 tracks provinceCode and bit 1 tracks provinceName, and a
        // cleared bit means that field was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here instead of being stored.
                    provinceCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("provinceCode", "provinceCode",
                            reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    provinceName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("provinceName", "provinceName",
                            reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown keys are dropped along with their whole value, so extra fields do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Clearing bits 0 and 1 from -1 leaves -4, which is binary ...1100.
        reader.endObject()
        // Both properties present: every mask bit was cleared
        return if (mask0 == -4) {
            FilterProvince(
                provinceCode = provinceCode as String,
                provinceName = provinceName as String
            )
        } else {
            // For example, JSON holding only provinceCode leaves mask0 at -2, and its set bit 1
            // tells the constructor that provinceName was not read; the trailing null fills the
            // marker parameter.
            val localConstructor: Constructor<FilterProvince> = this.constructorRef ?:
                FilterProvince::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                provinceCode,
                provinceName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FilterProvince?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provinceCode")
        stringAdapter.toJson(writer, value.provinceCode)
        writer.name("provinceName")
        stringAdapter.toJson(writer, value.provinceName)
        writer.endObject()
    }
}
