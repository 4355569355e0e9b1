/*
 * Holds typed references to the views of the activity_transaction_details layout, among them a
 * close button, several ConstraintLayout sections, two RecyclerViews, a NestedScrollView, an
 * included toolbar binding and many numbered TextViews and dividers. It also carries one bound
 * variable of type TxnHistoryDetails. Callers get an instance from inflate, which builds new
 * views, or from bind, which wraps views already inflated from that layout. All view fields are
 * final and assigned once by the constructor; the transaction detail is set through the abstract
 * setTxnDetail and read through getTxnDetail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import txnhistory.TxnHistoryDetails;

import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

public abstract class TransactionDetailsBinding extends ViewDataBinding {
  public final Button buttonClose;

  public final ConstraintLayout layoutTop;

  public final ConstraintLayout layoutMiddle;

  public final ConstraintLayout layoutBottom;

  public final ConstraintLayout layoutExtra;

  public final ConstraintLayout layoutFooter;

  public final ImageView imageIcon;

  /**
   * Custom PucGradientCircleImageView rather than a plain ImageView, so its own methods are
   * available without a cast.
   */
  public final PucGradientCircleImageView imageAvatar;

  public final LinearLayout layoutLeft;

  public final LinearLayout layoutRight;

  /**
   * listItems and listDetails are separate RecyclerViews; each needs its own adapter and layout
   * manager before it shows any rows.
   */
  public final RecyclerView listItems;

  public final NestedScrollView scrollContent;

  /**
   * Typed as ToolbarBinding here, whereas OrderDetailsBinding uses WidgetToolbarBinding; the two
   * toolbar bindings are different types and not interchangeable.
   */
  public final ToolbarBinding includeToolbar;

  /**
   * In the constructor, textValue1 to textValue19 come before layoutSummary and listDetails and
   * textValue20 to textValue32 come after them, so a positional caller must keep that split.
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

  public final ConstraintLayout layoutSummary;

  public final RecyclerView listDetails;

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

  /**
   * dividerTop and dividerA to dividerM are plain Views that hold no data; only View methods apply
   * to them without a cast.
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

  /**
   * The only bound variable; it is null until assigned and is returned as is by getTxnDetail.
   */
  @Bindable
  protected TxnHistoryDetails mTxnDetail;

  /**
   * Each argument lands in the field of the same name; most share a type, so reordering them still
   * compiles but points fields at the wrong views.
   */
  protected TransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonClose, ConstraintLayout layoutTop, ConstraintLayout layoutMiddle,
      ConstraintLayout layoutBottom, ConstraintLayout layoutExtra, ConstraintLayout layoutFooter,
      ImageView imageIcon, PucGradientCircleImageView imageAvatar, LinearLayout layoutLeft,
      LinearLayout layoutRight, RecyclerView listItems, NestedScrollView scrollContent,
      ToolbarBinding includeToolbar, TextView textValue1, TextView textValue2, TextView textValue3,
      TextView textValue4, TextView textValue5, TextView textValue6, TextView textValue7,
      TextView textValue8, TextView textValue9, TextView textValue10, TextView textValue11,
      TextView textValue12, TextView textValue13, TextView textValue14, TextView textValue15,
      TextView textValue16, TextView textValue17, TextView textValue18, TextView textValue19,
      ConstraintLayout layoutSummary, RecyclerView listDetails, TextView textValue20,
      TextView textValue21, TextView textValue22, TextView textValue23, TextView textValue24,
      TextView textValue25, TextView textValue26, TextView textValue27, TextView textValue28,
      TextView textValue29, TextView textValue30, TextView textValue31, TextView textValue32,
      View dividerTop, View dividerA, View dividerB, View dividerC, View dividerD, View dividerE,
      View dividerF, View dividerG, View dividerH, View dividerI, View dividerJ, View dividerK,
      View dividerL, View dividerM) {
    // The base class takes the component, the root and the observed-field count before any field
    // is assigned, since the super call must come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.layoutExtra = layoutExtra;
    this.layoutFooter = layoutFooter;
    this.imageIcon = imageIcon;
    this.imageAvatar = imageAvatar;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.listItems = listItems;
    this.scrollContent = scrollContent;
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
    this.layoutSummary = layoutSummary;
    this.listDetails = listDetails;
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
  }

  /**
   * Abstract, so the concrete subclass decides how the detail reaches the views; null is allowed
   * by the annotation.
   */
  public abstract void setTxnDetail(@Nullable TxnHistoryDetails txnDetail);

  @Nullable
  public TxnHistoryDetails getTxnDetail() {
    return mTxnDetail;
  }

  /**
   * Passes a null component to the deprecated overload; root only supplies layout parameters
   * unless attachToRoot is true.
   */
  @NonNull
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Produces a detached tree, so the caller must attach getRoot(), for example with
   * setContentView.
   */
  @NonNull
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Wraps views already inflated from activity_transaction_details instead of creating new ones.
   */
  @NonNull
  public static TransactionDetailsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the activity_transaction_details layout and returns
    // this typed binding.
    return ViewDataBinding.<TransactionDetailsBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.activity_transaction_details, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no root and attachToRoot false.
    return ViewDataBinding.<TransactionDetailsBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.activity_transaction_details, null, false, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TransactionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view and layout id to this type.
    return (TransactionDetailsBinding)bind(component, view, my.lorlelin.app.R.layout.activity_transaction_details);
  }
}
