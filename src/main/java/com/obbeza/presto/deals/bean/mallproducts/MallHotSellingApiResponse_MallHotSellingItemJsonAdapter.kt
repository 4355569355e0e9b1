/*
 * Converts a hot-selling mall item's JSON object to and from
 * MallHotSellingApiResponse.MallHotSellingItem with Moshi. fromJson matches each key against a
 * fixed option list and reads its value with a shared String or Int adapter. It rejects explicit
 * nulls and clears one bit of a presence mask per key. The mask then picks either the plain
 * constructor or a default-arguments constructor, which is found by reflection and cached. toJson
 * writes the same fifteen keys back.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MallHotSellingApiResponse_MallHotSellingItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MallHotSellingApiResponse.MallHotSellingItem>() {
  /**
   * selectName returns a key's index in this list, or -1 when nothing matches. The order therefore
   * fixes both the when branch numbers and the mask bit each key clears: PRC1 is bit 0 and
   * screenName is bit 14.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PRC1", "PRC2", "PRDNM", "PRDNO",
      "URL", "IMG", "DIS", "buySatisfy", "reviewCount", "sellerType", "sellerName", "category",
      "brand", "variant", "screenName")

  /**
   * One adapter serves all twelve String properties. A JSON null it returns is turned into an
   * error in fromJson rather than stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "PRC1")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "DIS")

  @Volatile
  private var constructorRef: Constructor<MallHotSellingApiResponse.MallHotSellingItem>? = null

  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("MallHotSellingApiResponse.MallHotSellingItem").append(')')
  }

  /**
   * Keys may arrive in any order. A repeated key overwrites the earlier value, and its mask bit
   * stays cleared.
   */
  override fun fromJson(reader: JsonReader): MallHotSellingApiResponse.MallHotSellingItem {
    var prc1: String? = null
    var prc2: String? = null
    var prdnm: String? = null
    var prdno: String? = null
    var uRL: String? = null
    var iMG: String? = null
    // The Int locals start at 0 rather than null because the reflective path still passes absent
    // values to primitive int parameters, and newInstance cannot unbox null into an int. The set
    // mask bit makes the constructor ignore this 0.
    var dIS: Int? = 0
    var buySatisfy: Int? = 0
    var reviewCount: Int? = 0
    var sellerType: String? = null
    var sellerName: String? = null
    var category: String? = null
    var brand: String? = null
    var variant: String? = null
    var screenName: String? = null
    // Starts with all 32 bits set, and bit n is cleared when option n is read. Example: an object
    // holding only PRC1 and DIS leaves 0xffffffbe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            prc1 = stringAdapter.fromJson(reader)
            // A present key with a JSON null fails here, while an absent key is left to the
            // constructor's defaults.
            if (prc1 == null) {
                throw Util.unexpectedNull("PRC1", "PRC1", reader)
            }
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
            prc2 = stringAdapter.fromJson(reader)
            if (prc2 == null) {
                throw Util.unexpectedNull("PRC2", "PRC2", reader)
            }
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
            prdnm = stringAdapter.fromJson(reader)
            if (prdnm == null) {
                throw Util.unexpectedNull("PRDNM", "PRDNM", reader)
            }
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
            prdno = stringAdapter.fromJson(reader)
            if (prdno == null) {
                throw Util.unexpectedNull("PRDNO", "PRDNO", reader)
            }
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
            uRL = stringAdapter.fromJson(reader)
            if (uRL == null) {
                throw Util.unexpectedNull("URL", "URL", reader)
            }
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
            iMG = stringAdapter.fromJson(reader)
            if (iMG == null) {
                throw Util.unexpectedNull("IMG", "IMG", reader)
            }
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
            dIS = intAdapter.fromJson(reader)
            if (dIS == null) {
                throw Util.unexpectedNull("DIS", "DIS", reader)
            }
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
            buySatisfy = intAdapter.fromJson(reader)
            if (buySatisfy == null) {
                throw Util.unexpectedNull("buySatisfy", "buySatisfy", reader)
            }
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
            reviewCount = intAdapter.fromJson(reader)
            if (reviewCount == null) {
                throw Util.unexpectedNull("reviewCount", "reviewCount", reader)
            }
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
            sellerType = stringAdapter.fromJson(reader)
            if (sellerType == null) {
                throw Util.unexpectedNull("sellerType", "sellerType", reader)
            }
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
            sellerName = stringAdapter.fromJson(reader)
            if (sellerName == null) {
                throw Util.unexpectedNull("sellerName", "sellerName", reader)
            }
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
            category = stringAdapter.fromJson(reader)
            if (category == null) {
                throw Util.unexpectedNull("category", "category", reader)
            }
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
            brand = stringAdapter.fromJson(reader)
            if (brand == null) {
                throw Util.unexpectedNull("brand", "brand", reader)
            }
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
            variant = stringAdapter.fromJson(reader)
            if (variant == null) {
                throw Util.unexpectedNull("variant", "variant", reader)
            }
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
            screenName = stringAdapter.fromJson(reader)
            if (screenName == null) {
                throw Util.unexpectedNull("screenName", "screenName", reader)
            }
          mask0 = mask0 and (1 shl 14).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key, then skipValue drops its whole value, including
          // nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8000 is -1 with bits 0 to 14 cleared, which means all fifteen keys were read. The
    // 0xffffffbe example fails this test and takes the reflective path.
    if (mask0 == 0xffff8000.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return MallHotSellingApiResponse.MallHotSellingItem(
            prc1!!,
            prc2!!,
            prdnm!!,
            prdno!!,
            uRL!!,
            iMG!!,
            dIS!!,
            buySatisfy!!,
            reviewCount!!,
            sellerType!!,
            sellerName!!,
            category!!,
            brand!!,
            variant!!,
            screenName!!
        )
    } else {
      // The signature is the fifteen property types, then an int mask and the marker type, which
      // is Kotlin's shape for the constructor that fills in default arguments. It must stay in
      // step with the item's parameters, or the lookup throws NoSuchMethodException.
      val localConstructor = constructorRef ?: MallHotSellingApiResponse.MallHotSellingItem::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
          }
      // Each set low bit of mask0 makes the constructor use that parameter's default in place of
      // the null or 0 passed here. The trailing null fills the marker slot.
      val `instance` = localConstructor.newInstance(prc1, prc2, prdnm, prdno, uRL, iMG, dIS,
          buySatisfy, reviewCount, sellerType, sellerName,
          category, brand, variant, screenName, mask0, null)
      return `instance`
    }
  }

  /**
   * A null item throws, and wrapping the adapter with nullSafe() writes JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: MallHotSellingApiResponse.MallHotSellingItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys use the spellings fromJson matches, so this output supplies every key the reader looks
    // for.
    writer.name("PRC1")
    stringAdapter.toJson(writer, value.PRC1)
    writer.name("PRC2")
    stringAdapter.toJson(writer, value.PRC2)
    writer.name("PRDNM")
    stringAdapter.toJson(writer, value.PRDNM)
    writer.name("PRDNO")
    stringAdapter.toJson(writer, value.PRDNO)
    writer.name("URL")
    stringAdapter.toJson(writer, value.URL)
    writer.name("IMG")
    stringAdapter.toJson(writer, value.IMG)
    writer.name("DIS")
    intAdapter.toJson(writer, value.DIS)
    writer.name("buySatisfy")
    intAdapter.toJson(writer, value.buySatisfy)
    writer.name("reviewCount")
    intAdapter.toJson(writer, value.reviewCount)
    writer.name("sellerType")
    stringAdapter.toJson(writer, value.sellerType)
    writer.name("sellerName")
    stringAdapter.toJson(writer, value.sellerName)
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("brand")
    stringAdapter.toJson(writer, value.brand)
    writer.name("variant")
    stringAdapter.toJson(writer, value.variant)
    writer.name("screenName")
    stringAdapter.toJson(writer, value.screenName)
    writer.endObject()
  }
}
