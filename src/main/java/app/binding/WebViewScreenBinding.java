/*
 * Binds the web view screen to the ActivityMiniProgramBinding fields: a PucWebView, a
 * PucWebViewErrorView, and a widget_toolbar include held in includedError. It has no variables of
 * its own, so invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each also
 * act on that included toolbar binding. A change reported by it under local field 0 with field id
 * 0 sets dirty bit 0x1, so the next pass re-runs the toolbar's bindings.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

public class WebViewScreenBinding extends ActivityMiniProgramBinding  {

    /**
     * Four slots: 0 is the root, 1 the toolbar include, 2 the error view and 3 the web view; the
     * include sits under the root, hence setIncludes index 0.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"widget_toolbar"},
            new int[] {1},
            new int[] {my.lorlelin.app.R.layout.widget_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.web_view_error_view, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.web_view, 3);
    }
    private final RelativeLayout rootLayout;

    public WebViewScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebViewScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over as web view, error view, then toolbar binding, which is the order
        // the superclass constructor takes.
        super(bindingComponent, root, 1
            , (com.obbeza.presto.deals.widget.webview.PucWebView) bindings[3]
            , (com.obbeza.presto.deals.widget.linearlayout.pucwebviewerrorview.PucWebViewErrorView) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this binding.
        setContainedBinding(this.includedError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the refresh bit; executeBindings clears it without checking, since a
                // pass only runs the included binding.
                dirtyFlags = 0x2l;
        }
        includedError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the included binding has any, even when this binding's flags are
        // zero.
        if (includedError.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
        case 0 :
            return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1 and returns true; other ids return false and change nothing.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass rather than on its own
        // schedule.
        executeBindingsOn(includedError);
    }
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedError
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down keeps the included binding's LiveData observers on the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedError.setLifecycleOwner(lifecycleOwner);
    }
}
