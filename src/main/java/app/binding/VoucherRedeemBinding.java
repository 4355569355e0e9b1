/*
 * Binds a voucher-redemption dialog that has no variables and no binding expressions. The
 * constructor maps nine views, passes eight of them to the superclass and keeps the root CardView.
 * Dirty bit 0x1 comes only from invalidateAll, and executeBindings simply clears the flags.
 */
package app.binding;

import my.lorlelin.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VoucherRedeemBinding extends ManualRedemptionDialogBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(my.lorlelin.app.R.id.close, 1);
        // This id is written through the imported R, which is the same resource class the other
        // entries name in full.
        viewIds.put(R.id.title, 2);
        viewIds.put(my.lorlelin.app.R.id.separator, 3);
        viewIds.put(my.lorlelin.app.R.id.redeemTextGuide, 4);
        viewIds.put(my.lorlelin.app.R.id.voucherText, 5);
        viewIds.put(my.lorlelin.app.R.id.codeHint, 6);
        viewIds.put(my.lorlelin.app.R.id.codeInput, 7);
        viewIds.put(my.lorlelin.app.R.id.continueBtn, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public VoucherRedeemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root CardView at index 0 and the id-mapped views at 1 to 8.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }
    private VoucherRedeemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order; for
        // example, slot 6 comes second and slot 2 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the root's tag after mapping leaves it free for other uses.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, and executeBindings clears it without reading it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This stays true from construction until the first executeBindings runs.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flags is the only effect, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
