/*
 * Exposes the views of a login screen as typed fields: app bar, toolbar, title text, tab strip, a
 * rounded-corner view and a ViewPager2. It binds no variables. The static map puts each id in a
 * fixed slot of a seven-slot array, and the private constructor casts each slot to its type. Slot
 * 0 is the root ConstraintLayout, which this class keeps in its own field. The binding pass only
 * clears a single dirty bit, so the class mainly gives callers typed view access.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class LoginTabsBinding extends LoginContainerBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    /**
     * The root ConstraintLayout from slot 0. It is kept here and not passed to the superclass
     * constructor.
     */
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        // The slot numbers here must match the indexes cast in the private constructor. A view of
        // the wrong type in a slot would throw ClassCastException during construction.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(my.lorlelin.app.R.id.app_bar, 1);
        viewIdMap.put(my.lorlelin.app.R.id.toolbar, 2);
        viewIdMap.put(my.lorlelin.app.R.id.txt_vw_register_title, 3);
        viewIdMap.put(my.lorlelin.app.R.id.login_tabs, 4);
        viewIdMap.put(my.lorlelin.app.R.id.fakeRoundedCorner, 5);
        viewIdMap.put(my.lorlelin.app.R.id.loginMethodViewPager, 6);
    }

    public LoginTabsBinding(
            DataBindingComponent bindingComponent,
            View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7,
                includedLayouts, viewIdMap));
    }

    private LoginTabsBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings) {
        // The cast order follows the superclass parameters, not the slot numbers: app bar [1],
        // corner view [5], pager [6], tabs [4], toolbar [2], title [3].
        super(bindingComponent, view, 0
                , (AppBarLayout) bindings[1]
                , (View) bindings[5]
                , (ViewPager2) bindings[6]
                , (TabLayout) bindings[4]
                , (Toolbar) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the single dirty bit and requests a rebind, so hasPendingBindings reports true
        // until executeBindings clears it.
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing, because no variable is bound.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound into the views, so clearing the flag ends the pass.
            dirtyFlags = 0x0L;
        }
    }
}
