/*
 * Keeps one dirty-flag word for a layout whose content lives in three included bindings, which the
 * superclass holds as headerBinding, summaryBinding and footerBinding. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each handle this binding first and
 * then those three, always in that same order, so they refresh within the parent's pass and share
 * its lifecycle owner. Changes an included binding reports come back through onFieldChange as
 * local fields 0 to 2 and set bits 0 to 2. The private constructor must register the three as
 * contained before its closing invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for a layout that includes a headerBinding, a transaction tool and a payment-details widget,
 * next to a refresh layout. Its own passes only forward work to those three included bindings.
 */
public class PrestoPayDetailsBindingImpl extends PrestoPayDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the slot count passed to mapBindings. The first setIncludes argument
        // is the slot of the view that holds the include, and the int array gives the slot where
        // the included binding is stored: the headerBinding goes in 3, the tool in 5 and the payment
        // details in 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"widget_toolbar"},
            new int[] {3},
            new int[] {my.lorlelin.app.R.layout.widget_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"widget_txn_history_tool"},
            new int[] {5},
            new int[] {my.lorlelin.app.R.layout.widget_txn_history_tool});
        sIncludes.setIncludes(2, 
            new String[] {"widget_payment_method_details"},
            new int[] {4},
            new int[] {my.lorlelin.app.R.layout.widget_payment_method_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.refreshLayout, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mTopContainer;
    @NonNull
    private final ConstraintLayout mBottomContainer;

    // bit 0: headerBinding, bit 1: transaction tool, bit 2: payment details, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public PrestoPayDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 and 1 are the top and bottom containers, 2 is the frame holding the
        // payment-details include, 3 to 5 are the included bindings, and 6 is the refresh layout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any included binding with pending work keeps the parent pending too, even when its own
        // flags are 0.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR: bits 0 to 2 left from earlier changes are
            // dropped because the full rebind covers them.
            mDirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        summaryBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, since no expression here depends on them;
            // each pass simply runs the three included bindings.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.summaryBinding);
        ViewDataBinding.executeBindingsOn(this.footerBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so that LiveData observed by the included layouts follows the same lifecycle
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        summaryBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 are the headerBinding, the transaction tool and the payment details.
        // Together they account for the field count of 3 passed to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
            case 1 :
                return onChangeTxnHistoryTool((TransactionListBinding) object, fieldId);
            case 2 :
                return onChangePaymentMethodDetails((PaymentMethodDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentMethodDetails(PaymentMethodDetailsBinding PaymentMethodDetails, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the id data binding sends when all properties of an observable change.
            // Only that id sets bit 2; any other id returns false and leaves the flags unchanged.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(WidgetToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Same rule for the toolbar binding, setting bit 0; for example, flags 0x4 become 0x5.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTxnHistoryTool(TransactionListBinding TxnHistoryTool, int fieldId) {
        switch (fieldId) {
            // Same rule for the transaction tool, setting bit 1.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private PrestoPayDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts follow the superclass parameter order, and each must match the type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 3
        , (PaymentMethodDetailsBinding) bindings[4]
        , (SwipeRefreshLayout) bindings[6]
        , (WidgetToolbarBinding) bindings[3]
        , (FrameLayout) bindings[2]
        , (TransactionListBinding) bindings[5]
        );
        this.mTopContainer = (ConstraintLayout) bindings[0];
        this.mTopContainer.setTag(null);
        this.mBottomContainer = (ConstraintLayout) bindings[1];
        this.mBottomContainer.setTag(null);
        // Each included binding is registered as contained before invalidateAll runs, so rebinds
        // they request go through this parent.
        setContainedBinding(this.summaryBinding);
        setContainedBinding(this.headerBinding);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.footerBinding);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x8 and invalidates the three included
        // bindings.
        invalidateAll();
    }
}
