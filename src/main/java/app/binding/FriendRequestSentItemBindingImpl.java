/*
 * Binds one sent friend-request row to a SentRequestItem. It loads the avatar image, shows the
 * name, shows an icon only for the latest request and shows the notes text only when it is
 * non-empty, and it attaches a click listener that forwards to the item's onCancelClick. setVModel
 * stores the item, registers it as observable field 0 and sets dirty bit 0x1. A change
 * notification with field id 0 sets the same bit, and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits under the lock, reads the item's values when either bit is set, then
 * updates the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FriendRequestSentItemBindingImpl extends FriendRequestSentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // variables
    @Nullable
    private CancelClickListener cancelListener;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // forwards clicks to the bound item's cancel handler
    public static class CancelClickListener implements android.view.View.OnClickListener{
        /**
         * The item that clicks are forwarded to; each binding pass with a non-null item replaces
         * it.
         */
        private com.obbeza.presto.deals.ui.friends.friendrequests.listing.SentRequestItem value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0);
        }

        /**
         * Returns null for a null item, so the caller installs no listener; otherwise it returns
         * this same instance with its target updated.
         */
        public CancelClickListener setValue(com.obbeza.presto.deals.ui.friends.friendrequests.listing.SentRequestItem value) {
            this.value = value;
            return value == null ? null : this;
        }
    }


    public FriendRequestSentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout at 0 and five views at 1 to 5. No id table is given, so
        // all of them are found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FriendRequestSentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, which setVModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.obbeza.presto.deals.widget.PucGradientCircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        this.nameText.setTag(null);
        this.avatarView.setTag(null);
        this.timeText.setTag(null);
        this.iconView.setTag(null);
        this.actionLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 46 is the same id that setVModel passes to notifyPropertyChanged; any other id is
        // rejected with false.
        if (46 == variableId) {
            setVModel((com.obbeza.presto.deals.ui.friends.friendrequests.listing.SentRequestItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVModel(@Nullable com.obbeza.presto.deals.ui.friends.friendrequests.listing.SentRequestItem vModel) {
        // Registration happens first so that later change notifications from this item reach
        // onFieldChange with local field id 0. Passing a new item replaces the previous
        // registration.
        updateRegistration(0, vModel);
        this.vModel = vModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered observable, namely the item set in
                // setVModel.
                return onVModelChanged((com.obbeza.presto.deals.ui.friends.friendrequests.listing.SentRequestItem) object, fieldId);
        }
        return false;
    }
    private boolean onVModelChanged(com.obbeza.presto.deals.ui.friends.friendrequests.listing.SentRequestItem VModel, int fieldId) {
        // Only field id 0 marks the item dirty; a notification for any other field id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits inside one lock means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxVModelName = null;
        java.lang.String vModelHeadUrl = null;
        CancelClickListener androidXDatabindingViewDataBindingSafeUnboxVModelOnCancelClickVModel = null;
        int vModelLastestViewGONEViewVISIBLE = 0;
        com.obbeza.presto.deals.ui.friends.friendrequests.listing.SentRequestItem vModel = this.vModel;
        java.lang.String vModelNotes = null;
        int vModelNotesLength1VModelNotesLength0 = 0;
        int vModelNotesLength = 0;
        boolean vModelLastest = false;

        // 0x3 covers both the item bit and the invalidateAll bit, so either one recomputes every
        // value. With a null item all values keep their defaults: the texts and the listener are
        // cleared, and both the icon and the status text are hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vModel != null) {
                    // read vModel.headUrl
                    vModelHeadUrl = vModel.getHeadUrl();
                    // read vModel.lastest
                    vModelLastest = vModel.isLastest();
                    // read vModel.notes
                    vModelNotes = vModel.getNotes();
                    // read vModel::onCancelClick
                    androidXDatabindingViewDataBindingSafeUnboxVModelOnCancelClickVModel = ((cancelListener == null) ? (cancelListener = new CancelClickListener()) : cancelListener).setValue(vModel);
                    // read vModel.name
                    androidXDatabindingViewDataBindingSafeUnboxVModelName = vModel.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vModelLastest) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read vModel.lastest ? View.VISIBLE : View.GONE
                vModelLastestViewGONEViewVISIBLE = ((vModelLastest) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vModel.notes.length()
                vModelNotesLength = ((vModelNotes) != null) ? (vModelNotes.length()) : (0);
            if((dirtyFlags & 0x3L) != 0) {
                // A null notes string counts as length 0 and hides the status text; notes of "ok"
                // (length 2) pass the > 0 test and show it.
                if((vModelNotesLength)>0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read (vModel.notes.length()) > (0) ? View.VISIBLE : View.GONE
                vModelNotesLength1VModelNotesLength0 = ((vModelNotesLength) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cancel listener goes on nameText and the item's name goes on timeText. A null
            // item passes null here, which removes any earlier listener.
            this.nameText.setOnClickListener(androidXDatabindingViewDataBindingSafeUnboxVModelOnCancelClickVModel);
            // Image loading is delegated to the item class's static loadImage, which receives the
            // view and the URL; the URL is null when the item is null.
            com.obbeza.presto.deals.ui.friends.friendrequests.listing.SentRequestItem.loadImage(this.avatarView, vModelHeadUrl);
            TextViewBindingAdapter.setText(this.timeText, androidXDatabindingViewDataBindingSafeUnboxVModelName);
            // The icon is VISIBLE only when isLastest() is true, otherwise GONE.
            this.iconView.setVisibility(vModelLastestViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.statusText, vModelNotes);
            // Visibility is applied right after the text, so null or zero-length notes end with
            // the view GONE.
            this.statusText.setVisibility(vModelNotesLength1VModelNotesLength0);
        }
    }
}
// flag mapping
//   bitArray[0] = vModel
//   bitArray[1] = invalidateAll
