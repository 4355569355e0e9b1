/*
 * Converts JSON objects to InboxDetail and back with Moshi. Reading walks the object key by key,
 * matching each name against a fixed table, and reads every value through one shared String
 * adapter. A bitmask records which of the eleven keys appeared. When all are present, the primary
 * constructor builds the result directly; otherwise a cached reflective constructor receives the
 * mask so the still-set bits can take parameter defaults. Writing always emits all eleven
 * properties in the table's order.
 */
package com.obbeza.presto.deals.ui.inbox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds only the name table, one String adapter and the lazily found constructor, so a single
 * instance can serve repeated reads and writes.
 */
class InboxDetailJsonAdapter(moshi: Moshi) : JsonAdapter<InboxDetail>() {
    private val options: JsonReader.Options
    /**
     * One adapter serves all eleven properties, since each is read and written as a String.
     */
    private val stringAdapter: JsonAdapter<String>

    // Cached constructor that takes the default-argument mask, resolved on first use.
    @Volatile
    private var constructorRef: Constructor<InboxDetail>? = null

    override fun toString(): String {
        return buildString(33) { append("GeneratedJsonAdapter(").append("InboxDetail").append(')') }
    }

    init {
        // Position in this list is the index that selectName returns, so the when branches in
        // fromJson depend on this exact order.
        val options: JsonReader.Options = JsonReader.Options.of(
            "msgId",
            "msgRefNum",
            "msgCategory",
            "msgTitle",
            "msgSource",
            "msgBody",
            "btnName",
            "btnContentType",
            "btnContentTypeRef",
            "btnContentUrl",
            "publishDate"
        )
        this.options = options
        val emptySet = emptySet<Annotation>()
        // Looked up with no qualifier annotations; "msgId" is only the field name given to the
        // lookup, and the result is reused for every other property too.
        val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet, "msgId")
        this.stringAdapter = stringAdapter
    }

    override fun fromJson(reader: JsonReader): InboxDetail {
        reader.beginObject()
        // Each bit still set marks a property that was absent from the JSON.
        var mask0 = -1
        // A variable stays null only when its key never appears, and that null reaches the
        // reflective constructor below.
        var msgId: String? = null
        var msgRefNum: String? = null
        var msgCategory: String? = null
        var msgTitle: String? = null
        var msgSource: String? = null
        var msgBody: String? = null
        var btnName: String? = null
        var btnContentType: String? = null
        var btnContentTypeRef: String? = null
        var btnContentUrl: String? = null
        var publishDate: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws through Util.unexpectedNull instead of being
                    // stored, so null here means a missing key, never a null value.
                    val fromJson = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("msgId", "msgId", reader)
                    // Clears bit 0. Case n clears bit n, so case 8 ANDs with 0xFFFFFEFF to clear
                    // bit 8, and a repeated key clears the same bit again while its last value
                    // wins.
                    msgId = fromJson.apply { mask0 = mask0 and 0xFFFFFFFE.toInt() }
                }

                1 -> {
                    var fromJson2 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("msgRefNum", "msgRefNum", reader)
                    msgRefNum = fromJson2.apply { mask0 = mask0 and 0xFFFFFFFD.toInt() }
                }

                2 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("msgCategory", "msgCategory", reader)
                    msgCategory = fromJson.apply { mask0 = mask0 and 0xFFFFFFFB.toInt() }
                }

                3 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("msgTitle", "msgTitle", reader)
                    msgTitle = fromJson.apply { mask0 = mask0 and 0xFFFFFFF7.toInt() }
                }

                4 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("msgSource", "msgSource", reader)
                    msgSource = fromJson.apply { mask0 = mask0 and 0xFFFFFFEF.toInt() }
                }

                5 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("msgBody", "msgBody", reader)
                    msgBody = fromJson.apply { mask0 = mask0 and 0xFFFFFFDF.toInt() }
                }

                6 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("btnName", "btnName", reader)
                    btnName = fromJson.apply { mask0 = mask0 and 0xFFFFFFBF.toInt() }
                }

                7 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("btnContentType", "btnContentType", reader)
                    btnContentType = fromJson.apply { mask0 = mask0 and 0xFFFFFF7F.toInt() }
                }

                8 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "btnContentTypeRef",
                            "btnContentTypeRef",
                            reader
                        )
                    btnContentTypeRef = fromJson.apply { mask0 = mask0 and 0xFFFFFEFF.toInt() }
                }

                9 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("btnContentUrl", "btnContentUrl", reader)
                    btnContentUrl = fromJson.apply { mask0 = mask0 and 0xFFFFFDFF.toInt() }
                }

                10 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("publishDate", "publishDate", reader)
                    publishDate = fromJson.apply { mask0 = mask0 and 0xFFFFFBFF.toInt() }
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with its low eleven bits cleared, so this holds only when every key appeared
        // and the casts meet no null; for example, a missing publishDate leaves bit 10 set, giving
        // -1024 and the reflective path.
        if (mask0 == -2048) {
            return InboxDetail(
                msgId = msgId as String,
                msgRefNum = msgRefNum as String,
                msgCategory = msgCategory as String,
                msgTitle = msgTitle as String,
                msgSource = msgSource as String,
                msgBody = msgBody as String,
                btnName = btnName as String,
                btnContentType = btnContentType as String,
                btnContentTypeRef = btnContentTypeRef as String,
                btnContentUrl = btnContentUrl as String,
                publishDate = publishDate as String
            )
        }
        // Looks up the constructor that takes eleven Strings, the int mask and the marker, then
        // stores it in constructorRef; two racing threads would only repeat the same lookup.
        val constructor: Constructor<InboxDetail> = this.constructorRef
            ?: InboxDetail::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the constructor which parameters to replace with their defaults, and the
        // trailing null fills the marker slot.
        return constructor.newInstance(
            msgId,
            msgRefNum,
            msgCategory,
            msgTitle,
            msgSource,
            msgBody,
            btnName,
            btnContentType,
            btnContentTypeRef,
            btnContentUrl,
            publishDate,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, inboxDetail: InboxDetail?) {
        // A null value throws instead of writing JSON null; callers that need nulls must wrap this
        // adapter with nullSafe().
        if (inboxDetail == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written whatever path built the object, so absent keys that took
        // defaults on reading come back out as present.
        writer.beginObject()
        writer.name("msgId")
        stringAdapter.toJson(writer, inboxDetail.msgId)
        writer.name("msgRefNum")
        stringAdapter.toJson(writer, inboxDetail.msgRefNum)
        writer.name("msgCategory")
        stringAdapter.toJson(writer, inboxDetail.msgCategory)
        writer.name("msgTitle")
        stringAdapter.toJson(writer, inboxDetail.msgTitle)
        writer.name("msgSource")
        stringAdapter.toJson(writer, inboxDetail.msgSource)
        writer.name("msgBody")
        stringAdapter.toJson(writer, inboxDetail.msgBody)
        writer.name("btnName")
        stringAdapter.toJson(writer, inboxDetail.btnName)
        writer.name("btnContentType")
        stringAdapter.toJson(writer, inboxDetail.btnContentType)
        writer.name("btnContentTypeRef")
        stringAdapter.toJson(writer, inboxDetail.btnContentTypeRef)
        writer.name("btnContentUrl")
        stringAdapter.toJson(writer, inboxDetail.btnContentUrl)
        writer.name("publishDate")
        stringAdapter.toJson(writer, inboxDetail.publishDate)
        writer.endObject()
    }
}
