/*
 * Converts between JSON objects and MallMadnessSaleProductImpression values through Moshi, using
 * one shared String adapter for all five properties. fromJson matches each key against a fixed
 * name table and clears one bit in a mask for each property it reads. It then calls the primary
 * constructor if all five were present. Otherwise it calls a constructor found by reflection that
 * receives the mask, so the properties that were absent take their declared defaults. toJson
 * writes the five properties back in the same fixed order.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MallMadnessSaleApiResponse_MallMadnessSaleProductImpressionJsonAdapter(moshi: Moshi) :
    JsonAdapter<MallMadnessSaleApiResponse.MallMadnessSaleProductImpression>() {
    /**
     * The order of names here sets the indices that selectName returns: 0 is categoryPath and 4 is
     * dealsType. Any reordering must be matched in the when branches and in the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryPath", "sellerType", "sellerStoreName", "brand", "dealsType")

    /**
     * A single String adapter serves every property, because all five are non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "categoryPath")

    /**
     * Holds the defaults-taking constructor after its first lookup. It is volatile so that a value
     * stored by one thread is visible to others; two threads that race here only repeat the
     * lookup.
     */
    @Volatile
    private var constructorCache: Constructor<MallMadnessSaleApiResponse.MallMadnessSaleProductImpression>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"MallMadnessSaleApiResponse.MallMadnessSaleProductImpression"})"

    override fun fromJson(reader: JsonReader): MallMadnessSaleApiResponse.MallMadnessSaleProductImpression {
        var categoryPath: String? = null
        var sellerType: String? = null
        var sellerStoreName: String? = null
        var brand: String? = null
        var dealsType: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options return -1 and are skipped. A repeated key overwrites the earlier
            // value and clears the same bit again.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected with an exception rather than treated as
                    // an absent key.
                    categoryPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryPath",
                            "categoryPath", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    sellerType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellerType",
                            "sellerType", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    sellerStoreName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellerStoreName",
                            "sellerStoreName", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    dealsType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dealsType",
                            "dealsType", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with its low five bits cleared, so it means every property was read.
        // For example, JSON with only categoryPath and brand leaves 0xfffffff6 (bits 0 and 3
        // cleared), so the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            return MallMadnessSaleApiResponse.MallMadnessSaleProductImpression(
                categoryPath!!,

                sellerType!!,

                sellerStoreName!!,

                brand!!,

                dealsType!!
            )
        } else {
            // By the Kotlin default-argument convention, this constructor takes the five values,
            // then the mask, then a marker passed as null. A set bit makes it use that parameter's
            // default in place of the null passed for an absent property.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorCache ?:
            MallMadnessSaleApiResponse.MallMadnessSaleProductImpression::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it }
            return localConstructor.newInstance(
                categoryPath,
                sellerType,
                sellerStoreName,
                brand,
                dealsType,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MallMadnessSaleApiResponse.MallMadnessSaleProductImpression?): Unit {
        // Null is refused here, so callers that must write JSON null need a nullSafe wrapper
        // around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always contains all five keys, even when a value came from a default.
        writer.beginObject()
        writer.name("categoryPath")
        stringAdapter.toJson(writer, value.categoryPath)
        writer.name("sellerType")
        stringAdapter.toJson(writer, value.sellerType)
        writer.name("sellerStoreName")
        stringAdapter.toJson(writer, value.sellerStoreName)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("dealsType")
        stringAdapter.toJson(writer, value.dealsType)
        writer.endObject()
    }
}
