/*
 * Binds the fragment_multi_cart layout as a view holder with no binding variables, exposing a
 * content FrameLayout, a bottom LinearLayout, a TabLayout and a nested toolbar binding. Because no
 * variables are declared, the binding keeps no model state and callers drive the tabs and content
 * frame themselves. All inflate and bind factories end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import my.lorlelin.app.R;

public abstract class FragmentValvaBexBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  @Deprecated
  public static FragmentValvaBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Note that the layout used is fragment_multi_cart; the component is passed through and
    // attachToParent decides whether the root joins parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_multi_cart, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentValvaBexBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (inflater, component) overload with a null component, so the root is
    // inflated detached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentValvaBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_multi_cart, null, false, component);
  }

  @NonNull
  public static FragmentValvaBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static FragmentValvaBexBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_multi_cart so that the binding looked up for this
    // layout id can be cast to this type.
    return (FragmentValvaBexBinding)ViewDataBinding.bind(component, view, R.layout.fragment_multi_cart);
  }

  public static FragmentValvaBexBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final WidgetToolbarBinding includedToolbar;

  protected FragmentValvaBexBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout contentFrame, @NonNull LinearLayout bottomBar,
      @NonNull TabLayout tabs, @NonNull WidgetToolbarBinding includedToolbar) {
    // The four references are fixed once here and stay final across rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.bottomBar = bottomBar;
    this.tabs = tabs;
    this.includedToolbar = includedToolbar;
  }
}
