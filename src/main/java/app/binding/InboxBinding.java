/*
 * Binds an inbox layout with a refresh layout, a content list, a guest-login bottom sheet and an
 * empty-content view, with no included layouts, variables or observed fields. The constructor maps
 * the tree into seven slots and hands them to the superclass. The only state kept is mDirtyFlags,
 * which invalidateAll sets to 1 and executeBindings clears; there are no child bindings to pass
 * calls on to.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.presto.deals.widget.constraintlayout.bottomsheet.GuestLoginBottomSheet;
import com.obbeza.presto.deals.widget.constraintlayout.emptycontent.EmptyContentView;

import my.lorlelin.app.R;

public class InboxBinding extends FragmentInboxBinding {
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // No layouts are included, so mapBindings gets null here and fills slots from the root,
        // the ids below (2 to 6) and slot 1, which has no id entry.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inbox_refresh_layout, 2);
        sViewsWithIds.put(R.id.fl_inbox_content, 3);
        sViewsWithIds.put(R.id.guest_login_content, 4);
        sViewsWithIds.put(R.id.inbox_content_list, 5);
        sViewsWithIds.put(R.id.bottom_sheet_guest_login, 6);
    }

    public InboxBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, InboxBinding.sIncludes, InboxBinding.sViewsWithIds));
    }

    private InboxBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Zero observed fields, matching onFieldChange returning false for every id.
        super(bindingComponent, root, 0, (GuestLoginBottomSheet)array[6], (FrameLayout)array[3], (EmptyContentView)array[4], (RecyclerView)array[5], (SwipeRefreshLayout)array[2], (FrameLayout)array[1]);

        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        this.loadingContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no contained bindings, the flag alone decides the answer.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is updated here.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
