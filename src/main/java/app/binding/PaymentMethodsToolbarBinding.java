/*
 * Binds the payment-method selection layout, which has no variables: a card root, a toolbar, a
 * list and a select button are located and passed to the superclass. mapBindings fills four slots:
 * slot 0 is the card and slots 1 to 3 come from the id table. A binding pass only clears the
 * single dirty bit, so a rebind leaves the views as they are.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class PaymentMethodsToolbarBinding extends SelectPaymentMethodsBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(my.lorlelin.app.R.id.toolbar, 1);
        viewIds.put(my.lorlelin.app.R.id.paymentMethodsList, 2);
        // Slot numbers match the casts in the private constructor: 1 toolbar, 2 list, 3 select
        // button.
        viewIds.put(my.lorlelin.app.R.id.selectButton, 3);
    }

    private long dirtyFlags = -1L;

    private PaymentMethodsToolbarBinding(DataBindingComponent bindingComponent, View view,
                                        Object[] objects) {
        // The superclass takes the card, the list, the button and the toolbar in that order, which
        // is not slot order.
        super(bindingComponent, view, 0, (MaterialCardView) objects[0],
                (RecyclerView) objects[2], (MaterialButton) objects[3],
                (MaterialToolbar) objects[1]);
        // Only the card, the layout root, has its tag cleared.
        this.card.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public PaymentMethodsToolbarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no variable is tracked; it keeps hasPendingBindings
            // true until the next pass.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
