/*
 * Maps the scratch reward screen's views into the superclass fields with no data to bind: a
 * banner, app bar, toolbar, tabs, two corner views and a ViewPager2. The dirty flags only mark
 * that an initial pass is due: invalidateAll sets 0x1 and schedules the pass, and executeBindings
 * clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import my.lorlelin.app.R;

public class ScratchRewardBinding extends AuthContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public ScratchRewardBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root and 1 to 7 are the views listed in the static block, each
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ScratchRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; the superclass takes the slots in its own parameter
        // order, not in slot order.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (ImageView) bindings[1], (View) bindings[6], (View) bindings[5], (TabLayout) bindings[4], (ViewPager2) bindings[7], (Toolbar) bindings[3]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit meaning a pass is outstanding; nothing reads it during the pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout; every id returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing can mark this binding dirty through here.
        return false;
    }

    static {
        // Ids for slots 1 to 7; mapBindings uses them to find each view under the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srBanner, 1);
        sViewsWithIds.put(R.id.srAppBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.srTabs, 4);
        sViewsWithIds.put(R.id.srFakeRoundedCornerBackground, 5);
        sViewsWithIds.put(R.id.srFakeRoundedCorner, 6);
        sViewsWithIds.put(R.id.srViewPager, 7);
    }
}
