/*
 * Moshi adapter that reads and writes WalletBalance as a JSON object with fifteen named keys.
 * fromJson gathers each key into a local variable, then builds the object with one of two
 * constructors. The direct constructor is used when loyaltyBalance, loyaltyHomeIconURL and
 * minimumCreditsTopUp were all present. Otherwise a reflective constructor is used, with a bit
 * mask marking which of those three should take their Kotlin defaults. toJson writes every
 * property back in one fixed order, using the same shared sub-adapters.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletBalanceJsonAdapter(moshi: Moshi) : JsonAdapter<WalletBalance>() {
  /**
   * selectName returns a position in this list, and that position picks the matching branch (0 to
   * 14) in fromJson, so the list order and the branch numbers must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("moneyBalance",
      "onHoldBalance", "creditIconURL", "creditBackgroundURL", "creditHomeIconURL",
      "walletIconURL", "walletBackgroundURL", "walletHomeIconURL", "loyaltyInfo",
      "standardCashBackAmount", "spentCashBackAmount", "pendingCashBackAmount",
      "loyaltyBalance", "loyaltyHomeIconURL", "minimumCreditsTopUp")

  /**
   * One primitive Int adapter serves all eight integer fields on both the read and the write path.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "moneyBalance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "creditIconURL")

  /**
   * Built from a parameterized List<WalletBalanceLoyalty> type, so each element is read by the
   * adapter Moshi supplies for WalletBalanceLoyalty.
   */
  private val loyaltyInfoAdapter: JsonAdapter<List<WalletBalanceLoyalty>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WalletBalanceLoyalty::class.java),
      emptySet(), "loyaltyInfo")

  /**
   * The value type is the same as stringAdapter's, but here a JSON null is rejected on read, while
   * the six other URL fields accept null.
   */
  private val loyaltyHomeIconUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "loyaltyHomeIconURL")

  @Volatile
  private var constructorCache: Constructor<WalletBalance>? = null

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("WalletBalance").append(')') } 

  /**
   * Unknown keys are skipped, and a repeated key overwrites the earlier value; an explicit JSON
   * null throws unexpectedNull for every field except the six nullable URL strings.
   */
  override fun fromJson(reader: JsonReader): WalletBalance? {
    reader.beginObject()
    var moneyBalance: Int? = null
    var onHoldBalance: Int? = null
    var creditIconURL: String? = null
    var creditBackgroundURL: String? = null
    var creditHomeIconURL: String? = null
    var walletIconURL: String? = null
    var walletBackgroundURL: String? = null
    var walletHomeIconURL: String? = null
    var loyaltyInfo: List<WalletBalanceLoyalty>? = null
    var standardCashBackAmount: Int? = null
    var spentCashBackAmount: Int? = null
    var pendingCashBackAmount: Int? = null
    var loyaltyBalance: Int? = 0
    var loyaltyHomeIconURL: String? = null
    var minimumCreditsTopUp: Int? = 0
    // Every bit starts set; bits 12, 13 and 14 are cleared as the matching defaulted keys are
    // read, so any bit still set marks a parameter that was absent.
    var mask0 = -1
    while (reader.hasNext()) {
      // A result of -1 means the name is not in options, so both the name and its value are
      // consumed to keep the reader aligned.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A value that is missing here stays null, and the missingProperty check after the loop
          // reports it; an explicit null fails at once instead.
          moneyBalance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moneyBalance",
              "moneyBalance", reader)
        }
        1 -> {
          onHoldBalance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onHoldBalance",
              "onHoldBalance", reader)
        }
        2 -> creditIconURL = stringAdapter.fromJson(reader)
        3 -> creditBackgroundURL = stringAdapter.fromJson(reader)
        4 -> creditHomeIconURL = stringAdapter.fromJson(reader)
        5 -> walletIconURL = stringAdapter.fromJson(reader)
        6 -> walletBackgroundURL = stringAdapter.fromJson(reader)
        7 -> walletHomeIconURL = stringAdapter.fromJson(reader)
        8 -> loyaltyInfo = loyaltyInfoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("loyaltyInfo", "loyaltyInfo", reader)
        9 -> standardCashBackAmount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("standardCashBackAmount", "standardCashBackAmount", reader)
        10 -> spentCashBackAmount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("spentCashBackAmount", "spentCashBackAmount", reader)
        11 -> pendingCashBackAmount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pendingCashBackAmount", "pendingCashBackAmount", reader)
        // Clearing bit 12 records that loyaltyBalance came from the JSON and must not be replaced
        // by its default.
        12 -> {
          loyaltyBalance = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("loyaltyBalance", "loyaltyBalance", reader)
          // $mask = $mask and (1 shl 12).inv()
          mask0 = mask0 and 0xffffefff.toInt()
        }
        // The field is declared non-null, so reading it both rejects null and clears bit 13.
        13 -> {
          loyaltyHomeIconURL = loyaltyHomeIconUrlAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("loyaltyHomeIconURL", "loyaltyHomeIconURL", reader)
          // $mask = $mask and (1 shl 13).inv()
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          minimumCreditsTopUp = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("minimumCreditsTopUp", "minimumCreditsTopUp", reader)
          // $mask = $mask and (1 shl 14).inv()
          mask0 = mask0 and 0xffffbfff.toInt()
        }
      }
    }
    // Required-field checks run only after endObject, so an absent key is reported against the
    // reader's position at the end of the object.
    reader.endObject()
    // 0xffff8fff is -1 with bits 12 to 14 cleared. For example, if only loyaltyBalance was read,
    // mask0 is 0xffffefff, which does not match; the else branch then runs, and bits 13 and 14
    // tell the constructor to use its defaults for loyaltyHomeIconURL and minimumCreditsTopUp.
    return if (mask0 == 0xffff8fff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      WalletBalance(
          moneyBalance = moneyBalance ?: throw Util.missingProperty("moneyBalance", "moneyBalance", reader),
          onHoldBalance = onHoldBalance ?: throw Util.missingProperty("onHoldBalance", "onHoldBalance", reader),
          creditIconURL = creditIconURL,
          creditBackgroundURL = creditBackgroundURL,
          creditHomeIconURL = creditHomeIconURL,
          walletIconURL = walletIconURL,
          walletBackgroundURL = walletBackgroundURL,
          walletHomeIconURL = walletHomeIconURL,
          loyaltyInfo = loyaltyInfo ?: throw Util.missingProperty("loyaltyInfo", "loyaltyInfo", reader),
          standardCashBackAmount = standardCashBackAmount ?: throw Util.missingProperty("standardCashBackAmount", "standardCashBackAmount", reader),
          spentCashBackAmount = spentCashBackAmount ?: throw Util.missingProperty("spentCashBackAmount", "spentCashBackAmount", reader),
          pendingCashBackAmount = pendingCashBackAmount ?: throw Util.missingProperty("pendingCashBackAmount", "pendingCashBackAmount", reader),
          loyaltyBalance = loyaltyBalance!!,
          loyaltyHomeIconURL = loyaltyHomeIconURL as String,
          minimumCreditsTopUp = minimumCreditsTopUp!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorCache ?:
          WalletBalance::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, List::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The parameter list gives the fifteen properties in declaration order, then an
                // Int for the mask, then the marker type; it must stay aligned with
                // WalletBalance's primary constructor.
                this.constructorCache = it
              }
      // Arguments follow the same order as the looked-up signature, with mask0 filling the Int
      // mask slot and null passed for the marker; required fields still throw missingProperty when
      // absent.
      localConstructor.newInstance(
          moneyBalance ?: throw Util.missingProperty("moneyBalance", "moneyBalance", reader),
          onHoldBalance ?: throw Util.missingProperty("onHoldBalance", "onHoldBalance", reader),
          creditIconURL,
          creditBackgroundURL,
          creditHomeIconURL,
          walletIconURL,
          walletBackgroundURL,
          walletHomeIconURL,
          loyaltyInfo ?: throw Util.missingProperty("loyaltyInfo", "loyaltyInfo", reader),
          standardCashBackAmount ?: throw Util.missingProperty("standardCashBackAmount", "standardCashBackAmount", reader),
          spentCashBackAmount ?: throw Util.missingProperty("spentCashBackAmount", "spentCashBackAmount", reader),
          pendingCashBackAmount ?: throw Util.missingProperty("pendingCashBackAmount", "pendingCashBackAmount", reader),
          loyaltyBalance,
          loyaltyHomeIconURL,
          minimumCreditsTopUp,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected because this adapter is not null-safe. Keys are written in the same
   * order as options, and the three defaulted properties are always written too.
   */
  override fun toJson(writer: JsonWriter, value_: WalletBalance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("moneyBalance")
    intAdapter.toJson(writer, value_.moneyBalance)
    writer.name("onHoldBalance")
    intAdapter.toJson(writer, value_.onHoldBalance)
    writer.name("creditIconURL")
    stringAdapter.toJson(writer, value_.creditIconURL)
    writer.name("creditBackgroundURL")
    stringAdapter.toJson(writer, value_.creditBackgroundURL)
    writer.name("creditHomeIconURL")
    stringAdapter.toJson(writer, value_.creditHomeIconURL)
    writer.name("walletIconURL")
    stringAdapter.toJson(writer, value_.walletIconURL)
    writer.name("walletBackgroundURL")
    stringAdapter.toJson(writer, value_.walletBackgroundURL)
    writer.name("walletHomeIconURL")
    stringAdapter.toJson(writer, value_.walletHomeIconURL)
    writer.name("loyaltyInfo")
    loyaltyInfoAdapter.toJson(writer, value_.loyaltyInfo)
    writer.name("standardCashBackAmount")
    intAdapter.toJson(writer, value_.standardCashBackAmount)
    writer.name("spentCashBackAmount")
    intAdapter.toJson(writer, value_.spentCashBackAmount)
    writer.name("pendingCashBackAmount")
    intAdapter.toJson(writer, value_.pendingCashBackAmount)
    writer.name("loyaltyBalance")
    intAdapter.toJson(writer, value_.loyaltyBalance)
    writer.name("loyaltyHomeIconURL")
    loyaltyHomeIconUrlAdapter.toJson(writer, value_.loyaltyHomeIconURL)
    writer.name("minimumCreditsTopUp")
    intAdapter.toJson(writer, value_.minimumCreditsTopUp)
    writer.endObject()
  }
}
