/*
 * Reads and writes PendingTransactionDetail as a JSON object through Moshi. fromJson hands each
 * key to a per-field adapter and clears one bit in a mask for each key it finds. If both keys were
 * found it calls the normal constructor. Otherwise it uses the Kotlin default-argument
 * constructor, found by reflection, which takes the mask so that missing properties get their
 * defaults. toJson always writes both keys.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PendingTransactionDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PendingTransactionDetail>() {
  /**
   * The position in this list is the index that selectName returns for the when below: 0 is
   * pendingTransactionExists and 1 is outstandingVM.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pendingTransactionExists",
      "outstandingVM")

  private val pendingTransactionExistsAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "pendingTransactionExists")

  private val outstandingVMAdapter: JsonAdapter<PaymentInfo> =
      moshi.adapter(PaymentInfo::class.java, emptySet(), "outstandingVM")

  @Volatile
  private var cachedConstructor: Constructor<PendingTransactionDetail>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PendingTransactionDetail").append(')') }

  override fun fromJson(reader: JsonReader): PendingTransactionDetail {
    var pendingTransactionExists: Boolean? = false
    var outstandingVM: PaymentInfo? = null
    // All bits start set, and bit 0 or bit 1 is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values instead of causing a failure.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          pendingTransactionExists = pendingTransactionExistsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pendingTransactionExists", "pendingTransactionExists",
                  reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // There is no null check here, so a JSON null for outstandingVM is accepted.
          outstandingVM = outstandingVMAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // For example, if only outstandingVM is present, mask0 ends as ~2 with bit 0 still set, so the
    // else branch runs and the constructor supplies the default for pendingTransactionExists.
    return if (mask0 == 3.inv()) {
      PendingTransactionDetail(
        pendingTransactionExists = pendingTransactionExists!!,
        outstandingVM = outstandingVM
      )
    } else {
      // The constructor is looked up once and then cached; concurrent first calls may each look it
      // up and then store the same constructor.
      val localConstructor = cachedConstructor ?:
          PendingTransactionDetail::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          PaymentInfo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      localConstructor.newInstance(
          pendingTransactionExists,
          outstandingVM,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PendingTransactionDetail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pendingTransactionExists")
    pendingTransactionExistsAdapter.toJson(writer, value.pendingTransactionExists)
    writer.name("outstandingVM")
    outstandingVMAdapter.toJson(writer, value.outstandingVM)
    writer.endObject()
  }
}
