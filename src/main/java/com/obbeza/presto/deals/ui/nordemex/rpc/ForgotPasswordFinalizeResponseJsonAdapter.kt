/*
 * Reads and writes ForgotPasswordFinalizeResponse as JSON for Moshi. fromJson walks the object key
 * by key and records in a bitmask which of the four properties appeared. If all four were present
 * it calls the primary constructor; otherwise it uses the Kotlin default-arguments constructor,
 * found by reflection, which fills the missing ones with their declared defaults. toJson writes
 * all four keys in declaration order.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ForgotPasswordFinalizeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForgotPasswordFinalizeResponse>() {
  /**
   * The key order here fixes the indexes selectName returns, and the branches in fromJson match on
   * those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "validOtp",
      "verification2faRequired", "email")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Caches the reflected default-arguments constructor; concurrent first calls may each look it
   * up, and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<ForgotPasswordFinalizeResponse>? = null

  /**
   * The capacity 52 is the exact length of the built string.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ForgotPasswordFinalizeResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ForgotPasswordFinalizeResponse {
    var success: Boolean? = false
    var validOtp: Boolean? = false
    var verification2faRequired: Boolean? = false
    var email: String? = null
    // Starts with every bit set, and each property read clears its own bit: bit 0 for success
    // through bit 3 for email. A bit still set later means that property takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-null boolean throws instead of falling back to false.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          validOtp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validOtp",
              "validOtp", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          verification2faRequired = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("verification2faRequired", "verification2faRequired", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffff0 only when all four low bits were cleared, that is, when every key was
    // present.
    if (mask0 == 0xfffffff0.toInt()) {
      return ForgotPasswordFinalizeResponse(
          success = success!!,
          validOtp = validOtp!!,
          verification2faRequired = verification2faRequired!!,
          email = email
      )
    }
    // For example, JSON with only success and email leaves mask 0xfffffff6; bits 1 and 2 stay set,
    // so validOtp and verification2faRequired take their default false.
    val localConstructor: Constructor<ForgotPasswordFinalizeResponse> = constructorRef ?:
        ForgotPasswordFinalizeResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
    }
    // The trailing null fills the marker parameter of the synthetic default-arguments constructor.
    return localConstructor.newInstance(success, validOtp, verification2faRequired, email, mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: ForgotPasswordFinalizeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("validOtp")
    booleanAdapter.toJson(writer, value.validOtp)
    writer.name("verification2faRequired")
    booleanAdapter.toJson(writer, value.verification2faRequired)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
