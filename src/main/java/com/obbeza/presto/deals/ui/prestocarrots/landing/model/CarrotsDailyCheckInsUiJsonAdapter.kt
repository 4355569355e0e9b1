/*
 * Reads and writes CarrotsDailyCheckInsUi as a JSON object with string "day" and "carrots",
 * boolean "isEnabled" and integer "icon". Three adapters are taken once from the Moshi instance,
 * and each field goes through the adapter for its type in both directions. fromJson accepts the
 * fields in any order and skips unknown names, but all four must be present and non-null or it
 * throws. toJson writes the fields in a fixed order and refuses a null value.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CarrotsDailyCheckInsUiJsonAdapter(moshi: Moshi) :
    JsonAdapter<CarrotsDailyCheckInsUi>() {
  /**
   * selectName maps "day" to 0 through "icon" to 3, matching the when branches in fromJson; -1
   * means a name not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day", "carrots", "isEnabled",
      "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "day")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isEnabled")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "icon")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CarrotsDailyCheckInsUi").append(')')
  }

  override fun fromJson(reader: JsonReader): CarrotsDailyCheckInsUi {
    var day: String? = null
    var carrots: String? = null
    // This local is named enabled, but the error messages and the constructor argument use the
    // JSON name "isEnabled".
    var enabled: Boolean? = null
    var icon: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> day = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("day", "day", reader)
        1 -> carrots = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("carrots", "carrots", reader)
        2 -> enabled = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
        3 -> icon = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each null reaching this point means the key was absent, since explicit nulls threw in the
    // loop; for example, {"day":"1","carrots":"5","icon":2} fails on isEnabled.
    return CarrotsDailyCheckInsUi(
        day = day ?: throw Util.missingProperty("day", "day", reader),
        carrots = carrots ?: throw Util.missingProperty("carrots", "carrots", reader),
        isEnabled = enabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader)
    )
  }

  /**
   * The order of the output keys is fixed by these calls and does not depend on the order in which
   * they were read.
   */
  override fun toJson(writer: JsonWriter, value_: CarrotsDailyCheckInsUi?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    stringAdapter.toJson(writer, value_.day)
    writer.name("carrots")
    stringAdapter.toJson(writer, value_.carrots)
    writer.name("isEnabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("icon")
    intAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }
}
