/*
 * Binds a brand search panel: a RelativeLayout root with a header row of title text, change text
 * and a change icon, plus a LinearLayout for the brand list. bind checks the root's layout tag,
 * and the private constructor maps the tree into a six-slot array whose indexes come from
 * viewsWithIds. The constructor then sets mDirtyFlags to 0x1 and requests a rebind.
 * executeBindings resets the flag to zero and writes nothing, since no variables or observable
 * fields are declared, so hasPendingBindings reports only whether that pass has yet run.
 */
package my.lorlelin.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import my.lorlelin.app.R;

public final class ViewBrandSearchBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Maps the five child ids to slots 1 to 5. The constructor casts those slots to fields, and
     * the root sits in slot 0.
     */
    private static final SparseIntArray viewsWithIds;

    // view id -> index in the bindings array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header_layout, 1);
        viewsWithIds.put(R.id.txtTitle, 2);
        viewsWithIds.put(R.id.txt_change, 3);
        viewsWithIds.put(R.id.btn_change, 4);
        viewsWithIds.put(R.id.brand_list_layout, 5);
    }

    /**
     * -1 sets all bits as dirty until the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.LinearLayout brandListLayout;
    public final android.widget.RelativeLayout brandSearchViewLayout;
    public final android.widget.ImageView btnChange;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.TextView txtChange;
    public final android.widget.TextView txtTitle;

    private ViewBrandSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the five ids above plus the root. If a view with one of these ids is missing
        // from the tree, its slot is expected to stay null and its field would be null too.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.brandListLayout = (android.widget.LinearLayout) bindings[5];
        this.brandSearchViewLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag was only needed for the check in bind, so it is cleared here.
        this.brandSearchViewLayout.setTag(null);
        this.btnChange = (android.widget.ImageView) bindings[4];
        this.headerLayout = (android.widget.RelativeLayout) bindings[1];
        this.txtChange = (android.widget.TextView) bindings[3];
        this.txtTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Inlines what invalidateAll does, because the constructor sets the flag directly rather
        // than calling the method.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has reset the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to a view, so resetting the flag is the only effect of a pass.
            mDirtyFlags = 0;
        }
    }

    public static ViewBrandSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a null or different tag, with the tag in the message to show
        // what the view actually carried.
        if (!"layout/view_brand_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBrandSearchBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // every binding runs again, as on the first pass
            mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block so the flag write is complete before the rebind is
        // scheduled.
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
