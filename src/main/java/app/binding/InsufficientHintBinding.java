/*
 * Binds the insufficient-balance screen. It maps the inflated view tree into seven slots, passes
 * the named views and two included bindings to InsufficientBalanceBinding, and keeps those
 * included bindings in step. A dirty mask guarded by the instance lock records what needs
 * rebinding: 0x1 for the hero section, 0x2 for the error toolbar and 0x4 for a full rebind.
 * invalidateAll and the onChange handlers set bits. hasPendingBindings reads the bits together
 * with the included bindings. executeBindings clears the bits before running each included
 * binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import my.lorlelin.app.R;

/**
 * Concrete binding that drives two included bindings, errorLayout and heroSection, alongside its own.
 * Its own expressions are empty, so a rebind only runs the included bindings.
 */
@SuppressWarnings("unchecked")
public class InsufficientHintBinding extends InsufficientBalanceBinding  {

    /**
     * Slot 0, the root ConstraintLayout, includes widget_toolbar into slot 2. Slot 1, the card,
     * includes section_generic_hero into slot 3. The table is sized for the same seven slots that
     * mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
                                new String[] {"widget_toolbar"},
                                new int[] {2},
                                new int[] { R.layout.widget_toolbar});sIncludes.setIncludes(1, 
                                new String[] {"section_generic_hero"},
                                new int[] {3},
                                new int[] { R.layout.section_generic_hero});
        // Views found by id land in slots 4 to 6. The private constructor casts them to
        // LinearLayout, TextView and Button, in that slot order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomContainer, 4);
        sViewsWithIds.put(R.id.insufficientHint, 5);
        sViewsWithIds.put(R.id.btnTopUpNow, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    public InsufficientHintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InsufficientHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observed local fields are 0 for heroSection and 1 for errorLayout, matching
        // onFieldChange. The arguments follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (app.binding.SectionGenericHeroBinding) bindings[3]
            , (app.binding.WidgetToolbarBinding) bindings[2]
            );
        // Slots 0 and 1 are the two views that hold includes. Their tags are cleared once the
        // views are captured, and setRootTag below then marks the root with this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        // Registering both included bindings as contained routes their rebind requests through
        // this binding. This needs heroSection and errorLayout, which super has already assigned.
        setContainedBinding(this.heroSection);
        setContainedBinding(this.errorLayout);
        setRootTag(root);
        // invalidateAll comes last because it calls into both included bindings. The field
        // initializer has run by now, so this replaces the all-ones starting mask with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the field bits 0x1 (heroSection) and 0x2 (errorLayout). It marks a
                // full rebind without setting either field bit.
                mDirtyFlags = 0x4L;
        }
        // A full rebind of this screen also marks the toolbar and hero bindings fully dirty, so
        // they are rebound too.
        errorLayout.invalidateAll();
        heroSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is read under the lock first. The included bindings are asked
            // afterwards, outside it, and a pending included binding alone is enough to return
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (heroSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id is reported as set and the value is
        // dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down ties both included bindings to the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        heroSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the included bindings run. A change reported while they
            // execute then sets a fresh bit, and hasPendingBindings stays true afterwards.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorLayout);
        executeBindingsOn(heroSection);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is heroSection and 1 is errorLayout. Any other id returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeSectionHeroVModel((app.binding.SectionGenericHeroBinding) object, fieldId);
            case 1 :
                return onChangeToolbarVModel((app.binding.WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionHeroVModel(app.binding.SectionGenericHeroBinding ViewModel, int fieldId) {
        // Only fieldId 0 marks bit 0x1, and any other field id returns false with the mask
        // unchanged. Example: a change with fieldId 0 turns a cleared mask of 0 into 0x1, and
        // hasPendingBindings returns true until executeBindings resets it.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbarVModel(app.binding.WidgetToolbarBinding ViewModel, int fieldId) {
        // This handler follows the same pattern with bit 0x2. After one hero change and one
        // toolbar change the mask is 0x3.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
