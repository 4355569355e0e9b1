/*
 * Converts Payment objects to and from JSON objects with Moshi, using delegate adapters obtained
 * from the Moshi instance at construction. fromJson reads keys in any order into local variables
 * and records in a bit mask which optional keys appeared. It then builds Payment with its ordinary
 * constructor, or by reflection with the constructor that fills in defaults for the absent keys.
 * toJson writes all seven fields back in a fixed order.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {
    /**
     * The position of each name is the index selectName returns, so it must stay in step with the
     * when branches in fromJson; for indices 2 to 6 that index is also the bit cleared in the
     * mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethod", "amount",
        "points", "unit", "paymentSubMethod", "paymentSubMethodRef", "paymentMethodLabel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "paymentMethod")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "amount")

    /**
     * The boxed Integer type lets a JSON null be read as null, unlike intAdapter, whose null
     * result makes fromJson throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "points")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "unit")

    /**
     * Holds the defaults-filling constructor after its first reflective lookup; volatile so other
     * threads see it once stored, though concurrent first calls may each look it up.
     */
    @Volatile
    private var cachedConstructor: Constructor<Payment>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "Payment" + ")"

    override fun fromJson(reader: JsonReader): Payment {
        var paymentMethod: String? = null
        var amount: Int? = null
        var points: Int? = null
        var unit: String? = null
        var paymentSubMethod: String? = null
        var paymentSubMethodRef: String? = null
        var paymentMethodLabel: String? = null
        reader.beginObject()
        // All bits start set; a bit still set when the constructor is called selects that
        // parameter's default, and each optional key that appears clears its own bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with a JSON null throws unexpectedNull here; a key that is
                    // absent is caught later by missingProperty.
                    paymentMethod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethod", "paymentMethod", reader)
                }

                1 -> {
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }

                2 -> {
                    points = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // reaches Payment as null rather than as the declared default.
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    unit = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    paymentSubMethod = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    paymentSubMethodRef = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    paymentMethodLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff83 is the starting mask with bits 2 to 6 cleared, which happens only when all
        // five optional keys appeared. For example, an object with only paymentMethod, amount and
        // points leaves the mask at 0xfffffffb, so the else branch runs and unit,
        // paymentSubMethod, paymentSubMethodRef and paymentMethodLabel take their defaults.
        if (mask == 0xffffff83.toInt()) {
            // All parameters with defaults were set, call the constructor directly
            // Required parameters:
            paymentMethod ?: throw Util.missingProperty("paymentMethod", "paymentMethod",
                reader)
            amount ?: throw Util.missingProperty("amount", "amount", reader)
            return Payment(
                paymentMethod = paymentMethod,
                amount = amount,
                points = points,
                unit = unit,
                paymentSubMethod = paymentSubMethod,
                paymentSubMethodRef = paymentSubMethodRef,
                paymentMethodLabel = paymentMethodLabel
            )
        } else {
            val localConstructor: Constructor<Payment> = this.cachedConstructor ?:
            Payment::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.cachedConstructor = it }
            // Required parameters:
            paymentMethod ?: throw Util.missingProperty("paymentMethod", "paymentMethod",
                reader)
            amount ?: throw Util.missingProperty("amount", "amount", reader)
            // The mask follows the seven field values and the trailing null fills the marker
            // parameter; a value whose bit is still set is replaced by the default.
            return localConstructor.newInstance(paymentMethod, amount, points, unit,
                paymentSubMethod, paymentSubMethodRef, paymentMethodLabel, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Payment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethod")
        stringAdapter.toJson(writer, value_.paymentMethod)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("points")
        nullableIntAdapter.toJson(writer, value_.points)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)
        writer.name("paymentSubMethod")
        nullableStringAdapter.toJson(writer, value_.paymentSubMethod)
        writer.name("paymentSubMethodRef")
        nullableStringAdapter.toJson(writer, value_.paymentSubMethodRef)
        writer.name("paymentMethodLabel")
        nullableStringAdapter.toJson(writer, value_.paymentMethodLabel)
        writer.endObject()
    }
}
