/*
 * Exposes eleven views of the activity_top_up_selection layout as final fields: two icons, two
 * linear layouts, a frame container, help and close images, a divider, title and subtitle texts,
 * and an included header binding. Instances come only from the static inflate and bind methods.
 * The public short forms pass a null component down to the deprecated overloads. Those overloads
 * ask ViewDataBinding to inflate or bind this layout id and return the concrete binding for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTopUpSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageHelp;

  @NonNull
  public final ImageView imageClose;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final WidgetToolbarBinding includedHeader;

  /**
   * The protected constructor is called by a concrete subclass with the views in this exact order.
   * Several arguments share a type, such as iconLeft and iconRight. Swapping them still compiles
   * but points the fields at the wrong views.
   */
  protected ActivityTopUpSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconLeft, ImageView iconRight, LinearLayout layoutFirst,
      LinearLayout layoutSecond, FrameLayout frameContainer, ImageView imageHelp,
      ImageView imageClose, View divider, TextView titleText, TextView subtitleText,
      WidgetToolbarBinding includedHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.frameContainer = frameContainer;
    this.imageHelp = imageHelp;
    this.imageClose = imageClose;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.includedHeader = includedHeader;
  }

  @NonNull
  public static ActivityTopUpSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityTopUpSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Picks the (LayoutInflater, Object) overload, giving a detached tree with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityTopUpSelectionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityTopUpSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopUpSelectionBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.activity_top_up_selection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTopUpSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopUpSelectionBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.activity_top_up_selection, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTopUpSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding that matches this layout id.
    return (ActivityTopUpSelectionBinding)bind(component, view, my.lorlelin.app.R.layout.activity_top_up_selection);
  }
}
