/*
 * Binds a PIN dialog layout with a close button, banner, account number fields, PIN input with
 * error text, and forgot-PIN and confirm buttons, and writes no values into them. mapBindings
 * fills fifteen slots, the constructor hands fourteen to the superclass and keeps the root frame,
 * and invalidateAll only sets one bit that executeBindings clears.
 */
package app.binding;

import android.view.View;

public class PinDialogBinding extends LoyaltyPinDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Every child view is found by id; the numbers 1 to 14 are the slots the constructor
        // reads, so an id and its slot change together.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(my.lorlelin.app.R.id.pinDialogClose, 1);
        viewsWithIds.put(my.lorlelin.app.R.id.bannerImage, 2);
        viewsWithIds.put(my.lorlelin.app.R.id.topDescriptionDivider, 3);
        viewsWithIds.put(my.lorlelin.app.R.id.description, 4);
        viewsWithIds.put(my.lorlelin.app.R.id.accountNumberHeader, 5);
        viewsWithIds.put(my.lorlelin.app.R.id.accountNumberValue, 6);
        viewsWithIds.put(my.lorlelin.app.R.id.bottomDescriptionDivider, 7);
        viewsWithIds.put(my.lorlelin.app.R.id.headerEnterPin, 8);
        viewsWithIds.put(my.lorlelin.app.R.id.pinInputBackground, 9);
        viewsWithIds.put(my.lorlelin.app.R.id.inputBonusLinkPinContainer, 10);
        viewsWithIds.put(my.lorlelin.app.R.id.inputBonusLinkPin, 11);
        viewsWithIds.put(my.lorlelin.app.R.id.bonusLinkForgotPin, 12);
        viewsWithIds.put(my.lorlelin.app.R.id.inputBonusLinkPinError, 13);
        viewsWithIds.put(my.lorlelin.app.R.id.confirmButton, 14);
    }
    // bit set of pending binding updates; -1 marks everything as pending
    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout rootLayout;

    public PinDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover the root at 0 plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    private PinDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; slot 5 comes first and
        // slot 1 near the end, so the index alone decides which view lands in each field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.view.View) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageButton) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices: with no variables or observed fields, any nonzero value only
                // means a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
