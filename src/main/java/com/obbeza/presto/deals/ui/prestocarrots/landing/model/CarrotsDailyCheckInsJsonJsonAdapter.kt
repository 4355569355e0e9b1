/*
 * Converts CarrotsDailyCheckInsJson to and from a JSON object with integer "day" and "carrots"
 * fields, using one Int adapter for both. fromJson reads the fields in any order into nullable
 * locals and skips unknown names. It builds the object only after the closing brace, so a missing
 * or null field throws. toJson writes both fields in a fixed order and rejects a null value.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CarrotsDailyCheckInsJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CarrotsDailyCheckInsJson>() {
  /**
   * selectName returns each name's position in this list, so "day" is case 0 and "carrots" is case
   * 1 in fromJson; reordering the names means changing those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day", "carrots")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "day")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CarrotsDailyCheckInsJson").append(')')
  }

  override fun fromJson(reader: JsonReader): CarrotsDailyCheckInsJson {
    var day: Int? = null
    var carrots: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
        1 -> carrots = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("carrots", "carrots", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null local here means the key never appeared, since a null value already threw inside the
    // loop; for example, {"day":3} fails on carrots.
    return CarrotsDailyCheckInsJson(
        day = day ?: throw Util.missingProperty("day", "day", reader),
        carrots = carrots ?: throw Util.missingProperty("carrots", "carrots", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarrotsDailyCheckInsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    intAdapter.toJson(writer, value_.day)
    writer.name("carrots")
    intAdapter.toJson(writer, value_.carrots)
    writer.endObject()
  }
}
