/*
 * Copies wallet service fields from a JSON model into a UI value type and gives it a hand-written
 * toString.
 */
package wallet

import com.obbeza.presto.deals.ui.generic.walletservicetool.WalletServiceItemJson

data class WalletServiceItemUi(
    val iconUrl: String,
    val title: String,
    val contentUrl: String,
    val contentType: String,
    val contentTypeRef: String,
    val widgetItemRefNum: String,
) {
    /**
     * Maps each of the six JSON fields to the property of the same name, in declaration order.
     */
    constructor(walletServiceItemJson: WalletServiceItemJson) : this(
        walletServiceItemJson.iconUrl,
        walletServiceItemJson.title,
        walletServiceItemJson.contentUrl,
        walletServiceItemJson.contentType,
        walletServiceItemJson.contentTypeRef,
        walletServiceItemJson.widgetItemRefNum
    )

    /**
     * The text starts with UIWalletServiceItem, not the class name, so log output differs from the
     * generated form.
     */
    override fun toString(): String {
        return "UIWalletServiceItem(iconUrl=$iconUrl, title=$title, contentUrl=$contentUrl, contentType=$contentType, contentTypeRef=$contentTypeRef, widgetItemRefNum=$widgetItemRefNum)"
    }
}
