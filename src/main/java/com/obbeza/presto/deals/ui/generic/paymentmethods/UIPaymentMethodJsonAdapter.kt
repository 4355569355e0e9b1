/*
 * Moshi adapter that turns a JSON object into a UIPaymentMethod and back. fromJson reads the seven
 * known names, skips any others, and clears one bit in mask per name found. When all seven are
 * present it calls the primary constructor directly. Otherwise it calls the Kotlin
 * default-arguments constructor found by reflection, passing mask so the missing fields get their
 * declared defaults, and caches that constructor for later calls. toJson always writes all seven
 * fields.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods

import com.obbeza.presto.deals.bean.UserCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UIPaymentMethodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UIPaymentMethod>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isSelected",
      "imageUrl", "displayName", "groupType", "paymentMethod", "card", "paymentMethodBalance")

  private val isSelectedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSelected")

  private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  /**
   * This String adapter is reused for groupType and paymentMethod, since all three are non-null
   * strings.
   */
  private val displayNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  private val cardAdapter: JsonAdapter<UserCard?> = moshi.adapter(UserCard::class.java, emptySet(),
      "card")

  private val paymentMethodBalanceAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "paymentMethodBalance")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UIPaymentMethod").append(')') }

  /**
   * Volatile makes a cached constructor visible to other threads; a race only means two threads
   * each look it up once.
   */
  @Volatile
  private var cachedConstructor: Constructor<UIPaymentMethod>? = null

  override fun fromJson(reader: JsonReader): UIPaymentMethod {
    // These starting values are never used as defaults: when a name is absent its mask bit stays
    // set and the constructor applies the class's own default instead.
    var selected: Boolean? = false
    var imageUrl: String? = null
    var displayName: String? = null
    var groupType: String? = null
    var paymentMethod: String? = null
    var card: UserCard? = null
    var paymentMethodBalance: Int? = 0
    // Each cleared bit marks a property that was present in the JSON
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
              selected = isSelectedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
                  "isSelected", reader)
              mask = mask and 0x1.inv()
        }
        1 -> {
              // An explicit JSON null is kept as null and still clears bit 0x2, so the declared
              // default "" applies only when the name is absent.
              imageUrl = imageUrlAdapter.fromJson(reader)
              mask = mask and 0x2.inv()
        }
        2 -> {
              displayName = displayNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
                  "displayName", reader)
              mask = mask and 0x4.inv()
        }
        3 -> {
              groupType = displayNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupType",
                  "groupType", reader)
              mask = mask and 0x8.inv()
        }
        4 -> {
              paymentMethod = displayNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethod",
                  "paymentMethod", reader)
              mask = mask and 0x10.inv()
        }
        5 -> {
              card = cardAdapter.fromJson(reader)
              mask = mask and 0x20.inv()
        }
        6 -> {
              paymentMethodBalance =
                  paymentMethodBalanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodBalance",
                  "paymentMethodBalance", reader)
              mask = mask and 0x40.inv()
        }
        -1 -> {
              // Unknown names and their whole values are skipped, so extra fields in the JSON do
              // not cause an error.
              reader.skipName()
              reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor = this.cachedConstructor
    // Starting from -1 (all bits set), clearing bits 0x1 through 0x40 leaves 0xFFFFFF80, so this
    // equality means all seven names were present.
    if (mask == 0xffffff80.toInt()) {
        return UIPaymentMethod(selected!! ,
        imageUrl,
        displayName!! ,
        groupType!! ,
        paymentMethod!! ,
        card,
        paymentMethodBalance!! )
    } else {
        // Some properties were missing: let the synthetic defaults constructor fill them in
        val localCtor =
            localConstructor ?: UIPaymentMethod::class.java.getDeclaredConstructor(java.lang.Boolean.TYPE,
        String::class.java, String::class.java, String::class.java, String::class.java, UserCard::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
        // Arguments match the lookup above: the seven fields, then mask telling the constructor
        // which parameters to replace with defaults, then null for the marker parameter. Example:
        // JSON with only "displayName" leaves mask 0xFFFFFFFB, so every field but displayName gets
        // its default.
        return localCtor.newInstance(selected,
            imageUrl,
            displayName,
            groupType,
            paymentMethod,
            card,
            paymentMethodBalance,
            mask,
            null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UIPaymentMethod?) {
    // A null value is rejected; callers that need to write null must wrap this adapter in
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isSelected")
    isSelectedAdapter.toJson(writer, value_.isSelected)
    writer.name("imageUrl")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.name("displayName")
    displayNameAdapter.toJson(writer, value_.displayName)
    writer.name("groupType")
    displayNameAdapter.toJson(writer, value_.groupType)
    writer.name("paymentMethod")
    displayNameAdapter.toJson(writer, value_.paymentMethod)
    writer.name("card")
    cardAdapter.toJson(writer, value_.card)
    writer.name("paymentMethodBalance")
    paymentMethodBalanceAdapter.toJson(writer, value_.paymentMethodBalance)
    writer.endObject()
  }
}
