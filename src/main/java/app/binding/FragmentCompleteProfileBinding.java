/*
 * Holds the views of fragment_complete_profile, most of which are nested bindings for included
 * sub-layouts, and provides static factories that inflate or bind that layout. Each short overload
 * supplies DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That
 * overload passes R.layout.fragment_complete_profile to the ViewDataBinding helpers and casts the
 * result back to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

/**
 * Suppresses warnings caused by calling the deprecated overloads of this class and by the
 * downcasts that follow each helper call.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentCompleteProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView titleText;

  // profileHeader, profileForm and footerSection have the same binding type but are independent
  // instances, one per include. Changing one does not affect the others.
  @NonNull
  public final WidgetOptionsViewBinding profileHeader;

  @NonNull
  public final WidgetOptionsViewBinding profileForm;

  // The dividers are typed only as View, so only base View methods are available on them without a
  // cast.
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  // A separate nested binding of another type, for a different included sub-layout.
  @NonNull
  public final WidgetToolbarBinding loadingState;

  @NonNull
  public final WidgetOptionsViewBinding footerSection;

  // Assigns the finished nested bindings and views; no lookup happens here.
  protected FragmentCompleteProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView titleText, WidgetOptionsViewBinding profileHeader,
      WidgetOptionsViewBinding profileForm, View topDivider, View bottomDivider,
      WidgetToolbarBinding loadingState, WidgetOptionsViewBinding footerSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.profileHeader = profileHeader;
    this.profileForm = profileForm;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.loadingState = loadingState;
    this.footerSection = footerSection;
  }

  @NonNull
  public static FragmentCompleteProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompleteProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of fragment_complete_profile for the library to resolve
    // it to this class.
    return (FragmentCompleteProfileBinding)bind(component, view, R.layout.fragment_complete_profile);
  }

  @Deprecated
  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing a parent with attachToParent false lets the root's layout_ attributes resolve
    // without adding the view.
    return (FragmentCompleteProfileBinding)inflateInternal(inflater, R.layout.fragment_complete_profile, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes cannot be resolved during inflation.
    return (FragmentCompleteProfileBinding)inflateInternal(inflater, R.layout.fragment_complete_profile, null, false, component);
  }
}
