/*
 * Converts InitLoginResponse to and from JSON with Moshi, handing each Boolean and String value to
 * a delegate adapter obtained once from the Moshi instance. fromJson matches names against a fixed
 * options table, skips unknown names and clears one mask bit per property read. If every property
 * was read it calls the primary constructor; otherwise it calls the Kotlin default-arguments
 * constructor through reflection, so missing properties take their declared defaults. toJson
 * always writes all eighteen names in declaration order, and the reflective constructor is looked
 * up once and cached in a volatile field shared across calls.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [InitLoginResponse].
 */
@Suppress(
        "NullableBooleanElvis",
        "DEPRECATION",
        "ArrayInDataClass",
        "RedundantVisibilityModifier",
        "RedundantUnitReturnType",
        "UNUSED_ANONYMOUS_PARAMETER",
        "ClassName",
        "REDUNDANT_PROJECTION",
        "MemberVisibilityCanBePrivate",
        "PublicApiImplicitType"
)
class InitLoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InitLoginResponse>() {
  /**
   * The index of each name is what selectName returns and which branch fromJson takes; index n
   * also owns mask bit 1 shl n, so this order must match the constructor parameter order. For
   * example "email" is index 12 and clears bit 0x1000.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userExists", "success",
      "migrationRequired", "verificationRequired", "accountBound", "walletEnabled", "txnPinCreated",
      "completeProfile", "userId", "idpName", "mobileNum", "mobileCountryCode", "email", "mallId",
      "prestoId", "migrationRefNum", "sessionToken", "bioToken")

  /**
   * The last argument is only a property name used in error messages; the same adapter serves all
   * eight flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "userExists")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * Caches the default-arguments constructor so reflection normally runs only once per adapter;
   * concurrent first calls may each look it up, and each then stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<InitLoginResponse>? = null

  /**
   * The capacity 39 equals the length of the produced text, 21 plus 17 plus 1 characters, so the
   * builder never grows.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("InitLoginResponse").append(')') }

  override fun fromJson(reader: JsonReader): InitLoginResponse {
    var userExists: Boolean? = false
    var success: Boolean? = false
    var migrationRequired: Boolean? = false
    var verificationRequired: Boolean? = false
    var accountBound: Boolean? = false
    var walletEnabled: Boolean? = false
    var txnPinCreated: Boolean? = false
    var completeProfile: Boolean? = false
    var userId: String? = null
    var idpName: String? = null
    var mobileNum: String? = null
    var mobileCountryCode: String? = null
    var email: String? = null
    var mallId: String? = null
    var prestoId: String? = null
    var migrationRefNum: String? = null
    var sessionToken: String? = null
    var bioToken: String? = null
    // Starts with all 32 bits set, and each property read clears its own bit, so a set bit among
    // the low 18 after the loop marks a property absent from the JSON. Bits above 17 are never
    // cleared, which is why a complete object leaves -262144, that is -1 with the low 18 bits
    // cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both skipped, so a nested object or array under an unknown
          // key is consumed whole.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a flag throws instead of falling back to the default; only a
          // missing key yields false.
          userExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userExists",
              "userExists", reader)
          // If a key appears twice, the later value wins and clearing the bit again changes
          // nothing.
          mask = mask and 0x1.inv()
        }
        1 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          migrationRequired = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("migrationRequired", "migrationRequired", reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          verificationRequired = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("verificationRequired", "verificationRequired", reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          accountBound = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("accountBound", "accountBound", reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          walletEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("walletEnabled", "walletEnabled", reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          txnPinCreated = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("txnPinCreated", "txnPinCreated", reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          completeProfile = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("completeProfile", "completeProfile", reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          // The result is stored without a null check and the bit is cleared even for a null
          // value; since the default is also null, this gives the same result as an absent key.
          userId = stringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          idpName = stringAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          mobileNum = stringAdapter.fromJson(reader)
          mask = mask and 0x400.inv()
        }
        11 -> {
          mobileCountryCode = stringAdapter.fromJson(reader)
          mask = mask and 0x800.inv()
        }
        12 -> {
          email = stringAdapter.fromJson(reader)
          mask = mask and 0x1000.inv()
        }
        13 -> {
          mallId = stringAdapter.fromJson(reader)
          mask = mask and 0x2000.inv()
        }
        14 -> {
          prestoId = stringAdapter.fromJson(reader)
          mask = mask and 0x4000.inv()
        }
        15 -> {
          migrationRefNum = stringAdapter.fromJson(reader)
          mask = mask and 0x8000.inv()
        }
        16 -> {
          sessionToken = stringAdapter.fromJson(reader)
          mask = mask and 0x10000.inv()
        }
        17 -> {
          bioToken = stringAdapter.fromJson(reader)
          mask = mask and 0x20000.inv()
        }
      }
    }
    // Consumes the closing brace so the reader sits just past this object for any enclosing parse.
    reader.endObject()
    // All 18 properties were present: call the primary constructor directly.
    if (mask == -262144) {
      // The !! assertions cannot fail here because the Boolean locals start as false and are only
      // assigned non-null values.
      return InitLoginResponse(
          userExists = userExists!!,
          success = success!!,
          migrationRequired = migrationRequired!!,
          verificationRequired = verificationRequired!!,
          accountBound = accountBound!!,
          walletEnabled = walletEnabled!!,
          txnPinCreated = txnPinCreated!!,
          completeProfile = completeProfile!!,
          userId = userId,
          idpName = idpName,
          mobileNum = mobileNum,
          mobileCountryCode = mobileCountryCode,
          email = email,
          mallId = mallId,
          prestoId = prestoId,
          migrationRefNum = migrationRefNum,
          sessionToken = sessionToken,
          bioToken = bioToken
      )
    } else {
      // The lookup lists eighteen value parameters plus an Int mask and a
      // DefaultConstructorMarker, the signature Kotlin gives the constructor that applies default
      // arguments.
      val localConstructor: Constructor<InitLoginResponse> = this.constructorRef ?:
          InitLoginResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // That constructor uses the default for every set mask bit; for example, if only "success"
      // is missing, mask is -262142, bit 0x2 is set, and success becomes false regardless of the
      // local value. The trailing null fills the marker slot.
      return localConstructor.newInstance(userExists, success, migrationRequired,
          verificationRequired, accountBound, walletEnabled, txnPinCreated, completeProfile, userId,
          idpName, mobileNum, mobileCountryCode, email, mallId, prestoId, migrationRefNum,
          sessionToken, bioToken, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: InitLoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property, including null strings, is handed to the writer in declaration order;
    // whether a null is emitted is left to the writer's settings.
    writer.beginObject()
    writer.name("userExists")
    booleanAdapter.toJson(writer, value_.userExists)
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("migrationRequired")
    booleanAdapter.toJson(writer, value_.migrationRequired)
    writer.name("verificationRequired")
    booleanAdapter.toJson(writer, value_.verificationRequired)
    writer.name("accountBound")
    booleanAdapter.toJson(writer, value_.accountBound)
    writer.name("walletEnabled")
    booleanAdapter.toJson(writer, value_.walletEnabled)
    writer.name("txnPinCreated")
    booleanAdapter.toJson(writer, value_.txnPinCreated)
    writer.name("completeProfile")
    booleanAdapter.toJson(writer, value_.completeProfile)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("idpName")
    stringAdapter.toJson(writer, value_.idpName)
    writer.name("mobileNum")
    stringAdapter.toJson(writer, value_.mobileNum)
    writer.name("mobileCountryCode")
    stringAdapter.toJson(writer, value_.mobileCountryCode)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("mallId")
    stringAdapter.toJson(writer, value_.mallId)
    writer.name("prestoId")
    stringAdapter.toJson(writer, value_.prestoId)
    writer.name("migrationRefNum")
    stringAdapter.toJson(writer, value_.migrationRefNum)
    writer.name("sessionToken")
    stringAdapter.toJson(writer, value_.sessionToken)
    writer.name("bioToken")
    stringAdapter.toJson(writer, value_.bioToken)
    writer.endObject()
  }
}
