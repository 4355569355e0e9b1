/*
 * Turns a JSON object into an SRLoginResponse and writes one back out, matching the 19 keys in
 * options to the constructor's parameters. The nine boolean properties are required: an explicit
 * null throws while reading, and a key that never appears throws once the object is closed. The
 * ten string properties are optional and stay null when absent or null. Unknown keys are skipped.
 * The order of names in options must match the numbered branches in fromJson.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SRLoginResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SRLoginResponse>() {
  /**
   * selectName returns the position of the matched name in this list, so the index of each string
   * here must equal its branch number in fromJson; reordering the list alone would assign values
   * to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userExists", "success",
      "userId", "idpName", "migrationRequired", "verificationRequired", "accountBound",
      "mobileNum", "mobileCountryCode", "email", "walletEnabled", "mallId", "prestoId",
      "migrationRefNum", "sessionToken", "txnPinCreated", "bioToken", "completeProfile",
      "verification2FARequired")

  /**
   * This one adapter serves all nine boolean keys; the "userExists" argument is only the name
   * Moshi reports in errors and does not limit which key it reads.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "userExists")

  /**
   * Typed as String? so that a JSON null is accepted and stored rather than rejected, unlike the
   * boolean branches.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * The capacity is the exact result length: 21 characters for "GeneratedJsonAdapter(", 15 for
   * "SRLoginResponse" and 1 for ')', giving 37.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SRLoginResponse").append(')') }

  /**
   * Each local starts null, meaning "not seen yet"; if a key repeats, the last value read wins.
   */
  override fun fromJson(reader: JsonReader): SRLoginResponse {
    var userExists: Boolean? = null
    var success: Boolean? = null
    var userId: String? = null
    var idpName: String? = null
    var migrationRequired: Boolean? = null
    var verificationRequired: Boolean? = null
    var accountBound: Boolean? = null
    var mobileNum: String? = null
    var mobileCountryCode: String? = null
    var email: String? = null
    var walletEnabled: Boolean? = null
    var mallId: String? = null
    var prestoId: String? = null
    var migrationRefNum: String? = null
    var sessionToken: String? = null
    var txnPinCreated: Boolean? = null
    var bioToken: String? = null
    var completeProfile: Boolean? = null
    var verification2FARequired: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for a name not in options, which sends control to the skip branch.
      when (reader.selectName(options)) {
        // A present but null boolean fails here with unexpectedNull, which is a different error
        // from the missingProperty raised later for an absent key.
        0 -> userExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userExists",
            "userExists", reader)

        1 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)

        // String branches store whatever the adapter returns, null included, without any check.
        2 -> userId = stringAdapter.fromJson(reader)
        3 -> idpName = stringAdapter.fromJson(reader)
        4 -> migrationRequired = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("migrationRequired", "migrationRequired", reader)

        5 -> verificationRequired = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("verificationRequired", "verificationRequired", reader)

        6 -> accountBound = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accountBound", "accountBound", reader)

        7 -> mobileNum = stringAdapter.fromJson(reader)
        8 -> mobileCountryCode = stringAdapter.fromJson(reader)
        9 -> email = stringAdapter.fromJson(reader)
        10 -> walletEnabled = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("walletEnabled", "walletEnabled", reader)

        11 -> mallId = stringAdapter.fromJson(reader)
        12 -> prestoId = stringAdapter.fromJson(reader)
        13 -> migrationRefNum = stringAdapter.fromJson(reader)
        14 -> sessionToken = stringAdapter.fromJson(reader)
        15 -> txnPinCreated = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("txnPinCreated", "txnPinCreated", reader)

        16 -> bioToken = stringAdapter.fromJson(reader)
        17 -> completeProfile = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("completeProfile", "completeProfile", reader)

        18 -> verification2FARequired = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("verification2FARequired", "verification2FARequired", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name has to be consumed before its value so that the reader ends up positioned on
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required booleans are checked only now, after the whole object has been read, so a missing
    // key is reported even when it would have been the last one.
    return SRLoginResponse(
        userExists = userExists ?: throw Util.missingProperty("userExists", "userExists", reader),
        success = success ?: throw Util.missingProperty("success", "success", reader),
        userId = userId,
        idpName = idpName,
        migrationRequired = migrationRequired ?:
            throw Util.missingProperty("migrationRequired", "migrationRequired", reader),
        verificationRequired = verificationRequired ?:
            throw Util.missingProperty("verificationRequired", "verificationRequired", reader),
        accountBound = accountBound ?:
            throw Util.missingProperty("accountBound", "accountBound", reader),
        mobileNum = mobileNum,
        mobileCountryCode = mobileCountryCode,
        email = email,
        walletEnabled = walletEnabled ?:
            throw Util.missingProperty("walletEnabled", "walletEnabled", reader),
        mallId = mallId,
        prestoId = prestoId,
        migrationRefNum = migrationRefNum,
        sessionToken = sessionToken,
        txnPinCreated = txnPinCreated ?:
            throw Util.missingProperty("txnPinCreated", "txnPinCreated", reader),
        bioToken = bioToken,
        completeProfile = completeProfile ?:
            throw Util.missingProperty("completeProfile", "completeProfile", reader),
        verification2FARequired = verification2FARequired ?:
            throw Util.missingProperty("verification2FARequired", "verification2FARequired",
            reader)
    )
  }

  /**
   * Writes all 19 keys in the same order as options, including null strings. Whether those nulls
   * appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SRLoginResponse?) {
    // A null response is rejected outright; callers that need to write null must use the
    // nullSafe() wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userExists")
    booleanAdapter.toJson(writer, value_.userExists)
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("idpName")
    stringAdapter.toJson(writer, value_.idpName)
    writer.name("migrationRequired")
    booleanAdapter.toJson(writer, value_.migrationRequired)
    writer.name("verificationRequired")
    booleanAdapter.toJson(writer, value_.verificationRequired)
    writer.name("accountBound")
    booleanAdapter.toJson(writer, value_.accountBound)
    writer.name("mobileNum")
    stringAdapter.toJson(writer, value_.mobileNum)
    writer.name("mobileCountryCode")
    stringAdapter.toJson(writer, value_.mobileCountryCode)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("walletEnabled")
    booleanAdapter.toJson(writer, value_.walletEnabled)
    writer.name("mallId")
    stringAdapter.toJson(writer, value_.mallId)
    writer.name("prestoId")
    stringAdapter.toJson(writer, value_.prestoId)
    writer.name("migrationRefNum")
    stringAdapter.toJson(writer, value_.migrationRefNum)
    writer.name("sessionToken")
    stringAdapter.toJson(writer, value_.sessionToken)
    writer.name("txnPinCreated")
    booleanAdapter.toJson(writer, value_.txnPinCreated)
    writer.name("bioToken")
    stringAdapter.toJson(writer, value_.bioToken)
    writer.name("completeProfile")
    booleanAdapter.toJson(writer, value_.completeProfile)
    writer.name("verification2FARequired")
    booleanAdapter.toJson(writer, value_.verification2FARequired)
    writer.endObject()
  }
}
