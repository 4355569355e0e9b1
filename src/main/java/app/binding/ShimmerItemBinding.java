/*
 * Holds four views of an item layout, an image, two text lines and a ConstraintLayout root, and
 * gives static helpers that inflate or bind that layout. The non-deprecated inflate and bind
 * overloads pass a null component into the deprecated ones. Those call ViewDataBinding with the
 * layout id and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class ShimmerItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected ShimmerItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView imageView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout rootLayout) {
    // The parameters put titleText before subtitleText, the reverse of the field order above. A
    // subclass must follow the parameter order, because both are TextViews and a swap would
    // compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result of the default component lookup is dropped, and a null component is passed on.
    DataBindingUtil.getDefaultComponent();
    // Goes to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static ShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to the library with the layout id. The cast assumes the
    // result is a subclass of this type.
    return (ShimmerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_txn_history_tool_shimmer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ShimmerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_txn_history_tool_shimmer, null, false, component);
  }

  @NonNull
  public static ShimmerItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method is deprecated.
   **/
  @NonNull
  @Deprecated
  public static ShimmerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from the item layout.
    return (ShimmerItemBinding) ViewDataBinding.bind(component, view, R.layout.item_txn_history_tool_shimmer);
  }
}
