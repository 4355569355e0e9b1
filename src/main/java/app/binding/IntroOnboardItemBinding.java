/*
 * Wraps the item_intro_onboard layout in a holder with a single image view. The bind overloads
 * reach ViewDataBinding.bind with this layout id, and the inflate overloads reach inflateInternal
 * with it. Both cast the result to this type. The component-free overloads call
 * DataBindingUtil.getDefaultComponent before forwarding null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class IntroOnboardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView illustrationImage;

  /**
   * The base class gets the component, root and _localFieldCount first, and then the single image
   * view is stored.
   */
  protected IntroOnboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView illustrationImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.illustrationImage = illustrationImage;
  }

  /**
   * The lookup's result is not kept; binding goes ahead with a null component.
   */
  public static IntroOnboardItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static IntroOnboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static IntroOnboardItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static IntroOnboardItemBinding bind(@NonNull View view, Object bindingComponent) {
    // If this view is already bound to a different binding class, the cast throws
    // ClassCastException.
    return (IntroOnboardItemBinding)bind(bindingComponent, view, R.layout.item_intro_onboard);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static IntroOnboardItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // attachToRoot true needs a non-null root and adds the view to it. false only borrows layout
    // parameters from root.
    return (IntroOnboardItemBinding)inflateInternal(inflater, R.layout.item_intro_onboard, root, attachToRoot, bindingComponent);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static IntroOnboardItemBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a
    // container.
    return (IntroOnboardItemBinding)inflateInternal(inflater, R.layout.item_intro_onboard, null, false, bindingComponent);
  }
}
