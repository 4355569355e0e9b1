/*
 * Binds a login-method picker laid out inside a card: a toolbar, a header title, a RecyclerView
 * list and an email-login text, found by id and passed to the superclass. There are no variables
 * or observed fields. The dirty flags therefore only move between the single bit set by
 * invalidateAll and zero after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginMethodsBinding extends SelectLoginMethodsFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 4 and slot 0 is the card root, which makes the array size 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.toolbar, 1);
        sViewsWithIds.put(my.lorlelin.app.R.id.loginMethodsHeaderTitle, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.loginMethodsList, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.tvLoginWithEmail, 4);
    }
    // pending change bits
    private long mDirtyFlags = 0xffffffffffffffffL;
    public LoginMethodsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoginMethodsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the slots in its own parameter order (card, title, list,
        // toolbar, email text), not in slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with one bit, which still counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This pass sets no view state, list contents included; it only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
