/*
 * Binds one row of a transaction's user list from a TransactionUserItemModel: avatar, name, date
 * line, amount, status text and its colour, an action button and a divider. setItemVModel stores
 * the model and registers it in observable slot 0, so both a new model and a whole-object change
 * on the current one set bit 0x1. When 0x1 or the full-rebind bit 0x2 is set, executeBindings
 * reads every model value and derives the button visibility from the friend request status. It
 * then writes all views, mostly through static helpers on the model class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionUserItemModel;

public class TransactionDetailsItemBinding extends RecyclerviewTransactionUsersItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;
  public TransactionDetailsItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private TransactionDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves the single observable slot used by updateRegistration(0, ...). The eight
    // views come from their layout tags, since no id map is given.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (com.obbeza.presto.deals.widget.PucGradientCircleImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[7]
        );
    // Every view was found by its tag, so all eight tags are cleared before the root is tagged
    // with this binding.
    this.actionButton.setTag(null);
    this.rootLayout.setTag(null);
    this.amountText.setTag(null);
    this.accountText.setTag(null);
    this.avatarImage.setTag(null);
    this.nameText.setTag(null);
    this.statusText.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit. It replaces the -1 start value, and the 0x3 masks in
        // executeBindings let it refresh every view before any model is set.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 17 is accepted, as a TransactionUserItemModel. Other ids return false.
    if (17 == variableId) {
      setItemVModel((TransactionUserItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemVModel(TransactionUserItemModel ItemVModel) {
    // Replaces whatever was registered in slot 0, so change notifications follow the new model and
    // stop coming from the one it replaces.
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
    // Slot 0 holds the model and no other slot exists, so any other id returns false and requests
    // no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeItemVModel((TransactionUserItemModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemVModel(TransactionUserItemModel ItemVModel, int fieldId) {
    // fieldId 0 is the id sent when the whole object changes. Returning true asks for a rebind,
    // while a change to a single property returns false and leaves the row as it is.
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
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags under the lock means a model change that arrives during
      // binding sets a fresh bit for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String itemVModelItemFriendRequestStatus = null;
    java.lang.String itemVModelItemDate = null;
    java.lang.String itemVModelItemAmount = null;
    java.lang.String itemVModelType = null;
    boolean itemVModelLastItem = false;
    java.lang.String itemVModelItemUserName = null;
    boolean itemVModelHasCover = false;
    java.lang.String itemVModelItemUserPhoto = null;
    java.lang.String itemVModelItemStatus = null;
    boolean statusNotApplicable = false;
    boolean statusNotApplicableOrCancelled = false;
    boolean statusDeclined = false;
    boolean actionButtonVisible = false;
    int androidDividerVisibility = 0;
    int androidActionButtonVisibilityVISIBLEGONE = 0;
    int androidStatusTextAndroidColorVppucGrayDisable = 0;
    com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionUserItemModel itemVModel = mItemVModel;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model every string stays null and every boolean false. That gives the
        // puc_gray_body status colour, a visible divider and an action button that is GONE.
        if (itemVModel != null) {
            // read itemVModel.type
            itemVModelType = itemVModel.getType();
            // read itemVModel.itemDate
            itemVModelItemDate = itemVModel.getItemDate();
            // read itemVModel.itemAmount
            itemVModelItemAmount = itemVModel.getItemAmount();
            // read itemVModel.itemUserName
            itemVModelItemUserName = itemVModel.getItemUserName();
            // read itemVModel.hasCover
            itemVModelHasCover = itemVModel.isHasCover();
            // read itemVModel.itemUserPhoto
            itemVModelItemUserPhoto = itemVModel.getItemUserPhoto();
            // read itemVModel.itemStatus
            itemVModelItemStatus = itemVModel.getItemStatus();
            // read itemVModel.lastItem
            itemVModelLastItem = itemVModel.isLastItem();
            // read itemVModel.itemFriendRequestStatus
            itemVModelItemFriendRequestStatus = itemVModel.getItemFriendRequestStatus();
        }


        if ((dirtyFlags & 0x3L) != 0) {
            if(itemVModelHasCover) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {
            if(itemVModelLastItem) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // The status colour depends only on hasCover: puc_gray_disable when it is true,
        // puc_gray_body otherwise. The colour is resolved through the status view.
        androidStatusTextAndroidColorVppucGrayDisable = getColorFromResource(statusText, ((itemVModelHasCover) ? (my.lorlelin.app.R.color.puc_gray_disable) : (my.lorlelin.app.R.color.puc_gray_body)));
        // INVISIBLE keeps the divider's space on the last row, while every other row shows it.
        androidDividerVisibility = ((itemVModelLastItem) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        // A null status skips all comparisons, so every status flag stays false.
        if (itemVModelItemFriendRequestStatus != null) {
            statusNotApplicable = itemVModelItemFriendRequestStatus.equalsIgnoreCase("NotApplicable");
        }


        if ((dirtyFlags & 0x3L) != 0) {
            if(statusNotApplicable) {
                    // 0x8 and 0x4 record the NotApplicable result in this pass's local flags, and
                    // 0x4 gates the Cancelled test below.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
    }

    // the cancelled check only runs when the status is not "NotApplicable"
    if ((dirtyFlags & 0x4L) != 0) {
        if (itemVModelItemFriendRequestStatus != null) {
            statusNotApplicableOrCancelled = itemVModelItemFriendRequestStatus.equalsIgnoreCase("Cancelled");
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // NotApplicable counts as cancelled without the Cancelled test ever running. For example,
        // "notapplicable" sets 0x8, skips the 0x4 block and is forced true here, which sets 0x200.
        if (statusNotApplicable) {
            statusNotApplicableOrCancelled = true;
        }
        if(statusNotApplicableOrCancelled) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
    }

    // the declined check only runs when neither of the above matched
    if ((dirtyFlags & 0x100L) != 0) {
        // For "DECLINED", both earlier tests fail and 0x100 is set, and this test ignores case, so
        // the result is true.
        if (itemVModelItemFriendRequestStatus != null) {
            statusDeclined = itemVModelItemFriendRequestStatus.equalsIgnoreCase("Declined");
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // The button shows for NotApplicable, Cancelled or Declined, in any letter case. For any
        // other status it is GONE; for example, "Accepted" or a null status hides it.
        actionButtonVisible = (statusNotApplicableOrCancelled) || (statusDeclined);
        if(actionButtonVisible) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
        androidActionButtonVisibilityVISIBLEGONE = ((actionButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    if ((dirtyFlags & 0x3L) != 0) {

            // All view writes share the 0x3 mask, so a single model change refreshes every view
            // together.
            this.actionButton.setVisibility(androidActionButtonVisibilityVISIBLEGONE);
            com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionUserItemModel.setAmount(this.amountText, itemVModelItemStatus, itemVModelItemAmount);
            // The date text is set first, and then setDate runs on the same view with the status
            // and type, so it works on the text already set.
            TextViewBindingAdapter.setText(this.accountText, itemVModelItemDate);
            com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionUserItemModel.setDate(this.accountText, itemVModelItemStatus, itemVModelType);
            // hasCover is passed to the image helper and also chooses the status colour above.
            com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionUserItemModel.loadImage(this.avatarImage, itemVModelItemUserPhoto, itemVModelHasCover);
            TextViewBindingAdapter.setText(this.nameText, itemVModelItemUserName);
            this.statusText.setTextColor(androidStatusTextAndroidColorVppucGrayDisable);
            com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionUserItemModel.setStatus(this.statusText, itemVModelItemStatus);
            this.divider.setVisibility(androidDividerVisibility);
    }
  }
}
