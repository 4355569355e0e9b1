/*
 * Converts UIMallProduct to and from a JSON object with sixteen named properties: twelve strings
 * and four ints. fromJson reads keys in any order and matches each one against options by index.
 * It passes the value to the shared string or int adapter and clears that property's bit in a
 * mask. When every bit is cleared it calls the primary constructor; otherwise it calls the Kotlin
 * defaults constructor, found once by reflection and cached in constructorRef. toJson writes all
 * sixteen properties in one fixed order and rejects a null product.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [UIMallProduct].
 */
class UIMallProductJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UIMallProduct>() {
    /**
     * Each name's position here is the case number matched in fromJson and also the mask bit that
     * case clears, so reordering or inserting a name means renumbering both the when branches and
     * the bit constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productName", "sellingPrice",
            "originalPrice", "discountPercentText", "productImageUrl", "productContentUrl",
            "productNum", "sellerName", "sellerType", "productCategory", "productBrand",
            "productVariant", "productQuantity", "rating", "reviewCount", "discountPercent")

    /**
     * One String adapter serves all twelve string properties; the name argument only labels the
     * lookup, and the empty set means no qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "productName")

    /**
     * Likewise shared by the four int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "productQuantity")

    // Cached constructor taking the defaults mask, used when some properties were absent.
    @Volatile
    private var constructorRef: Constructor<UIMallProduct>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UIMallProduct)"

    /**
     * A known key carrying JSON null throws at once, while an absent key is not an error here and
     * only leaves its mask bit set.
     */
    override fun fromJson(reader: JsonReader): UIMallProduct {
        var productName: String? = null
        var sellingPrice: String? = null
        var originalPrice: String? = null
        var discountPercentText: String? = null
        var productImageUrl: String? = null
        var productContentUrl: String? = null
        var productNum: String? = null
        var sellerName: String? = null
        var sellerType: String? = null
        var productCategory: String? = null
        var productBrand: String? = null
        var productVariant: String? = null
        // Ints start at 0 rather than null because the reflective call below passes them to
        // primitive int parameters, where null could not be unboxed; for an absent property the
        // set mask bit tells the constructor to use the declared default instead of this 0.
        var productQuantity: Int? = 0
        var rating: Int? = 0
        var reviewCount: Int? = 0
        var discountPercent: Int? = 0

        // All 32 bits start set, and bit i stands for the property at option index i, so clearing
        // it records that the key was seen. The upper 16 bits are never touched. A repeated key
        // just overwrites the value and clears the same bit again.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val t = stringAdapter.fromJson(reader)
                    productName = t
                    if (t == null)  {
                        // The value was already stored above, but this throw ends the whole read,
                        // so it never reaches a constructor.
                        throw Util.unexpectedNull("productName", "productName", reader)
                    }
                    // 0xfffffffe is -2 as an Int, so this AND clears only bit 0; each later branch
                    // clears the next bit, up to 0xffff7fff for bit 15.
                    mask = mask.and(0xfffffffe.toInt())
                }
                1 -> {
                    val t = stringAdapter.fromJson(reader)
                    sellingPrice = t
                    if (t == null)  {
                        throw Util.unexpectedNull("sellingPrice", "sellingPrice", reader)
                    }
                    mask = mask.and(0xfffffffd.toInt())
                }
                2 -> {
                    val t = stringAdapter.fromJson(reader)
                    originalPrice = t
                    if (t == null)  {
                        throw Util.unexpectedNull("originalPrice", "originalPrice", reader)
                    }
                    mask = mask.and(0xfffffffb.toInt())
                }
                3 -> {
                    val t = stringAdapter.fromJson(reader)
                    discountPercentText = t
                    if (t == null)  {
                        throw Util.unexpectedNull("discountPercentText", "discountPercentText",
                                reader)
                    }
                    mask = mask.and(0xfffffff7.toInt())
                }
                4 -> {
                    val t = stringAdapter.fromJson(reader)
                    productImageUrl = t
                    if (t == null)  {
                        throw Util.unexpectedNull("productImageUrl", "productImageUrl", reader)
                    }
                    mask = mask.and(0xffffffef.toInt())
                }
                5 -> {
                    val t = stringAdapter.fromJson(reader)
                    productContentUrl = t
                    if (t == null)  {
                        throw Util.unexpectedNull("productContentUrl", "productContentUrl", reader)
                    }
                    mask = mask.and(0xffffffdf.toInt())
                }
                6 -> {
                    val t = stringAdapter.fromJson(reader)
                    productNum = t
                    if (t == null)  {
                        throw Util.unexpectedNull("productNum", "productNum", reader)
                    }
                    mask = mask.and(0xffffffbf.toInt())
                }
                7 -> {
                    val t = stringAdapter.fromJson(reader)
                    sellerName = t
                    if (t == null)  {
                        throw Util.unexpectedNull("sellerName", "sellerName", reader)
                    }
                    mask = mask.and(0xffffff7f.toInt())
                }
                8 -> {
                    val t = stringAdapter.fromJson(reader)
                    sellerType = t
                    if (t == null)  {
                        throw Util.unexpectedNull("sellerType", "sellerType", reader)
                    }
                    mask = mask.and(0xfffffeff.toInt())
                }
                9 -> {
                    val t = stringAdapter.fromJson(reader)
                    productCategory = t
                    if (t == null)  {
                        throw Util.unexpectedNull("productCategory", "productCategory", reader)
                    }
                    mask = mask.and(0xfffffdff.toInt())
                }
                10 -> {
                    val t = stringAdapter.fromJson(reader)
                    productBrand = t
                    if (t == null)  {
                        throw Util.unexpectedNull("productBrand", "productBrand", reader)
                    }
                    mask = mask.and(0xfffffbff.toInt())
                }
                11 -> {
                    val t = stringAdapter.fromJson(reader)
                    productVariant = t
                    if (t == null)  {
                        throw Util.unexpectedNull("productVariant", "productVariant", reader)
                    }
                    mask = mask.and(0xfffff7ff.toInt())
                }
                12 -> {
                    val t = intAdapter.fromJson(reader)
                    productQuantity = t
                    if (t == null)  {
                        throw Util.unexpectedNull("productQuantity", "productQuantity", reader)
                    }
                    mask = mask.and(0xffffefff.toInt())
                }
                13 -> {
                    val t = intAdapter.fromJson(reader)
                    rating = t
                    if (t == null)  {
                        throw Util.unexpectedNull("rating", "rating", reader)
                    }
                    mask = mask.and(0xffffdfff.toInt())
                }
                14 -> {
                    val t = intAdapter.fromJson(reader)
                    reviewCount = t
                    if (t == null)  {
                        throw Util.unexpectedNull("reviewCount", "reviewCount", reader)
                    }
                    mask = mask.and(0xffffbfff.toInt())
                }
                15 -> {
                    val t = intAdapter.fromJson(reader)
                    discountPercent = t
                    if (t == null)  {
                        throw Util.unexpectedNull("discountPercent", "discountPercent", reader)
                    }
                    mask = mask.and(0xffff7fff.toInt())
                }
                -1 -> {
                    // Keys not in options come back as -1 and are skipped together with their
                    // whole value, nested or not, so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just past this object before
        // construction.
        reader.endObject()
        // Equal only when bits 0 to 15 are all cleared, meaning every property was present, so the
        // casts and !! below cannot fail. Example: if only rating (index 13) is missing, mask ends
        // as 0xffff2000 and the else branch runs.
        if (mask == 0xffff0000.toInt()) {
            return UIMallProduct(
                    productName as String,
                    sellingPrice as String,
                    originalPrice as String,
                    discountPercentText as String,
                    productImageUrl as String,
                    productContentUrl as String,
                    productNum as String,
                    sellerName as String,
                    sellerType as String,
                    productCategory as String,
                    productBrand as String,
                    productVariant as String,
                    productQuantity!!,
                    rating!!,
                    reviewCount!!,
                    discountPercent!!)
        } else {
            // The defaults constructor takes the sixteen properties, then the mask as an extra
            // int, then the marker slot. If two threads reach this point with no cached value,
            // both do the lookup and the last write is kept; both get an equivalent constructor.
            val localConstructor: Constructor<UIMallProduct>? = this.constructorRef
            val constructor = localConstructor ?: UIMallProduct::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also<Constructor<UIMallProduct>> { this.constructorRef = it }
            // Absent strings are passed as null and absent ints as 0; each set bit in mask marks
            // an argument whose declared default the constructor should use in place of the passed
            // value, and the trailing null fills the marker slot.
            return constructor.newInstance(productName,
                    sellingPrice,
                    originalPrice,
                    discountPercentText,
                    productImageUrl,
                    productContentUrl,
                    productNum,
                    sellerName,
                    sellerType,
                    productCategory,
                    productBrand,
                    productVariant,
                    productQuantity,
                    rating,
                    reviewCount,
                    discountPercent,
                    mask,
                    null)
        }
    }

    /**
     * Keys are emitted in the same order as options, with every property written even when it
     * holds its default. A null product is rejected, so callers that need JSON null must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, product: UIMallProduct?) {
        if (product == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productName")
        stringAdapter.toJson(writer, product.productName)
        writer.name("sellingPrice")
        stringAdapter.toJson(writer, product.sellingPrice)
        writer.name("originalPrice")
        stringAdapter.toJson(writer, product.originalPrice)
        writer.name("discountPercentText")
        stringAdapter.toJson(writer, product.discountPercentText)
        writer.name("productImageUrl")
        stringAdapter.toJson(writer, product.productImageUrl)
        writer.name("productContentUrl")
        stringAdapter.toJson(writer, product.productContentUrl)
        writer.name("productNum")
        stringAdapter.toJson(writer, product.productNum)
        writer.name("sellerName")
        stringAdapter.toJson(writer, product.sellerName)
        writer.name("sellerType")
        stringAdapter.toJson(writer, product.sellerType)
        writer.name("productCategory")
        stringAdapter.toJson(writer, product.productCategory)
        writer.name("productBrand")
        stringAdapter.toJson(writer, product.productBrand)
        writer.name("productVariant")
        stringAdapter.toJson(writer, product.productVariant)
        writer.name("productQuantity")
        intAdapter.toJson(writer, product.productQuantity)
        writer.name("rating")
        intAdapter.toJson(writer, product.rating)
        writer.name("reviewCount")
        intAdapter.toJson(writer, product.reviewCount)
        writer.name("discountPercent")
        intAdapter.toJson(writer, product.discountPercent)
        writer.endObject()
    }
}
