/*
 * Binds a layout whose root LinearLayout holds twenty-nine views found by id and one included
 * toolbar binding, and has no variables of its own. The static tables tell mapBindings where each
 * view goes in a 31-slot array, which the private constructor casts and passes to the superclass.
 * Dirty flags are kept under a lock. invalidateAll sets 0x2 and also invalidates the header, and
 * executeBindings clears the flags and then only runs the header's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.rengwuxian.materialedittext.MaterialEditText;
import my.lorlelin.app.R;

/**
 * Binds fragment_transfer_lucky_money: the amount, recipient and message fields, the detail texts and the included header.
 */
public class PaymentSplitBinding extends FragmentTransferLuckyMoneyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slot 17 belongs to the include, while the id table fills slots
        // 1–16 and 18–30. That accounts for all 31 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The include sits inside the view at slot 0, and its binding is stored at slot 17, which
        // the constructor casts to WidgetToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"widget_toolbar"}, new int[] {17}, new int[] {R.layout.widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.submitButton, 3);
        sViewsWithIds.put(R.id.topLayout, 4);
        sViewsWithIds.put(R.id.footerLayout, 5);
        sViewsWithIds.put(R.id.amountField, 6);
        sViewsWithIds.put(R.id.recipientField, 7);
        sViewsWithIds.put(R.id.messageField, 8);
        sViewsWithIds.put(R.id.frameLayout, 9);
        sViewsWithIds.put(R.id.iconImage, 10);
        sViewsWithIds.put(R.id.contactLayout, 11);
        sViewsWithIds.put(R.id.luckyLayout, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.bannerFrame, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.separator, 16);
        sViewsWithIds.put(R.id.balanceText, 18);
        sViewsWithIds.put(R.id.balanceLayout, 19);
        sViewsWithIds.put(R.id.feeText, 20);
        sViewsWithIds.put(R.id.totalText, 21);
        sViewsWithIds.put(R.id.noteText, 22);
        sViewsWithIds.put(R.id.dateText, 23);
        sViewsWithIds.put(R.id.referenceText, 24);
        sViewsWithIds.put(R.id.statusText, 25);
        sViewsWithIds.put(R.id.nameText, 26);
        sViewsWithIds.put(R.id.phoneText, 27);
        sViewsWithIds.put(R.id.emailText, 28);
        sViewsWithIds.put(R.id.addressText, 29);
        sViewsWithIds.put(R.id.codeText, 30);
    }

    private final LinearLayout rootLayout0;

    /**
     * -1 sets every bit, so the binding counts as pending until flags are first reset.
     */
    private long mDirtyFlags = -1;

    public PaymentSplitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private PaymentSplitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and onFieldChange handles only field 0.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[1], (TextView) bindings[2], (Button) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5], (MaterialEditText) bindings[6], (MaterialEditText) bindings[7], (MaterialEditText) bindings[8], (FrameLayout) bindings[9], (ImageView) bindings[10], (RelativeLayout) bindings[11], (RelativeLayout) bindings[12], (View) bindings[13], (FrameLayout) bindings[14], (ScrollView) bindings[15], (View) bindings[16], (WidgetToolbarBinding) bindings[17], (TextView) bindings[18], (RelativeLayout) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[30]);
        // Registers the header as a binding contained in this one.
        setContainedBinding(this.includedHeader);
        this.rootLayout0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout0.setTag(null);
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
        // Pending work in the header also counts, so a rebind is reported even when this binding's
        // own flags are 0.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the header here means one full refresh also rebinds the toolbar.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so every call returns false.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the header so that its observers follow the same lifecycle.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only property 0 of local field 0 sets bit 0x1 and reports the change as handled.
                // Any other id returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, but the copy is not read afterward,
            // because no view here takes a bound value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings, which is the only binding work this class does.
        executeBindingsOn(includedHeader);
    }
}
