/*
 * Binds a paged list of InboxItem rows. createItemViewHolder inflates recyclerview_inbox_item, and
 * bindItemView pushes each item into the binding, wires its tap to the listener and sets the date
 * font, the margins and the separators. Read messages show the date in Roboto Light and unread
 * ones in Roboto Regular. The first row gets zero margins and a divider or separator chosen from
 * its message type, while every other row gets back the margins its holder captured at creation.
 * The list passed in is kept, not copied, and getItems returns it.
 */
package com.obbeza.presto.deals.ui.inbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.search.FontHelper;

import java.util.List;
import java.util.Locale;

import my.lorlelin.app.R;

import app.binding.InboxItemBinding;
import ui.decoration.PaginatedAdapter;

public class InboxAdapter extends PaginatedAdapter {
  /**
   * A raw List: each element is cast to InboxItem on bind, so it must hold only InboxItem objects.
   */
  private List items;
  private InboxItem.InboxItemClickListener listener;

  public InboxAdapter(List<InboxItem> items) {
    this.items = items;
    // The stable ids are the positions that getItemId returns.
    setHasStableIds(true);
  }

  @Override
  protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, LayoutInflater inflater) {
    InboxItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recyclerview_inbox_item, parent, false);
    return new InboxViewHolder(binding);
  }

  @Override
  protected void bindItemView(RecyclerView.ViewHolder holder, int position) {
    InboxViewHolder viewHolder = (InboxViewHolder)holder;
    InboxItem item = (InboxItem) items.get(position);

    viewHolder.binding.setVModel(item);
    View icon = viewHolder.binding.getRoot();
    icon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // position is captured at bind time and listener is read at click time, so
        // setOnClickListener must be called before a row is tapped.
        listener.onInboxItemClick(item, position);
      }
    });

    if (item.isMsgRead()) {
      viewHolder.binding.dateText.setTypeface(FontHelper.getRobotoLightTypeface(icon.getContext()));
    } else {
      viewHolder.binding.dateText.setTypeface(FontHelper.getRobotoRegularTypeface(icon.getContext()));
    }

    // Holders are recycled across positions, so both branches set the margins and both views every
    // time; otherwise a row would keep values from the holder's previous position.
    if(position == 0) {
      // for first item margin to be 0
      ((RecyclerView.LayoutParams)viewHolder.binding.container.getLayoutParams()).setMargins(0,0,0,0);

      // A msgType such as OutstandingPaymentDue contains the key but is not equal to it, so it
      // gets the separator; only an exact case-insensitive OutstandingPayment shows the divider
      // and hides the separator.
      if(item.getMsgType().toLowerCase(Locale.ROOT).contains("outstandingpayment")) {
        if(item.getMsgType().equalsIgnoreCase("OutstandingPayment")) {
          viewHolder.binding.divider.setVisibility(View.VISIBLE);
          viewHolder.binding.separator.setVisibility(View.INVISIBLE);
        }else{
          viewHolder.binding.divider.setVisibility(View.GONE);
          viewHolder.binding.separator.setVisibility(View.VISIBLE);
        }
      }else{
        viewHolder.binding.divider.setVisibility(View.GONE);
        viewHolder.binding.separator.setVisibility(View.VISIBLE);
      }
    }else{
      ((RecyclerView.LayoutParams)viewHolder.binding.container.getLayoutParams()).setMargins(
          viewHolder.marginLeft, viewHolder.marginTop, viewHolder.marginRight, viewHolder.marginBottom);
      viewHolder.binding.divider.setVisibility(View.GONE);
      viewHolder.binding.separator.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return items != null ? items.size() : 0;
  }

  @Override
  public List<InboxItem> getItems() {
    return items;
  }

  @Override
  public long getItemId(int position) {
    // The id is the position, so an id follows a slot in the list, not a particular message.
    return position;
  }

  public void setOnClickListener(InboxItem.InboxItemClickListener listener) {
    this.listener = listener;
  }

  private static class InboxViewHolder extends RecyclerView.ViewHolder {
    private InboxItemBinding binding;
    private final int marginLeft, marginTop, marginRight, marginBottom;

    public InboxViewHolder(InboxItemBinding binding) {
      // The container is the item root; its params are RecyclerView.LayoutParams because the
      // binding was inflated against the RecyclerView parent.
      super(binding.container);
      this.binding = binding;
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.container.getLayoutParams();
      // The inflated margins are saved once here and reapplied to every row after the first.
      marginLeft = params.leftMargin;
      marginTop = params.topMargin;
      marginRight = params.rightMargin;
      marginBottom = params.bottomMargin;
    }
  }
}
