/*
 * Converts SRFinalizeRegistrationResponse to and from JSON objects with Moshi. fromJson matches
 * each name against a fixed option list and reads values through shared Boolean and String
 * adapters. It records in mask0 which optional keys appeared. If both appeared, it calls the
 * constructor directly. Otherwise it uses the cached Kotlin default-arguments constructor, so
 * missing fields get their defaults. toJson writes all four fields in declaration order.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SRFinalizeRegistrationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SRFinalizeRegistrationResponse>() {
  /**
   * The order here fixes the indices selectName returns: 0 validOtp, 1 sessionToken, 2
   * accountRefNum, 3 walletEnabled.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("validOtp",
      "sessionToken",
      "accountRefNum",
      "walletEnabled")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "validOtp")

  /**
   * Shared by sessionToken and accountRefNum, and typed nullable, so a JSON null is accepted for
   * both.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sessionToken")

  /**
   * Looked up by the first fromJson that needs defaults, then reused.
   */
  @Volatile
  private var constructor: Constructor<SRFinalizeRegistrationResponse>? = null

  /**
   * 52 is the length of "GeneratedJsonAdapter(SRFinalizeRegistrationResponse)": 21 + 30 + 1
   * characters.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SRFinalizeRegistrationResponse").append(')') }

  override fun fromJson(reader: JsonReader): SRFinalizeRegistrationResponse {
    var validOtp: Boolean? = null
    var sessionToken: String? = null
    var accountRefNum: String? = null
    var walletEnabled: Boolean? = null
    // Bit i stands for constructor parameter i, and a set bit means that parameter takes its
    // default; -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          validOtp = booleanAdapter.fromJson(reader)
          // An explicit null fails here; an absent key is only caught after the loop, by
          // missingProperty.
          if (validOtp == null) {
            throw Util.unexpectedNull("validOtp", "validOtp", reader)
          }
        }
        1 -> {
          sessionToken = stringAdapter.fromJson(reader)
          // Clears bit 1, the sessionToken parameter, so the value read here is used.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          accountRefNum = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          walletEnabled = booleanAdapter.fromJson(reader)
          if (walletEnabled == null) {
            throw Util.unexpectedNull("walletEnabled", "walletEnabled", reader)
          }
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, which is reached only when both optional keys
    // appeared, even with null values.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SRFinalizeRegistrationResponse(
        validOtp = validOtp ?: throw Util.missingProperty("validOtp", "validOtp", reader),
        sessionToken = sessionToken,
        accountRefNum = accountRefNum,
        walletEnabled = walletEnabled ?: throw Util.missingProperty("walletEnabled",
            "walletEnabled", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SRFinalizeRegistrationResponse> =
          this.constructor ?: SRFinalizeRegistrationResponse::class.java.getDeclaredConstructor(
              Boolean::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      // The mask tells the constructor which parameters to default; for example, with only
      // sessionToken present the mask is 0xfffffffd, bit 2 stays set, and accountRefNum becomes
      // null.
      return localConstructor.newInstance(
          validOtp ?: throw Util.missingProperty("validOtp", "validOtp", reader),
          sessionToken,
          accountRefNum,
          walletEnabled ?: throw Util.missingProperty("walletEnabled", "walletEnabled", reader),
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws; callers wanting null output must wrap the adapter.
   */
  override fun toJson(writer: JsonWriter, value_: SRFinalizeRegistrationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validOtp")
    booleanAdapter.toJson(writer, value_.validOtp)
    writer.name("sessionToken")
    stringAdapter.toJson(writer, value_.sessionToken)
    writer.name("accountRefNum")
    stringAdapter.toJson(writer, value_.accountRefNum)
    writer.name("walletEnabled")
    booleanAdapter.toJson(writer, value_.walletEnabled)
    writer.endObject()
  }
}
