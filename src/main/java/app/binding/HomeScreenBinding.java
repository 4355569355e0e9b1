/*
 * Maps a home screen layout into 17 slots and hands the 16 id-mapped views to the MallBinding
 * superclass, keeping the root FrameLayout itself. The layout has no variables or expressions:
 * invalidateAll sets bit 0 and requests a rebind, and executeBindings only clears the flags, which
 * ends the pending state that hasPendingBindings reports. The public constructor resolves the
 * slots, and the private one, placed last, casts and stores them and runs the first invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class HomeScreenBinding extends MallBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(my.lorlelin.app.R.id.endlessScrollMotionLayout, 1);
        sViewsWithIds.put(my.lorlelin.app.R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.widgetList, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.endlessWidgetTabs, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.endless_widget_selection_tab, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.endless_widget_view_pager, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.homeScreenToolBar, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.toolbar, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.inboxIconContainer, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.ivInbox, 10);
        sViewsWithIds.put(my.lorlelin.app.R.id.tvInboxCount, 11);
        sViewsWithIds.put(my.lorlelin.app.R.id.searchbarCategoryFragment, 12);
        sViewsWithIds.put(my.lorlelin.app.R.id.searchbar_btn_search, 13);
        sViewsWithIds.put(my.lorlelin.app.R.id.searchbar_btn_input, 14);
        sViewsWithIds.put(my.lorlelin.app.R.id.ivScanQr, 15);
        sViewsWithIds.put(my.lorlelin.app.R.id.toolbarShadow, 16);
    }
    // views
    @NonNull
    private final FrameLayout mRoot;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x1 and a pass clears it.
     */
    private long mDirtyFlags = -1L;

    public HomeScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to handle.
        return false;
    }

    private HomeScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, and each cast must
        // match the view type in the layout. Slot 5 is cast to TabLayout while slot 4 is a
        // LinearLayout, and a mismatch throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
        , (MotionLayout) bindings[1]
        , (TabLayout) bindings[5]
        , (LinearLayout) bindings[4]
        , (ViewPager2) bindings[6]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[15]
        , (TextView) bindings[14]
        , (ImageButton) bindings[13]
        , (RelativeLayout) bindings[12]
        , (SwipeRefreshLayout) bindings[2]
        , (ConstraintLayout) bindings[8]
        , (View) bindings[16]
        , (TextView) bindings[11]
        , (RecyclerView) bindings[3]
        );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
