/*
 * Fills one friend row (avatar, name and notes text) from a FriendItemViewModel. setItemModel
 * registers the model for change callbacks, sets dirty bit 0 and requests a rebind. A whole-object
 * change reported by the model sets the same bit through onFieldChange. executeBindings then
 * copies and clears dirtyFlags under the lock. If bit 0 or 1 is set, it pulls the Friend out of
 * the model and pushes that Friend's fields into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import friends.FriendItemViewModel;

/**
 * The type Item friend binding.
 */
public class ItemFriendBinding extends TransferMoneyRecipientItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the divider is mapped by id, to slot 4; slots 0 to 3 are the views whose lookup tags
    // are cleared in the constructor.
    sViewsWithIds.put(my.lorlelin.app.R.id.divider_recipient, 4);
  }

  // Bit 0: item model changed, bit 1: full rebind requested.
  private long dirtyFlags = -1;

  /**
   * Instantiates a new Item friend binding.
   */
  public ItemFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindMapping) {
    // One observable slot is reserved for the item model, and the order of the casts must match
    // the superclass constructor's parameter order.
    super(bindingComponent, root, 1
      , (View) bindMapping[4]
      , (PucGradientCircleImageView) bindMapping[1]
      , (ConstraintLayout) bindMapping[0]
      , (TextView) bindMapping[2]
      , (TextView) bindMapping[3]
    );
    // These calls clear the lookup tags left on the views after mapping.
    this.avatarImage.setTag(null);
    this.contentLayout.setTag(null);
    this.nameText.setTag(null);
    this.amountText.setTag(null);
    setRootTag(root);
    invalidateAll();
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
            dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemModel((FriendItemViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * Only a whole-object change (fieldId 0) sets bit 0; any other property id returns false and
   * triggers nothing.
   */
  private boolean onChangeItemModel(FriendItemViewModel ItemModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
                dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The pass works on a copy of the flags, so changes that arrive during the pass set fresh bits
    // for the next pass and are not lost.
    long dirtyFlags = 0;

    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The field is read once, so the whole pass uses one model reference even if setItemModel runs
    // meanwhile.
    final FriendItemViewModel itemModel = this.itemModel;
    // localized variables
    String consumerName = null;
    String notes = null;
    String avatarPath = null;
    // For example, after setItemModel the flags are 1, and 1 & 3 is nonzero, so the values are
    // read; with no model or no Friend, all three values stay null.
    if ((dirtyFlags & 3L) != 0) {
      Friend friend = null;
      if (itemModel != null) {
        friend = itemModel.getFriend();
      }
      if (friend != null) {
        consumerName = friend.getConsumerName();
        notes = friend.getNotes();
        avatarPath = friend.getAvatarPath();
      }
    }
    if ((dirtyFlags & 3L) != 0) {
      // Null values are passed on unchanged, so a missing model leaves the name and notes texts
      // empty; how a null avatar path is shown depends on FriendItemViewModel.setIcon.
      FriendItemViewModel.setIcon(this.avatarImage, avatarPath);
      TextViewBindingAdapter.setText(this.nameText, consumerName);
      TextViewBindingAdapter.setText(this.amountText, notes);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 16 is the same id this binding passes to notifyPropertyChanged, and any other id is rejected
    // with false.
    if (16 == variableId) {
      setItemModel((FriendItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * set item model
   *
   * @param itemModel item model variable
   */
  @Override
  public void setItemModel(@Nullable FriendItemViewModel itemModel) {
    // This moves change listening from the previous model to this one, so the new model's
    // notifications reach onFieldChange under local field 0.
    updateRegistration(0, itemModel);
    this.itemModel = itemModel;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    // Observers of this binding are told the variable changed, and then executeBindings is
    // scheduled.
    notifyPropertyChanged(16);
    super.requestRebind();
  }
}
