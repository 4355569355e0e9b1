/*
 * Binds a friend request list layout: a SwipeRefreshLayout root in slot 0, a FrameLayout content
 * container in slot 1, and a RecyclerView and an empty/error view found by id in slots 2 and 3,
 * all passed to the parent constructor. With no variables or observed fields, binding amounts to
 * setting and clearing a one-bit dirty mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.presto.deals.widget.linearlayout.pucemptyerrorview.PucEmptyErrorView;

import my.lorlelin.app.R;

public class FriendRequestListBinding extends FriendRequestBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the recycler and the empty/error view are found by id; the root and the container
        // are tagged views.
        sViewsWithIds.put(R.id.friend_request_list_recyclerview, 2);
        sViewsWithIds.put(R.id.friends_request_empty_error_view, 3);
    }

    private long mDirtyFlags = -1;

    public FriendRequestListBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root, container, recycler, and the empty/error view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FriendRequestListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed field count, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (SwipeRefreshLayout) bindings[0], (RecyclerView) bindings[2], (PucEmptyErrorView) bindings[3],
                (FrameLayout) bindings[1]);
        // Both views carry binding tags in the layout; the tags are cleared here once the views
        // are held in fields.
        this.refreshLayout.setTag(null);
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full invalidation sets bit 0x1, which hasPendingBindings reports until
            // executeBindings zeroes it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the mask is cleared without being read.
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, although none is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
