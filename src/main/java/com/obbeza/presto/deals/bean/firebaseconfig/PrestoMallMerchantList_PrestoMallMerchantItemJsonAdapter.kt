/*
 * Reads and writes PrestoMallMerchantItem as a JSON object with five keys: four strings and the
 * boolean isGiftCode. fromJson rejects an explicit JSON null for any of them and clears one mask
 * bit per key read. It uses the plain constructor only when all five keys were read. Otherwise it
 * calls the class's defaults-aware constructor, looked up once and cached in constructorRef, so
 * missing keys take their declared defaults. toJson writes all five keys in a fixed order.
 */
package com.obbeza.presto.deals.bean.firebaseconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class PrestoMallMerchantList_PrestoMallMerchantItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrestoMallMerchantList.PrestoMallMerchantItem>() {
    /**
     * The when branches in fromJson depend on this order: merchantName is 0 through customMessage
     * at 4, and each index owns mask bit 1 shl index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("merchantName", "merchantCode",
            "sellerMemNo", "isGiftCode", "customMessage")

    /**
     * One adapter serves all four string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "merchantName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isGiftCode")

    @Volatile
    private var constructorRef:
                Constructor<PrestoMallMerchantList.PrestoMallMerchantItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PrestoMallMerchantList.PrestoMallMerchantItem)"

    override fun fromJson(reader: JsonReader): PrestoMallMerchantList.PrestoMallMerchantItem {
        // Starts as false rather than null so that, when the key is absent, newInstance can still
        // unbox it into the constructor's primitive boolean slot; the set mask bit then makes the
        // default replace it.
        var isGiftCode: Boolean? = false
        var merchantName: String? = null
        var merchantCode: String? = null
        var sellerMemNo: String? = null
        var customMessage: String? = null

        // A cleared bit marks a property read from JSON; unread ones get defaults via the synthetic constructor.
        var mask = -1
        reader.beginObject()
        while(reader.hasNext()) {
            // Unknown keys return -1 and are skipped with their values; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    merchantName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("merchantName", "merchantName", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    merchantCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("merchantCode", "merchantCode", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    sellerMemNo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sellerMemNo", "sellerMemNo", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    isGiftCode = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isGiftCode", "isGiftCode", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    customMessage = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("customMessage", "customMessage", reader)
                    mask = mask and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, so every key was read and the casts below
        // cannot fail. Example: with only merchantName and merchantCode present, the mask is -1
        // and ~1 and ~2 = -4. That leaves bits 4, 8 and 16 set, so sellerMemNo, isGiftCode and
        // customMessage get defaults.
        if (mask == -32) {
            return PrestoMallMerchantList.PrestoMallMerchantItem(
                merchantName as String,
                merchantCode as String,
                sellerMemNo as String,
                isGiftCode!!,
                customMessage as String
            )
        } else {
            val localConstructorRef = this.constructorRef
            val constructorToUse =
                localConstructorRef ?:
                PrestoMallMerchantList.PrestoMallMerchantItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    this@PrestoMallMerchantList_PrestoMallMerchantItemJsonAdapter.constructorRef = this
                }
            // Unread strings are passed as null; the set bits in mask make the constructor ignore
            // those arguments.
            return constructorToUse.newInstance(
                merchantName,
                merchantCode,
                sellerMemNo,
                isGiftCode,
                customMessage,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PrestoMallMerchantList.PrestoMallMerchantItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("merchantName")
        stringAdapter.toJson(writer, value.merchantName)

        writer.name("merchantCode")
        stringAdapter.toJson(writer, value.merchantCode)

        writer.name("sellerMemNo")
        stringAdapter.toJson(writer, value.sellerMemNo)

        writer.name("isGiftCode")
        booleanAdapter.toJson(writer, value.isGiftCode)

        writer.name("customMessage")
        stringAdapter.toJson(writer, value.customMessage)

        writer.endObject()
    }
}
