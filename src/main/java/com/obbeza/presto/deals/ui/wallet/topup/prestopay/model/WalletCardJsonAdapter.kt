/*
 * Converts WalletCard to and from JSON with Moshi, handing the cards array to a list adapter that
 * resolves CardBean's adapter from the same Moshi instance. Unknown keys are skipped, and a null
 * or absent cards value throws. toJson refuses a null wrapper.
 */
package com.obbeza.presto.deals.ui.wallet.topup.prestopay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WalletCardJsonAdapter(moshi: Moshi) : JsonAdapter<WalletCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cards")

    /**
     * newParameterizedType builds List<CardBean> at runtime, because List::class.java alone
     * carries no element type.
     */
    private val cardsAdapter: JsonAdapter<List<CardBean>> =
    moshi.adapter<List<CardBean>>(Types.newParameterizedType(List::class.java, CardBean::class.java),
    emptySet(), "cards")

    /**
     * Capacity 32: 21 for the prefix, 10 for WalletCard and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WalletCard").append(')')
    }

    override fun fromJson(reader: JsonReader): WalletCard {
        var cards: List<CardBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A failure inside any element, such as a card without cardRefNum, propagates out
                // of this call and aborts the whole wallet.
                0 -> cards = cardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards", "cards", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WalletCard(
            cards = cards ?: throw Util.missingProperty("cards", "cards", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WalletCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        cardsAdapter.toJson(writer, value.cards)
        writer.endObject()
    }
}
