/*
 * Binds a form page with a header, a scrolling forms section, a next button and five text inputs,
 * all taken from the same included layout. mapBindings fills ten slots, and the private
 * constructor hands the inputs to the superclass and links each one as a child. onFieldChange
 * turns a change in any input into that input's own dirty bit, with local field numbering that
 * differs from the line order. hasPendingBindings, invalidateAll, executeBindings and
 * setLifecycleOwner walk the inputs from line1 to line5.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

public class FormSectionsBinding extends MailingAddressBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_INDICES;

    static {
        // The one setIncludes call places all five inputs inside slot 1 and gives their child
        // bindings slots 2 to 6. Plain views take slots 7 to 9, and slot 0 is the root.
        INCLUDES = new IncludedLayouts(10);
        INCLUDES.setIncludes(
                1, new String[]{"widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text"},
                new int[]{2, 3, 4, 5, 6},
                new int[]{R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text});
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.headerSection, 7);
        VIEW_INDICES.put(R.id.formsSection, 8);
        VIEW_INDICES.put(R.id.buttonNext, 9);
    }

    /**
     * Bits 0x1 to 0x10 each mark one changed input, and 0x20 marks a full invalidate. The value -1
     * sets every bit.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final LinearLayout contentLayout;

    public FormSectionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_INDICES));
    }

    private FormSectionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields, one per input. The input slots are passed in the
        // order 6, 4, 2, 3, 5, following the superclass's parameters rather than slot order.
        super(bindingComponent, root, 5
                , (MaterialButton) bindings[9]
                , (ScrollView) bindings[8]
                , (TextView) bindings[7]
                , (WidgetFormFillEditTextBinding) bindings[6]
                , (WidgetFormFillEditTextBinding) bindings[4]
                , (WidgetFormFillEditTextBinding) bindings[2]
                , (WidgetFormFillEditTextBinding) bindings[3]
                , (WidgetFormFillEditTextBinding) bindings[5]
        );
        // Each link makes that input's rebind requests go through this binding.
        this.setContainedBinding(this.line5);
        this.setContainedBinding(this.line3);
        this.setContainedBinding(this.line1);
        this.setContainedBinding(this.line2);
        this.setContainedBinding(this.line4);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Comes after every field is set, because invalidateAll calls into all five inputs.
        invalidateAll();
    }

    /**
     * Sets bit 0x1 for field id 0. Other ids return false and change nothing.
     */
    private boolean onChangeLine5(WidgetFormFillEditTextBinding Observable, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2. For example, line5 and then line3 changing from a clean state yields 0x3.
     */
    private boolean onChangeLine3(WidgetFormFillEditTextBinding Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4 under the same field id 0 rule.
     */
    private boolean onChangeLine1(WidgetFormFillEditTextBinding Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x8. For example, line1 and line2 changing together give 0x4 | 0x8 = 0xC.
     */
    private boolean onChangeLine2(WidgetFormFillEditTextBinding Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x10, the highest per-input bit. All five inputs changing together give 0x1F, just
     * under the 0x20 invalidate bit.
     */
    private boolean onChangeLine4(WidgetFormFillEditTextBinding Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the binding's own flags first under the lock, then each input in turn. The first
        // pending one ends the scan.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (line1.hasPendingBindings()) {
            return true;
        }
        if (line2.hasPendingBindings()) {
            return true;
        }
        if (line3.hasPendingBindings()) {
            return true;
        }
        if (line4.hasPendingBindings()) {
            return true;
        }
        if (line5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment discards the per-input bits, because 0x20 already covers every input.
                dirtyFlags = 0x20L;
        }
        line1.invalidateAll();
        line2.invalidateAll();
        line3.invalidateAll();
        line4.invalidateAll();
        line5.invalidateAll();
        // The inputs are reset before scheduling. As contained children, their requests also reach
        // this binding.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing reads the old mask, so each pass runs all five inputs regardless of what
            // changed.
            dirtyFlags = 0;
        }
        executeBindingsOn(this.line1);
        executeBindingsOn(this.line2);
        executeBindingsOn(this.line3);
        executeBindingsOn(this.line4);
        executeBindingsOn(this.line5);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // All five inputs share the owner given to this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.line1.setLifecycleOwner(lifecycleOwner);
        this.line2.setLifecycleOwner(lifecycleOwner);
        this.line3.setLifecycleOwner(lifecycleOwner);
        this.line4.setLifecycleOwner(lifecycleOwner);
        this.line5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 map to line5, line3, line1, line2 and line4. Ids outside that range
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeLine5((WidgetFormFillEditTextBinding) object, fieldId);
            case 1:
                return onChangeLine3((WidgetFormFillEditTextBinding) object, fieldId);
            case 2:
                return onChangeLine1((WidgetFormFillEditTextBinding) object, fieldId);
            case 3:
                return onChangeLine2((WidgetFormFillEditTextBinding) object, fieldId);
            case 4:
                return onChangeLine4((WidgetFormFillEditTextBinding) object, fieldId);
        }
        return false;
    }


}
