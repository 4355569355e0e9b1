/*
 * Reads and writes CommonNetworkError as a JSON object with the keys errorCode and errorMessage,
 * skipping any other key. fromJson tracks which keys it saw in a bit mask. When both keys appear
 * it calls the primary constructor. Otherwise it calls Kotlin's synthetic default-argument
 * constructor, so the data class defaults fill in the missing fields.
 */
package com.obbeza.presto.deals.bean.exception

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommonNetworkErrorJsonAdapter(moshi: Moshi) : JsonAdapter<CommonNetworkError>() {
  /**
   * The order of these names sets the indices that selectName returns below: errorCode is 0 and
   * errorMessage is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "errorMessage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorCode")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "errorMessage")

  @Volatile
  private var constructorRef: Constructor<CommonNetworkError>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CommonNetworkError").append(')')
  }

  override fun fromJson(reader: JsonReader): CommonNetworkError {
    // The 0 is only a placeholder: if the key never appears, bit 0 stays set and the constructor
    // replaces it with the default -1.
    var errorCode: Int? = 0
    var errorMessage: String? = null
    // The mask starts with every bit set, and each key that is seen clears its own bit. For
    // example, if only errorMessage arrives, the mask is -1 and not 2, which is -3. Bit 0 is still
    // set, so the default is used for errorCode.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          errorCode = intAdapter.fromJson(reader)
          // An explicit JSON null for errorCode fails here instead of falling back to the default.
          if (errorCode == null) {
            throw Util.unexpectedNull("errorCode", "errorCode", reader)
          }
          mask = mask and 1.inv()
        }
        1 -> {
          errorMessage = stringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so errorMessage becomes null rather than
          // the default empty string.
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()
    // Every field was present, so the primary constructor can be used directly
    if (mask == -4) {
      return CommonNetworkError(
          errorCode = errorCode!!,
          errorMessage = errorMessage
      )
    }
    // This lookup matches Kotlin's synthetic constructor: the two fields, then the int mask, then
    // the marker. The marker is passed as null.
    val localConstructor = constructorRef ?: CommonNetworkError::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { constructorRef = it }
    return localConstructor.newInstance(
        errorCode,
        errorMessage,
        mask,
        null
    )
  }

  /**
   * Both keys are always written, in a fixed order, whatever their values.
   */
  override fun toJson(writer: JsonWriter, value: CommonNetworkError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("errorMessage")
    stringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }
}
