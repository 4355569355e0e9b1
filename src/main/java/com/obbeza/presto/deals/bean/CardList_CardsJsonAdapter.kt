/*
 * Converts CardList.Cards to and from a JSON object with Moshi. fromJson reads the object's keys
 * once, in any order, and matches each against the options table by index. It keeps each value in
 * a nullable local and builds the Cards only after the whole object has been read. Eight fields
 * are required, while backgroundURL and iconURL may be absent or null. toJson writes all ten keys
 * in one fixed order and passes the two URLs, null or not, to the optional adapter.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardList_CardsJsonAdapter(moshi: Moshi) : JsonAdapter<CardList.Cards>() {
    /**
     * The order of these keys fixes the index that selectName returns, and the when branches in
     * fromJson match on those indexes. Inserting or reordering a name here shifts every branch
     * after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("primaryCard", "maskedCardNum",
            "cardRefNum", "displayName", "cardholderName", "cardType", "cardProvider", "cardToken",
            "backgroundURL", "iconURL")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "primaryCard")

    /**
     * One string adapter serves all seven required string fields, and fromJson rejects any null
     * result from it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "maskedCardNum")

    /**
     * This nullable adapter is used only for the two URL fields, whose null results are stored
     * without complaint.
     */
    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "backgroundURL")

    override fun fromJson(reader: JsonReader): CardList.Cards {
        // Every local starts null, so after the loop a null means the key never appeared or, for
        // the URLs, was JSON null.
        var primaryCard: Boolean? = null
        var maskedCardNum: String? = null
        var cardRefNum: String? = null
        var displayName: String? = null
        var cardholderName: String? = null
        var cardType: String? = null
        var cardProvider: String? = null
        var cardToken: String? = null
        var backgroundURL: String? = null
        var iconURL: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for any key not listed. For
            // example, a "cardBrand" key lands in the skip branch.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here straight away, naming the
                // field and the reader's path, rather than waiting for construction.
                0 -> primaryCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryCard", "primaryCard", reader)
                1 -> maskedCardNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maskedCardNum", "maskedCardNum", reader)
                2 -> cardRefNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardRefNum", "cardRefNum", reader)
                3 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                4 -> cardholderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardholderName", "cardholderName", reader)
                5 -> cardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardType", "cardType", reader)
                6 -> cardProvider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardProvider", "cardProvider", reader)
                7 -> cardToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardToken", "cardToken", reader)
                // The URL fields accept null. As in every branch, a repeated key overwrites the
                // earlier value.
                8 -> backgroundURL = optionalStringAdapter.fromJson(reader)
                9 -> iconURL = optionalStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key missing from the JSON throws here. The checks run in parameter order, so
        // if both maskedCardNum and cardToken are absent, the error names maskedCardNum.
        return CardList.Cards(
                primaryCard = primaryCard ?: throw Util.missingProperty("primaryCard", "primaryCard", reader),
                maskedCardNum = maskedCardNum ?: throw Util.missingProperty("maskedCardNum", "maskedCardNum", reader),
                cardRefNum = cardRefNum ?: throw Util.missingProperty("cardRefNum", "cardRefNum", reader),
                displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
                cardholderName = cardholderName ?: throw Util.missingProperty("cardholderName", "cardholderName", reader),
                cardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
                cardProvider = cardProvider ?: throw Util.missingProperty("cardProvider", "cardProvider", reader),
                cardToken = cardToken ?: throw Util.missingProperty("cardToken", "cardToken", reader),
                backgroundURL = backgroundURL,
                iconURL = iconURL
        )
    }

    /**
     * Only non-null values are written, as ten name/value pairs in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: CardList.Cards?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primaryCard")
        booleanAdapter.toJson(writer, value_.primaryCard)
        writer.name("maskedCardNum")
        stringAdapter.toJson(writer, value_.maskedCardNum)
        writer.name("cardRefNum")
        stringAdapter.toJson(writer, value_.cardRefNum)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("cardholderName")
        stringAdapter.toJson(writer, value_.cardholderName)
        writer.name("cardType")
        stringAdapter.toJson(writer, value_.cardType)
        writer.name("cardProvider")
        stringAdapter.toJson(writer, value_.cardProvider)
        writer.name("cardToken")
        stringAdapter.toJson(writer, value_.cardToken)
        writer.name("backgroundURL")
        optionalStringAdapter.toJson(writer, value_.backgroundURL)
        writer.name("iconURL")
        optionalStringAdapter.toJson(writer, value_.iconURL)
        writer.endObject()
    }

    /**
     * The capacity 36 only presizes the builder: 21 characters of prefix, 14 of CardList.Cards and
     * 1 closing parenthesis give exactly 36.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CardList.Cards").append(')')
    }
}
