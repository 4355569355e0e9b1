/*
 * Binds one FilterBrand to a filter row that has a brand name and a brand logo. No id table is
 * passed, and the constructor reads the root, the name and the logo from slots 0, 1 and 2 of a
 * three-slot array. Setting the brand through setBrand or variable id 2 sets bit 1 and requests a
 * rebind, and invalidateAll sets bit 2. executeBindings reads the model when either bit is set.
 * The brand's selected state decides both the logo visibility and the colour of the name text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.search.revamp.model.FilterBrand;
import com.obbeza.presto.deals.utils.ViewHelper;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FilterBrandItemBindingImpl extends FilterBrandItemBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = null;
    }

    private long dirtyFlags = -1L;

    private FilterBrandItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The slot order differs from the argument order: slot 2 is the logo and slot 1 the name.
        super(bindingComponent, view, 0, (ConstraintLayout) objects[0], (ImageView) objects[2], (TextView) objects[1]);
        this.root.setTag((Object) null);
        this.brandLogo.setTag((Object) null);
        this.brandName.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public FilterBrandItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; mask 3 in executeBindings covers it together with the model bit.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id setBrand reports; other ids return false.
        if (2 == variableId) {
            this.setBrand((FilterBrand) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBrand(@Nullable FilterBrand Brand) {
        this.mBrand = Brand;
        synchronized (this) {
            // ORed so that an outstanding invalidateAll bit survives.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    protected void executeBindings() {
        long localDirtyFlags = 0L;
        synchronized (this) {
            // Copying and clearing under the lock keeps a concurrent setBrand's bit for the next
            // pass.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FilterBrand model = this.mBrand;
        String textBrandBrandName = null;
        boolean brandSelected = false;
        int textBrandNameAndroidColorWhiteModelSelectedInt_100 = 0;
        if ((localDirtyFlags & 3L) != 0L) {
            // A null brand leaves the name null and selected false, which leads to the unselected
            // colour below.
            if (model != null) {
                textBrandBrandName = model.getBrandName();
                brandSelected = model.isSelected();
            }

            if ((localDirtyFlags & 3L) != 0L) {
                if (brandSelected) {
                    localDirtyFlags |= 8L;
                } else {
                    localDirtyFlags |= 4L;
                }
            }

            // Example: isSelected true gives the colorPrimary colour for the name and true for the
            // logo; false gives charcoal_100 and false.
            if (brandSelected) {
                textBrandNameAndroidColorWhiteModelSelectedInt_100 = ViewDataBinding.getColorFromResource(this.brandName, my.lorlelin.app.R.color.colorPrimary);
            } else {
                textBrandNameAndroidColorWhiteModelSelectedInt_100 = ViewDataBinding.getColorFromResource(this.brandName, my.lorlelin.app.R.color.charcoal_100);
            }
        }

        if ((localDirtyFlags & 3L) != 0L) {
            ViewHelper.setVisibility(this.brandLogo, brandSelected);
            this.brandName.setTextColor(textBrandNameAndroidColorWhiteModelSelectedInt_100);
            TextViewBindingAdapter.setText(this.brandName, textBrandBrandName);
        }

    }
}
