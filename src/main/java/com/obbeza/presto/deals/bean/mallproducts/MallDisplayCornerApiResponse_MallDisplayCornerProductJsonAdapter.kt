/*
 * Converts between JSON objects and MallDisplayCornerProduct values with Moshi. fromJson matches
 * each key against options by index and reads it with one of three shared adapters. It clears a
 * bit in mask0 for every non-null field it sets. After the object ends, the mask decides between
 * calling the constructor directly and calling the Kotlin defaults constructor by reflection,
 * whose lookup is cached in constructorCache. toJson writes all fifteen fields in the same order
 * as the options list.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MallDisplayCornerApiResponse_MallDisplayCornerProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MallDisplayCornerApiResponse.MallDisplayCornerProduct>() {
  /**
   * Each name's position here is the case number in fromJson's when and also its mask bit, so
   * reordering names means renumbering both; keys not listed come back as -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productNo", "productName",
      "prdImgUrl", "prdLnkUrl", "satisfyGrade", "productOringPrice", "productFinalPrice",
      "buySatisfy", "reviewCount", "dcRate", "sellerType", "memberNickname", "category", "brandNm",
      "gnrlStckQty")

  /**
   * One String adapter is shared by all nine string fields, as intAdapter below is shared by the
   * five non-null Int fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productNo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "productOringPrice")

  /**
   * The boxed Int type lets dcRate be read and written as JSON null, unlike the primitive-typed
   * intAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "dcRate")

  @Volatile
  private var constructorCache:
      Constructor<MallDisplayCornerApiResponse.MallDisplayCornerProduct>? = null

  /**
   * Capacity 75 is the exact length: 21 for the prefix, 53 for the class name and 1 for the
   * closing paren.
   */
  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("MallDisplayCornerApiResponse.MallDisplayCornerProduct").append(')') }

  override
      fun fromJson(reader: JsonReader): MallDisplayCornerApiResponse.MallDisplayCornerProduct {
    var productNo: String? = null
    var productName: String? = null
    var prdImgUrl: String? = null
    var prdLnkUrl: String? = null
    var satisfyGrade: String? = null
    // Int locals start at 0, not null, because the defaults constructor takes primitive ints and
    // cannot receive null; the 0 is ignored while the field's mask bit stays set.
    var productOringPrice: Int? = 0
    var productFinalPrice: Int? = 0
    var buySatisfy: Int? = 0
    var reviewCount: Int? = 0
    var dcRate: Int? = null
    var sellerType: String? = null
    var memberNickname: String? = null
    var category: String? = null
    var brandNm: String? = null
    var gnrlStckQty: Int? = 0
    // All 32 bits start set, and reading field index i clears bit i, so a set bit marks a field
    // the JSON never supplied; dcRate's bit 9 is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too leaves the reader at the next name, so extra keys are ignored
          // rather than failing the parse.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null field throws here instead of falling back to the
          // default; only a missing key gets the default.
          productNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productNo",
              "productNo", reader)
          // 0xfffffffe clears bit 0, and each later case clears its own index, e.g. case 5 uses
          // 0xffffffdf for bit 5.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName",
              "productName", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          prdImgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prdImgUrl",
              "prdImgUrl", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          prdLnkUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prdLnkUrl",
              "prdLnkUrl", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          satisfyGrade = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("satisfyGrade",
              "satisfyGrade", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          productOringPrice = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("productOringPrice", "productOringPrice", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          productFinalPrice = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("productFinalPrice", "productFinalPrice", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          buySatisfy = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buySatisfy",
              "buySatisfy", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          reviewCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewCount",
              "reviewCount", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // dcRate accepts null and clears no bit, so bit 9 stays set whether or not the key
          // appears.
          dcRate = nullableIntAdapter.fromJson(reader)
        }
        10 -> {
          sellerType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellerType",
              "sellerType", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          memberNickname = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("memberNickname", "memberNickname", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
              "category", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          brandNm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandNm",
              "brandNm", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          gnrlStckQty = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gnrlStckQty",
              "gnrlStckQty", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffff8200 leaves only bit 9 and bits 15 to 31 set, meaning every field except dcRate was
    // present and no default is needed; JSON missing only gnrlStckQty gives 0xffffc200 and takes
    // the reflective path.
    if (mask0 == 0xffff8200.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MallDisplayCornerApiResponse.MallDisplayCornerProduct(
          productNo = productNo as String,
          productName = productName as String,
          prdImgUrl = prdImgUrl as String,
          prdLnkUrl = prdLnkUrl as String,
          satisfyGrade = satisfyGrade as String,
          productOringPrice = productOringPrice!!,
          productFinalPrice = productFinalPrice!!,
          buySatisfy = buySatisfy!!,
          reviewCount = reviewCount!!,
          dcRate = dcRate,
          sellerType = sellerType as String,
          memberNickname = memberNickname as String,
          category = category as String,
          brandNm = brandNm as String,
          gnrlStckQty = gnrlStckQty!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor = this.constructorCache ?:
        MallDisplayCornerApiResponse.MallDisplayCornerProduct::class.java.getDeclaredConstructor(
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        Int::class.javaPrimitiveType, 
        Int::class.javaPrimitiveType, 
        Int::class.javaPrimitiveType, 
        Int::class.javaPrimitiveType, 
        Int::class.javaObjectType, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        Int::class.javaPrimitiveType, 
        Int::class.javaPrimitiveType, 
        Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorCache = it }
    // The arguments match the 17 parameter types looked up above: the fifteen fields, then mask0,
    // where a set bit tells the Kotlin defaults constructor to use that parameter's default, then
    // a null marker.
    return localConstructor.newInstance(
        productNo, 
        productName, 
        prdImgUrl, 
        prdLnkUrl, 
        satisfyGrade, 
        productOringPrice, 
        productFinalPrice, 
        buySatisfy, 
        reviewCount, 
        dcRate, 
        sellerType, 
        memberNickname, 
        category, 
        brandNm, 
        gnrlStckQty, 
        mask0, 
        /*DefaultConstructorMarker*/null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MallDisplayCornerApiResponse.MallDisplayCornerProduct?) {
    // A null value is rejected outright; callers need the nullSafe() wrapper to emit JSON null for
    // an absent product.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written on each call, including dcRate, which goes through nullableIntAdapter
    // so a null value is handed to the writer's own null handling.
    writer.beginObject()
    writer.name("productNo")
    stringAdapter.toJson(writer, value_.productNo)
    writer.name("productName")
    stringAdapter.toJson(writer, value_.productName)
    writer.name("prdImgUrl")
    stringAdapter.toJson(writer, value_.prdImgUrl)
    writer.name("prdLnkUrl")
    stringAdapter.toJson(writer, value_.prdLnkUrl)
    writer.name("satisfyGrade")
    stringAdapter.toJson(writer, value_.satisfyGrade)
    writer.name("productOringPrice")
    intAdapter.toJson(writer, value_.productOringPrice)
    writer.name("productFinalPrice")
    intAdapter.toJson(writer, value_.productFinalPrice)
    writer.name("buySatisfy")
    intAdapter.toJson(writer, value_.buySatisfy)
    writer.name("reviewCount")
    intAdapter.toJson(writer, value_.reviewCount)
    writer.name("dcRate")
    nullableIntAdapter.toJson(writer, value_.dcRate)
    writer.name("sellerType")
    stringAdapter.toJson(writer, value_.sellerType)
    writer.name("memberNickname")
    stringAdapter.toJson(writer, value_.memberNickname)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("brandNm")
    stringAdapter.toJson(writer, value_.brandNm)
    writer.name("gnrlStckQty")
    intAdapter.toJson(writer, value_.gnrlStckQty)
    writer.endObject()
  }
}
