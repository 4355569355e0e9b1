/*
 * Maps a seller JSON object with two string properties to and from MallMadnessSaleProductSeller
 * through Moshi, reading both with one String adapter. fromJson records which keys were read in a
 * two-bit mask. It then uses the mask to choose either the plain constructor or a cached
 * reflective constructor that fills absent properties with declared defaults. toJson writes both
 * keys back in the same order.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MallMadnessSaleApiResponse_MallMadnessSaleProductSellerJsonAdapter (
    moshi: Moshi
) : JsonAdapter<MallMadnessSaleApiResponse.MallMadnessSaleProductSeller>() {

    /**
     * In fromJson, index 0 clears mask bit 1 and index 1 clears bit 2, so the order here must
     * match those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("sellerName", "sellerStoreUrl")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sellerName")

    /**
     * An explicit null for either key throws through Util.unexpectedNull, and unknown keys are
     * skipped.
     */
    override fun fromJson(reader: JsonReader): MallMadnessSaleApiResponse.MallMadnessSaleProductSeller {
        var sellerName: String? = null
        var sellerStoreUrl: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {sellerName = this.stringAdapter.fromJson(reader)
                    if (sellerName == null) {
                        throw Util.unexpectedNull("sellerName", "sellerName", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 ->{sellerStoreUrl = this.stringAdapter.fromJson(reader)
                    if (sellerStoreUrl == null) {
                        throw Util.unexpectedNull("sellerStoreUrl", "sellerStoreUrl", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {reader.skipName()
                    reader.skipValue()}
            }
        }
        reader.endObject()

        // Both properties present: use the primary constructor; otherwise the synthetic defaults constructor.
        return if (mask0 == -0x4) {
            // -0x4 means both low bits were cleared, so both values are non-null here and the !!
            // assertions hold.
            MallMadnessSaleApiResponse.MallMadnessSaleProductSeller(sellerName!!, sellerStoreUrl!!)
        } else {
            // Example: a payload with only sellerName leaves mask0 = -1 and not 1 = -2. Bit 2
            // stays set, so the defaults constructor supplies sellerStoreUrl's declared default.
            run {
                val constructor =
                    this.constructorRef ?: MallMadnessSaleApiResponse.MallMadnessSaleProductSeller::class.java
                        .getDeclaredConstructor(String::class.java, String::class.java,
                            Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
                // A null String passed for an absent key is ignored by the constructor because its
                // mask bit is set. The last null fills the marker slot.
                constructor.newInstance(sellerName, sellerStoreUrl, mask0, null)
            }
        }
    }

    /**
     * A null value throws NullPointerException, so callers wrap the adapter with nullSafe() to
     * allow it.
     */
    override fun toJson(writer: JsonWriter,
                        value_: MallMadnessSaleApiResponse.MallMadnessSaleProductSeller?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("sellerName")
            this.stringAdapter.toJson(writer, value_.sellerName)
            writer.name("sellerStoreUrl")
            this.stringAdapter.toJson(writer, value_.sellerStoreUrl)
            writer.endObject()
        }
    }

    @Volatile
    private var constructorRef:
            Constructor<MallMadnessSaleApiResponse.MallMadnessSaleProductSeller>? = null

    override fun toString(): String {
        return java.lang.StringBuilder(77).apply {
            append("GeneratedJsonAdapter(")
            append("MallMadnessSaleApiResponse.MallMadnessSaleProductSeller")
            append(')')
        }.toString()
    }
}
