/*
 * Gives typed access to a points card and its title, icon, subtitle and value views in the
 * section_payment_success_loyalty_points_earned layout. It declares no binding variables; the
 * views are public final fields, and instances come from the static inflate and bind methods, all
 * of which use that one layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LoyaltyPointsEarnedBinding extends ViewDataBinding {
  public final MaterialCardView pointsCard;

  public final MaterialTextView titleText;

  public final ImageView pointsIcon;

  public final MaterialTextView subtitleText;

  public final MaterialTextView valueText;

  /**
   * The base constructor receives the root and observed-field count before the five views are
   * stored.
   */
  protected LoyaltyPointsEarnedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView pointsCard, MaterialTextView titleText, ImageView pointsIcon,
      MaterialTextView subtitleText, MaterialTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointsCard = pointsCard;
    this.titleText = titleText;
    this.pointsIcon = pointsIcon;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public static LoyaltyPointsEarnedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component; the getDefaultComponent result is discarded.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LoyaltyPointsEarnedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing a root with attachToRoot false still lets the inflater apply that root's layout
    // params without attaching.
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.section_payment_success_loyalty_points_earned, root, attachToRoot, component);
  }

  public static LoyaltyPointsEarnedBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Without a parent the inflated root gets no container layout params and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static LoyaltyPointsEarnedBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.section_payment_success_loyalty_points_earned, null, false, component);
  }

  public static LoyaltyPointsEarnedBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyPointsEarnedBinding bind(View view, Object component) {
    // The result is cast to this type, so the view should be the root of that layout.
    return (LoyaltyPointsEarnedBinding)ViewDataBinding.bind(component, view, my.lorlelin.app.R.layout.section_payment_success_loyalty_points_earned);
  }
}
