/*
 * Binds one received friend request row to a ReceivedRequestItem: avatar, name, message, a status
 * icon, and accept and decline buttons. setVModel stores the item, registers it in observer slot 0
 * and marks bit 0x1. Later whole-item change events come back through onFieldChange and
 * onChangeVModel and set the same bit. executeBindings then reads every value and reuses two small
 * listener objects that forward button clicks to the current item.
 */
package app.binding;

import android.view.View;

import com.obbeza.presto.deals.ui.friends.friendrequests.listing.ReceivedRequestItem;

public class FriendRequestItemBindingImpl extends FriendRequestItemBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Held here rather than in the base class. mboundView5 is slot 4 (the message), mboundView6 is
     * slot 5 (accept) and mboundView7 is slot 6 (decline).
     */
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    /**
     * Created on the first pass that has an item, then reused; later passes only point them at the
     * current item.
     */
    private DeclineClickListener mDeclineClickListener;
    private AcceptClickListener mAcceptClickListener;

    public FriendRequestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FriendRequestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which setVModel fills with the item.
        super(bindingComponent, root, 1
                , (com.obbeza.presto.deals.widget.PucGradientCircleImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.statusIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[4];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[5];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[6];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first executeBindings fills the views with default values even before
        // an item is set.
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 46 is the only variable id accepted, the same id that setVModel passes to
        // notifyPropertyChanged. Any other id returns false.
        if (46 == variableId) {
            setVModel((ReceivedRequestItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVModel(ReceivedRequestItem VModel) {
        // Registering slot 0 replaces whatever item was observed there before, so change events
        // from the new item arrive through onFieldChange.
        updateRegistration(0, VModel);
        this.viewModel = VModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one in use. Its events are passed on with the id of the field that
        // changed.
        switch (localFieldId) {
        case 0 :
            return onChangeVModel((ReceivedRequestItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModel(ReceivedRequestItem VModel, int fieldId) {
        // field id 0 stands for a change of the whole model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single property (a non-zero field id) sets no bit and returns false,
        // because the views are only refreshed as a whole on bit 0x1 or 0x2.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String VModelSenderMessage = null;
        ReceivedRequestItem vModel = this.viewModel;
        int statusIconVisibility = 0;
        DeclineClickListener vModelOnDeclineClick = null;
        boolean VModelLastest = false;
        java.lang.String VModelName = null;
        AcceptClickListener vModelOnAcceptClick = null;
        java.lang.String VModelHeadUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every value stays at its default: null texts and image URL, a GONE
            // status icon, and null click listeners, which removes the buttons' handlers.
            if (vModel != null) {
                // read vModel.getSenderMessage()
                VModelSenderMessage = vModel.getSenderMessage();
                // setValue points the shared listener at this item and returns the listener
                // itself, because the item here is non-null.
                vModelOnDeclineClick = (((mDeclineClickListener == null) ? (mDeclineClickListener = new DeclineClickListener()) : mDeclineClickListener).setValue(vModel));
                vModelOnAcceptClick = (((mAcceptClickListener == null) ? (mAcceptClickListener = new AcceptClickListener()) : mAcceptClickListener).setValue(vModel));
                // read vModel.isLastest()
                VModelLastest = vModel.isLastest();
                // read vModel.getName()
                VModelName = vModel.getName();
                // read vModel.getHeadUrl()
                VModelHeadUrl = vModel.getHeadUrl();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(VModelLastest) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read vModel.isLastest() ? View.VISIBLE : View.GONE
                statusIconVisibility = VModelLastest  ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: isLastest() true shows the status icon (VISIBLE). False hides it with GONE,
        // which also removes its space from the layout.
        if ((dirtyFlags & 0x3L) != 0) {
            // The URL is passed even when it is null, so loadImage alone decides what the avatar
            // shows for a missing item.
            com.obbeza.presto.deals.ui.friends.friendrequests.listing.ReceivedRequestItem.loadImage(this.avatarImage, VModelHeadUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, VModelName);
            this.statusIcon.setVisibility(statusIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, VModelSenderMessage);
            this.mboundView6.setOnClickListener(vModelOnAcceptClick);
            this.mboundView7.setOnClickListener(vModelOnDeclineClick);
        }
    }
    /**
     * Forwards the clicked view to the current item's onDeclineClick. executeBindings attaches it
     * only after setValue has been given a non-null item.
     */
    public static class DeclineClickListener implements android.view.View.OnClickListener{
        private ReceivedRequestItem value;
        public DeclineClickListener setValue(ReceivedRequestItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeclineClick(arg0); 
        }
    }
    /**
     * Same as DeclineClickListener, but calls onAcceptClick. One instance is shared across passes
     * and retargeted by setValue.
     */
    public static class AcceptClickListener implements android.view.View.OnClickListener{
        private ReceivedRequestItem value;
        public AcceptClickListener setValue(ReceivedRequestItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAcceptClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
