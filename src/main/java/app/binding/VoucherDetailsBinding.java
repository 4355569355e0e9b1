/*
 * Binds a voucher details layout that has a single toolbar include; the refresh layout, scroll
 * view, status icon, title, two lists, bottom container and button are only mapped by id. There
 * are no variables. Invalidation, pending checks, binding execution and the lifecycle owner are
 * forwarded to the toolbar's binding, and a change it reports sets bit 0x1. executeBindings clears
 * the bits and runs the toolbar's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import my.lorlelin.app.R;

public class VoucherDetailsBinding extends FragmentO2oPreredemptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 10 slots filled by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);

        // Index 0 is the root view, whose toolbar include goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"widget_toolbar"},
            new int[]{1}, new int[]{R.layout.widget_toolbar});

        // Views found by id fill slots 2 to 9.
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(R.id.refreshLayout, 2);
        
        sViewsWithIds.put(R.id.scrollView, 3);
        
        sViewsWithIds.put(R.id.statusIcon, 4);
        
        sViewsWithIds.put(R.id.title, 5);
        
        sViewsWithIds.put(R.id.detailsRcv, 6);
        
        sViewsWithIds.put(R.id.voucherRcv, 7);
        
        sViewsWithIds.put(R.id.bottomContainer, 8);
        
        sViewsWithIds.put(R.id.okButton, 9);
        
    }

    // 0x1 toolbar changed, 0x2 full rebind
    private long dirtyFlags = -1L;

    
    private final ConstraintLayout rootLayout;

    
    public VoucherDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    
    private VoucherDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot: the toolbar binding, handled as local field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[8]
            , (RecyclerView) bindings[6]
            , (Button) bindings[9]
            , (SwipeRefreshLayout) bindings[2]
            , (NestedScrollView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (WidgetToolbarBinding) bindings[1]
            , (RecyclerView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Linking the toolbar binding to this one lets its changes reach onFieldChange here.
        setContainedBinding(this.includedView);
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies outside the toolbar bit 0x1 and marks a full rebind.
                dirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so its own views refresh on the next pass.
        includedView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar makes this binding pending as well.
        if (includedView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        
        // No variables are declared; the value is ignored and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the toolbar bit and asks for a rebind.
     */
    private boolean onChangeToolbar(WidgetToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared unread, because the toolbar runs on every pass.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedView);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes under the same owner as this binding.
        includedView.setLifecycleOwner(lifecycleOwner);
    }
}
