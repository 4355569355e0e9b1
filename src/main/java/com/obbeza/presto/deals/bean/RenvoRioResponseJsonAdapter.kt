/*
 * Converts RenvoRioResponse to and from JSON objects with Moshi, using one String adapter for all
 * five properties. fromJson records seen keys in a bitmask. When any key is missing, it builds the
 * object through a cached reflective constructor that supplies the Kotlin defaults for those
 * properties.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RenvoRioResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RenvoRioResponse>() {
  /**
   * Indexes 0 to 4 from selectName follow this order and match both the when branches and the mask
   * bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("redemptionStatus", "failureReason",
      "displayTitle", "displayMessage", "displayImagePath")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "redemptionStatus")

  /**
   * Shared across fromJson calls; the reflective lookup happens only while this is still null.
   */
  @Volatile
  private var cachedConstructor: Constructor<RenvoRioResponse>? = null

  /**
   * A null value throws; wrap with nullSafe() to allow writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: RenvoRioResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("redemptionStatus")
    stringAdapter.toJson(writer, value.redemptionStatus)
    writer.name("failureReason")
    stringAdapter.toJson(writer, value.failureReason)
    writer.name("displayTitle")
    stringAdapter.toJson(writer, value.displayTitle)
    writer.name("displayMessage")
    stringAdapter.toJson(writer, value.displayMessage)
    writer.name("displayImagePath")
    stringAdapter.toJson(writer, value.displayImagePath)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RenvoRioResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): RenvoRioResponse {
    var redemptionStatus: String? = null
    var failureReason: String? = null
    var displayTitle: String? = null
    var displayMessage: String? = null
    var displayImagePath: String? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // All five keys reject an explicit JSON null with an exception, even though the
            // properties have defaults; only an absent key gets the default.
            redemptionStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "redemptionStatus", "redemptionStatus", reader)
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            failureReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "failureReason", "failureReason", reader)
            mask0 = mask0 and 0x2.inv()
        }
        2 -> {
            displayTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "displayTitle", "displayTitle", reader)
            mask0 = mask0 and 0x4.inv()
        }
        3 -> {
            displayMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "displayMessage", "displayMessage", reader)
            mask0 = mask0 and 0x8.inv()
        }
        4 -> {
            displayImagePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "displayImagePath", "displayImagePath", reader)
            mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field was present, so no defaults are needed.
    if (mask0 == -32) {
      return RenvoRioResponse(
          redemptionStatus = redemptionStatus!!,
          failureReason = failureReason!!,
          displayTitle = displayTitle!!,
          displayMessage = displayMessage!!,
          displayImagePath = displayImagePath!!
      )
    }
    val localConstructor = cachedConstructor
    // The parameter list is the five strings, then the Int defaults mask and the marker type
    // Kotlin adds to constructors with default arguments.
    val constructor = localConstructor ?: RenvoRioResponse::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
    // Example: JSON with only redemptionStatus and displayTitle clears bits 0 and 2, so mask0 is
    // -6, the other three properties get empty-string defaults, and the two read values are passed
    // through.
    return constructor.newInstance(
        redemptionStatus,
        failureReason,
        displayTitle,
        displayMessage,
        displayImagePath,
        mask0,
        null
    )
  }
}
