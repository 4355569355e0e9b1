/*
 * Reads and writes CustomNotice as a JSON object with the keys noticeEnabled, noticeTitle and
 * noticeMessage, skipping unknown keys. Each field starts as null, so a missing key leaves that
 * field null. There is no bit mask or reflective constructor, because every constructor parameter
 * is nullable and has no default.
 */
package com.obbeza.presto.deals.bean.firebaseconfig

import com.obbeza.presto.deals.bean.firebaseconfig.PrestoCALVOVIA.CustomNotice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrestoCALVOVIA_CustomNoticeJsonAdapter(moshi: Moshi) : JsonAdapter<CustomNotice>() {
  /**
   * Index 0 is noticeEnabled, 1 is noticeTitle and 2 is noticeMessage. The when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
          "noticeEnabled",
          "noticeTitle",
          "noticeMessage"
      )

  /**
   * javaObjectType asks for the boxed java.lang.Boolean rather than the primitive, so the field
   * can hold null.
   */
  private val noticeEnabledAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "noticeEnabled")

  /**
   * A single String adapter serves both noticeTitle and noticeMessage.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "noticeTitle")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PrestoCALVOVIA.CustomNotice").append(')') }

  override fun fromJson(reader: JsonReader): CustomNotice {
    var noticeEnabled: Boolean? = null
    var noticeTitle: String? = null
    var noticeMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> noticeEnabled = noticeEnabledAdapter.fromJson(reader)
        1 -> noticeTitle = stringAdapter.fromJson(reader)
        2 -> noticeMessage = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return CustomNotice(
        noticeEnabled = noticeEnabled,
        noticeTitle = noticeTitle,
        noticeMessage = noticeMessage
    )
  }

  /**
   * All three keys are always written, in option order, even when their values are null.
   */
  override fun toJson(writer: JsonWriter, value: CustomNotice?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("noticeEnabled")
    noticeEnabledAdapter.toJson(writer, value.noticeEnabled)
    writer.name("noticeTitle")
    stringAdapter.toJson(writer, value.noticeTitle)
    writer.name("noticeMessage")
    stringAdapter.toJson(writer, value.noticeMessage)
    writer.endObject()
  }
}
