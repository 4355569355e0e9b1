/*
 * Binds one product card in a full product list. The product variable (id 34) drives image,
 * rating, badge, discount, price, name and visibility updates on eight tagged views. setProduct
 * stores the product, sets dirty bit 0 and requests a rebind. executeBindings later copies and
 * clears the bits under the lock, reads the product's shocking-deal flag, discount rate and image
 * URL, and passes these or the product itself to static binding helpers. Bit 1 forces a pass after
 * invalidateAll, and both bits fall under the 0x3 mask, so either one leads to the same full
 * update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.search.revamp.model.Product;
import com.obbeza.presto.deals.search.revamp.viewmodel.ProductListingVM;
import com.obbeza.presto.deals.ui.wallet.main.UIWalletLayout;

import my.lorlelin.app.R;

public class ShockingProductItemBinding extends ItemProductFullListRevampBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 9 to 15. Slots 1 to 8 hold views with binding expressions,
        // which are found by their tags.
        sViewsWithIds.put(R.id.itemShockingProduct, 9);
        sViewsWithIds.put(R.id.thumbFrame, 10);
        sViewsWithIds.put(R.id.footerDivider, 11);
        sViewsWithIds.put(R.id.footer, 12);
        sViewsWithIds.put(R.id.llIcon_container, 13);
        sViewsWithIds.put(R.id.vLineSep02, 14);
        sViewsWithIds.put(R.id.selectorView, 15);
    }
    // views
    private final androidx.cardview.widget.CardView rootCard;

    public ShockingProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root card at 0, the expression views at 1 to 8 and the id-only views
        // at 9 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ShockingProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the product is set as a variable and not observed, so changes inside
        // a Product do not trigger a rebind on their own.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (com.obbeza.presto.deals.search.DealsIconsView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.FrameLayout) bindings[10]
            , (com.obbeza.presto.deals.search.BaselineLastLineTextView) bindings[6]
            , (com.obbeza.presto.deals.search.BaselineLastLineTextView) bindings[5]
            , (com.obbeza.presto.deals.search.BaselineLastLineTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[14]
        );
        // Tags on the expression views are cleared once mapBindings has used them to locate the
        // views.
        this.leftIcon.setTag(null);
        this.centerIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.iconsView.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.titleText.setTag(null);
        this.salePriceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        // The first pass runs with a null product, so every helper first receives null.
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
            // 0x2 is the full-rebind bit. The next executeBindings treats it the same as a product
            // change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock lets setProduct run during the pass: its bit
            // survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productBaseImgUrl = null;
        double productDiscountRate = 0;
        boolean prodcutShockingDeals = false;
        boolean aBoolean = false;
        // A local copy keeps the whole pass on one product even if setProduct replaces the field
        // in the meantime.
        com.obbeza.presto.deals.search.revamp.model.Product product = this.product;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product the defaults stand: no URL, a rate of 0 and a flag of false.
                if (product != null) {
                    // read product.shockingDeals
                    prodcutShockingDeals = product.getShockingDeals();
                    // read product.discountRate
                    productDiscountRate = product.getDiscountRate();
                    // read product.baseImgUrl
                    productBaseImgUrl = product.getBaseImgUrl();
                }


                // read product.discountRate > 0.0
                aBoolean = (productDiscountRate) > (0.0);
        }
        // Example: a discountRate of 0.25 makes aBoolean true, so true is passed to setVisibility
        // for the two views tied to it. A rate of 0.0, a negative rate or a null product gives
        // false.
        if ((dirtyFlags & 0x3L) != 0) {

            // The helpers receive the product as it is, null included.
            UIWalletLayout.ViewBindings.loadImage(this.leftIcon, productBaseImgUrl, true);
            ProductListingVM.setProductRating(this.centerIcon, product);
            // The right icon's visibility follows the shocking-deals flag.
            com.obbeza.presto.deals.utils.ViewHelper.setVisibility(this.rightIcon, prodcutShockingDeals);
            ProductListingVM.setBadgeIcons(this.iconsView, product);
            // The parent's field names do not match the data. The titleText view gets the discount
            // rate and salePriceText gets the original price, and both follow the same discount
            // check.
            ProductListingVM.setProductDiscountRate(this.titleText, product);
            com.obbeza.presto.deals.utils.ViewHelper.setVisibility(this.titleText, aBoolean);
            ProductListingVM.setProductOriginalPrice(this.salePriceText, product);
            com.obbeza.presto.deals.utils.ViewHelper.setVisibility(this.salePriceText, aBoolean);
            ProductListingVM.setProductDiscountedPrice(this.originalPriceText, product);
            // The ratingText view receives the product name.
            ProductListingVM.setProductName(this.ratingText, product);
        }
    }

    @Override
    public void setProduct(Product product) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 34 is the binding variable id of product
        notifyPropertyChanged(34);
        // Schedules executeBindings rather than running it, so several setProduct calls before the
        // next frame end up in one pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 34 is accepted. A non-null value that is not a Product throws
        // ClassCastException, and any other id returns false to show nothing was set.
        if (34 == variableId) {
            setProduct((Product) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
