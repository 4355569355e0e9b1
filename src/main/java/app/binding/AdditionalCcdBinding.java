/*
 * Gives typed access to the activity_additional_ccd layout: a ViewPager2, a LinearLayout used as
 * the tab row, and a toolbar held as its own binding object. It declares no data variables, so
 * callers only inflate or bind it and then work with the views directly. Every inflate path ends
 * in ViewDataBinding.inflateInternal with that layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import my.lorlelin.app.R;

public abstract class AdditionalCcdBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * The toolbar is held as a WidgetToolbarBinding rather than a view, so its inner views are
   * reached through that object's fields.
   */
  @NonNull
  public final WidgetToolbarBinding toolbar;

  protected AdditionalCcdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager, LinearLayout tabLayout, WidgetToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AdditionalCcdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AdditionalCcdBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses the two-argument overload with a null component, so root is null and attachToRoot is
    // false, and the caller must add the returned root to a parent itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static AdditionalCcdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdditionalCcdBinding>inflateInternal(inflater, R.layout.activity_additional_ccd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdditionalCcdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdditionalCcdBinding>inflateInternal(inflater, R.layout.activity_additional_ccd, null, false, component);
  }

  public static AdditionalCcdBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AdditionalCcdBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this class.
    return (AdditionalCcdBinding)bind(component, view, R.layout.activity_additional_ccd);
  }
}
