/*
 * Maps a root LinearLayout, one included header binding and a sub-row container into a binding
 * that holds a UIFilterCategoryRow. Dirty state lives in one bit mask: setCategory sets 0x2, a
 * change on observed local field 0 sets 0x1, and invalidateAll resets the mask to 0x4. The header
 * binding is invalidated, checked for pending work and executed along with this one.
 * executeBindings clears the mask and then runs the header's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.obbeza.presto.deals.search.revamp.model.UIFilterCategoryRow;
import my.lorlelin.app.R;

/**
 * Binds item_category_container_revamp: the included category row header and the container of its sub rows.
 */
public class ItemCategoryContainerRevampBinding extends CategoryContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots; slot 0, the root, includes item_category_revamp, whose binding goes
        // to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"item_category_revamp"}, new int[] {1}, new int[] {R.layout.item_category_revamp});
        sViewsWithIds = new SparseIntArray();
        // The container has only an id, so mapBindings finds it by id and puts it in slot 2.
        sViewsWithIds.put(R.id.container, 2);
    }

    private final LinearLayout rootLayout0;

    private long mDirtyFlags = -1;

    public ItemCategoryContainerRevampBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCategoryContainerRevampBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; onFieldChange handles index 0 only.
        super(bindingComponent, root, 1, (CategoryRevampBinding) bindings[1], (LinearLayout) bindings[2]);
        // Links the header to this binding as its container, so its rebinds are driven from this
        // binding's executeBindings.
        setContainedBinding(this.filterHeader);
        this.rootLayout0 = (LinearLayout) bindings[0];
        this.rootLayout0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included header's pending work counts as pending here too, even when this mask is 0.
        if (filterHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, above 0x1 (field change) and 0x2 (category).
            mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full rebind also rebinds it.
        filterHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 48 is the id that setCategory passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (48 == variableId) {
            setCategory((UIFilterCategoryRow) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(UIFilterCategoryRow category) {
        this.category = category;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included header observes with the same owner.
        filterHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only field id 0 on local field 0 marks 0x1 and returns true; other changes are
                // ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a setter that runs later marks fresh bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings after this binding's own pass.
        executeBindingsOn(filterHeader);
    }
}
