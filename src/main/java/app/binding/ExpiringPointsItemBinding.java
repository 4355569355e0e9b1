/*
 * Gives typed access to the four views of item_subwallet_expiring_points: two dividers, a points
 * value and its label. There is no bound data variable, so callers set the text on expiringPoints
 * and expiringPointsLabel themselves. Each static inflate and bind method leads to
 * ViewDataBinding.inflateInternal or bind with that layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class ExpiringPointsItemBinding extends ViewDataBinding {
  /**
   * The two dividers are held as plain Views, so without a cast only View methods such as
   * setVisibility apply to them.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView expiringPoints;

  @NonNull
  public final TextView expiringPointsLabel;

  protected ExpiringPointsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View bottomDivider, TextView expiringPoints, TextView expiringPointsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.expiringPoints = expiringPoints;
    this.expiringPointsLabel = expiringPointsLabel;
  }

  @NonNull
  public static ExpiringPointsItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to inflate(inflater, component) with a null component, so the row is not attached
    // to any parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ExpiringPointsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With a non-null root, attachToRoot false means root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ExpiringPointsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpiringPointsItemBinding>inflateInternal(inflater, R.layout.item_subwallet_expiring_points, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExpiringPointsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExpiringPointsItemBinding>inflateInternal(inflater, R.layout.item_subwallet_expiring_points, null, false, component);
  }

  public static ExpiringPointsItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Use this for a view already inflated from item_subwallet_expiring_points. It delegates with
    // a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ExpiringPointsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExpiringPointsItemBinding)bind(component, view, R.layout.item_subwallet_expiring_points);
  }
}
