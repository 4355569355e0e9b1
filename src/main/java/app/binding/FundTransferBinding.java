/*
 * Binds a money-transfer form layout with one included child layout and many named views, holding
 * no variables of its own. The constructor maps the view tree into 26 slots, passes them in the
 * superclass's parameter order and registers emptyState as its only contained binding. The single
 * observed field, id 0, sets bit 0x1 when its child changes. invalidateAll sets bit 0x2, and
 * executeBindings clears both bits and runs the child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FundTransferBinding extends FragmentTransferMoneyBinding {
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout6;
    /**
     * Bit 0x1 tracks observed field 0 and 0x2 a full invalidation; the starting -1 is replaced by
     * 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(26);
        // One layout is included under the root and lands in slot 2. sViewsWithIds fills slots 3
        // to 25, and slot 1 has no id entry here, so the tables and mapBindings are sized 26.
        sIncludes.setIncludes(0, new String[]{"widget_toolbar"}, new int[]{2}, new int[]{R.layout.widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.scroll_vw_root, 4);
        sViewsWithIds.put(R.id.content_form, 5);
        sViewsWithIds.put(R.id.amount_details_content, 6);
        sViewsWithIds.put(R.id.tv_total_amount_label, 7);
        sViewsWithIds.put(R.id.tv_amount_value, 8);
        sViewsWithIds.put(R.id.payment_divider, 9);
        sViewsWithIds.put(R.id.iv_presto_wallet, 10);
        sViewsWithIds.put(R.id.tv_presto_wallet, 11);
        sViewsWithIds.put(R.id.btn_change, 12);
        sViewsWithIds.put(R.id.tv_transfer_title, 13);
        sViewsWithIds.put(R.id.content_form_fill, 14);
        sViewsWithIds.put(R.id.iv_recipient, 15);
        sViewsWithIds.put(R.id.tv_choose_recipient, 16);
        sViewsWithIds.put(R.id.btn_select_recipient, 17);
        sViewsWithIds.put(R.id.transfer_info_divider, 18);
        sViewsWithIds.put(R.id.tv_add_note, 19);
        sViewsWithIds.put(R.id.edit_txt_add_note, 20);
        sViewsWithIds.put(R.id.tv_pass_code, 21);
        sViewsWithIds.put(R.id.edit_txt_pass_code, 22);
        sViewsWithIds.put(R.id.tv_pass_code_msg, 23);
        sViewsWithIds.put(R.id.floating_button, 24);
        sViewsWithIds.put(R.id.btn_continue, 25);
    }

    public FundTransferBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, FundTransferBinding.sIncludes, FundTransferBinding.sViewsWithIds));
    }

    private FundTransferBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objArray) {
        // The 1 is the number of observed fields. Arguments follow the superclass's parameter
        // order, so slot numbers appear out of sequence.
        super(bindingComponent, root, 1, (ConstraintLayout)objArray[6], (TextView)objArray[12], (Button)objArray[25], (TextView)objArray[17], (ConstraintLayout)objArray[5], (ConstraintLayout)objArray[14], (MaterialEditText)objArray[20], (MaterialEditText)objArray[22], (FrameLayout)objArray[24], (ImageView)objArray[10], (PucGradientCircleImageView)objArray[15], (View)objArray[9], (FrameLayout)objArray[1], (ScrollView)objArray[4], (View)objArray[3], (ToolbarBinding)objArray[2], (View)objArray[18], (TextView)objArray[19], (TextView)objArray[8], (TextView)objArray[16], (TextView)objArray[21], (TextView)objArray[23], (TextView)objArray[11], (TextView)objArray[7], (TextView)objArray[13]);

        this.rootLayout6 = (ConstraintLayout)objArray[0];
        this.rootLayout6.setTag(null);
        // The view in slot 1 has its tag cleared like the root's.
        progressContainer.setTag(null);
        setContainedBinding(this.emptyState);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock; the child is asked afterwards, outside it.
            if(this.mDirtyFlags != 0) return true;
        }

        if(this.emptyState.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so a pending 0x1 is dropped; the child is invalidated on
            // the next line, which covers it.
            this.mDirtyFlags = 2L;
        }

        this.emptyState.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the child runs, so a change reported during the run sets a new bit
            // and survives.
            this.mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.emptyState);
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Returns true for any id and value, storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only field 0 is observed; any other id returns false.
        switch (n) {
            default:
                return false;
            case 0:
                return this.onChangeToolbar((ToolbarBinding)o, n2);
        }
    }

    private boolean onChangeToolbar(final ToolbarBinding toolbarBinding, final int n) {
        // Only property id 0 sets bit 0x1. For example, flags 0 become 0x1 and hasPendingBindings
        // then returns true until the next executeBindings.
        if (n != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }

        return true;
    }
}
