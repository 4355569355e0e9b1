/*
 * Reads and writes LotteryRedeemPrizeResponse JSON with Moshi. When the success key is present,
 * the primary constructor is called directly. When it is absent, a reflected constructor that
 * takes a default mask is used, so the declared Kotlin default applies. That constructor is looked
 * up once and cached in a volatile field for later calls.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class LotteryRedeemPrizeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LotteryRedeemPrizeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "success")

    /**
     * Volatile, so a constructor looked up on one thread is seen by other threads; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LotteryRedeemPrizeResponse>? = null

    override fun fromJson(reader: JsonReader): LotteryRedeemPrizeResponse {
        var success: Boolean? = false
        // Bit 0 of the mask marks success as still defaulted. The value -1 has all bits set, and
        // reading the key clears bit 0 to give -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                    mask0 = -2
                }
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return LotteryRedeemPrizeResponse(success!!)
        }
        // Fall back to the synthetic default-arguments constructor when "success" was absent.
        val localConstructor = this.constructorRef
                ?: LotteryRedeemPrizeResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // With mask -1, the constructor ignores the passed false and applies the declared default
        // for success instead.
        return localConstructor.newInstance(success, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: LotteryRedeemPrizeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("LotteryRedeemPrizeResponse").append(')')
    }
}
