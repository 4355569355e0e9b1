/*
 * Binds a layout whose root LinearLayout holds three LinearLayout rows (header, content and
 * footer) that are passed to the superclass. The one variable, a PdMenuItemVisibility, arrives
 * through setVariable with id 17 or through setItemVisibility; either way bit 0x1 is set and a
 * rebind is requested. invalidateAll sets bit 0x2 instead. executeBindings only takes and clears
 * the flags, and hasPendingBindings reports true while any bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import my.lorlelin.app.R;
import payments.PdMenuItemVisibility;

/**
 * Binds popup_presto_direct_webview_header: the header, content and footer rows of the menu.
 */
public class PopupPrestoDirectWebviewHeaderBinding extends PrestoDirectWebviewHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found by id. Slot 0, the root, is found through its tag, which is why
        // mapBindings below asks for 4 slots.
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.footerLayout, 3);
    }

    private final LinearLayout rootLayout0;

    /**
     * Starts with every bit set, so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1;

    public PopupPrestoDirectWebviewHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PopupPrestoDirectWebviewHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3]);
        this.rootLayout0 = (LinearLayout) bindings[0];
        this.rootLayout0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-rebind bit. Bit 0x1 is left for a new item visibility set by
            // setItemVisibility.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the id that setItemVisibility notifies. A value that is not a PdMenuItemVisibility
        // throws ClassCastException, and any other id returns false.
        if (17 == variableId) {
            setItemVisibility((PdMenuItemVisibility) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemVisibility(PdMenuItemVisibility itemVisibility) {
        this.itemVisibility = itemVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
