/*
 * Exposes the views of activity_inbox_container as final fields that the subclass constructor sets
 * once: an overlay view, the tab strip, an included toolbar binding and a pager. All static
 * inflate overloads end in ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads end in ViewDataBinding.bind. Either way the caller gets a binding whose fields already
 * point into the hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.obbeza.presto.deals.search.SafeViewPager;

import my.lorlelin.app.R;

public abstract class InboxContainerBinding extends ViewDataBinding {
  @NonNull
  public final View contentOverlay;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The toolbar is an included binding rather than a plain view, so its own views are reached
   * through it.
   */
  @NonNull
  public final WidgetToolbarBinding inboxToolbarLayout;

  @NonNull
  public final SafeViewPager viewPager;

  /**
   * The subclass passes the views it mapped from the hierarchy; each is stored as given.
   */
  protected InboxContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentOverlay, TabLayout tabLayout, WidgetToolbarBinding inboxToolbarLayout,
      SafeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentOverlay = contentOverlay;
    this.tabLayout = tabLayout;
    this.inboxToolbarLayout = inboxToolbarLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static InboxContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static InboxContainerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null);
  }

  @NonNull
  public static InboxContainerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static InboxContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // its layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_inbox_container, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InboxContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_inbox_container, null, false, component);
  }

  @Deprecated
  @NonNull
  public static InboxContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_inbox_container for the result to be
    // this type.
    return (InboxContainerBinding)ViewDataBinding.bind(component, view, R.layout.activity_inbox_container);
  }
}
