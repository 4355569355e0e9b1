/*
 * Reads and writes PaymentMethodFavouriteResponse as JSON while honouring the class's default
 * values. fromJson records in a bit mask which of the three keys were present. When all three were
 * seen it calls the constructor directly. Otherwise it calls Kotlin's defaults constructor, which
 * is fetched once by reflection and cached, so absent fields take their declared defaults. toJson
 * always writes all three keys.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PaymentMethodFavouriteResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodFavouriteResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("oldPaymentMethod", "newPaymentMethod", "newPaymentMethodName")

    /**
     * Shared by both non-null String fields, oldPaymentMethod and newPaymentMethod.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "oldPaymentMethod")

    private val newPaymentMethodNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "newPaymentMethodName")

    /**
     * Cached after the first lookup; volatile makes a stored reference visible to other threads
     * using this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentMethodFavouriteResponse>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("PaymentMethodFavouriteResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentMethodFavouriteResponse {
        var oldPaymentMethod: String? = null
        var newPaymentMethod: String? = null
        var newPaymentMethodName: String? = null
        // All bits start set, meaning every parameter uses its default; each key that is read
        // clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    oldPaymentMethod = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("oldPaymentMethod", "oldPaymentMethod", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    newPaymentMethod = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("newPaymentMethod", "newPaymentMethod", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    newPaymentMethodName = newPaymentMethodNameAdapter.fromJson(reader)
                    // A JSON null still clears bit 2, so an explicit null and an absent key both
                    // end as null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is all ones with bits 0 to 2 cleared, reached only when all three keys
        // appeared. The casts below hold because bits 0 and 1 are cleared only after non-null
        // values are read.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PaymentMethodFavouriteResponse(
                oldPaymentMethod = oldPaymentMethod as String,
                newPaymentMethod = newPaymentMethod as String,
                newPaymentMethodName = newPaymentMethodName
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily fetched)
            val localConstructor: Constructor<PaymentMethodFavouriteResponse> = this.constructorRef
                    ?: PaymentMethodFavouriteResponse::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set tell the constructor to use defaults. If only oldPaymentMethod was
            // present, mask0 is 0xfffffffe, so newPaymentMethod becomes "" and
            // newPaymentMethodName becomes null. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                oldPaymentMethod,
                newPaymentMethod,
                newPaymentMethodName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodFavouriteResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oldPaymentMethod")
        stringAdapter.toJson(writer, value.oldPaymentMethod)
        writer.name("newPaymentMethod")
        stringAdapter.toJson(writer, value.newPaymentMethod)
        writer.name("newPaymentMethodName")
        newPaymentMethodNameAdapter.toJson(writer, value.newPaymentMethodName)
        writer.endObject()
    }
}
