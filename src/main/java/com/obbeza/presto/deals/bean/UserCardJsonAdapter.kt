/*
 * Converts UserCard to and from a JSON object with six string properties and one boolean. fromJson
 * collects each known key into a nullable local and rejects JSON null at once. After the object
 * closes it requires every local to be set, so any absent key fails the read rather than falling
 * back to a default. toJson writes the seven properties in the same order as options.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserCardJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserCard>() {
    /**
     * Each name's position is the case number matched in fromJson, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardType", "cardRefNum",
            "maskedCardNum", "displayName", "cardholderName", "cardProvider", "primaryCard")
    /**
     * Shared by all six string properties; the name only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cardType")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "primaryCard")

    override fun toString(): String = "GeneratedJsonAdapter(UserCard)"

    override fun fromJson(reader: JsonReader): UserCard {
        var cardType: String? = null
        var cardRefNum: String? = null
        var maskedCardNum: String? = null
        var displayName: String? = null
        var cardholderName: String? = null
        var cardProvider: String? = null
        // Starts null rather than false so that a missing primaryCard key can be told apart from
        // an explicit false and reported.
        var primaryCard: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for any unlisted key, which is then
            // skipped along with its value.
            when (reader.selectName(options)) {
                0 -> {
                    val t = stringAdapter.fromJson(reader)
                    cardType = t
                    // A present key holding JSON null fails here, before the missing-property
                    // checks run and even if other keys are still unread.
                    if (t == null)  {
                        throw Util.unexpectedNull("cardType", "cardType", reader)
                    }
                }
                1 -> {
                    val t = stringAdapter.fromJson(reader)
                    cardRefNum = t
                    if (t == null)  {
                        throw Util.unexpectedNull("cardRefNum", "cardRefNum", reader)
                    }
                }
                2 -> {
                    val t = stringAdapter.fromJson(reader)
                    maskedCardNum = t
                    if (t == null)  {
                        throw Util.unexpectedNull("maskedCardNum", "maskedCardNum", reader)
                    }
                }
                3 -> {
                    val t = stringAdapter.fromJson(reader)
                    displayName = t
                    if (t == null)  {
                        throw Util.unexpectedNull("displayName", "displayName", reader)
                    }
                }
                4 -> {
                    val t = stringAdapter.fromJson(reader)
                    cardholderName = t
                    if (t == null)  {
                        throw Util.unexpectedNull("cardholderName", "cardholderName", reader)
                    }
                }
                5 -> {
                    val t = stringAdapter.fromJson(reader)
                    cardProvider = t
                    if (t == null)  {
                        throw Util.unexpectedNull("cardProvider", "cardProvider", reader)
                    }
                }
                6 -> {
                    val t = booleanAdapter.fromJson(reader)
                    primaryCard = t
                    if (t == null)  {
                        throw Util.unexpectedNull("primaryCard", "primaryCard", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just past this object.
        reader.endObject()
        // The checks run in declaration order, so when several keys are missing the error names
        // the first one, cardType before cardRefNum and so on. Example: an object holding only
        // cardType passes this line and fails at cardRefNum.
        val localCardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader)
        val localCardRefNum = cardRefNum ?:
                throw Util.missingProperty("cardRefNum", "cardRefNum", reader)
        val localMaskedCardNum = maskedCardNum ?:
                throw Util.missingProperty("maskedCardNum", "maskedCardNum", reader)
        val localDisplayName = displayName ?:
                throw Util.missingProperty("displayName", "displayName", reader)
        val localCardholderName = cardholderName ?:
                throw Util.missingProperty("cardholderName", "cardholderName", reader)
        val localCardProvider = cardProvider ?:
                throw Util.missingProperty("cardProvider", "cardProvider", reader)
        val localPrimaryCard = primaryCard ?:
                throw Util.missingProperty("primaryCard", "primaryCard", reader)
        // All seven values are non-null here, so the primary constructor is called directly with
        // no reflection or mask.
        return UserCard(
                localCardType,
                localCardRefNum,
                localMaskedCardNum,
                localDisplayName,
                localCardholderName,
                localCardProvider,
                localPrimaryCard)
    }

    /**
     * A null card throws rather than writing JSON null; callers that need null must use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, card: UserCard?) {
        if (card == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardType")
        stringAdapter.toJson(writer, card.cardType)
        writer.name("cardRefNum")
        stringAdapter.toJson(writer, card.cardRefNum)
        writer.name("maskedCardNum")
        stringAdapter.toJson(writer, card.maskedCardNum)
        writer.name("displayName")
        stringAdapter.toJson(writer, card.displayName)
        writer.name("cardholderName")
        stringAdapter.toJson(writer, card.cardholderName)
        writer.name("cardProvider")
        stringAdapter.toJson(writer, card.cardProvider)
        writer.name("primaryCard")
        // Written as a JSON true or false literal.
        booleanAdapter.toJson(writer, card.primaryCard)
        writer.endObject()
    }
}
