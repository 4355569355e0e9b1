/*
 * Binds a dialog with a title, a logo, a description, a header row, a unit label, a list and a
 * button, none of which take bound values or observed fields. The public constructor gathers eight
 * views through mapBindings. The private constructor passes seven of them to the superclass and
 * keeps the root itself. After that, rebinding only clears a flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

public class ExpiringPointsBinding extends ExpiringPointsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 1 to 7 hold the named views, and slot 0 is the tagged root.
     */
    @Nullable
    private static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    static {
        VIEW_INDICES.put(R.id.tvTitle, 1);
        VIEW_INDICES.put(R.id.ivSubWalletLogo, 2);
        VIEW_INDICES.put(R.id.tvDescription, 3);
        VIEW_INDICES.put(R.id.layoutHeaderExpiringPoints, 4);
        VIEW_INDICES.put(R.id.tvUnitLabel, 5);
        VIEW_INDICES.put(R.id.rvExpiringPoints, 6);
        VIEW_INDICES.put(R.id.btnGotIt, 7);
    }

    /**
     * The value -1 marks every bit dirty until the first executeBindings runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ExpiringPointsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_INDICES));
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
            // A single bit is enough, because there is nothing finer to invalidate.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is reported as handled and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ExpiringPointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always answers false. The
        // casts follow the slot numbers from the static block, not the argument order.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used. invalidateAll queues the
        // first pass only after setRootTag has linked the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
