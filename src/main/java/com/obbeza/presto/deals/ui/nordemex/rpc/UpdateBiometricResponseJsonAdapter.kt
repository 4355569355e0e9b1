/*
 * Converts UpdateBiometricResponse to and from JSON with Moshi, reading only the bioToken key and
 * skipping all other keys. fromJson records which properties it saw in a bit mask and picks a
 * constructor from that mask, caching the reflective defaults constructor for later calls.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UpdateBiometricResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateBiometricResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bioToken")

  private val bioTokenAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "bioToken")

  /**
   * Looked up lazily and volatile so other threads see the cached constructor; a race at worst
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateBiometricResponse>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UpdateBiometricResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): UpdateBiometricResponse {
    var bioToken: String? = null
    // Every bit starts set, meaning "use the default"; reading bioToken clears bit 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bioToken = bioTokenAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means the bioToken key was read, so the plain constructor applies; for {} the
    // mask stays -1 and the defaults path runs.
    if (mask0 == 0xfffffffe.toInt()) {
      return UpdateBiometricResponse(
          bioToken = bioToken
      )
    }
    // Falls back to the synthetic defaults constructor when not every property was present
    val localConstructorRef = this.constructorRef ?:
        UpdateBiometricResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructorRef.newInstance(
        bioToken,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, response: UpdateBiometricResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bioToken")
    bioTokenAdapter.toJson(writer, response.bioToken)
    writer.endObject()
  }
}
