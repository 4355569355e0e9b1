/*
 * Adapts a subclass-owned item list to a RecyclerView with two view types: ordinary items (1) and
 * a loading footer (2). The footer is not a separate row but an element appended to the same list,
 * and loadingFooterShown marks the last element as the footer. Each mutator changes the list and
 * sends the matching per-item notification.
 */
package ui.decoration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.lorlelin.app.R;

public abstract class PaginatedAdapter extends RecyclerView.Adapter {
  private boolean loadingFooterShown = false;

  /**
   * Returns the live list that every mutator writes to, so it must be modifiable; only
   * getItemCount() tolerates null.
   */
  protected abstract List getItems();
  protected abstract RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater);
  protected abstract void bindItemView(RecyclerView.ViewHolder holder, int position);

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    RecyclerView.ViewHolder viewHolder;
    switch(viewType) {
      case 1: // normal item
        viewHolder = createItemViewHolder(parent, inflater);
        break;
      case 2: // loading footer
        View view = inflater.inflate(R.layout.item_loadmore_progress, parent, false);
        viewHolder = new LoadingFooterViewHolder(view);
        break;
      default:
        throw new IllegalArgumentException("Unknown viewType.");
    }

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Footer rows show a fixed progress layout and need no binding.
    switch (getItemViewType(position)) {
      case 1:
        bindItemView(holder, position);
        break;
      case 2:
        break;
      default:
        break;
    }
  }

  @Override
  public int getItemViewType(int position) {
    int viewType;
    // Example: 10 items plus a footer make 11 entries. Position 10 gets type 2 while the flag is
    // set and type 1 after it is cleared.
    if (position == getItems().size()-1) {
      if (loadingFooterShown) {
        viewType = 2;
      } else {
        viewType = 1;
      }
    } else {
      viewType = 1;
    }

    return viewType;
  }

  @Override
  public int getItemCount() {
    return getItems() == null ? 0 : getItems().size();
  }

  public boolean isEmpty() {
    return getItemCount() == 0;
  }

  public void add(Object item) {
    getItems().add(item);
    notifyItemInserted(getItems().size() - 1);
  }

  public void addAll(List<Object> items) {
    for (Object item : items) {
      add(item);
    }
  }

  public void remove(Object item) {
    // indexOf uses equals, so only the first equal element is removed.
    int position = getItems().indexOf(item);
    if (position > -1) {
      getItems().remove(position);
      notifyItemRemoved(position);
    }
  }

  public void clear() {
    loadingFooterShown = false;
    // Removing from the front one element at a time sends one removal notification per item.
    while (getItemCount() > 0) {
      remove(getItem(0));
    }
  }

  public Object getItem(int position) {
    return getItems().get(position);
  }

  /**
   * The footer object goes at the end; an item added after it would take the last position and be
   * treated as the footer.
   */
  public void addLoadingFooter(Object item) {
    loadingFooterShown = true;
    add(item);
  }

  public void removeLoadingFooter() {
    loadingFooterShown = false;

    // Removes whatever sits last, taking it to be the footer. A null element stays in place, and
    // on an empty list getItem(-1) throws.
    int position = getItems().size() - 1;
    Object item = getItem(position);

    if (item != null) {
      getItems().remove(position);
      notifyItemRemoved(position);
    }
  }

  protected static class LoadingFooterViewHolder extends RecyclerView.ViewHolder {
    public LoadingFooterViewHolder(View itemView) {
      super(itemView);
    }
  }
}
