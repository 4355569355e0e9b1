/*
 * Converts CarrotsTaskJson to and from JSON, handing the list contents to a Moshi adapter for
 * List<CarrotsTaskItemJson> obtained once at construction. Writing emits one object with a single
 * "tasks" field. Reading walks the object's names, keeps "tasks", skips any other name, and
 * requires that field to be present and non-null.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CarrotsTaskJsonJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CarrotsTaskJson>() {
    /**
     * Lets selectName return 0 for "tasks" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tasks")
    
    private val tasksAdapter: JsonAdapter<List<CarrotsTaskItemJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CarrotsTaskItemJson::class.java), emptySet(),
        "tasks")

    override fun toJson(writer: JsonWriter, value: CarrotsTaskJson?) {
        if(value == null) {
            // A null value is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tasks")
        tasksAdapter.toJson(writer, value.tasks)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CarrotsTaskJson {
        var tasks: List<CarrotsTaskItemJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "tasks" fails at once, while a missing key fails only after the
                // object is closed.
                0 -> tasks = tasksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tasks", "tasks", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "tasks" appears twice, the last value read wins.
        return CarrotsTaskJson(
                tasks = tasks ?: throw Util.missingProperty("tasks", "tasks", reader)
        )
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CarrotsTaskJson").append(')')
    }
}
