/*
 * Binds a country list row. The root LinearLayout, a flag ImageView and two TextViews found by id
 * are passed to the base class once, at construction. No values are bound, so executeBindings does
 * nothing but clear the single dirty bit that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public class CountryItemBinding extends ItemCountryCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public CountryItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CountryItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots go in the order 3 (countryCode), 1 (countryFlag), 2 (countryName), not by slot
        // number. Reordering them would cast a view to the wrong type or hand it to the wrong base
        // field.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Stores nothing and reports true for any id, because this binding holds no variables to
        // assign.
        return true;
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.countryFlag, 1);
        CountryItemBinding.sViewsWithIds.put(R.id.countryName, 2);
        CountryItemBinding.sViewsWithIds.put(R.id.countryCode, 3);
    }
}
