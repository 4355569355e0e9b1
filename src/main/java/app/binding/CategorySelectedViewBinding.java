/*
 * Binds the item_category_selected_view_revamp layout, which holds five icons and three size
 * variants (large, medium, small), each variant a ConstraintLayout with its own text. Three
 * nullable Boolean variables mark which variants are visible. Concrete subclasses implement the
 * setters and store into the protected fields that the getters read. Inflation and binding go
 * through ViewDataBinding with that fixed layout id, and the public fields expose every view
 * directly.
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

public abstract class CategorySelectedViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final ConstraintLayout largeLayout;

  @NonNull
  public final ConstraintLayout mediumLayout;

  @NonNull
  public final ConstraintLayout smallLayout;

  @NonNull
  public final TextView largeText;

  @NonNull
  public final TextView mediumText;

  @NonNull
  public final TextView smallText;

  /**
   * This is a boxed Boolean, so it has three states: null until set, then true or false. Callers
   * that unbox the getter's result must check for null first.
   */
  protected Boolean mLargeVisible;

  protected Boolean mMediumVisible;

  protected Boolean mSmallVisible;

  /**
   * Takes all eleven views in a fixed order: the five icons first, then the three layouts, then
   * the three texts. Swapping two parameters of the same type would still compile but would wire
   * the wrong view.
   */
  protected CategorySelectedViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
      ImageView fifthIcon, ConstraintLayout largeLayout, ConstraintLayout mediumLayout,
      ConstraintLayout smallLayout, TextView largeText, TextView mediumText, TextView smallText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.largeLayout = largeLayout;
    this.mediumLayout = mediumLayout;
    this.smallLayout = smallLayout;
    this.largeText = largeText;
    this.mediumText = mediumText;
    this.smallText = smallText;
  }

  /**
   * Accepts null as well as true or false; how each value affects largeLayout is decided by the
   * concrete subclass.
   */
  public abstract void setLargeVisible(@Nullable Boolean largeVisible);

  @Nullable
  public Boolean getLargeVisible() {
    return mLargeVisible;
  }

  public abstract void setMediumVisible(@Nullable Boolean mediumVisible);

  @Nullable
  public Boolean getMediumVisible() {
    return mMediumVisible;
  }

  public abstract void setSmallVisible(@Nullable Boolean smallVisible);

  @Nullable
  public Boolean getSmallVisible() {
    return mSmallVisible;
  }

  @NonNull
  public static CategorySelectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CategorySelectedViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses the (LayoutInflater, Object) overload, which inflates with no parent and does not
    // attach the view.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static CategorySelectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategorySelectedViewBinding>inflateInternal(inflater, R.layout.item_category_selected_view_revamp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CategorySelectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategorySelectedViewBinding>inflateInternal(inflater, R.layout.item_category_selected_view_revamp, null, false, component);
  }

  public static CategorySelectedViewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CategorySelectedViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id.
    return (CategorySelectedViewBinding)bind(component, view, R.layout.item_category_selected_view_revamp);
  }
}
