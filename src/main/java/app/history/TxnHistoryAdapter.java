/*
 * Paginated RecyclerView adapter that shows transaction history items through data binding and
 * reports row taps to a TxnClickListener. The constructor's list is kept by reference and used for
 * binding, for click lookup and by getItems, so changes to it appear once the adapter is notified.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerviewTxnHistoryItemBinding;
import app.transaction.listener.TxnClickListener;

import my.lorlelin.app.R;

import ui.decoration.PaginatedAdapter;

import wallet.txnhistory.UiTxnHistoryItem;

import java.util.List;

public class TxnHistoryAdapter extends PaginatedAdapter {

  private List<UiTxnHistoryItem> items;

  private TxnClickListener listener;

  public TxnHistoryAdapter(List<UiTxnHistoryItem> items) {
    this.items = items;
    this.setHasStableIds(true);
  }


  @Override
  protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, LayoutInflater layoutInflater) {

    final RecyclerviewTxnHistoryItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.recyclerview_txn_history_item, parent,
        false);

    // The listener is captured when the holder is created, so setOnClickListener must be called
    // before views are created; otherwise existing holders keep the earlier, possibly null,
    // listener.
    return new TxnViewHolder(binding, listener);

  }

  @Override
  protected void bindItemView(RecyclerView.ViewHolder viewHolder, int position) {

    TxnViewHolder holder = (TxnViewHolder) viewHolder;
    UiTxnHistoryItem item = items.get(position);
    holder.binding.setVModel(item);

  }

  public void setOnClickListener(TxnClickListener listener) {
    this.listener = listener;
  }

  @Override
  protected List getItems() {
    return items;
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so an item's id changes when items are inserted or removed before it.
    return position;
  }

  public class TxnViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private RecyclerviewTxnHistoryItemBinding binding;

    private TxnClickListener itemClickListener;

    public TxnViewHolder(RecyclerviewTxnHistoryItemBinding itemView, TxnClickListener clickListener) {

      super(itemView.getRoot());
      this.binding = itemView;
      this.itemClickListener = clickListener;

      binding.getRoot().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

      // getLayoutPosition indexes the shared items list, so tapping row 3 passes items.get(3) and
      // 3 to the listener.
      if (v == binding.getRoot()) {
        itemClickListener.onTxnClick(items.get(getLayoutPosition()), getLayoutPosition());
      }
    }
  }

}
