/*
 * Gives typed access to the views of a transfer review screen, plus a toolbar include, and binds
 * no values into those views. The recipient, amount, source, notes, passcode and tips views and a
 * transfer button are among them. The static tables put the include in slot 2 and the other
 * id-mapped views in slots 3 to 28 of a 29-slot array. The root and a FrameLayout in slots 0 and 1
 * are found by tag. This binding's own pass only clears its flags, then runs the included child
 * binding. Invalidation, pending checks and the lifecycle owner are also passed to that child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;

public class ReviewTransferBindingImpl extends ReviewTransferBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private final ConstraintLayout rootLayout9;

    /**
     * The bits are 0x1, set when the included child changes, and 0x2 for a full invalidate. The
     * starting value of -1 makes the binding pending from construction.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(29);
        // The single include sits under root index 0 and is placed in slot 2.
        includedLayouts.setIncludes(0, new String[]{"widget_toolbar"}, new int[]{2}, new int[]{R.layout.widget_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.separator, 3);
        viewIdMap.put(R.id.scroll_vw_root, 4);
        viewIdMap.put(R.id.content_recipient, 5);
        viewIdMap.put(R.id.iv_recipient, 6);
        viewIdMap.put(R.id.tv_about_to_send, 7);
        viewIdMap.put(R.id.tv_transfer_amount_title, 8);
        viewIdMap.put(R.id.tv_transfer_amount, 9);
        viewIdMap.put(R.id.divider_transfer, 10);
        viewIdMap.put(R.id.tv_transfer_with_title, 11);
        viewIdMap.put(R.id.tv_transfer_with, 12);
        viewIdMap.put(R.id.content_details, 13);
        viewIdMap.put(R.id.tv_details_title, 14);
        viewIdMap.put(R.id.divider_note, 15);
        viewIdMap.put(R.id.notes_layout, 16);
        viewIdMap.put(R.id.tv_note_title, 17);
        viewIdMap.put(R.id.tv_note, 18);
        viewIdMap.put(R.id.divider_code, 19);
        viewIdMap.put(R.id.passcodeLayout, 20);
        viewIdMap.put(R.id.tv_passcode_title, 21);
        viewIdMap.put(R.id.tv_passcode, 22);
        viewIdMap.put(R.id.content_tips_outside_presto, 23);
        viewIdMap.put(R.id.tv_outside_presto_title, 24);
        viewIdMap.put(R.id.tv_outside_presto_tips, 25);
        viewIdMap.put(R.id.floating_button, 26);
        viewIdMap.put(R.id.tv_tips_uncollected_money, 27);
        viewIdMap.put(R.id.btn_transfer_money, 28);
    }

    public ReviewTransferBindingImpl(
            DataBindingComponent bindingComponent,
            View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29,
                includedLayouts, viewIdMap));
    }

    private ReviewTransferBindingImpl(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings) {
        // The 1 is the number of observable local fields, which matches the single case in
        // onFieldChange. The remaining casts follow the superclass parameter order, not the slot
        // order.
        super(bindingComponent, view, 1
                , (Button) bindings[28]
                , (LinearLayout) bindings[13]
                , (ConstraintLayout) bindings[5]
                , (LinearLayout) bindings[23]
                , (View) bindings[19]
                , (View) bindings[15]
                , (View) bindings[10]
                , (LinearLayout) bindings[26]
                , (PucGradientCircleImageView) bindings[6]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[20]
                , (FrameLayout) bindings[1]
                , (ScrollView) bindings[4]
                , (View) bindings[3]
                , (ToolbarBinding) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[25]
                , (TextView) bindings[24]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , (TextView) bindings[27]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
        );
        // The root ConstraintLayout from slot 0. It is kept in this class and its tag is cleared
        // below.
        this.rootLayout9 = (ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        this.progressContainer.setTag(null);
        setContainedBinding(this.footerContent);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending if this binding or the included child still has work.
        if (footerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any earlier bit. The child is then invalidated as well.
            dirtyFlags = 0x2L;
        }
        footerContent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar(
                        (WidgetToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeToolbar(
            WidgetToolbarBinding ViewBinding, int fieldId) {
        // Field id 0 is the id for a change to the whole object. Only that id sets the bit and
        // returns true.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and keeps no value.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The include gets the same lifecycle owner as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        footerContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        // Runs without checking any flag, so the include is updated on every pass of this binding.
        ViewDataBinding.executeBindingsOn(footerContent);
    }
}
