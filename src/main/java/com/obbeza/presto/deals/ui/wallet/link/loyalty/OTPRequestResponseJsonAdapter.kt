/*
 * Converts OTPRequestResponse to and from JSON with Moshi. fromJson reads an object field by
 * field, keeps only resendPeriod and skips every other name. It fails if that field is null or
 * absent. toJson writes the one field inside an object.
 */
package com.obbeza.presto.deals.ui.wallet.link.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OTPRequestResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OTPRequestResponse>() {
  /**
   * selectName maps "resendPeriod" to index 0 and returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resendPeriod")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "resendPeriod")

  override fun fromJson(reader: JsonReader): OTPRequestResponse {
    // Nullable so that a missing field can be detected after the loop; if the name repeats, the
    // last value wins.
    var resendPeriod: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull instead of leaving the field unset.
        0 -> resendPeriod = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("resendPeriod", "resendPeriod", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"other":1} leaves resendPeriod null, so missingProperty is thrown here.
    return OTPRequestResponse(
        resendPeriod = resendPeriod ?:
            throw Util.missingProperty("resendPeriod", "resendPeriod", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OTPRequestResponse?) {
    // A null value is rejected here; nullSafe() is needed to write nullable values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resendPeriod")
    intAdapter.toJson(writer, value.resendPeriod)
    writer.endObject()
  }

  /**
   * Capacity 40 presizes the builder for the fixed text.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OTPRequestResponse").append(')')
  }
}
