/*
 * Shows up to three stacked category levels (large, medium and small) from three nullable Boolean
 * flags. Each setter stores its flag, marks one dirty bit and requests a rebind. executeBindings
 * unboxes only the flags that the dirty bits call for and toggles the layouts and dividers through
 * ViewHelper.setVisibility. The large flag alone governs the large layout, while the medium and
 * small layouts also need the large flag to be true.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.utils.ViewHelper;

public class CategoryLevelsBinding extends CategorySelectedViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 13 hold the views found by id; slots 0 to 5 are tagged views.
        sViewsWithIds.put(my.lorlelin.app.R.id.tvLargeCatName, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.ivCrossLarge, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.ivLeftMedium, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.tvMediumCatName, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.ivCrossMedium, 10);
        sViewsWithIds.put(my.lorlelin.app.R.id.ivLeftSmall, 11);
        sViewsWithIds.put(my.lorlelin.app.R.id.tvSmallCatName, 12);
        sViewsWithIds.put(my.lorlelin.app.R.id.ivCrossSmall, 13);
    }

    private final LinearLayout rootLayout;
    private final View mediumDivider;
    private final View largeDivider;
    /**
     * The bits are 0x1 medium, 0x2 small, 0x4 large and 0x8 full rebind. Bits 0x10 to 0x80 are set
     * only inside executeBindings, to record which branch the medium and small flags took.
     */
    private long dirtyFlags = -1L;

    public CategoryLevelsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
            sIncludes, sViewsWithIds
            ));
    }

    private CategoryLevelsBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
        );
        this.largeLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // mediumDivider (slot 2) follows the large flag, and largeDivider (slot 4) follows the
        // medium level shown in executeBindings.
        this.mediumDivider = (View) bindings[2];
        this.mediumDivider.setTag(null);
        this.largeDivider = (View) bindings[4];
        this.largeDivider.setTag(null);
        this.mediumLayout.setTag(null);
        this.smallLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean mediumVisible = this.mMediumVisible;
        java.lang.Boolean smallVisible = this.mSmallVisible;
        java.lang.Boolean largeVisible = this.mLargeVisible;
        boolean mediumLevelShown = false;
        boolean mediumVisibleValue = false;
        boolean smallVisibleValue = false;
        boolean largeVisibleValue = false;

        // 0xd covers medium, large or a full rebind. A null Boolean unboxes to false, so a medium
        // flag that was never set hides the medium level.
        if ((dirtyFlags & 0xdL) != 0) {

                mediumVisibleValue = ViewDataBinding.safeUnbox(mediumVisible);
            if ((dirtyFlags & 0xdL) != 0) {
                if (mediumVisibleValue) {
                        // 0x80 and 0x20 record that medium or small is true. This is the case
                        // where largeVisible must still be read even when the large bit itself is
                        // clean.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                smallVisibleValue = ViewDataBinding.safeUnbox(smallVisible);
            if ((dirtyFlags & 0xeL) != 0) {
                if (smallVisibleValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                largeVisibleValue = ViewDataBinding.safeUnbox(largeVisible);
        }
        // For example, if only setSmallVisible(true) ran, the flags are 0x2. Then 0xc misses, but
        // 0x20 was just set, so largeVisible is read here and the small layout shows only if it is
        // true. If small were false, large would stay false, which no longer matters.
        if ((dirtyFlags & 0xa0L) != 0) {
                largeVisibleValue = ViewDataBinding.safeUnbox(largeVisible);
        }
        // The medium and small levels are shown only while the large level is visible too
        boolean smallLevelShown = (dirtyFlags & 0xeL) != 0 && smallVisibleValue && largeVisibleValue;
        // This stays false when the medium bit is clean, but in that case the 0xd block below does
        // not run either.
        if ((dirtyFlags & 0xdL) != 0 && mediumVisibleValue) {
            mediumLevelShown = largeVisibleValue;
        }

        // For example, large true, medium true and small null show the large layout,
        // mediumDivider, largeDivider and the medium layout, and hide the small layout.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewHelper.setVisibility(this.largeLayout, largeVisibleValue);
            ViewHelper.setVisibility(this.mediumDivider, largeVisibleValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewHelper.setVisibility(this.largeDivider, mediumLevelShown);
            ViewHelper.setVisibility(this.mediumLayout, mediumLevelShown);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewHelper.setVisibility(this.smallLayout, smallLevelShown);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
          if (23 == variableId) {
                // Each id matches the one its setter sends to notifyPropertyChanged. Null is
                // accepted and later read as false.
                setMediumVisible((java.lang.Boolean) variable);
        }
        else if (37 == variableId) {
                setSmallVisible((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
                setLargeVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLargeVisible(Boolean largeVisible) {
        this.mLargeVisible = largeVisible;
        synchronized (this) {
            // The large bit feeds all three checks, so setting it re-evaluates every view.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setMediumVisible(Boolean mediumVisible) {
        this.mMediumVisible = mediumVisible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setSmallVisible(Boolean smallVisible) {
        this.mSmallVisible = smallVisible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
}
