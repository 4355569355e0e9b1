/*
 * Binds the OTP verification dialog layout. A card root wraps a ConstraintLayout that hosts two
 * included form-field layouts. The close button, banner, divider, description, OTP button,
 * countdown text and confirm button are located by id. No variables are bound, so the dirty flags
 * only track the two includes (0x1, 0x2) and a full invalidation (0x4). Pending checks,
 * invalidation, execution and lifecycle calls are each forwarded to both includes, with B handled
 * before A.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public class OtpVerificationBinding extends LoyaltyAccountLinkageDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final MaterialCardView mCardView;
    private final ConstraintLayout mRoot;
    /**
     * All ones until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public OtpVerificationBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 is the card, 1 the inner layout, 2 and 3 the included form fields, and 4
        // to 10 the id-only views in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OtpVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, one per include, matching onFieldChange
        // cases 0 and 1; both includes are registered as contained so their rebind requests reach
        // this binding.
        super(bindingComponent, root, 2, (ImageView) bindings[5], (AppCompatImageButton) bindings[4], (MaterialButton) bindings[10], (MaterialTextView) bindings[8], (TextView) bindings[7], (app.binding.WidgetFormFillEditTextBinding) bindings[3], (MaterialTextView) bindings[9], (View) bindings[6], (app.binding.WidgetFormFillEditTextBinding) bindings[2]);
        setContainedBinding(this.includedActionA);
        this.mCardView = (MaterialCardView) bindings[0];
        this.mCardView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[1];
        this.mRoot.setTag(null);
        setContainedBinding(this.includedActionB);
        setRootTag(root);
        // Construction ends dirty so the first pass runs here and in both includes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in either include makes the dialog pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedActionB.hasPendingBindings()) {
            return true;
        }
        if (includedActionA.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 replaces rather than ORs, dropping 0x1/0x2, since both includes are fully
                // invalidated just after.
                this.mDirtyFlags = 0x4L;
        }
        this.includedActionB.invalidateAll();
        this.includedActionA.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view here reads the flags, so the pass only clears them before running the
            // includes.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.includedActionB);
        ViewDataBinding.executeBindingsOn(this.includedActionA);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedActionB.setLifecycleOwner(lifecycleOwner);
        this.includedActionA.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout; every id returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 report no change.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedFieldOne((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
            case 1:
                return onChangeIncludedFieldTwo((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedFieldOne(app.binding.WidgetFormFillEditTextBinding IncludedFieldOne, int fieldId) {
        // fieldId 0 means the whole included binding changed; only then is the bit set.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedFieldTwo(app.binding.WidgetFormFillEditTextBinding IncludedFieldTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    static {
        // Slot 1, the inner ConstraintLayout, hosts both form-field includes at slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"widget_form_fill_edit_text", "widget_form_fill_edit_text"},
                new int[]{2, 3},
                new int[]{R.layout.widget_form_fill_edit_text,
                        R.layout.widget_form_fill_edit_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonClose, 4);
        sViewsWithIds.put(R.id.bannerImage, 5);
        sViewsWithIds.put(R.id.topDescriptionDivider, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.buttonOTP, 8);
        sViewsWithIds.put(R.id.resendOTPCountdownText, 9);
        sViewsWithIds.put(R.id.buttonConfirm, 10);
    }
}
