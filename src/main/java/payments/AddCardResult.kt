/*
 * Pairs an add-card status with its accompanying message text.
 */
package payments

import com.obbeza.presto.deals.ui.webview.common.AddCardStatus

data class AddCardResult(
  val addCardStatus: AddCardStatus,
  val message: String
)
