/*
 * Converts the product price JSON object to and from a MallMadnessSaleProductPrice through Moshi.
 * The object holds four Int amounts and six text fields. fromJson walks the object once, matching
 * each key against an options table and reading values through one shared Int adapter and one
 * shared String adapter. Each recognised key clears one bit of an Int mask. After the object
 * closes, the mask decides whether the plain constructor can be called or whether missing
 * properties must take declared defaults through a reflective constructor cached in
 * constructorRef. toJson emits all ten keys in table order.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MallMadnessSaleApiResponse_MallMadnessSaleProductPriceJsonAdapter (
    moshi: Moshi
) : JsonAdapter<MallMadnessSaleApiResponse.MallMadnessSaleProductPrice>() {

    /**
     * The index of each name is both the selectName result that fromJson handles and the bit it
     * clears. For example, index 4 (discountedPriceNoCurrency) clears 0x10 and index 9 clears
     * 0x200. Inserting or reordering names needs matching changes to the when branches, the mask
     * check and the reflective parameter list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discountedPrice",
        "sellingPrice",
        "discountPercent",
        "discountAmount",
        "discountedPriceNoCurrency",
        "sellingPriceNoCurrency",
        "sellingPriceText",
        "discountedPriceText",
        "discountAmountText",
        "discountPercentText")
    /**
     * One Int adapter is shared by all four numeric fields, and the String adapter below is shared
     * by all six text fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "discountedPrice")
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "discountedPriceNoCurrency")

    /**
     * An explicit null for any known key throws through Util.unexpectedNull. Absent keys are
     * allowed and later take defaults, unknown keys are skipped, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): MallMadnessSaleApiResponse.MallMadnessSaleProductPrice {
        // The Int slots start at 0 so the reflective call can unbox them for primitive parameters
        // even when the key never appeared. The constructor ignores those values while the
        // matching mask bit is set.
        var discountedPrice: Int? = 0
        var sellingPrice: Int? = 0
        var discountPercent: Int? = 0
        var discountAmount: Int? = 0
        var discountedPriceNoCurrency: String? = null
        var sellingPriceNoCurrency: String? = null
        var sellingPriceText: String? = null
        var discountedPriceText: String? = null
        var discountAmountText: String? = null
        var discountPercentText: String? = null
        // All bits are set at first, and bit n still set after the loop means property n was
        // absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {discountedPrice = this.intAdapter.fromJson(reader)
                    if (discountedPrice == null) {
                        throw Util.unexpectedNull("discountedPrice",
                            "discountedPrice",
                            reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {sellingPrice = this.intAdapter.fromJson(reader)
                    if (sellingPrice == null) {
                        throw Util.unexpectedNull("sellingPrice", "sellingPrice", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {discountPercent = this.intAdapter.fromJson(reader)
                    if (discountPercent == null) {
                        throw Util.unexpectedNull("discountPercent", "discountPercent", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {discountAmount = this.intAdapter.fromJson(reader)
                    if (discountAmount == null) {
                        throw Util.unexpectedNull("discountAmount", "discountAmount", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {discountedPriceNoCurrency =
                    this.nullableStringAdapter.fromJson(reader)
                    if (discountedPriceNoCurrency == null) {
                        throw Util.unexpectedNull("discountedPriceNoCurrency",
                            "discountedPriceNoCurrency",
                            reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {sellingPriceNoCurrency =
                    this.nullableStringAdapter.fromJson(reader)
                    if (sellingPriceNoCurrency == null) {
                        throw Util.unexpectedNull("sellingPriceNoCurrency",
                            "sellingPriceNoCurrency",
                            reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    sellingPriceText = this.nullableStringAdapter.fromJson(reader)
                    if (sellingPriceText == null) {
                        throw Util.unexpectedNull("sellingPriceText", "sellingPriceText", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {discountedPriceText = this.nullableStringAdapter.fromJson(reader)
                    if (discountedPriceText == null) {
                        throw Util.unexpectedNull("discountedPriceText",
                            "discountedPriceText",
                            reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {discountAmountText = this.nullableStringAdapter.fromJson(reader)
                    if (discountAmountText == null) {
                        throw Util.unexpectedNull("discountAmountText",
                            "discountAmountText",
                            reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {discountPercentText = this.nullableStringAdapter.fromJson(reader)
                    if (discountPercentText == null) {
                        throw Util.unexpectedNull("discountPercentText",
                            "discountPercentText",
                            reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {reader.skipName()
                    reader.skipValue()}
            }
        }
        // Consumes the closing brace, so the reader is left after this object for the caller.
        reader.endObject()

        // All ten properties present: use the primary constructor; otherwise the synthetic defaults constructor.
        return if(mask0 == -0x400) {
            // -0x400 is -1 with bits 0 through 9 cleared. It holds only when all ten keys appeared
            // with non-null values, so the !! assertions cannot fail on this path.
            MallMadnessSaleApiResponse.MallMadnessSaleProductPrice(
                discountedPrice!!, sellingPrice!!, discountPercent!!, discountAmount!!,
                discountedPriceNoCurrency!!, sellingPriceNoCurrency!!, sellingPriceText!!,
                discountedPriceText!!, discountAmountText!!, discountPercentText!!
            )
        } else {
                // Example: a payload lacking only discountPercentText leaves mask0 = -1 and not
                // 0x1FF = -512. Its 0x200 bit is still set, so the constructor substitutes the
                // declared default for that one property and uses the nine parsed values.
                run {
                    // The defaults constructor takes the ten properties, then the mask as an Int,
                    // then a marker type. This list must mirror the primary constructor's
                    // parameter types in order, or getDeclaredConstructor throws
                    // NoSuchMethodException.
                    val constructor = this.constructorRef ?: MallMadnessSaleApiResponse.MallMadnessSaleProductPrice::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        // Storing the lookup lets later payloads skip reflection. A race between
                        // threads only repeats the lookup and stores an equivalent Constructor.
                        constructorRef = it
                    }
                    // mask0 tells the constructor which arguments to replace with defaults, and
                    // the final null fills the marker slot.
                    constructor.newInstance(discountedPrice, sellingPrice, discountPercent,
                        discountAmount, discountedPriceNoCurrency, sellingPriceNoCurrency,
                        sellingPriceText, discountedPriceText, discountAmountText,
                        discountPercentText, mask0, null)
                }
            }
    }

    /**
     * A null value throws NullPointerException, so callers needing null output wrap the adapter
     * with nullSafe(). Every property is written, in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter,
                        value_: MallMadnessSaleApiResponse.MallMadnessSaleProductPrice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("discountedPrice")
            this.intAdapter.toJson(writer, value_.discountedPrice)
            writer.name("sellingPrice")
            this.intAdapter.toJson(writer, value_.sellingPrice)
            writer.name("discountPercent")
            this.intAdapter.toJson(writer, value_.discountPercent)
            writer.name("discountAmount")
            this.intAdapter.toJson(writer, value_.discountAmount)
            writer.name("discountedPriceNoCurrency")
            this.nullableStringAdapter.toJson(writer, value_.discountedPriceNoCurrency)
            writer.name("sellingPriceNoCurrency")
            this.nullableStringAdapter.toJson(writer, value_.sellingPriceNoCurrency)
            writer.name("sellingPriceText")
            this.nullableStringAdapter.toJson(writer, value_.sellingPriceText)
            writer.name("discountedPriceText")
            this.nullableStringAdapter.toJson(writer, value_.discountedPriceText)
            writer.name("discountAmountText")
            this.nullableStringAdapter.toJson(writer, value_.discountAmountText)
            writer.name("discountPercentText")
            this.nullableStringAdapter.toJson(writer, value_.discountPercentText)
            writer.endObject()
        }
    }

    /**
     * Lazily filled cache of the reflective defaults constructor, shared by all fromJson calls on
     * this adapter instance.
     */
    @Volatile
    private var constructorRef:
            Constructor<MallMadnessSaleApiResponse.MallMadnessSaleProductPrice>? =
        null

    /**
     * Returns a fixed label naming the adapted type.
     */
    override fun toString(): String {
        return java.lang.StringBuilder(76).apply {
            append("GeneratedJsonAdapter(")
            append("MallMadnessSaleApiResponse.MallMadnessSaleProductPrice")
            append(')')
        }.toString()
    }
}
