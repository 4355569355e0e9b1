/*
 * Binds a card layout that holds a toolbar and a list, with no variables and no observed fields.
 * The public constructor has mapBindings collect three views into an array, and the private
 * constructor hands them to the superclass. After that, every rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import my.lorlelin.app.R;

public class BankingBinding extends BankingMethodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 stays free for the
     * card, which is found by its tag instead.
     */
    @Nullable
    private static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    static {
        VIEW_INDICES.put(R.id.toolbar, 1);
        VIEW_INDICES.put(R.id.bankingList, 2);
    }

    /**
     * Starts at -1, with every bit set, so the binding reports pending work until the first
     * executeBindings runs.
     */
    private long dirtyFlags = -1;



    public BankingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,  mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_INDICES));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for everything, because there is nothing finer to track.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so binding only resets the flag that
            // hasPendingBindings reads.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private BankingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (MaterialCardView) bindings[0]
                , (MaterialToolbar) bindings[1]
        );
        // Clearing the tag removes the marker that mapBindings used to locate the card. setRootTag
        // then stores this binding on the root view, and invalidateAll queues the first pass.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
