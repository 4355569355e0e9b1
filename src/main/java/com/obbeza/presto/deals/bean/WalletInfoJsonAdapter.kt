/*
 * Converts WalletInfo to and from a JSON object with Moshi, matching keys against the name table
 * in options and handing each value to one of three shared adapters for Int, String and
 * List<String>. fromJson records in a bit mask which defaulted constructor parameters were read.
 * It then calls the constructor directly when all of them were present, or otherwise uses the
 * Kotlin default-arguments constructor, looked up by reflection and cached in constructorRef.
 * toJson always writes all seventeen properties in the same order as options. The only state kept
 * between calls is that cached constructor.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [WalletInfo]
 */
class WalletInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletInfo>() {

    /**
     * The position of each name here is the number selectName returns, and it is also the
     * constructor parameter index whose bit fromJson clears in mask0. Reordering this list means
     * renumbering both the when branches and the bit constants.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "walletMaxLimit",
            "cardTopUpMinAmount",
            "cardTopUpRate",
            "jomPayBillerCode",
            "jomPayReference",
            "gstRate",
            "topUpMessage",
            "androidPerTransactionLimit",
            "androidDailyTransactionLimit",
            "cashBackTopUpDailyLimit",
            "withdrawalProcessDay",
            "luckyMoneyMinimumAmount",
            "transferMoneyMinimumAmount",
            "basicWalletMaxLimit",
            "paymentWebQrPrefix",
            "paymentQrWebViewDomains",
            "prestoPaymentWebViewRedirectDomain"
        )

    /**
     * One adapter instance serves all eight Int properties, even though a single property name is
     * passed at lookup.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "walletMaxLimit"
        )

    /**
     * Shared by all eight String properties in the same way as intAdapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cardTopUpMinAmount"
        )

    /**
     * Built from a parameterized List<String> type so Moshi converts each element as a String; it
     * is used only for paymentQrWebViewDomains.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "paymentQrWebViewDomains"
        )

    // Cached constructor that takes the defaults mask, used when some values were absent.
    @Volatile
    private var constructorRef: Constructor<WalletInfo>? = null

    /**
     * Returns a fixed label that identifies the adapter, independent of any parsed value.
     */
    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(")
            append("WalletInfo")
            append(')')
        }

    /**
     * Keys may arrive in any order and may repeat, in which case the last value wins, and unknown
     * keys are skipped. An explicit JSON null for any known key throws through
     * Util.unexpectedNull. An absent key is left to the constructor default, except
     * paymentQrWebViewDomains, whose absence throws Util.missingProperty.
     */
    override fun fromJson(reader: JsonReader): WalletInfo {
        // Int locals start at 0 rather than null because the reflective call below passes them to
        // primitive int parameters, which cannot take null. When a key is absent, its set mask bit
        // makes the constructor use its own default instead of this 0.
        var _walletMaxLimit: Int? = 0
        // String locals may stay null because they are passed as references, and on the mask path
        // a set bit means the constructor replaces them.
        var _cardTopUpMinAmount: String? = null
        var _cardTopUpRate: String? = null
        var _jomPayBillerCode: String? = null
        var _jomPayReference: String? = null
        var _gstRate: String? = null
        var _topUpMessage: String? = null
        var _androidPerTransactionLimit: Int? = 0
        var _androidDailyTransactionLimit: Int? = 0
        var _cashBackTopUpDailyLimit: Int? = 0
        var _withdrawalProcessDay: Int? = 0
        var _luckyMoneyMinimumAmount: Int? = 0
        var _transferMoneyMinimumAmount: Int? = 0
        var _basicWalletMaxLimit: Int? = 0
        var _paymentWebQrPrefix: String? = null
        var _paymentQrWebViewDomains: List<String>? = null
        var _prestoPaymentWebViewRedirectDomain: String? = null
        // A cleared bit marks a parameter whose value was read from the JSON.
        var mask0 = -1

        // Throws if the next token is not the start of an object, so a JSON null or an array never
        // reaches the loop.
        reader.beginObject()

        // selectName compares the next name against the prebuilt options and returns its position,
        // or -1 for any name not listed.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _walletMaxLimit =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "walletMaxLimit",
                            "walletMaxLimit",
                            reader,
                        )
                    // Clearing bit 0 records that parameter 0 was supplied. Every branch clears
                    // the bit equal to 1 shl its index; for example, index 13 clears 0x2000.
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    _cardTopUpMinAmount =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cardTopUpMinAmount",
                            "cardTopUpMinAmount",
                            reader,
                        )
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    _cardTopUpRate =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cardTopUpRate",
                            "cardTopUpRate",
                            reader,
                        )
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    _jomPayBillerCode =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "jomPayBillerCode",
                            "jomPayBillerCode",
                            reader,
                        )
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    _jomPayReference =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "jomPayReference",
                            "jomPayReference",
                            reader,
                        )
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    _gstRate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gstRate", "gstRate", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    _topUpMessage =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "topUpMessage",
                            "topUpMessage",
                            reader,
                        )
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    _androidPerTransactionLimit =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "androidPerTransactionLimit",
                            "androidPerTransactionLimit",
                            reader,
                        )
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    _androidDailyTransactionLimit =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "androidDailyTransactionLimit",
                            "androidDailyTransactionLimit",
                            reader,
                        )
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    _cashBackTopUpDailyLimit =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cashBackTopUpDailyLimit",
                            "cashBackTopUpDailyLimit",
                            reader,
                        )
                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> {
                    _withdrawalProcessDay =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "withdrawalProcessDay",
                            "withdrawalProcessDay",
                            reader,
                        )
                    mask0 = mask0 and 0x00000400.inv()
                }

                11 -> {
                    _luckyMoneyMinimumAmount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "luckyMoneyMinimumAmount",
                            "luckyMoneyMinimumAmount",
                            reader,
                        )
                    mask0 = mask0 and 0x00000800.inv()
                }

                12 -> {
                    _transferMoneyMinimumAmount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "transferMoneyMinimumAmount",
                            "transferMoneyMinimumAmount",
                            reader,
                        )
                    mask0 = mask0 and 0x00001000.inv()
                }

                13 -> {
                    _basicWalletMaxLimit =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "basicWalletMaxLimit",
                            "basicWalletMaxLimit",
                            reader,
                        )
                    mask0 = mask0 and 0x00002000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }

                14 -> {
                    _paymentWebQrPrefix =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "paymentWebQrPrefix",
                            "paymentWebQrPrefix",
                            reader,
                        )
                    mask0 = mask0 and 0x00004000.inv()
                }

                // This branch clears no bit because paymentQrWebViewDomains has no defaults bit.
                // Bit 15 therefore stays set in every run, which is why the all-read value below
                // keeps 0x8000. A missing list is caught by missingProperty instead.
                15 -> {
                    _paymentQrWebViewDomains =
                        stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "paymentQrWebViewDomains",
                            "paymentQrWebViewDomains",
                            reader,
                        )
                }

                16 -> {
                    _prestoPaymentWebViewRedirectDomain =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "prestoPaymentWebViewRedirectDomain",
                            "prestoPaymentWebViewRedirectDomain",
                            reader,
                        )
                    mask0 = mask0 and 0x00010000.inv()
                }
            }
        }
        // Consumes the closing brace; the loop ends only when hasNext finds no further names.
        reader.endObject()

        // Worked case: mask0 starts at -1 with all 32 bits set, and reading every key clears bits
        // 0 to 14 and bit 16, leaving 0xfffe8000. If only gstRate were missing, bit 5 would also
        // stay set, giving 0xfffe8020, and control would fall through to the reflective path. On
        // this direct path the as casts succeed because each value was read non-null.
        if (mask0 == 0xfffe8000.toInt()) {
            // Every parameter with a default was read, so the constructor is called directly.
            return WalletInfo(
                walletMaxLimit = _walletMaxLimit as Int,
                cardTopUpMinAmount = _cardTopUpMinAmount as String,
                cardTopUpRate = _cardTopUpRate as String,
                jomPayBillerCode = _jomPayBillerCode as String,
                jomPayReference = _jomPayReference as String,
                gstRate = _gstRate as String,
                topUpMessage = _topUpMessage as String,
                androidPerTransactionLimit = _androidPerTransactionLimit as Int,
                androidDailyTransactionLimit = _androidDailyTransactionLimit as Int,
                cashBackTopUpDailyLimit = _cashBackTopUpDailyLimit as Int,
                withdrawalProcessDay = _withdrawalProcessDay as Int,
                luckyMoneyMinimumAmount = _luckyMoneyMinimumAmount as Int,
                transferMoneyMinimumAmount = _transferMoneyMinimumAmount as Int,
                basicWalletMaxLimit = _basicWalletMaxLimit as Int,
                paymentWebQrPrefix = _paymentWebQrPrefix as String,
                paymentQrWebViewDomains = _paymentQrWebViewDomains ?: throw Util.missingProperty(
                    "paymentQrWebViewDomains",
                    "paymentQrWebViewDomains",
                    reader
                ),
                prestoPaymentWebViewRedirectDomain = _prestoPaymentWebViewRedirectDomain as String,
            )
        }

        // Some values were absent: use the synthetic constructor that fills in defaults by mask.
        val localConstructor: Constructor<WalletInfo> = this.constructorRef
            ?: WalletInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The looked-up signature must match the primary parameter list in order, followed by an
        // int mask and the marker type; if WalletInfo's parameters change, getDeclaredConstructor
        // throws NoSuchMethodException. In mask0, a set bit tells the constructor to use the
        // default for that parameter, and the set bits above 16 match no parameter. The trailing
        // null fills the marker parameter, which only distinguishes this constructor's signature.
        return localConstructor.newInstance(
            _walletMaxLimit,
            _cardTopUpMinAmount,
            _cardTopUpRate,
            _jomPayBillerCode,
            _jomPayReference,
            _gstRate,
            _topUpMessage,
            _androidPerTransactionLimit,
            _androidDailyTransactionLimit,
            _cashBackTopUpDailyLimit,
            _withdrawalProcessDay,
            _luckyMoneyMinimumAmount,
            _transferMoneyMinimumAmount,
            _basicWalletMaxLimit,
            _paymentWebQrPrefix,
            _paymentQrWebViewDomains ?: throw Util.missingProperty(
                "paymentQrWebViewDomains",
                "paymentQrWebViewDomains",
                reader
            ),
            _prestoPaymentWebViewRedirectDomain,
            mask0,
            null
        )
    }

    /**
     * Writes every property unconditionally, in options order, so the output always has all
     * seventeen keys. A null WalletInfo is rejected with NullPointerException, so callers needing
     * null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WalletInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key names are written as literals here, separately from options, so renaming a key means
        // changing both places.
        writer.name("walletMaxLimit")
        intAdapter.toJson(writer, value_.walletMaxLimit)
        writer.name("cardTopUpMinAmount")
        stringAdapter.toJson(writer, value_.cardTopUpMinAmount)
        writer.name("cardTopUpRate")
        stringAdapter.toJson(writer, value_.cardTopUpRate)
        writer.name("jomPayBillerCode")
        stringAdapter.toJson(writer, value_.jomPayBillerCode)
        writer.name("jomPayReference")
        stringAdapter.toJson(writer, value_.jomPayReference)
        writer.name("gstRate")
        stringAdapter.toJson(writer, value_.gstRate)
        writer.name("topUpMessage")
        stringAdapter.toJson(writer, value_.topUpMessage)
        writer.name("androidPerTransactionLimit")
        intAdapter.toJson(writer, value_.androidPerTransactionLimit)
        writer.name("androidDailyTransactionLimit")
        intAdapter.toJson(writer, value_.androidDailyTransactionLimit)
        writer.name("cashBackTopUpDailyLimit")
        intAdapter.toJson(writer, value_.cashBackTopUpDailyLimit)
        writer.name("withdrawalProcessDay")
        intAdapter.toJson(writer, value_.withdrawalProcessDay)
        writer.name("luckyMoneyMinimumAmount")
        intAdapter.toJson(writer, value_.luckyMoneyMinimumAmount)
        writer.name("transferMoneyMinimumAmount")
        intAdapter.toJson(writer, value_.transferMoneyMinimumAmount)
        writer.name("basicWalletMaxLimit")
        intAdapter.toJson(writer, value_.basicWalletMaxLimit)
        writer.name("paymentWebQrPrefix")
        stringAdapter.toJson(writer, value_.paymentWebQrPrefix)
        writer.name("paymentQrWebViewDomains")
        stringListAdapter.toJson(writer, value_.paymentQrWebViewDomains)
        writer.name("prestoPaymentWebViewRedirectDomain")
        stringAdapter.toJson(writer, value_.prestoPaymentWebViewRedirectDomain)
        writer.endObject()
    }
}
