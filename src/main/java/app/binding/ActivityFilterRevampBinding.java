/*
 * Holds typed references to the views of the activity_filter_revamp layout, plus a bindable
 * PageModel. The views are price inputs and labels, six radio buttons, two shipping radio groups,
 * brand and category filter views and an included toolbar binding. Callers get an instance through
 * the static bind or inflate methods. Each non-deprecated overload calls
 * DataBindingUtil.getDefaultComponent() and then passes a null component to a deprecated overload,
 * which asks ViewDataBinding to bind or inflate this layout and casts the result. How the model
 * reaches the views is left to a subclass through the abstract setPageModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.search.PrefixedEditText;
import com.obbeza.presto.deals.search.revamp.filter.brand.FilterBrandView;
import com.obbeza.presto.deals.search.revamp.filter.category.FilterCategoryView;
import com.obbeza.presto.deals.search.revamp.model.PageModel;
import com.obbeza.presto.deals.search.revamp.utils.ShippingFromRadioGroup;
import com.obbeza.presto.deals.search.revamp.utils.ShippingRadioGroup;

public abstract class ActivityFilterRevampBinding extends ViewDataBinding {

  public final Button applyButton;
  public final FilterBrandView brandFilter;
  @NonNull
  public final FrameLayout filterContainer;
  @NonNull
  public final FilterCategoryView categoryFilter;
  @NonNull
  public final RadioButton radioButton1;
  @NonNull
  public final RadioButton radioButton2;
  @NonNull
  public final RadioButton radioButton3;
  @NonNull
  public final RadioButton radioButton4;
  @NonNull
  public final RadioButton radioButton5;
  @NonNull
  public final RadioButton radioButton6;
  @NonNull
  public final ShippingRadioGroup shippingRadioGroup;
  @NonNull
  public final ShippingFromRadioGroup shippingFromRadioGroup;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final View divider;
  public final ToolbarBinding searchBar;
  @NonNull
  public final PrefixedEditText minPriceInput;
  @NonNull
  public final PrefixedEditText maxPriceInput;
  @NonNull
  public final TextView minPriceLabel;
  @NonNull
  public final TextView maxPriceLabel;
  @NonNull
  public final TextView resetLabel;
  @NonNull
  public final TextView resultsLabel;
  /**
   * getPageModel reads this field, and nothing in this class writes it, so it stays null until a
   * subclass's setPageModel stores a value.
   */
  @Bindable
  protected PageModel pageModel;
  /**
   * The caller supplies views it has already found, and each is assigned once to a final field, so
   * the references never change for the life of the binding.
   */
  protected ActivityFilterRevampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout filterContainer, FilterBrandView brandFilter, Button applyButton,
      FilterCategoryView categoryFilter, RadioButton radioButton1, RadioButton radioButton2,
      RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5,
      RadioButton radioButton6, ShippingRadioGroup shippingRadioGroup,
      ShippingFromRadioGroup shippingFromRadioGroup, ScrollView scrollView, View divider,
      ToolbarBinding searchBar, PrefixedEditText minPriceInput, PrefixedEditText maxPriceInput,
      TextView minPriceLabel, TextView maxPriceLabel, TextView resetLabel, TextView resultsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterContainer = filterContainer;
    this.brandFilter = brandFilter;
    this.applyButton = applyButton;
    this.categoryFilter = categoryFilter;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.shippingRadioGroup = shippingRadioGroup;
    this.shippingFromRadioGroup = shippingFromRadioGroup;
    this.scrollView = scrollView;
    this.divider = divider;
    this.searchBar = searchBar;
    this.minPriceInput = minPriceInput;
    this.maxPriceInput = maxPriceInput;
    this.minPriceLabel = minPriceLabel;
    this.maxPriceLabel = maxPriceLabel;
    this.resetLabel = resetLabel;
    this.resultsLabel = resultsLabel;
  }

  /**
   * The default component returned here is discarded, and the view is bound with a null component
   * through the deprecated overload.
   */
  @NonNull
  public static ActivityFilterRevampBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it; with true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityFilterRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public PageModel getPageModel() {
    return pageModel;
  }

  /**
   * This is abstract so that each concrete binding decides how the model is stored and pushed to
   * the views; the annotation allows null.
   */
  public abstract void setPageModel(@Nullable PageModel pageModel);

  /**
   * The layout id decides which binding is built for the view, and the cast assumes it is this
   * type, so the view should come from activity_filter_revamp.
   */
  @Deprecated
  @NonNull
  public static ActivityFilterRevampBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFilterRevampBinding)bind(component, view, my.lorlelin.app.R.layout.activity_filter_revamp);
  }

  /**
   * This inflates activity_filter_revamp and wraps it for the given component; the three-argument
   * inflate ends here.
   */
  @Deprecated
  @NonNull
  public static ActivityFilterRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityFilterRevampBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.activity_filter_revamp, root, attachToRoot, component);
  }

  /**
   * This inflates without a parent, so the layout's root element gets no layout parameters from a
   * container until it is added to one.
   */
  @NonNull
  public static ActivityFilterRevampBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This behaves like the four-argument overload with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityFilterRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityFilterRevampBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.activity_filter_revamp, null, false, component);
  }
}
