/*
 * Binds a LinearLayout holding a title and a subtitle to two variables. headerText, a string, is
 * shown in titleView; detailRes, a string resource id, is shown in subtitleView. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings then updates
 * only the view whose bit, or the invalidate-all bit, is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SectionAccountMigrationIntroListBinding extends AccountMigrationIntroBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // bits of the bindings that still have to be executed
    private long dirtyFlags = -1;

    public SectionAccountMigrationIntroListBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: 0 is the root kept here, while 1, the title, and 2, the subtitle, go to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private SectionAccountMigrationIntroListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is covered by both masks in executeBindings, so the first pass sets both the
            // title and the subtitle.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean retVal = false;
        return retVal;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int detailRes = 0;
        java.lang.String headerText = null;

        detailRes = this.detailRes;
        headerText = this.headerText;

        // Bit 0x1 (detailRes) or bit 0x4 (all). Example: after only setHeaderText the flags are
        // 0x2, and 0x2 & 0x5 = 0 leaves the subtitle alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // The int overload of setText treats detailRes as a string resource id, not as a
            // number to display.
            this.subtitleView.setText(detailRes);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, headerText);
        }
    }
    @Override
    public void setDetailRes(int DetailRes) {

        this.detailRes = DetailRes;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }


        // 8 is the variable id for detailRes and 11 the one for headerText, matching setVariable.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setHeaderText(@Nullable String HeaderText) {

        this.headerText = HeaderText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }


        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            // The Integer is unboxed for the int setter. A null variable for id 8 throws
            // NullPointerException, and a non-Integer value throws ClassCastException.
            setDetailRes((Integer) variable);
        }
        else if (11 == variableId) {
            setHeaderText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
