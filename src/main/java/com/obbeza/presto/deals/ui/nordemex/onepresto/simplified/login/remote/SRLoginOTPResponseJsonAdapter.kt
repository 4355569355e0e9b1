/*
 * Converts SRLoginOTPResponse to and from JSON with Moshi, using one shared nullable string
 * adapter for both fields. fromJson walks the object, clears a bit in a mask for each known
 * property it sees, and skips any other names. It then picks a constructor: the plain one when
 * both fields appeared, or else a reflective one that takes the mask so missing fields get their
 * declared defaults. That reflective constructor is looked up once and kept in constructorRef.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SRLoginOTPResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SRLoginOTPResponse>() {

    /**
     * The order of names here fixes the selectName results 0 and 1 that fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idpExists", "relatedRefNum")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "idpExists")

    @Volatile
    private var constructorRef: Constructor<SRLoginOTPResponse>? = null

    override fun fromJson(reader: JsonReader): SRLoginOTPResponse {
        var idpExists: String? = null
        var relatedRefNum: String? = null
        // Each cleared bit marks a property that was present in the JSON; set bits take the default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idpExists = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so it counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    relatedRefNum = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc means bits 0 and 1 were both cleared. If only idpExists was sent, mask0 is
        // 0xfffffffe, so the else branch runs and relatedRefNum takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return SRLoginOTPResponse(idpExists = idpExists, relatedRefNum = relatedRefNum)
        } else {
            val localConstructor: Constructor<SRLoginOTPResponse> = this.constructorRef
                ?: SRLoginOTPResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and the mask tells the constructor
            // which arguments to replace with defaults.
            return localConstructor.newInstance(idpExists, relatedRefNum, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SRLoginOTPResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idpExists")
        nullableStringAdapter.toJson(writer, value.idpExists)
        writer.name("relatedRefNum")
        nullableStringAdapter.toJson(writer, value.relatedRefNum)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SRLoginOTPResponse)"
}
