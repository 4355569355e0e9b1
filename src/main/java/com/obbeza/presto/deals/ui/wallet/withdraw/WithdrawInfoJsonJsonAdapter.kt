/*
 * Converts WithdrawInfoJson to and from a JSON object with eight keys, sharing one String adapter,
 * one Int adapter and a List adapter whose elements go through Moshi's adapter for
 * WithdrawBankInfo. fromJson walks the object once, matching each key by index, skipping unknown
 * keys and clearing one mask bit per field read. If all eight fields were read, it calls the
 * primary constructor. Otherwise it calls Kotlin's default-argument constructor through cached
 * reflection, so missing fields take the class defaults. toJson writes every field in declaration
 * order.
 */
package com.obbeza.presto.deals.ui.wallet.withdraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WithdrawInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawInfoJson>() {
  /**
   * selectName returns a key's position here, and both the when branches 0 to 7 and the mask bits
   * 1 to 0x80 follow that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("realName", "withdrawalFee",
      "gstFee", "availableAmount", "withdrawalMessage", "withdrawalAmountMessage", "bankInfoList",
      "insufficientAmountMessage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "realName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "withdrawalFee")

  private val bankInfoListAdapter: JsonAdapter<List<WithdrawBankInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WithdrawBankInfo::class.java),
      emptySet(), "bankInfoList")

  @Volatile
  private var constructorRef: Constructor<WithdrawInfoJson>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WithdrawInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): WithdrawInfoJson {
    var realName: String? = null
    // The three Ints start at 0, not null, because the reflective call passes them to primitive
    // int parameters, and a null there would make newInstance throw. While a field's mask bit is
    // set, the constructor ignores this value and uses its default.
    var withdrawalFee: Int? = 0
    var gstFee: Int? = 0
    var availableAmount: Int? = 0
    var withdrawalMessage: String? = null
    var withdrawalAmountMessage: String? = null
    var bankInfoList: List<WithdrawBankInfo>? = null
    var insufficientAmountMessage: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any known key throws a JsonDataException through Util.unexpectedNull
          // rather than taking the default. A repeated key just overwrites the earlier value.
          realName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("realName",
              "realName", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          withdrawalFee = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("withdrawalFee",
              "withdrawalFee", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          gstFee = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gstFee", "gstFee",
              reader)
          mask = mask and 4.inv()
        }
        3 -> {
          availableAmount = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("availableAmount", "availableAmount", reader)
          mask = mask and 8.inv()
        }
        4 -> {
          withdrawalMessage = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("withdrawalMessage", "withdrawalMessage", reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          withdrawalAmountMessage = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("withdrawalAmountMessage", "withdrawalAmountMessage", reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          bankInfoList = this.bankInfoListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bankInfoList", "bankInfoList", reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          insufficientAmountMessage = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("insufficientAmountMessage", "insufficientAmountMessage", reader)
          mask = mask and 0x80.inv()
        }
      }
    }
    reader.endObject()
    // -256 is -1 with its low eight bits cleared, so every field was read. If only gstFee is
    // missing, bit 4 stays set, the mask is -252, and the reflective branch gives gstFee its
    // default of 0.
    return if (mask == -256) {
      @Suppress("UNCHECKED_CAST")
      WithdrawInfoJson(realName as String, withdrawalFee!!, gstFee!!, availableAmount!!,
          withdrawalMessage as String, withdrawalAmountMessage as String, bankInfoList as List<WithdrawBankInfo>,
          insufficientAmountMessage as String)
    } else {
      // The parameters are the eight field types, then the Int mask and the marker type. The
      // lookup runs once and is kept in the volatile field, and a race between threads only
      // repeats the lookup.
      val localConstructorRef = this.constructorRef
          ?: WithdrawInfoJson::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructorRef.newInstance(realName, withdrawalFee, gstFee, availableAmount,
          withdrawalMessage, withdrawalAmountMessage, bankInfoList, insufficientAmountMessage, mask,
          null)
    }
  }

  /**
   * A null value throws here, so callers that need null written must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: WithdrawInfoJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("realName")
    this.stringAdapter.toJson(writer, value.realName)
    writer.name("withdrawalFee")
    this.intAdapter.toJson(writer, value.withdrawalFee)
    writer.name("gstFee")
    this.intAdapter.toJson(writer, value.gstFee)
    writer.name("availableAmount")
    this.intAdapter.toJson(writer, value.availableAmount)
    writer.name("withdrawalMessage")
    this.stringAdapter.toJson(writer, value.withdrawalMessage)
    writer.name("withdrawalAmountMessage")
    this.stringAdapter.toJson(writer, value.withdrawalAmountMessage)
    writer.name("bankInfoList")
    this.bankInfoListAdapter.toJson(writer, value.bankInfoList)
    writer.name("insufficientAmountMessage")
    this.stringAdapter.toJson(writer, value.insufficientAmountMessage)
    writer.endObject()
  }
}
