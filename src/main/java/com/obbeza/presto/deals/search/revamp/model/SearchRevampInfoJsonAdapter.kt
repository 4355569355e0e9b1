/*
 * Converts SearchRevampInfo to and from a JSON object with the keys "baseUrl" and "merchants",
 * handing each value to a Moshi adapter that is built once in the constructor. fromJson walks the
 * object, matches each key to its index in options, and clears one bit of an int mask for every
 * field it sees. If both fields were seen it calls the primary constructor. Otherwise it calls the
 * Kotlin default-arguments constructor, which it finds once by reflection and then caches. toJson
 * writes both keys in a fixed order.
 */
package com.obbeza.presto.deals.search.revamp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchRevampInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchRevampInfo>() {

    /**
     * The option indexes match the when branches in fromJson: "baseUrl" is 0 and "merchants" is 1,
     * and selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("baseUrl", "merchants")

    /**
     * This adapter is nullable, so a JSON null for baseUrl is stored as null rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "baseUrl")

    /**
     * Built as a parameterized List type so that Moshi resolves the element adapter for
     * SearchMerchant.
     */
    private val listOfSearchMerchantAdapter: JsonAdapter<List<SearchMerchant>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SearchMerchant::class.java
            ),
            emptySet(),
            "merchants"
        )

    /**
     * Volatile makes a constructor found on one thread visible to the others; if two threads race,
     * the reflection lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<SearchRevampInfo>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("SearchRevampInfo")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SearchRevampInfo {
        var baseUrl: String? = null
        var merchants: List<SearchMerchant>? = null
        // Each bit still set at the end marks a parameter that was absent: bit 0 is baseUrl and
        // bit 1 is merchants.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    baseUrl = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, so -1 becomes -2.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    merchants =
                        listOfSearchMerchantAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "merchants",
                                "merchants",
                                reader
                            )
                    // Clearing bit 1 after bit 0 gives -4 (binary ...11111100), the value the
                    // check below compares against.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both fields were read, so no defaults are needed.
        if (mask0 == -4) {
            return SearchRevampInfo(
                baseUrl = baseUrl,
                merchants = merchants!!
            )
        }

        // Reached when a key was missing; for example, with only "baseUrl" present the mask is -2,
        // so bit 1 tells the constructor to use merchants' declared default.
        val constructor = constructorRef
            ?: SearchRevampInfo::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }

        // The trailing null fills the marker parameter, and any argument whose mask bit is set is
        // replaced by its default.
        return constructor.newInstance(
            baseUrl,
            merchants,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchRevampInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Keys are always written in the same order as options, including when baseUrl is null.
        writer.name("baseUrl")
        nullableStringAdapter.toJson(writer, value_.baseUrl)

        writer.name("merchants")
        listOfSearchMerchantAdapter.toJson(writer, value_.merchants)

        writer.endObject()
    }
}
