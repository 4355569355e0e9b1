/*
 * Binds an InviteUi to a four-step progress layout made of four included step item bindings and
 * three separator views. setInviteUi, or setVariable with id 13, stores the model, raises dirty
 * bit 0x10 and requests a rebind. executeBindings later snapshots and clears the dirty bits, hands
 * each step model to its included binding, colors the separators from the invite count, then runs
 * the pending bindings of all four children. mDirtyFlags is the state these paths share, and every
 * read or write of it is synchronized on the binding. The constructor's invalidateAll makes the
 * first pass a full bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import invite.InviteStepUi;
import invite.InviteUi;
import my.lorlelin.app.R;

/**
 * stepOne to stepFour and mInviteUi are inherited; the step bindings are filled from the array
 * built in the constructor.
 */
public class CarrotsInviteBinding extends CarrotsInviteStepsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to match the 8 slots mapped in the constructor; the four includes belong to the
        // root at index 0 and land in slots 4 to 7, one item_carrots_invite_step per step.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_carrots_invite_step", "item_carrots_invite_step", "item_carrots_invite_step", "item_carrots_invite_step"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.item_carrots_invite_step,
                R.layout.item_carrots_invite_step,
                R.layout.item_carrots_invite_step,
                R.layout.item_carrots_invite_step});
        // No views are looked up by id, so the array is filled only from layout tags and the
        // includes.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Separators sit in slots 1 to 3 and are private because only this binding recolors them.
     */
    @NonNull
    private final android.view.View stepOneSeparator;
    @NonNull
    private final android.view.View stepTwoSeparator;
    @NonNull
    private final android.view.View stepThreeSeparator;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Copying and resetting the flags under the lock means a change that arrives during the
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so the whole pass works from a single reference.
        final InviteUi inviteUi = mInviteUi;
        InviteStepUi step1 = null;
        InviteStepUi step2 = null;
        InviteStepUi step3 = null;
        InviteStepUi step4 = null;
        int stepOneColor = 0;
        int stepTwoColor = 0;
        int stepThreeColor = 0;

        // 0x30 combines the inviteUi bit 0x10 and the full-invalidate bit 0x20; when only the step
        // bits 0x1 to 0x8 are set, this block and the one below are skipped.
        if ((dirtyFlags & 0x30L) != 0) {
            int count = 0;

            // With a null model, count stays 0 and all four steps stay null, so the steps are
            // cleared and every separator gets presto_separator.
            if (inviteUi != null) {
                step4 = inviteUi.getStep4();
                step2 = inviteUi.getStep2();
                step3 = inviteUi.getStep3();
                count = inviteUi.getCount();
                step1 = inviteUi.getStep1();
            }
            // separators turn yellow once the invite count reaches 1, 3 and 5
            boolean reachedThree = count >= 3;
            boolean reachedFive = count >= 5;
            boolean reachedOne = count >= 1;
            // These record the chosen branch in the local copy of the flags, using the outcome
            // bits 0x40 to 0x800 from the flag mapping.
            if((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= reachedThree ? 2048L : 1024L;
            }
            if((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= reachedFive ? 128L : 64L;
            }
            if((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= reachedOne ? 512L : 256L;
            }
            // Example: count 3 makes stepOne and stepTwo carrots_yellow and leaves stepThree
            // presto_separator because 3 < 5; count 5 or more makes all three yellow.
            stepTwoColor = reachedThree ? ViewDataBinding.getColorFromResource(stepTwoSeparator, R.color.carrots_yellow) : ViewDataBinding.getColorFromResource(stepTwoSeparator, R.color.presto_separator);
            stepThreeColor = reachedFive ? ViewDataBinding.getColorFromResource(stepThreeSeparator, R.color.carrots_yellow) : ViewDataBinding.getColorFromResource(stepThreeSeparator, R.color.presto_separator);
            stepOneColor = reachedOne ? ViewDataBinding.getColorFromResource(stepOneSeparator, R.color.carrots_yellow) : ViewDataBinding.getColorFromResource(stepOneSeparator, R.color.presto_separator);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Each step model is handed to its own included item binding.
            this.stepOne.setStep(step1);
            this.stepTwo.setStep(step2);
            this.stepThree.setStep(step3);
            this.stepFour.setStep(step4);
            // Each color int is converted to a drawable and set as that separator's background.
            ViewBindingAdapter.setBackground(this.stepOneSeparator, Converters.convertColorToDrawable(stepOneColor));
            ViewBindingAdapter.setBackground(this.stepTwoSeparator, Converters.convertColorToDrawable(stepTwoColor));
            ViewBindingAdapter.setBackground(this.stepThreeSeparator, Converters.convertColorToDrawable(stepThreeColor));

        }
        // These run outside the 0x30 check, so the children flush their own pending work on every
        // pass, including passes triggered only by step bits.
        ViewDataBinding.executeBindingsOn(this.stepOne);
        ViewDataBinding.executeBindingsOn(this.stepTwo);
        ViewDataBinding.executeBindingsOn(this.stepThree);
        ViewDataBinding.executeBindingsOn(this.stepFour);
    }
    @Override
    public void setInviteUi(@Nullable InviteUi inviteUi) {
        // The field is written before the bit is raised, so the next executeBindings reads the new
        // model.
        this.mInviteUi = inviteUi;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // 13 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }
    // Constructor
    public CarrotsInviteBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into 8 slots: root at 0, the separators at 1 to 3
        // and the step includes at 4 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CarrotsInviteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 makes the step bindings observed fields 0 to 3, which matches
        // the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (CarrotsInviteStepItemBinding) bindings[4]
            , (CarrotsInviteStepItemBinding) bindings[5]
            , (CarrotsInviteStepItemBinding) bindings[6]
            , (CarrotsInviteStepItemBinding) bindings[7]
            );
        // Registering each include as a contained binding routes the child's rebind requests
        // through this binding.
        this.setContainedBinding(this.stepOne);
        this.setContainedBinding(this.stepTwo);
        this.setContainedBinding(this.stepThree);
        this.setContainedBinding(this.stepFour);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.stepOneSeparator = (android.view.View) bindings[1];
        this.stepOneSeparator.setTag(null);
        this.stepTwoSeparator = (android.view.View) bindings[2];
        this.stepTwoSeparator.setTag(null);
        this.stepThreeSeparator = (android.view.View) bindings[3];
        this.stepThreeSeparator.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings does a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones initial value; 0x20 alone
                // is enough because executeBindings treats it like a model change.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, since their bindings are executed from this binding's
        // pass.
        stepOne.invalidateAll();
        stepTwo.invalidateAll();
        stepThree.invalidateAll();
        stepFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding or any of the four children still has work queued; false
            // only when all five are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stepOne.hasPendingBindings()) {
            return true;
        }
        if (stepTwo.hasPendingBindings()) {
            return true;
        }
        if (stepThree.hasPendingBindings()) {
            return true;
        }
        if (stepFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 13 leaves the model untouched and returns false.
        if (13 == variableId) {
            setInviteUi((InviteUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to every include so the step items observe under the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        stepOne.setLifecycleOwner(lifecycleOwner);
        stepTwo.setLifecycleOwner(lifecycleOwner);
        stepThree.setLifecycleOwner(lifecycleOwner);
        stepFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order the step bindings were registered, 0 to 3 for step1 to
        // step4.
        switch (localFieldId) {
            case 0 :
                return onChangeStep1((CarrotsInviteStepItemBinding) object, fieldId);
            case 1 :
                return onChangeStep2((CarrotsInviteStepItemBinding) object, fieldId);
            case 2 :
                return onChangeStep3((CarrotsInviteStepItemBinding) object, fieldId);
            case 3 :
                return onChangeStep4((CarrotsInviteStepItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStep1(CarrotsInviteStepItemBinding object, int fieldId) {
        // fieldId 0 means the whole child object changed; this sets the step1 bit 0x1 and returns
        // true so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep2(CarrotsInviteStepItemBinding object, int fieldId) {
        // Same as step1, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep3(CarrotsInviteStepItemBinding object, int fieldId) {
        // Same as step1, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep4(CarrotsInviteStepItemBinding object, int fieldId) {
        // Same as step1, using bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step1
        flag 1 (0x2L): step2
        flag 2 (0x4L): step3
        flag 3 (0x8L): step4
        flag 4 (0x10L): inviteUi
        flag 5 (0x20L): null
        flag 6 (0x40L): inviteUi.count < 5
        flag 7 (0x80L): inviteUi.count >= 5
        flag 8 (0x100L): inviteUi.count < 1
        flag 9 (0x200L): inviteUi.count >= 1
        flag 10 (0x400L): inviteUi.count < 3
        flag 11 (0x800L): inviteUi.count >= 3
    flag mapping end*/
}
