/*
 * Binds an intro dialog layout made of a root LinearLayout, a view pager, a page indicator and one
 * included layout whose binding the superclass holds as presenter. The binding has no expressions
 * of its own. hasPendingBindings, invalidateAll, executeBindings and setLifecycleOwner each handle
 * this binding and then the presenter, so the included layout is refreshed in the same pass.
 * Changes the presenter reports arrive as local field 0 and set bit 0 of mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obbeza.presto.deals.widget.CircleIndicator;

public class IntroDialogBinding extends IntroDialogContainerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits in the root view at slot 0, and its binding is stored at slot 1; the
        // pager and indicator take slots 2 and 3.
        sIncludes.setIncludes(0, 
            new String[] {"intro_dialog_tnc_text_container"},
            new int[] {1},
            new int[] {my.lorlelin.app.R.layout.intro_dialog_tnc_text_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.imageListViewPager, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.imageListVpIndicator, 3);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public IntroDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (presenter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind; bit 0 is set by onChangeTncContainer.
            mDirtyFlags = 0x2L;
        }
        presenter.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.presenter);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        presenter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTncContainer((IntroDialogTncTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTncContainer(IntroDialogTncTextBinding tncContainer, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the id data binding sends when all properties of an observable
            // change, marks this binding dirty; other ids return false.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private IntroDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, matching the case in
        // onFieldChange.
        super(bindingComponent, root, 1
        , (ViewPager) bindings[2]
        , (CircleIndicator) bindings[3]
        , (IntroDialogTncTextBinding) bindings[1]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Registered before invalidateAll, which calls into the presenter, so rebinds the
        // presenter requests are routed through this binding.
        setContainedBinding(this.presenter);
        setRootTag(root);
        invalidateAll();
    }
}
