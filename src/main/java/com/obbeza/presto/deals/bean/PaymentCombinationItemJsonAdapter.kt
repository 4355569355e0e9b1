/*
 * Converts PaymentCombinationItem to and from a JSON object with six keys. fromJson reads keys in
 * any order into local nullable variables, skips unknown keys, and builds the item only after the
 * object ends, so a missing required key is reported at that point. An explicit JSON null for any
 * key but imageUrl fails at once, while imageUrl accepts either null or absence. toJson always
 * writes all six keys in declaration order and hands the nested object to the
 * PaymentAllowedCombination adapter that Moshi supplies.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "NAME_SHADOWING", "UNCHECKED_CAST")
public class PaymentCombinationItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentCombinationItem>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson must keep this order; for example, "maxCombination" is index 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allowedCombination",
      "groupType", "displayName", "maxCombination", "paymentMethod", "imageUrl")

  private val allowedCombinationAdapter: JsonAdapter<PaymentAllowedCombination> =
      moshi.adapter(PaymentAllowedCombination::class.java, emptySet(), "allowedCombination")

  /**
   * One String adapter serves groupType, displayName and paymentMethod, and the label passed to
   * Moshi names only the first of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupType")

  private val maxCombinationAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxCombination")

  /**
   * This uses the same String type as stringAdapter but is declared nullable, and its result is
   * stored without a null check, so imageUrl may stay null.
   */
  private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("PaymentCombinationItem").append(')')
  }

  public override fun fromJson(reader: JsonReader): PaymentCombinationItem {
    var allowedCombination: PaymentAllowedCombination? = null
    var groupType: String? = null
    var displayName: String? = null
    var maxCombination: Int? = null
    var paymentMethod: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps the later value, and a name outside the options gives -1
      // and is skipped along with its value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> allowedCombination = allowedCombinationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("allowedCombination", "allowedCombination", reader)
        1 -> groupType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("groupType", "groupType", reader)
        2 -> displayName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayName", "displayName", reader)
        3 -> maxCombination = maxCombinationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("maxCombination", "maxCombination", reader)
        4 -> paymentMethod = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentMethod", "paymentMethod", reader)
        5 -> imageUrl = imageUrlAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Util.missingProperty covers keys that were never seen, unlike Util.unexpectedNull above,
    // which covers keys present with a null value; for example, {"groupType":"a"} fails on
    // allowedCombination, the first check.
    return PaymentCombinationItem(
        allowedCombination =
            allowedCombination ?: throw Util.missingProperty("allowedCombination",
            "allowedCombination", reader),
        groupType = groupType ?: throw Util.missingProperty("groupType", "groupType", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        maxCombination = maxCombination ?: throw Util.missingProperty("maxCombination",
            "maxCombination", reader),
        paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
            "paymentMethod", reader),
        imageUrl = imageUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentCombinationItem?) {
    // Null values are rejected here; wrapping the adapter with nullSafe() handles them instead.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("allowedCombination")
    allowedCombinationAdapter.toJson(writer, value_.allowedCombination)
    writer.name("groupType")
    stringAdapter.toJson(writer, value_.groupType)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("maxCombination")
    maxCombinationAdapter.toJson(writer, value_.maxCombination)
    writer.name("paymentMethod")
    stringAdapter.toJson(writer, value_.paymentMethod)
    writer.name("imageUrl")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
