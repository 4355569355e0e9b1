/*
 * Converts CreditsInitializeTopUpResponse to and from a JSON object through Moshi. Reading walks
 * the object once. It matches each key against a fixed name table and buffers the values in
 * nullable locals. The instance is built only after the closing brace, so both keys must appear
 * with non-null values. Writing emits both keys in a fixed order.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class CreditsInitializeTopUpResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditsInitializeTopUpResponse>() {
  /**
   * Index order here must match the when branches in fromJson, where 0 is amount and 1 is
   * paymentRefNum.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "paymentRefNum")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentRefNum")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CreditsInitializeTopUpResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): CreditsInitializeTopUpResponse {
    reader.beginObject()
    var amount: Int? = null
    var paymentRefNum: String? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so {"amount":5,"amount":7} yields 7.
      when (reader.selectName(options)) {
        0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> paymentRefNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentRefNum",
            "paymentRefNum", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here with missingProperty, for example an object holding
    // only amount.
    return CreditsInitializeTopUpResponse(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        paymentRefNum = paymentRefNum ?: throw Util.missingProperty("paymentRefNum",
            "paymentRefNum", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditsInitializeTopUpResponse?) {
    // Null input is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("paymentRefNum")
    stringAdapter.toJson(writer, value_.paymentRefNum)
    writer.endObject()
  }
}
