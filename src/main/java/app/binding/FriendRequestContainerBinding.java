/*
 * Holds typed references into the activity_friend_request_container layout: a TabLayout, a
 * ViewPager, a footer view and the binding of an included toolbar layout. No bindable variables
 * are declared. Every inflate and bind method resolves to that one layout id, and the deprecated
 * overloads do the actual work.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FriendRequestContainerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The included toolbar layout is exposed as its own binding, so its views are reached through
   * this field.
   */
  @NonNull
  public final WidgetToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View footer;

  /**
   * The subclass resolves the views in the order of these arguments; _localFieldCount goes to the
   * base class unchanged.
   */
  protected FriendRequestContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, WidgetToolbarBinding toolbar, ViewPager viewPager,
      View footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.footer = footer;
  }

  @NonNull
  public static FriendRequestContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component through to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FriendRequestContainerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so the result is not attached anywhere.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FriendRequestContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.activity_friend_request_container, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FriendRequestContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.activity_friend_request_container, null, false, component);
  }

  public static FriendRequestContainerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FriendRequestContainerBinding bind(@NonNull View view, Object component) {
    // The cast assumes view is the root of activity_friend_request_container.
    return (FriendRequestContainerBinding)bind(component, view, my.lorlelin.app.R.layout.activity_friend_request_container);
  }
}
