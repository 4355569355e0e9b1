/*
 * Binds a transaction list widget to listType, whose showMore flag decides whether imageView is
 * visible. The ten shimmer row bindings are created by mapBindings and registered with
 * setContainedBinding. They are kept in step with the parent: invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each walk all ten after handling the parent's own state.
 * Bit 0x1 comes from setListType and bit 0x2 from invalidateAll, and either one makes
 * executeBindings recompute the visibility.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListType;

import my.lorlelin.app.R;

/**
 * Transaction list widget with a show-more icon and ten included shimmer rows. Its only variable
 * is listType, which is stored in the field listType.
 */
public class WidgetTxnHistoryToolBinding extends TransactionListBinding  {

    /**
     * Covers 18 binding slots. Slots 0 to 2 are tagged views of this layout, 3 to 12 are the
     * included rows, and 13 to 17 are views found by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includes = new ViewDataBinding.IncludedLayouts(18);
        // Index 2 names the view that contains the includes. Their bindings go into slots 3 to 12,
        // one per entry, and each is inflated from item_txn_history_tool_shimmer.
        includes.setIncludes(
            2, new String[]{"item_txn_history_tool_shimmer", "item_txn_history_tool_shimmer", "item_txn_history_tool_shimmer", "item_txn_history_tool_shimmer", "item_txn_history_tool_shimmer", "item_txn_history_tool_shimmer", "item_txn_history_tool_shimmer", "item_txn_history_tool_shimmer", "item_txn_history_tool_shimmer", "item_txn_history_tool_shimmer"},
            new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[]{R.layout.item_txn_history_tool_shimmer,
                    R.layout.item_txn_history_tool_shimmer,
                    R.layout.item_txn_history_tool_shimmer,
                    R.layout.item_txn_history_tool_shimmer,
                    R.layout.item_txn_history_tool_shimmer,
                    R.layout.item_txn_history_tool_shimmer,
                    R.layout.item_txn_history_tool_shimmer,
                    R.layout.item_txn_history_tool_shimmer,
                    R.layout.item_txn_history_tool_shimmer,
                    R.layout.item_txn_history_tool_shimmer});
        viewIdMap = new android.util.SparseIntArray();
        // Views found by id rather than by binding tag fill slots 13 to 17.
        viewIdMap.put(R.id.tvLabel, 13);
        viewIdMap.put(R.id.cvListContainer, 14);
        viewIdMap.put(R.id.rvTxnHistoryList, 15);
        viewIdMap.put(R.id.txnHistoryEmptyErrorView, 16);
        viewIdMap.put(R.id.loadingView, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final ShimmerItemBinding shimmerBottom;
    @NonNull
    private final ShimmerItemBinding shimmerExtra;
    @NonNull
    private final ShimmerItemBinding shimmerFifth;
    @NonNull
    private final ShimmerItemBinding shimmerFirst;
    @NonNull
    private final ShimmerItemBinding shimmerFourth;
    @NonNull
    private final ShimmerItemBinding shimmerMiddle;
    @NonNull
    private final ShimmerItemBinding shimmerSecond;
    @NonNull
    private final ShimmerItemBinding shimmerSixth;
    @NonNull
    private final ShimmerItemBinding shimmerThird;
    @NonNull
    private final ShimmerItemBinding shimmerTop;

    // bits of the bindings that still have to be executed
    private long dirtyFlags = -1;

    public WidgetTxnHistoryToolBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewIdMap));
    }
    private WidgetTxnHistoryToolBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Superclass views by slot: 14 is the card container, 1 the image, 17 the shimmer loading
        // view, 15 the list, 13 the label and 16 the empty-error view.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.obbeza.presto.deals.widget.linearlayout.pucemptyerrorview.PucEmptyErrorView) bindings[16]
            );
        this.imageView.setTag(null);
        // Slot 2 is the layout that holds the includes and is kept here as rootLayout. Slot 0 is
        // linearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[2];
        this.rootLayout.setTag(null);
        // Field names do not follow slot order: shimmerTop is slot 3, shimmerMiddle 4,
        // shimmerExtra 5, shimmerFirst 6, then Second to Sixth are 7 to 11, and shimmerBottom is
        // 12.
        this.shimmerBottom = (ShimmerItemBinding) bindings[12];
        // setContainedBinding makes this binding the row's parent, so the row's rebind requests
        // are routed through this binding.
        setContainedBinding(this.shimmerBottom);
        this.shimmerExtra = (ShimmerItemBinding) bindings[5];
        setContainedBinding(this.shimmerExtra);
        this.shimmerFifth = (ShimmerItemBinding) bindings[10];
        setContainedBinding(this.shimmerFifth);
        this.shimmerFirst = (ShimmerItemBinding) bindings[6];
        setContainedBinding(this.shimmerFirst);
        this.shimmerFourth = (ShimmerItemBinding) bindings[9];
        setContainedBinding(this.shimmerFourth);
        this.shimmerMiddle = (ShimmerItemBinding) bindings[4];
        setContainedBinding(this.shimmerMiddle);
        this.shimmerSecond = (ShimmerItemBinding) bindings[7];
        setContainedBinding(this.shimmerSecond);
        this.shimmerSixth = (ShimmerItemBinding) bindings[11];
        setContainedBinding(this.shimmerSixth);
        this.shimmerThird = (ShimmerItemBinding) bindings[8];
        setContainedBinding(this.shimmerThird);
        this.shimmerTop = (ShimmerItemBinding) bindings[3];
        setContainedBinding(this.shimmerTop);
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent's own flags are checked first. After that each row is asked in slot order,
        // and the first row with pending work ends the search.
        if (shimmerTop.hasPendingBindings()) {
            return true;
        }
        if (shimmerMiddle.hasPendingBindings()) {
            return true;
        }
        if (shimmerExtra.hasPendingBindings()) {
            return true;
        }
        if (shimmerFirst.hasPendingBindings()) {
            return true;
        }
        if (shimmerSecond.hasPendingBindings()) {
            return true;
        }
        if (shimmerThird.hasPendingBindings()) {
            return true;
        }
        if (shimmerFourth.hasPendingBindings()) {
            return true;
        }
        if (shimmerFifth.hasPendingBindings()) {
            return true;
        }
        if (shimmerSixth.hasPendingBindings()) {
            return true;
        }
        if (shimmerBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone passes the 0x3 mask, so the next pass recomputes the visibility even
            // if listType is unchanged.
            dirtyFlags = 2;
        }
        // Each row is invalidated too, so a full refresh covers the included shimmer rows and not
        // just the parent.
        shimmerTop.invalidateAll();
        shimmerMiddle.invalidateAll();
        shimmerExtra.invalidateAll();
        shimmerFirst.invalidateAll();
        shimmerSecond.invalidateAll();
        shimmerThird.invalidateAll();
        shimmerFourth.invalidateAll();
        shimmerFifth.invalidateAll();
        shimmerSixth.invalidateAll();
        shimmerBottom.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of this binding is observed, so nothing here requests a rebind.
        boolean retVal = false;
        return retVal;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int showMoreViewVISIBLEViewGONE = 0;
        TransactionListType showMore = null;
        boolean showMoreInt0 = false;

        // A null listType leaves showMore false and hides imageView.
        showMore = this.listType;

        // Bit 0x1 (listType set) or bit 0x2 (invalidate). Example: after setListType, 0x1 & 0x3 =
        // 1, so a showMore of true gives VISIBLE and false gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (showMore != null) {
                    // read listType.showMore
                    showMoreInt0 = showMore.getShowMore();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(showMoreInt0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read listType.showMore ? View.VISIBLE : View.GONE
                showMoreViewVISIBLEViewGONE = showMoreInt0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setVisibility(showMoreViewVISIBLEViewGONE);
        }
        // The row bindings run in the same pass, after the parent's own views, in slot order 3
        // through 12.
        executeBindingsOn(shimmerTop);
        executeBindingsOn(shimmerMiddle);
        executeBindingsOn(shimmerExtra);
        executeBindingsOn(shimmerFirst);
        executeBindingsOn(shimmerSecond);
        executeBindingsOn(shimmerThird);
        executeBindingsOn(shimmerFourth);
        executeBindingsOn(shimmerFifth);
        executeBindingsOn(shimmerSixth);
        executeBindingsOn(shimmerBottom);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to every row lets the rows' lifecycle-aware bindings follow the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        shimmerTop.setLifecycleOwner(lifecycleOwner);
        shimmerMiddle.setLifecycleOwner(lifecycleOwner);
        shimmerExtra.setLifecycleOwner(lifecycleOwner);
        shimmerFirst.setLifecycleOwner(lifecycleOwner);
        shimmerSecond.setLifecycleOwner(lifecycleOwner);
        shimmerThird.setLifecycleOwner(lifecycleOwner);
        shimmerFourth.setLifecycleOwner(lifecycleOwner);
        shimmerFifth.setLifecycleOwner(lifecycleOwner);
        shimmerSixth.setLifecycleOwner(lifecycleOwner);
        shimmerBottom.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setListType(@Nullable TransactionListType ListType) {

        this.listType = ListType;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }


        // 20 is the variable id for listType, the same id setVariable matches.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            // A null variable is accepted and clears listType; a value of any type other than
            // TransactionListType throws ClassCastException.
            setListType((TransactionListType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
