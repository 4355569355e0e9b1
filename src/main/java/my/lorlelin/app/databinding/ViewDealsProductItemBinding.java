/*
 * Binds one product tile in a deals list. The RelativeLayout root holds an image area with
 * thumbnail, item number, discount badge and sold-out overlay, then title, sale text, a price row
 * with struck and current cost, and a footer with a shipping icon and rating image. bind verifies
 * the root's tag and the constructor maps sixteen id'd views plus the root into a seventeen-slot
 * array, assigning each to a field. The root is kept private as mboundView0, so callers reach only
 * the child views. The dirty flag is set on construction and cleared by executeBindings, which
 * writes no view data.
 */
package my.lorlelin.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import my.lorlelin.app.R;

public final class ViewDealsProductItemBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Sixteen ids map to slots 1 to 16 in layout order. Slot 0 is left to the root, which the
     * constructor reads into mboundView0.
     */
    private static final SparseIntArray viewsWithIds;

    // view id -> index in the bindings array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.viewImgArea, 1);
        viewsWithIds.put(R.id.ivThumb, 2);
        viewsWithIds.put(R.id.ivItemNo, 3);
        viewsWithIds.put(R.id.viewDiscnt, 4);
        viewsWithIds.put(R.id.tvItemTitle, 5);
        viewsWithIds.put(R.id.tvSale, 6);
        viewsWithIds.put(R.id.price_layout, 7);
        viewsWithIds.put(R.id.tvStrikeCost, 8);
        viewsWithIds.put(R.id.tvCost, 9);
        viewsWithIds.put(R.id.ivSoldoutThumb, 10);
        viewsWithIds.put(R.id.img_shocking_deals, 11);
        viewsWithIds.put(R.id.footer, 12);
        viewsWithIds.put(R.id.footer_divider, 13);
        viewsWithIds.put(R.id.ivFreeShipping, 14);
        viewsWithIds.put(R.id.img_rating, 15);
        viewsWithIds.put(R.id.selector_view, 16);
    }

    /**
     * Holds -1 only until the constructor sets 0x1, and drops to zero after the first
     * executeBindings pass.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout footer;
    public final android.view.View footerDivider;
    public final android.widget.ImageView imgRating;
    public final android.widget.ImageView imgShockingDeals;
    public final android.widget.ImageView ivFreeShipping;
    /**
     * Declared as a TextView despite its name, matching the view mapped to slot 3. Code that
     * treats it as an image would fail to compile.
     */
    public final android.widget.TextView ivItemNo;
    public final android.widget.ImageView ivSoldoutThumb;
    public final android.widget.ImageView ivThumb;
    public final android.widget.LinearLayout priceLayout;
    public final android.view.View selectorView;
    public final android.widget.TextView tvCost;
    public final android.widget.TextView tvItemTitle;
    public final android.widget.TextView tvSale;
    public final android.widget.TextView tvStrikeCost;
    /**
     * Typed to the app's own DiscountView class, so the view in slot 4 must be of that class or
     * the constructor's cast throws ClassCastException.
     */
    public final my.lorlelin.app.view.DiscountView viewDiscnt;
    /**
     * Comes from the percent support library, so that library must be on the classpath for this
     * binding to load.
     */
    public final android.support.percent.PercentFrameLayout viewImgArea;
    /**
     * Private, unlike the other views, so callers holding this binding reach the tile root only
     * through the root view it was bound from.
     */
    private final android.widget.RelativeLayout mboundView0;

    private ViewDealsProductItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 17 = 16 ids + the root. A view missing one of these ids leaves its slot empty, and the
        // cast then stores null in the field.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds);
        this.footer = (android.widget.RelativeLayout) bindings[12];
        this.footerDivider = (android.view.View) bindings[13];
        this.imgRating = (android.widget.ImageView) bindings[15];
        this.imgShockingDeals = (android.widget.ImageView) bindings[11];
        this.ivFreeShipping = (android.widget.ImageView) bindings[14];
        this.ivItemNo = (android.widget.TextView) bindings[3];
        this.ivSoldoutThumb = (android.widget.ImageView) bindings[10];
        this.ivThumb = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that bind compared against, so the same root carries no layout tag after
        // binding.
        this.mboundView0.setTag(null);
        this.priceLayout = (android.widget.LinearLayout) bindings[7];
        this.selectorView = (android.view.View) bindings[16];
        this.tvCost = (android.widget.TextView) bindings[9];
        this.tvItemTitle = (android.widget.TextView) bindings[5];
        this.tvSale = (android.widget.TextView) bindings[6];
        this.tvStrikeCost = (android.widget.TextView) bindings[8];
        this.viewDiscnt = (my.lorlelin.app.view.DiscountView) bindings[4];
        this.viewImgArea = (android.support.percent.PercentFrameLayout) bindings[1];
        setRootTag(root);
        // Sets the flag directly instead of calling invalidateAll, and then requests the first
        // rebind once the lock has been released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // With no data bound, the answer changes only when the constructor or invalidateAll
            // sets the flag, or when executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // A pass writes nothing into the seventeen views. Resetting the flag to zero is its
            // only effect.
            mDirtyFlags = 0;
        }
    }

    public static ViewDealsProductItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, a tile root inflated from another layout carries a different tag and makes
        // bind throw instead of casting the wrong views.
        if (!"layout/view_deals_product_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDealsProductItemBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        // Raises the same 0x1 bit the constructor uses, so a later executeBindings runs as if on
        // first bind.
        synchronized(this) {
            // every binding runs again, as on the first pass
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound in this layout
        return false;
    }
}
