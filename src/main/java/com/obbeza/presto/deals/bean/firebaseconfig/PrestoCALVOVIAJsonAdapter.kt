/*
 * Reads and writes PrestoCALVOVIA as a JSON object with a single dmcNotice key. The nested value
 * is passed to the CustomNotice adapter obtained from Moshi.
 */
package com.obbeza.presto.deals.bean.firebaseconfig

import com.obbeza.presto.deals.bean.firebaseconfig.PrestoCALVOVIA.CustomNotice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrestoCALVOVIAJsonAdapter(moshi: Moshi) : JsonAdapter<PrestoCALVOVIA>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dmcNotice")

  private val dmcNoticeAdapter: JsonAdapter<CustomNotice?> = moshi.adapter(CustomNotice::class.java,
      emptySet(), "dmcNotice")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PrestoCALVOVIA").append(')')
      }

  override fun fromJson(reader: JsonReader): PrestoCALVOVIA {
    var dmcNotice: CustomNotice? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is dmcNotice. Any other key returns -1, and its name and value are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> dmcNotice = dmcNoticeAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // If the key is missing, dmcNotice stays null.
    return PrestoCALVOVIA(
        dmcNotice = dmcNotice
    )
  }

  /**
   * The dmcNotice key is always written, even when its value is null.
   */
  override fun toJson(writer: JsonWriter, value: PrestoCALVOVIA?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dmcNotice")
    dmcNoticeAdapter.toJson(writer, value.dmcNotice)
    writer.endObject()
  }
}
