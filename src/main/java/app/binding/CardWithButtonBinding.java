/*
 * Binds a card layout with a title, detail text, bottom container and OK button, and hands those
 * views to the ActivityGenericErrorBinding superclass without writing any data to them. The public
 * constructor maps the inflated tree into a six-slot array. The private constructor casts the
 * slots into the superclass fields, and invalidateAll sets the single refresh bit so a first pass
 * is scheduled. executeBindings only clears that bit, because there are no variables or observed
 * fields to apply.
 */
package app.binding;

import my.lorlelin.app.R;

import android.view.View;

public class CardWithButtonBinding extends ActivityGenericErrorBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 1 to 5; slot 0 is the root, which is why mapBindings is asked
     * for six entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(my.lorlelin.app.R.id.cardContainer, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.detail, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.bottomContainer, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.btnOk, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CardWithButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardWithButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the layout root; its tag is cleared here before setRootTag records this
        // binding on root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1l;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, but the constructor body runs after this initializer, and its
     * invalidateAll call replaces the value with 0x1.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
