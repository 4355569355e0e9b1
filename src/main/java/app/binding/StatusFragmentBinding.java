/*
 * Holds the views of a RelativeLayout root with a progressbar view, an icon, two text views, the
 * check box cb_tnc and a row of two buttons with a Space between them. It binds no data to them
 * and keeps one dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import my.lorlelin.app.R;

public class StatusFragmentBinding extends StatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray bindingIds = new SparseIntArray();

    static {
        bindingIds.put(R.id.progressbar, 1);
        bindingIds.put(R.id.content, 2);
        bindingIds.put(R.id.icon, 3);
        bindingIds.put(R.id.tv_primary, 4);
        bindingIds.put(R.id.tv_secondary, 5);
        bindingIds.put(R.id.cb_tnc, 6);
        bindingIds.put(R.id.ln_btn_fragment_status, 7);
        bindingIds.put(R.id.btn_primary, 8);
        bindingIds.put(R.id.btn_space, 9);
        bindingIds.put(R.id.btn_secondary, 10);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public StatusFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, bindingIds));
    }

    private StatusFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The views are passed in the superclass's parameter order. For example, btn_primary (slot
        // 8) comes first, and progressbar (slot 1) goes in as a plain View near the end.
        super(bindingComponent, root, 0, (Button) bindings[8], (Button) bindings[10], (Space) bindings[9], (CheckBox) bindings[6], (ConstraintLayout) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[7], (View) bindings[1], (TextView) bindings[4], (TextView) bindings[5]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps hasPendingBindings true until the first executeBindings.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as accepted, but nothing is stored.
        return true;
    }
}
