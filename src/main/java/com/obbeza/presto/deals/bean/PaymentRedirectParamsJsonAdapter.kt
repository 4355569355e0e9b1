/*
 * Converts PaymentRedirectParams to and from a JSON object using Moshi's streaming reader and
 * writer. Reading matches each key against a fixed table of names and keeps the value in a local
 * variable for each field. It builds the object only after the JSON object ends, so the order of
 * keys in the input does not matter. Writing emits every field name in declaration order. One
 * string adapter serves seventeen fields, and a boxed integer adapter serves PaymentId; both come
 * from the Moshi instance passed to the constructor.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [PaymentRedirectParams].
 */
class PaymentRedirectParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentRedirectParams>() {

    /**
     * A name's position in this list is the index that selectName returns, so the branches in
     * fromJson depend on this exact order. Inserting a name here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "MD",
        "PaReq",
        "TermUrl",
        "UserName",
        "RefNo",
        "ResponseURL",
        "Amount",
        "ProdDesc",
        "PaymentId",
        "Lang",
        "UserEmail",
        "MerchantCode",
        "Currency",
        "UserContact",
        "Signature",
        "BackendURL",
        "MasterMerchantRefNum",
        "MerchantCategoryCode"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "MD")
    /**
     * Asks for the boxed Integer class, which matches the nullable PaymentId property.
     */
    private val paymentIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "PaymentId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"PaymentRedirectParams"})"
    }

    override fun fromJson(reader: JsonReader): PaymentRedirectParams {
        reader.beginObject()
        // Every field starts as null, so a key missing from the JSON leaves that property null in
        // the result.
        var md: String? = null
        var paReq: String? = null
        var termUrl: String? = null
        var userName: String? = null
        var refNo: String? = null
        var responseUrl: String? = null
        var amount: String? = null
        var prodDesc: String? = null
        var paymentId: Int? = null
        var lang: String? = null
        var userEmail: String? = null
        var merchantCode: String? = null
        var currency: String? = null
        var userContact: String? = null
        var signature: String? = null
        var backendUrl: String? = null
        var masterMerchantRefNum: String? = null
        var merchantCategoryCode: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> md = stringAdapter.fromJson(reader)
                1 -> paReq = stringAdapter.fromJson(reader)
                2 -> termUrl = stringAdapter.fromJson(reader)
                3 -> userName = stringAdapter.fromJson(reader)
                4 -> refNo = stringAdapter.fromJson(reader)
                5 -> responseUrl = stringAdapter.fromJson(reader)
                6 -> amount = stringAdapter.fromJson(reader)
                7 -> prodDesc = stringAdapter.fromJson(reader)
                8 -> paymentId = paymentIdAdapter.fromJson(reader)
                9 -> lang = stringAdapter.fromJson(reader)
                10 -> userEmail = stringAdapter.fromJson(reader)
                11 -> merchantCode = stringAdapter.fromJson(reader)
                12 -> currency = stringAdapter.fromJson(reader)
                13 -> userContact = stringAdapter.fromJson(reader)
                14 -> signature = stringAdapter.fromJson(reader)
                15 -> backendUrl = stringAdapter.fromJson(reader)
                16 -> masterMerchantRefNum = stringAdapter.fromJson(reader)
                17 -> merchantCategoryCode = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so skipName has to run
                    // first; skipValue then drops the whole value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentRedirectParams(
            MD = md,
            PaReq = paReq,
            TermUrl = termUrl,
            UserName = userName,
            RefNo = refNo,
            ResponseURL = responseUrl,
            Amount = amount,
            ProdDesc = prodDesc,
            PaymentId = paymentId,
            Lang = lang,
            UserEmail = userEmail,
            MerchantCode = merchantCode,
            Currency = currency,
            UserContact = userContact,
            Signature = signature,
            BackendURL = backendUrl,
            MasterMerchantRefNum = masterMerchantRefNum,
            MerchantCategoryCode = merchantCategoryCode
        )
    }

    /**
     * Refuses a null top-level value instead of writing JSON null. The object always gets eighteen
     * names, written in the same order as the constructor parameters.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentRedirectParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
    writer.name("MD")
        stringAdapter.toJson(writer, value_.MD)
    writer.name("PaReq")
        stringAdapter.toJson(writer, value_.PaReq)
    writer.name("TermUrl")
        stringAdapter.toJson(writer, value_.TermUrl)
    writer.name("UserName")
        stringAdapter.toJson(writer, value_.UserName)
    writer.name("RefNo")
        stringAdapter.toJson(writer, value_.RefNo)
    writer.name("ResponseURL")
        stringAdapter.toJson(writer, value_.ResponseURL)
    writer.name("Amount")
        stringAdapter.toJson(writer, value_.Amount)
    writer.name("ProdDesc")
        stringAdapter.toJson(writer, value_.ProdDesc)
    writer.name("PaymentId")
        // PaymentId is the only field not written through the shared string adapter.
        paymentIdAdapter.toJson(writer, value_.PaymentId)
    writer.name("Lang")
        stringAdapter.toJson(writer, value_.Lang)
    writer.name("UserEmail")
        stringAdapter.toJson(writer, value_.UserEmail)
    writer.name("MerchantCode")
        stringAdapter.toJson(writer, value_.MerchantCode)
    writer.name("Currency")
        stringAdapter.toJson(writer, value_.Currency)
    writer.name("UserContact")
        stringAdapter.toJson(writer, value_.UserContact)
    writer.name("Signature")
        stringAdapter.toJson(writer, value_.Signature)
    writer.name("BackendURL")
        stringAdapter.toJson(writer, value_.BackendURL)
    writer.name("MasterMerchantRefNum")
        stringAdapter.toJson(writer, value_.MasterMerchantRefNum)
    writer.name("MerchantCategoryCode")
        stringAdapter.toJson(writer, value_.MerchantCategoryCode)
    writer.endObject()
    }
}
