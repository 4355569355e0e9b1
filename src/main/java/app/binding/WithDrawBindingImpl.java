/*
 * Binds a withdrawal screen that has no variables and one included toolbar layout, across 34
 * mapped slots. Slot 0 is the root LinearLayout and slot 1 is the include, while slots 2 to 33 are
 * id-only views listed in viewIds. The toolbar binding is the only observed local field (index 0)
 * and the only child to which invalidation, pending checks, lifecycle owner and execution are
 * forwarded. Dirty bit 0x1 marks a change in the toolbar and 0x2 marks a full invalidation, but
 * executeBindings does not test either.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WithDrawBindingImpl extends WithDrawBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // 34 is the total slot count. setIncludes(0, ...) declares the widget_toolbar include as a
        // direct child of slot 0 that occupies slot 1.
        includedLayouts = new IncludedLayouts(34);
        includedLayouts.setIncludes(0,
            new String[] {"widget_toolbar"},
            new int[] {1},
            new int[] {my.lorlelin.app.R.layout.widget_toolbar});
        viewIds = new SparseIntArray();
        // Each of these views has only an id, so mapBindings places it in the slot given here.
        viewIds.put(my.lorlelin.app.R.id.separator, 2);
        viewIds.put(my.lorlelin.app.R.id.container, 3);
        viewIds.put(my.lorlelin.app.R.id.content_statement, 4);
        viewIds.put(my.lorlelin.app.R.id.img_vw_withdraw_icon, 5);
        viewIds.put(my.lorlelin.app.R.id.txt_vw_statement, 6);
        viewIds.put(my.lorlelin.app.R.id.img_vw_close_statement, 7);
        viewIds.put(my.lorlelin.app.R.id.content_amount, 8);
        viewIds.put(my.lorlelin.app.R.id.with_draw_insufficient_tips, 9);
        viewIds.put(my.lorlelin.app.R.id.withdraw_coachmark1, 10);
        viewIds.put(my.lorlelin.app.R.id.withdraw_withdraw_amount_rl, 11);
        viewIds.put(my.lorlelin.app.R.id.withdraw_withdraw_amount_tv, 12);
        viewIds.put(my.lorlelin.app.R.id.withdraw_presto_wallet_ll, 13);
        viewIds.put(my.lorlelin.app.R.id.with_draw_amount_available, 14);
        viewIds.put(my.lorlelin.app.R.id.textView7, 15);
        viewIds.put(my.lorlelin.app.R.id.with_draw_amount, 16);
        viewIds.put(my.lorlelin.app.R.id.with_draw_hint, 17);
        viewIds.put(my.lorlelin.app.R.id.contain_info, 18);
        viewIds.put(my.lorlelin.app.R.id.with_draw_name_met, 19);
        viewIds.put(my.lorlelin.app.R.id.withdraw_coachmark2, 20);
        viewIds.put(my.lorlelin.app.R.id.withdraw_bank_tv, 21);
        viewIds.put(my.lorlelin.app.R.id.with_draw_bank_met, 22);
        viewIds.put(my.lorlelin.app.R.id.with_draw_bank_iv, 23);
        viewIds.put(my.lorlelin.app.R.id.with_draw_account_met, 24);
        viewIds.put(my.lorlelin.app.R.id.with_draw_deduct_ll, 25);
        viewIds.put(my.lorlelin.app.R.id.with_draw_accept_iv, 26);
        viewIds.put(my.lorlelin.app.R.id.with_draw_accept_agreement_text, 27);
        viewIds.put(my.lorlelin.app.R.id.textView2, 28);
        viewIds.put(my.lorlelin.app.R.id.with_draw_total_amount, 29);
        viewIds.put(my.lorlelin.app.R.id.with_draw_fee_tips, 30);
        viewIds.put(my.lorlelin.app.R.id.with_draw_pay_btn, 31);
        viewIds.put(my.lorlelin.app.R.id.with_draw_times, 32);
        viewIds.put(my.lorlelin.app.R.id.withdraw_overlay, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public WithDrawBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count passed here must match the 34 used for IncludedLayouts, or indices such
        // as 33 would fall outside the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 34, includedLayouts, viewIds));
    }
    private WithDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable index 0 for the included toolbar binding.
        // The casts follow the superclass parameter order, so the first argument is slot 18 and
        // the toolbar from slot 1 is the 25th, which the superclass exposes as progressView.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[24]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[19]
            , (android.widget.Button) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (app.binding.WidgetToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[33]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The toolbar binding from slot 1 is registered as a child, so its rebinds run through
        // this binding.
        setContainedBinding(this.progressView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The child is invalidated after the parent's flag is set, and then a single
                // rebind request covers both.
                mDirtyFlags = 0x2L;
        }
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding keeps this binding pending even after its own flags
        // are cleared.
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding receives the same owner so that any lifecycle-aware data it observes
        // follows this screen.
        progressView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the WidgetToolbarBinding registered through the constructor's count of
        // 1; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((app.binding.WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(app.binding.WidgetToolbarBinding Model, int fieldId) {
        // Only fieldId 0, the id for all properties, sets bit 0x1; a change to any single property
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in this layout depends on the flags, so they are cleared before the child's
            // pending bindings are run.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's bindings only if it has pending work.
        androidx.databinding.ViewDataBinding.executeBindingsOn(progressView);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
