/*
 * Binds the invite screen from an InviteUi variable. executeBindings writes the variable's invite
 * link into a text view and also passes the variable on to the included steps binding. Three
 * included layouts (toolbar, timer and steps) are registered as contained bindings. Every
 * lifecycle, invalidation, pending-check and execute call is forwarded to each of them, after this
 * binding's own work in executeBindings. Bits 0x1, 0x2 and 0x4 record changes reported by the
 * three includes, 0x8 a new InviteUi and 0x10 a full invalidation. Only the last two, under mask
 * 0x18, make the link be re-read.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import invite.InviteUi;
import my.lorlelin.app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InviteBuddiesBinding extends ActivityCarrotsInviteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRoot;
    private final LinearLayout mContentLayout;
    private final TextView mInviteLinkText;
    /**
     * All ones until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public InviteBuddiesBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root, 1 the content layout, 2 the invite link text, 3 to 5 the
        // toolbar, timer and steps includes, and 6 to 8 the copy, share and invite controls found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private InviteBuddiesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable fields, one per include, matching the three
        // onFieldChange cases; footerView receives the slot-4 timer binding.
        super(bindingComponent, root, 3, (MaterialButton) bindings[8], (ImageView) bindings[6], (ImageView) bindings[7], (app.binding.CarrotsInviteStepsBinding) bindings[5], (app.binding.CarrotsTimerBinding) bindings[4], (app.binding.ToolbarBinding) bindings[3]);
        setContainedBinding(this.stepsBinding);
        setContainedBinding(this.footerView);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        this.mInviteLinkText = (TextView) bindings[2];
        this.mInviteLinkText.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock, then each include; any pending include makes
        // the screen pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.footerView.hasPendingBindings()) {
            return true;
        }
        if (this.stepsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-invalidation bit and lies inside the 0x18 mask, so the next pass
            // re-reads the link even without a new InviteUi.
            this.mDirtyFlags = 16;
        }
        this.toolbarBinding.invalidateAll();
        this.footerView.invalidateAll();
        this.stepsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        
        java.lang.String inviteUiInviteLink = null;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a later setInviteUi sets a fresh 0x8
            // and schedules another pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
            // The variable is read once, so every use in this pass sees the same object.
            InviteUi inviteUi = this.mInviteUi;

        // Example: setInviteUi sets 0x8, and 0x8 & 0x18 is nonzero, so the link is read. A change
        // reported only by the timer sets 0x2, which the mask ignores.
        if ((flags & 0x18L) != 0) {
            // A null InviteUi leaves the link null, which clears the text, and null is also pushed
            // to the steps binding.
            if (inviteUi != null) {
                // read inviteUi.inviteLink
                inviteUiInviteLink = inviteUi.getInviteLink();
            }
        }
        if ((flags & 0x18L) != 0) {
            this.stepsBinding.setInviteUi(inviteUi);
            TextViewBindingAdapter.setText(this.mInviteLinkText, inviteUiInviteLink);
        }
        // The includes run after this binding's own writes, so the steps binding applies the
        // InviteUi it was given just above in this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.footerView);
        ViewDataBinding.executeBindingsOn(this.stepsBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbarBinding.setLifecycleOwner(owner);
        this.footerView.setLifecycleOwner(owner);
        this.stepsBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        
        // 13 is the InviteUi variable's id; any other id returns false.
        if (13 == variableId) {
            setInviteUi(((InviteUi) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInviteUi(InviteUi InviteUi) {
        this.mInviteUi = InviteUi;
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the toolbar, timer and steps includes, matching their
        // bits 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((app.binding.WidgetToolbarBinding) object, fieldId);
            case 1:
                return onChangeTimerLayout((app.binding.CarrotsTimerBinding) object, fieldId);
            case 2:
                return onChangeStepsLayout((app.binding.CarrotsInviteStepsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(app.binding.WidgetToolbarBinding ToolbarLayout, int fieldId) {
        // Only fieldId 0, a change to the whole included binding, sets the bit; these bits lie
        // outside 0x18 and only mark the binding as pending.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimerLayout(app.binding.CarrotsTimerBinding TimerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStepsLayout(app.binding.CarrotsInviteStepsBinding stepsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    static {
        // Slot 0, the root, hosts the toolbar include at slot 3; slot 1, the content layout, hosts
        // the timer and steps includes at slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"widget_toolbar"},
                new int[]{3},
                new int[]{R.layout.widget_toolbar
                        });
        sIncludes.setIncludes(1, new String[]{"layout_carrots_timer", "layout_carrots_invite_steps"},
                new int[]{4, 5},
                new int[]{R.layout.layout_carrots_timer,
                                R.layout.layout_carrots_invite_steps});
        // The copy and share icons and the invite button are found by id only.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCopyInviteLink, 6);
        sViewsWithIds.put(R.id.ivShareInviteLink, 7);
        sViewsWithIds.put(R.id.btnInviteBuddies, 8);
    }
}
