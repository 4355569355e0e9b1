/*
 * Maps TxnHistoryResponse to and from a JSON object with the keys "total" and "txnHistoryList".
 * Reading tracks the keys it sees in a two-bit mask. When both appear the public constructor runs;
 * otherwise the reflective defaults-aware constructor lets a missing field fall back to its
 * declared default of 0 or null. A JSON null for total throws, while a null list is kept. Writing
 * always emits both keys.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TxnHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TxnHistoryResponse>() {

    private val nullableMutableListOfTransactionAdapter: JsonAdapter<MutableList<Transaction>>
    private val intAdapter: JsonAdapter<Int>
    @Volatile
    private var constructorRef: Constructor<TxnHistoryResponse>? = null
    private val options = JsonReader.Options.of("total", "txnHistoryList")

    init {
        val types = Types.newParameterizedType(List::class.java, Transaction::class.java)
        // Built for List<Transaction>, the runtime type behind MutableList<Transaction>; the
        // string is the field name Moshi reports in errors.
        nullableMutableListOfTransactionAdapter = moshi.adapter(types, emptySet(),"txnHistoryList")

        val type = Int::class.java
        intAdapter = moshi.adapter(type, emptySet(),"total")
    }

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("TxnHistoryResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): TxnHistoryResponse? {
            // Starting at 0 keeps total!! below from failing when the key is absent; the mask bit
            // then lets the constructor apply the default.
            var total: Int? = 0
            var txnHistoryList: MutableList<Transaction>? = null
            // Set bits tell the synthetic constructor which parameters take their default values.
            var mask = -1

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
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
                        txnHistoryList = nullableMutableListOfTransactionAdapter.fromJson(reader)
                        mask = mask and 2.inv()
                    }
                }
            }
            reader.endObject()

            // -4 means bits 0 and 1 were both cleared; for example {"txnHistoryList":[]} leaves
            // -3, so total is defaulted through reflection.
            if (mask == -4) {
                return TxnHistoryResponse(
                    total = total!!,
                    txnHistoryList = txnHistoryList
                )
            } else {
                // MutableList::class.java is java.util.List, which matches the constructor's
                // erased parameter type.
                this.constructorRef = this.constructorRef ?: TxnHistoryResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            )

                return this.constructorRef!!.newInstance(
                    total!!,
                    txnHistoryList,
                    mask,
                    null
                )
            }
        }

    override fun toJson(writer: JsonWriter, response: TxnHistoryResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            name("total")
            intAdapter.toJson(writer, response.total)
            name("txnHistoryList")
            nullableMutableListOfTransactionAdapter.toJson(writer, response.txnHistoryList)
            endObject()
        }
    }
}
