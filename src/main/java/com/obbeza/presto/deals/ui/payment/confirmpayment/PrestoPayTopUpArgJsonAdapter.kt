/*
 * Converts PrestoPayTopUpArg to and from a JSON object with three keys, handing each value to its
 * own Moshi adapter, all built once in the constructor. Reading matches each key to an index
 * through options, skips unknown keys and rejects a null or absent statusBean or
 * topUpInputBalance. Writing always emits all three keys in a fixed order.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.bean.DialogInfo
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrestoPayTopUpArgJsonAdapter(moshi: Moshi) : JsonAdapter<PrestoPayTopUpArg>() {
    /**
     * The order here fixes the indices 0, 1 and 2 that selectName returns in fromJson, so
     * reordering these names without changing the when branches would send values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "topUpWithCardMaintenanceItem",
        "statusBean",
        "topUpInputBalance"
    )

    private val topUpWithCardMaintenanceItemAdapter = moshi.adapter<DialogInfo?>(
        DialogInfo::class.java, emptySet(),
        "topUpWithCardMaintenanceItem"
    )
    private val statusBeanAdapter = moshi.adapter<VerificationStatusBean>(
        VerificationStatusBean::class.java, emptySet(),
        "statusBean"
    )
    private val topUpInputBalanceAdapter = moshi.adapter<Int>(
        Int::class.java, emptySet(),
        "topUpInputBalance"
    )
    override fun fromJson(reader: JsonReader): PrestoPayTopUpArg {
        // All three locals start as null so that a key never seen can be detected after the loop.
        // Only the first may stay null in the result.
        var topUpWithCardMaintenanceItem: DialogInfo? = null
        var statusBean: VerificationStatusBean? = null
        var topUpInputBalance: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is accepted for this key. If a key appears twice, the
                // later value overwrites the earlier one.
                0 -> topUpWithCardMaintenanceItem = topUpWithCardMaintenanceItemAdapter.fromJson(reader)
                1 -> statusBean = statusBeanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "statusBean", "statusBean",
                        reader
                    )
                2 -> topUpInputBalance = topUpInputBalanceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "topUpInputBalance", "topUpInputBalance",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key present with a null value already threw unexpectedNull inside the loop, while a
        // key never seen throws missingProperty here. For example, an object holding only
        // statusBean fails on topUpInputBalance.
        return PrestoPayTopUpArg(
            topUpWithCardMaintenanceItem = topUpWithCardMaintenanceItem,
            statusBean = statusBean
                ?: throw Util.missingProperty("statusBean", "statusBean", reader),
            topUpInputBalance = topUpInputBalance
                ?: throw Util.missingProperty("topUpInputBalance", "topUpInputBalance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PrestoPayTopUpArg?) {
        // A null root value throws instead of being written as JSON null. Callers that need null
        // output wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        with(writer) {
            name("topUpWithCardMaintenanceItem")
            topUpWithCardMaintenanceItemAdapter.toJson(this, value.topUpWithCardMaintenanceItem)
            name("statusBean")
            statusBeanAdapter.toJson(this, value.statusBean)
            name("topUpInputBalance")
            topUpInputBalanceAdapter.toJson(this, value.topUpInputBalance)
        }
        writer.endObject()
    }

    override fun toString(): String {
        val s =
            StringBuilder(39).append("GeneratedJsonAdapter(").append("PrestoPayTopUpArg").append(')')
        return s.toString()
    }
}
