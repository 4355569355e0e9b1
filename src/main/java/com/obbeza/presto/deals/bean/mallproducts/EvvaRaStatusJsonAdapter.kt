/*
 * Reads and writes EvvaRaStatus as a JSON object with message, code and error. Reading records
 * which keys appeared in a bit mask. When all three keys are present, the primary constructor is
 * used. Otherwise the Kotlin default-argument constructor is found by reflection, cached, and
 * given the mask so that absent fields take their declared defaults. A key present with a JSON
 * null is rejected instead of defaulted.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for `EvvaRaStatus` (all fields non-null).
 */
internal class EvvaRaStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvvaRaStatus>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message", "code", "error")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "code")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; a race between threads
     * only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<EvvaRaStatus>? = null

    override fun toJson(writer: JsonWriter, value: EvvaRaStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EvvaRaStatus)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): EvvaRaStatus? {
        var message: String? = null
        // Starts at 0 rather than null because the default constructor takes a primitive int; the
        // mask, not this value, decides whether the default applies.
        var code: Int? = 0
        var error: String? = null
        // All bits set means every parameter uses its default; reading a key clears its bit (bit 0
        // message, bit 1 code, bit 2 error).
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    mask = mask and -2
                }
                1 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask = mask and -3
                }
                2 -> {
                    error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                    mask = mask and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with the low three bits cleared, so every key was read. If only code was read,
        // mask is -3, leaving bits 0 and 2 set, so message and error fall back to empty strings.
        return if (mask == -8) {
            EvvaRaStatus(
                message = message!!,
                code = code!!,
                error = error!!
            )
        } else {
            // Default-valued fields are absent in JSON; use Kotlin default constructor.
            val ctor = constructorCache ?: EvvaRaStatus::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            ctor.newInstance(message, code, error, mask, null)
        }
    }
}
