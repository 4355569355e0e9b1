/*
 * Maps a JSON object with the single key alerts to WebViewBehaviors and back, passing the nested
 * object to the Alerts adapter obtained from Moshi. Unknown keys are skipped while reading.
 * Writing always produces the alerts key, even when its value is null.
 */
package com.obbeza.presto.deals.bean.firebaseconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebViewBehaviorsJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewBehaviors>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("alerts")

    private val alertsAdapter: JsonAdapter<WebViewBehaviors.Alerts?> =
            moshi.adapter(WebViewBehaviors.Alerts::class.java, emptySet(), "alerts")

    /**
     * 38 is the exact length of the text: 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WebViewBehaviors").append(')')
    }

    override fun fromJson(reader: JsonReader): WebViewBehaviors {
        var alerts: WebViewBehaviors.Alerts? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> alerts = alertsAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return WebViewBehaviors(
                alerts = alerts
        )
    }

    /**
     * A null WebViewBehaviors is refused here, so a nullable value has to go through nullSafe(). A
     * null alerts property is left to alertsAdapter.
     */
    override fun toJson(writer: JsonWriter, value: WebViewBehaviors?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("alerts")
        alertsAdapter.toJson(writer, value.alerts)
        writer.endObject()
    }
}
