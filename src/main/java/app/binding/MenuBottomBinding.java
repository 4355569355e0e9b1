/*
 * Binds the three menu entries of a card-rooted bottom menu layout to the fields of
 * MallWebviewHeaderBinding; its binding passes set nothing. A static id table puts the share, home
 * and account entries in slots 1 to 3 of a four-slot array, and the constructor hands them up in
 * reverse slot order. The single dirty bit is set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MenuBottomBinding extends MallWebviewHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is the root. For example, R.id.menuAccount maps to 3, which becomes the first
        // view passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.menuShare, 1);
        sViewsWithIds.put(my.lorlelin.app.R.id.menuHome, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.menuAccount, 3);
    }


    public MenuBottomBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MenuBottomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as slots 3, 2, 1 to match the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only invalidateAll can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables to apply, so the pass only clears the bit.
            mDirtyFlags = 0;
        }
    }
}
// flag mapping
//   bitArray[0] = invalidateAll
