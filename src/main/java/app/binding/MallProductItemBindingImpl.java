/*
 * Fills a mall product card from a UIMallProduct: product name, selling price, original price
 * rendered as HTML, discount percent, review count, a rating image and a product image URL.
 * setModel stores the model, marks dirty bit 0x1 and requests a rebind. executeBindings later
 * snapshots and clears the dirty bits under the lock, reads each value from the model once, and
 * then writes them to the views. Three model flags decide visibility: rating availability swaps
 * the rating image for a Space, discount state shows both the percent label and the original
 * price, and review-count availability shows the count label.
 */
package app.binding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.deals.MallProductsViewModel;
import com.google.android.material.card.MaterialCardView;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.bean.UIMallProduct;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MallProductItemBindingImpl extends MallProductItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 means the model changed and 0x2 means a full invalidation. Starting at -1 makes
   * hasPendingBindings report true until the first executeBindings clears the bits.
   */
  private long mDirtyFlags = -1L;

  /**
   * These views are held only so executeBindings can set them. The constructor pulls them from the
   * mapped-binding array by fixed index.
   */
  @Nullable
  private final TextView mboundView1;

  @Nullable
  private final Space mboundView6;

  @Nullable
  private final TextView mboundView8;

  public MallProductItemBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    // mapBindings walks the root and returns an array of 9 view slots. The private constructor
    // takes views from that array by position.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds));
  }

  private MallProductItemBindingImpl(DataBindingComponent _bindingComponent,
      @NonNull View _view, Object[] _bindings) {
    // Index order matters. Slot 7 becomes productImage and slot 1 becomes productBadge;
    // executeBindings puts the rating image on the former and loads the product image URL into the
    // latter.
    super(_bindingComponent, _view, 0, (ImageView) _bindings[7], (ImageView) _bindings[1], (TextView) _bindings[2], (TextView) _bindings[4], (TextView) _bindings[3], (MaterialCardView) _bindings[0]);
    // The layout tags used for mapping are cleared on each view once it has been captured.
    this.productImage.setTag(null);
    this.mboundView1 = (TextView) _bindings[5];
    this.mboundView1.setTag(null);
    this.mboundView6 = (Space) _bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (TextView) _bindings[8];
    this.mboundView8.setTag(null);
    this.productBadge.setTag(null);
    this.productName.setTag(null);
    this.productDiscount.setTag(null);
    this.productPrice.setTag(null);
    this.productCard.setTag(null);
    setRootTag(_view);
    // Makes the first binding pass cover every view, even if setModel is never called.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x2, replacing any pending 0x1. Both bits fall inside the 0x3 mask, so the
        // next pass still rebinds every view.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // Local field count is 0, so no observable fields are tracked and a field change never
    // triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    // 24 is the variable id this binding uses for the model, the same id setModel notifies. Any
    // other id is ignored and returns false. A value of the wrong type throws ClassCastException.
    if (24 == variableId) {
      setModel((UIMallProduct) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable final UIMallProduct Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of id 24 before the rebind is scheduled. requestRebind defers the view
    // updates to executeBindings instead of applying them here.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared under the lock. A setModel that races with this pass
    // therefore sets fresh bits and schedules another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UIMallProduct model = mModel;
    boolean modelDiscountProduct = false;
    String stringValueOfModelReviewCountJavaLangObjectIntInt1 = null;
    boolean modelIsRatingAvailable = false;
    String modelGetProductImageUrl = null;
    int integerValueOfModelGetRating = 0;
    boolean modelIsReviewCountAvailableInt1 = false;
    int modelGetReviewCount = 0;
    String modelGetSellingPrice = null;
    String modelGetOriginalPrice = null;
    int ratingImageJavaLangStringViewVISIBLEViewGONE = 0;
    Spanned tvPricemModelGetOriginalPriceJavaLangObjectNull = null;
    String modelGetDiscountPercentText = null;
    int mboundView8AndroidViewVISIBLEViewGONE = 0;
    int mboundView6JavaLangStringViewVISIBLEViewGONE = 0;
    String modelGetProductName = null;
    int mboundView1AndroidViewVISIBLEViewGONE = 0;

    // A model change (0x1) and invalidateAll (0x2) both take this branch, so all views are rebound
    // together. Example: after setModel, 0x1 & 0x3 = 0x1, which is non-zero.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model all booleans stay false and the ints stay 0. The rating image is then
        // hidden and the Space shown, the discount label, original price and review count are
        // hidden, and the review count text is still formatted, from 0.
        if (model != null) {
          // read model.reviewCount
          modelGetReviewCount = model.getReviewCount();
          // read model.isRatingAvailable()
          modelIsRatingAvailable = model.isRatingAvailable();
          // read model.rating
          integerValueOfModelGetRating = model.getRating();
          // read model.getProductImageUrl()
          modelGetProductImageUrl = model.getProductImageUrl();
          // read model.sellingPrice
          modelGetSellingPrice = model.getSellingPrice();
          // read model.originalPrice
          modelGetOriginalPrice = model.getOriginalPrice();
          // read model.discountPercentText
          modelGetDiscountPercentText = model.getDiscountPercentText();
          // read model.isDiscountProduct()
          modelDiscountProduct = model.isDiscountProduct();
          // read model.getProductName()
          modelGetProductName = model.getProductName();
          // read model.isReviewCountAvailable()
          modelIsReviewCountAvailableInt1 = model.isReviewCountAvailable();
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(modelIsRatingAvailable) {
            dirtyFlags |= 40L;
          }
          else {
            dirtyFlags |= 20L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(modelDiscountProduct) {
            dirtyFlags |= 512L;
          }
          else {
            dirtyFlags |= 256L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(modelIsReviewCountAvailableInt1) {
            dirtyFlags |= 128L;
          }
          else {
            dirtyFlags |= 64L;
          }
        }


        // format model.reviewCount with the bracket string resource
        stringValueOfModelReviewCountJavaLangObjectIntInt1 = mboundView8.getResources().getString(my.lorlelin.app.R.string.app_bracket_input_, modelGetReviewCount);
        // read model.isRatingAvailable() ? View.VISIBLE : View.GONE
        ratingImageJavaLangStringViewVISIBLEViewGONE = ((modelIsRatingAvailable) ? (View.VISIBLE) : (View.GONE));
        // read model.isRatingAvailable() ? View.GONE : View.VISIBLE
        mboundView6JavaLangStringViewVISIBLEViewGONE = ((modelIsRatingAvailable) ? (View.GONE) : (View.VISIBLE));
        // read Html.fromHtml(model.originalPrice)
        tvPricemModelGetOriginalPriceJavaLangObjectNull = ((modelGetOriginalPrice != null) ? (Html.fromHtml(modelGetOriginalPrice)) : (null));
        // read model.isDiscountProduct() ? View.VISIBLE : View.GONE
        mboundView1AndroidViewVISIBLEViewGONE = ((modelDiscountProduct) ? (View.VISIBLE) : (View.GONE));
        // read model.isReviewCountAvailable() ? View.VISIBLE : View.GONE
        mboundView8AndroidViewVISIBLEViewGONE = ((modelIsReviewCountAvailableInt1) ? (View.VISIBLE) : (View.GONE));
    }
    // Views are written only after every value has been computed. productDiscount reuses the
    // discount flag's visibility, so the original price and the percent label appear or vanish
    // together. A null originalPrice skips Html.fromHtml and clears productDiscount's text.
    if ((dirtyFlags & 0x3L) != 0) {

      // When no rating is available this image is GONE and the Space takes its place.
      // loadRatingImage still runs, with rating 0 for a null model.
      this.productImage.setVisibility(ratingImageJavaLangStringViewVISIBLEViewGONE);
      MallProductsViewModel.loadRatingImage(this.productImage, integerValueOfModelGetRating);
      TextViewBindingAdapter.setText(this.mboundView1, modelGetDiscountPercentText);
      this.mboundView1.setVisibility(mboundView1AndroidViewVISIBLEViewGONE);
      this.mboundView6.setVisibility(mboundView6JavaLangStringViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.mboundView8, stringValueOfModelReviewCountJavaLangObjectIntInt1);
      this.mboundView8.setVisibility(mboundView8AndroidViewVISIBLEViewGONE);
      // A null model passes a null URL to loadImage and a null name to formatUnicodeText.
      MallWidgetBean.loadImage(this.productBadge, modelGetProductImageUrl);
      MallWidgetBean.formatUnicodeText(this.productName, modelGetProductName);
      TextViewBindingAdapter.setText(this.productDiscount, tvPricemModelGetOriginalPriceJavaLangObjectNull);
      this.productDiscount.setVisibility(mboundView1AndroidViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.productPrice, modelGetSellingPrice);
    }
  }
}
