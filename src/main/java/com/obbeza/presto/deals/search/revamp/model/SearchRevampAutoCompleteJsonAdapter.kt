/*
 * Decodes and encodes SearchRevampAutoComplete as a JSON object holding one keywords array.
 * fromJson clears bit 0 of a mask when keywords is read and skips any other name. A complete
 * object goes straight to the constructor, while a missing keywords goes through a constructor
 * found by reflection and cached, which applies the emptyList default.
 */
package com.obbeza.presto.deals.search.revamp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchRevampAutoCompleteJsonAdapter(moshi: Moshi) : JsonAdapter<SearchRevampAutoComplete>() {

    private val options: JsonReader.Options = JsonReader.Options.of("keywords")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "keywords")

    @Volatile
    private var constructorRef: Constructor<SearchRevampAutoComplete>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SearchRevampAutoComplete)"

    override fun fromJson(reader: JsonReader): SearchRevampAutoComplete? {
        reader.beginObject()
        var mask: Int = -1
        var keywords: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    keywords = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keywords",
                            "keywords", reader)
                    // -2 equals -1 with bit 0 cleared, the same as 1.inv() for the first field.
                    mask = mask and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"keywords":["tv"]} mask ends as -2 and the list is used as read; for {} mask stays
        // -1 and keywords falls back to emptyList through the constructor below.
        if (mask == -2) {
            // Every property was read, so the primary constructor can be used.
            return SearchRevampAutoComplete(keywords!!)
        }

        var localConstructor: Constructor<SearchRevampAutoComplete>? = constructorRef
        if (localConstructor == null) {
            localConstructor = SearchRevampAutoComplete::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // keywords is null here only when its mask bit is still set, so that null is replaced by
        // the default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(keywords, mask, null)
    }

    override fun toJson(writer: JsonWriter, complete: SearchRevampAutoComplete?) {
        if (complete == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keywords")
        listOfStringAdapter.toJson(writer, complete.keywords)
        writer.endObject()
    }
}
