/*
 * Binds the transaction PIN reset screen. The screen has an included toolbar, a container, three
 * titled input fields for the current password, the new PIN and the re-entered PIN, and an update
 * button. No data variables are bound, so dirty bit 0x1 tracks the toolbar and 0x2 a full
 * invalidation. The binding maps the views once and then, on each pass, clears its bits and
 * executes the included toolbar's bindings. Lifecycle, invalidation and pending checks are
 * forwarded to the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import my.lorlelin.app.R;

import com.rengwuxian.materialedittext.MaterialEditText;

public class TransactionPinResetBinding extends TransactionPinSettingsBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Twelve slots: the root at 0, a tagged container at 1, the toolbar include at 2, and
        // id-mapped views at 3 to 11.
        INCLUDES = new IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[]{"widget_toolbar"}, new int[]{2}, new int[]{R.layout.widget_toolbar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.separator, 3);
        VIEW_ID_MAP.put(R.id.content, 4);
        VIEW_ID_MAP.put(R.id.transaction_pin_reset_pwd_title, 5);
        VIEW_ID_MAP.put(R.id.transaction_pin_reset_pwd_input, 6);
        VIEW_ID_MAP.put(R.id.transaction_pin_reset_new_pin_title, 7);
        VIEW_ID_MAP.put(R.id.transaction_pin_reset_new_pin_input, 8);
        VIEW_ID_MAP.put(R.id.transaction_pin_reset_reenter_pin_title, 9);
        VIEW_ID_MAP.put(R.id.transaction_pin_reset_reenter_pin_input, 10);
        VIEW_ID_MAP.put(R.id.btnUpdatePin, 11);
    }

    private final RelativeLayout rootLayout;
    /**
     * The initial -1 is replaced with 2 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public TransactionPinResetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_ID_MAP));
    }

    private TransactionPinResetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor; for example, the update button is
        // bindings[11] and the container bindings[1].
        super(bindingComponent, root, 1, (Button) bindings[11], (LinearLayout) bindings[4], (FrameLayout) bindings[1], (View) bindings[3], (ToolbarBinding) bindings[2], (MaterialEditText) bindings[6], (TextView) bindings[5], (MaterialEditText) bindings[8], (TextView) bindings[7], (MaterialEditText) bindings[10], (TextView) bindings[9]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // The container is found by its binding tag rather than by id, so its tag is cleared like
        // the root's.
        pinContainer.setTag(null);
        setContainedBinding(includedHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Propagates the invalidation so the toolbar also rebinds on the next pass.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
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
        // Any field id other than 0 is ignored and reported as unhandled.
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
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The toolbar's own pending bindings are executed on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(includedHeader);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Set variable value
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
