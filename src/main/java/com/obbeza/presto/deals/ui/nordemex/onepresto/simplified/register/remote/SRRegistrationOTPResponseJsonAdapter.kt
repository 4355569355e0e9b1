/*
 * Converts SRRegistrationOTPResponse to and from JSON with Moshi. One String adapter reads both
 * optional fields, and mask0 records which keys appeared. The object is built directly only when
 * both keys appeared; otherwise the cached default-arguments constructor fills the rest.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SRRegistrationOTPResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SRRegistrationOTPResponse>() {
  /**
   * Index 0 is idpExists and index 1 is registrationRefNum, matching mask bits 0 and 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idpExists",
      "registrationRefNum")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "idpExists")

  @Volatile
  private var constructor: Constructor<SRRegistrationOTPResponse>? = null

  /**
   * 47 is the length of "GeneratedJsonAdapter(SRRegistrationOTPResponse)": 21 + 25 + 1 characters.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SRRegistrationOTPResponse").append(')') }

  override fun fromJson(reader: JsonReader): SRRegistrationOTPResponse {
    var idpExists: String? = null
    var registrationRefNum: String? = null
    // Every bit starts set, so both parameters default until their keys are read.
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
          idpExists = stringAdapter.fromJson(reader)
          // Clears bit 0 for idpExists; the next branch clears bit 1.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          registrationRefNum = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared. An empty object leaves mask0 at -1 and takes the
    // reflective path, with both fields defaulted.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SRRegistrationOTPResponse(
        idpExists = idpExists,
        registrationRefNum = registrationRefNum
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SRRegistrationOTPResponse> =
          this.constructor ?: SRRegistrationOTPResponse::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      // For example, with only idpExists present the mask is 0xfffffffe, so registrationRefNum
      // takes its default of null.
      return localConstructor.newInstance(
          idpExists,
          registrationRefNum,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SRRegistrationOTPResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idpExists")
    stringAdapter.toJson(writer, value_.idpExists)
    writer.name("registrationRefNum")
    stringAdapter.toJson(writer, value_.registrationRefNum)
    writer.endObject()
  }
}
