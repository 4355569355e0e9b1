/*
 * Reads and writes LoginMethodItemResponse JSON, tracking which of its five keys were present in
 * the bit mask mask0. When every key was seen, the constructor is called directly. Otherwise the
 * Kotlin defaults constructor is invoked by reflection with the mask, so absent properties take
 * their declared defaults. That reflective constructor is looked up once and cached in
 * constructorRef.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginMethodItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginMethodItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayText", "id", "visible",
      "disabled", "showByDefault")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayText")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "visible")

  /**
   * Volatile so that a constructor cached by one thread is seen by others; two threads making a
   * first call together may each look it up and store the same one.
   */
  @Volatile
  private var constructorRef: Constructor<LoginMethodItemResponse>? = null

  /**
   * The capacity is 21 + 23 + 1 = 45, the exact length of
   * "GeneratedJsonAdapter(LoginMethodItemResponse)".
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LoginMethodItemResponse").append(')') }

  override fun fromJson(reader: JsonReader): LoginMethodItemResponse {
    // The booleans start as false rather than null because the reflective constructor takes
    // primitive booleans, and passing null for one would fail even when its default is to be used.
    var visible: Boolean? = false
    reader.beginObject()
    var disabled: Boolean? = false
    var showByDefault: Boolean? = false
    // -1 has every bit set; bit i still set means property i was not read and should take its
    // default.
    var mask0 = -1
    var id: String? = null
    var displayText: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          displayText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayText",
              "displayText", reader)
          // Clears bit 0; each later branch clears its own bit, so for example reading id clears
          // bit 1 (0xfffffffd).
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
              "visible", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled",
              "disabled", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          showByDefault = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("showByDefault", "showByDefault", reader)

          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, meaning all five keys were read. For
    // example, JSON with only id and visible leaves mask0 at 0xfffffff9, which sends it to the
    // reflective branch.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      LoginMethodItemResponse(
          displayText = displayText!!,
          id = id!!,
          visible = visible!!,
          disabled = disabled!!,
          showByDefault = showByDefault!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress(names = arrayOf("UNCHECKED_CAST"))
      val localConstructor: Constructor<LoginMethodItemResponse> = this.constructorRef ?:
          LoginMethodItemResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
              Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace: with 0xfffffff9,
      // displayText becomes "" and disabled and showByDefault become false, while the null strings
      // passed for those slots are ignored. The final null fills the marker parameter.
      localConstructor.newInstance(
          displayText,
          id,
          visible,
          disabled,
          showByDefault,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes all five keys, so defaults that were filled in while reading come out as
   * explicit values.
   */
  override fun toJson(writer: JsonWriter, value_: LoginMethodItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayText")
    stringAdapter.toJson(writer, value_.displayText)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.name("disabled")
    booleanAdapter.toJson(writer, value_.disabled)
    writer.name("showByDefault")
    booleanAdapter.toJson(writer, value_.showByDefault)
    writer.endObject()
  }
}
