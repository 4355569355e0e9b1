/*
 * Binds the share step of a lucky money transfer status screen. Twelve views under a
 * ConstraintLayout root are found by id and passed to the superclass. They include done and share
 * buttons, a share link text with its copy control, a content card with its title, and header
 * pieces. No expressions are bound, so executeBindings only clears the flag that invalidateAll
 * sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShareLuckyMoneyBinding extends FragmentTransferLuckyMoneyStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers are the bindings indexes read by the private constructor; the count 13
        // passed to mapBindings is the highest slot, 12, plus one for the root.
        sViewsWithIds.put(my.lorlelin.app.R.id.vw_arc, 1);
        sViewsWithIds.put(my.lorlelin.app.R.id.icon_seal, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.tvNumOfPax, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.rootBtnDone, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.btnDone, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.contentShareLuckyMoney, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.secondary_content_title, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.secondary_content, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.tvShareLink, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.tvShareLinkCopy, 10);
        sViewsWithIds.put(my.lorlelin.app.R.id.btnSharedOutside, 11);
        sViewsWithIds.put(my.lorlelin.app.R.id.btnDoneShare, 12);
    }

    private final ConstraintLayout mboundView0;

    public ShareLuckyMoneyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ShareLuckyMoneyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the share link copy
        // text in slot 10 is the eleventh view passed, and the arc view in slot 1 comes last.
        // Moving a view means changing both its slot above and its index here.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[12]
                , (android.widget.Button) bindings[11]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[1]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0 replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so there is no observed field and nothing here
        // triggers a rebind.
        return false ;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Every id is accepted and nothing is stored.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // bit 0 (0x1L): rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
