/*
 * Converts Ads to and from a JSON object with eight string members. fromJson matches names against
 * a prebuilt options table and clears one bit in a mask for each field it reads. If all eight
 * fields were seen, it calls the primary constructor directly. Otherwise it calls the synthetic
 * defaults constructor through reflection, so missing fields take their declared empty defaults.
 * toJson writes all eight fields in a fixed order.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Ads>() {
  /**
   * The position of each name here is the index selectName returns, so 0 is redirectionLinkHeader
   * and 7 is frequency; the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("redirectionLinkHeader",
      "adRefNum", "adName", "image", "url", "header", "subHeader", "frequency")

  /**
   * A single String adapter serves all eight fields, since every property is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "redirectionLinkHeader")

  /**
   * The reflective constructor lookup is cached after first use; two threads racing on the first
   * call may both look it up, but they store the same constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<Ads>? = null

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Ads").append(')') }

  override fun fromJson(reader: JsonReader): Ads {
    var redirectionLinkHeader: String? = null
    var adRefNum: String? = null
    var adName: String? = null
    var image: String? = null
    var url: String? = null
    var header: String? = null
    var subHeader: String? = null
    var frequency: String? = null
    // Bit n stays set while field n is missing; in the defaults constructor a set bit means "use
    // the default value for parameter n".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default; only an absent
          // member gets the default.
          redirectionLinkHeader = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectionLinkHeader", "redirectionLinkHeader", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          adRefNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adRefNum", "adRefNum", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          adName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adName", "adName", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          header = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          subHeader = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subHeader", "subHeader", reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          frequency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency", "frequency", reader)
          mask0 = mask0 and 128.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all eight fields clears the low eight bits and leaves 0xffffff00. For example, if
    // only url is missing, bit 4 stays set, the mask is 0xffffff10, and execution takes the
    // reflective path below.
    if (mask0 == 0xffffff00.toInt()) {
      // Every variable was assigned in its branch, so each cast here is to a non-null value.
      @Suppress("UNCHECKED_CAST")
      return Ads(
        redirectionLinkHeader = redirectionLinkHeader as String,
        adRefNum = adRefNum as String,
        adName = adName as String,
        image = image as String,
        url = url as String,
        header = header as String,
        subHeader = subHeader as String,
        frequency = frequency as String
      )
    }
    // The synthetic constructor takes the eight strings, then the mask, then a marker argument;
    // for each set bit it ignores the passed null and uses the declared default.
    val localConstructor: Constructor<Ads> = this.cachedConstructor ?:
        Ads::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    return localConstructor.newInstance(
      redirectionLinkHeader,
      adRefNum,
      adName,
      image,
      url,
      header,
      subHeader,
      frequency,
      mask0,
      null
    )
  }

  /**
   * Only a null Ads throws here; a nullable field would need the adapter wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Ads?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, even when empty, so reading this output back always takes the
    // direct-constructor path.
    writer.beginObject()
    writer.name("redirectionLinkHeader")
    stringAdapter.toJson(writer, value_.redirectionLinkHeader)
    writer.name("adRefNum")
    stringAdapter.toJson(writer, value_.adRefNum)
    writer.name("adName")
    stringAdapter.toJson(writer, value_.adName)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("header")
    stringAdapter.toJson(writer, value_.header)
    writer.name("subHeader")
    stringAdapter.toJson(writer, value_.subHeader)
    writer.name("frequency")
    stringAdapter.toJson(writer, value_.frequency)
    writer.endObject()
  }
}
