/*
 * Gives typed access to the views of the fragment_auth_container layout. It builds itself through
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * factory without a component argument reads the default component and then calls the matching
 * overload with null. That overload hands the layout id to inflateInternal or bind in
 * ViewDataBinding. The view fields are final and filled once by the constructor, so callers reach
 * each view straight from the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import my.lorlelin.app.R;

public abstract class AuthContainerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Toolbar toolbar;

  protected AuthContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView logoView, View topDivider, View bottomDivider,
      TabLayout tabs, ViewPager2 pager, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.logoView = logoView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.tabs = tabs;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AuthContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The value read from getDefaultComponent is not kept; null goes on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static AuthContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToParent is false, so the new root comes back detached from any
    // view group.
    return inflateInternal(inflater, R.layout.fragment_auth_container, null, false, component);
  }

  @NonNull
  public static AuthContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // With a non-null parent and attachToParent true, the root is added to parent; with false,
    // parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static AuthContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_auth_container, parent, attachToParent, component);
  }

  public static AuthContainerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AuthContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding produced for fragment_auth_container to be this type; any other
    // type throws ClassCastException.
    return (AuthContainerBinding)bind(component, view, R.layout.fragment_auth_container);
  }
}
