/*
 * Binds the fragment_employment_details layout, a scrollable form with a title, a submit button
 * and seven inputs: employer name, occupation, employment type, monthly income, employer address,
 * phone and city. Each input is a nested WidgetFormFillEditTextBinding, so field values are read
 * and set through those objects. No data variables are declared, so the class adds only view
 * references and the inflate and bind entry points.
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

import my.lorlelin.app.R;

public abstract class EmploymentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  /**
   * Seven fields in a row share this type, so their order must match the constructor's parameter
   * order.
   */
  @NonNull
  public final WidgetFormFillEditTextBinding employerName;

  @NonNull
  public final WidgetFormFillEditTextBinding occupation;

  @NonNull
  public final WidgetFormFillEditTextBinding employmentType;

  @NonNull
  public final WidgetFormFillEditTextBinding monthlyIncome;

  @NonNull
  public final WidgetFormFillEditTextBinding employerAddress;

  @NonNull
  public final WidgetFormFillEditTextBinding employerPhone;

  @NonNull
  public final WidgetFormFillEditTextBinding employerCity;

  /**
   * Seven parameters of the same type follow one another, so reordering them compiles without
   * error but wires inputs to the wrong fields.
   */
  protected EmploymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ScrollView scrollView, TextView titleText,
      WidgetFormFillEditTextBinding employerName, WidgetFormFillEditTextBinding occupation,
      WidgetFormFillEditTextBinding employmentType, WidgetFormFillEditTextBinding monthlyIncome,
      WidgetFormFillEditTextBinding employerAddress, WidgetFormFillEditTextBinding employerPhone,
      WidgetFormFillEditTextBinding employerCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.employerName = employerName;
    this.occupation = occupation;
    this.employmentType = employmentType;
    this.monthlyIncome = monthlyIncome;
    this.employerAddress = employerAddress;
    this.employerPhone = employerPhone;
    this.employerCity = employerCity;
  }

  @NonNull
  public static EmploymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static EmploymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses the two-argument overload, which gives no parent and no attaching, so the caller adds
    // the root view itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static EmploymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmploymentDetailsBinding>inflateInternal(inflater, R.layout.fragment_employment_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmploymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmploymentDetailsBinding>inflateInternal(inflater, R.layout.fragment_employment_details, null, false, component);
  }

  public static EmploymentDetailsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static EmploymentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this layout id.
    return (EmploymentDetailsBinding)bind(component, view, R.layout.fragment_employment_details);
  }
}
