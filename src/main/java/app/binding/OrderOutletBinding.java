/*
 * Fills two text views from an outlet.OutletAddress. setItem stores the item, sets dirty bit 0x1
 * and requests a rebind. executeBindings runs later: it reads the address and location, writes the
 * address as is, and formats the location through the order_details_outlet_location string.
 * setVariable routes variable id 15 to setItem, which is the same id setItem reports through
 * notifyPropertyChanged. The superclass owns the item field and the outletAddress view; this class
 * adds the root and addressView.
 */
package app.binding;

import android.view.View;

/**
 * Shows an outlet.OutletAddress's address and its formatted location in two text views.
 */
public class OrderOutletBinding extends OutletAddressItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so all three slots are found through binding tags: slot 1 is
     * outletAddress and slot 2 is addressView.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView addressView;

    public OrderOutletBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderOutletBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressView = (android.widget.TextView) bindings[2];
        this.addressView.setTag(null);
        // outletAddress is the superclass field that was filled from slot 1 in the super call.
        this.outletAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it also triggers both text updates, because
                // executeBindings tests the combined mask 0x3.
                dirtyFlags = 0x2l;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this binding has no such
        // variable.
        if (15 == variableId) {
            setItem((outlet.OutletAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(outlet.OutletAddress Item) {
        this.item = Item;
        // Uses the same lock as executeBindings, which reads and clears dirtyFlags, so a bit set
        // here is either seen by the current pass or kept for the next one.
        synchronized(this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and then zeroes them under the lock, so a setItem arriving during the
        // view writes below schedules a fresh pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemLocationGetLocation = null;
        outlet.OutletAddress item = this.item;
        java.lang.String itemAddress = null;
        java.lang.String outletAddressResourcesGetStringOrderDetailsOutletLocationItemLocationGetLocation = null;

        // Example: construction leaves 0x2 and a later setItem adds 0x1, giving 0x3, so a single
        // pass updates both views; with 0 both blocks are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null: addressView receives null text, and the
                // format call still runs with a null location argument.
                if (item != null) {
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.location
                    itemLocationGetLocation = item.getLocation();
                }


                // The string is resolved through outletAddress's own resources, so it follows that
                // view's context configuration.
                outletAddressResourcesGetStringOrderDetailsOutletLocationItemLocationGetLocation = outletAddress.getResources().getString(my.lorlelin.app.R.string.order_details_outlet_location, itemLocationGetLocation);
        }
        if ((dirtyFlags & 0x3l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, itemAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outletAddress, outletAddressResourcesGetStringOrderDetailsOutletLocationItemLocationGetLocation);
        }
    }
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
