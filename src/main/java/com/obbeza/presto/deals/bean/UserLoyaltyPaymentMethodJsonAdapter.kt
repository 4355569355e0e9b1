/*
 * Converts UserLoyaltyPaymentMethod to and from a JSON object through Moshi. toJson writes all
 * fourteen properties in one fixed order, each through one of five delegate adapters picked by the
 * property's type and nullability. fromJson accepts keys in any order, maps each key to an index
 * in the options table, and builds the object only after the whole JSON object has been read.
 * Seven properties (type, title, inputType, balance, value, memberId, accountStatus) are required:
 * a JSON null or a missing key fails. The others may be null or absent, and the order of the
 * options table must match the numbered branches in fromJson.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class UserLoyaltyPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<UserLoyaltyPaymentMethod>() {

    /**
     * selectName returns a name's position in this list, so fromJson's branches 0 to 13 depend on
     * this order. For example, the key "rate" yields 4, and inserting a name earlier in the list
     * means renumbering every later branch.
     */
    private val options = JsonReader.Options.of(
        "type", "title", "inputType",
        "unit", "rate", "balance",
        "value", "minPoints", "minCents",
        "maxRedeemablePoints", "maxRedeemableCents", "memberId",
        "accountStatus", "transactionLimited"
    )

    /**
     * The trailing name does not limit this adapter to "type": the same instance also reads and
     * writes title, inputType, memberId and accountStatus.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "unit")
    /**
     * javaObjectType requests the boxed Double, so this adapter can carry null for rate.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "rate")
    /**
     * Int::class.java is the primitive int, so this adapter serves only the required balance and
     * value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "balance")
    /**
     * The boxed Integer type lets this one adapter handle null for minPoints, minCents,
     * maxRedeemablePoints and maxRedeemableCents.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "minPoints")

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: UserLoyaltyPaymentMethod?) {
        // This method never writes a JSON null for the whole object, so a caller that may hold
        // null must use an adapter wrapped with nullSafe(), which handles null before this is
        // reached.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Nullable properties still get a name() call. A null then appears as "key": null only
        // when the writer serializes nulls; otherwise Moshi drops the pending name.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("inputType")
        stringAdapter.toJson(writer, value_.inputType)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)
        writer.name("rate")
        nullableDoubleAdapter.toJson(writer, value_.rate)
        writer.name("balance")
        intAdapter.toJson(writer, value_.balance)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("minPoints")
        nullableIntAdapter.toJson(writer, value_.minPoints)
        writer.name("minCents")
        nullableIntAdapter.toJson(writer, value_.minCents)
        writer.name("maxRedeemablePoints")
        nullableIntAdapter.toJson(writer, value_.maxRedeemablePoints)
        writer.name("maxRedeemableCents")
        nullableIntAdapter.toJson(writer, value_.maxRedeemableCents)
        writer.name("memberId")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("accountStatus")
        stringAdapter.toJson(writer, value_.accountStatus)
        writer.name("transactionLimited")
        nullableStringAdapter.toJson(writer, value_.transactionLimited)
        writer.endObject()
    }

    /**
     * Gives a readable label naming the target type in place of the default class-and-hash text.
     */
    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("UserLoyaltyPaymentMethod")
            append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UserLoyaltyPaymentMethod {
        // Every local starts as null whatever the property's final nullability, so after the loop
        // a null required field means its key never arrived.
        var type: String? = null
        var title: String? = null
        var inputType: String? = null
        var unit: String? = null
        var rate: Double? = null
        var balance: Int? = null
        var value_: Int? = null
        var minPoints: Int? = null
        var minCents: Int? = null
        var maxRedeemablePoints: Int? = null
        var maxRedeemableCents: Int? = null
        var memberId: String? = null
        var accountStatus: String? = null
        var transactionLimited: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch simply assigns, so if a key appears twice, the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required string fails here at once. For example,
                // {"type": null} fails at this point, while {} fails only at the missingProperty
                // check after the loop.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader)
                2 -> inputType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "inputType", "inputType", reader
                )
                // Nullable properties accept a JSON null and keep null, the same as when the key
                // is absent.
                3 -> unit = nullableStringAdapter.fromJson(reader)
                4 -> rate = nullableDoubleAdapter.fromJson(reader)
                5 -> balance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "balance", "balance", reader
                )
                6 -> value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__", "value", reader
                )
                7 -> minPoints = nullableIntAdapter.fromJson(reader)
                8 -> minCents = nullableIntAdapter.fromJson(reader)
                9 -> maxRedeemablePoints = nullableIntAdapter.fromJson(reader)
                10 -> maxRedeemableCents = nullableIntAdapter.fromJson(reader)
                11 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "memberId", "memberId", reader
                )
                12 -> accountStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accountStatus", "accountStatus", reader
                )
                13 -> transactionLimited = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are discarded together with their whole value, nested objects
                    // and arrays included, so extra fields do not stop the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required keys can only be checked once the object is closed, because any of them may
        // come last.
        reader.endObject()
        // Nullable properties are passed explicitly, so a missing one arrives as null even if the
        // constructor declares some other default.
        return UserLoyaltyPaymentMethod(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            inputType = inputType ?: throw Util.missingProperty("inputType", "inputType", reader),
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
            accountStatus = accountStatus ?: throw Util.missingProperty("accountStatus", "accountStatus", reader),
            unit = unit,
            rate = rate,
            minPoints = minPoints,
            minCents = minCents,
            maxRedeemablePoints = maxRedeemablePoints,
            maxRedeemableCents = maxRedeemableCents,
            transactionLimited = transactionLimited
        )
    }
}
