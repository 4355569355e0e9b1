/*
 * Converts TxnHistoryItem to and from a JSON object with twelve keys, using Moshi adapters for
 * Int, Boolean, Long and nullable String. fromJson reads the keys in any order into locals and
 * clears one bit of a mask for each key it sees. When all twelve keys arrive, it builds the item
 * with the plain constructor; otherwise it uses the cached Kotlin default-argument constructor, so
 * omitted keys take their declared defaults. toJson writes all twelve keys in declaration order.
 * Each name's position in options, its bit in the mask and its place in the constructor call must
 * stay in step.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class TxnHistoryItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TxnHistoryItem>() {
    /**
     * The index of each name here is the value selectName returns and the when branches below
     * match. Inserting a name therefore shifts every later branch and its mask bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "amount",
            "otherInfoAvail",
            "relatedRecordType",
            "ledgerRefNum",
            "relatedRecordRefNum",
            "txnType",
            "title",
            "transactionDate",
            "extRecordType",
            "extRecordStatus",
            "listingType",
            "extRecordRefNum",
        )

    /**
     * The int, boolean and long adapters each serve a single field, while the nullable String
     * adapter is shared by all eight String fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "amount")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "otherInfoAvail")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "relatedRecordType")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "transactionDate")

    /**
     * Holds the default-argument constructor, resolved the first time an object arrives with
     * missing keys and reused after that. Being volatile, it lets a concurrent race only repeat
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TxnHistoryItem>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(TxnHistoryItem)"
    }

    override fun fromJson(reader: JsonReader): TxnHistoryItem {
        var amount = 0
        var otherInfoAvail = false
        var relatedRecordType: String? = null
        var ledgerRefNum: String? = null
        var relatedRecordRefNum: String? = null
        var txnType: String? = null
        var title: String? = null
        var transactionDate = 0L
        var extRecordType: String? = null
        var extRecordStatus: String? = null
        var listingType: String? = null
        var extRecordRefNum: String? = null
        // The mask starts with all bits set, and the key at index i clears bit i, from 0x1 for
        // amount up to 0x800 for extRecordRefNum. Any low bit still set afterwards marks a key
        // that was absent from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, and a repeated key keeps
                    // the last value read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // amount, otherInfoAvail and transactionDate are non-null, so an explicit JSON
                    // null for any of them throws instead of falling back to the default.
                    val amount_ = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("amount", "amount", reader)
                    amount = amount_
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    val otherInfoAvail_ = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("otherInfoAvail", "otherInfoAvail", reader)
                    otherInfoAvail = otherInfoAvail_
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // A JSON null here stores null and still clears the bit, which gives the same
                    // result as the default of null.
                    relatedRecordType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    ledgerRefNum = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    relatedRecordRefNum = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    txnType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    val transactionDate_ = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "transactionDate",
                            "transactionDate",
                            reader,
                        )
                    transactionDate = transactionDate_
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    extRecordType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    extRecordStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    listingType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    extRecordRefNum = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // -4096 is -1 with the low twelve bits cleared, meaning every key was present and no
        // defaults are needed.
        if (mask == -4096) {
            return TxnHistoryItem(
                amount = amount,
                otherInfoAvail = otherInfoAvail,
                relatedRecordType = relatedRecordType,
                ledgerRefNum = ledgerRefNum,
                relatedRecordRefNum = relatedRecordRefNum,
                txnType = txnType,
                title = title,
                transactionDate = transactionDate,
                extRecordType = extRecordType,
                extRecordStatus = extRecordStatus,
                listingType = listingType,
                extRecordRefNum = extRecordRefNum,
            )
        } else {
            // The parameter types match the twelve fields in order, followed by the Int mask and
            // the marker that Kotlin's default-argument constructor takes. The marker is passed as
            // null.
            val localConstructor: Constructor<TxnHistoryItem> =
                constructorRef ?: TxnHistoryItem::class.java
                    .getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // For example, JSON containing only amount and title gives mask -1 & ~0x1 & ~0x40 =
            // -66. The ten low bits still set tell Kotlin to use defaults for the other fields.
            return localConstructor.newInstance(
                amount,
                otherInfoAvail,
                relatedRecordType,
                ledgerRefNum,
                relatedRecordRefNum,
                txnType,
                title,
                transactionDate,
                extRecordType,
                extRecordStatus,
                listingType,
                extRecordRefNum,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TxnHistoryItem?,
    ) {
        // A null item cannot be written by this method. Callers that need null output wrap the
        // adapter with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is passed to its adapter in declaration order, nullable Strings included, so
        // the output keys follow the same order as options.
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("otherInfoAvail")
        booleanAdapter.toJson(writer, value_.otherInfoAvail)
        writer.name("relatedRecordType")
        nullableStringAdapter.toJson(writer, value_.relatedRecordType)
        writer.name("ledgerRefNum")
        nullableStringAdapter.toJson(writer, value_.ledgerRefNum)
        writer.name("relatedRecordRefNum")
        nullableStringAdapter.toJson(writer, value_.relatedRecordRefNum)
        writer.name("txnType")
        nullableStringAdapter.toJson(writer, value_.txnType)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("transactionDate")
        longAdapter.toJson(writer, value_.transactionDate)
        writer.name("extRecordType")
        nullableStringAdapter.toJson(writer, value_.extRecordType)
        writer.name("extRecordStatus")
        nullableStringAdapter.toJson(writer, value_.extRecordStatus)
        writer.name("listingType")
        nullableStringAdapter.toJson(writer, value_.listingType)
        writer.name("extRecordRefNum")
        nullableStringAdapter.toJson(writer, value_.extRecordRefNum)
        writer.endObject()
    }
}
