/*
 * Builds the binding for a form-field layout whose root is a FrameLayout. It uses sViewsWithIds to
 * place each id's view in a numbered slot of the bindings array, then passes the slots to the
 * superclass constructor. Construction maps the views, clears a tag, tags the root and requests
 * one rebind. After that the dirty flag only records whether that pass has run, because there are
 * no variables or observed fields that could change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.view.PinView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.SelectionFixedSpinner;

/**
 * Finds the views of a form field layout and binds no data. Every view is handed to
 * WidgetFormFillEditTextBinding, and executeBindings writes nothing.
 */
public class KycFormFieldBindingImpl extends WidgetFormFillEditTextBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 30; slot 0 holds the root view, which needs no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.formNonEditableGroup, 1);
        sViewsWithIds.put(my.lorlelin.app.R.id.nonEditableHint, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.nonEditableIcon, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.nonEditableText, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.formEditableGroup, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.nonAnimatedHint, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.countryCodeSelectionGroup, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.countryCodeSelectionBackground, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.countryCodeFlag, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.countryCodeText, 10);
        sViewsWithIds.put(my.lorlelin.app.R.id.countryCodeArrow, 11);
        sViewsWithIds.put(my.lorlelin.app.R.id.startBarrier, 12);
        sViewsWithIds.put(my.lorlelin.app.R.id.inputLayout, 13);
        sViewsWithIds.put(my.lorlelin.app.R.id.inputEditText, 14);
        sViewsWithIds.put(my.lorlelin.app.R.id.endBarrier, 15);
        sViewsWithIds.put(my.lorlelin.app.R.id.actionButton, 16);
        sViewsWithIds.put(my.lorlelin.app.R.id.actionButtonSubText, 17);
        sViewsWithIds.put(my.lorlelin.app.R.id.spinnerArrow, 18);
        sViewsWithIds.put(my.lorlelin.app.R.id.formSpinner, 19);
        sViewsWithIds.put(my.lorlelin.app.R.id.spinnerSelectionBackground, 20);
        sViewsWithIds.put(my.lorlelin.app.R.id.spinnerSelectionGroup, 21);
        sViewsWithIds.put(my.lorlelin.app.R.id.bottomLine, 22);
        sViewsWithIds.put(my.lorlelin.app.R.id.formFillHelperText, 23);
        sViewsWithIds.put(my.lorlelin.app.R.id.alternativePasswordHelper, 24);
        sViewsWithIds.put(my.lorlelin.app.R.id.alternativePasswordHelperTitle, 25);
        sViewsWithIds.put(my.lorlelin.app.R.id.alternativePasswordHelperRecyclerView, 26);
        sViewsWithIds.put(my.lorlelin.app.R.id.otpForm, 27);
        sViewsWithIds.put(my.lorlelin.app.R.id.maskedDigitTitle, 28);
        sViewsWithIds.put(my.lorlelin.app.R.id.maskedDigitPinView, 29);
        sViewsWithIds.put(my.lorlelin.app.R.id.maskedDigitHelperText, 30);
    }

    /**
     * Only bit 0x1 is ever set, by invalidateAll; -1 makes the binding dirty from creation.
     */
    private long mDirtyFlags = -1;

    public KycFormFieldBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the size of the bindings array, one more than the highest slot, 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private KycFormFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has no cases. Arguments follow the superclass parameter order, not slot
        // order: the view from slot 16 comes first and the root FrameLayout from slot 0 is the
        // 27th. Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[16]
                , (MaterialTextView) bindings[17]
                , (LinearLayout) bindings[24]
                , (RecyclerView) bindings[26]
                , (TextView) bindings[25]
                , (View) bindings[22]
                , (ImageView) bindings[11]
                , (ImageView) bindings[9]
                , (View) bindings[8]
                , (Group) bindings[7]
                , (MaterialTextView) bindings[10]
                , (Barrier) bindings[15]
                , (ConstraintLayout) bindings[5]
                , (MaterialTextView) bindings[23]
                , (ConstraintLayout) bindings[1]
                , (SelectionFixedSpinner) bindings[19]
                , (TextInputEditText) bindings[14]
                , (TextInputLayout) bindings[13]
                , (MaterialTextView) bindings[30]
                , (PinView) bindings[29]
                , (TextView) bindings[28]
                , (MaterialTextView) bindings[6]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[27]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[18]
                , (View) bindings[20]
                , (Group) bindings[21]
                , (Barrier) bindings[12]
        );
        this.iconFrame.setTag(null);
        // Tags the root with this binding, so a later lookup of the binding from that view finds
        // this instance.
        setRootTag(root);
        // Schedules the one pass this binding needs until it is invalidated again.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // False only between executeBindings and the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and the value dropped, since this layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
