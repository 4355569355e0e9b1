/*
 * Binds a products screen with a refresh layout, two recycler views, a total-amount area and an
 * action button, plus two included child layouts and no variables of its own. The constructor maps
 * the tree into 15 slots, passes them to the superclass and registers header and emptyState as
 * contained bindings. hasPendingBindings, invalidateAll, executeBindings and setLifecycleOwner
 * each act on this binding first and then on emptyState and header, in that order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import my.lorlelin.app.R;

/**
 * Binding for a screen with an included emptyState and an included hero section. Bit 0x1 tracks the
 * emptyState, 0x2 the hero section, and 0x4 a full invalidation.
 */
public class HeroProductsBinding extends FragmentOutstandingPaymentBinding {
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final LinearLayout contentLayout;
    /**
     * Starts at -1 and is set to 4 by invalidateAll in the constructor. After that, bits are only
     * ORed in by the two change handlers, or reset by invalidateAll and executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(15);
        // The emptyState is included directly under the root (slot 0), while the hero section is
        // included inside the linear layout in slot 1.
        sIncludes.setIncludes(0, new String[]{"widget_toolbar"}, new int[]{2}, new int[]{R.layout.widget_toolbar});
        sIncludes.setIncludes(1, new String[]{"section_generic_hero"}, new int[]{3}, new int[]{R.layout.section_generic_hero});
        // Slot 0 is the root, slot 1 the linear layout and slots 2 and 3 the includes; the ids
        // below fill slots 4 to 14, so the count is 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.sectionHeroRcv, 6);
        sViewsWithIds.put(R.id.productsContainer, 7);
        sViewsWithIds.put(R.id.productsRcv, 8);
        sViewsWithIds.put(R.id.totalAmount, 9);
        sViewsWithIds.put(R.id.totalAmountValue, 10);
        sViewsWithIds.put(R.id.bottomCardBackground, 11);
        sViewsWithIds.put(R.id.insufficientHint, 12);
        sViewsWithIds.put(R.id.btnAction, 13);
        sViewsWithIds.put(R.id.btnActionShadow, 14);
    }

    public HeroProductsBinding(final DataBindingComponent dataBindingComponent, final View rootView) {
        this(dataBindingComponent, rootView, ViewDataBinding.mapBindings(dataBindingComponent, rootView, 15, HeroProductsBinding.sIncludes, HeroProductsBinding.sViewsWithIds));
    }

    private HeroProductsBinding(final DataBindingComponent dataBindingComponent, final View rootView, final Object[] objArray) {
        // The 2 is the number of observed fields: the emptyState is field 0 and the hero section
        // field 1, as in onFieldChange.
        super(dataBindingComponent, rootView, 2, (View)objArray[11], (Button)objArray[13], (View)objArray[14], (TextView)objArray[12], (NestedScrollView)objArray[5], (LinearLayout)objArray[7], (RecyclerView)objArray[8], (SwipeRefreshLayout)objArray[4], (SectionGenericHeroBinding)objArray[3], (RecyclerView)objArray[6], (ToolbarBinding)objArray[2], (TextView)objArray[9], (TextView)objArray[10]);

        // Slots 0 and 1 are not passed to the superclass; they are kept in these final fields and
        // their tags are cleared.
        this.rootLayout = (ConstraintLayout)objArray[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout)objArray[1];
        this.contentLayout.setTag(null);
        this.setContainedBinding(this.header);
        this.setContainedBinding(this.emptyState);
        this.setRootTag(rootView);
        // Runs after both children are registered, so they are invalidated too and the flags
        // become 4.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the two children are asked after it is released.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.emptyState.hasPendingBindings()) {
            return true;
        }

        if (this.header.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: bits 0x1 and 0x2 are dropped because both children are
            // invalidated just below.
            this.mDirtyFlags = 4L;
        }

        this.emptyState.invalidateAll();
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the children run, so a change reported meanwhile ORs in a fresh bit
            // rather than being wiped.
            this.mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.emptyState);
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Returns true for any id and value, storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Field 0 sets 0x1 and field 1 sets 0x2; for example, field 1 with property 0 turns flags
        // 0 into 0x2. Unknown ids return false.
        switch (n) {
            default:
                return false;
            case 0:
                return this.onChangeToolbar((ToolbarBinding)o, n2);
            case 1:
                return this.onChangeSectionHero((SectionGenericHeroBinding)o, n2);
        }
    }

    private boolean onChangeSectionHero(final SectionGenericHeroBinding sectionGenericHeroBinding, final int n) {
        // Property ids other than 0 are ignored and reported as unhandled.
        if (n != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }

        return true;
    }

    private boolean onChangeToolbar(final ToolbarBinding toolbarBinding, final int n) {
        // As with the hero section, only property id 0 sets a bit, here 0x1.
        if (n != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }

        return true;
    }
}
