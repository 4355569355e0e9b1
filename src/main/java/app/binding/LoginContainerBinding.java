/*
 * Typed binding for the fragment_login_container layout, exposing an app bar, toolbar, title text,
 * divider, a TabLayout and a ViewPager2. It holds no variables. Nothing here links the tabs to the
 * pager, so the caller must connect them, for example with a TabLayoutMediator, and supply the
 * pager's adapter. Inflate and bind overloads use the fragment_login_container id through
 * ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import my.lorlelin.app.R;

public abstract class LoginContainerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View dividerView;

  /**
   * ViewPager2 renders pages only once an adapter is set on it; the binding provides none.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The binding does not connect this TabLayout to viewPager; tab selection and page swipes stay
   * independent until the caller links them.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Six references are stored in parameter order; each has a distinct type except dividerView, a
   * plain View.
   */
  protected LoginContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppBarLayout appBar, View dividerView, ViewPager2 viewPager,
                                  TabLayout tabLayout, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.dividerView = dividerView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @NonNull
  public static LoginContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component is handed to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LoginContainerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates through the (LayoutInflater, Object) overload with no parent view.
    return inflate(inflater, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static LoginContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which views back the six fields.
    return inflateInternal(inflater, R.layout.fragment_login_container, root, attachToRoot, component);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static LoginContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_login_container, null, false, component);
  }

  @NonNull
  public static LoginContainerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static LoginContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of fragment_login_container.
    return (LoginContainerBinding)bind(component, view, R.layout.fragment_login_container);
  }
}
