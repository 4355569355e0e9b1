/*
 * Maps integer codes to empty-content kinds. create throws IllegalStateException for any code
 * other than 1 or 2, such as create(3).
 */
package com.obbeza.presto.deals.widget.constraintlayout.emptycontent

enum class EmptyContentViewType(val value: Int) {
    NETWORK_ERROR(1),
    GUEST_WALLET(2);

    companion object {
        fun create(value: Int): EmptyContentViewType =
            when (value) {
                1 -> NETWORK_ERROR
                2 -> GUEST_WALLET
                else -> throw IllegalStateException()
            }
    }
}
