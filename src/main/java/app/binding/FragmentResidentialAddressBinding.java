/*
 * Gives typed access to an address form in the fragment_residential_address layout. It holds five
 * nested WidgetFormFillEditTextBinding fields for street, city, postcode, state and country, plus
 * a MaterialCheckBox, a save MaterialButton, a title TextView and a ScrollView. Inflation runs
 * through ViewDataBinding.inflateInternal with R.layout.fragment_residential_address, and bind
 * attaches to an existing tree. A concrete subclass hands the found parts to the protected
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import my.lorlelin.app.R;

public abstract class FragmentResidentialAddressBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton saveButton;

  /**
   * Each of the five form fields is a binding for a nested layout, so the views inside it are
   * reached through that binding, not through this class.
   */
  @NonNull
  public final WidgetFormFillEditTextBinding countryField;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialCheckBox sameAddressCheckBox;

  @NonNull
  public final WidgetFormFillEditTextBinding stateField;

  @NonNull
  public final WidgetFormFillEditTextBinding streetField;

  @NonNull
  public final WidgetFormFillEditTextBinding cityField;

  @NonNull
  public final WidgetFormFillEditTextBinding postcodeField;

  @NonNull
  public final TextView titleText;

  /**
   * The five field bindings arrive in street, city, postcode, state, country order, which differs
   * from the field declarations. All five share one type, so a swapped pair compiles but points a
   * field at the wrong form row.
   */
  protected FragmentResidentialAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton saveButton, ScrollView scrollView, TextView titleText,
      WidgetFormFillEditTextBinding streetField, WidgetFormFillEditTextBinding cityField,
      WidgetFormFillEditTextBinding postcodeField, WidgetFormFillEditTextBinding stateField,
      WidgetFormFillEditTextBinding countryField, MaterialCheckBox sameAddressCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.streetField = streetField;
    this.cityField = cityField;
    this.postcodeField = postcodeField;
    this.stateField = stateField;
    this.countryField = countryField;
    this.sameAddressCheckBox = sameAddressCheckBox;
  }

  @NonNull
  public static FragmentResidentialAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentResidentialAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root supplies LayoutParams for the form without
    // the form being added to it.
    return ViewDataBinding.<FragmentResidentialAddressBinding>inflateInternal(inflater, R.layout.fragment_residential_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResidentialAddressBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentResidentialAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResidentialAddressBinding>inflateInternal(inflater, R.layout.fragment_residential_address, null, false, component);
  }

  public static FragmentResidentialAddressBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentResidentialAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding for R.layout.fragment_residential_address. view should be the top
    // of a tree inflated from that layout.
    return (FragmentResidentialAddressBinding)bind(component, view, R.layout.fragment_residential_address);
  }
}
