/*
 * Maps CreditsTopUpRequest to and from a JSON object through Moshi. Both keys are read into
 * nullable locals and the request is built only after the object closes, so each key must be
 * present and non-null. Unknown keys are skipped, and writing emits amount then description.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class CreditsTopUpRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditsTopUpRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "description")

  /**
   * Both fields are strings, so this single delegate handles amount and description, and amount is
   * written as a JSON string such as "250".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CreditsTopUpRequest").append(')')
      }

  override fun fromJson(reader: JsonReader): CreditsTopUpRequest {
    reader.beginObject()
    var amount: String? = null
    var description: String? = null
    while (reader.hasNext()) {
      // Duplicate keys keep the last value read.
      when (reader.selectName(options)) {
        0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object missing description fails here even if amount was read.
    return CreditsTopUpRequest(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditsTopUpRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
