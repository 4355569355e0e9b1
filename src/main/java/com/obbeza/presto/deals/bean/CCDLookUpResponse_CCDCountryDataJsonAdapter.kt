/*
 * Converts a JSON object with a "name" string and a "states" array into
 * CCDLookUpResponse.CCDCountryData, and back again. fromJson makes one pass over the object's keys
 * and matches each against the options table. It hands "states" to a list adapter, which decodes
 * each element with whatever CCDStatesData adapter the Moshi instance supplies. The result is
 * built only after endObject, so the keys may come in any order. "name" must be present and
 * non-null, while "states" may be missing or null; toJson always writes "name" first and then
 * "states".
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CCDLookUpResponse_CCDCountryDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CCDLookUpResponse.CCDCountryData>() {
  /**
   * selectName returns the index in this list: 0 for "name", 1 for "states", and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "states")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  /**
   * The element type is nullable, so a JSON null under "states" decodes to null instead of
   * throwing.
   */
  private val statesAdapter: JsonAdapter<List<CCDLookUpResponse.CCDStatesData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CCDLookUpResponse.CCDStatesData::class.java), emptySet(), "states")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("CCDLookUpResponse.CCDCountryData").append(')') }

  public override fun fromJson(reader: JsonReader): CCDLookUpResponse.CCDCountryData {
    var name: String? = null
    var states: List<CCDLookUpResponse.CCDStatesData>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails here at once; a key that is missing
        // is caught only after the loop.
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        1 -> states = statesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The reader skips both the name and its value so that it stays on the next key, which
          // lets unknown fields pass without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"name":"X"} gives states = null, while {"name":"X","states":[]} gives an empty
    // mutable list, because a list that is present is copied.
    return CCDLookUpResponse.CCDCountryData(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        states = states?.toMutableList()
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CCDLookUpResponse.CCDCountryData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("states")
    // The writer's serializeNulls setting decides whether a null states is written as JSON null or
    // dropped.
    statesAdapter.toJson(writer, value_.states)
    writer.endObject()
  }
}
