/*
 * Holds typed references to the views of R.layout.activity_add_friend_mobile plus one bindable
 * AddFriendMobileViewModel variable. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal, and both bind overloads end in ViewDataBinding.bind, each with
 * that layout id. So each path either inflates that layout or attaches to an existing root of it,
 * and returns this type. A concrete subclass passes the views to the constructor and implements
 * setViewModel, which stores into mViewModel; getViewModel reads that field back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileViewModel;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;

public abstract class AddFriendMobileBinding extends ViewDataBinding {

  @NonNull
  public final PucGradientCircleImageView avatarImage;

  @NonNull
  public final WidgetToolbarBinding headerBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WidgetFormFillEditTextBinding phoneInputBinding;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final View divider;

  @Bindable
  protected AddFriendMobileViewModel mViewModel;

  protected AddFriendMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PucGradientCircleImageView avatarImage, WidgetToolbarBinding headerBinding,
      TextView titleText, WidgetFormFillEditTextBinding phoneInputBinding, TextView subtitleText,
      RelativeLayout container, TextView nameText, TextView phoneText, MaterialButton addButton,
      View divider) {
    // The base class needs the root view and the count of observable local fields before any field
    // here is assigned, so super must come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.headerBinding = headerBinding;
    this.titleText = titleText;
    this.phoneInputBinding = phoneInputBinding;
    this.subtitleText = subtitleText;
    this.container = container;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.addButton = addButton;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable AddFriendMobileViewModel viewModel);

  @Nullable
  public AddFriendMobileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddFriendMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component returned here is discarded, and the call then delegates with a null
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AddFriendMobileBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Goes to the two-argument overload with a null component, which inflates with no parent and
    // attachToRoot false, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static AddFriendMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_friend_mobile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddFriendMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_friend_mobile, null, false, component);
  }

  public static AddFriendMobileBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AddFriendMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of activity_add_friend_mobile; a root from another
    // layout yields a binding of another type.
    return (AddFriendMobileBinding)ViewDataBinding.bind(component, view, R.layout.activity_add_friend_mobile);
  }
}
