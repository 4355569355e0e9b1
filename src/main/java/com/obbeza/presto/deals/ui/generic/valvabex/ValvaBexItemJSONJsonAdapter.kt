/*
 * Reads and writes ValvaBexItemJSON as a JSON object with "label" and "url" keys. fromJson matches
 * each name by its index in options, fills the matching field and skips unknown keys. A key that
 * is present with a null value is rejected as soon as it is read. Once the object closes, any
 * field that never appeared is rejected. toJson writes both keys in a fixed order.
 */
package com.obbeza.presto.deals.ui.generic.valvabex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValvaBexItemJSONJsonAdapter(moshi: Moshi) : JsonAdapter<ValvaBexItemJSON>() {
  /**
   * fromJson relies on these indices: selectName returns 0 for label, 1 for url and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ValvaBexItemJSON").append(')') }

  override fun fromJson(reader: JsonReader): ValvaBexItemJSON {
      reader.beginObject()
      var label: String? = null
      var url: String? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 ->
              label = nullableStringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("label", "label", reader)
          1 ->
              url = nullableStringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("url", "url", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // A missing key throws here, so an object such as {"label":"x"} fails on url.
      return ValvaBexItemJSON(
          label = label ?: throw Util.missingProperty("label", "label", reader),
          url = url ?: throw Util.missingProperty("url", "url", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: ValvaBexItemJSON?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
