/*
 * Binds a toolbar layout whose root is a LinearLayout holding six ImageButtons, and exposes each
 * view as a public final field so callers reach them without looking up ids. The static bind
 * method checks the root's layout tag first. The constructor then maps the view tree once into an
 * array and casts each slot into its field. mDirtyFlags records whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, and executeBindings only clears it, because the
 * layout has no variables or bound expressions.
 */
package my.lorlelin.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import my.lorlelin.app.R;

public final class SubtoolbarBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Indexes 1 to 6 here must match the casts in the constructor. Slot 0 is not listed because
     * the constructor reads the root view from it.
     */
    private static final SparseIntArray viewsWithIds;

    // view id -> index in the bindings array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_home, 1);
        viewsWithIds.put(R.id.btn_back, 2);
        viewsWithIds.put(R.id.btn_foward, 3);
        viewsWithIds.put(R.id.btn_refresh, 4);
        viewsWithIds.put(R.id.btn_more, 5);
        viewsWithIds.put(R.id.btn_full, 6);
    }

    /**
     * Starts at -1, so every bit reads as dirty. The constructor narrows it to 0x1 through
     * invalidateAll, and zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.ImageButton btnBack;
    public final android.widget.ImageButton btnFoward;
    public final android.widget.ImageButton btnFull;
    public final android.widget.ImageButton btnHome;
    public final android.widget.ImageButton btnMore;
    public final android.widget.ImageButton btnRefresh;
    public final android.widget.LinearLayout subToolBar;

    private SubtoolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the array size: the six buttons in viewsWithIds plus the root. Null includes means
        // no nested layouts are mapped.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.btnBack = (android.widget.ImageButton) bindings[2];
        this.btnFoward = (android.widget.ImageButton) bindings[3];
        this.btnFull = (android.widget.ImageButton) bindings[6];
        this.btnHome = (android.widget.ImageButton) bindings[1];
        this.btnMore = (android.widget.ImageButton) bindings[5];
        this.btnRefresh = (android.widget.ImageButton) bindings[4];
        this.subToolBar = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so the bound root no longer carries it.
        this.subToolBar.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty and requests a rebind. With no expressions, the later
        // executeBindings pass only resets the flag.
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, once the flag is already set, so a pass that checks
        // hasPendingBindings sees the work as pending.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 and the 0x1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass. No view is written here.
            mDirtyFlags = 0;
        }
    }

    public static SubtoolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or any other tag fails equals and throws, so only a root carrying this
        // layout's tag is bound.
        if (!"layout/subtoolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubtoolbarBinding(bindingComponent, view);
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
