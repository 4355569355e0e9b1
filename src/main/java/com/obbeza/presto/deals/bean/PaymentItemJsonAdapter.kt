/*
 * Reads and writes PaymentItem JSON through Moshi, sharing one string adapter for both text fields
 * and one int adapter for all three amounts. fromJson gathers values into nullable locals and
 * builds the item once the object ends; toJson writes the five keys in a fixed order.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentItemJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "itemDesc",
        "quantity",
        "unitAmount",
        "totalAmount",
        "imageUrl"
    )

    private val itemDescAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "itemDesc")
    /**
     * Looked up under the quantity name, but also used for unitAmount and totalAmount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

    /**
     * Capacity 33 equals the length of GeneratedJsonAdapter(PaymentItem).
     */
    override fun toString(): String {
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("PaymentItem").append(')')
        return sb.toString()
    }

    /**
     * Unknown keys are skipped. The three ints are required: a null result throws unexpectedNull
     * at once, and an absent key throws missingProperty when the item is built, checking quantity
     * first. Example: {"quantity":2,"unitAmount":5} fails on totalAmount. The text fields have no
     * check, so when absent or null they stay null.
     */
    override fun fromJson(reader: JsonReader): PaymentItem {
        reader.beginObject()
        var itemDesc: String? = null
        var quantity: Int? = null
        var unitAmount: Int? = null
        var totalAmount: Int? = null
        var imageUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> itemDesc = this.itemDescAdapter.fromJson(reader)
                1 -> quantity = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "quantity",
                    "quantity",
                    reader
                )
                2 -> unitAmount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "unitAmount",
                    "unitAmount",
                    reader
                )
                3 -> totalAmount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalAmount",
                    "totalAmount",
                    reader
                )
                4 -> imageUrl = this.itemDescAdapter.fromJson(reader)
                else -> continue
            }
        }
        reader.endObject()
        // No defaults are involved here, so the constructor is called directly, with no mask.
        return PaymentItem(
                itemDesc,
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                unitAmount ?: throw Util.missingProperty("unitAmount", "unitAmount", reader),
                totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
                imageUrl
        )
    }

    /**
     * All five keys are written for every item, and the nullable text fields are passed to the
     * string adapter as they are.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemDesc")
        this.itemDescAdapter.toJson(writer, value_.itemDesc)
        writer.name("quantity")
        this.intAdapter.toJson(writer, value_.quantity as Int)
        writer.name("unitAmount")
        this.intAdapter.toJson(writer, value_.unitAmount as Int)
        writer.name("totalAmount")
        this.intAdapter.toJson(writer, value_.totalAmount as Int)
        writer.name("imageUrl")
        this.itemDescAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
