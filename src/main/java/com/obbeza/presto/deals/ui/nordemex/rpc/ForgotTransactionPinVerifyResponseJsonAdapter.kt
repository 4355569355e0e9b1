/*
 * Converts ForgotTransactionPinVerifyResponse to and from JSON, using one nullable string adapter
 * for both fields. fromJson records which of the two keys it saw in mask0. It then calls the plain
 * constructor when both are present, or a cached reflective constructor that fills in defaults
 * when either is missing. toJson writes both keys in a fixed order.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ForgotTransactionPinVerifyResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForgotTransactionPinVerifyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "idpName")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  @Volatile
  private var cachedConstructor: Constructor<ForgotTransactionPinVerifyResponse>? = null

  override fun toString(): String = buildString(
      capacity = 56
  ) {
    append("GeneratedJsonAdapter(").append("ForgotTransactionPinVerifyResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ForgotTransactionPinVerifyResponse {
    var userId: String? = null
    var idpName: String? = null
    // Bit 0 tracks userId and bit 1 tracks idpName. Each bit is cleared when its key appears, even
    // if the value is a JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // userId
          userId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // idpName
          idpName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields in the body do
          // not make parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys present gives 0xfffffffc. A body of {"userId":"a"} leaves bit 1 set, so mask0 is
    // 0xfffffffe and the reflective branch runs.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are present.
      return ForgotTransactionPinVerifyResponse(
          userId = userId,
          idpName = idpName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<ForgotTransactionPinVerifyResponse> =
          this.cachedConstructor ?:
          ForgotTransactionPinVerifyResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.cachedConstructor = it }
      // mask0 tells the constructor which arguments to replace with their defaults, and the final
      // null fills its marker parameter.
      return localConstructor.newInstance(
          userId,
          idpName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ForgotTransactionPinVerifyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("idpName")
    stringAdapter.toJson(writer, value_.idpName)
    writer.endObject()
  }
}
