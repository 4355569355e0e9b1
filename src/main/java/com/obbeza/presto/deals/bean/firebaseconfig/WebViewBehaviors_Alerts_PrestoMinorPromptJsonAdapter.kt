/*
 * Converts PrestoMinorPrompt objects to and from a JSON object with two string keys, using one
 * nullable String adapter for both. Writing always emits both keys in a fixed order and hands null
 * values to the string adapter. Reading walks the object once, matching each name against the
 * options table, and leaves any missing key as null.
 */
package com.obbeza.presto.deals.bean.firebaseconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi adapter for `WebViewBehaviors.Alerts.PrestoMinorPrompt`.
 * Field order: miniAppRefNum (0), matcher (1).
 */
internal class WebViewBehaviors_Alerts_PrestoMinorPromptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebViewBehaviors.Alerts.PrestoMinorPrompt>() {

    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("miniAppRefNum", "matcher")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "miniAppRefNum")

    override fun toJson(writer: JsonWriter, value: WebViewBehaviors.Alerts.PrestoMinorPrompt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("miniAppRefNum")
        stringAdapter.toJson(writer, value.miniAppRefNum)
        writer.name("matcher")
        stringAdapter.toJson(writer, value.matcher)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WebViewBehaviors.Alerts.PrestoMinorPrompt)"

    override fun fromJson(reader: JsonReader): WebViewBehaviors.Alerts.PrestoMinorPrompt? {
        var miniAppRefNum: String? = null
        var matcher: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one read wins.
            when (reader.selectName(options)) {
                0 -> miniAppRefNum = stringAdapter.fromJson(reader)
                1 -> matcher = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return WebViewBehaviors.Alerts.PrestoMinorPrompt(
            miniAppRefNum = miniAppRefNum,
            matcher = matcher
        )
    }
}
