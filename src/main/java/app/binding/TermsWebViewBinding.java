/*
 * Binds the terms page layout: a toolbar included as widget_toolbar, a refreshable web view, and a
 * bottom bar with a hint and agree and disagree buttons. It binds no data variables, so its dirty
 * bits track only the included toolbar (0x1) and full invalidation (0x2). executeBindings clears
 * the bits and runs the toolbar's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach into the included toolbar binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.presto.deals.widget.webview.PucWebView;

import my.lorlelin.app.R;

public class TermsWebViewBinding extends GenericTncBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Eight binding slots: the root at 0, the toolbar include at 1, and the six id-mapped
        // views at 2 to 7.
        INCLUDES = new IncludedLayouts(8);
        INCLUDES.setIncludes(0, new String[]{"widget_toolbar"}, new int[]{1}, new int[]{R.layout.widget_toolbar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.refreshLayout, 2);
        VIEW_ID_MAP.put(R.id.webView, 3);
        VIEW_ID_MAP.put(R.id.bottomContainer, 4);
        VIEW_ID_MAP.put(R.id.tnc_hint, 5);
        VIEW_ID_MAP.put(R.id.btnAgree, 6);
        VIEW_ID_MAP.put(R.id.btnDisagree, 7);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 and is set to 2 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public TermsWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
    }

    private TermsWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[4], (Button) bindings[6], (Button) bindings[7], (SwipeRefreshLayout) bindings[2], (TextView) bindings[5], (ToolbarBinding) bindings[1], (PucWebView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Registers the toolbar as a child binding, so its changes arrive at onFieldChange as
        // local field 0.
        setContainedBinding(includedTnc);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        includedTnc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedTnc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only the catch-all field id 0 marks the toolbar bit; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views of this layout are bound here; clearing the bits and executing the toolbar is
        // the whole pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedTnc);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar's observers on the same lifecycle owner as this binding.
        includedTnc.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Set variable value
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
