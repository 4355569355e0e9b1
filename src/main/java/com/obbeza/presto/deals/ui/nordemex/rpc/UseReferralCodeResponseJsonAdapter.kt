/*
 * Converts UseReferralCodeResponse to and from JSON with Moshi, matching the success and message
 * keys by index and skipping unknown keys. success is mandatory and message is optional, so the
 * reader builds the object directly without a defaults constructor.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UseReferralCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UseReferralCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "success")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UseReferralCodeResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): UseReferralCodeResponse {
    var success: Boolean? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader)
          // An explicit JSON null for success is rejected at once, which is a different error from
          // the key being absent.
          if (success == null) {
            throw Util.unexpectedNull("success", "success", reader)
          }
        }
        1 -> message = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent success fails only after the whole object is read; for example {"message":"x"}
    // throws, while {"success":true} gives a null message.
    return UseReferralCodeResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, response: UseReferralCodeResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes success and then message on every call; how a null message appears depends on
    // stringAdapter and the writer's null settings.
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, response.success)
    writer.name("message")
    stringAdapter.toJson(writer, response.message)
    writer.endObject()
  }
}
