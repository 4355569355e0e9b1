/*
 * Holds typed references to the views of the activity_order_details layout, including an included
 * toolbar binding, and two bound variables: an OrderDetailsViewModel and a View. Callers create it
 * with inflate, producing a new view tree, or with bind on a tree already inflated from that
 * layout; both paths end in the deprecated overloads, which pass the layout id to ViewDataBinding.
 * The view fields are final and set once in the constructor, while the two variables change
 * through abstract setters that a concrete subclass implements and are read back by plain getters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsViewModel;

public abstract class OrderDetailsBinding extends ViewDataBinding {
  /**
   * Bound view model; it is null until assigned, and getViewModel returns this field directly with
   * no fallback.
   */
  @Bindable
  protected OrderDetailsViewModel mViewModel;

  public final Button buttonCancel;

  public final CardView cardSummary;

  public final ImageView imageStatus;

  public final ConstraintLayout layoutHeader;

  public final ConstraintLayout layoutItems;

  public final Button buttonTrack;

  public final ConstraintLayout layoutPayment;

  public final TextView textPaymentMethod;

  public final Button buttonContact;

  public final ConstraintLayout layoutShipping;

  public final TextView textShippingName;

  public final ImageView imageBrand;

  public final TextView textOrderNo;

  public final TextView textOrderDate;

  public final TextView textTotal;

  /**
   * Binding of an included toolbar layout rather than a plain View; the toolbar's own views are
   * reached through this object, for example includeToolbar.getRoot() for its root.
   */
  public final WidgetToolbarBinding includeToolbar;

  /**
   * The numbered TextViews textValue1 to textValue36 are assigned in constructor parameter order;
   * the number alone says nothing about which label or value each one shows, so check the layout
   * before changing one.
   */
  public final TextView textValue1;

  public final TextView textValue2;

  public final TextView textValue3;

  public final TextView textValue4;

  public final TextView textValue5;

  public final TextView textValue6;

  public final TextView textValue7;

  public final TextView textValue8;

  public final TextView textValue9;

  public final TextView textValue10;

  public final TextView textValue11;

  public final TextView textValue12;

  public final TextView textValue13;

  public final TextView textValue14;

  public final TextView textValue15;

  public final TextView textValue16;

  public final TextView textValue17;

  public final TextView textValue18;

  public final TextView textValue19;

  public final TextView textValue20;

  public final TextView textValue21;

  public final TextView textValue22;

  public final TextView textValue23;

  public final TextView textValue24;

  public final TextView textValue25;

  public final TextView textValue26;

  public final TextView textValue27;

  public final TextView textValue28;

  public final TextView textValue29;

  public final TextView textValue30;

  public final TextView textValue31;

  public final TextView textValue32;

  public final TextView textValue33;

  public final TextView textValue34;

  public final TextView textValue35;

  public final TextView textValue36;

  /**
   * dividerTop and dividerA through dividerO are typed as plain View, so only View methods such as
   * setVisibility are available on them without a cast.
   */
  public final View dividerTop;

  public final View dividerA;

  public final View dividerB;

  public final View dividerC;

  public final View dividerD;

  public final View dividerE;

  public final View dividerF;

  public final View dividerG;

  public final View dividerH;

  public final View dividerI;

  public final View dividerJ;

  public final View dividerK;

  public final View dividerL;

  public final View dividerM;

  public final View dividerN;

  public final View dividerO;

  /**
   * Second bound variable, a View; it is unrelated to getRoot() and stays null until assigned.
   */
  @Bindable
  protected View mView;

  /**
   * Every view argument is stored in the field of the same name; many share a type, so a caller
   * passing them out of order would still compile but point fields at the wrong views.
   */
  protected OrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancel, CardView cardSummary, ImageView imageStatus,
      ConstraintLayout layoutHeader, ConstraintLayout layoutItems, Button buttonTrack,
      ConstraintLayout layoutPayment, TextView textPaymentMethod, Button buttonContact,
      ConstraintLayout layoutShipping, TextView textShippingName, ImageView imageBrand,
      TextView textOrderNo, TextView textOrderDate, TextView textTotal,
      WidgetToolbarBinding includeToolbar, TextView textValue1, TextView textValue2, TextView textValue3,
      TextView textValue4, TextView textValue5, TextView textValue6, TextView textValue7,
      TextView textValue8, TextView textValue9, TextView textValue10, TextView textValue11,
      TextView textValue12, TextView textValue13, TextView textValue14, TextView textValue15,
      TextView textValue16, TextView textValue17, TextView textValue18, TextView textValue19,
      TextView textValue20, TextView textValue21, TextView textValue22, TextView textValue23,
      TextView textValue24, TextView textValue25, TextView textValue26, TextView textValue27,
      TextView textValue28, TextView textValue29, TextView textValue30, TextView textValue31,
      TextView textValue32, TextView textValue33, TextView textValue34, TextView textValue35,
      TextView textValue36, View dividerTop, View dividerA, View dividerB, View dividerC,
      View dividerD, View dividerE, View dividerF, View dividerG, View dividerH, View dividerI,
      View dividerJ, View dividerK, View dividerL, View dividerM, View dividerN, View dividerO) {
    // The base class receives the component, the root and the count of observed local fields
    // before any field is set, since Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.cardSummary = cardSummary;
    this.imageStatus = imageStatus;
    this.layoutHeader = layoutHeader;
    this.layoutItems = layoutItems;
    this.buttonTrack = buttonTrack;
    this.layoutPayment = layoutPayment;
    this.textPaymentMethod = textPaymentMethod;
    this.buttonContact = buttonContact;
    this.layoutShipping = layoutShipping;
    this.textShippingName = textShippingName;
    this.imageBrand = imageBrand;
    this.textOrderNo = textOrderNo;
    this.textOrderDate = textOrderDate;
    this.textTotal = textTotal;
    this.includeToolbar = includeToolbar;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
    this.textValue3 = textValue3;
    this.textValue4 = textValue4;
    this.textValue5 = textValue5;
    this.textValue6 = textValue6;
    this.textValue7 = textValue7;
    this.textValue8 = textValue8;
    this.textValue9 = textValue9;
    this.textValue10 = textValue10;
    this.textValue11 = textValue11;
    this.textValue12 = textValue12;
    this.textValue13 = textValue13;
    this.textValue14 = textValue14;
    this.textValue15 = textValue15;
    this.textValue16 = textValue16;
    this.textValue17 = textValue17;
    this.textValue18 = textValue18;
    this.textValue19 = textValue19;
    this.textValue20 = textValue20;
    this.textValue21 = textValue21;
    this.textValue22 = textValue22;
    this.textValue23 = textValue23;
    this.textValue24 = textValue24;
    this.textValue25 = textValue25;
    this.textValue26 = textValue26;
    this.textValue27 = textValue27;
    this.textValue28 = textValue28;
    this.textValue29 = textValue29;
    this.textValue30 = textValue30;
    this.textValue31 = textValue31;
    this.textValue32 = textValue32;
    this.textValue33 = textValue33;
    this.textValue34 = textValue34;
    this.textValue35 = textValue35;
    this.textValue36 = textValue36;
    this.dividerTop = dividerTop;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
    this.dividerD = dividerD;
    this.dividerE = dividerE;
    this.dividerF = dividerF;
    this.dividerG = dividerG;
    this.dividerH = dividerH;
    this.dividerI = dividerI;
    this.dividerJ = dividerJ;
    this.dividerK = dividerK;
    this.dividerL = dividerL;
    this.dividerM = dividerM;
    this.dividerN = dividerN;
    this.dividerO = dividerO;
  }

  /**
   * Abstract, so the concrete subclass decides how the model reaches the views; the getter below
   * only returns mViewModel.
   */
  public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);

  @Nullable
  public OrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract setter for the mView variable; null is allowed by the annotation.
   */
  public abstract void setView(@Nullable View view);

  /**
   * Returns the bound View variable mView, not the layout root; use getRoot() for the inflated
   * tree.
   */
  @Nullable
  public View getView() {
    return mView;
  }

  /**
   * Passes a null component on to the deprecated overload; when root is non-null and attachToRoot
   * is false, root only provides layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates without a parent and unattached, so the caller must add getRoot() to a hierarchy, for
   * example through setContentView in an activity.
   */
  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Wraps a view tree that was already inflated from activity_order_details; no new views are
   * created.
   */
  @NonNull
  public static OrderDetailsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates activity_order_details and returns this typed
    // binding; the component argument is passed through unchanged.
    return ViewDataBinding.<OrderDetailsBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.activity_order_details, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<OrderDetailsBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.activity_order_details, null, false, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view and layout id and casts it to this type.
    return (OrderDetailsBinding)bind(component, view, my.lorlelin.app.R.layout.activity_order_details);
  }
}
