/*
 * Reads and writes TxnHistoryPagination as a JSON object with five keys, using one shared Int
 * adapter for the three counters plus Long and Boolean adapters. The three counters are required:
 * a JSON null throws unexpectedNull while reading, and an absent key throws missingProperty after
 * the object is fully read. lastTransactionDate and isReductive are optional and tracked in a
 * bitmask. When both are present the plain constructor is used; otherwise a cached reflective
 * constructor receives the mask so the missing ones take their declared defaults. toJson writes
 * all five keys in declaration order.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TxnHistoryPaginationJsonAdapter(moshi: Moshi) : JsonAdapter<TxnHistoryPagination>() {

    private val longAdapter: JsonAdapter<Long>
    private val booleanAdapter: JsonAdapter<Boolean>
    @Volatile
    private var constructorRef: Constructor<TxnHistoryPagination>? =null
    private val intAdapter: JsonAdapter<Int>
    /**
     * A key's position in this list is the index selectName returns, so reordering it means
     * changing the when branches too.
     */
    private val options = JsonReader.Options.of("startIndex", "maxItemsPerPage", "totalItems", "lastTransactionDate", "isReductive")

    init {
        val type = Int::class.java
        intAdapter = moshi.adapter(type, emptySet(), "startIndex")

        val type1 = Long::class.java
        longAdapter = moshi.adapter(type1, emptySet(), "lastTransactionDate")

        val type2 = Boolean::class.java
        booleanAdapter = moshi.adapter(type2, emptySet(), "isReductive")
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("TxnHistoryPagination").append(')')
        }

    override fun fromJson(reader: JsonReader): TxnHistoryPagination? {
            // The required values start as null so their absence can be detected after endObject;
            // they clear no mask bit.
            var totalItems: Int? = null
            var maxItemsPerPage: Int? = null
            var startIndex: Int? = null
            // These start with the same values as the class defaults; when a key is absent its
            // mask bit stays set and the constructor fills in its own default anyway.
            var lastTransactionDate = 0L
            var isReductive = false
            // Set bits tell the synthetic constructor which parameters take their default values.
            var mask = -1

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        // Unknown keys are skipped: the name first, since selectName did not
                        // consume it, then the value.
                        reader.skipValue()
                    }
                    0 -> {
                        startIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "startIndex",
                            "startIndex",
                            reader
                        )

                    }
                    1 -> {
                        maxItemsPerPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "maxItemsPerPage",
                            "maxItemsPerPage",
                            reader
                        )
                    }
                    2 -> {
                        totalItems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "totalItems",
                            "totalItems",
                            reader
                        )

                    }
                    3 -> {
                        lastTransactionDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lastTransactionDate",
                            "lastTransactionDate",
                            reader
                        )
                        // Bit 3 matches lastTransactionDate's place as the fourth parameter,
                        // counting from zero; bit 4 below marks isReductive, the fifth.
                        mask = mask and 8.inv()
                    }
                    4 -> {
                        isReductive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isReductive",
                            "isReductive",
                            reader
                        )
                        mask = mask and 16.inv()
                    }
                }
            }
            reader.endObject()

            // -25 is -1 with bits 3 and 4 cleared, so both optional keys were seen; for example,
            // reading only lastTransactionDate gives -1 and not 8 = -9, which goes to the
            // reflective branch.
            if (mask == -25) {
                return TxnHistoryPagination(
                    startIndex = startIndex ?: throw Util.missingProperty(
                        "startIndex",
                        "startIndex",
                        reader
                    ),
                    maxItemsPerPage = maxItemsPerPage ?: throw Util.missingProperty(
                        "maxItemsPerPage",
                        "maxItemsPerPage",
                        reader
                    ),
                    totalItems = totalItems ?: throw Util.missingProperty(
                        "totalItems",
                        "totalItems",
                        reader
                    ),
                    lastTransactionDate = lastTransactionDate,
                    isReductive = isReductive
                )

            } else {
                // The parameter list is the five properties, then the Int mask and the marker type
                // that together identify the defaults-aware constructor.
                this.constructorRef = this.constructorRef ?: TxnHistoryPagination::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)

                // The required values are still checked here, so a missing counter throws before
                // reflection runs; the trailing null fills the marker slot.
                return this.constructorRef!!.newInstance(startIndex ?: throw Util.missingProperty(
                    "startIndex",
                    "startIndex",
                    reader
                ), maxItemsPerPage ?: throw Util.missingProperty("maxItemsPerPage", "maxItemsPerPage", reader),
                    totalItems ?: throw Util.missingProperty("totalItems", "totalItems", reader),
                    lastTransactionDate,
                    isReductive,
                    mask,
                    null)
            }
        }

    override fun toJson(writer: JsonWriter, pagination: TxnHistoryPagination?) {
        if (pagination == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            name("startIndex")
            // startIndex, maxItemsPerPage and totalItems all go through the same intAdapter.
            intAdapter.toJson(writer, pagination.startIndex)
            name("maxItemsPerPage")
            intAdapter.toJson(writer, pagination.maxItemsPerPage)
            name("totalItems")
            intAdapter.toJson(writer, pagination.totalItems)
            name("lastTransactionDate")
            longAdapter.toJson(writer, pagination.lastTransactionDate)
            name("isReductive")
            booleanAdapter.toJson(writer, pagination.isReductive)
            endObject()
        }
    }
}
