/*
 * Maps a layout with a RelativeLayout root onto LegacyStatusBinding. The root is kept privately,
 * the included widget_toolbar binding becomes bannerBinding, and twelve views are found by id. No
 * variables are bound; after construction this binding only keeps the included toolbar binding in
 * step. It forwards invalidation, pending-binding checks, the lifecycle owner and execution to the
 * toolbar, while mDirtyFlags tracks this binding's own pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import my.lorlelin.app.R;

@SuppressWarnings("unchecked")
public class RegistCompleteBindingImpl extends LegacyStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots: slot 0 is the root, which includes widget_toolbar into slot 1, and slots
        // 2 to 13 hold the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"widget_toolbar"}, new int[]{1}, new int[]{R.layout.widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.regist_complete_rl, 3);
        sViewsWithIds.put(R.id.regist_complete_tips_iv, 4);
        sViewsWithIds.put(R.id.regist_complete_amount_tv, 5);
        sViewsWithIds.put(R.id.regist_complete_tips_tv, 6);
        sViewsWithIds.put(R.id.registCompleteLoginBtn, 7);
        sViewsWithIds.put(R.id.rcGeneralRl, 8);
        sViewsWithIds.put(R.id.rc_general_center_line, 9);
        sViewsWithIds.put(R.id.rc_general_iv, 10);
        sViewsWithIds.put(R.id.rc_general_title_tv, 11);
        sViewsWithIds.put(R.id.rc_general_description_tv, 12);
        sViewsWithIds.put(R.id.rcGeneralBtn, 13);
    }

    private final RelativeLayout rootLayout;
    /**
     * Bit 0x1 marks a toolbar change and 0x2 a full invalidation; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1;

    public RegistCompleteBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RegistCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the button in slot 13
        // comes first and the toolbar binding in slot 1 comes last. The root in slot 0 is not
        // passed on but kept in rootLayout.
        super(bindingComponent, root, 1
                , (Button) bindings[13]
                , (View) bindings[9]
                , (TextView) bindings[12]
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (Button) bindings[7]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (View) bindings[2]
                , (WidgetToolbarBinding) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the toolbar binding's container, so the toolbar's rebind requests run
        // through this binding.
        setContainedBinding(this.bannerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind request, so the coming pass refreshes the
        // toolbar too.
        bannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables are declared, so any id is accepted and the value ignored.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before the toolbar pass lets a change during that pass set a bit for
            // another rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bannerBinding);
    }

    private boolean onToolbarChanged(WidgetToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Only field id 0 counts as a toolbar change; any other id returns false.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
