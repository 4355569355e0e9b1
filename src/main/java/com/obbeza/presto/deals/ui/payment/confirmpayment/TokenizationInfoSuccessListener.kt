package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.alibaba.fastjson.JSONObject

/**
 * A (JSONObject) -> Unit callback that passes each fastjson response object, untouched, to the
 * fragment's add-card handler.
 */
private class TokenizationInfoSuccessListener(
    private val fragment: PaymentDetailsFragment
) : (JSONObject) -> Unit {
    override fun invoke(responseJson: JSONObject) {
        fragment.onAddCardJson(responseJson)
    }
}
