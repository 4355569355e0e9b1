/*
 * Converts WithdrawBankInfo to and from a JSON object keyed bankName and bankRefNum, using one
 * Moshi String adapter for both values. fromJson accepts the keys in any order, skips unknown ones
 * and records in a bit mask which fields arrived. If either field is missing, it builds the object
 * through Kotlin's default-argument constructor, found by reflection and cached, so the class's
 * own defaults fill the gap. toJson always writes both keys.
 */
package com.obbeza.presto.deals.ui.wallet.withdraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WithdrawBankInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawBankInfo>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankName", "bankRefNum")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bankName")

  @Volatile
  private var constructorRef: Constructor<WithdrawBankInfo>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WithdrawBankInfo").append(')') }

  override fun fromJson(reader: JsonReader): WithdrawBankInfo {
    var bankName: String? = null
    var bankRefNum: String? = null
    // All bits start set. Reading a field clears its bit, and any bit still set tells the default
    // constructor to use that field's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          bankName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankName",
              "bankName", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          bankRefNum = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bankRefNum", "bankRefNum", reader)
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()
    // -1 with its two low bits cleared is -4, which means both keys were read. With only bankName
    // present the mask is -2 and the reflective branch runs.
    return if (mask == -4) {
      @Suppress("UNCHECKED_CAST")
      WithdrawBankInfo(bankName as String, bankRefNum as String)
    } else {
      val localConstructorRef = this.constructorRef
          ?: WithdrawBankInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructorRef.newInstance(bankName, bankRefNum, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: WithdrawBankInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankName")
    this.stringAdapter.toJson(writer, value.bankName)
    writer.name("bankRefNum")
    this.stringAdapter.toJson(writer, value.bankRefNum)
    writer.endObject()
  }
}
