/*
 * Converts AdsList to and from a JSON object with popUp and fullScreen arrays. Each array is
 * handled by one Moshi adapter for List<Ads>, which uses the Ads adapter for the elements.
 * fromJson uses the same bit-mask scheme as the Ads adapter, here with two bits. When either array
 * is absent, the reflective defaults constructor fills it with an empty list.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdsListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdsList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("popUp", "fullScreen")

  /**
   * One adapter is shared by both fields, since both have the type List<Ads>.
   */
  private val adsListAdapter: JsonAdapter<List<Ads>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Ads::class.java), emptySet(),
      "popUp")

  @Volatile
  private var cachedConstructor: Constructor<AdsList>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("AdsList").append(')') }

  override fun fromJson(reader: JsonReader): AdsList {
    var popUp: List<Ads>? = null
    var fullScreen: List<Ads>? = null
    // Bit 0 tracks popUp and bit 1 tracks fullScreen; each starts set and is cleared when that
    // member is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          popUp = adsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popUp", "popUp", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          fullScreen = adsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullScreen", "fullScreen", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both arrays present leaves 0xfffffffc. If only popUp is present, the mask is 0xfffffffd and
    // fullScreen falls back to its empty default through the constructor below.
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return AdsList(
        popUp = popUp as List<Ads>,
        fullScreen = fullScreen as List<Ads>
      )
    }
    // The synthetic constructor takes the two lists, the mask and a marker, in that order.
    val localConstructor: Constructor<AdsList> = this.cachedConstructor ?:
        AdsList::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.java,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    return localConstructor.newInstance(
      popUp,
      fullScreen,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdsList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both arrays are always written, including empty ones.
    writer.beginObject()
    writer.name("popUp")
    adsListAdapter.toJson(writer, value_.popUp)
    writer.name("fullScreen")
    adsListAdapter.toJson(writer, value_.fullScreen)
    writer.endObject()
  }
}
