/*
 * Converts FilterCategoryJSON to and from a JSON object with the keys categoryNo, categoryName and
 * count. fromJson matches keys in any order and clears one mask bit per key read. It then builds
 * the object through the primary constructor when all three arrived, otherwise through the
 * reflectively found defaults constructor kept in constructorRef. toJson writes all three keys in
 * a fixed order. Explicit JSON nulls are errors, not defaults.
 */
package com.obbeza.presto.deals.search.revamp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterCategoryJSONJsonAdapter(moshi: Moshi) : JsonAdapter<FilterCategoryJSON>() {
    /**
     * The order of these names fixes the indexes 0, 1 and 2 used by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryNo", "categoryName",
        "count")

    /**
     * Shared by categoryNo and categoryName, as neither has qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "categoryNo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "count")

    /**
     * Looked up once, on the first parse with missing keys, then reused; volatile so the stored
     * reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<FilterCategoryJSON>? = null

    override fun toString(): String {
        // Capacity 40 is the exact length: 21 for "GeneratedJsonAdapter(", 18 for
        // "FilterCategoryJSON" and 1 for the parenthesis.
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("FilterCategoryJSON").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): FilterCategoryJSON {
        // All bits set means every property uses its default; each key read clears bit 0, 1 or 2.
        var mask = -1
        var categoryNo: String? = null
        var categoryName: String? = null
        var count = 0
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the input are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categoryNo = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("categoryNo", "categoryNo", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    categoryName = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("categoryName", "categoryName", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // A null count throws instead of becoming 0, even though 0 is the declared
                    // default.
                    count = this.intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("count", "count", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // All fields present: call the primary constructor; otherwise let the defaults constructor fill the gaps
        if (mask == -8) {
            return FilterCategoryJSON(
                categoryNo = categoryNo!!,
                categoryName = categoryName!!,
                count = count
            )
        } else {
            var localConstructor: Constructor<FilterCategoryJSON>? = this.constructorRef
            if (localConstructor == null) {
                // Matches the Kotlin defaults constructor: the three properties, an Int mask, then
                // the marker type; it must follow any change to FilterCategoryJSON's properties.
                localConstructor =
                    FilterCategoryJSON::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Example: only categoryName present gives mask -3, so categoryNo and count come from
            // their defaults and the passed null and 0 are ignored; the final null fills the
            // marker parameter.
            return localConstructor!!.newInstance(categoryNo, categoryName, count, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FilterCategoryJSON?) {
        // Writing null requires a nullSafe wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("categoryNo")
            this.stringAdapter.toJson(writer, value.categoryNo)
            writer.name("categoryName")
            this.stringAdapter.toJson(writer, value.categoryName)
            writer.name("count")
            this.intAdapter.toJson(writer, value.count)
            writer.endObject()
        }
    }
}
