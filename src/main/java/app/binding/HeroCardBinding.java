/*
 * Maps a card screen layout of fourteen views onto its binding base. Three of those views are view
 * stubs, wrapped in ViewStubProxy objects and linked to this binding. There are no variables and
 * no observed fields, so the only binding work is running the bindings of layouts the stubs have
 * already inflated; stubs not yet inflated are skipped.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public class HeroCardBinding extends FragmentGenericSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 13; slot 0 is the root layout, reached through the bindings array.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.redThemeDeco, 2);
        sViewsWithIds.put(R.id.contentRoot, 3);
        sViewsWithIds.put(R.id.cardRoot, 4);
        sViewsWithIds.put(R.id.heroImage, 5);
        sViewsWithIds.put(R.id.heroTitle, 6);
        sViewsWithIds.put(R.id.heroDetails, 7);
        sViewsWithIds.put(R.id.heroSubContentStub, 8);
        sViewsWithIds.put(R.id.contentStub, 9);
        sViewsWithIds.put(R.id.subContentStub, 10);
        sViewsWithIds.put(R.id.bottomCard, 11);
        sViewsWithIds.put(R.id.subActionButton, 12);
        sViewsWithIds.put(R.id.actionButton, 13);
    }

    // 0x1 full rebind
    private long mDirtyFlags = -1L;
    public HeroCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HeroCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, consistent with onFieldChange always returning false; each stub is
        // wrapped so the binding of its inflated layout can be fetched later with getBinding.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[13]
            , (MaterialCardView) bindings[11]
            , (MaterialCardView) bindings[4]
            , (LinearLayout) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[9])
            , (MaterialTextView) bindings[7]
            , (ImageView) bindings[5]
            , new ViewStubProxy((ViewStub) bindings[8])
            , (MaterialTextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[2]
            , (NestedScrollView) bindings[1]
            , (MaterialButton) bindings[12]
            , new ViewStubProxy((ViewStub) bindings[10])
            );
        // Linking each proxy to this binding attaches the inflated layout's binding to this one.
        this.firstIncluded.setContainingBinding(this);
        this.secondIncluded.setContainingBinding(this);
        this.rootLayout.setTag(null);
        this.thirdIncluded.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit stands for a full rebind, since nothing else can change.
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
    public boolean setVariable(int variableId, Object variable)  {
        
        // No variables exist here; the value is ignored and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bit is cleared first, and then each inflated stub's binding is run.
            this.mDirtyFlags = 0;
        }
        // getBinding is null while the stub has not been inflated, so that stub is skipped.
        if (this.firstIncluded.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(firstIncluded.getBinding());
        }
        if (this.secondIncluded.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(secondIncluded.getBinding());
        }
        if (this.thirdIncluded.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(thirdIncluded.getBinding());
        }
    }
}
