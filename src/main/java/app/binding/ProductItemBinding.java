/*
 * Binds a product grid card to a Product model. setProduct, or setVariable with id 34, stores the
 * product, raises bit 0x1 and requests a rebind. executeBindings later reads the image URL and the
 * shockingDeals flag and hands the product to static adapters on ProductListingVM, ViewHelper and
 * the UIWalletLayout loader. The 17-slot array holds the root card in slot 0, eight bound views in
 * slots 1 to 8 and eight id lookups in slots 9 to 16. The dirty flags are shared by the setter and
 * the rebind pass, and every change to them after construction happens under the binding's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbeza.presto.deals.ui.wallet.main.UIWalletLayout;

public class ProductItemBinding extends ProductFullGridBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.viewImgArea, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.ivItemNo, 10);
        sViewsWithIds.put(my.lorlelin.app.R.id.viewDiscnt, 11);
        sViewsWithIds.put(my.lorlelin.app.R.id.discountWrap, 12);
        sViewsWithIds.put(my.lorlelin.app.R.id.priceLayout, 13);
        sViewsWithIds.put(my.lorlelin.app.R.id.footer, 14);
        sViewsWithIds.put(my.lorlelin.app.R.id.footerDivider, 15);
        sViewsWithIds.put(my.lorlelin.app.R.id.selectorView, 16);
    }
    // views
    @NonNull
    private final com.obbeza.presto.deals.search.DealsIconsView dealsIconsView;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public ProductItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so slot 1 opens the list and slot 9
        // closes it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.obbeza.presto.deals.search.DiscountView) bindings[11]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[9]
            );
        this.productImage.setTag(null);
        this.wishlistIcon.setTag(null);
        this.shippingIcon.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.dealsIconsView = (com.obbeza.presto.deals.search.DealsIconsView) bindings[7];
        this.dealsIconsView.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.soldText.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means invalidate all and 0x1 means product changed. Both fall under the 0x3
                // mask in executeBindings(), so either one triggers a full rebind.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is handled, and any other id returns false. The cast throws
        // ClassCastException if a non-Product object arrives under that id.
        if (34 == variableId) {
            setProduct((com.obbeza.presto.deals.search.revamp.model.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.obbeza.presto.deals.search.revamp.model.Product product) {
        // The field is written before the flag is raised under the lock. A pass in executeBindings() that reads
        // the flag under the same lock therefore sees the new product.
        this.mProduct = product;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property 34 is notified before the rebind is queued, matching the id that setVariable
        // accepts.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under one lock, so a setProduct() during this pass leaves bit
        // 0x1 set for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The product is read once, so every adapter below sees the same product.
        com.obbeza.presto.deals.search.revamp.model.Product product = this.mProduct;
        // With a null product the URL stays null and shockingDeals stays false, and the adapters
        // below still run with those values and a null product.
        java.lang.String productImageBaseImgUrl = null;
        boolean productShockingDeals = false;

        // Bits 0x1 and 0x2 both pass this mask. A pass with neither bit set writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.baseImgUrl
                    productImageBaseImgUrl = product.getBaseImgUrl();
                    // read product.shockingDeals
                    productShockingDeals = product.getShockingDeals();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The loader receives the base image URL, which is null when no product is set.
            UIWalletLayout.ViewBindings.loadImage(this.productImage, productImageBaseImgUrl, true);
            com.obbeza.presto.deals.search.revamp.viewmodel.ProductListingVM.setProductRating(this.wishlistIcon, product);
            // The visibility of shippingIcon follows shockingDeals, so a null product gives false.
            com.obbeza.presto.deals.utils.ViewHelper.setVisibility(this.shippingIcon, productShockingDeals);
            // These adapters receive the whole product, null included, and each one decides how
            // its own view is rendered.
            com.obbeza.presto.deals.search.revamp.viewmodel.ProductListingVM.setBadgeIcons(this.dealsIconsView, product);
            com.obbeza.presto.deals.search.revamp.viewmodel.ProductListingVM.setProductDiscountRate(this.priceText, product);
            com.obbeza.presto.deals.search.revamp.viewmodel.ProductListingVM.setProductDiscountedPrice(this.originalPriceText, product);
            com.obbeza.presto.deals.search.revamp.viewmodel.ProductListingVM.setProductOriginalPrice(this.soldText, product);
            com.obbeza.presto.deals.search.revamp.viewmodel.ProductListingVM.setProductName(this.ratingText, product);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
