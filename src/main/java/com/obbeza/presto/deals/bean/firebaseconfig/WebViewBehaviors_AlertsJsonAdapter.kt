/*
 * Reads and writes WebViewBehaviors.Alerts, whose only JSON key is prestoMinorPrompt, and hands
 * that object to the PrestoMinorPrompt adapter looked up from Moshi. fromJson keeps the last value
 * seen for the key, or null if the key never appears. toJson refuses a null Alerts and writes the
 * key in every case.
 */
package com.obbeza.presto.deals.bean.firebaseconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebViewBehaviors_AlertsJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewBehaviors.Alerts>() {

    private val options: JsonReader.Options = JsonReader.Options.of("prestoMinorPrompt")

    private val prestoMinorPromptAdapter: JsonAdapter<WebViewBehaviors.Alerts.PrestoMinorPrompt?> =
            moshi.adapter(WebViewBehaviors.Alerts.PrestoMinorPrompt::class.java, emptySet(), "prestoMinorPrompt")

    /**
     * Capacity 45 = 21 prefix characters + 23 for WebViewBehaviors.Alerts + 1.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("WebViewBehaviors.Alerts").append(')')
    }

    override fun fromJson(reader: JsonReader): WebViewBehaviors.Alerts {
        var prestoMinorPrompt: WebViewBehaviors.Alerts.PrestoMinorPrompt? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for prestoMinorPrompt and -1 for any other key. That other key
            // is then skipped together with its value, including any nested objects.
            when (reader.selectName(options)) {
                0 -> prestoMinorPrompt = prestoMinorPromptAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return WebViewBehaviors.Alerts(prestoMinorPrompt = prestoMinorPrompt)
    }

    override fun toJson(writer: JsonWriter, value: WebViewBehaviors.Alerts?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("prestoMinorPrompt")
        prestoMinorPromptAdapter.toJson(writer, value.prestoMinorPrompt)
        writer.endObject()
    }
}
