/*
 * Typed view holder for the fragment_animated_loading layout, exposing its Lottie animation view
 * and frame container as final fields. Every static inflate and bind overload ends in the
 * ViewDataBinding helper inflateInternal or bind with that same layout id. Callers therefore get
 * the same typed object whether they inflate new views or wrap a view tree that already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

/**
 * Holds no data-binding variables, only view references, so there are no setters to call before
 * the views are used.
 */
public abstract class AnimatedLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final FrameLayout container;

  /**
   * Both views are assigned once here and are final, so they stay fixed for the binding's life.
   * The component, root and field count are forwarded unchanged to ViewDataBinding.
   */
  protected AnimatedLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LottieAnimationView loadingAnimation, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.container = container;
  }

  @NonNull
  public static AnimatedLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Hands a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AnimatedLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With two arguments this resolves to the (LayoutInflater, Object) overload, which inflates
    // with no parent. The root's layout_ attributes are therefore not turned into layout params
    // until a parent adds the view.
    return inflate(inflater, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static AnimatedLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic in its return type, so the result comes back typed as this class
    // with no explicit cast.
    return inflateInternal(inflater, R.layout.fragment_animated_loading, root, attachToRoot, component);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static AnimatedLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_animated_loading, null, false, component);
  }

  @NonNull
  public static AnimatedLoadingBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static AnimatedLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so this cast assumes the view is the root of
    // fragment_animated_loading.
    return (AnimatedLoadingBinding)bind(component, view, R.layout.fragment_animated_loading);
  }
}
