/*
 * Binds an InviteExpiryUi to a LinearLayout that includes four item_carrots_timer layouts, one
 * each for days, hours, minutes and seconds. Setting the model or invalidating sets dirty bits.
 * executeBindings later reads the four item models from the expiry model, hands them to the four
 * child bindings, and then runs each child's own bindings in the same pass. A change inside a
 * child sets that child's bit, which hasPendingBindings reports as pending work. The lifecycle
 * owner and invalidation are passed on to all four children.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ExpiryTimerBinding extends CarrotsTimerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots. The include list hangs off slot 0, the root LinearLayout,
        // and places the four included timer layouts in slots 1 to 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_carrots_timer", "item_carrots_timer", "item_carrots_timer", "item_carrots_timer"},
            new int[] {1, 2, 3, 4},
            new int[] {my.lorlelin.app.R.layout.item_carrots_timer, my.lorlelin.app.R.layout.item_carrots_timer,
                my.lorlelin.app.R.layout.item_carrots_timer, my.lorlelin.app.R.layout.item_carrots_timer});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExpiryTimerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-element array from root, and the private constructor unpacks it
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExpiryTimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives one observed slot per child. onFieldChange maps slots 0
        // to 3 to days, hours, minutes and seconds, in that order.
        super(bindingComponent, root, 4
            , (CarrotsTimerItemBinding) bindings[1]
            , (CarrotsTimerItemBinding) bindings[2]
            , (CarrotsTimerItemBinding) bindings[3]
            , (CarrotsTimerItemBinding) bindings[4]
            );
        // Links each child to this binding, so that a rebind request from a child is routed
        // through this parent.
        setContainedBinding(this.daysView);
        setContainedBinding(this.hoursView);
        setContainedBinding(this.minutesView);
        setContainedBinding(this.secondsView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes the current model, still
        // null at this point, to all four children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x20 is the full-refresh bit, and it falls
                // inside the 0x30 mask that makes executeBindings reread the model.
                mDirtyFlags = 0x20L;
        }
        daysView.invalidateAll();
        hoursView.invalidateAll();
        minutesView.invalidateAll();
        secondsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has dirty bits or any child has its own pending
            // bindings. The checks stop at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (daysView.hasPendingBindings()) {
            return true;
        }
        if (hoursView.hasPendingBindings()) {
            return true;
        }
        if (minutesView.hasPendingBindings()) {
            return true;
        }
        if (secondsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Only variable id 9 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (9 == variableId) {
            setExpiryUi((invite.InviteExpiryUi) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setExpiryUi(@Nullable invite.InviteExpiryUi ExpiryUi) {
        // The model is stored but not registered for observation. Changes made inside it show up
        // only after this setter is called again or the binding is invalidated.
        this.mExpiryUi = ExpiryUi;
        synchronized(this) {
            // 0x10 is the model-changed bit. Together with invalidateAll's 0x20 it forms the 0x30
            // mask checked in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 belong to the days, hours, minutes and seconds children. An unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDaysBinding((CarrotsTimerItemBinding) object, fieldId);
            case 1 :
                return onChangeHoursBinding((CarrotsTimerItemBinding) object, fieldId);
            case 2 :
                return onChangeMinutesBinding((CarrotsTimerItemBinding) object, fieldId);
            case 3 :
                return onChangeSecondsBinding((CarrotsTimerItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecondsBinding(CarrotsTimerItemBinding SecondsBinding, int fieldId) {
        // Only fieldId 0 sets a child's bit: seconds 0x8, minutes 0x4, hours 0x2, days 0x1. Any
        // other field id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDaysBinding(CarrotsTimerItemBinding DaysBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMinutesBinding(CarrotsTimerItemBinding MinutesBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHoursBinding(CarrotsTimerItemBinding HoursBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. Changes that arrive during the pass
            // then set fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        invite.InviteExpiryUi expiryUi = this.mExpiryUi;
        invite.InviteExpiryItemUi minutes = null;
        invite.InviteExpiryItemUi seconds = null;
        invite.InviteExpiryItemUi days = null;
        invite.InviteExpiryItemUi hours = null;

        // When only child bits 0x1 to 0x8 are set, this block is skipped; only 0x10 or 0x20
        // rereads the model. A null expiryUi leaves all four items null, which clears each child's
        // model.
        if ((dirtyFlags & 0x30L) != 0) {
                if (expiryUi != null) {
                    // read expiryUi.minutes
                    minutes = expiryUi.getMinutes();
                    // read expiryUi.seconds
                    seconds = expiryUi.getSeconds();
                    // read expiryUi.days
                    days = expiryUi.getDays();
                    // read expiryUi.hours
                    hours = expiryUi.getHours();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.daysView.setModel(days);
            this.hoursView.setModel(hours);
            this.minutesView.setModel(minutes);
            this.secondsView.setModel(seconds);
        }
        // Children run their bindings even when only a child bit was set, so a child's own pending
        // changes are applied in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.daysView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.hoursView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.minutesView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.secondsView);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so anything a child observes follows the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        daysView.setLifecycleOwner(lifecycleOwner);
        hoursView.setLifecycleOwner(lifecycleOwner);
        minutesView.setLifecycleOwner(lifecycleOwner);
        secondsView.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
