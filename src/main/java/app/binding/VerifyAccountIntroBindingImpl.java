/*
 * Binds an account-verification intro layout that includes a widget_toolbar child binding.
 * Buttons, texts and intro blocks are found by resource id and passed to the base class. The
 * toolbar binding is registered in the constructor, so its reports arrive as local field 0 and set
 * bit 0x1. invalidateAll sets bit 0x2 and cascades to the toolbar. hasPendingBindings is true when
 * either level has work. executeBindings clears the flags and runs the toolbar's pending bindings.
 * No variables or view values belong to this binding itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

public class VerifyAccountIntroBindingImpl extends VerifyAccountIntroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // status bit
    private long mDirtyFlags = -1L;

    static {
        // There are nine slots. widget_toolbar is included in the root at slot 0 and bound at slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"widget_toolbar"}, new int[]{1}, new int[]{R.layout.widget_toolbar});
        // The background view, the two intro blocks, the description, the learn-more text and the
        // two buttons are found by id and placed in slots 2 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vw_kit_kat_background, 2);
        sViewsWithIds.put(R.id.verify_account_intro_1, 3);
        sViewsWithIds.put(R.id.verify_account_intro_2, 4);
        sViewsWithIds.put(R.id.tvVerifyAccountDescription, 5);
        sViewsWithIds.put(R.id.tvVerifyAccountLearnMore, 6);
        sViewsWithIds.put(R.id.btnKycId, 7);
        sViewsWithIds.put(R.id.btnKycPassport, 8);
    }

    @SuppressWarnings("UnusedDeclaration")
    public VerifyAccountIntroBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The 9 must exceed every slot index used, and 8 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VerifyAccountIntroBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // One observed local field, id 0, toolbar.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[7] // MaterialButton: btnKycId
                , (MaterialButton) bindings[8] // MaterialButton: btnKycPassport
                , (WidgetToolbarBinding) bindings[1] // WidgetToolbarBinding: toolbar
                , (TextView) bindings[5] // TextView: tvVerifyAccountDescription
                , (TextView) bindings[6] // TextView: tvVerifyAccountLearnMore
                , (LinearLayout) bindings[3] // LinearLayout: verifyAccountIntro1
                , (LinearLayout) bindings[4] // LinearLayout: verifyAccountIntro2
                , (View) bindings[2] // View: vwKitKatBackground
        );
        // Slot 0, the root, is kept in this class because it is not among the views passed to the
        // base class.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar binding sends its change reports and rebind requests to this binding.
        setContainedBinding(this.toolbar);
        View mainView = root;
        setRootTag(mainView);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("RestrictedApi")
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags) != 0) {
                return true;
            }
        }
        // A pending toolbar keeps the layout reported as pending even when this binding's own
        // flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit above the toolbar bit 0x1, and assigning it replaces that bit.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeContainerToolbar((WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContainerToolbar(WidgetToolbarBinding ContainerToolbar, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            // Setting the bit keeps hasPendingBindings true until the next executeBindings clears
            // it.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings({"RedundantIfStatement", "RedundantCast"})
    public boolean setVariable(int variableId, Object variableValue) {
        // No variables are declared, so the value is not stored and true is returned for any id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the toolbar runs, so a change it reports during its bind
            // marks this binding pending again.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding observes under the same lifecycle owner as the parent.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
