/*
 * Converts a PageContainerModel to and from a JSON object with keyword, merchants and
 * selectedMerchantIndex, using one Moshi adapter per field type. fromJson clears one mask bit for
 * each field it reads. If any field is missing, it builds the object through a cached reflective
 * constructor that receives the mask, so the model's declared defaults fill the gaps. toJson
 * writes all three fields in a fixed order and throws on a null value.
 */
package com.obbeza.presto.deals.search.revamp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PageContainerModelJsonAdapter(moshi: Moshi) : JsonAdapter<PageContainerModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("keyword", "merchants", "selectedMerchantIndex")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "keyword")

    /**
     * Moshi resolves the SearchMerchant element adapter from this parameterized List type.
     */
    private val listOfSearchMerchantAdapter: JsonAdapter<List<SearchMerchant>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SearchMerchant::class.java),
            emptySet(), "merchants")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "selectedMerchantIndex")

    @Volatile
    private var constructorRef: Constructor<PageContainerModel>? =
        null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("PageContainerModel")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): PageContainerModel {
        var keyword: String? = null
        var merchants: List<SearchMerchant>? = null
        // This starts at 0 rather than null because it is passed to a primitive int parameter of
        // the reflective constructor even when the key is absent; in that case bit 2 stays set, so
        // the default is used instead.
        var selectedMerchantIndex: Int? = 0
        // Bit 0 tracks keyword, bit 1 tracks merchants and bit 2 tracks selectedMerchantIndex; a
        // cleared bit marks a field that was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    keyword = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("keyword", "keyword", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    merchants = listOfSearchMerchantAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("merchants", "merchants",
                            reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // A JSON null throws here rather than falling back to the default 0.
                    selectedMerchantIndex = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selectedMerchantIndex",
                            "selectedMerchantIndex", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Keys outside the options list are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Clearing bits 0, 1 and 2 from -1 leaves -8, which is binary ...1000.
        reader.endObject()
        // All three properties present: every mask bit was cleared
        return if (mask0 == -8) {
            PageContainerModel(
                keyword = keyword as String,
                merchants = merchants as List<SearchMerchant>,
                selectedMerchantIndex = selectedMerchantIndex!!
            )
        } else {
            // For example, JSON holding only keyword leaves mask0 at -2, so merchants and
            // selectedMerchantIndex take their defaults listOf() and 0.
            val localConstructor: Constructor<PageContainerModel> = this.constructorRef ?:
                PageContainerModel::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                keyword,
                merchants,
                selectedMerchantIndex,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PageContainerModel?) {
        // Nullable values have to be written through Moshi's nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keyword")
        stringAdapter.toJson(writer, value.keyword)
        writer.name("merchants")
        listOfSearchMerchantAdapter.toJson(writer, value.merchants)
        writer.name("selectedMerchantIndex")
        intAdapter.toJson(writer, value.selectedMerchantIndex)
        writer.endObject()
    }
}
