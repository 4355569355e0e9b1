/*
 * Lists the login methods, each with a short string id, and looks a method up by that id or by its
 * constant name, returning null when none matches.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login

enum class SRLoginMethodType(val id: String) {
    SMS_OTP("SMS"),
    TRANSACTION_PIN("PIN"),
    PASSWORD("PASS"),
    EMAIL("EMAIL"),
    ;

    companion object {
        val ARR: Array<SRLoginMethodType> by lazy { SRLoginMethodType.values() }

        fun resolveFromId(id: String?): SRLoginMethodType? = ARR.find { it.id == id }

        fun resolveFromName(name: String?): SRLoginMethodType? = ARR.find { it.name == name }
    }

}
