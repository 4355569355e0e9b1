/*
 * Drives the profile-avatar screen's bindings. A view-model set through setVariable or
 * setViewModel marks a dirty bit and requests a rebind. executeBindings then reads the
 * view-model's portrait URL and hands it, with avatarCircle, to
 * ProfileUpdateAvatarViewModel.loadProfilePicture. The included toolbar binding, headerView, is a
 * contained child: it is invalidated, checked for pending work, given the lifecycle owner and
 * executed alongside this binding, and its field-0 changes set a bit here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarViewModel;

import my.lorlelin.app.R;

public class ProfileUpdateBinding extends ProfileUpdateAvatarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: root 0, userProfileImage 1 (it has no id and is found by tag), headerView include
    // 2, then ids 3 through 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"widget_toolbar"},
            new int[] {2},
            new int[] {R.layout.widget_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.separator, 3);
    sViewsWithIds.put(R.id.profile_update_content, 4);
    sViewsWithIds.put(R.id.profile_update_picture, 5);
    sViewsWithIds.put(R.id.profilePicture, 6);
    sViewsWithIds.put(R.id.profilePictureUpdateBtn, 7);
  }

  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public ProfileUpdateBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ProfileUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field 0 is the included headerView. Argument order differs from index order, so the casts
    // must match the types at 6, 7, 1, 4, 5, 2, 3.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[6]
        , (android.widget.Button) bindings[7]
        , (com.obbeza.presto.deals.widget.PucGradientCircleImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (app.binding.WidgetToolbarBinding) bindings[2]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // avatarCircle sits in slot 1 and is found by tag, so its tag is cleared just like the root's.
    this.avatarCircle.setTag(null);
    // Makes this binding the parent of headerView, so headerView's rebind requests are passed up
    // to this binding.
    setContainedBinding(this.headerView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bits: 0x8 invalidate-all, 0x4 viewModel, 0x1 headerView change. Nothing shown sets 0x2.
        mDirtyFlags = 0x8L;
    }
    // The child is reset too, so a full invalidation also refreshes the toolbar views.
    headerView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 44 routes to setUser and 48 to setViewModel; 48 is the same id that setViewModel later
      // passes to notifyPropertyChanged. Any other id returns false.
      if (44 == variableId) {
          setUser((app.user.User) variable);
      }
      else if (48 == variableId) {
          setViewModel((com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setUser(app.user.User User) {
      // The user is only stored: no dirty bit is set and no rebind is requested. Since
      // executeBindings never reads user, a new user leaves the views as they are.
      this.user = User;
  }

  @Override
  public void setViewModel(ProfileUpdateAvatarViewModel ViewModel) {
      this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    // Tells registered property-change callbacks that id 48 changed before the rebind is queued.
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((app.binding.WidgetToolbarBinding) object, fieldId);
        default:
        return false;
    }
  }
  /**
   * Only fieldId decides the result: field 0 sets 0x1 and returns true, and any other field
   * returns false.
   */
  private boolean onChangeToolbar(app.binding.WidgetToolbarBinding Toolbar, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and then zeroing under one lock means a setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.String viewModelPortraitUrl = null;
        com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarViewModel viewModel = this.viewModel;

        // 0xc is 0x4 | 0x8: this runs on a viewModel change or full invalidation. A headerView-only
        // change (0x1) skips loading the picture.
        if ((dirtyFlags & 0xcL) != 0) {



                // With no view-model the URL stays null, and loadProfilePicture is still called
                // with null.
                if (viewModel != null) {
                    // read viewModel.portraitUrl
                    viewModelPortraitUrl = viewModel.getPortraitUrl();
                }
        }
        // Example: after only setViewModel, dirtyFlags is 0x4, and 0x4 & 0xc = 0x4, which is
        // nonzero, so loadProfilePicture runs with the new URL.
        if ((dirtyFlags & 0xcL) != 0) {

            com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarViewModel.loadProfilePicture(this.avatarCircle, viewModelPortraitUrl);
        }
        // headerView's pending bindings run on every pass, after the picture step.
        executeBindingsOn(headerView);
  }
}
