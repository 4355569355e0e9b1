/*
 * Concrete binding for the filter screen. It maps the layout's views into 23 slots, hands them to
 * its base class, and renders a PageModel into the category filter visibility, the price row
 * visibility and the min/max price inputs. setPageModel stores the model and sets dirty bit 0x2,
 * while invalidateAll sets the full bit 0x4. executeBindings takes and clears the flags under the
 * lock, reads the model only if one of those bits is set, then runs the included toolbar's
 * bindings. The toolbar is watched as local field 0, and its pending state, invalidation and
 * lifecycle owner follow this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obbeza.presto.deals.search.PrefixedEditText;
import com.obbeza.presto.deals.search.revamp.filter.brand.FilterBrandView;
import com.obbeza.presto.deals.search.revamp.filter.category.FilterCategoryView;
import com.obbeza.presto.deals.search.revamp.model.FilterModel;
import com.obbeza.presto.deals.search.revamp.model.PageModel;
import com.obbeza.presto.deals.search.revamp.model.SearchMerchant;
import com.obbeza.presto.deals.search.revamp.utils.ShippingFromRadioGroup;
import com.obbeza.presto.deals.search.revamp.utils.ShippingRadioGroup;

import my.lorlelin.app.R;

public class FilterBinding extends ActivityFilterRevampBinding {
  /**
   * The size 23 matches the slot count passed to mapBindings, so slots 0 to 22 are the only valid
   * indexes.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Index 0 places the include directly under the root, and its binding fills slot 6. The
    // constructor passes slot 6 to the base as a ToolbarBinding, stored as searchBar.
    sIncludes.setIncludes(0, 
        new String[] {"widget_toolbar"},
        new int[] {6},
        new int[] {R.layout.widget_toolbar});
    // Slots 7 to 22 come from these id lookups. Slots 0 to 5 have no entry here, but the
    // constructor still reads them, so mapBindings fills them from the layout itself.
    sViewsWithIds.put(R.id.separator, 7);
    // Slot 8 is cast to ScrollView, so this id must be on this layout's ScrollView.
    sViewsWithIds.put(R.id.scrollView, 8);
    sViewsWithIds.put(R.id.brandView, 9);
    sViewsWithIds.put(R.id.txtPriceError, 10);
    sViewsWithIds.put(R.id.txtShipping, 11);
    sViewsWithIds.put(R.id.rgpShipping, 12);
    sViewsWithIds.put(R.id.rbAll, 13);
    sViewsWithIds.put(R.id.rbConditionalShipping, 14);
    sViewsWithIds.put(R.id.rbFreeShipping, 15);
    sViewsWithIds.put(R.id.txtShippingFrom, 16);
    sViewsWithIds.put(R.id.rgpShippingFrom, 17);
    sViewsWithIds.put(R.id.rbAllShippingFrom, 18);
    sViewsWithIds.put(R.id.rbMalaysiaShippingFrom, 19);
    sViewsWithIds.put(R.id.rbInternationalShippingFrom, 20);
    sViewsWithIds.put(R.id.applyLayout, 21);
    sViewsWithIds.put(R.id.btnApply, 22);
  }

  // views
  private final ConstraintLayout mboundView0;

  /**
   * The LinearLayout in slot 3, shown or hidden by the merchant's priceFilterEnabled.
   */
  private final LinearLayout mboundView3;

  /**
   * Starting at -1L marks every bit dirty. The constructor's invalidateAll then replaces this with
   * 4.
   */
  private long mDirtyFlags = -1L;

  public FilterBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 1 reserves local field 0 for the toolbar include, the only case
    // onFieldChange handles.
    super(bindingComponent, root, 1, (FrameLayout) bindings[21],
        (FilterBrandView) bindings[9],
        (Button) bindings[22],
        (FilterCategoryView) bindings[1],
        (RadioButton) bindings[13],
        (RadioButton) bindings[18],
        (RadioButton) bindings[14],
        (RadioButton) bindings[15],
        (RadioButton) bindings[20],
        (RadioButton) bindings[19],
        (ShippingRadioGroup) bindings[12],
        (ShippingFromRadioGroup) bindings[17],
        (ScrollView) bindings[8],
        (View) bindings[7],
        (ToolbarBinding) bindings[6],
        (PrefixedEditText) bindings[5],
        (PrefixedEditText) bindings[4],
        (TextView) bindings[2],
        (TextView) bindings[10],
        (TextView) bindings[11],
        (TextView) bindings[16]);
    this.categoryFilter.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    // Registers searchBar as a child binding, so its rebinds are driven from this binding.
    setContainedBinding(searchBar);
    this.minPriceInput.setTag(null);
    this.maxPriceInput.setTag(null);
    this.minPriceLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending for the whole screen, even when this binding's
    // own flags are 0.
    if (searchBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-rebind bit. Together with the pageModel bit 0x2 it forms the 0x6 mask in
      // executeBindings(). A toolbar change sets 0x1, which is outside that mask, so it updates none of this
      // layout's own views.
      mDirtyFlags = 4L;
    }
    // A full invalidate also forces the toolbar to rebind all of its views.
    searchBar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(WidgetToolbarBinding Toolbar, int fieldId) {
    // Only field id 0 marks the toolbar dirty. Any other id returns false and schedules nothing.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These are the defaults when pageModel, its merchant or its filterModel is null. A level of 0
    // hides the category filter, false hides the price row and label, and both inputs receive 0.
    int pageModelMerchantCategoryFilterLevel = 0;
    SearchMerchant pageModelMerchant = null;
    FilterModel pageModelFilterModel = null;
    boolean pageModelMerchantPriceFilterEnabled = false;
    PageModel pageModel = this.pageModel;
    int pageModelFilterModelMaxPrice = 0;
    int pageModelFilterModelMinPrice = 0;
    boolean categoryFilterVisible = false;

    // Worked example: after setPageModel alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the
    // model is read. After a toolbar change alone the flags are 0x1, and 0x1 & 0x6 = 0, so this
    // block is skipped.
    if ((dirtyFlags & 0x6L) != 0) {



        if (pageModel != null) {
          // read pageModel.merchant
          pageModelMerchant = pageModel.getMerchant();
          // read pageModel.filterModel
          pageModelFilterModel = pageModel.getFilterModel();
        }


        if (pageModelMerchant != null) {
          // read pageModel.merchant.categoryFilterLevel
          pageModelMerchantCategoryFilterLevel = pageModelMerchant.getCategoryFilterLevel();
          // read pageModel.merchant.priceFilterEnabled
          pageModelMerchantPriceFilterEnabled = pageModelMerchant.getPriceFilterEnabled();
        }


        if (pageModelFilterModel != null) {
          // read pageModel.filterModel.maxPrice
          pageModelFilterModelMaxPrice = pageModelFilterModel.getMaxPrice();
          // read pageModel.filterModel.minPrice
          pageModelFilterModelMinPrice = pageModelFilterModel.getMinPrice();
        }


        // read pageModel.merchant.categoryFilterLevel > 0
        categoryFilterVisible = (pageModelMerchantCategoryFilterLevel) > (0);
    }
    // This uses the same mask as the read above. Views are written only when fresh values were
    // computed, and never overwritten with the defaults.
    if ((dirtyFlags & 0x6L) != 0) {

      com.obbeza.presto.deals.utils.ViewHelper.setVisibility(this.categoryFilter, categoryFilterVisible);
      com.obbeza.presto.deals.utils.ViewHelper.setVisibility(this.mboundView3, pageModelMerchantPriceFilterEnabled);
      // The max price goes to maxPriceInput and the min price to minPriceInput, while
      // minPriceLabel follows the same flag as mboundView3.
      com.obbeza.presto.deals.search.revamp.filter.viewmodel.FilterRevampVM.setMinMaxPrice(this.maxPriceInput, pageModelFilterModelMaxPrice);
      com.obbeza.presto.deals.search.revamp.filter.viewmodel.FilterRevampVM.setMinMaxPrice(this.minPriceInput, pageModelFilterModelMinPrice);
      com.obbeza.presto.deals.utils.ViewHelper.setVisibility(this.minPriceLabel, pageModelMerchantPriceFilterEnabled);
    }
    // Runs on every pass, whatever the flags, so a toolbar-only change still reaches the include.
    executeBindingsOn(searchBar);
  }
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same lifecycle owner as this binding.
    searchBar.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 27 is the only variable accepted. Any other id returns false and leaves the binding
    // unchanged.
    if (27 == variableId) {
      setPageModel((PageModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPageModel(PageModel PageModel) {
    this.pageModel = PageModel;
    synchronized (this) {
      // OR-ing keeps a pending 0x4 or 0x1. A full rebind scheduled earlier is therefore not lost.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
}
