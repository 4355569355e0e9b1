/*
 * Binds fragment_o2o_order_voucher_details, a SwipeRefreshLayout screen made of nested bindings: a
 * voucher detail block, an extra-detail section, a redemption block, three
 * ExpandableSectionBinding sections and a toolbar. It also has a retry Button. With no data
 * variables, it only exposes these references, so each section's content is set through its own
 * binding object. All inflate and bind overloads pass the same layout id to ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import my.lorlelin.app.R;

public abstract class O2oOrderVoucherDetailsBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final O2oVoucherDetailBinding voucherDetail;

  @NonNull
  public final O2oExtraDetailSectionBinding extraDetail;

  /**
   * Three fields share ExpandableSectionBinding and differ only by their numeric suffix. The
   * constructor fills them in the order 1, 2, 3, with redemption between 2 and 3.
   */
  @NonNull
  public final ExpandableSectionBinding expandableSection1;

  @NonNull
  public final ExpandableSectionBinding expandableSection2;

  @NonNull
  public final VoucherRedemptionBinding redemption;

  @NonNull
  public final ExpandableSectionBinding expandableSection3;

  @NonNull
  public final WidgetToolbarBinding toolbar;

  @NonNull
  public final Button retryButton;

  /**
   * Parameter order must match the field assignments: expandableSection1 and expandableSection2,
   * then redemption, then expandableSection3.
   */
  protected O2oOrderVoucherDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, O2oVoucherDetailBinding voucherDetail,
      O2oExtraDetailSectionBinding extraDetail, ExpandableSectionBinding expandableSection1,
      ExpandableSectionBinding expandableSection2, VoucherRedemptionBinding redemption,
      ExpandableSectionBinding expandableSection3, WidgetToolbarBinding toolbar,
      Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.voucherDetail = voucherDetail;
    this.extraDetail = extraDetail;
    this.expandableSection1 = expandableSection1;
    this.expandableSection2 = expandableSection2;
    this.redemption = redemption;
    this.expandableSection3 = expandableSection3;
    this.toolbar = toolbar;
    this.retryButton = retryButton;
  }

  @NonNull
  public static O2oOrderVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static O2oOrderVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses the (LayoutInflater, Object) overload, so root is null and attachToRoot is false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static O2oOrderVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<O2oOrderVoucherDetailsBinding>inflateInternal(inflater, R.layout.fragment_o2o_order_voucher_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static O2oOrderVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<O2oOrderVoucherDetailsBinding>inflateInternal(inflater, R.layout.fragment_o2o_order_voucher_details, null, false, component);
  }

  public static O2oOrderVoucherDetailsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static O2oOrderVoucherDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind to this class.
    return (O2oOrderVoucherDetailsBinding)bind(component, view, R.layout.fragment_o2o_order_voucher_details);
  }
}
