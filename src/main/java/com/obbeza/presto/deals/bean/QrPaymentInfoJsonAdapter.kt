/*
 * Converts QrPaymentInfo to and from JSON objects with Moshi, using one sub-adapter per value
 * type. toJson writes all seven properties in a fixed order. fromJson accepts keys in any order
 * and records which ones appeared in a bitmask. It then calls the plain constructor, or, when any
 * key was missing, a reflective constructor that fills the missing properties with their Kotlin
 * defaults; that constructor is cached in a field shared across calls.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QrPaymentInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QrPaymentInfo>() {
  /**
   * Key order here fixes the indexes selectName returns in fromJson, which map one to one onto the
   * when branches and mask bits, so reordering needs matching changes there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("validityPeriod", "timeStep",
      "paymentId", "enabled", "token", "allowedPaymentMethod", "serverTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "validityPeriod")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "allowedPaymentMethod")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "serverTime")

  @Volatile
  private var cachedConstructor: Constructor<QrPaymentInfo>? = null

  /**
   * A null value throws instead of writing JSON null; callers that need nulls wrap this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: QrPaymentInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validityPeriod")
    intAdapter.toJson(writer, value.validityPeriod)
    writer.name("timeStep")
    intAdapter.toJson(writer, value.timeStep)
    writer.name("paymentId")
    stringAdapter.toJson(writer, value.paymentId)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("allowedPaymentMethod")
    listOfStringAdapter.toJson(writer, value.allowedPaymentMethod)
    writer.name("serverTime")
    longAdapter.toJson(writer, value.serverTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("QrPaymentInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): QrPaymentInfo {
    // The initial 0, false and 0L are placeholders only: if a key is absent its mask bit stays set
    // and the default-filling constructor uses the Kotlin default instead.
    var validityPeriod: Int? = 0
    var timeStep: Int? = 0
    var paymentId: String? = null
    var enabled: Boolean? = false
    var token: String? = null
    var allowedPaymentMethod: List<String>? = null
    var serverTime: Long? = 0L
    reader.beginObject()
    // All bits start set and each key read clears its own bit, so a set bit means the key was
    // never seen; a repeated key just overwrites the earlier value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            validityPeriod = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "validityPeriod", "validityPeriod", reader)
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            timeStep = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStep",
                "timeStep", reader)
            mask0 = mask0 and 0x2.inv()
        }
        2 -> {
            // Unlike the Int, Boolean and Long fields, there is no null check here, so a JSON null
            // is kept as null.
            paymentId = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x4.inv()
        }
        3 -> {
            enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                "enabled", reader)
            mask0 = mask0 and 0x8.inv()
        }
        4 -> {
            token = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
        }
        5 -> {
            allowedPaymentMethod = listOfStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x20.inv()
        }
        6 -> {
            serverTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverTime",
                "serverTime", reader)
            mask0 = mask0 and 0x40.inv()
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
    if (mask0 == -128) {
      return QrPaymentInfo(validityPeriod!!, timeStep!!, paymentId, enabled!!, token,
          allowedPaymentMethod, serverTime!!)
    }
    val localConstructor = cachedConstructor
    val constructor = localConstructor ?: QrPaymentInfo::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
        Boolean::class.javaPrimitiveType, String::class.java, List::class.java,
        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
    // mask0 goes in as the defaults bitmask and null fills the marker slot; if only timeStep was
    // absent, bit 1 stays set, mask0 is -126, and timeStep takes its default.
    return constructor.newInstance(
        validityPeriod,
        timeStep,
        paymentId,
        enabled,
        token,
        allowedPaymentMethod,
        serverTime,
        mask0,
        null
    )
  }
}
