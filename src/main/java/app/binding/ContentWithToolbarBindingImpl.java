/*
 * Maps a layout with a LinearLayout root, an included widget_toolbar and a contentContainer
 * FrameLayout onto ActivityForgotPasswordBinding, and binds no variables of its own. Its work is
 * keeping the nested toolbar binding in step: invalidation, pending-binding checks, the lifecycle
 * owner and binding execution all pass through to toolbarLayout. mDirtyFlags tracks whether this
 * binding itself needs a pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import my.lorlelin.app.R;

@SuppressWarnings("unchecked")
public class ContentWithToolbarBindingImpl extends ActivityForgotPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Three slots: slot 0 is the root, which includes widget_toolbar, and that included
        // binding is stored in slot 1.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"widget_toolbar"}, new int[]{1}, new int[]{R.layout.widget_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.contentContainer, 2);
    }

    /**
     * Bit 0x1 marks a toolbar change and 0x2 a full invalidation; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1;

    public ContentWithToolbarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ContentWithToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is the included toolbar binding, which onFieldChange watches.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (LinearLayout) bindings[0]
                , (WidgetToolbarBinding) bindings[1]
        );
        this.formLayout.setTag(null);
        // Makes this binding the container of the toolbar binding, so rebind requests from the
        // toolbar go through this binding.
        setContainedBinding(this.toolbarLayout);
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
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated first, so the rebind requested next also refreshes the toolbar.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is accepted and the value ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags before the toolbar pass means a change during that pass sets a
            // bit for another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }

    private boolean onToolbarChanged(WidgetToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 counts as a toolbar change; any other id returns false and
                    // marks nothing.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
