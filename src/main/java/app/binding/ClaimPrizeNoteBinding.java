/*
 * Binds a note number and a note text into a LinearLayout that holds two MaterialTextViews. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the same lock, then updates only the views whose bits are set.
 * The number goes through a string resource for formatting before it is shown, while the text is
 * shown as given.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

public class ClaimPrizeNoteBinding extends DmcClaimPrizeNoteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final MaterialTextView noteNumberView;
    @NonNull
    private final MaterialTextView noteTextView;

    /**
     * Starts with every bit set, and the constructor then narrows it to the invalidate-all bit
     * 0x4; bit 0x1 marks the number and bit 0x2 marks the text.
     */
    private long mDirtyFlags = -1L;

    public ClaimPrizeNoteBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the inflated root; with no includes and no id
        // map, slot 0 is the container and slots 1 and 2 are the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ClaimPrizeNoteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.noteNumberView = (MaterialTextView) bindings[1];
        this.noteNumberView.setTag(null);
        this.noteTextView = (MaterialTextView) bindings[2];
        this.noteTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks in executeBindings (0x4 & 0x5 and 0x4 & 0x6 are both
            // nonzero), so a full pass rewrites both views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable is not part of this layout;
        // the int cast throws if variable is null or not an Integer.
        if (25 == variableId) {
            setNoteNumber((int) variable);
        } else if (26 == variableId) {
            setNoteText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNoteNumber(int NoteNumber) {
        this.mNumber = NoteNumber;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setNoteText(@Nullable String NoteText) {
        this.mNote = NoteText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a setter that runs during the
            // pass sets bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int noteNumber = this.mNumber;
        java.lang.String noteText = this.mNote;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxNoteNumber = null;

        // Mask 0x5 covers the number bit and the invalidate-all bit; after setNoteNumber alone
        // (flags 0x1) only the number view is rewritten, because 0x1 & 0x6 is zero.
        if ((dirtyFlags & 0x5L) != 0) {
            androidXDatabindingViewDataBindingSafeUnboxNoteNumber = this.noteNumberView.getResources().getString(my.lorlelin.app.R.string.dmc_go_claim_prize_note_num, androidx.databinding.ViewDataBinding.safeUnbox(noteNumber));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteNumberView, androidXDatabindingViewDataBindingSafeUnboxNoteNumber);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteTextView, noteText);
        }
    }

    /**
     * flag mapping

     flag 0 (0x1L): noteNumber
     flag 1 (0x2L): noteText

     flag mapping end*/
}
