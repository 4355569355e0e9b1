/*
 * Reads and writes TransferDetailsBean as a JSON object with Moshi, mapping thirteen named keys to
 * the bean's constructor parameters. fromJson walks the object once. It matches each key to an
 * index in the options table, decodes the value with one of four shared type adapters, and clears
 * that field's bit in a mask. If every key was seen, it calls the primary constructor. Otherwise
 * it calls the Kotlin default-argument constructor, found by reflection and cached in
 * constructorRef, and passes the mask so that absent fields take their declared defaults. toJson
 * writes all thirteen fields back in the same key order.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransferDetailsBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferDetailsBean>() {
    /**
     * The order of these names fixes the index that selectName returns in fromJson, and index n
     * owns mask bit 1 shl n, so adding or reordering a name means updating both the when branches
     * and their bit values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("txnRefNum", "recordStatus",
            "recipientAccountRefNum", "recipientName", "recipientPhoto", "recipientMobileNum",
            "recipientFriendRequestStatus", "collectionRequestDetailRefNum", "createdDate",
            "txnCompletedDate", "transferAmount", "isPasscodeProtected", "isRecipientNotifiable")

    /**
     * One nullable String adapter serves all eight string fields. The third argument only labels
     * the lookup for Moshi's error reporting, so it names txnRefNum even though the adapter is
     * shared.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "txnRefNum")

    /**
     * These adapters are looked up for primitive classes, matching the non-null long, int and
     * boolean parameters that the bean's constructors take.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "createdDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "transferAmount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isPasscodeProtected")

    @Volatile
    private var constructorRef: Constructor<TransferDetailsBean>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("TransferDetailsBean").append(')') }

    /**
     * The reader must be positioned at the start of a JSON object, because beginObject throws on
     * any other token.
     */
    override fun fromJson(reader: JsonReader): TransferDetailsBean {
        var txnRefNum: String? = null
        var recordStatus: String? = null
        var recipientAccountRefNum: String? = null
        var recipientName: String? = null
        var recipientPhoto: String? = null
        var recipientMobileNum: String? = null
        var recipientFriendRequestStatus: String? = null
        var collectionRequestDetailRefNum: String? = null
        // Primitive fields start at placeholder values so they can be passed positionally. When a
        // key is absent its mask bit stays set, and the constructor ignores the placeholder.
        var createdDate: Long? = 0L
        var txnCompletedDate: Long? = 0L
        var transferAmount: Int? = 0
        var isPasscodeProtected: Boolean? = false
        var isRecipientNotifiable: Boolean? = false
        // All bits start set, meaning "not seen", and each branch clears bit n for option n. A
        // duplicate key overwrites the earlier value and clears the same bit again, so the last
        // occurrence wins.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    txnRefNum = stringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    recordStatus = stringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    recipientAccountRefNum = stringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    recipientName = stringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    recipientPhoto = stringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    recipientMobileNum = stringAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
                6 -> {
                    recipientFriendRequestStatus = stringAdapter.fromJson(reader)
                    mask = mask and (64.inv())
                }
                7 -> {
                    collectionRequestDetailRefNum = stringAdapter.fromJson(reader)
                    mask = mask and (128.inv())
                }
                8 -> {
                    // A JSON null for a primitive field is rejected with an exception naming the
                    // field and the reader's path, rather than falling back to the default.
                    createdDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDate",
                        "createdDate", reader)
                    mask = mask and (256.inv())
                }
                9 -> {
                    txnCompletedDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "txnCompletedDate", "txnCompletedDate", reader)
                    mask = mask and (512.inv())
                }
                10 -> {
                    transferAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "transferAmount", "transferAmount", reader)
                    mask = mask and (1024.inv())
                }
                11 -> {
                    isPasscodeProtected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPasscodeProtected", "isPasscodeProtected", reader)
                    mask = mask and (2048.inv())
                }
                12 -> {
                    isRecipientNotifiable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isRecipientNotifiable", "isRecipientNotifiable", reader)
                    mask = mask and (4096.inv())
                }
            }
        }
        reader.endObject()
        // 0xffffe000 is -1 with its low 13 bits cleared, which means all 13 keys were present.
        // Example: a body with only txnRefNum and createdDate leaves mask = -1 and not 1 and not
        // 256 = 0xfffffefe, so the else branch runs.
        if (mask == 0xffffe000.toInt()) {
            return TransferDetailsBean(
                txnRefNum,
                recordStatus,
                recipientAccountRefNum,
                recipientName,
                recipientPhoto,
                recipientMobileNum,
                recipientFriendRequestStatus,
                collectionRequestDetailRefNum,
                createdDate!!,
                txnCompletedDate!!,
                transferAmount!!,
                isPasscodeProtected!!,
                isRecipientNotifiable!!
            )
        } else {
            // The lookup targets the default-argument constructor, whose parameters are the 13
            // field types, then an Int bit mask, then the DefaultConstructorMarker class. If the
            // bean's parameter list no longer matches, getDeclaredConstructor throws
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
            val constructor = localConstructor ?: TransferDetailsBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // Each set bit in mask makes that constructor ignore the argument passed for the field
            // and use the parameter's declared default, so placeholders and nulls for absent keys
            // never reach the bean. The trailing null fills the marker slot.
            return constructor.newInstance(
                txnRefNum,
                recordStatus,
                recipientAccountRefNum,
                recipientName,
                recipientPhoto,
                recipientMobileNum,
                recipientFriendRequestStatus,
                collectionRequestDetailRefNum,
                createdDate,
                txnCompletedDate,
                transferAmount,
                isPasscodeProtected,
                isRecipientNotifiable,
                mask,
                null)
        }
    }

    /**
     * value_ must be non-null. Wrapping this adapter with nullSafe() makes a null bean write JSON
     * null instead of reaching this check.
     */
    override fun toJson(writer: JsonWriter, value_: TransferDetailsBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options. A null string is written as JSON null,
        // or is dropped together with its name, depending on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("txnRefNum")
        stringAdapter.toJson(writer, value_.txnRefNum)
        writer.name("recordStatus")
        stringAdapter.toJson(writer, value_.recordStatus)
        writer.name("recipientAccountRefNum")
        stringAdapter.toJson(writer, value_.recipientAccountRefNum)
        writer.name("recipientName")
        stringAdapter.toJson(writer, value_.recipientName)
        writer.name("recipientPhoto")
        stringAdapter.toJson(writer, value_.recipientPhoto)
        writer.name("recipientMobileNum")
        stringAdapter.toJson(writer, value_.recipientMobileNum)
        writer.name("recipientFriendRequestStatus")
        stringAdapter.toJson(writer, value_.recipientFriendRequestStatus)
        writer.name("collectionRequestDetailRefNum")
        stringAdapter.toJson(writer, value_.collectionRequestDetailRefNum)
        writer.name("createdDate")
        longAdapter.toJson(writer, value_.createdDate)
        writer.name("txnCompletedDate")
        longAdapter.toJson(writer, value_.txnCompletedDate)
        writer.name("transferAmount")
        intAdapter.toJson(writer, value_.transferAmount)
        writer.name("isPasscodeProtected")
        booleanAdapter.toJson(writer, value_.isPasscodeProtected)
        writer.name("isRecipientNotifiable")
        booleanAdapter.toJson(writer, value_.isRecipientNotifiable)
        writer.endObject()
    }
}
