/*
 * Moshi JSON adapter for CalvoViaWidgetLayout that reads and writes an object with the single
 * getRichLayout field. It hands the list itself to a Moshi adapter for List<LayoutItemJSON>.
 * Reading requires that field to be present and non-null, and it skips any other keys.
 */
package com.obbeza.presto.deals.ui.calvovia.widget

import com.obbeza.presto.deals.widget.layoutwidget.remote.LayoutItemJSON
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class CalvoViaWidgetLayoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalvoViaWidgetLayout>() {
    /**
     * selectName returns index 0 for getRichLayout and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("getRichLayout")

    /**
     * Looked up once at construction and reused for every read and write of the list.
     */
    private val listOfLayoutItemJSONAdapter: JsonAdapter<List<LayoutItemJSON>> =
        moshi.adapter<List<LayoutItemJSON>>(
            Types.newParameterizedType(
                List::class.java,
                LayoutItemJSON::class.java
            ), emptySet<Annotation>(), "getRichLayout")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CalvoViaWidgetLayout")
        append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CalvoViaWidgetLayout {
        var `getRichLayout`: List<LayoutItemJSON>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for this key throws at once instead of being treated as an
                    // absent key.
                    `getRichLayout` = listOfLayoutItemJSONAdapter.fromJson(reader) ?: throw Util.unexpectedNull("getRichLayout", "getRichLayout",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, this throws a missing-property error. If the key repeats, the
        // last value read wins.
        return CalvoViaWidgetLayout(
            `getRichLayout` = `getRichLayout` ?: throw Util.missingProperty("getRichLayout", "getRichLayout", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CalvoViaWidgetLayout?) {
        // Null values are rejected, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("getRichLayout")
        listOfLayoutItemJSONAdapter.toJson(writer, value_.`getRichLayout`)
        writer.endObject()
    }
}
