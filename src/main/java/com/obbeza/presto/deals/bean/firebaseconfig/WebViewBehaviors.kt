/*
 * Describes nested web view alert settings read from JSON: an optional alerts block that holds an
 * optional prompt, which carries a mini-app reference number and a matcher string.
 */
package com.obbeza.presto.deals.bean.firebaseconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebViewBehaviors (
       val alerts : Alerts?
){
    @JsonClass(generateAdapter = true)
    data class Alerts(
            val prestoMinorPrompt:PrestoMinorPrompt?
    ){
        @JsonClass(generateAdapter = true)
        data class PrestoMinorPrompt(
                val miniAppRefNum:String?,
                val matcher:String?
        )
    }

}
