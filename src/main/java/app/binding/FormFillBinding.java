/*
 * Binds a card screen whose single text input comes from an included layout, while the title,
 * detail, toolbar and confirm button are plain views. mapBindings fills eight slots, the private
 * constructor links the included input as a child, and onFieldChange turns change events from the
 * input into bit 0x1. Invalidating, checking for pending work, executing and setting the lifecycle
 * owner each act on this binding first and are then forwarded to the input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public class FormFillBinding extends AccountMigrationConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_INDICES;
    static {
        // The include sits inside slot 1, and its child binding takes slot 2. The remaining views
        // fill slots 3 to 7, and slot 0 is the root frame.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1,
                new String[]{"widget_form_fill_edit_text"},
                new int[]{2},
                new int[]{R.layout.widget_form_fill_edit_text});
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.cardRoot, 3);
        VIEW_INDICES.put(R.id.toolbar, 4);
        VIEW_INDICES.put(R.id.title, 5);
        VIEW_INDICES.put(R.id.detail, 6);
        VIEW_INDICES.put(R.id.confirmButton, 7);
    }

    /**
     * Bit 0x1 marks a changed input and 0x2 a full invalidate. The value -1 starts with every bit
     * set.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    private final LinearLayout contentLayout;

    public FormFillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_INDICES));
    }

    private FormFillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, namely the input, which matches the single case
        // in onFieldChange.
        super(bindingComponent, root, 1
                , (MaterialCardView) bindings[3]
                , (MaterialButton) bindings[7]
                , (MaterialTextView) bindings[6]
                , (WidgetFormFillEditTextBinding) bindings[2]
                , (MaterialTextView) bindings[5]
                , (Toolbar) bindings[4]
        );
        // Linking the input sends its rebind requests through this binding.
        this.setContainedBinding(this.input);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the input it invalidates is already assigned.
        invalidateAll();
    }

    /**
     * Field id 0 adds bit 0x1 and returns true. Any other id returns false and leaves the mask as
     * it is. For example, flags at 0x2 become 0x3 after a full change.
     */
    private boolean onChangeFormField(WidgetFormFillEditTextBinding Observable, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are checked under the lock, then the input is checked. Pending
        // work in either one is enough to return true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (input.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Uses assignment rather than or, because 0x2 already stands for every part,
                // including the input.
                dirtyFlags = 0x2L;
        }
        input.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared without being read. The only work is running the input's pending
        // bindings.
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(this.input);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The input shares the owner, so its lifecycle-aware parts follow this binding's owner.
        this.input.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and dropped, since there are no variables to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the input. Other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeFormField((WidgetFormFillEditTextBinding) object, fieldId);
        }
        return false;
    }
}
