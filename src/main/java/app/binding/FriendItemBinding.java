/*
 * Binds a FriendItemViewModel to a row layout with a delete target, a profile image, a name text
 * and a clickable badge. The model sits in observed slot 0, so both setItemVModel and the model's
 * own change notices set dirty bits, and executeBindings turns those bits into view updates. A
 * whole-model change (0x1) or invalidateAll (0x4) refreshes the name, listeners, image path and
 * visibility. A field id 35 notice (0x2) refreshes only the selection-driven alpha and image. Two
 * reusable listener classes forward clicks to the current model.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileViewModel;
import friends.FriendItemViewModel;

public class FriendItemBinding extends FriendFavouriteItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the friend_favourite_head_rl view is found by id. It lands in slot 4 of the
        // five-slot array built in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.friend_favourite_head_rl, 4);
    }
    /**
     * Created on the first rebind with a non-null model and reused afterwards; each rebind just
     * points it at the current model.
     */
    @Nullable
    private DeleteClickListener mItemVModelOnDeleteClickAndroidViewViewOnClickListener;
    @Nullable
    private ItemClickListener mItemVModelOnItemClickAndroidViewViewOnClickListener;

    public FriendItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FriendItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observed slot used for the item model. The
        // root RelativeLayout is slot 0 and the id-mapped one is slot 4.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.obbeza.presto.deals.widget.PucGradientCircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.avatar.setTag(null);
        this.profileImage.setTag(null);
        this.nameText.setTag(null);
        this.favouriteBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which lies inside both the 0x5 and 0x7
                // masks, so the next pass redoes every view update.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Variable id 17 is the only one accepted. Other ids return false and are ignored.
        if (17 == variableId) {
            setItemVModel((FriendItemViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setItemVModel(@Nullable FriendItemViewModel ItemVModel) {
        // Registering slot 0 makes later change notices from this model arrive in onFieldChange.
        // Passing a new model moves the registration, and passing null drops it.
        updateRegistration(0, ItemVModel);
        this.mItemVModel = ItemVModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemVModel((FriendItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVModel(FriendItemViewModel ItemVModel, int fieldId) {
        // fieldId 0 counts as a change of the whole model and sets 0x1, the same bit the setter
        // uses. fieldId 35 sets only 0x2, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and reset under the lock. Bits above 0x4 are then set only
            // on the local copy, to record which branches were taken.
            mDirtyFlags = 0;
        }
        java.lang.String itemVModelNickName = null;
        int itemVModelAvatarViewVISIBLEViewGONE = 0;
        int itemVModelSelected = 0;
        DeleteClickListener itemVModelOnDeleteClickAndroidViewViewOnClickListener = null;
        boolean itemVModelShowDelete = false;
        ItemClickListener itemVModelOnItemClickAndroidViewViewOnClickListener = null;
        java.lang.String itemVModelAvatarPath = null;
        int itemVModelEmpty = 0;
        boolean itemVModelNickNameNull = false;
        boolean itemVModelNickNameEmpty = false;
        boolean itemVModelNickNameNullOrEmpty = false;
        FriendItemViewModel itemVModel = this.mItemVModel;
        float itemVModelSelectedAlpha = 0;
        boolean selected = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null model every value keeps its default: no listeners, a null name and
                // path, and the delete target hidden.
                if (itemVModel != null) {
                    // read itemVModel::onDeleteClick
                    itemVModelOnDeleteClickAndroidViewViewOnClickListener = (((mItemVModelOnDeleteClickAndroidViewViewOnClickListener == null) ? (mItemVModelOnDeleteClickAndroidViewViewOnClickListener = new DeleteClickListener()) : mItemVModelOnDeleteClickAndroidViewViewOnClickListener).setValue(itemVModel));
                    // read itemVModel.nickName
                    itemVModelNickName = itemVModel.getNickName();
                    // read itemVModel.avatarPath
                    itemVModelAvatarPath = itemVModel.getAvatarPath();
                    // read itemVModel.showDelete
                    itemVModelShowDelete = itemVModel.isShowDelete();
                    // read itemVModel::onItemClick
                    itemVModelOnItemClickAndroidViewViewOnClickListener = (((mItemVModelOnItemClickAndroidViewViewOnClickListener == null) ? (mItemVModelOnItemClickAndroidViewViewOnClickListener = new ItemClickListener()) : mItemVModelOnItemClickAndroidViewViewOnClickListener).setValue(itemVModel));
                }
                // Bits 0x8 to 0x400 added here are local bookkeeping. Of these, only 0x20, meaning
                // the name is non-null, is read back below to decide whether isEmpty is called.
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemVModelShowDelete) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read itemVModel.nickName == null
                itemVModelNickNameNull = (itemVModelNickName) == (null);
                // read itemVModel.showDelete ? View.VISIBLE : View.GONE
                itemVModelAvatarViewVISIBLEViewGONE = ((itemVModelShowDelete) ? (View.VISIBLE) : (View.GONE));
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemVModelNickNameNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
                // Selection is read outside the 0x5 check, so a field id 35 notice alone still
                // updates it. A null model leaves the value 0, which counts as not selected.
                if (itemVModel != null) {
                    // read itemVModel.selected
                    itemVModelSelected = itemVModel.getSelected();
                }
                // read itemVModel.selected == 1
                selected = (itemVModelSelected) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // a selected item is drawn half transparent
                itemVModelSelectedAlpha = ((selected) ? (0.5F) : (1.0F));
        }
        // Guarding on 0x20 means isEmpty runs only for a non-null name. With a null name the empty
        // flag stays false and the null check decides on its own.
        if ((dirtyFlags & 0x20L) != 0) {
            if (itemVModelNickName != null) {
                // read itemVModel.nickName.isEmpty()
                itemVModelNickNameEmpty = itemVModelNickName.isEmpty();
            }
        }
        // Example: the name "" gives null false and empty true, so the name view becomes GONE. A
        // null name gives GONE through the null check alone.
        if ((dirtyFlags & 0x5L) != 0) {
                // read itemVModel.nickName == null ? true : itemVModel.nickName.isEmpty()
                itemVModelNickNameNullOrEmpty = ((itemVModelNickNameNull) ? (true) : (itemVModelNickNameEmpty));
            if((dirtyFlags & 0x5L) != 0) {
                if(itemVModelNickNameNullOrEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // the nick name is hidden when it is null or empty
                itemVModelEmpty = ((itemVModelNickNameNullOrEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // When the model is null the listener is null, which clears any click handler left
            // from the previous item.
            this.avatar.setOnClickListener(itemVModelOnDeleteClickAndroidViewViewOnClickListener);
            this.avatar.setVisibility(itemVModelAvatarViewVISIBLEViewGONE);
            // The image path goes through the static avatarPath method on
            // AddFriendMobileViewModel, which receives the view and a path that may be null.
            AddFriendMobileViewModel.avatarPath(this.profileImage, itemVModelAvatarPath);
            TextViewBindingAdapter.setText(this.nameText, itemVModelNickName);
            this.nameText.setVisibility(itemVModelEmpty);
            this.favouriteBadge.setOnClickListener(itemVModelOnItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setAlpha exists only from SDK 11, so older builds keep full opacity.
            if (getBuildSdkInt() >= 11) {

                    this.profileImage.setAlpha(itemVModelSelectedAlpha);
            }
            // loadImage receives the raw selected value, not the boolean, so it also sees values
            // other than 0 and 1.
            FriendItemViewModel.loadImage(this.profileImage, itemVModelSelected);
        }
    }
    // Listener Stub Implementations
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private FriendItemViewModel value;
        /**
         * Returns itself only for a non-null model and null otherwise, so the caller can pass the
         * result straight to setOnClickListener.
         */
        public DeleteClickListener setValue(FriendItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // When attached by executeBindings, value holds the model from the last bind, because
            // setValue is only called there with a non-null model.
            this.value.onDeleteClick(arg0); 
        }
    }
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private FriendItemViewModel value;
        /**
         * Follows the same pattern as the delete listener, but forwards clicks to onItemClick.
         */
        public ItemClickListener setValue(FriendItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
