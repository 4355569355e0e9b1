/*
 * Gives typed access to the four views of a category filter row (the root layout, level icon,
 * category text and remove icon) and binds no data to them. Its dirty-flag cycle only records
 * whether a pass is pending: the constructor and invalidateAll set bit 0x1 and request a rebind,
 * and executeBindings just clears it. Any text, images or listeners have to be set on the public
 * view fields by the code that owns the row.
 */
package my.lorlelin.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.lorlelin.app.R;

public final class SearchCategoryFilterItemBinding extends ViewDataBinding {

    // views
    public final ImageView imgLevel;
    public final ImageView imgRemove;
    public final TextView txtCategory;
    // private attributes and variables
    private long mDirtyFlags = -1L;
    /**
     * The root layout, found through its binding tag in slot 0 and kept private because nothing is
     * bound to it.
     */
    private final RelativeLayout mboundView0;
    static final private ViewDataBinding.IncludedLayouts sIncludes;
    static final private SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The three child views are found by id in slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_level, 1);
        sViewsWithIds.put(R.id.txt_category, 2);
        sViewsWithIds.put(R.id.img_remove, 3);
    }

    @SuppressWarnings("unchecked")
    private SearchCategoryFilterItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots in all, the root plus the three child views.
        final Object[] _views = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        imgLevel = (ImageView) _views[1];
        imgRemove = (ImageView) _views[3];
        mboundView0 = (RelativeLayout) _views[0];
        // Clears the binding tag that mapBindings used to find the root view.
        mboundView0.setTag(null);
        txtCategory = (TextView) _views[2];
        setRootTag(root);
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses; it stands for a pending pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected final void executeBindings() {
        // There are no values to push, so a pass only clears the pending bit, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static SearchCategoryFilterItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout, and throws for any other view.
        if (!"layout/search_category_filter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchCategoryFilterItemBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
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
