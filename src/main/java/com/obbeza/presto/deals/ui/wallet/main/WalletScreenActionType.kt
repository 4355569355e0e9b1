/*
 * Maps the integer codes 1 and 2 to actions; create throws IllegalStateException for any other
 * code, such as 0 or 3.
 */
package com.obbeza.presto.deals.ui.wallet.main

enum class WalletScreenActionType(val value: Int) {
    UPDATE_UI(1),
    VERIFY_ACCOUNT(2);

    companion object {
        fun create(value: Int): WalletScreenActionType = when (value) {
            1 -> UPDATE_UI
            2 -> VERIFY_ACCOUNT
            else -> throw IllegalStateException()
        }
    }
}
