/*
 * Converts LotteryUserSpending to and from a JSON object with one key, monthlySpending, through a
 * primitive long adapter. fromJson tracks whether the key appeared in a one-bit mask and uses the
 * default-argument constructor when it did not.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LotteryUserSpendingJsonAdapter(moshi: Moshi) : JsonAdapter<LotteryUserSpending>() {
    private val options: JsonReader.Options = JsonReader.Options.of("monthlySpending")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "monthlySpending")

    @Volatile
    private var constructorRef: Constructor<LotteryUserSpending>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(LotteryUserSpending)"
    }

    override fun fromJson(reader: JsonReader): LotteryUserSpending {
        // Starts at 0L, but when the key is missing the value passed is ignored, because the mask
        // tells the constructor to apply the default.
        var monthlySpending: Long? = 0L
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    monthlySpending = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monthlySpending", "monthlySpending", reader)
                    // -2 is -1 with bit 0 cleared, which marks monthlySpending as read; a JSON
                    // null throws above instead.
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()

        return if (mask0 == -2) {
            LotteryUserSpending(
                    monthlySpending = monthlySpending!!
            )
        } else {
            // Reached only when the key was absent, so mask0 is still -1 and the constructor uses
            // its own default of 0.
            val localConstructor = this.constructorRef ?:
                    LotteryUserSpending::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            localConstructor.newInstance(
                    monthlySpending,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LotteryUserSpending?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("monthlySpending")
        // Writes monthlySpending as a JSON number even when it is 0.
        longAdapter.toJson(writer, value.monthlySpending)
        writer.endObject()
    }
}
