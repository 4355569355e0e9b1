/*
 * A RecyclerView adapter that lays out the rows of an ordered list of delegates one after another,
 * with each delegate owning one view type. A position is mapped to its delegate by a running sum
 * of getCount() over the list, and a hidden delegate counts as zero rows. Delegates report hide,
 * show, added, cleared and changed rows through ViewDelegateCallback. The adapter turns those
 * reports into range notifications at the delegate's starting offset, or into notifyDataSetChanged
 * when useNotifyDataChanged is set or the delegate is not in the list. Callbacks only take effect
 * after addDelegate has attached the delegate.
 */
package my.lorlelin.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// This class extends RecyclerView.Adapter and can manage multiple view delegates.
// Delegates are added after previously added delegates using addDelegate().
// Important: delegates should have distinct non-equal ViewTypes assigned to them.
// RecyclerAdapter implements ViewDelegateCallback to plugin call backs for the delegates
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements my.lorlelin.app.adapter.ViewDelegateCallback {

    // The views/ delegates
    final List<ViewDelegate> viewDelegates = new ArrayList<>();
    /**
     * Lookup from view type to delegate, used for holder creation and item ids; addDelegate and
     * onChange keep it in step with the list.
     */
    final Map<Integer, ViewDelegate> typeViewDelegateMap = new HashMap<>();
    /**
     * When true, every callback skips range notifications and refreshes the whole data set.
     */
    public boolean useNotifyDataChanged = false;  //использую это или нет

    /**
     * Returned for a position past all delegates' rows; onCreateViewHolder throws if no delegate
     * has this type.
     */
    public abstract int getDefaultViewType(); //Если нет нет сцены с видом

    /**
     * Always shows exactly one row, and each created holder wraps the view given here.
     */
    static public class SingleViewDelegate extends ViewDelegate { //делегат для одного фиксированного вида
        final View view;
        final int viewType;
        public SingleViewDelegate(View view, int viewType) {
            this.view = view;
            this.viewType = viewType;
        }
        public final int getItemCount() {return 1;}
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(view) {};
        }
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {}
        public final int getViewType() { return viewType; }
        /**
         * The single row's id is the view type itself.
         */
        public final long getItemId(int position) { return viewType; }
    }

    /**
     * A duplicate view type throws before any state changes. The new delegate goes last, so its
     * rows start at the new total minus its own count: with 5 existing rows and a shown delegate
     * of 3 rows, the total is 8 and the insert is at 5 for 3 rows. A delegate still hidden (the
     * default) inserts a range of 0.
     */
    public final void addDelegate(ViewDelegate viewDelegate) throws IllegalStateException {
        if(typeViewDelegateMap.containsKey(viewDelegate.getViewType())) {
            throw new IllegalStateException("A view delegate with the same view type " + viewDelegate.getViewType() + " already exists.");
        }
        viewDelegates.add(viewDelegate);
        typeViewDelegateMap.put(viewDelegate.getViewType(), viewDelegate);
        int itemCount = getItemCount();
        int insertPosition = itemCount - viewDelegate.getCount();
        notifyItemRangeInserted(insertPosition, viewDelegate.getCount());
        // The delegate's cached count starts from the rows it shows now, so that a later hide() or
        // clear() reports the rows that really go.
        viewDelegate.itemCount = viewDelegate.getCount();
        // Set after the insert notice, so hide(), show() and the others send nothing before the
        // delegate is added.
        viewDelegate.viewDelegateCallback = this;
    }

    @Override
    public final long getItemId(int position) {
        // The delegate gets a position local to its own rows. Without a delegate, the decimal
        // digits of type and position are joined: type 7 at position 12 gives 712.
        ViewDelegate delegate = getViewDelegate(getItemViewType(position));
        if(delegate != null)
            return delegate.getItemId(position - getItemsBeforeViewDelegate(delegate));
        else
            return Long.parseLong(Integer.toString(getItemViewType(position)) + Integer.toString(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDelegate viewDelegate = getViewDelegate(viewType);
        if(viewDelegate != null) {
            // The parent is stored on the delegate before it creates the holder.
            viewDelegate.parent = parent;
            return viewDelegate.onCreateViewHolder(parent, viewType);
        } else {
            throw new IllegalStateException("View type " + viewType + " not found");
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The position is made local by taking away the counts of earlier delegates: with counts 2
        // and 4, position 3 binds row 1 of the second delegate. A position with no delegate is not
        // bound.
        ViewDelegate delegate = getViewDelegate(getItemViewType(position));
        if(delegate != null) {
            ViewDelegate myDelegate = getViewDelegate(getItemViewType(position));
            int adjustedPosition = position;
            for (ViewDelegate iterDelegate : viewDelegates) {
                if (iterDelegate == myDelegate)
                    break;
                else
                    adjustedPosition -= iterDelegate.getCount();
            }
            delegate.onBindViewHolder(viewHolder, adjustedPosition);
        }
    }

    @Override
    public final int getItemCount() {
        // Hidden delegates add 0 through getCount().
        int totalItems = 0;
        for (ViewDelegate delegate : viewDelegates)
            totalItems += delegate.getCount();
        return totalItems;
    }

    @Override
    public final int getItemViewType(int position) {
        // The first delegate whose running total passes the position owns it: with counts 2, 0 and
        // 4, position 2 skips the first and the hidden second, and lands on the third.
        int total = 0;
        for (ViewDelegate delegate : viewDelegates) {
            total += delegate.getCount();
            if (position < total) {
                int res = delegate.getViewType();
                return  res;
            }
        }
        return getDefaultViewType();
    }

    private ViewDelegate getViewDelegate(int viewType) {
        return typeViewDelegateMap.get(viewType);
    }

    /**
     * -1 marks a delegate not in the list, and callers then refresh everything. The loop compares
     * by identity.
     */
    public final int getItemsBeforeViewDelegate(ViewDelegate viewDelegate) {
        if  (!viewDelegates.contains(viewDelegate)) {
            return -1;
        }
        int itemsBeforeDelegate = 0;
        for(ViewDelegate viewDlg : viewDelegates) {
            if(viewDelegate == viewDlg)
                break;
            else
                itemsBeforeDelegate += viewDlg.getCount();
        }
        return itemsBeforeDelegate;
    }

    @Override
    public final synchronized void onVisibilityChanged(ViewDelegate viewDelegate, boolean isShown, int itemNum) {
        if(useNotifyDataChanged) {
            notifyDataSetChanged();
            return;
        }
        int itemsBeforeDelegate = getItemsBeforeViewDelegate(viewDelegate);
        if(itemsBeforeDelegate != -1) {
            if(isShown) {
                notifyItemRangeInserted(itemsBeforeDelegate, itemNum);
            } else {
                notifyItemRangeRemoved(itemsBeforeDelegate, itemNum);
            }
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemsAdded(ViewDelegate viewDelegate, int numberAdded, int oldCount) {
        if(useNotifyDataChanged) {
            notifyDataSetChanged();
            return;
        }
        // New rows go after the delegate's old rows: offset 4, old count 3 and 2 added give an
        // insert at 7 for 2 rows.
        int itemsBeforeDelegate = getItemsBeforeViewDelegate(viewDelegate);
        if(itemsBeforeDelegate != -1)
            notifyItemRangeInserted(itemsBeforeDelegate + oldCount, numberAdded);
        else
            notifyDataSetChanged();
    }

    @Override
    public final void onClear(ViewDelegate viewDelegate, int removeCount) {
        if(useNotifyDataChanged) {
            notifyDataSetChanged();
            return;
        }
        int itemsBeforeDelegate = getItemsBeforeViewDelegate(viewDelegate);
        if(itemsBeforeDelegate != -1)
            notifyItemRangeRemoved(itemsBeforeDelegate, removeCount);
        else
            notifyDataSetChanged();
    }

    @Override
    public final void onChange(ViewDelegate viewDelegate, int changeCount) {
        if(useNotifyDataChanged) {
            notifyDataSetChanged();
            return;
        }
        int itemsBeforeDelegate = getItemsBeforeViewDelegate(viewDelegate);
        // If the delegate's current type is no longer a key, its view type has changed. Its old
        // entry is found by equals and moved to the new key. The offset was taken earlier and does
        // not depend on the map.
        if(!typeViewDelegateMap.containsKey(viewDelegate.getViewType())) {  //при замене другого вьюдельегата
            for(Map.Entry<Integer, ViewDelegate> insterEntry : typeViewDelegateMap.entrySet()) {
                if(insterEntry.getValue().equals(viewDelegate)) {
                    Integer lastKey = insterEntry.getKey();
                    typeViewDelegateMap.remove(lastKey);
                    typeViewDelegateMap.put(viewDelegate.getViewType(), viewDelegate);
                    break;
                }
            }
        }

        if (itemsBeforeDelegate != -1)
            notifyItemRangeChanged(itemsBeforeDelegate, changeCount);
        else
            notifyDataSetChanged();

    }

    /**
     * Starts hidden with itemCount 0. itemCount caches the rows last reported to the adapter,
     * while getItemCount() is the live count.
     */
    public static abstract class ViewDelegate {
        public boolean isHidden = true;
        public int itemCount = 0;
        public ViewDelegateCallback viewDelegateCallback = null;
        ViewGroup parent = null;

        public abstract int getItemCount();
        public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);
        public abstract int getViewType();
        public abstract long getItemId(int position);

        /**
         * Removes the cached count, which is the rows actually shown. The cache is refreshed from
         * the live count even when already hidden.
         */
        public final void hide() {
            if(!isHidden) {
                isHidden = true;
                if(viewDelegateCallback != null) {
                    viewDelegateCallback.onVisibilityChanged(this, false, itemCount);
                }
            }
            //always update item count
            itemCount = getItemCount();
        }

        /**
         * The cache is refreshed here only when a callback is attached; otherwise only the flag
         * changes.
         */
        public final void show() {
            if(isHidden) {
                isHidden = false;
                if(viewDelegateCallback != null) {
                    itemCount = getItemCount();
                    viewDelegateCallback.onVisibilityChanged(this, true, itemCount);
                }
            }
        }

        /**
         * The adapter receives the old cached count before it grows. While hidden or unattached,
         * the cache is left as is.
         */
        public final void itemsAdded(int numberAdded) {
            if(!isHidden && viewDelegateCallback != null) {
                viewDelegateCallback.onItemsAdded(this, numberAdded, this.itemCount);
                this.itemCount += numberAdded;
            }
        }

        /**
         * Reports the cached count as removed and zeroes the cache; the live getItemCount() is not
         * touched here.
         */
        public final void clear() {
            if(!isHidden && viewDelegateCallback != null) {
                viewDelegateCallback.onClear(this, itemCount);
                itemCount = 0;
            }
        }

        /**
         * The row count the adapter uses for offsets and totals: 0 while hidden.
         */
        public final int getCount() {
            return isHidden ? 0 : getItemCount();
        }
    }
}
