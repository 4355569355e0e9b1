/*
 * Converts between JSON objects and PaymentInfo values using Moshi, with one delegate adapter per
 * field type that both fromJson and toJson use. fromJson walks the object's keys through the
 * options table, keeps each value in a local, and tracks in an int bitmask which defaulted fields
 * were seen. If both amount and payments arrived, it calls the PaymentInfo constructor directly;
 * otherwise it calls the Kotlin default-arguments constructor by reflection and caches it in
 * cachedConstructor. toJson writes all seventeen names in a fixed order. When reading,
 * paymentRefNum and merchantInfo are required, and a missing or null value for either throws.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInfo>() {
    /**
     * Each name's position here is the index selectName returns, so each when branch in fromJson
     * depends on it; inserting or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentRefNum",
        "paymentStatus",
        "amount",
        "redirectUrl",
        "redirectParams",
        "merchantInfo",
        "userInfo",
        "displayDesc",
        "paymentCombinationList",
        "itemList",
        "payments",
        "allowedMethod",
        "authorisedDate",
        "requestDate",
        "requireTxnPin",
        "cardDisplayName",
        "loyaltyIssuance"
    )
    /**
     * The adapter's type is non-null String; fromJson turns a null result for paymentRefNum into
     * an unexpectedNull error.
     */
    private val paymentRefNumAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paymentRefNum")
    /**
     * Shared string adapter: besides paymentStatus, it also reads and writes redirectUrl,
     * displayDesc and cardDisplayName.
     */
    private val paymentStatusAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paymentStatus")
    /**
     * Built for the primitive int type; fromJson rejects a null result for amount instead of
     * storing it.
     */
    private val amountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "amount")
    private val redirectParamsAdapter: JsonAdapter<PaymentRedirectParams?> =
        moshi.adapter(PaymentRedirectParams::class.java, emptySet(), "redirectParams")
    private val merchantInfoAdapter: JsonAdapter<PaymentMerchantInfo> =
        moshi.adapter(PaymentMerchantInfo::class.java, emptySet(), "merchantInfo")
    private val userInfoAdapter: JsonAdapter<UserInfo?> =
        moshi.adapter(UserInfo::class.java, emptySet(), "userInfo")
    /**
     * Each list adapter is built from a parameterized MutableList type so Moshi can resolve the
     * element adapter, and each one serves exactly one field.
     */
    private val paymentCombinationListAdapter: JsonAdapter<List<PaymentCombinationItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                PaymentCombinationItem::class.java
            ), emptySet(), "paymentCombinationList"
        )
    private val itemListAdapter: JsonAdapter<List<PaymentItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                PaymentItem::class.java
            ), emptySet(), "itemList"
        )
    private val paymentsAdapter: JsonAdapter<List<Payment>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Payment::class.java
            ), emptySet(), "payments"
        )
    private val allowedMethodAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ), emptySet(), "allowedMethod"
        )
    /**
     * Boxed Long adapter shared by authorisedDate and requestDate, both of which are nullable.
     */
    private val authorisedDateAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "authorisedDate")
    private val requireTxnPinAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requireTxnPin")
    private val loyaltyIssuanceAdapter: JsonAdapter<AuthorisedLoyaltyIssuance?> =
        moshi.adapter(AuthorisedLoyaltyIssuance::class.java, emptySet(), "loyaltyIssuance")
    @Volatile
    private var cachedConstructor: Constructor<PaymentInfo>? = null

    override fun fromJson(reader: JsonReader): PaymentInfo {
        // Some local names do not match the field they hold. paymentStatus carries redirectUrl,
        // paymentStatus0 carries paymentStatus, payments carries itemList, and itemList carries
        // payments, as the when branches and constructor arguments below show.
        var paymentStatus: String? = null
        var displayDesc: String? = null
        var authorisedDate: Long? = null
        var requestDate: Long? = null
        var requireTxnPin: Boolean? = null
        var cardDisplayName: String? = null
        var merchantInfo: PaymentMerchantInfo? = null
        var redirectUrl: String? = null
        var redirectParams: PaymentRedirectParams? = null
        var paymentCombinations: List<PaymentCombinationItem>? = null
        var payments: List<PaymentItem>? = null
        var itemList: List<Payment>? = null
        var userInfo: UserInfo? = null
        var allowedMethod: List<String>? = null
        var loyaltyIssuance: AuthorisedLoyaltyIssuance? = null
        reader.beginObject()
        // Bitmask for the default-arguments constructor, where a set bit i tells it to use the
        // default for parameter i. Starting from -1 sets every bit; reading amount clears bit 2
        // and reading payments clears bit 10.
        var mask0 = -1
        // Starts at 0 rather than null, so when amount is absent the value passed is 0, while its
        // still-set mask bit makes the constructor apply its own default.
        var amount: Int? = 0
        var paymentRefNumString: String? = null
        var paymentStatus0: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of a matching key in options, or -1; a repeated key
            // runs its branch again, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their value so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> paymentRefNumString =
                    paymentRefNumAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentRefNum", "paymentRefNum", reader
                    )

                1 -> paymentStatus0 = paymentStatusAdapter.fromJson(reader)
                2 -> {
                    amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount",
                        "amount",
                        reader
                    )
                    // -5 is ~4, which clears bit 2, the amount parameter's position in the
                    // constructor.
                    mask0 = mask0 and -5
                }

                3 -> paymentStatus = paymentStatusAdapter.fromJson(reader)
                4 -> redirectParams = redirectParamsAdapter.fromJson(reader)
                5 -> merchantInfo = merchantInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "merchantInfo", "merchantInfo", reader
                )

                6 -> userInfo = userInfoAdapter.fromJson(reader)
                7 -> displayDesc = paymentStatusAdapter.fromJson(reader)
                8 -> paymentCombinations = paymentCombinationListAdapter.fromJson(reader)
                9 -> payments = itemListAdapter.fromJson(reader)
                10 -> {
                    itemList = paymentsAdapter.fromJson(reader)
                    // -1025 is ~1024, which clears bit 10, the payments parameter's position. The
                    // bit is cleared even when the JSON value is null, so a null payments is
                    // passed as null instead of being replaced by the default.
                    mask0 = mask0 and -1025
                }

                11 -> allowedMethod = allowedMethodAdapter.fromJson(reader)
                12 -> authorisedDate = authorisedDateAdapter.fromJson(reader)
                13 -> requestDate = authorisedDateAdapter.fromJson(reader)
                14 -> requireTxnPin = requireTxnPinAdapter.fromJson(reader)
                15 -> cardDisplayName = paymentStatusAdapter.fromJson(reader)
                16 -> loyaltyIssuance = loyaltyIssuanceAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // -1029 is -1 with bits 2 and 10 cleared, meaning both amount and payments were present
        // and no default is needed, so the plain constructor is used. Example: JSON with amount
        // but no payments leaves mask0 at -5, which takes the reflective path with bit 10 still
        // set.
        return if (mask0 == -1029) {
            PaymentInfo(
                paymentRefNum = paymentRefNumString
                    ?: throw Util.missingProperty("paymentRefNum", "paymentRefNum", reader),
                paymentStatus = paymentStatus0,
                amount = amount ?: 0,
                redirectUrl = paymentStatus,
                redirectParams = redirectParams,
                merchantInfo = merchantInfo
                    ?: throw Util.missingProperty("merchantInfo", "merchantInfo", reader),
                userInfo = userInfo,
                displayDesc = displayDesc,
                paymentCombinationList = paymentCombinations,
                itemList = payments,
                payments = itemList,
                allowedMethod = allowedMethod,
                authorisedDate = authorisedDate,
                requestDate = requestDate,
                requireTxnPin = requireTxnPin,
                cardDisplayName = cardDisplayName,
                loyaltyIssuance = loyaltyIssuance
            )
        } else {
            // The parameter types must match the synthetic constructor exactly: the seventeen
            // property types, then one int mask (one is enough for fewer than 32 parameters), then
            // the DefaultConstructorMarker.
            val localConstructor = this.cachedConstructor ?: PaymentInfo::class.java
                .getDeclaredConstructor(
                    *arrayOf(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        PaymentRedirectParams::class.java,
                        PaymentMerchantInfo::class.java,
                        UserInfo::class.java,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        AuthorisedLoyaltyIssuance::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                ).also {
                    cachedConstructor = it
                }
            // Arguments follow the same order as the declared types above; mask0 fills the int
            // slot and the marker slot takes null.
            val arrayOf =
                arrayOf(
                    paymentRefNumString ?: throw Util.missingProperty(
                        "paymentRefNum",
                        "paymentRefNum",
                        reader
                    ),
                    paymentStatus0,
                    amount ?: 0,
                    paymentStatus,
                    redirectParams,
                    merchantInfo
                        ?: throw Util.missingProperty("merchantInfo", "merchantInfo", reader),
                    userInfo,
                    displayDesc,
                    paymentCombinations,
                    payments,
                    itemList,
                    allowedMethod,
                    authorisedDate,
                    requestDate,
                    requireTxnPin,
                    cardDisplayName,
                    loyaltyIssuance,
                    mask0,
                    null
                )
            localConstructor.newInstance(*arrayOf)
        }
    }

    /**
     * Writes every property, nullable ones included, always in this order; the key names match
     * those fromJson accepts, so this adapter can read its own output back.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentRefNum")
        paymentRefNumAdapter.toJson(writer, value_.paymentRefNum)
        writer.name("paymentStatus")
        paymentStatusAdapter.toJson(writer, value_.paymentStatus)
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("redirectUrl")
        paymentStatusAdapter.toJson(writer, value_.redirectUrl)
        writer.name("redirectParams")
        redirectParamsAdapter.toJson(writer, value_.redirectParams)
        writer.name("merchantInfo")
        merchantInfoAdapter.toJson(writer, value_.merchantInfo)
        writer.name("userInfo")
        userInfoAdapter.toJson(writer, value_.userInfo)
        writer.name("displayDesc")
        paymentStatusAdapter.toJson(writer, value_.displayDesc)
        writer.name("paymentCombinationList")
        paymentCombinationListAdapter.toJson(writer, value_.paymentCombinationList)
        writer.name("itemList")
        itemListAdapter.toJson(writer, value_.itemList)
        writer.name("payments")
        paymentsAdapter.toJson(writer, value_.payments)
        writer.name("allowedMethod")
        allowedMethodAdapter.toJson(writer, value_.allowedMethod)
        writer.name("authorisedDate")
        authorisedDateAdapter.toJson(writer, value_.authorisedDate)
        writer.name("requestDate")
        authorisedDateAdapter.toJson(writer, value_.requestDate)
        writer.name("requireTxnPin")
        requireTxnPinAdapter.toJson(writer, value_.requireTxnPin)
        writer.name("cardDisplayName")
        paymentStatusAdapter.toJson(writer, value_.cardDisplayName)
        writer.name("loyaltyIssuance")
        loyaltyIssuanceAdapter.toJson(writer, value_.loyaltyIssuance)
        writer.endObject()
    }

    /**
     * Capacity 33 is exactly the length of the resulting text, GeneratedJsonAdapter(PaymentInfo).
     */
    override fun toString(): String {
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("PaymentInfo").append(')')
        return sb.toString()
    }
}
