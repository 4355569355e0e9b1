/*
 * Converts between JSON objects and MallRecommendationApiResponse.MallRecommendationProduct values
 * using Moshi. fromJson matches each known key against a fixed options table and decodes it with a
 * shared int, string or long adapter. It rejects explicit nulls and clears one bit of a mask for
 * each field it sees. When all twelve fields arrive, the product is built directly. Otherwise the
 * mask is passed to a constructor found by reflection that fills in defaults for the absent
 * fields, and that constructor is cached for later calls. toJson writes all twelve fields back out
 * in the same key order.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
class MallRecommendationApiResponse_MallRecommendationProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MallRecommendationApiResponse.MallRecommendationProduct>() {
  /**
   * The key order here fixes the index that selectName returns in fromJson, so index 0 is
   * discountRate and index 11 is sellerName; reordering names means reordering the when branches
   * and mask bits as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("discountRate", "bannerImage",
      "originalPrice", "dealPrice", "productNumber", "productUrl", "productName", "ratingStar",
      "reviewCount", "brandName", "lctgrNm", "sellerName")

  /**
   * One adapter is reused for all three Int fields (discountRate, ratingStar, reviewCount); the
   * name passed is only that of the first field using it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "discountRate")

  /**
   * This single adapter serves all eight String fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bannerImage")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "productNumber")

  /**
   * Volatile so a constructor found on one thread is visible to others; concurrent first calls may
   * each look it up, which only repeats the lookup.
   */
  @Volatile
  private var cachedConstructor:
      Constructor<MallRecommendationApiResponse.MallRecommendationProduct>? = null

  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("MallRecommendationApiResponse.MallRecommendationProduct").append(')')
  }

  override fun fromJson(reader: JsonReader): MallRecommendationApiResponse.MallRecommendationProduct {
    // These placeholders are typed values because primitive constructor parameters cannot receive
    // null; for any field whose key never appears, the placeholder is replaced by the declared
    // default.
    var discountRate: Int? = 0
    var bannerImage: String? = null
    var originalPrice: String? = null
    var dealPrice: String? = null
    var productNumber: Long? = 0L
    var productUrl: String? = null
    var productName: String? = null
    var ratingStar: Int? = 0
    var reviewCount: Int? = 0
    var brandName: String? = null
    var lctgrNm: String? = null
    var sellerName: String? = null
    // Every bit starts set; reading option i clears bit i, so bit 0 tracks discountRate and bit 11
    // tracks sellerName.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched key's index in options, or -1 for any other key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole, so extra fields in the payload never cause a failure.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of keeping the default; for example,
          // "discountRate": null fails and names discountRate.
          discountRate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountRate",
              "discountRate", reader)
          // 0xfffffffe clears only bit 0, so a starting mask0 of -1 becomes -2.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          bannerImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerImage",
              "bannerImage", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          originalPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalPrice",
              "originalPrice", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          dealPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dealPrice",
              "dealPrice", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          productNumber = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productNumber",
              "productNumber", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          productUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productUrl",
              "productUrl", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName",
              "productName", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          ratingStar = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratingStar",
              "ratingStar", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          reviewCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewCount",
              "reviewCount", reader)
          // 0xfffffeff clears bit 8, the bit for reviewCount.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          brandName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandName",
              "brandName", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          lctgrNm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lctgrNm",
              "lctgrNm", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          sellerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellerName",
              "sellerName", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 has exactly the low twelve bits cleared, so equality means each of the twelve
    // keys appeared; a repeated key clears the same bit again and keeps the last value read.
    if (mask0 == 0xfffff000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MallRecommendationApiResponse.MallRecommendationProduct(
          discountRate = discountRate!!,
          bannerImage = bannerImage as String,
          originalPrice = originalPrice as String,
          dealPrice = dealPrice as String,
          productNumber = productNumber!!,
          productUrl = productUrl as String,
          productName = productName as String,
          ratingStar = ratingStar!!,
          reviewCount = reviewCount!!,
          brandName = brandName as String,
          lctgrNm = lctgrNm as String,
          sellerName = sellerName as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") 
      val localConstructor = this.cachedConstructor ?:
          MallRecommendationApiResponse.MallRecommendationProduct::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caching avoids repeating the reflective lookup on every partial object.
        this.cachedConstructor = it
      }
      // Arguments follow the field order, then mask0 marking which fields take their default, then
      // null for the marker parameter; for example, if only sellerName is absent, mask0 is
      // 0xfffff800 and bit 11 selects its default.
      return localConstructor.newInstance(discountRate, bannerImage, originalPrice,
          dealPrice, productNumber, productUrl, productName, ratingStar, reviewCount,
          brandName, lctgrNm, sellerName, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MallRecommendationApiResponse.MallRecommendationProduct?) {
    // A null value is rejected here; nullable callers must use the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including ones that held defaults, so a round trip always yields a
    // complete object.
    writer.beginObject()
    writer.name("discountRate")
    intAdapter.toJson(writer, value_.discountRate)
    writer.name("bannerImage")
    stringAdapter.toJson(writer, value_.bannerImage)
    writer.name("originalPrice")
    stringAdapter.toJson(writer, value_.originalPrice)
    writer.name("dealPrice")
    stringAdapter.toJson(writer, value_.dealPrice)
    writer.name("productNumber")
    longAdapter.toJson(writer, value_.productNumber)
    writer.name("productUrl")
    stringAdapter.toJson(writer, value_.productUrl)
    writer.name("productName")
    stringAdapter.toJson(writer, value_.productName)
    writer.name("ratingStar")
    intAdapter.toJson(writer, value_.ratingStar)
    writer.name("reviewCount")
    intAdapter.toJson(writer, value_.reviewCount)
    writer.name("brandName")
    stringAdapter.toJson(writer, value_.brandName)
    writer.name("lctgrNm")
    stringAdapter.toJson(writer, value_.lctgrNm)
    writer.name("sellerName")
    stringAdapter.toJson(writer, value_.sellerName)
    writer.endObject()
  }
}
