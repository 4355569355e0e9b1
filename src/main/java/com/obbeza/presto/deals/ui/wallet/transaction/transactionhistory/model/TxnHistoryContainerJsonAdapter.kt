/*
 * Converts TxnHistoryContainer to and from a JSON object with the keys total and txnHistoryList,
 * using a Moshi Int adapter and a list adapter for TxnHistoryItem. fromJson reads the keys in any
 * order into locals and uses a bit mask to track whether total was supplied. It then calls either
 * the plain constructor or Kotlin's default-argument constructor, which is found by reflection and
 * cached. toJson writes both keys in a fixed order.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class TxnHistoryContainerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TxnHistoryContainer>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("total", "txnHistoryList")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "total")

    private val listOfTxnHistoryItemAdapter: JsonAdapter<List<TxnHistoryItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TxnHistoryItem::class.java,
            ),
            emptySet(),
            "txnHistoryList",
        )

    /**
     * Holds the default-argument constructor, looked up the first time it is needed. Because the
     * field is volatile, a lookup made by one thread becomes visible to the others, and a race
     * between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TxnHistoryContainer>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(TxnHistoryContainer)"
    }

    override fun fromJson(reader: JsonReader): TxnHistoryContainer {
        var total = 0
        var txnHistoryList: List<TxnHistoryItem>? = null
        // All bits start set, and bit 0 is cleared when total is read. Only total has a default,
        // so txnHistoryList has no bit of its own.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options are skipped along with their values, and a
                    // repeated known key overwrites the value read earlier.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val total_ = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("total", "total", reader)
                    total = total_
                    mask = mask and 1.inv()
                }
                1 -> {
                    txnHistoryList = listOfTxnHistoryItemAdapter.fromJson(reader)
                        ?: throw unexpectedNull("txnHistoryList", "txnHistoryList", reader)
                }
            }
        }
        reader.endObject()
        // A mask of -2 means only bit 0 was cleared, so total came from the JSON and no default is
        // needed.
        if (mask == -2) {
            return TxnHistoryContainer(
                total = total,
                txnHistoryList =
                    txnHistoryList
                        ?: throw missingProperty("txnHistoryList", "txnHistoryList", reader),
            )
        } else {
            // For example, {"txnHistoryList":[]} leaves mask at -1, so this constructor receives
            // total 0 and mask -1, and Kotlin fills total from its default. A missing
            // txnHistoryList still throws on either path.
            val localConstructor: Constructor<TxnHistoryContainer> =
                constructorRef ?: TxnHistoryContainer::class.java
                    .getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        List::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            return localConstructor.newInstance(
                total,
                txnHistoryList ?: throw missingProperty("txnHistoryList", "txnHistoryList", reader),
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TxnHistoryContainer?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("txnHistoryList")
        listOfTxnHistoryItemAdapter.toJson(writer, value_.txnHistoryList)
        writer.endObject()
    }
}
