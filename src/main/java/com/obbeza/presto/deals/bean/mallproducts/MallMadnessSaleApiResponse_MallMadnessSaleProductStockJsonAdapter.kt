/*
 * Converts the stock block of a sale product between JSON and
 * MallMadnessSaleApiResponse.MallMadnessSaleProductStock, whose four integer fields are keyed
 * limitQty, maxPurchaseQty, soldQty and soldPercent. Writing emits all four keys in a fixed order
 * through one shared Int adapter. Reading walks the object, matches keys by index against the
 * options table and records in a bit mask which fields appeared, leaving absent fields to the
 * class's own defaults. The reflective default-aware constructor is looked up only when some field
 * is absent, and it is then cached for later calls.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [MallMadnessSaleApiResponse.MallMadnessSaleProductStock].
 */
class MallMadnessSaleApiResponse_MallMadnessSaleProductStockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MallMadnessSaleApiResponse.MallMadnessSaleProductStock>() {

    /**
     * The index of each name here is its case number in fromJson, so reordering these names means
     * renumbering the when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("limitQty", "maxPurchaseQty", "soldQty", "soldPercent")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "limitQty")

    /**
     * Holds the cached default-aware constructor; it is volatile so other threads see a stored
     * value, and concurrent first calls may each look it up, with the last one kept.
     */
    @Volatile
    private var constructor: Constructor<MallMadnessSaleApiResponse.MallMadnessSaleProductStock>? = null

    /**
     * A null value throws instead of writing JSON null; callers that need null support wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MallMadnessSaleApiResponse.MallMadnessSaleProductStock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limitQty")
        intAdapter.toJson(writer, value_.limitQty)
        writer.name("maxPurchaseQty")
        intAdapter.toJson(writer, value_.maxPurchaseQty)
        writer.name("soldQty")
        intAdapter.toJson(writer, value_.soldQty)
        writer.name("soldPercent")
        intAdapter.toJson(writer, value_.soldPercent)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(76) {
            append("GeneratedJsonAdapter(")
            append("MallMadnessSaleApiResponse.MallMadnessSaleProductStock")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MallMadnessSaleApiResponse.MallMadnessSaleProductStock {
        // The zeros only fill the slots; for unread fields the mask makes the constructor
        // substitute the declared defaults instead.
        var limitQty: Int? = 0
        var maxPurchaseQty: Int? = 0
        var soldQty: Int? = 0
        var soldPercent: Int? = 0

        // Each bit still set marks a parameter that was not read and keeps its default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default, and a
                    // repeated key overwrites the earlier value.
                    limitQty = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limitQty", "limitQty", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    maxPurchaseQty =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPurchaseQty", "maxPurchaseQty", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    soldQty = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("soldQty", "soldQty", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    soldPercent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("soldPercent", "soldPercent", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // An unknown key is skipped together with its whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each read clears one of the four low bits, so -16 means all four keys appeared. For
        // example, if only limitQty and soldQty are present, the mask goes from -1 to -2 and then
        // to -6; bits 0x2 and 0x8 stay set, so the constructor uses the defaults for
        // maxPurchaseQty and soldPercent.
        return if (mask0 == -16) {
            MallMadnessSaleApiResponse.MallMadnessSaleProductStock(
                limitQty = limitQty!!,
                maxPurchaseQty = maxPurchaseQty!!,
                soldQty = soldQty!!,
                soldPercent = soldPercent!!
            )
        } else {
            @Suppress("UNCHECKED_CAST_TO_NON_ACCESSIBLE_WARNING")
            val localConstructor: Constructor<MallMadnessSaleApiResponse.MallMadnessSaleProductStock> =
                this.constructor
                    ?: MallMadnessSaleApiResponse.MallMadnessSaleProductStock::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructor = it }
            localConstructor.newInstance(
                limitQty,
                maxPurchaseQty,
                soldQty,
                soldPercent,
                mask0,  /* DefaultConstructorMarker */
                null
            )
        }
    }
}
