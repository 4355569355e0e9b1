/*
 * Converts TxnCombinedHistoryResponse to and from a JSON object with the keys "total" and "vm",
 * passing each value to a Moshi adapter built once in the constructor. fromJson records in a
 * bitmask which keys appeared. When both did, it calls the normal constructor; otherwise it calls
 * the defaults-aware constructor through reflection, so absent fields keep their declared
 * defaults. toJson always writes both keys.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TxnCombinedHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TxnCombinedHistoryResponse>() {

    private val transactionsAdapter: JsonAdapter<List<Transaction>>
    private val intAdapter: JsonAdapter<Int>
    @Volatile
    private var constructorRef: Constructor<TxnCombinedHistoryResponse>? = null
    /**
     * The order here must match the when branches in fromJson, because selectName returns an index
     * into this list: 0 is total, 1 is vm.
     */
    private val options = JsonReader.Options.of("total", "vm")

    init {
        val types = Types.newParameterizedType(List::class.java, Transaction::class.java)
        transactionsAdapter = moshi.adapter(types, emptySet(),"vm")

        val type = Int::class.java
        intAdapter = moshi.adapter(type, emptySet(),"total")
    }

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("TxnCombinedHistoryResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): TxnCombinedHistoryResponse? {
            var total: Int? = 0
            var vm: List<Transaction>? = null
            // Set bits tell the synthetic constructor which parameters take their default values.
            var mask = -1

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // selectName leaves an unknown name unread, so both the name and its value
                        // are skipped to keep the reader aligned on the next key.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "total",
                            "total",
                            reader
                        )
                        mask = mask and 1.inv()
                    }
                    1 -> {
                        // There is no null check here, so a JSON null for vm is stored as null.
                        vm = transactionsAdapter.fromJson(reader)
                        mask = mask and 2.inv()
                    }
                }
            }
            reader.endObject()

            // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read; for example
            // {"total":5} leaves mask at -2 and takes the reflective branch with vm's bit still
            // set.
            if (mask == -4) {
                return TxnCombinedHistoryResponse(
                    total = total!!,
                    vm = vm
                )
            } else {
                this.constructorRef = this.constructorRef ?: TxnCombinedHistoryResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            )

                return this.constructorRef!!.newInstance(
                    total!!,
                    vm,
                    mask,
                    null
                )
            }
        }

    override fun toJson(writer: JsonWriter, response: TxnCombinedHistoryResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            name("total")
            intAdapter.toJson(writer, response.total)
            name("vm")
            transactionsAdapter.toJson(writer, response.vm)
            endObject()
        }
    }
}
