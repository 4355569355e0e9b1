/*
 * Loads the next page of a transaction list whenever a scroll event shows the last item and no
 * load is running.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool

import androidx.recyclerview.widget.RecyclerView
import com.obbeza.presto.deals.utils.isLastItemVisible

internal class DetailsScrollListener(private val tool: TransactionListTool) :
  RecyclerView.OnScrollListener() {
  override fun onScrolled(
    recyclerView: RecyclerView,
    dx: Int,
    dy: Int
  ) {
    super.onScrolled(recyclerView, dx, dy)
    val v = tool.viewmodel.transactionHistoryListState.value
    // A null list state or a null result from isLastItemVisible both skip paging.
    if (v != null && !v.isLoading && recyclerView.isLastItemVisible() == true) {
      tool.viewmodel.nextPage(tool.transactionListType)
    }
  }
}
