/*
 * Converts Product objects to and from a JSON object with 29 known keys, using Moshi. fromJson
 * matches each incoming key against options by position, reads its value with one of the shared
 * per-type adapters and clears that key's bit in a mask. The mask then decides how Product is
 * built: by its ordinary constructor, or by Kotlin's synthetic defaults constructor, which is
 * looked up by reflection and cached in constructorRef. toJson writes the same keys in the same
 * order. Several short keys map to differently named properties, such as prdNo to productNo and
 * nckNm to storeName.
 */
package com.obbeza.presto.deals.search.revamp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor, all state is fixed when the adapter is created: the key table
 * and the per-type adapters resolved from the given Moshi.
 */
class ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product>() {
    /**
     * Caches Product's synthetic defaults constructor after fromJson first needs it. Volatile
     * makes a stored value visible to other threads. Two threads arriving together may each look
     * it up and each store an equal Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Product>? = null

    /**
     * The index order here is the contract for fromJson: selectName returns a key's position in
     * this list, and both the when branch and the bit it clears (1 shl index) are tied to that
     * position. Inserting a key in the middle shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addImgUrl",
        "baseImgUrl", "prdUrl", "prdNo", "prdNm", "shockingDeals", "overseas", "buySatisfy",
        "numOfReview", "advrtStmt", "sellerHmpgUrl", "nckNm", "sellerStar", "sellerRating",
        "finalDscPrc", "selPrc", "discountRate", "installmentMonth", "freeShipping",
        "lowestPrice", "authorizedSeller", "brandNm", "businessModel", "sellerType", "dealType",
        "lctgrNm", "mctgrNm", "sctgrNm", "isMinor")

    /**
     * The third argument of each moshi.adapter call is a property name that labels errors from the
     * adapter lookup. One adapter per type is shared by every property of that type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "addImgUrl")

    /**
     * Requested for the same type as stringAdapter. The difference is in the callers: a null from
     * stringAdapter is rejected right after reading, while a null from this one is stored as it
     * is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "baseImgUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productNo")

    /**
     * Requested with primitive classes, so these adapters read JSON booleans and numbers straight
     * into Boolean, Int and Double values.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "shockingDeals")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "buySatisfy")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
        "sellerRating")

    override fun toString(): String = "GeneratedJsonAdapter(Product)"

    /**
     * Reads one JSON object into a Product. Unknown keys are skipped, and a key that appears twice
     * keeps its last value. An explicit JSON null for a non-nullable property raises the exception
     * built by Util.unexpectedNull, which names both the property and the JSON key. A missing key
     * is not an error here; it only leaves its mask bit set.
     */
    override fun fromJson(reader: JsonReader): Product {
        // Reference-typed locals start as null, and for an absent key that null is what the
        // reflective path passes on. Where Product declares a default for that parameter, the set
        // mask bit makes the constructor use the default instead.
        var addImgUrl: List<String>? = null
        var baseImgUrl: String? = null
        var prdUrl: String? = null
        var productNo: String? = null
        var productName: String? = null
        // Primitive-typed locals start at false, 0 or 0.0 rather than null because the reflective
        // path passes them to primitive parameters, which cannot take a null. Where the parameter
        // has a declared default and its bit is still set, this placeholder is replaced.
        var shockingDeals: Boolean? = false
        var overseas: Boolean? = false
        var buySatisfy: Int? = 0
        var numOfReview: Int? = 0
        var advrtStmt: String? = null
        var sellerHmpgUrl: String? = null
        var storeName: String? = null
        var sellerStar: Int? = 0
        var sellerRating: Double? = 0.0
        var discountedPrice: Int? = 0
        var sellingPrice: Int? = 0
        var discountRate: Double? = 0.0
        var installmentMonth: Int? = 0
        var freeShipping: Boolean? = false
        var lowestPrice: Boolean? = false
        var authorizedSeller: Boolean? = false
        var brandName: String? = null
        var businessModel: String? = null
        var sellerType: String? = null
        var dealType: String? = null
        var lctgrNm: String? = null
        var mctgrNm: String? = null
        var sctgrNm: String? = null
        var isMinor: Boolean? = false
        // One bit per field; a bit is cleared once its field has been read
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        // Loops until the closing brace of the object; keys may arrive in any order.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The name must be consumed before its value can be skipped. Together the two
                    // calls move the reader to the next key, so an unknown key is ignored even
                    // when its value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The value must be a JSON array of strings. A null is rejected just below.
                    addImgUrl = listOfStringAdapter.fromJson(reader)
                    if (addImgUrl == null) {
                        throw Util.unexpectedNull("addImgUrl", "addImgUrl", reader)
                    }
                    // Bit 0 belongs to index 0. Each branch clears 1 shl its index, so bits 29 to
                    // 31 are never cleared.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A nullable property clears its bit even when the JSON value is null, so an
                    // explicit null replaces any default that Product declares for it.
                    baseImgUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    prdUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // The JSON key prdNo fills the property productNo, and the error names both so
                    // the failure can be traced from either side.
                    productNo = stringAdapter.fromJson(reader)
                    if (productNo == null) {
                        throw Util.unexpectedNull("productNo", "prdNo", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    productName = stringAdapter.fromJson(reader)
                    if (productName == null) {
                        throw Util.unexpectedNull("productName", "prdNm", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    shockingDeals = booleanAdapter.fromJson(reader)
                    if (shockingDeals == null) {
                        throw Util.unexpectedNull("shockingDeals", "shockingDeals", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    overseas = booleanAdapter.fromJson(reader)
                    if (overseas == null) {
                        throw Util.unexpectedNull("overseas", "overseas", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    buySatisfy = intAdapter.fromJson(reader)
                    if (buySatisfy == null) {
                        throw Util.unexpectedNull("buySatisfy", "buySatisfy", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    numOfReview = intAdapter.fromJson(reader)
                    if (numOfReview == null) {
                        throw Util.unexpectedNull("numOfReview", "numOfReview", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    advrtStmt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    sellerHmpgUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    storeName = stringAdapter.fromJson(reader)
                    if (storeName == null) {
                        throw Util.unexpectedNull("storeName", "nckNm", reader)
                    }
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    sellerStar = intAdapter.fromJson(reader)
                    if (sellerStar == null) {
                        throw Util.unexpectedNull("sellerStar", "sellerStar", reader)
                    }
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    sellerRating = doubleAdapter.fromJson(reader)
                    if (sellerRating == null) {
                        throw Util.unexpectedNull("sellerRating", "sellerRating", reader)
                    }
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    // finalDscPrc fills discountedPrice, and selPrc in the next branch fills
                    // sellingPrice. Both are read by intAdapter, so a fractional JSON number is
                    // not accepted for them.
                    discountedPrice = intAdapter.fromJson(reader)
                    if (discountedPrice == null) {
                        throw Util.unexpectedNull("discountedPrice", "finalDscPrc", reader)
                    }
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    sellingPrice = intAdapter.fromJson(reader)
                    if (sellingPrice == null) {
                        throw Util.unexpectedNull("sellingPrice", "selPrc", reader)
                    }
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    // discountRate is read as a Double independently of the two prices; nothing
                    // here checks it against them.
                    discountRate = doubleAdapter.fromJson(reader)
                    if (discountRate == null) {
                        throw Util.unexpectedNull("discountRate", "discountRate", reader)
                    }
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    installmentMonth = intAdapter.fromJson(reader)
                    if (installmentMonth == null) {
                        throw Util.unexpectedNull("installmentMonth", "installmentMonth", reader)
                    }
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    freeShipping = booleanAdapter.fromJson(reader)
                    if (freeShipping == null) {
                        throw Util.unexpectedNull("freeShipping", "freeShipping", reader)
                    }
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    lowestPrice = booleanAdapter.fromJson(reader)
                    if (lowestPrice == null) {
                        throw Util.unexpectedNull("lowestPrice", "lowestPrice", reader)
                    }
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    authorizedSeller = booleanAdapter.fromJson(reader)
                    if (authorizedSeller == null) {
                        throw Util.unexpectedNull("authorizedSeller", "authorizedSeller", reader)
                    }
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    brandName = stringAdapter.fromJson(reader)
                    if (brandName == null) {
                        throw Util.unexpectedNull("brandName", "brandNm", reader)
                    }
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    businessModel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    sellerType = stringAdapter.fromJson(reader)
                    if (sellerType == null) {
                        throw Util.unexpectedNull("sellerType", "sellerType", reader)
                    }
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    dealType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    lctgrNm = stringAdapter.fromJson(reader)
                    if (lctgrNm == null) {
                        throw Util.unexpectedNull("lctgrNm", "lctgrNm", reader)
                    }
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    mctgrNm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    sctgrNm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    isMinor = booleanAdapter.fromJson(reader)
                    if (isMinor == null) {
                        throw Util.unexpectedNull("isMinor", "isMinor", reader)
                    }
                    // 0x10000000 is bit 28, which belongs to the 29th and last key.
                    mask0 = mask0 and 0x10000000.inv()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader just past this object.
        reader.endObject()
        // The two values are equal only when bits 0 to 28 were all cleared, that is, when every
        // one of the 29 keys appeared. For example, a body with only prdNo and prdNm clears bits 3
        // and 4, leaving 0xffffffe7, so the reflective branch runs with every other bit still set.
        // On the direct path each !! refers to a local whose branch already rejected null or that
        // started non-null, so none of them can throw.
        if (mask0 == 0xe0000000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Product(
                addImgUrl = addImgUrl!!,
                baseImgUrl = baseImgUrl,
                prdUrl = prdUrl,
                productNo = productNo!!,
                productName = productName!!,
                shockingDeals = shockingDeals!!,
                overseas = overseas!!,
                buySatisfy = buySatisfy!!,
                numOfReview = numOfReview!!,
                advrtStmt = advrtStmt,
                sellerHmpgUrl = sellerHmpgUrl,
                storeName = storeName!!,
                sellerStar = sellerStar!!,
                sellerRating = sellerRating!!,
                discountedPrice = discountedPrice!!,
                sellingPrice = sellingPrice!!,
                discountRate = discountRate!!,
                installmentMonth = installmentMonth!!,
                freeShipping = freeShipping!!,
                lowestPrice = lowestPrice!!,
                authorizedSeller = authorizedSeller!!,
                brandName = brandName!!,
                businessModel = businessModel,
                sellerType = sellerType!!,
                dealType = dealType,
                lctgrNm = lctgrNm!!,
                mctgrNm = mctgrNm,
                sctgrNm = sctgrNm,
                isMinor = isMinor!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor as at least one parameter has its default value set
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Product> = this.constructorRef ?:
                Product::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are the 29 values in declaration order, then mask0, then null for the
            // DefaultConstructorMarker slot. A set bit in mask0 tells the synthetic constructor to
            // use that parameter's default. The types given to getDeclaredConstructor must match
            // Product's constructor exactly, or the lookup fails with NoSuchMethodException.
            // Exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException.
            return localConstructor.newInstance(
                addImgUrl,
                baseImgUrl,
                prdUrl,
                productNo,
                productName,
                shockingDeals,
                overseas,
                buySatisfy,
                numOfReview,
                advrtStmt,
                sellerHmpgUrl,
                storeName,
                sellerStar,
                sellerRating,
                discountedPrice,
                sellingPrice,
                discountRate,
                installmentMonth,
                freeShipping,
                lowestPrice,
                authorizedSeller,
                brandName,
                businessModel,
                sellerType,
                dealType,
                lctgrNm,
                mctgrNm,
                sctgrNm,
                isMinor,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under the same JSON key that options uses, in the same order, so
     * fromJson can read this output back.
     */
    override fun toJson(writer: JsonWriter, value_: Product?) {
        when (value_) {
            // A null Product is refused rather than written as JSON null.
            null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            else -> {
                writer.beginObject()
                writer.name("addImgUrl")
                listOfStringAdapter.toJson(writer, value_.addImgUrl)
                writer.name("baseImgUrl")
                // A nullable property that is null is handed to the writer as null. Whether the
                // key then appears depends on the writer's serializeNulls setting, and a key left
                // out comes back through the defaults path in fromJson.
                nullableStringAdapter.toJson(writer, value_.baseImgUrl)
                writer.name("prdUrl")
                nullableStringAdapter.toJson(writer, value_.prdUrl)
                writer.name("prdNo")
                stringAdapter.toJson(writer, value_.productNo)
                writer.name("prdNm")
                stringAdapter.toJson(writer, value_.productName)
                writer.name("shockingDeals")
                booleanAdapter.toJson(writer, value_.shockingDeals)
                writer.name("overseas")
                booleanAdapter.toJson(writer, value_.overseas)
                writer.name("buySatisfy")
                intAdapter.toJson(writer, value_.buySatisfy)
                writer.name("numOfReview")
                intAdapter.toJson(writer, value_.numOfReview)
                writer.name("advrtStmt")
                nullableStringAdapter.toJson(writer, value_.advrtStmt)
                writer.name("sellerHmpgUrl")
                nullableStringAdapter.toJson(writer, value_.sellerHmpgUrl)
                writer.name("nckNm")
                // storeName is written under nckNm, the key that fromJson maps back to it.
                stringAdapter.toJson(writer, value_.storeName)
                writer.name("sellerStar")
                intAdapter.toJson(writer, value_.sellerStar)
                writer.name("sellerRating")
                doubleAdapter.toJson(writer, value_.sellerRating)
                writer.name("finalDscPrc")
                // The prices use the short keys finalDscPrc and selPrc, the same keys listed in
                // options.
                intAdapter.toJson(writer, value_.discountedPrice)
                writer.name("selPrc")
                intAdapter.toJson(writer, value_.sellingPrice)
                writer.name("discountRate")
                doubleAdapter.toJson(writer, value_.discountRate)
                writer.name("installmentMonth")
                intAdapter.toJson(writer, value_.installmentMonth)
                writer.name("freeShipping")
                booleanAdapter.toJson(writer, value_.freeShipping)
                writer.name("lowestPrice")
                booleanAdapter.toJson(writer, value_.lowestPrice)
                writer.name("authorizedSeller")
                booleanAdapter.toJson(writer, value_.authorizedSeller)
                writer.name("brandNm")
                stringAdapter.toJson(writer, value_.brandName)
                writer.name("businessModel")
                nullableStringAdapter.toJson(writer, value_.businessModel)
                writer.name("sellerType")
                stringAdapter.toJson(writer, value_.sellerType)
                writer.name("dealType")
                nullableStringAdapter.toJson(writer, value_.dealType)
                writer.name("lctgrNm")
                stringAdapter.toJson(writer, value_.lctgrNm)
                writer.name("mctgrNm")
                nullableStringAdapter.toJson(writer, value_.mctgrNm)
                writer.name("sctgrNm")
                nullableStringAdapter.toJson(writer, value_.sctgrNm)
                writer.name("isMinor")
                booleanAdapter.toJson(writer, value_.isMinor)
                writer.endObject()
            }
        }
    }
}
