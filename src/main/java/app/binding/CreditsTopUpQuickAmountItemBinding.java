/*
 * Wraps the item_credits_top_up_quick_amount layout in a holder for its LinearLayout, an icon and
 * two text views. The static bind and inflate overloads are the only ways to get an instance. They
 * all pass this layout id to ViewDataBinding's bind or inflateInternal, use a null component
 * unless one is supplied, and cast the result to this type. The constructor hands the component,
 * root and _localFieldCount to the base class and then stores the four views in declaration order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class CreditsTopUpQuickAmountItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView quickAmountIcon;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView labelText;

  /**
   * amountText and labelText are both TextView, so only the order in which the subclass passes
   * them decides which one shows which text.
   */
  protected CreditsTopUpQuickAmountItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, ImageView quickAmountIcon, TextView amountText,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.quickAmountIcon = quickAmountIcon;
    this.amountText = amountText;
    this.labelText = labelText;
  }

  /**
   * The default-component lookup runs, its result is dropped, and null goes on as the component.
   */
  public static CreditsTopUpQuickAmountItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Delegates to the two-argument inflate with a null component, which inflates without a parent.
   */
  public static CreditsTopUpQuickAmountItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static CreditsTopUpQuickAmountItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static CreditsTopUpQuickAmountItemBinding bind(@NonNull View view, Object bindingComponent) {
    // ClassCastException follows if the base bind returns some other binding class for this view.
    return (CreditsTopUpQuickAmountItemBinding)bind(bindingComponent, view, R.layout.item_credits_top_up_quick_amount);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static CreditsTopUpQuickAmountItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // attachToRoot true adds the view to root, which must then be non-null. false uses root only
    // for layout parameters.
    return (CreditsTopUpQuickAmountItemBinding)inflateInternal(inflater, R.layout.item_credits_top_up_quick_amount, root, attachToRoot, bindingComponent);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static CreditsTopUpQuickAmountItemBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Behaves like the four-argument inflate with root null and attachToRoot false, so the
    // returned root view is still detached.
    return (CreditsTopUpQuickAmountItemBinding)inflateInternal(inflater, R.layout.item_credits_top_up_quick_amount, null, false, bindingComponent);
  }
}
