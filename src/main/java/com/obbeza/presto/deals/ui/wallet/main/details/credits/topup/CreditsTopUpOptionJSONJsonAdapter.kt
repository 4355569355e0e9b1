/*
 * Reads and writes CreditsTopUpOptionJSON as a JSON object through Moshi. fromJson matches keys
 * against a four-name table, stores each value in a nullable local and constructs the object after
 * endObject, so all four keys are required and none may be null. Unknown keys are skipped. toJson
 * writes the four keys in declaration order. The Int, String and Boolean delegates are obtained
 * from the supplied Moshi instance at construction.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class CreditsTopUpOptionJSONJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditsTopUpOptionJSON>() {
  /**
   * Positions 0 to 3 must stay aligned with the when branches in fromJson, because reordering one
   * without the other sends values into the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "displayName",
      "displayText", "recommended")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "value")

  /**
   * This single String delegate serves both displayName and displayText.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "recommended")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreditsTopUpOptionJSON").append(')')
      }

  override fun fromJson(reader: JsonReader): CreditsTopUpOptionJSON {
    reader.beginObject()
    var value: Int? = null
    var displayName: String? = null
    var displayText: String? = null
    var recommended: Boolean? = null
    while (reader.hasNext()) {
      // If a key appears twice the later value wins, since each branch just reassigns its local.
      when (reader.selectName(options)) {
        0 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "displayName", reader)
        2 -> displayText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayText",
            "displayText", reader)
        3 -> recommended = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommended",
            "recommended", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, even when
          // the value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"value":100,"displayName":"x","displayText":"y"} reaches this point without
    // recommended and fails with missingProperty.
    return CreditsTopUpOptionJSON(
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        displayText = displayText ?: throw Util.missingProperty("displayText", "displayText",
            reader),
        recommended = recommended ?: throw Util.missingProperty("recommended", "recommended",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditsTopUpOptionJSON?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("displayText")
    stringAdapter.toJson(writer, value_.displayText)
    writer.name("recommended")
    booleanAdapter.toJson(writer, value_.recommended)
    writer.endObject()
  }
}
