/*
 * Binds a layout made of a LinearLayout, an ImageView and a TextView to one variable, item, whose
 * resId becomes the icon and whose message becomes the text. Setting item or calling invalidateAll
 * records a dirty bit and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and, if any relevant bit is set, reads item and pushes both values to the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemKycRejectionReasonBindingImpl extends ItemKycRejectionReasonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView messageText;
    // bits of the bindings that still have to be executed
    private long dirtyFlags = -1;

    public ItemKycRejectionReasonBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private ItemKycRejectionReasonBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the mapping step read to find this view; the same is done for each
        // of the three mapped views.
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 2, replacing the initial -1 and any pending item bit 0x1.
            // Nothing is lost, because the 0x3 mask in executeBindings covers bit 0x2 as well.
            // Example: flags 2 give 2 & 3 = 2, so both views are refreshed.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0 means nothing is observed, so no field change ever asks for a
        // rebind.
        boolean retVal = false;
        return retVal;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock. A setItem that arrives during the
            // pass therefore sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int messageGetResId = 0;
        java.lang.String messageGetMessage = null;
        TextBindingAdapter message1 = this.mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, resId stays 0 and message stays null, and those are the values
                // the views receive.
                if (message1 != null) {
                    // read item.resId
                    messageGetResId = message1.getResId();
                    // read item.message
                    messageGetMessage = message1.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setImageResource(messageGetResId);
            TextViewBindingAdapter.setText(this.messageText, messageGetMessage);
        }
    }
    @Override
    public void setItem(@Nullable TextBindingAdapter item) {
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 15 is the variable id for item, the same id setVariable matches.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            // The cast throws ClassCastException if variable is not a TextBindingAdapter; null
            // passes through and clears item.
            setItem((TextBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
