/*
 * Binds the fragment_friends layout as a view holder with no binding variables, exposing the
 * header row with its icon and texts, a search field, a swipe-refresh layout around the friend
 * list, a count text, an empty/error view, the invite text, container and button, a divider and a
 * nested toolbar binding. It carries no model state, so callers fill and observe these views
 * themselves. Instances come from the inflate and bind factories, which all route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id; the overloads
 * without a component pass null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.presto.deals.widget.linearlayout.pucemptyerrorview.PucEmptyErrorView;

import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class FragmentFriendsBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  @Deprecated
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component is passed through; the root is attached to parent only when attachToParent is
    // true, and parent supplies its layout parameters either way.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_friends, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The default component's return value is not kept; the call goes to the (inflater, component)
    // overload with null, so the root comes back detached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no container layout parameters until the caller adds it
    // somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_friends, null, false, component);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static FragmentFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_friends so that the binding found for this layout id
    // has this type.
    return (FragmentFriendsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_friends);
  }

  public static FragmentFriendsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the overload above.
    return bind(view, null);
  }

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final PucEmptyErrorView emptyErrorView;

  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final MaterialEditText searchInput;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final LinearLayout inviteContainer;

  @NonNull
  public final Button inviteButton;

  @NonNull
  public final View bottomDivider;

  /**
   * Nested binding for the toolbar include; its own views are reached through this object.
   */
  @NonNull
  public final WidgetToolbarBinding includedToolbar;

  protected FragmentFriendsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RelativeLayout headerLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull LinearLayout textContainer,
      @NonNull TextView subtitleText, @NonNull PucEmptyErrorView emptyErrorView,
      @NonNull RecyclerView friendList, @NonNull TextView countText,
      @NonNull MaterialEditText searchInput, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView inviteText, @NonNull LinearLayout inviteContainer,
      @NonNull Button inviteButton, @NonNull View bottomDivider,
      @NonNull WidgetToolbarBinding includedToolbar) {
    // The base constructor receives the root and the local field count, then all fifteen
    // references are assigned once into final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.textContainer = textContainer;
    this.subtitleText = subtitleText;
    this.emptyErrorView = emptyErrorView;
    this.friendList = friendList;
    this.countText = countText;
    this.searchInput = searchInput;
    this.refreshLayout = refreshLayout;
    this.inviteText = inviteText;
    this.inviteContainer = inviteContainer;
    this.inviteButton = inviteButton;
    this.bottomDivider = bottomDivider;
    this.includedToolbar = includedToolbar;
  }
}
