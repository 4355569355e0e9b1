/*
 * Converts an object of five image strings to and from
 * MallMadnessSaleApiResponse.MallMadnessSaleProductImage with Moshi. fromJson records in a bit
 * mask which keys were read. When all five are present it calls the constructor directly.
 * Otherwise it finds the default-arguments constructor by reflection once, caches it, and lets the
 * mask choose defaults for the absent keys. toJson writes all five keys back.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MallMadnessSaleApiResponse_MallMadnessSaleProductImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MallMadnessSaleApiResponse.MallMadnessSaleProductImage>() {
  /**
   * Index n here is both the when branch and the mask bit cleared for that key: fullImage is bit 0
   * and mobileImage is bit 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fullImage", "primaryImage",
      "secondaryImage", "tertiaryImage", "mobileImage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fullImage")

  @Volatile
  private var constructorRef:
      Constructor<MallMadnessSaleApiResponse.MallMadnessSaleProductImage>? = null

  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("MallMadnessSaleApiResponse.MallMadnessSaleProductImage").append(')')
  }

  override fun fromJson(reader: JsonReader): MallMadnessSaleApiResponse.MallMadnessSaleProductImage {
    var fullImage: String? = null
    var primaryImage: String? = null
    var secondaryImage: String? = null
    var tertiaryImage: String? = null
    var mobileImage: String? = null
    // Example: an object with only fullImage and mobileImage clears bits 0 and 4, leaving
    // 0xffffffee.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            fullImage = stringAdapter.fromJson(reader)
            // An explicit null is rejected here, while an absent key is handed to the
            // constructor's defaults.
            if (fullImage == null) {
                throw Util.unexpectedNull("fullImage", "fullImage", reader)
            }
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
            primaryImage = stringAdapter.fromJson(reader)
            if (primaryImage == null) {
                throw Util.unexpectedNull("primaryImage", "primaryImage", reader)
            }
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
            secondaryImage = stringAdapter.fromJson(reader)
            if (secondaryImage == null) {
                throw Util.unexpectedNull("secondaryImage", "secondaryImage", reader)
            }
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
            tertiaryImage = stringAdapter.fromJson(reader)
            if (tertiaryImage == null) {
                throw Util.unexpectedNull("tertiaryImage", "tertiaryImage", reader)
            }
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
            mobileImage = stringAdapter.fromJson(reader)
            if (mobileImage == null) {
                throw Util.unexpectedNull("mobileImage", "mobileImage", reader)
            }
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unmatched keys are skipped together with their whole value, so extra fields do not
          // fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with bits 0 to 4 cleared, which means all five keys were read. The
    // 0xffffffee example misses this test and goes to the reflective constructor.
    if (mask0 == 0xffffffe0.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return MallMadnessSaleApiResponse.MallMadnessSaleProductImage(
            fullImage!!,
            primaryImage!!,
            secondaryImage!!,
            tertiaryImage!!,
            mobileImage!!
        )
    } else {
      // The signature is five String parameters, an int mask and the marker type. It must match
      // the image class's parameter list, or getDeclaredConstructor throws.
      val localConstructor: Constructor<MallMadnessSaleApiResponse.MallMadnessSaleProductImage> =
          this.constructorRef ?:
          MallMadnessSaleApiResponse.MallMadnessSaleProductImage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Absent strings are passed as null, and the constructor replaces each one whose mask bit is
      // still set with its default. The last null fills the marker parameter.
      val `instance` = localConstructor.newInstance(fullImage, primaryImage,
          secondaryImage, tertiaryImage, mobileImage, mask0, null)
      return `instance`
    }
  }

  override fun toJson(writer: JsonWriter,
      value: MallMadnessSaleApiResponse.MallMadnessSaleProductImage?) {
    // Null input throws, so use nullSafe() to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fullImage")
    stringAdapter.toJson(writer, value.fullImage)
    writer.name("primaryImage")
    stringAdapter.toJson(writer, value.primaryImage)
    writer.name("secondaryImage")
    stringAdapter.toJson(writer, value.secondaryImage)
    writer.name("tertiaryImage")
    stringAdapter.toJson(writer, value.tertiaryImage)
    writer.name("mobileImage")
    stringAdapter.toJson(writer, value.mobileImage)
    writer.endObject()
  }
}
