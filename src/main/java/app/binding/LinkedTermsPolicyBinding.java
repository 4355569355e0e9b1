/*
 * Binds a section layout with a LinearLayout root and one MaterialTextView found by id. No
 * variables are declared, so a bind pass only resets the dirty flags and this class never writes
 * to the text view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinkedTermsPolicyBinding extends SectionTncBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The text view fills slot 1 of the two-slot array from mapBindings; slot 0 is the root.
        sViewsWithIds.put(my.lorlelin.app.R.id.linkedTermsPolicyText, 1);
    }

    @NonNull
    private final LinearLayout linearLayout;
    /**
     * All bits are set at first; invalidateAll in the constructor then replaces the value with
     * 0x1.
     */
    private long mDirtyFlags = -1;

    public LinkedTermsPolicyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, ((SparseIntArray) (LinkedTermsPolicyBinding.sViewsWithIds))));
    }

    private LinkedTermsPolicyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[1]
        );
        this.linearLayout = (LinearLayout) bindings[0];
        // The root was located by its binding tag, which is cleared here before the first bind is
        // requested.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts every id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the instance lock keeps this consistent with hasPendingBindings, which
        // reads the flags under the same lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
