/*
 * Keeps one filter category row's views in step with a UIFilterCategoryRow. setCategory stores the
 * row and marks it dirty, and the next executeBindings copies its display text and its selected,
 * expanded and expandable states into the text, the text colour and the two icons. All pending
 * work is held in one mDirtyFlags long, guarded by the binding's monitor. Setters and
 * invalidateAll only set bits; executeBindings takes and clears them before touching any view, so
 * views change only on that pass and never inside a setter.
 */
package app.binding;

import android.view.View;

import com.obbeza.presto.deals.search.revamp.model.UIFilterCategoryRow;

public class FilterCategoryRowBinding extends CategoryRevampBinding {
    /**
     * Both are null: the layout has no included sub-layouts and no views found by id alone, so
     * mapBindings collects all four views by their binding tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FilterCategoryRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 4 slots. The private constructor casts slot 0 to the root
        // ConstraintLayout, slots 1 and 3 to the two icons, and slot 2 to the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FilterCategoryRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Clearing the tags drops the markers mapBindings used to find these views, which leaves
        // each view's tag free for other use.
        this.categoryLayout.setTag(null);
        this.expandIcon.setTag(null);
        this.selectedIcon.setTag(null);
        this.categoryText.setTag(null);
        // Links the root view back to this binding so later lookups on that view find it.
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings fills every view even before any category
        // has been set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means setCategory or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable id handled here, and it is the same id that setCategory reports
        // through notifyPropertyChanged. Any other id returns false, so the caller can tell the
        // value was not applied.
        if (5 == variableId) {
            setCategory((UIFilterCategoryRow) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(UIFilterCategoryRow Category) {
        this.category = Category;
        synchronized(this) {
            // Bit 0x1 marks the category as changed. It is OR-ed in so that an invalidateAll bit
            // that is already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock. A setCategory that arrives mid-pass
        // therefore sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CategoryCategoryDisplay = null;
        boolean CategoryIsSelected = false;
        boolean CategoryIsExpandable = false;
        boolean CategoryIsExpanded = false;
        int categoryTextColor = 0;
        android.graphics.drawable.Drawable expandIconDrawable = null;

        UIFilterCategoryRow Category = category;

        // 0x3 covers both the category bit (0x1) and the invalidate bit (0x2), so either one
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null category every value keeps its default: null text, both visibility flags
            // false, colour charcoal_100 and drawable ico_expand.
            if (Category != null) {
                // read Category.selected
                CategoryIsSelected = Category.isSelected();
                // read Category.expanded
                CategoryIsExpanded = Category.isExpanded();
                // read Category.categoryDisplay
                CategoryCategoryDisplay = Category.getCategoryDisplay();
                // read Category.expandable
                CategoryIsExpandable = Category.isExpandable();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(CategoryIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(CategoryIsExpanded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read Category.selected ? @color/colorPrimary : @color/charcoal_100
                categoryTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(categoryText, CategoryIsSelected ? my.lorlelin.app.R.color.colorPrimary : my.lorlelin.app.R.color.charcoal_100);

                // read Category.expanded ? @drawable/ico_collapse : @drawable/ico_expand
                expandIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(expandIcon.getContext(), CategoryIsExpanded ? my.lorlelin.app.R.drawable.ico_collapse : my.lorlelin.app.R.drawable.ico_expand);
        }
        // Example: selected true, expanded false and expandable true gives visible selected and
        // expand icons, the ico_expand drawable and text in colorPrimary.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.expandIcon, expandIconDrawable);

            com.obbeza.presto.deals.utils.ViewHelper.setVisibility(this.expandIcon, CategoryIsExpandable);
            com.obbeza.presto.deals.utils.ViewHelper.setVisibility(this.selectedIcon, CategoryIsSelected);
            this.categoryText.setTextColor(categoryTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, CategoryCategoryDisplay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
