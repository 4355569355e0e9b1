/*
 * Binds R.layout.container_content_payment_details and carries one bindable PaymentInfo item
 * model. A concrete subclass receives nine views through the constructor and implements
 * setItemModel, which stores the model in mItemModel. getItemModel returns that field, which is
 * null until a model is set. Inflating and binding go through ViewDataBinding with that layout id,
 * and the overloads without a component pass null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.bean.PaymentInfo;

import my.lorlelin.app.R;

public abstract class ContentPaymentDetailsBinding extends ViewDataBinding {

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final RecyclerView detailsRecycler;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView titleText;

  @Bindable
  protected PaymentInfo mItemModel;

  /**
   * Arguments are matched by position, and titleText comes third here although it is declared last
   * among the fields. A subclass must therefore follow this parameter order, not the field order.
   */
  protected ContentPaymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, ImageView iconImage, MaterialTextView titleText, MaterialTextView subtitleText,
      View separatorView, MaterialTextView statusText, RecyclerView detailsRecycler, TextView labelText,
      MaterialTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.separatorView = separatorView;
    this.statusText = statusText;
    this.detailsRecycler = detailsRecycler;
    this.labelText = labelText;
    this.footerText = footerText;
  }

  /**
   * Abstract so the concrete subclass can store the model and request a rebind; a null PaymentInfo
   * is accepted.
   */
  public abstract void setItemModel(@Nullable PaymentInfo itemModel);

  @Nullable
  public PaymentInfo getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ContentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ContentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ContentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds a fresh view hierarchy each call, so a binding obtained here is tied to that new
    // hierarchy only.
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_content_payment_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_content_payment_details, null, false, component);
  }

  public static ContentPaymentDetailsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ContentPaymentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentPaymentDetailsBinding)ViewDataBinding.bind(component, view, R.layout.container_content_payment_details);
  }
}
