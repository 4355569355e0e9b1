package my.lorlelin.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.lorlelin.app.R;

/**
 * One chosen brand or location of the filter screen (layout search_brand_filter_item). This
 * binding has no variables, so callers set the name and the remove button directly.
 */
public final class SearchBrandFilterItemBinding extends ViewDataBinding {

    // views
    public final ImageView imgRemove;
    public final TextView txtBrand;
    // private attributes and variables
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    static final private ViewDataBinding.IncludedLayouts sIncludes;
    static final private SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_brand, 1);
        sViewsWithIds.put(R.id.img_remove, 2);
    }

    private SearchBrandFilterItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] _views = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        mboundView0 = (RelativeLayout) _views[0];
        mboundView0.setTag(null);
        txtBrand = (TextView) _views[1];
        imgRemove = (ImageView) _views[2];
        setRootTag(root);
        synchronized (this) {
            // nothing to bind: this bit only lets the first pass run
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    public static SearchBrandFilterItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag shows the view was inflated from this layout. Any other tag, or no tag, throws.
        if (!"layout/search_brand_filter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchBrandFilterItemBinding(bindingComponent, view);
    }
}
