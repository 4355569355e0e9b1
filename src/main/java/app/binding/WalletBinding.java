/*
 * Binds the wallet screen, which has no variables of its own and coordinates four included layout
 * bindings. The includes table places a toolbar and a top banner under the view in slot 0, and a
 * generic banner and a transaction history tool under slot 1. The id table places the remaining
 * views in slot 2 and slots 7 to 15 of a 16-slot array. Each contained binding is registered,
 * invalidated, executed and given the lifecycle owner together with this one, and a whole-binding
 * change on any of the four observed fields sets its own dirty bit. hasPendingBindings is true
 * while this binding or any contained one still has work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.obbeza.presto.deals.widget.constraintlayout.bottomsheet.GuestLoginBottomSheet;
import com.obbeza.presto.deals.widget.constraintlayout.emptycontent.EmptyContentView;

public class WalletBinding extends WalletMainBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // 16 is the size of the view array; setIncludes(0, ...) lists layouts included inside the
        // view at slot 0, and setIncludes(1, ...) those inside slot 1.
        includes = new IncludedLayouts(16);
        String[] layoutNames = new String[]{"widget_toolbar", "widget_top_banner"};
        // The widget_toolbar binding goes to slot 3 and widget_top_banner to slot 4.
        int[] indexes = new int[]{3, 4};
        int[] layoutIds = new int[]{my.lorlelin.app.R.layout.widget_toolbar, my.lorlelin.app.R.layout.widget_top_banner};
        includes.setIncludes(0, layoutNames, indexes, layoutIds);
        layoutNames = new String[]{"widget_generic_banner", "widget_txn_history_tool"};
        // The widget_generic_banner binding goes to slot 5 and widget_txn_history_tool to slot 6.
        indexes = new int[]{5, 6};
        layoutIds = new int[]{my.lorlelin.app.R.layout.widget_generic_banner, my.lorlelin.app.R.layout.widget_txn_history_tool};
        includes.setIncludes(1, layoutNames, indexes, layoutIds);
        viewIds = new SparseIntArray();
        // Slot 2 is the loading view; slots 7 to 15 hold the barrier, refresh layout, scroll view,
        // pager, indicator list, widget list, content group, empty content view and guest login
        // sheet, matching the casts in the private constructor.
        viewIds.put(my.lorlelin.app.R.id.walletLayoutLoadingView, 2);
        viewIds.put(my.lorlelin.app.R.id.topBarrier, 7);
        viewIds.put(my.lorlelin.app.R.id.refreshLayout, 8);
        viewIds.put(my.lorlelin.app.R.id.scrollViewRoot, 9);
        viewIds.put(my.lorlelin.app.R.id.walletMethodsLayoutViewPager, 10);
        viewIds.put(my.lorlelin.app.R.id.vpIndicatorRecyclerView, 11);
        viewIds.put(my.lorlelin.app.R.id.rvWidgetList, 12);
        viewIds.put(my.lorlelin.app.R.id.contentGroup, 13);
        viewIds.put(my.lorlelin.app.R.id.empty_content_view, 14);
        viewIds.put(my.lorlelin.app.R.id.bottom_sheet_guest_login, 15);
    }

    private final ConstraintLayout rootLayout3;
    private long dirtyFlags = -1L;

    private WalletBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // 4 is the number of observed fields, local field ids 0 to 3, which onFieldChange routes
        // to the four included bindings.
        super(bindingComponent, view, 4, (GenericBannerBinding) objects[5], (GuestLoginBottomSheet) objects[15], (WidgetTopBannerBinding) objects[4], (Group) objects[13], (ConstraintLayout) objects[1], (EmptyContentView) objects[14], (SwipeRefreshLayout) objects[8], (RecyclerView) objects[12], (NestedScrollView) objects[9], (WidgetToolbarBinding) objects[3], (Barrier) objects[7], (RecyclerView) objects[11], (View) objects[2], (ViewPager2) objects[10], (TransactionListBinding) objects[6]);
        // Each included binding is registered as contained by this one.
        this.setContainedBinding(this.loginGate);
        this.setContainedBinding(this.walletSummary);
        this.rootLayout.setTag((Object) null);
        this.rootLayout3 = (ConstraintLayout) objects[0];
        this.rootLayout3.setTag((Object) null);
        this.setContainedBinding(this.promoBanner);
        this.setContainedBinding(this.tabsHeader);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public WalletBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, includes, viewIds));
    }

    /**
     * Only field id 0, a change to the whole included binding, is handled: it sets bit 2 and
     * returns true, and any other id returns false.
     */
    private boolean onChangeGenericBanner(GenericBannerBinding _all, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same pattern, setting bit 1 for the top banner.
     */
    private boolean onChangeTopBanner(WidgetTopBannerBinding _all, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same pattern, setting bit 8 for the toolbar.
     */
    private boolean onChangeToolbar(WidgetToolbarBinding _all, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same pattern, setting bit 4 for the transaction history binding.
     */
    private boolean onChangeTxnHistory(TransactionListBinding _all, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Checked only after this binding's own flags are clean; the first contained binding with
        // pending work ends the check.
        if (this.promoBanner.hasPendingBindings()) {
            return true;
        } else if (this.walletSummary.hasPendingBindings()) {
            return true;
        } else if (this.loginGate.hasPendingBindings()) {
            return true;
        } else return this.tabsHeader.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the invalidate bit, above the per-include bits 1, 2, 4 and 8.
            this.dirtyFlags = 16L;
        }

        // Contained bindings are invalidated too, so a full rebind reaches every included layout.
        this.promoBanner.invalidateAll();
        this.walletSummary.invalidateAll();
        this.loginGate.invalidateAll();
        this.tabsHeader.invalidateAll();
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include (0 top banner, 1 generic banner, 2 transaction history, 3
        // toolbar) and fieldId is passed on; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTopBanner((WidgetTopBannerBinding) object, fieldId);
            case 1:
                return onChangeGenericBanner((GenericBannerBinding) object, fieldId);
            case 2:
                return onChangeTxnHistory((TransactionListBinding) object, fieldId);
            case 3:
                return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read; the pass only runs each contained
            // binding's pending bindings.
            this.dirtyFlags = 0L;
        }

        // Runs each contained binding's pending work within this pass, in the same order the other
        // methods use.
        ViewDataBinding.executeBindingsOn(this.promoBanner);
        ViewDataBinding.executeBindingsOn(this.walletSummary);
        ViewDataBinding.executeBindingsOn(this.loginGate);
        ViewDataBinding.executeBindingsOn(this.tabsHeader);
    }

    public void setLifecycleOwner(LifecycleOwner _owner) {
        // The owner is passed on so that every contained binding uses the same lifecycle owner as
        // this one.
        super.setLifecycleOwner(_owner);
        this.promoBanner.setLifecycleOwner(_owner);
        this.walletSummary.setLifecycleOwner(_owner);
        this.loginGate.setLifecycleOwner(_owner);
        this.tabsHeader.setLifecycleOwner(_owner);
    }
}
