/*
 * Abstract binding for the payment-success loyalty linkage section. It exposes the section's card,
 * two icons and two text views as public final fields set once in the constructor, and it declares
 * no variables. All the static factories resolve through the section layout id, either binding an
 * existing view or inflating a new one. The shorter forms forward to the deprecated overloads with
 * a null binding component.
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

public abstract class LoyaltyLinkageSectionBinding extends ViewDataBinding {
  public final MaterialCardView card;

  public final ImageView icon;

  public final MaterialTextView titleText;

  public final ImageView trailingIcon;

  public final MaterialTextView detailText;

  /**
   * Fields are assigned once here and never reassigned, so callers may keep references for the
   * binding's lifetime.
   */
  protected LoyaltyLinkageSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, ImageView icon, MaterialTextView titleText,
      ImageView trailingIcon, MaterialTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.icon = icon;
    this.titleText = titleText;
    this.trailingIcon = trailingIcon;
    this.detailText = detailText;
  }

  /**
   * The view must be the root of the loyalty linkage section layout for the cast in the overload
   * below to hold.
   */
  public static LoyaltyLinkageSectionBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * With attachToParent true the new section is added to parent at once. With false it only takes
   * parent's layout params.
   */
  public static LoyaltyLinkageSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static LoyaltyLinkageSectionBinding bind(View view, Object bindingComponent) {
    // The cast relies on the mapper returning a subtype of this class for
    // section_payment_success_loyalty_linkage.
    return (LoyaltyLinkageSectionBinding)ViewDataBinding.bind(bindingComponent, view, my.lorlelin.app.R.layout.section_payment_success_loyalty_linkage);
  }

  @Deprecated
  public static LoyaltyLinkageSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return inflateInternal(inflater, my.lorlelin.app.R.layout.section_payment_success_loyalty_linkage, parent, attachToParent, bindingComponent);
  }

  public static LoyaltyLinkageSectionBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static LoyaltyLinkageSectionBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates without a parent, so the root's XML layout params are dropped until the caller adds
    // the view to a container.
    return inflateInternal(inflater, my.lorlelin.app.R.layout.section_payment_success_loyalty_linkage, null, false, bindingComponent);
  }
}
