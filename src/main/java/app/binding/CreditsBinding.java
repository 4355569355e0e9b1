/*
 * Binds the expiring-points item layout, which has no variables: two text views and two divider
 * lines are only located and handed to the superclass. mapBindings fills a five-slot array in
 * which slot 0 is the root ConstraintLayout and slots 1 to 4 come from the id table.
 * executeBindings only clears the dirty flag, so a rebind changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CreditsBinding extends ExpiringPointsItemBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Ids map to slots: 1 and 2 are the text views, and 3 and 4 are the lines, matching the
        // casts in the private constructor.
        viewIds.put(my.lorlelin.app.R.id.tvCredits, 1);
        viewIds.put(my.lorlelin.app.R.id.tvExpiringOn, 2);
        viewIds.put(my.lorlelin.app.R.id.lineBelowCredits, 3);
        viewIds.put(my.lorlelin.app.R.id.lineBelowExpiringOn, 4);
    }

    private final ConstraintLayout rootLayout2;
    private long dirtyFlags = -1L;

    private CreditsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The superclass takes the lines (slots 3, 4) before the text views (slots 1, 2).
        super(bindingComponent, view, 0, (View) objects[3], (View) objects[4], (TextView) objects[1], (TextView) objects[2]);
        this.rootLayout2 = (ConstraintLayout) objects[0];
        this.rootLayout2.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public CreditsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIds));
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
            // A single bit is enough because no variable is tracked.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected void executeBindings() {
        // Clearing the flag is all a pass does, and that is what lets hasPendingBindings turn
        // false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }
}
