/*
 * Converts LoginVerify2faRequest to and from a JSON object with the six string keys loginMethod,
 * mobileCountryCode, mobileNum, email, password and token. One String adapter handles every value.
 * toJson writes all six keys in a fixed order. fromJson matches keys through the options table,
 * rejects an explicit null at once and a missing key after the object ends, and ignores unknown
 * keys.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [LoginVerify2faRequest] json adapter.
 */
class LoginVerify2faRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginVerify2faRequest>() {
  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson must
   * follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loginMethod", "mobileCountryCode", "mobileNum", "email", "password", "token")

  /**
   * The last argument is the field name Moshi puts in its messages if the adapter lookup fails.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "loginMethod")

  override fun toJson(writer: JsonWriter, request: LoginVerify2faRequest?) {
    // A null request throws instead of writing JSON null; wrapping the adapter with nullSafe()
    // allows null.
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loginMethod")
    stringAdapter.toJson(writer, request.loginMethod)
    writer.name("mobileCountryCode")
    stringAdapter.toJson(writer, request.mobileCountryCode)
    writer.name("mobileNum")
    stringAdapter.toJson(writer, request.mobileNum)
    writer.name("email")
    stringAdapter.toJson(writer, request.email)
    writer.name("password")
    stringAdapter.toJson(writer, request.password)
    writer.name("token")
    stringAdapter.toJson(writer, request.token)
    writer.endObject()
  }

  override fun toString(): String {
    // 43 is exactly the length of GeneratedJsonAdapter(LoginVerify2faRequest): 21 + 21 + 1
    // characters.
    return StringBuilder(43)
        .append("GeneratedJsonAdapter(")
        .append("LoginVerify2faRequest")
        .append(')')
        .toString()
  }

  override fun fromJson(reader: JsonReader): LoginVerify2faRequest {
    var loginMethod: String? = null
    var mobileCountryCode: String? = null
    var mobileNum: String? = null
    var email: String? = null
    var password: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> loginMethod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginMethod", "loginMethod", reader)
        1 -> mobileCountryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileCountryCode", "mobileCountryCode", reader)
        2 -> mobileNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNum", "mobileNum", reader)
        3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        4 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
        5 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with no token key fails here with a missing-property error, while
    // "token": null has already failed in the loop.
    return LoginVerify2faRequest(
        loginMethod = loginMethod ?: throw Util.missingProperty("loginMethod", "loginMethod", reader),
        mobileCountryCode = mobileCountryCode ?: throw Util.missingProperty("mobileCountryCode", "mobileCountryCode", reader),
        mobileNum = mobileNum ?: throw Util.missingProperty("mobileNum", "mobileNum", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
      token = token?: throw Util.missingProperty("token", "token", reader)
    )
  }
}
