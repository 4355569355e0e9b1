/*
 * Binds one model object to a countdown item made of a root ConstraintLayout and three text views.
 * setModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits under the lock, reads three strings from the model and writes
 * them into the text views. The constructor ends with invalidateAll so that the first pass fills
 * the texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class CountdownBinding extends CarrotsTimerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    // bit 0: model changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public CountdownBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four slots: slot 0 is the root layout, and slots 1 to 3 are the text views the
        // superclass stores.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CountdownBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.timerText.setTag(null);
        this.minutesText.setTag(null);
        this.secondsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and zeroing the flags together means a setModel that lands after this point
            // sets bit 0 again and gets its own pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        java.lang.String mModelSecondDigit = null;
        java.lang.String mModelBottomLabel = null;
        java.lang.String mModelFirstDigit = null;
        invite.InviteExpiryItemUi model = mModel;

        // Either bit triggers a refresh: 0x1 after setModel, 0x2 after invalidateAll. For example,
        // flags 0x2 give 0x2 & 0x3 = 2, so the texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the three strings stay null, so the next block clears all
                // three text views.
                if (model != null) {
                    mModelSecondDigit = model.getSecondDigit();
                    mModelFirstDigit = model.getFirstDigit();
                    mModelBottomLabel = model.getBottomLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerText, mModelBottomLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minutesText, mModelFirstDigit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondsText, mModelSecondDigit);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 24 is accepted, and the cast throws ClassCastException if the value is
        // not an InviteExpiryItemUi. Any other id returns false without touching state.
        if (24 == variableId) {
            setModel((invite.InviteExpiryItemUi) value);

        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable invite.InviteExpiryItemUi Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
