/*
 * Binds a scrolling clarification layout: two text views sit in slots 1 and 2, under a
 * NestedScrollView root in slot 0. There are no included layouts, no observed fields and no
 * variables. The dirty flag therefore only records whether a first pass is still pending, and
 * executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public class ClarificationTextBinding extends CalvoViaNonEligibleContainerBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clarificationText1, 1);
        sViewsWithIds.put(R.id.clarificationText2, 2);
    }

    // views
    @NonNull
    private final NestedScrollView mNestedScrollView;
    /**
     * Starts at -1 and is replaced by 1 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ClarificationTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ClarificationTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);
        this.mNestedScrollView = (NestedScrollView) bindings[0];
        this.mNestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super means no fields are observed, so no change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
