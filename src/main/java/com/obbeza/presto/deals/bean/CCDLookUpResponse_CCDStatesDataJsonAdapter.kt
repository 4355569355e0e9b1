/*
 * Reads and writes CCDLookUpResponse.CCDStatesData as a JSON object with a required "name" string
 * and an optional "cities" array of strings. Its shape matches the elements the country adapter
 * reads under "states". fromJson reads the keys in any order and skips unknown ones, then builds
 * the object after endObject. A cities list that is present is copied into a mutable list, and a
 * missing or null one stays null.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CCDLookUpResponse_CCDStatesDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CCDLookUpResponse.CCDStatesData>() {
  /**
   * Index 0 is "name", index 1 is "cities", and -1 is any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "cities")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  /**
   * The list type is nullable, so "cities": null is accepted and stays null.
   */
  private val citiesAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "cities")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CCDLookUpResponse.CCDStatesData").append(')') }

  public override fun fromJson(reader: JsonReader): CCDLookUpResponse.CCDStatesData {
    var name: String? = null
    var cities: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null name fails here; a missing name fails later, in the constructor call.
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        1 -> cities = citiesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value keeps the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"name":"S","cities":["A","B"]} gives cities = a mutable list [A, B]; leaving
    // out "cities" gives null.
    return CCDLookUpResponse.CCDStatesData(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        cities = cities?.toMutableList()
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CCDLookUpResponse.CCDStatesData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("cities")
    // Whether a null cities list appears in the output as JSON null depends on the writer's
    // serializeNulls setting.
    citiesAdapter.toJson(writer, value_.cities)
    writer.endObject()
  }
}
