/*
 * Binds the friend-invite screen layout. The constructor resolves the view tree into a twelve-slot
 * array, hands the typed views to the parent class and attaches an included toolbar binding as a
 * child. No expressions are evaluated here, so executeBindings only flushes the toolbar's pending
 * bindings. One long of dirty bits, guarded by synchronizing on this, links invalidateAll,
 * onFieldChange, hasPendingBindings and executeBindings, and each of these also forwards to the
 * toolbar so the two bindings stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public class FriendInviteBinding extends ActivityFriendInviteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root at 0, the FrameLayout at 1, the toolbar include at 2 and the
        // id-only views at 3 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include found under the root (index 0) is bound into slot 2 using the toolbar
        // layout.
        sIncludes.setIncludes(0, 
            new String[] {"widget_toolbar"},
            new int[] {2},
            new int[] {R.layout.widget_toolbar});
        // Views that carry only an id and no binding expression are found by id and stored at
        // these slot indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentRoot, 3);
        sViewsWithIds.put(R.id.friend_invite_message_tv, 4);
        sViewsWithIds.put(R.id.friend_invite_link_tv, 5);
        sViewsWithIds.put(R.id.friend_invite_hyperlink_tv, 6);
        sViewsWithIds.put(R.id.friendInviteHyperlinkCopyBtn, 7);
        sViewsWithIds.put(R.id.friend_invite_referral_tv, 8);
        sViewsWithIds.put(R.id.friend_invite_referrl_code_tv, 9);
        sViewsWithIds.put(R.id.friendInviteReferralCopyBtn, 10);
        sViewsWithIds.put(R.id.friendInviteShareBtn, 11);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public FriendInviteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills a 12-entry array: tagged views by tag, the toolbar
        // by its include entry and the rest by id from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FriendInviteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the toolbar binding registered
        // below.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[11]
            , (WidgetToolbarBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
        );
        // Registers the toolbar as a child, so its changes reach onFieldChange under local id 0.
        this.setContainedBinding(toolbarLayout);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags on the root and container removes the markers mapBindings used to
        // locate them.
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own dirty bits are checked under the lock, and then the toolbar is asked as well,
        // since executeBindings here is what flushes its pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 (0x2) is the full-rebind flag. Assigning instead of OR-ing drops the toolbar
            // bit, because the full pass covers it anyway.
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change to the whole toolbar object, sets bit 0 and returns true. Any
     * other id is ignored and returns false.
     */
    private boolean onChangeToolbar(WidgetToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a toolbar change that arrives during the
            // pass sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner, so any LiveData it binds is observed for the same
        // lifetime.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as set and the value is discarded.
        return true;
    }
}
