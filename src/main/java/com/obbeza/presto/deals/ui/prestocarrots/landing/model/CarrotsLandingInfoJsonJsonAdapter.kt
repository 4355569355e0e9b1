/*
 * Converts between JSON objects and CarrotsLandingInfoJson, using Moshi delegate adapters for Int,
 * String, Boolean and a list of CarrotsDailyCheckInsJson. The delegates are looked up once in the
 * constructor and never reassigned. Reading walks the object's keys and matches each against a
 * fixed table of twelve names. Each decoded value goes into a local nullable slot, and the model
 * is built only after the closing brace, failing if any slot is still empty. Writing emits all
 * twelve keys in the table's order through the same shared adapters.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up the delegate adapters and is not kept as a field.
 */
class CarrotsLandingInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CarrotsLandingInfoJson>() {
    /**
     * A name's position here is the index that fromJson's when branches test, so inserting or
     * reordering a name means renumbering those branches; for example, "dailyCheckIns" is at index
     * 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "carrotBalance",
        "carrotForHarvest", 
        "carrotHarvestState",
        "carrotHarvestStateMessage",
        "consecutiveHarvest",
        "bonusGameChance",
        "carrotGameEligible",
        "bonusGameStarted",
        "bonusGameUrl",
        "playedBonusGameBefore",
        "bonusGameTimeInSeconds",
        "dailyCheckIns"
    )

    /**
     * One Int adapter serves all five Int fields: carrotBalance, carrotForHarvest,
     * consecutiveHarvest, bonusGameChance and bonusGameTimeInSeconds.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "carrotBalance")
    /**
     * Shared by the three String fields: carrotHarvestState, carrotHarvestStateMessage and
     * bonusGameUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carrotHarvestState")
    /**
     * Shared by the three Boolean fields: carrotGameEligible, bonusGameStarted and
     * playedBonusGameBefore.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "carrotGameEligible")
    /**
     * A parameterized List type is needed because List::class alone carries no element type at
     * runtime.
     */
    private val dailyCheckInsAdapter: JsonAdapter<List<CarrotsDailyCheckInsJson>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CarrotsDailyCheckInsJson::class.java),
        emptySet(),
        "dailyCheckIns"
    )

    override fun toString(): String {
        // Capacity 44 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 22
        // for the type name and 1 for the closing parenthesis.
        return StringBuilder(44)
            .append("GeneratedJsonAdapter(").append("CarrotsLandingInfoJson").append(')')
            .toString()
    }

    /**
     * The reader must be positioned at a JSON object, and this method consumes all of it. A null
     * value or a missing required key raises the JsonDataException built by Moshi's Util.
     */
    override fun fromJson(reader: JsonReader): CarrotsLandingInfoJson {
        // Each slot stays null until its key is read, which is how a missing key is detected after
        // the loop; if a key appears twice, the later value overwrites the earlier one.
        var carrotBalance: Int? = null
        var carrotForHarvest: Int? = null
        var carrotHarvestState: String? = null
        var carrotHarvestStateMessage: String? = null
        var consecutiveHarvest: Int? = null
        var bonusGameChance: Int? = null
        var carrotGameEligible: Boolean? = null
        var bonusGameStarted: Boolean? = null
        var bonusGameUrl: String? = null
        var playedBonusGameBefore: Boolean? = null
        var bonusGameTimeInSeconds: Int? = null
        var dailyCheckIns: List<CarrotsDailyCheckInsJson>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once, while its key is read; the
                // explicit if-checks in branches 1 and 6 have the same effect as the elvis form.
                0 -> carrotBalance = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("carrotBalance", "carrotBalance", reader)
                1 -> {
                    carrotForHarvest = intAdapter.fromJson(reader)
                    if (carrotForHarvest == null) {
                        throw Util.unexpectedNull("carrotForHarvest", "carrotForHarvest", reader)
                    }
                }
                2 -> carrotHarvestState = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("carrotHarvestState", "carrotHarvestState", reader)
                3 -> carrotHarvestStateMessage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("carrotHarvestStateMessage", "carrotHarvestStateMessage", reader)
                4 -> consecutiveHarvest = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("consecutiveHarvest", "consecutiveHarvest", reader)
                5 -> bonusGameChance = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bonusGameChance", "bonusGameChance", reader)
                6 -> {
                    carrotGameEligible = booleanAdapter.fromJson(reader)
                    if (carrotGameEligible == null) {
                        throw Util.unexpectedNull("carrotGameEligible", "carrotGameEligible", reader)
                    }
                }
                7 -> bonusGameStarted = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bonusGameStarted", "bonusGameStarted", reader)
                8 -> bonusGameUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bonusGameUrl", "bonusGameUrl", reader)
                9 -> playedBonusGameBefore = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playedBonusGameBefore", "playedBonusGameBefore", reader)
                10 -> bonusGameTimeInSeconds = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bonusGameTimeInSeconds", "bonusGameTimeInSeconds", reader)
                11 -> dailyCheckIns = dailyCheckInsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dailyCheckIns", "dailyCheckIns", reader)
                -1 -> {
                    // An unknown key such as "extra": [1, 2] is dropped whole, nested values
                    // included, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-key checks come after the closing brace is consumed, so a missing key is
        // reported only once the whole object has been read.
        reader.endObject()
        // Any slot still null here means its key never appeared; for example, an object lacking
        // "bonusGameUrl" fails with missingProperty for that field even if the other eleven keys
        // are present.
        return CarrotsLandingInfoJson(
            carrotBalance = carrotBalance ?: throw Util.missingProperty("carrotBalance", "carrotBalance", reader),
            carrotForHarvest = carrotForHarvest ?: throw Util.missingProperty("carrotForHarvest", "carrotForHarvest", reader),
            carrotHarvestState = carrotHarvestState ?: throw Util.missingProperty("carrotHarvestState", "carrotHarvestState", reader),
            carrotHarvestStateMessage = carrotHarvestStateMessage ?: throw Util.missingProperty("carrotHarvestStateMessage", "carrotHarvestStateMessage", reader),
            consecutiveHarvest = consecutiveHarvest ?: throw Util.missingProperty("consecutiveHarvest", "consecutiveHarvest", reader),
            bonusGameChance = bonusGameChance ?: throw Util.missingProperty("bonusGameChance", "bonusGameChance", reader),
            carrotGameEligible = carrotGameEligible ?: throw Util.missingProperty("carrotGameEligible", "carrotGameEligible", reader),
            bonusGameStarted = bonusGameStarted ?: throw Util.missingProperty("bonusGameStarted", "bonusGameStarted", reader),
            bonusGameUrl = bonusGameUrl ?: throw Util.missingProperty("bonusGameUrl", "bonusGameUrl", reader),
            playedBonusGameBefore = playedBonusGameBefore ?: throw Util.missingProperty("playedBonusGameBefore", "playedBonusGameBefore", reader),
            bonusGameTimeInSeconds = bonusGameTimeInSeconds ?: throw Util.missingProperty("bonusGameTimeInSeconds", "bonusGameTimeInSeconds", reader),
            dailyCheckIns = dailyCheckIns ?: throw Util.missingProperty("dailyCheckIns", "dailyCheckIns", reader)
        )
    }

    /**
     * A null model is refused rather than written as JSON null; callers that need nulls use the
     * nullSafe wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value_: CarrotsLandingInfoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carrotBalance")
        intAdapter.toJson(writer, value_.carrotBalance)
        writer.name("carrotForHarvest")
        intAdapter.toJson(writer, value_.carrotForHarvest)
        writer.name("carrotHarvestState")
        stringAdapter.toJson(writer, value_.carrotHarvestState)
        writer.name("carrotHarvestStateMessage")
        stringAdapter.toJson(writer, value_.carrotHarvestStateMessage)
        writer.name("consecutiveHarvest")
        intAdapter.toJson(writer, value_.consecutiveHarvest)
        writer.name("bonusGameChance")
        intAdapter.toJson(writer, value_.bonusGameChance)
        writer.name("carrotGameEligible")
        booleanAdapter.toJson(writer, value_.carrotGameEligible)
        writer.name("bonusGameStarted")
        booleanAdapter.toJson(writer, value_.bonusGameStarted)
        writer.name("bonusGameUrl")
        stringAdapter.toJson(writer, value_.bonusGameUrl)
        writer.name("playedBonusGameBefore")
        booleanAdapter.toJson(writer, value_.playedBonusGameBefore)
        writer.name("bonusGameTimeInSeconds")
        intAdapter.toJson(writer, value_.bonusGameTimeInSeconds)
        writer.name("dailyCheckIns")
        dailyCheckInsAdapter.toJson(writer, value_.dailyCheckIns)
        writer.endObject()
    }
}
