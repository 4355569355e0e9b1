/*
 * Holds the views of a LinearLayout root with a filter container, a switch, a refresh layout, a
 * RecyclerView and an included toolbar layout. The included layout's binding is registered as the
 * child emptyState. Invalidation, execution, pending checks and the lifecycle owner are all passed
 * through to that child, and the class binds no values of its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import my.lorlelin.app.R;

public class ExpiredListBinding extends O2oOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray bindingIds;

    static {
        // There are 6 slots. The included toolbar layout sits in slot 1 inside the root at index
        // 0, and the other views are found by id in slots 2–5.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"widget_toolbar"}, new int[]{1}, new int[]{R.layout.widget_toolbar});
        bindingIds = new SparseIntArray();
        bindingIds.put(R.id.filterExpiredContainer, 2);
        bindingIds.put(R.id.expiredSwitch, 3);
        bindingIds.put(R.id.refreshLayout, 4);
        bindingIds.put(R.id.rcv, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ExpiredListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, bindingIds));
    }

    private ExpiredListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 declares one observed local field, which onFieldChange sees as local field 0.
        super(bindingComponent, root, 1, (Switch) bindings[3], (LinearLayout) bindings[2], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[4], (WidgetToolbarBinding) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Registers the child so that it is bound together with this layout.
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This runs outside the lock and after this binding's own flags are checked. Pending work
        // in the child alone keeps this binding pending.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        // The child is invalidated too, so its views are redrawn along with this one.
        emptyState.invalidateAll();
        requestRebind();
    }

    private boolean onToolbarChanged(WidgetToolbarBinding ___binding, int fieldId) {
        switch (fieldId) {
            // Field id 0 reports a change to the whole child. It sets bit 1, which executeBindings
            // does not read, and returns true; any other field id returns false.
            case 0 :
                {
                    synchronized(this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // This is the only real work done here: it runs any pending bindings of the child.
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle owner as this binding.
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }
}
