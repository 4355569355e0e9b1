/*
 * Requests the next page after a scroll state change when the last adapter item's view is visible
 * inside the list and no load is already running.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class WalletScrollListener(private val tool: TransactionListTool) :
  RecyclerView.OnScrollListener() {
  override fun onScrollStateChanged(
    recyclerView: RecyclerView,
    newState: Int
  ) {
    super.onScrollStateChanged(recyclerView, newState)
    val v = tool.viewmodel.transactionHistoryListState.value
    if (v != null && !v.isLoading) {
      // This cast only works because TransactionListTool installs a LinearLayoutManager, and any
      // other manager would throw here.
      val layoutManager = recyclerView.layoutManager as LinearLayoutManager
      // With an empty adapter this looks up position -1 and gets null, and a last item that is not
      // laid out also gives null, so no page is requested.
      val childAt = layoutManager.findViewByPosition(layoutManager.itemCount - 1)
      val rect = Rect()
      recyclerView.getHitRect(rect)
      if (childAt != null && childAt.getLocalVisibleRect(rect)) {
        // hit the end of list
        tool.viewmodel.nextPage(tool.transactionListType)
      }
    }
  }
}
