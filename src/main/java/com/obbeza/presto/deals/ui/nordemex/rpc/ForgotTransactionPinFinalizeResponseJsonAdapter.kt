/*
 * Converts ForgotTransactionPinFinalizeResponse to and from JSON. fromJson matches each key
 * against options by index and clears one bit of mask0 for each key it recognises. toJson always
 * writes all four keys. The delegate adapters and the cached constructor are kept on the instance,
 * so one adapter serves every read and write.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ForgotTransactionPinFinalizeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForgotTransactionPinFinalizeResponse>() {
  /**
   * The order here fixes the branch numbers in fromJson: 0 is success, 1 validOtp, 2
   * verification2faRequired and 3 email.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "validOtp",
      "verification2faRequired", "email")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  /**
   * email uses a nullable adapter, so a JSON null is kept as null, while a null for any of the
   * three booleans throws.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "email")

  @Volatile
  private var cachedConstructor: Constructor<ForgotTransactionPinFinalizeResponse>? = null

  override fun toString(): String = buildString(
      capacity = 58
  ) {
    append("GeneratedJsonAdapter(").append("ForgotTransactionPinFinalizeResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ForgotTransactionPinFinalizeResponse {
    var success: Boolean? = false
    var validOtp: Boolean? = false
    var verification2faRequired: Boolean? = false
    var email: String? = null
    // mask0 starts with all 32 bits set, and each key that is present clears its own low bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // success
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // validOtp
          validOtp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validOtp",
              "validOtp", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // verification2faRequired
          verification2faRequired = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("verification2faRequired", "verification2faRequired",
                  reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // email
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all four keys seen, mask0 is 0xfffffff0. If only email is absent, bit 3 stays set,
    // mask0 is 0xfffffff8, and the reflective path runs.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are present.
      return ForgotTransactionPinFinalizeResponse(
          success = success as Boolean,
          validOtp = validOtp as Boolean,
          verification2faRequired = verification2faRequired as Boolean,
          email = email
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<ForgotTransactionPinFinalizeResponse> =
          this.cachedConstructor ?:
          ForgotTransactionPinFinalizeResponse::class.java.getDeclaredConstructor(Boolean::class.java, Boolean::class.java,
          Boolean::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The constructor uses the set bits of mask0 to substitute the declared defaults for missing
      // keys. The trailing null fills its marker parameter.
      return localConstructor.newInstance(
          success,
          validOtp,
          verification2faRequired,
          email,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ForgotTransactionPinFinalizeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("validOtp")
    booleanAdapter.toJson(writer, value_.validOtp)
    writer.name("verification2faRequired")
    booleanAdapter.toJson(writer, value_.verification2faRequired)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
