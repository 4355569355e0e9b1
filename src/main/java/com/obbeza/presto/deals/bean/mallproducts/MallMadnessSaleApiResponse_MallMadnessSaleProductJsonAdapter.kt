/*
 * Converts between JSON objects and MallMadnessSaleProduct values through Moshi. Reading and
 * writing of the string, int and nested object properties are handed to adapters fetched once from
 * the Moshi instance. fromJson tracks the first six properties, which have defaults, in a bitmask.
 * The last six nested objects carry no mask bit and must be present and non-null. When all six
 * defaulted properties appear, the primary constructor is called directly. Otherwise a constructor
 * found by reflection is cached and given the mask so the missing ones use their defaults. toJson
 * writes all twelve keys in a fixed order.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MallMadnessSaleApiResponse_MallMadnessSaleProductJsonAdapter(moshi: Moshi) :
    JsonAdapter<MallMadnessSaleApiResponse.MallMadnessSaleProduct>() {
    /**
     * Index positions in this table drive the when branches below: 0 to 5 are the defaulted
     * properties and 6 to 11 are the nested required objects.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "productName", "productUrl", "ratingStar", "reviewCount",
            "productNumber", "period", "image", "price", "seller", "stock", "productImpression")

    /**
     * Shared by type, productName and productUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Shared by ratingStar, reviewCount and productNumber. A JSON null for any of them is rejected
     * below rather than mapped to zero.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ratingStar")

    /**
     * Each nested type gets its own adapter, looked up once at construction and reused on every
     * call.
     */
    private val periodAdapter: JsonAdapter<MallMadnessSaleApiResponse.MallMadnessSaleProductPeriod> =
            moshi.adapter(MallMadnessSaleApiResponse.MallMadnessSaleProductPeriod::class.java, emptySet(),
                    "period")

    private val imageAdapter: JsonAdapter<MallMadnessSaleApiResponse.MallMadnessSaleProductImage> =
            moshi.adapter(MallMadnessSaleApiResponse.MallMadnessSaleProductImage::class.java, emptySet(), "image")

    private val priceAdapter: JsonAdapter<MallMadnessSaleApiResponse.MallMadnessSaleProductPrice> =
            moshi.adapter(MallMadnessSaleApiResponse.MallMadnessSaleProductPrice::class.java, emptySet(), "price")

    private val sellerAdapter: JsonAdapter<MallMadnessSaleApiResponse.MallMadnessSaleProductSeller> =
            moshi.adapter(MallMadnessSaleApiResponse.MallMadnessSaleProductSeller::class.java, emptySet(), "seller")

    private val stockAdapter: JsonAdapter<MallMadnessSaleApiResponse.MallMadnessSaleProductStock> =
            moshi.adapter(MallMadnessSaleApiResponse.MallMadnessSaleProductStock::class.java, emptySet(), "stock")

    private val productImpressionAdapter: JsonAdapter<MallMadnessSaleApiResponse.MallMadnessSaleProductImpression> =
            moshi.adapter(MallMadnessSaleApiResponse.MallMadnessSaleProductImpression::class.java, emptySet(),
                    "productImpression")

    /**
     * Caches the defaults-taking constructor after the first partial object. Being volatile makes
     * a stored value visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<MallMadnessSaleApiResponse.MallMadnessSaleProduct>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"MallMadnessSaleApiResponse.MallMadnessSaleProduct"})"

    override fun fromJson(reader: JsonReader): MallMadnessSaleApiResponse.MallMadnessSaleProduct {
        var type: String? = null
        var productName: String? = null
        var productUrl: String? = null
        // The three ints start at 0 rather than null so the reflective call can pass them to
        // primitive int parameters. When the key is absent, the set mask bit makes the constructor
        // ignore that 0.
        var ratingStar: Int? = 0
        var reviewCount: Int? = 0
        var productNumber: Int? = 0
        var period: MallMadnessSaleApiResponse.MallMadnessSaleProductPeriod? = null
        var image: MallMadnessSaleApiResponse.MallMadnessSaleProductImage? = null
        var price: MallMadnessSaleApiResponse.MallMadnessSaleProductPrice? = null
        var seller: MallMadnessSaleApiResponse.MallMadnessSaleProductSeller? = null
        var stock: MallMadnessSaleApiResponse.MallMadnessSaleProductStock? = null
        var productImpression: MallMadnessSaleApiResponse.MallMadnessSaleProductImpression? = null
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped with their values. A repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName",
                            "productName", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    productUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productUrl",
                            "productUrl", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    ratingStar = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratingStar",
                            "ratingStar", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    reviewCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewCount",
                            "reviewCount", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    productNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productNumber",
                            "productNumber", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                // The nested properties clear no mask bit. Their presence is checked only when the
                // object is built, so a JSON null fails here while an absent key fails later with
                // missingProperty.
                6 -> period = periodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period", "period", reader)
                7 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                8 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                9 -> seller = sellerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seller", "seller", reader)
                10 -> stock = stockAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stock", "stock", reader)
                11 -> productImpression = productImpressionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productImpression", "productImpression", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with bits 0 to 5 cleared, meaning all six defaulted properties were
        // read. For example, JSON lacking only reviewCount (bit 4, value 0x10) ends at 0xffffffd0
        // and takes the else branch.
        if (mask0 == 0xffffffc0.toInt()) {
            // The non-null assertions cannot fail here, because a cleared bit for each of the
            // first six means its variable was assigned a non-null value.
            return MallMadnessSaleApiResponse.MallMadnessSaleProduct(
                type!!,

                productName!!,

                productUrl!!,

                ratingStar!!,

                reviewCount!!,

                productNumber!!,

                period ?: throw Util.missingProperty("period", "period", reader),

                image ?: throw Util.missingProperty("image", "image", reader),

                price ?: throw Util.missingProperty("price", "price", reader),

                seller ?: throw Util.missingProperty("seller", "seller", reader),

                stock ?: throw Util.missingProperty("stock", "stock", reader),

                productImpression ?: throw Util.missingProperty("productImpression", "productImpression", reader)
            )
        } else {
            // Parameters follow the declaration order: twelve properties, then the int mask, then
            // a marker passed as null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorCache ?:
            MallMadnessSaleApiResponse.MallMadnessSaleProduct::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE, MallMadnessSaleApiResponse.MallMadnessSaleProductPeriod::class.java, MallMadnessSaleApiResponse.MallMadnessSaleProductImage::class.java, MallMadnessSaleApiResponse.MallMadnessSaleProductPrice::class.java, MallMadnessSaleApiResponse.MallMadnessSaleProductSeller::class.java, MallMadnessSaleApiResponse.MallMadnessSaleProductStock::class.java, MallMadnessSaleApiResponse.MallMadnessSaleProductImpression::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it }
            // The six nested properties are checked while the arguments are evaluated, so a
            // missing one throws before any instance is created in this branch too.
            return localConstructor.newInstance(
                type,
                productName,
                productUrl,
                ratingStar,
                reviewCount,
                productNumber,
                period ?: throw Util.missingProperty("period", "period", reader),
                image ?: throw Util.missingProperty("image", "image", reader),
                price ?: throw Util.missingProperty("price", "price", reader),
                seller ?: throw Util.missingProperty("seller", "seller", reader),
                stock ?: throw Util.missingProperty("stock", "stock", reader),
                productImpression ?: throw Util.missingProperty("productImpression", "productImpression", reader),
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MallMadnessSaleApiResponse.MallMadnessSaleProduct?): Unit {
        // Null is refused, so a nullable field must use this adapter through nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order as the options table, including values that came
        // from defaults.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("productName")
        stringAdapter.toJson(writer, value.productName)
        writer.name("productUrl")
        stringAdapter.toJson(writer, value.productUrl)
        writer.name("ratingStar")
        intAdapter.toJson(writer, value.ratingStar)
        writer.name("reviewCount")
        intAdapter.toJson(writer, value.reviewCount)
        writer.name("productNumber")
        intAdapter.toJson(writer, value.productNumber)
        writer.name("period")
        periodAdapter.toJson(writer, value.period)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("seller")
        sellerAdapter.toJson(writer, value.seller)
        writer.name("stock")
        stockAdapter.toJson(writer, value.stock)
        writer.name("productImpression")
        productImpressionAdapter.toJson(writer, value.productImpression)
        writer.endObject()
    }
}
