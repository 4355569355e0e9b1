/*
 * Converts Transaction to and from JSON with Moshi, reading twelve known keys and skipping any
 * others. fromJson collects the values in locals and uses a bit mask to record which keys it saw.
 * When all twelve appear, it calls the primary constructor. Otherwise it reflectively calls the
 * Kotlin defaults constructor, so absent fields take their declared defaults. That constructor is
 * looked up once and kept in a volatile field for later calls. toJson writes every field back
 * under the same names and in the same order.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransactionJsonAdapter(moshi: Moshi) : JsonAdapter<Transaction>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson. Index n
     * clears mask bit 1 shl n, so reordering these names means changing the when branches and the
     * mask bits as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount", "otherInfoAvail", "relatedRecordType", "ledgerRefNum", "relatedRecordRefNum",
        "txnType", "title", "transactionDate", "extRecordType", "extRecordStatus",
        "extRecordRefNum", "listingType"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "amount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "otherInfoAvail")

    /**
     * One String adapter serves all nine String properties. The name passed in only labels this
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "relatedRecordType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "transactionDate")

    /**
     * Starts null and is filled on the first decode that misses a key. Two threads racing may each
     * look the constructor up, and each writes an equivalent Constructor, so later calls reuse it.
     */
    @Volatile
    private var cachedConstructor: Constructor<Transaction>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Transaction)"

    override fun fromJson(reader: JsonReader): Transaction {
        var amount = 0
        var otherInfoAvail = false
        var relatedRecordType: String? = null
        var ledgerRefNum: String? = null
        var relatedRecordRefNum: String? = null
        var txnType: String? = null
        var title: String? = null
        var transactionDate: Long = 0L
        var extRecordType: String? = null
        var extRecordStatus: String? = null
        var extRecordRefNum: String? = null
        var listingType: String? = null
        // A set bit means "use the default" for the constructor parameter at that index, so every
        // field starts as defaulted until its key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. Its bit is
            // already clear, so the mask is unaffected.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a field throws, rather than falling back to the
                    // default, because every property is non-nullable.
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    otherInfoAvail = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherInfoAvail", "otherInfoAvail", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    relatedRecordType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relatedRecordType", "relatedRecordType", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    ledgerRefNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ledgerRefNum", "ledgerRefNum", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    relatedRecordRefNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relatedRecordRefNum", "relatedRecordRefNum", reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    txnType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txnType", "txnType", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    transactionDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionDate", "transactionDate", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    extRecordType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extRecordType", "extRecordType", reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    extRecordStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extRecordStatus", "extRecordStatus", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    extRecordRefNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extRecordRefNum", "extRecordRefNum", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    listingType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listingType", "listingType", reader)
                    mask = mask and 0x800.inv()
                }
                -1 -> {
                    // Unknown keys are consumed as a name plus a whole value, so nested objects or
                    // arrays under them are skipped too.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // -0x1000 is -1 with its low twelve bits cleared (0xFFFFF000), which is the value left
        // when every key was seen.
        reader.endObject()
        // All twelve fields were present, so the primary constructor can be used directly
        if (mask == -0x1000) {
            // The casts cannot fail here, because a clear bit means its String variable was
            // assigned a non-null value.
            return Transaction(
                amount = amount,
                otherInfoAvail = otherInfoAvail,
                relatedRecordType = relatedRecordType as String,
                ledgerRefNum = ledgerRefNum as String,
                relatedRecordRefNum = relatedRecordRefNum as String,
                txnType = txnType as String,
                title = title as String,
                transactionDate = transactionDate,
                extRecordType = extRecordType as String,
                extRecordStatus = extRecordStatus as String,
                extRecordRefNum = extRecordRefNum as String,
                listingType = listingType as String,
            )
        } else {
            val localConstructor = cachedConstructor ?: run {
                // The parameter list must match the defaults constructor exactly: the twelve
                // property types in declaration order, then the Int mask, then the marker type. A
                // change to the data class's properties must be mirrored here.
                val constructor = Transaction::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java, // title
                    Long::class.javaPrimitiveType!!, // transactionDate
                    String::class.java, // extRecordType
                    String::class.java, // extRecordStatus
                    String::class.java, // extRecordRefNum
                    String::class.java, // listingType
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = constructor
                constructor
            }
            // For example, if only amount and title arrived, the mask is 0xFFFFFFBE (bits 0 and 6
            // cleared). Amount and title take the read values, and the other ten fields take "",
            // false or 0 even though null or 0 is passed for them. The trailing null fills the
            // marker slot.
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
                extRecordRefNum,
                listingType,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Transaction?) {
        // A null value is rejected outright, so a nullable Transaction must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve fields are always written, including ones that still hold their defaults, so
        // a round trip through fromJson always takes the primary-constructor path.
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)

        writer.name("otherInfoAvail")
        booleanAdapter.toJson(writer, value_.otherInfoAvail)

        writer.name("relatedRecordType")
        stringAdapter.toJson(writer, value_.relatedRecordType)

        writer.name("ledgerRefNum")
        stringAdapter.toJson(writer, value_.ledgerRefNum)

        writer.name("relatedRecordRefNum")
        stringAdapter.toJson(writer, value_.relatedRecordRefNum)

        writer.name("txnType")
        stringAdapter.toJson(writer, value_.txnType)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("transactionDate")
        longAdapter.toJson(writer, value_.transactionDate)

        writer.name("extRecordType")
        stringAdapter.toJson(writer, value_.extRecordType)

        writer.name("extRecordStatus")
        stringAdapter.toJson(writer, value_.extRecordStatus)

        writer.name("extRecordRefNum")
        stringAdapter.toJson(writer, value_.extRecordRefNum)

        writer.name("listingType")
        stringAdapter.toJson(writer, value_.listingType)
        writer.endObject()
    }
}
