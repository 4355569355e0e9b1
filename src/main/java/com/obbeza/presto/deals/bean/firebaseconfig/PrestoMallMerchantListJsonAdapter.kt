/*
 * Converts JSON objects with one optional "merchant" key to and from PrestoMallMerchantList, using
 * a Moshi list adapter for the item values. fromJson records in a bit mask whether the key was
 * read. It then builds the object through the ordinary constructor, or, when the key was absent,
 * through the class's defaults-aware constructor, which is found by reflection and cached in
 * constructorRef. toJson always writes the "merchant" key.
 */
package com.obbeza.presto.deals.bean.firebaseconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class PrestoMallMerchantListJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrestoMallMerchantList>() {
    /**
     * Index 0 in this name list selects the branch that reads the merchant list; any other key
     * gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("merchant")

    private val merchantListAdapter: JsonAdapter<List<PrestoMallMerchantList.PrestoMallMerchantItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PrestoMallMerchantList.PrestoMallMerchantItem::class.java), emptySet(), "merchant")

    @Volatile
    private var constructorRef: Constructor<PrestoMallMerchantList>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PrestoMallMerchantList)"

    override fun fromJson(reader: JsonReader): PrestoMallMerchantList {
        var merchantList: List<PrestoMallMerchantList.PrestoMallMerchantItem>? = null

        // A cleared bit marks a property read from JSON; unread ones get defaults via the synthetic constructor.
        var mask = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    merchantList = merchantListAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, so "merchant" was read; with {} the mask stays -1 and the
        // else branch runs so the property's default applies.
        if (mask == -2) {
            return PrestoMallMerchantList(
                merchantList
            )
        } else {
            // Matches the Kotlin defaults constructor: the list, an int mask whose set bits pick
            // default values, and a marker passed as null.
            val localConstructorRef = this.constructorRef
            val constructorToUse =
                localConstructorRef ?: PrestoMallMerchantList::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    this@PrestoMallMerchantListJsonAdapter.constructorRef = this
                }
            return constructorToUse.newInstance(
                merchantList,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PrestoMallMerchantList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("merchant")
        merchantListAdapter.toJson(writer, value.merchant)
        writer.endObject()
    }
}
