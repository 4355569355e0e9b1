/*
 * Moshi adapter that reads and writes AppVersionResponse as a JSON object with four string fields.
 * fromJson records in a bitmask which fields were present, then calls either the plain constructor
 * or a reflective constructor that applies the Kotlin defaults for missing fields. toJson always
 * writes all four fields in a fixed order.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.jvm.Volatile
import java.lang.reflect.Constructor

public class AppVersionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppVersionResponse>() {
  /**
   * selectName returns the index of the matched name here, which is the branch number in fromJson,
   * or -1 for a name not in the list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appVerAndroid", "appVerHuawei",
      "urlAndroidStore", "urlHuaweiStore")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appVerAndroid")

  @Volatile
  private var constructorRef: Constructor<AppVersionResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AppVersionResponse").append(')') }

  override fun fromJson(reader: JsonReader): AppVersionResponse {
    // All bits start set; each field read clears its own bit, so a set bit marks a field that
    // needs its default value.
    var mask0 = -1
    var appVerAndroid: String? = null
    var appVerHuawei: String? = null
    var urlAndroidStore: String? = null
    var urlHuaweiStore: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default, since the
          // property is non-nullable.
          appVerAndroid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVerAndroid",
              "appVerAndroid", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          appVerHuawei = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVerHuawei",
              "appVerHuawei", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          urlAndroidStore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlAndroidStore",
              "urlAndroidStore", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          urlHuaweiStore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlHuaweiStore",
              "urlHuaweiStore", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If all four fields were read, bits 0 to 3 are cleared and mask0 equals 0xfffffff0, so every
    // value is known and the plain constructor is used.
    if (mask0 == 0xfffffff0.toInt()) {
      return AppVersionResponse(
        appVerAndroid as String,
        appVerHuawei as String,
        urlAndroidStore as String,
        urlHuaweiStore as String
      )
    } else {
      // The defaults constructor takes the values plus the mask and a marker; it is found once by
      // reflection and cached in the volatile field.
      val localConstructor: Constructor<AppVersionResponse> = this.constructorRef ?:
          AppVersionResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For example, with only appVerAndroid present mask0 is 0xfffffffe, so bits 1 to 3 tell the
      // constructor to use empty strings for the other three fields.
      return localConstructor.newInstance(
          appVerAndroid,
          appVerHuawei,
          urlAndroidStore,
          urlHuaweiStore,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppVersionResponse?) {
    if (value_ == null) {
      // A null value cannot be written as an object; nullSafe wraps the adapter to write JSON null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appVerAndroid")
    stringAdapter.toJson(writer, value_.appVerAndroid)
    writer.name("appVerHuawei")
    stringAdapter.toJson(writer, value_.appVerHuawei)
    writer.name("urlAndroidStore")
    stringAdapter.toJson(writer, value_.urlAndroidStore)
    writer.name("urlHuaweiStore")
    stringAdapter.toJson(writer, value_.urlHuaweiStore)
    writer.endObject()
  }
}
