/*
 * Holds typed references to the views of the fragment_generic_success layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument calls DataBindingUtil.getDefaultComponent, does not use
 * its result, and passes null to the matching deprecated overload. That overload calls the
 * ViewDataBinding helpers with R.layout.fragment_generic_success. The view fields are final and
 * set once in the protected constructor, which a concrete subclass calls after it has located the
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class FragmentGenericSuccessBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialCardView firstCard;

  /**
   * firstIncluded, secondIncluded and thirdIncluded are ViewStubProxy wrappers rather than views.
   * The content they stand for has to be reached through the proxy, because it only exists once
   * the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy firstIncluded;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final ViewStubProxy secondIncluded;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ViewStubProxy thirdIncluded;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  protected FragmentGenericSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionButton, MaterialCardView firstCard,
      MaterialCardView secondCard, LinearLayout bottomLayout, ViewStubProxy firstIncluded,
      MaterialTextView titleText, ImageView iconImage,
      ViewStubProxy secondIncluded, MaterialTextView subtitleText, ConstraintLayout rootLayout, View divider,
      NestedScrollView scrollView, MaterialButton primaryButton,
      ViewStubProxy thirdIncluded) {
    // Java requires the super call to come first, so the component, root view and count of
    // observed local fields reach ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.bottomLayout = bottomLayout;
    this.firstIncluded = firstIncluded;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.secondIncluded = secondIncluded;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.scrollView = scrollView;
    this.primaryButton = primaryButton;
    this.thirdIncluded = thirdIncluded;
  }

  @NonNull
  public static FragmentGenericSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentGenericSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_generic_success and returns the binding built for
    // it. The type argument must match the binding class that layout produces.
    return ViewDataBinding.<FragmentGenericSuccessBinding>inflateInternal(inflater, R.layout.fragment_generic_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenericSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentGenericSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGenericSuccessBinding>inflateInternal(inflater, R.layout.fragment_generic_success, null, false, component);
  }

  @NonNull
  public static FragmentGenericSuccessBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentGenericSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_generic_success. A view from another layout
    // would be matched to a binding of a different type.
    return (FragmentGenericSuccessBinding)bind(component, view, R.layout.fragment_generic_success);
  }
}
