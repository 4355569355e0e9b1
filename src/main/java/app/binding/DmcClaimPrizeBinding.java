/*
 * Binds a prize-claim screen built from six included layouts (a toolbar, three form-field widgets
 * and two note containers) plus a banner, a scroll view and a submit button. mapBindings fills a
 * twelve-slot array from the include table and the id table. The private constructor casts those
 * slots into superclass fields and registers each include as a contained binding, so its rebind
 * requests route through this one. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each fan out to the six includes. Only the full-rebind bit triggers work of its
 * own: filling in the two notes' numbers and texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DmcClaimPrizeBinding extends ClaimPrizeFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 12 to match the bindings array. Entry 0 is the root, and its toolbar include lands
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"widget_toolbar"},
            new int[] {2},
            new int[] {my.lorlelin.app.R.layout.widget_toolbar});
        // These are the includes nested in the inner layout at slot 1. Slots 3 to 5 are the three
        // edit-text widgets and slots 6 and 7 are the two notes, in the order the constructor
        // casts them.
        sIncludes.setIncludes(1, 
            new String[] {"widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text", "container_dmc_claim_prize_note", "container_dmc_claim_prize_note"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {my.lorlelin.app.R.layout.widget_form_fill_edit_text, my.lorlelin.app.R.layout.widget_form_fill_edit_text, my.lorlelin.app.R.layout.widget_form_fill_edit_text, my.lorlelin.app.R.layout.container_dmc_claim_prize_note, my.lorlelin.app.R.layout.container_dmc_claim_prize_note});
        sViewsWithIds = new SparseIntArray();
        // Id slots 8 to 11 follow the include slots, so no index is shared.
        sViewsWithIds.put(my.lorlelin.app.R.id.bannerFrame, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.prizeBanner, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.contentView, 10);
        sViewsWithIds.put(my.lorlelin.app.R.id.buttonSubmit, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.LinearLayout contentLayout;
    // one bit per watched include, plus one bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public DmcClaimPrizeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DmcClaimPrizeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one per include, matching localFieldId cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (WidgetFormFillEditTextBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.ScrollView) bindings[10]
            , (DmcClaimPrizeNoteBinding) bindings[6]
            , (DmcClaimPrizeNoteBinding) bindings[7]
            , (WidgetFormFillEditTextBinding) bindings[5]
            , (WidgetFormFillEditTextBinding) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (WidgetToolbarBinding) bindings[2]
            );
        // Includes are registered as contained bindings before invalidateAll runs, so their rebind
        // requests go to this parent instead of being scheduled on their own.
        setContainedBinding(this.headerSection);
        setContainedBinding(this.firstSection);
        setContainedBinding(this.secondSection);
        setContainedBinding(this.footerSection);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.bottomSection);
        setContainedBinding(this.toolbarSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is bit 6, just above the six include bits 0x1 to 0x20, and it marks a full
                // rebind.
                mDirtyFlags = 0x40L;
        }
        // Each include is also reset, so its own views are redrawn in the same pass as this
        // binding.
        toolbarSection.invalidateAll();
        headerSection.invalidateAll();
        bottomSection.invalidateAll();
        footerSection.invalidateAll();
        firstSection.invalidateAll();
        secondSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each include in turn; the first one with pending work
        // returns true.
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (bottomSection.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (firstSection.hasPendingBindings()) {
            return true;
        }
        if (secondSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to every include, so they observe against this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSection.setLifecycleOwner(lifecycleOwner);
        headerSection.setLifecycleOwner(lifecycleOwner);
        bottomSection.setLifecycleOwner(lifecycleOwner);
        footerSection.setLifecycleOwner(lifecycleOwner);
        firstSection.setLifecycleOwner(lifecycleOwner);
        secondSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index each include was registered under, and the casts here must
        // agree with it. That order differs from slot order: case 1 is the third form field and
        // case 2 the second.
        switch (localFieldId) {
            case 0 :
                return onChangeFormFieldOne((WidgetFormFillEditTextBinding) object, fieldId);
            case 1 :
                return onChangeFormFieldThree((WidgetFormFillEditTextBinding) object, fieldId);
            case 2 :
                return onChangeFormFieldTwo((WidgetFormFillEditTextBinding) object, fieldId);
            case 3 :
                return onChangeNoteOne((DmcClaimPrizeNoteBinding) object, fieldId);
            case 4 :
                return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
            case 5 :
                return onChangeNoteTwo((DmcClaimPrizeNoteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormFieldOne(WidgetFormFillEditTextBinding ViewModel, int fieldId) {
        // Only fieldId 0 sets a bit and returns true. A true result is what makes the caller
        // request a rebind; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, even though this is the third form field.
     */
    private boolean onChangeFormFieldThree(WidgetFormFillEditTextBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormFieldTwo(WidgetFormFillEditTextBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoteOne(DmcClaimPrizeNoteBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A toolbar change sets 0x10, but executeBindings acts only on bit 0x40. This bit therefore
     * just keeps hasPendingBindings true until the next pass clears it.
     */
    private boolean onChangeToolbar(WidgetToolbarBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoteTwo(DmcClaimPrizeNoteBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A change that arrives while views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the value is 0x40, so the notes get the numbers 1 and 2 and
        // their texts. A lone toolbar change gives 0x10, this test fails, and the notes keep what
        // they had.
        if ((dirtyFlags & 0x40L) != 0) {

                firstSection.setNoteNumber(1);
                // The text is read through the root view's Resources, so it follows that view's
                // current configuration.
                firstSection.setNoteText(getRoot().getResources().getString(my.lorlelin.app.R.string.dmc_go_claim_prize_note1));
                secondSection.setNoteNumber(2);
                secondSection.setNoteText(getRoot().getResources().getString(my.lorlelin.app.R.string.dmc_go_claim_prize_note2));
        }
        // Runs each include's bindings now, in the same pass, after the notes have received their
        // values.
        executeBindingsOn(toolbarSection);
        executeBindingsOn(headerSection);
        executeBindingsOn(bottomSection);
        executeBindingsOn(footerSection);
        executeBindingsOn(firstSection);
        executeBindingsOn(secondSection);
    }
}
