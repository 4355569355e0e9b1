/*
 * Binds the fragment_calvovia_tickets_info layout and exposes its views, including a constraint
 * Group, a ScrollView, a QR ImageView, dividers, a footer text and four nested bindings for the
 * toolbar, summary, barcode and details includes. The itemModel value is kept in a protected field
 * that getItemModel reads, and setItemModel is abstract so the concrete binding decides how the
 * ticket data is applied. Instances are obtained only through the inflate and bind factories, all
 * of which route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo;

import my.lorlelin.app.R;

/**
 * Abstract binding for fragment_calvovia_tickets_info. It carries one variable, a LotteryTicketInfo,
 * plus three included layouts.
 */
public abstract class FragmentCalvoviaTicketsInfoBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  @Deprecated
  public static FragmentCalvoviaTicketsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component is passed through; parent gives the root its layout parameters and receives it
    // only when attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calvovia_tickets_info, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCalvoviaTicketsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched but not used; the call below resolves to the (inflater,
    // component) overload with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentCalvoviaTicketsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is inflated detached and with no container layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calvovia_tickets_info, null, false, component);
  }

  @NonNull
  public static FragmentCalvoviaTicketsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static FragmentCalvoviaTicketsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_calvovia_tickets_info; the result is cast to this type.
    return (FragmentCalvoviaTicketsInfoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_calvovia_tickets_info);
  }

  @Nullable
  public LotteryTicketInfo getItemModel() {
    // Returns the protected field as stored, which is null until an item model has been set.
    return itemModel;
  }

  public static FragmentCalvoviaTicketsInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the overload above, which performs the lookup and the
    // cast.
    return bind(view, null);
  }

  /**
   * Abstract, so pushing ticket data into the included bindings and views is handled by the
   * concrete binding.
   */
  public abstract void setItemModel(LotteryTicketInfo itemModel);

  /**
   * The included layouts are held as their own binding objects, so their child views are reached
   * through these fields rather than directly on this binding.
   */
  @NonNull
  public final ContainerButtonDmcTicketInfoBinding includedSummary;

  @NonNull
  public final Group ticketGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TicketInfoParentBinding includedBarcode;

  @NonNull
  public final TicketInfoBinding includedDetails;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final WidgetToolbarBinding includedToolbar;

  protected LotteryTicketInfo itemModel;

  protected FragmentCalvoviaTicketsInfoBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ContainerButtonDmcTicketInfoBinding includedSummary,
      @NonNull Group ticketGroup, @NonNull ScrollView scrollView, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider, @NonNull ImageView qrImage,
      @NonNull TicketInfoParentBinding includedBarcode, @NonNull TicketInfoBinding includedDetails,
      @NonNull View bottomDivider, @NonNull MaterialTextView footerText,
      @NonNull WidgetToolbarBinding includedToolbar) {
    // All twelve references are assigned once after the base constructor; being final, they cannot
    // be swapped by a later rebind.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedSummary = includedSummary;
    this.ticketGroup = ticketGroup;
    this.scrollView = scrollView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.qrImage = qrImage;
    this.includedBarcode = includedBarcode;
    this.includedDetails = includedDetails;
    this.bottomDivider = bottomDivider;
    this.footerText = footerText;
    this.includedToolbar = includedToolbar;
  }
}
