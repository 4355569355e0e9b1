/*
 * Converts CardBean to and from a JSON object with Moshi. fromJson matches each key against a
 * fixed option list and reads values through shared String and Boolean adapters. It skips unknown
 * keys and builds the bean only after the whole object is read, so a missing or null field fails
 * with a Moshi exception and never yields a partial bean. toJson writes the four fields in a fixed
 * order and rejects a null value.
 */
package com.obbeza.presto.deals.ui.wallet.topup.prestopay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CardBean>() {
    /**
     * Key order fixes the indexes that selectName returns in fromJson: 0 is maskedCardNum and 3 is
     * primaryCard. Reordering keys here means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("maskedCardNum", "cardType",
        "cardRefNum", "primaryCard")

    /**
     * One String adapter serves all three text fields; the trailing name only labels Moshi error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
    emptySet(), "maskedCardNum")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
    emptySet(), "primaryCard")

    /**
     * Capacity 30 matches the label exactly: 21 chars for the prefix, 8 for CardBean and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("CardBean").append(')')
    }

    override fun fromJson(reader: JsonReader): CardBean {
        // Locals start null, so after the loop a null means the key never appeared.
        var maskedCardNum: String? = null
        var cardType: String? = null
        var cardRefNum: String? = null
        var primaryCard: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once with unexpectedNull. An absent key is
                // reported later, by missingProperty.
                0 -> maskedCardNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maskedCardNum", "maskedCardNum", reader)
                1 -> cardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardType", "cardType", reader)
                2 -> cardRefNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardRefNum", "cardRefNum", reader)
                3 -> primaryCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryCard", "primaryCard", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next selectName would
                    // land on the leftover value.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before validation, so a missing field is reported only after every
        // key has been read. With duplicate keys, the last value wins.
        reader.endObject()
        return CardBean(
            maskedCardNum = maskedCardNum ?: throw Util.missingProperty("maskedCardNum", "maskedCardNum", reader),
            cardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
            cardRefNum = cardRefNum ?: throw Util.missingProperty("cardRefNum", "cardRefNum", reader),
            primaryCard = primaryCard ?: throw Util.missingProperty("primaryCard", "primaryCard", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CardBean?) {
        // Null is refused rather than written as JSON null; callers that need null output wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maskedCardNum")
        stringAdapter.toJson(writer, value.maskedCardNum)
        writer.name("cardType")
        stringAdapter.toJson(writer, value.cardType)
        writer.name("cardRefNum")
        stringAdapter.toJson(writer, value.cardRefNum)
        writer.name("primaryCard")
        booleanAdapter.toJson(writer, value.primaryCard)
        writer.endObject()
    }
}
