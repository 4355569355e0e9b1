/*
 * Binds a layout of a frame container holding an animation view, with no variables and no bound
 * values, so its binding pass only clears the dirty flags.
 */
package app.binding;

import android.view.View;

public class LottieAnimationBinding extends AnimatedLoadingBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The animation view is found by id into slot 1; the container root is slot 0 of the two
        // slots requested below.
        viewsWithIds.put(my.lorlelin.app.R.id.animation_view, 1);
    }
    // bit set of pending binding updates; -1 marks everything as pending
    private long mDirtyFlags = -1L;

    public LottieAnimationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private LottieAnimationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The root container's tag is cleared after mapBindings has used it.
        this.container.setTag(null);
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
                // A single bit 0x1 is enough, as nothing else is tracked; any nonzero value
                // reports pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
