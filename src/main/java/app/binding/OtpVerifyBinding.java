/*
 * Binds the SMS one-time code screen for view access only: a scroll view root and eleven views
 * found by id, from the card and pin entry to the resend controls and buttons. No variables or
 * observed fields exist, so a binding pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public class OtpVerifyBinding extends ActivitySmsOtpBinding
     {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Ids 1 to 11 fill every slot except 0, the scroll view root, for 12 slots in all.
        viewIds.put(R.id.cardRoot, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.detail, 3);
        viewIds.put(R.id.otpPinView, 4);
        viewIds.put(R.id.errorTxt, 5);
        viewIds.put(R.id.resendCodeContainer, 6);
        viewIds.put(R.id.resendCodeText, 7);
        viewIds.put(R.id.resendCodeButton, 8);
        viewIds.put(R.id.resendCodeTime, 9);
        viewIds.put(R.id.confirmButton, 10);
        viewIds.put(R.id.close, 11);
    }

    public OtpVerifyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    private OtpVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the layout's view type for its slot; changing a widget's type makes
        // this constructor throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.chaos.view.PinView) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass; hasPendingBindings then
            // returns false until invalidateAll sets 0x1 again.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
