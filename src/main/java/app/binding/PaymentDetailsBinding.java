package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binding for a layout whose root holds an included emptyState. It has no variables of its own, so
 * its dirty flags track only the emptyState and a full invalidation.
 */
public class PaymentDetailsBinding extends FragmentEnterMoneyBinding {
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout2;

    static {
        // Sized to 14, the same count handed to mapBindings: slot 0 is the root, 1 the frame
        // container, 2 the emptyState include, and 3 to 13 the views listed below.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"widget_toolbar"}, new int[]{2}, new int[]{R.layout.widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.content_form, 4);
        sViewsWithIds.put(R.id.payment_details_content, 5);
        sViewsWithIds.put(R.id.tv_total_amount_label, 6);
        sViewsWithIds.put(R.id.et_total_amount_value, 7);
        sViewsWithIds.put(R.id.payment_divider, 8);
        sViewsWithIds.put(R.id.iv_presto_wallet, 9);
        sViewsWithIds.put(R.id.tv_presto_wallet, 10);
        sViewsWithIds.put(R.id.btn_change, 11);
        sViewsWithIds.put(R.id.floating_button, 12);
        sViewsWithIds.put(R.id.btn_continue, 13);
    }

    public PaymentDetailsBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PaymentDetailsBinding(final DataBindingComponent dataBindingComponent, final View rootView, final Object[] objArray) {
        // The 1 is the number of observed fields. The emptyState is field 0, matching the single case
        // in onFieldChange.
        super(dataBindingComponent, rootView, 1, (TextView)objArray[11], (Button)objArray[13], (ConstraintLayout)objArray[4], (MaterialEditText)objArray[7], (FrameLayout)objArray[12], (ImageView)objArray[9], (ConstraintLayout)objArray[5], (View)objArray[8], (FrameLayout)objArray[1], (View)objArray[3], (ToolbarBinding)objArray[2], (TextView)objArray[10], (TextView)objArray[6]);

        this.rootLayout2 = (ConstraintLayout)objArray[0];
        this.rootLayout2.setTag(null);
        loadingContainer.setTag(null);
        setContainedBinding(this.emptyState);
        setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0) return true;
        }

        // The child is queried outside the lock, so this binding's monitor is not held while the
        // emptyState takes its own.
        if(this.emptyState.hasPendingBindings()) return true;
        
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 sits just above the emptyState's bit 0x1, so a full invalidation never looks
            // like a emptyState change.
            this.mDirtyFlags = 2L;
        }

        this.emptyState.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default:
                return false;
            case 0:
                return this.onChangeToolbar((ToolbarBinding)o, n2);
        }
    }

    private boolean onChangeToolbar(final ToolbarBinding toolbarBinding, final int n) {
        // Only change id 0 marks this binding dirty; any other id is left unhandled.
        if (n != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }

        return true;
    }
}
