/*
 * Maps a JSON object {"text": ..., "value": ...} to CCDLookUpResponse.CCDGenericData and back.
 * Both fields are required, non-null strings, so one String adapter reads and writes both of them.
 * fromJson collects the two fields in any order, skips unknown keys, and checks that both are
 * present only after the object is closed. In error messages the value field is reported under the
 * property name "value__" and the JSON name "value".
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CCDLookUpResponse_CCDGenericDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CCDLookUpResponse.CCDGenericData>() {
  /**
   * Index 0 is "text" and index 1 is "value"; any other key returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

  /**
   * This one adapter is shared by both fields because they have the same non-null String type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "text")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("CCDLookUpResponse.CCDGenericData").append(')') }

  public override fun fromJson(reader: JsonReader): CCDLookUpResponse.CCDGenericData {
    var text: String? = null
    var value_: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        // A JSON null under "value" throws at once, naming the property "value__".
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both presence checks run after endObject, so {"text":"a"} fails with a missing "value" only
    // after the whole object has been read.
    return CCDLookUpResponse.CCDGenericData(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CCDLookUpResponse.CCDGenericData?) {
    // Passing a null top-level value is rejected here; wrapping the adapter with nullSafe() lets
    // null be written as JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
