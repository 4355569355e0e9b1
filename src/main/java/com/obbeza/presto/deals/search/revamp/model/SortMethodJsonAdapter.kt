/*
 * Converts SortMethod to and from a JSON object with the keys "code" and "label", using one
 * non-null String adapter for both. fromJson clears one mask bit for each key it reads and rejects
 * JSON null values. When both keys are present it calls the primary constructor; otherwise it
 * calls the cached default-arguments constructor so that missing fields become "". toJson writes
 * both keys in order.
 */
package com.obbeza.presto.deals.search.revamp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SortMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SortMethod>() {

    /**
     * "code" is index 0 and "label" is index 1, matching the when branches; any other key yields
     * -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "label")

    /**
     * A single non-null String adapter serves both code and label.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<SortMethod>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("SortMethod")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SortMethod {
        var code: String? = null
        var label: String? = null
        // Bit 0 marks code as absent and bit 1 marks label as absent; reading both clears them and
        // gives -4.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for code fails at once with unexpectedNull instead of falling
                    // back to the default "".
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("label", "label", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both fields were read, so no defaults are needed.
        if (mask0 == -4) {
            return SortMethod(
                code = code!!,
                label = label!!
            )
        }

        // Reached when code or label is missing; for example, with only "code" present the mask is
        // -3, so label takes its default "".
        val constructor = constructorRef
            ?: SortMethod::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }

        // The null fills the marker parameter, and each argument whose mask bit is set is ignored
        // in favour of its default.
        return constructor.newInstance(code, label, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SortMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Keys are written in the same order that options uses.
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.name("label")
        stringAdapter.toJson(writer, value_.label)

        writer.endObject()
    }
}
