/*
 * Converts FilterBrand to and from a JSON object with the keys brandCode, brandName and
 * isSelected. fromJson reads the keys in any order and records which ones it saw in a bit mask. It
 * then builds the object through the primary constructor, or through the reflective defaults
 * constructor cached in constructorRef when some keys were absent. toJson always writes all three
 * keys in a fixed order. A JSON null for a present key is rejected rather than replaced by a
 * default.
 */
package com.obbeza.presto.deals.search.revamp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterBrandJsonAdapter(moshi: Moshi) : JsonAdapter<FilterBrand>() {
    /**
     * selectName returns the index of the matched name, and 0, 1 and 2 here must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brandCode", "brandName",
        "isSelected")

    /**
     * One adapter serves both brandCode and brandName, since neither carries qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "brandCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isSelected")

    /**
     * Set by the first fromJson call that needs defaults and reused afterwards; volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<FilterBrand>? = null

    override fun toString(): String {
        // Capacity 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for "FilterBrand"
        // and 1 for the closing parenthesis.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("FilterBrand").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): FilterBrand {
        // Every bit starts set, meaning "use the default"; reading a key clears its bit, so
        // reading all three clears bits 0 to 2 and leaves -8.
        var mask = -1
        var brandCode: String? = null
        var brandName: String? = null
        var isSelected = false
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key with a null value throws through Util.unexpectedNull instead
                    // of falling back to the default.
                    brandCode = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("brandCode", "brandCode", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    brandName = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("brandName", "brandName", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    isSelected = this.booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // All fields present: call the primary constructor; otherwise let the defaults constructor fill the gaps
        if (mask == -8) {
            return FilterBrand(
                brandCode = brandCode!!,
                brandName = brandName!!,
                isSelected = isSelected
            )
        } else {
            var localConstructor: Constructor<FilterBrand>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the Kotlin defaults constructor (the three
                // properties, one Int mask, then the marker type) and must change whenever
                // FilterBrand's properties change.
                localConstructor =
                    FilterBrand::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Example: only brandCode present leaves mask -2, and bits 1 and 2 tell the
            // constructor to ignore the null brandName and false isSelected passed here and use
            // the declared defaults; the trailing null fills the marker parameter.
            return localConstructor!!.newInstance(brandCode, brandName, isSelected, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FilterBrand?) {
        // Null input is refused; a nullSafe wrapper is needed to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("brandCode")
            this.stringAdapter.toJson(writer, value.brandCode)
            writer.name("brandName")
            this.stringAdapter.toJson(writer, value.brandName)
            writer.name("isSelected")
            this.booleanAdapter.toJson(writer, value.isSelected)
            writer.endObject()
        }
    }
}
