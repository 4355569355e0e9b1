/*
 * Holds typed references to six views of the item_intro_screens layout. It also offers static
 * inflate and bind entry points that obtain the concrete binding through the data binding library.
 * The views arrive through the constructor into final fields, so this class keeps no binding state
 * of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class ItemIntroScreensBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * The subclass passes the views by position. titleText and descriptionText are both TextViews,
   * and leftContainer and rightContainer are both LinearLayouts. Swapping either pair still
   * compiles but stores the wrong view.
   */
  protected ItemIntroScreensBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, ConstraintLayout rootLayout,
      TextView descriptionText, LinearLayout leftContainer, LinearLayout rightContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.descriptionText = descriptionText;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  @NonNull
  public static ItemIntroScreensBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // This overload passes a null component to the four-argument overload. That overload inflates
    // item_intro_screens into root and attaches it only when attachToRoot is true.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemIntroScreensBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_intro_screens, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntroScreensBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent, inflateInternal receives null and false, so the layout is inflated detached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemIntroScreensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_intro_screens, null, false, component);
  }

  /**
   * The view must be the root of an item_intro_screens layout. The binding found for that layout
   * id is cast to this type.
   */
  public static ItemIntroScreensBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemIntroScreensBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIntroScreensBinding)bind(component, view, R.layout.item_intro_screens);
  }
}
