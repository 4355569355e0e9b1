/*
 * Reads and writes CarrotsTaskItemJson as a JSON object of seven keys. Shared String and Int
 * adapters handle the six required fields, and a separate nullable String adapter handles
 * expiryDate. Reading fills local slots as keys arrive, skips unknown keys and builds the model
 * after the closing brace. Writing emits the seven keys in table order.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarrotsTaskItemJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CarrotsTaskItemJson>() {
    /**
     * These indexes are the numbers fromJson's branches match; "expiryDate" is 5 and
     * "bonusGameChance" is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "taskType",
        "taskStatus",
        "carrots",
        "taskName",
        "message",
        "expiryDate",
        "bonusGameChance"
    )

    /**
     * Shared by taskType, taskStatus, taskName and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "taskType")
    /**
     * Shared by carrots and bonusGameChance.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "carrots")
    /**
     * Typed String? so that a JSON null passes through instead of being rejected as it is for the
     * other String fields.
     */
    private val expiryDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "expiryDate")

    override fun toString(): String {
        // Capacity 41 equals the result length: 21 + 19 for the type name + 1.
        return StringBuilder(41)
            .append("GeneratedJsonAdapter(").append("CarrotsTaskItemJson").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): CarrotsTaskItemJson {
        var taskType: String? = null
        var taskStatus: String? = null
        var carrots: Int? = null
        var taskName: String? = null
        var message: String? = null
        var expiryDate: String? = null
        var bonusGameChance: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> taskType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("taskType", "taskType", reader)
                1 -> taskStatus = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("taskStatus", "taskStatus", reader)
                2 -> carrots = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("carrots", "carrots", reader)
                3 -> taskName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("taskName", "taskName", reader)
                4 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                // There is no null check here, so both {"expiryDate": null} and an object without
                // the key leave expiryDate null.
                5 -> expiryDate = expiryDateAdapter.fromJson(reader)
                6 -> bonusGameChance = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bonusGameChance", "bonusGameChance", reader)
                -1 -> {
                    // An unknown key is discarded together with its whole value, so reading
                    // continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Six required slots are checked here; an object missing "carrots" fails with
        // missingProperty for that field, while a missing expiryDate does not.
        return CarrotsTaskItemJson(
            taskType = taskType ?: throw Util.missingProperty("taskType", "taskType", reader),
            taskStatus = taskStatus ?: throw Util.missingProperty("taskStatus", "taskStatus", reader),
            carrots = carrots ?: throw Util.missingProperty("carrots", "carrots", reader),
            taskName = taskName ?: throw Util.missingProperty("taskName", "taskName", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            expiryDate = expiryDate,
            bonusGameChance = bonusGameChance ?: throw Util.missingProperty("bonusGameChance", "bonusGameChance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarrotsTaskItemJson?) {
        // A null model is refused; wrap the adapter with nullSafe to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("taskType")
        stringAdapter.toJson(writer, value_.taskType)
        writer.name("taskStatus")
        stringAdapter.toJson(writer, value_.taskStatus)
        writer.name("carrots")
        intAdapter.toJson(writer, value_.carrots)
        writer.name("taskName")
        stringAdapter.toJson(writer, value_.taskName)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("expiryDate")
        // A null expiryDate goes to the nullable adapter, and whether the key then appears as null
        // depends on the writer's serializeNulls setting.
        expiryDateAdapter.toJson(writer, value_.expiryDate)
        writer.name("bonusGameChance")
        intAdapter.toJson(writer, value_.bonusGameChance)
        writer.endObject()
    }
}
