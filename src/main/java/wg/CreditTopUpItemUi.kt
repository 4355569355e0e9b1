/*
 * Pairs a card with a mutable selection flag that starts unselected.
 */
package wg

import com.obbeza.presto.deals.ui.wallet.topup.prestopay.model.CardBean

data class CreditTopUpItemUi(
    val cardsBean: CardBean,
    var isSelected: Boolean = false
)
