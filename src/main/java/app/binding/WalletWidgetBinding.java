/*
 * Data binding for a wallet card. A root FrameLayout holds a card whose inner ConstraintLayout
 * (slot 2) includes a left binding (slot 7) and a right binding (slot 8), plus balance and title
 * texts and a shimmer layout. There are three variables. The model controls card and shimmer
 * visibility, and the user's login state and mobile number decide which texts and containers show.
 * The balance info is forwarded to the right binding. Bits: 0x1 right child, 0x2 left child, 0x4
 * model, 0x8 user, 0x10 balance info, 0x20 full invalidation. Higher bits only mark branches
 * inside executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.bean.WalletBalanceInfo;

import app.user.User;

import my.lorlelin.app.R;

public class WalletWidgetBinding extends ContainerWalletWidgetBinding {

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  private long mDirtyFlags;

  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  private final MaterialCardView cardView;

  static {
    includes = new ViewDataBinding.IncludedLayouts(13);
    // Slot 2 receives the left layout at slot 7 and the right layout at slot 8.
    includes.setIncludes(2, new String[] {"container_wallet_widget_left", "container_wallet_widget_right"}, new int[] {7, 8}, new int[] {R.layout.container_wallet_widget_left, R.layout.container_wallet_widget_right});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.divider, 9);
    viewIds.put(R.id.prestoPayGuestIcon, 10);
    viewIds.put(R.id.icEntryGuest, 11);
    // Divider 9, guest icon 10, guest entry icon 11 and the login/activate click area 12 are only
    // looked up, never bound.
    viewIds.put(R.id.loginOrActivateOnClick, 12);
  }

  public WalletWidgetBinding(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 13, includes, viewIds));
  }

  private WalletWidgetBinding(DataBindingComponent component, View view,
      Object[] objects) {
    // Two local fields, the right and left child bindings; the casts follow the superclass
    // parameter order.
    super(component, view, 2
        , (View) objects[9]
        , (ConstraintLayout) objects[3]
        , (ImageView) objects[11]
        , (WalletWidgetLeftBinding) objects[7]
        , (ConstraintLayout) objects[2]
        , (View) objects[12]
        , (ImageView) objects[10]
        , (ContainerWalletWidgetRightBinding) objects[8]
        , (ShimmerFrameLayout) objects[6]
        , (TextView) objects[4]
        , (TextView) objects[5]
        );
    // All bits set until invalidateAll narrows them to 0x20.
    this.mDirtyFlags = -1L;
    // Clears the mapping tags on every bound view so they are not located again as unbound
    // placeholders.
    this.container.setTag(null);
    setContainedBinding(this.leftWidget);
    this.actionContainer.setTag(null);
    this.rootFrame = (FrameLayout) objects[0];
    this.rootFrame.setTag(null);
    this.cardView = (MaterialCardView) objects[1];
    this.cardView.setTag(null);
    setContainedBinding(this.walletAction);
    this.shimmerLayout.setTag(null);
    this.balanceText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 lies in every mask checked in executeBindings (0x28, 0x24, 0x30), so a full
        // invalidation recomputes all three variable-driven groups.
        mDirtyFlags = 0x20L;
    }
    this.leftWidget.invalidateAll();
    this.walletAction.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.leftWidget.hasPendingBindings()) {
        return true;
    }
    if (this.walletAction.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Ids 24, 44 and 49 select model, user and balance info; any other id returns false and
      // nothing is stored.
      boolean variableSet = true;
      switch(variableId) {
          case 24:
              setModel((MallWidgetBean) variable);
              break;
          case 44:
              setUser((User) variable);
              break;
          case 49:
              setWalletBalanceInfo((WalletBalanceInfo) variable);
              break;
          default:
              variableSet = false;
              break;
      }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable MallWidgetBean model) {
    // Bit 0x4 pairs with 0x20 in mask 0x24 to refresh card and shimmer visibility.
    this.model = model;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setUser(@Nullable User user) {
    // Bit 0x8 pairs with 0x20 in mask 0x28 to recompute all login-dependent visibility.
    this.user = user;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setWalletBalanceInfo(@Nullable WalletBalanceInfo walletBalanceInfo) {
    // Bit 0x10 pairs with 0x20 in mask 0x30 to forward the value to the right binding.
    this.walletBalanceInfo = walletBalanceInfo;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.leftWidget.setLifecycleOwner(lifecycleOwner);
    this.walletAction.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local id 0 is the right binding (bit 0x1) and 1 the left binding (bit 0x2).
      switch (localFieldId) {
        case 0 :
            return onRightChanged((ContainerWalletWidgetRightBinding) object, fieldId);
        case 1 :
            return onLeftChanged((WalletWidgetLeftBinding) object, fieldId);
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock; changes during the pass set new bits for the next one.
      mDirtyFlags = 0;
    }
    MallWidgetBean model = this.model;
    User user = this.user;
    WalletBalanceInfo walletBalanceInfo = this.walletBalanceInfo;
    // With a null user every boolean stays false, which gives the logged-out layout below.
    boolean userLoggedIn = false;
    boolean userIsMobileNumEmpty = false;
    boolean userHasMobileNum = false;
    int userLoggedInCaseUserLoggedInVisibilityVisible = 0;
    int containerVisibility = 0;
    int titleTextVisibility = 0;
    int actionContainerVisibility = 0;

    // 0x28 is the user bit 0x8 combined with the full-rebind bit 0x20.
    if ((dirtyFlags & 0x28L) != 0) {


            if (user != null) {
              // read user.isLoggedIn()
              userLoggedIn = user.isLoggedIn();
            }
        // Branch bits are set on the local copy only. 0x80 and 0x8000 are set only when logged in,
        // and the next block tests them.
        if((dirtyFlags & 0x28L) != 0) {
          if(userLoggedIn) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x8000L;
          }
          else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x4000L;
          }
        }
            // read user.isLoggedIn()?View.GONE:View.VISIBLE
            userLoggedInCaseUserLoggedInVisibilityVisible = ((userLoggedIn) ? (8) : (0));
    }
    // Reached only for a logged-in user, because only that branch sets 0x80 or 0x8000. A null user
    // therefore never reaches the mobile-number read.
    if ((dirtyFlags & 0x8080L) != 0) {
            if (user != null) {
              // read user.isMobileNumEmpty()
              userIsMobileNumEmpty = user.isMobileNumEmpty();
            }
        // 0x8000 comes from the logged-in branch, so userHasMobileNum is derived only there.
        if ((dirtyFlags & 0x8000L) != 0) {
              // read !user.isMobileNumEmpty()
              userHasMobileNum = !userIsMobileNumEmpty;
        }
    }
    if ((dirtyFlags & 0x28L) != 0) {
        // both flags only hold for a logged-in user
        if (!userLoggedIn) {
              userIsMobileNumEmpty = false;
        }
        if (!userLoggedIn) {
              userHasMobileNum = false;
        }
        // Like the earlier branch bits, 0x400/0x800 and the 0x100/0x200/0x10000/0x20000 bits below
        // stay in the local copy.
        if((dirtyFlags & 0x28L) != 0) {
          if(userIsMobileNumEmpty) {
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x400L;
          }
        }
        if((dirtyFlags & 0x28L) != 0) {
          if(userHasMobileNum) {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x20000L;
          }
          else {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x10000L;
          }
        }
            // read user.isMobileNumEmpty()?View.VISIBLE:View.GONE
            titleTextVisibility = ((userIsMobileNumEmpty) ? (0) : (8));
            // read !user.isMobileNumEmpty()?View.VISIBLE:View.GONE
            actionContainerVisibility = ((userHasMobileNum) ? (0) : (8));
            // read !user.isMobileNumEmpty()?View.GONE:View.VISIBLE
            containerVisibility = ((userHasMobileNum) ? (8) : (0));
    }

    if ((dirtyFlags & 0x28L) != 0) {

      // The user is also handed to the left binding here, so its own pass sees the new user.
      this.container.setVisibility(containerVisibility);
      this.leftWidget.setUser(user);
      this.actionContainer.setVisibility(actionContainerVisibility);
      this.balanceText.setVisibility(userLoggedInCaseUserLoggedInVisibilityVisible);
      this.titleText.setVisibility(titleTextVisibility);
    }
    // 0x24 is the model bit 0x4 combined with the full-rebind bit 0x20; card and shimmer are
    // passed the model with arguments 1 and 0 respectively.
    if ((dirtyFlags & 0x24L) != 0) {

      MallWidgetBean.setVisibility(this.cardView, model, 1);
      MallWidgetBean.setVisibility(this.shimmerLayout, model, 0);
    }
    // 0x30 is the balance-info bit 0x10 combined with 0x20; the right binding receives the value
    // before its own pass below.
    if ((dirtyFlags & 0x30L) != 0) {

        this.walletAction.setWalletBalanceInfo(walletBalanceInfo);
    }
    // Both children run after their inputs are set above, so they bind the values from this pass.
    ViewDataBinding.executeBindingsOn(this.leftWidget);
    ViewDataBinding.executeBindingsOn(this.walletAction);
  }

  /**
   * Left binding, local id 1: fieldId 0 (whole-child change) sets 0x2; other ids return false.
   */
  private boolean onLeftChanged(WalletWidgetLeftBinding Left, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Right binding, local id 0: fieldId 0 sets 0x1; other ids return false.
   */
  private boolean onRightChanged(ContainerWalletWidgetRightBinding Right, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

}
