/*
 * Converts AuthorisedLoyaltyIssuance to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed options list, reads its value through a
 * String, Long or Boolean adapter taken once from the Moshi instance, and builds the object only
 * after the closing brace. toJson writes all six fields in declaration order.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorisedLoyaltyIssuanceJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorisedLoyaltyIssuance>() {
  /**
   * Option indices 0 to 5 follow this order, and the when branches in fromJson depend on it, so
   * reordering names here alone would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "details", "points", "logo", "loyaltyType",
      "issuanceState")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "points")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "issuanceState")

  override fun fromJson(reader: JsonReader): AuthorisedLoyaltyIssuance {
    // Each field starts as null so that a key absent from the JSON can be told apart from one that
    // is present, checked after the object closes.
    var title: String? = null
    var details: String? = null
    var points: Long? = null
    var logo: String? = null
    var loyaltyType: String? = null
    var issuanceState: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a field throws at once, while a repeated key overwrites the
        // earlier value.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> details = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        2 -> points = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points",
            reader)
        3 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo",
            reader)
        4 -> loyaltyType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loyaltyType",
            "loyaltyType", reader)
        5 -> issuanceState = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuanceState",
            "issuanceState", reader)
      }
    }
    reader.endObject()
    // A missing key throws here; for example, an object with only title and points fails at
    // details, the first unset property checked.
    return AuthorisedLoyaltyIssuance(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader),
        points = points ?: throw Util.missingProperty("points", "points", reader),
        logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
        loyaltyType = loyaltyType ?: throw Util.missingProperty("loyaltyType", "loyaltyType",
            reader),
        issuanceState = issuanceState ?: throw Util.missingProperty("issuanceState",
            "issuanceState", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthorisedLoyaltyIssuance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("details")
    stringAdapter.toJson(writer, value_.details)
    writer.name("points")
    longAdapter.toJson(writer, value_.points)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.logo)
    writer.name("loyaltyType")
    stringAdapter.toJson(writer, value_.loyaltyType)
    writer.name("issuanceState")
    booleanAdapter.toJson(writer, value_.issuanceState)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("AuthorisedLoyaltyIssuance").append(')')
  }
}
