/*
 * Converts MiniAppAtFooter to and from a JSON object with the keys Default, MiniAppRefNum and
 * MiniAppURL. Writing always emits all three keys in order. Reading matches key names against a
 * fixed options table and records in a bit mask which keys appeared. It then builds the object
 * directly, or through the default-argument constructor so that absent keys take the data class
 * defaults.
 */
package com.obbeza.presto.deals.ui.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MiniAppAtFooterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MiniAppAtFooter>() {
  /**
   * selectName returns an index into this list, so the order here must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "Default",
      "MiniAppRefNum",
      "MiniAppURL")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "default")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "miniAppRefNum")

  @Volatile
  private var constructorRef: Constructor<MiniAppAtFooter>? = null

  override fun toJson(writer: JsonWriter, value: MiniAppAtFooter?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Default")
    booleanAdapter.toJson(writer, value.default)
    writer.name("MiniAppRefNum")
    stringAdapter.toJson(writer, value.miniAppRefNum)
    writer.name("MiniAppURL")
    stringAdapter.toJson(writer, value.miniAppURL)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(")
      append("MiniAppAtFooter")
      append(')')
    }

  override fun fromJson(reader: JsonReader): MiniAppAtFooter {
    var default_: Boolean? = false
    reader.beginObject()
    var miniAppRefNum: String? = null
    var miniAppURL: String? = null
    // Every bit starts set, and each key that is read clears its own bit: bit 0 for Default, bit 1
    // for MiniAppRefNum, bit 2 for MiniAppURL.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here and does not fall back to the default.
          default_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default", "Default", reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          miniAppRefNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("miniAppRefNum", "MiniAppRefNum", reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          miniAppURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("miniAppURL", "MiniAppURL", reader)
          mask = mask and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals -1 with its low three bits cleared only when all three keys were present.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters set
      return MiniAppAtFooter(default_!!, miniAppRefNum as String, miniAppURL as String)
    }
    // Bits that are still set tell the default-argument constructor which parameters to default.
    // For example, if only MiniAppURL is present, bits 0 and 1 stay set, giving Default true and
    // an empty MiniAppRefNum. The constructor lookup is cached in constructorRef.
    val localConstructor = constructorRef ?:
        MiniAppAtFooter::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it }
    return localConstructor.newInstance(default_, miniAppRefNum, miniAppURL, mask, null)
  }
}
