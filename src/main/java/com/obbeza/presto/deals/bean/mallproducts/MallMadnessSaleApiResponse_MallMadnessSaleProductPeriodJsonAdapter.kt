/*
 * Reads and writes the product period JSON object through Moshi. The object holds two Long
 * timestamps and two text fields. fromJson matches each key against a fixed options table and
 * reads its value through a shared Long or String adapter. It records which keys appeared by
 * clearing bits in an Int mask. After the object closes, the mask chooses between the plain
 * constructor and a reflective defaults constructor, which is looked up once and cached in
 * constructorRef. toJson writes the same four keys in the same order, so fromJson can read its
 * output back.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MallMadnessSaleApiResponse_MallMadnessSaleProductPeriodJsonAdapter (
    moshi: Moshi
) : JsonAdapter<MallMadnessSaleApiResponse.MallMadnessSaleProductPeriod>() {

    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * when branches in fromJson. Index n clears mask bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startDate",
        "endDate",
        "startDateText",
        "endDateText")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "startDate")
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "startDateText")

    /**
     * Unknown keys are skipped, and a repeated key overwrites its earlier value. An explicit JSON
     * null for any known key throws through Util.unexpectedNull instead of falling back to a
     * default.
     */
    override fun fromJson(reader: JsonReader): MallMadnessSaleApiResponse.MallMadnessSaleProductPeriod {
        // The Long slots start at 0L so the reflective call below can unbox a value for its
        // primitive parameters even when the key never appeared. The constructor ignores that
        // value while the matching mask bit is still set.
        var startDate: Long? = 0L
        var endDate: Long? = 0L
        var startDateText: String? = null
        var endDateText: String? = null
        // Every bit starts set, and a bit still set after the loop tells the defaults constructor
        // to use that property's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {startDate = this.longAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw Util.unexpectedNull("startDate", "startDate", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {endDate = this.longAdapter.fromJson(reader)
                    if (endDate == null) {
                        throw Util.unexpectedNull("endDate", "endDate", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {startDateText = this.nullableStringAdapter.fromJson(reader)
                    if (startDateText == null) {
                        throw Util.unexpectedNull("startDateText",
                            "startDateText",
                            reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {endDateText = this.nullableStringAdapter.fromJson(reader)
                    if (endDateText == null) {
                        throw Util.unexpectedNull("endDateText", "endDateText", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {reader.skipName()
                    reader.skipValue()}
            }
        }
        reader.endObject()

        // All four properties present: use the primary constructor; otherwise the synthetic defaults constructor.
        return if(mask0 == -0x10) {
            MallMadnessSaleApiResponse.MallMadnessSaleProductPeriod(
                startDate!!, endDate!!, startDateText!!,
                endDateText!!
            )
        } else {
                // Example: a payload with only startDate and endDate leaves mask0 = -1 and not 1
                // and not 2 = -4. Bits 4 and 8 stay set, so both text properties take their
                // declared defaults.
                run {
                    // Two threads racing here may each look up the constructor, but both store an
                    // equivalent Constructor. @Volatile makes the stored reference visible to
                    // other threads.
                    val constructor = this.constructorRef ?: MallMadnessSaleApiResponse.MallMadnessSaleProductPeriod::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        constructorRef = it
                    }
                    // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot, which only
                    // separates this signature from the primary constructor.
                    constructor.newInstance(startDate, endDate, startDateText, endDateText, mask0, null)
                }
            }
    }

    /**
     * A null value is rejected here, so callers that need null output wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter,
                        value_: MallMadnessSaleApiResponse.MallMadnessSaleProductPeriod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("startDate")
            this.longAdapter.toJson(writer, value_.startDate)
            writer.name("endDate")
            this.longAdapter.toJson(writer, value_.endDate)
            writer.name("startDateText")
            this.nullableStringAdapter.toJson(writer, value_.startDateText)
            writer.name("endDateText")
            this.nullableStringAdapter.toJson(writer, value_.endDateText)
            writer.endObject()
        }
    }

    /**
     * Caches the reflective defaults constructor, which fromJson fills lazily on the first payload
     * that lacks a property.
     */
    @Volatile
    private var constructorRef:
            Constructor<MallMadnessSaleApiResponse.MallMadnessSaleProductPeriod>? = null

    /**
     * Returns a fixed label naming the adapted type.
     */
    override fun toString(): String {
        return java.lang.StringBuilder(77).apply {
            append("GeneratedJsonAdapter(")
            append("MallMadnessSaleApiResponse.MallMadnessSaleProductPeriod")
            append(')')
        }.toString()
    }
}
