/*
 * Maps a root LinearLayout and one id-only TextView into a binding whose single variable is the
 * label string. setTextLabel stores the string, sets 0x1 and requests a rebind, and invalidateAll
 * resets the mask to 0x2. When either bit is set, executeBindings writes the stored label into
 * labelView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import my.lorlelin.app.R;

/**
 * Binds item_keyword_search: the keyword label.
 */
public class ItemKeywordSearchBinding extends KeywordSearchItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // labelView takes slot 1 of two; slot 0 is the root.
        sViewsWithIds.put(R.id.labelView, 1);
    }

    private final LinearLayout rootLayout0;

    private long mDirtyFlags = -1;

    public ItemKeywordSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemKeywordSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout0 = (LinearLayout) bindings[0];
        this.rootLayout0.setTag(null);
        setRootTag(root);
        // Swaps the all-ones start value for 0x2, so the first pass writes the label, null if none
        // was set.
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
            // 0x2 means rebind all; setTextLabel uses 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 41 is the id setTextLabel reports; any other id returns false.
        if (41 == variableId) {
            setTextLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextLabel(String textLabel) {
        this.mTextLabel = textLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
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
        // Either bit triggers the write: setting the label to "Sale" gives mask 0x1, so labelView
        // gets that text, while a null label is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, mTextLabel);
        }
    }
}
