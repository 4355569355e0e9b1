/*
 * Turns an inflated fragment_friends view tree into typed view fields and hands the real binding
 * work to the included toolbar binding. The static tables fix where each view lands: ids map to
 * slots 1 to 14, and slot 15 receives the toolbar binding built from the include under the view in
 * slot 0. The class accepts no variables, so its own dirty flags only mark a pass as pending,
 * while invalidation, pending checks, the lifecycle owner and execution are all passed on to the
 * toolbar binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.obbeza.presto.deals.widget.linearlayout.pucemptyerrorview.PucEmptyErrorView;
import com.rengwuxian.materialedittext.MaterialEditText;
import my.lorlelin.app.R;

/**
 * Binds fragment_friends: header, friend list, search field, invite row and the included toolbar.
 */
public class FriendsBinding extends FragmentFriendsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The count 16 must match the slot count given to mapBindings, since the toolbar include
        // is placed in slot 15, the last index.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"widget_toolbar"}, new int[] {15}, new int[] {R.layout.widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.iconImage, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.textContainer, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.emptyErrorView, 6);
        sViewsWithIds.put(R.id.friendList, 7);
        sViewsWithIds.put(R.id.countText, 8);
        sViewsWithIds.put(R.id.searchInput, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.inviteText, 11);
        sViewsWithIds.put(R.id.inviteContainer, 12);
        sViewsWithIds.put(R.id.inviteButton, 13);
        sViewsWithIds.put(R.id.bottomDivider, 14);
    }

    private final LinearLayout rootLayout0;

    /**
     * Starts with every bit set, so a pass is reported as pending even before invalidateAll
     * narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1;

    public FriendsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observation slot 0, which onFieldChange handles, and
        // setContainedBinding then registers the toolbar as a child of this binding.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (PucEmptyErrorView) bindings[6], (RecyclerView) bindings[7], (TextView) bindings[8], (MaterialEditText) bindings[9], (SwipeRefreshLayout) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[12], (Button) bindings[13], (View) bindings[14], (WidgetToolbarBinding) bindings[15]);
        setContainedBinding(this.includedToolbar);
        this.rootLayout0 = (LinearLayout) bindings[0];
        this.rootLayout0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is still pending while the toolbar has work of its own, even when this binding's
        // flags are zero.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full refresh also reaches the views inside the
        // include.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so every call returns false.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only a whole-object change (field id 0) sets bit 0x1. Changes to single
                // properties return false and trigger no rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The snapshot in dirtyFlags is never read, because no view of this layout depends on an
        // expression. The pass therefore only runs the toolbar's pending bindings.
        executeBindingsOn(includedToolbar);
    }
}
