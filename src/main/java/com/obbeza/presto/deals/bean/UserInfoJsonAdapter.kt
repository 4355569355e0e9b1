/*
 * Converts UserInfo to and from JSON with Moshi, handing each field to a child adapter built once
 * in the constructor. fromJson accepts keys in any order and records in a bitmask which of the
 * four fields appeared. When all four appeared it calls the primary constructor; otherwise it
 * calls the Kotlin default-arguments constructor, found by reflection and cached. toJson always
 * writes the four keys in declaration order.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo>() {

    /**
     * The position in this list is what selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("walletBalance",
        "cashBackBalance",
        "availableCards", "loyaltyMethods")

    /**
     * The boxed Int type lets a JSON null be read as null. The same adapter also serves
     * cashBackBalance, which has the same type.
     */
    private val walletBalanceAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "walletBalance")

    private val availableCardsAdapter: JsonAdapter<List<UserCard>> = moshi.adapter(Types.newParameterizedType(List::class.java, UserCard::class.java), emptySet(),
        "availableCards")

    private val loyaltyMethodsAdapter: JsonAdapter<List<UserLoyaltyPaymentMethod>> = moshi.adapter(Types.newParameterizedType(List::class.java, UserLoyaltyPaymentMethod::class.java), emptySet(),
        "loyaltyMethods")

    /**
     * Caches the reflective constructor lookup. Volatile makes a stored value visible to other
     * threads, and a race only causes a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): UserInfo {
        // Each set bit in mask0 marks a parameter that was absent and takes its default value
        var mask0 = -1
        var walletBalance: Int? = null
        var cashBackBalance: Int? = null
        var availableCards: List<UserCard>? = null
        var loyaltyMethods: List<UserLoyaltyPaymentMethod>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is kept as null and still clears the bit, so an explicit null
                    // does not fall back to the default 0.
                    walletBalance = walletBalanceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cashBackBalance = walletBalanceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A list field rejects an explicit JSON null because the matching constructor
                    // parameter is non-null.
                    availableCards = availableCardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableCards",
                        "availableCards", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    loyaltyMethods = loyaltyMethodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loyaltyMethods",
                        "loyaltyMethods", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All four bits cleared means every key appeared: -1 with bits 0 to 3 cleared is
        // 0xfffffff0. The plain constructor then suffices, and the !! operators cannot fail
        // because both lists were assigned.
        return if (mask0 == 0xfffffff0.toInt()) {
            UserInfo(
                walletBalance,
                cashBackBalance,
                availableCards!!,
                loyaltyMethods!!
            )
        } else {
            // Otherwise the bits still set tell the defaults constructor which arguments to
            // replace. With only walletBalance present the mask is 0xfffffffe, so cashBackBalance
            // becomes 0 and both lists become empty. The trailing null fills the marker parameter.
            val localConstructor = this.constructorRef ?:
                                   UserInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                                       Int::class.javaObjectType, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                                       Util.DEFAULT_CONSTRUCTOR_MARKER)
                                       .also {
                                           this.constructorRef = it
                                       }
            localConstructor.newInstance(
                walletBalance,
                cashBackBalance,
                availableCards,
                loyaltyMethods,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in declaration order, whatever order they were read in.
        writer.name("walletBalance")
        walletBalanceAdapter.toJson(writer, value_.walletBalance)
        writer.name("cashBackBalance")
        walletBalanceAdapter.toJson(writer, value_.cashBackBalance)
        writer.name("availableCards")
        availableCardsAdapter.toJson(writer, value_.availableCards)
        writer.name("loyaltyMethods")
        loyaltyMethodsAdapter.toJson(writer, value_.loyaltyMethods)
        writer.endObject()
    }
}
