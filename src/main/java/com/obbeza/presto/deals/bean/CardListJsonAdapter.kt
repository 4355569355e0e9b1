/*
 * Reads and writes CardList as the JSON object {"cards": [...]}. fromJson walks the object's keys,
 * decodes the "cards" array with a list adapter, and skips every other key. The list adapter
 * decodes each element with the adapter the Moshi instance supplies for CardList.Cards. The
 * "cards" key is required and may not be null, so a missing key and an explicit null both fail.
 * toJson writes only the single "cards" key.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CardListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cards")

  /**
   * The element type is non-null, so a JSON null under "cards" is treated as an error instead of
   * an empty list.
   */
  private val cardsAdapter: JsonAdapter<List<CardList.Cards>> =
      moshi.adapter<List<CardList.Cards>>(Types.newParameterizedType(List::class.java,
      CardList.Cards::class.java), emptySet(), "cards")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CardList").append(')') }

  public override fun fromJson(reader: JsonReader): CardList {
    var cards: List<CardList.Cards>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under "cards" fails here, while a missing "cards" key fails after the loop
        // when the object is built.
        0 -> cards = cardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards", "cards",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"cards":[]} gives a CardList with no cards, while {} throws a missing-property
    // error.
    return CardList(
        cards = cards ?: throw Util.missingProperty("cards", "cards", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CardList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cards")
    // Each element is written by the same list adapter that reads them, so the output has the same
    // shape as the input.
    cardsAdapter.toJson(writer, value_.cards)
    writer.endObject()
  }
}
