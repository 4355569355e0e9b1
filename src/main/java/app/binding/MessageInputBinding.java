/*
 * Finds the dialog's message input and hands it to the base class; there are no variables,
 * observed fields or expressions to bind. The single dirty flag only records whether the rebind
 * scheduled by the constructor has run yet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class MessageInputBinding extends DialogInputMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        // The input takes slot 1 and the root slot 0, which is why 2 slots are passed to
        // mapBindings.
        sViewsWithIds.put(R.id.input_message_met, 1);
    }

    public MessageInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, sViewsWithIds));
    }

    private MessageInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialEditText) bindings[1]);
        mDirtyFlags = -1L;
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It stays set until executeBindings clears it, so
            // hasPendingBindings reports true until the first scheduled pass.
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0L;
        }

    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is reported as handled without being stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
