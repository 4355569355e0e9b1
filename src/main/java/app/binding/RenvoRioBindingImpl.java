/*
 * Binds a reward-code entry screen. setViewModel stores the view model and flags it, and
 * executeBindings copies its reward code into the input field and enables the submit button only
 * when that code is not empty. The toolbar is an included child binding, so invalidation, the
 * lifecycle owner, pending checks and execution are all passed on to it, and it is bound last in
 * every pass.
 */
package app.binding;

import my.lorlelin.app.R;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obbeza.presto.deals.ui.renvorio.RenvoRioViewModel;

import com.rengwuxian.materialedittext.MaterialEditText;

public class RenvoRioBindingImpl extends RenvoRioBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: slot 0 includes the toolbar at slot 4, slots 5 to 9 are found by id, and
        // slots 1 to 3 are tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0,
            new String[] {"widget_toolbar" },
            new int[] {4 },
            new int[] {my.lorlelin.app.R.layout.widget_toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.separator, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.txt_vw_form_fill_title, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.txt_vw_form_fill_desc, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.txtVwScanQr, 9);
    }

    private final ConstraintLayout rootLayout;
    /**
     * The bits are 0x1 toolbar change, 0x2 view model and 0x4 full rebind. Bits 0x8 and 0x10 are
     * set during executeBindings according to whether the code is empty.
     */
    private long dirtyFlags = -1L;

    public RenvoRioBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
            sIncludes, sViewsWithIds
            ));
    }

    private RenvoRioBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The 1 matches the single local field, the toolbar, handled by onFieldChange.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[6]
            , (MaterialEditText) bindings[2]
            , (Button) bindings[3]
            , (FrameLayout) bindings[1]
            , (View) bindings[5]
            , (WidgetToolbarBinding) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
        );
        this.codeInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.progressContainer.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(WidgetToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 of the toolbar counts. It sets 0x1, which the 0x6 checks in
        // executeBindings do not match, so it leads only to the toolbar's own pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelRewardCode = null;
        boolean viewModelRewardCodeIsEmpty = false;
        RenvoRioViewModel viewModel = this.mViewModel;
        boolean viewModelRewardCodeNotEmpty = false;

        // For example, with rewardCode "A1" the input shows "A1" and the submit button is enabled.
        // With a null view model, a null code or "", isEmpty is true and the button is disabled.
        // The code is read once per pass, so a later change in the view model shows only after
        // setViewModel or invalidateAll runs again.
        if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.rewardCode
                    viewModelRewardCode = viewModel.getRewardCode();
                }


                // read TextUtils.isEmpty(viewModel.rewardCode)
                viewModelRewardCodeIsEmpty = TextUtils.isEmpty(viewModelRewardCode);
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelRewardCodeIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                viewModelRewardCodeNotEmpty = !viewModelRewardCodeIsEmpty;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            RenvoRioViewModel.setTextValue(this.codeInput, viewModelRewardCode);
            this.submitButton.setEnabled(viewModelRewardCodeNotEmpty);
        }
        // This runs on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
          // 48 is the id setViewModel sends to notifyPropertyChanged; any other id returns false.
          if (48 == variableId) {
                setViewModel((RenvoRioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RenvoRioViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
}
