/*
 * Moshi adapter for ForgotPasswordVerifyResponse. A three-bit mask records which keys appeared
 * while reading. A complete object goes straight to the primary constructor, and a partial one
 * goes through the reflected default-arguments constructor so the defaults are applied. toJson
 * writes all three keys in declaration order.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ForgotPasswordVerifyResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForgotPasswordVerifyResponse>() {
  /**
   * selectName returns 0 for userId, 1 for idpName and 2 for byEmail, which the branches in
   * fromJson match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "idpName",
      "byEmail")

  /**
   * One String adapter serves both userId and idpName.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "byEmail")

  @Volatile
  private var constructorRef: Constructor<ForgotPasswordVerifyResponse>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ForgotPasswordVerifyResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ForgotPasswordVerifyResponse {
    var userId: String? = null
    var idpName: String? = null
    var byEmail: Boolean? = false
    // Bit 0 is userId, bit 1 idpName and bit 2 byEmail; a bit left set marks a property that
    // should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          idpName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null here throws instead of defaulting to false.
          byEmail = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("byEmail", "byEmail",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three low bits were cleared, so every key appeared.
    if (mask0 == 0xfffffff8.toInt()) {
      return ForgotPasswordVerifyResponse(
          userId = userId,
          idpName = idpName,
          byEmail = byEmail!!
      )
    }
    // For example, {"userId":"a"} leaves mask 0xfffffffe, so the synthetic constructor gives
    // idpName its default null and byEmail its default false.
    val localConstructor: Constructor<ForgotPasswordVerifyResponse> = constructorRef ?:
        ForgotPasswordVerifyResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
    }
    return localConstructor.newInstance(userId, idpName, byEmail, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: ForgotPasswordVerifyResponse?) {
    // Null values are rejected; callers who want null output must wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("idpName")
    stringAdapter.toJson(writer, value.idpName)
    writer.name("byEmail")
    booleanAdapter.toJson(writer, value.byEmail)
    writer.endObject()
  }
}
