/*
 * Binds a coach-mark intro card whose two buttons forward clicks to a CoachMarkListener. The
 * constructor maps five views, creates one PositionClickListener per button with source ids 1 and
 * 2, then invalidates. The first executeBindings after a full invalidate attaches those listeners.
 * Clicks arrive in _internalCallbackOnClick, which routes by source id to whichever listener is
 * current.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import coachmark.CoachMarkListener;
import app.listener.PositionClickListener;

public class CoachMarkIntroBinding extends CoachMarkViewBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Attached to secondaryButton; its source id 2 routes to onCloseButtonClick.
     */
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    /**
     * Attached to primaryButton; its source id 1 routes to onStartButtonClick.
     */
    @Nullable
    private final android.view.View.OnClickListener startClickListener;
    /**
     * Bit 1 records a new listener and bit 2 a full rebind; only bit 2 causes work in
     * executeBindings.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        // Slots 3 and 4 hold the image and the title. Slots 0 to 2, the root and the two buttons,
        // are found through layout tags, which gives the five slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.coachMark_intro_iv, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.coachmark_intro_title_tv, 4);
    }

    public CoachMarkIntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CoachMarkIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ConstraintLayout) bindings[0], (Button) bindings[2], (TextView) bindings[4], (Button) bindings[1]);
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.secondaryButton.setTag(null);
        this.primaryButton.setTag(null);
        this.setRootTag(root);
        // Both listeners are created before invalidateAll, so they already exist when the rebind
        // attaches them.
        this.startClickListener = new PositionClickListener(this, 1);
        this.closeClickListener = new PositionClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2 alone, so the next executeBindings attaches both click
            // listeners.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Click handlers are attached only on a full rebind. They read this.mListener at click
        // time, so a new listener takes effect without rebinding.
        if ((dirtyFlags & 2) != 0) {
            this.secondaryButton.setOnClickListener(this.closeClickListener);
            this.primaryButton.setOnClickListener(this.startClickListener);
        }

    }

    @Override
    public void setListener(@Nullable CoachMarkListener Listener) {
        // Example: setting a listener turns flags 0 into 1, so executeBindings finds 1 & 2 == 0
        // and attaches nothing.
        this.mListener = Listener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 21 is accepted; any other id returns false so the caller knows the
        // value was not set.
        if (21 == variableId) {
            this.setListener((CoachMarkListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        CoachMarkListener Listener;
        // A null listener makes the click do nothing, and source ids other than 1 and 2 are
        // ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                Listener = this.mListener;
                if (Listener != null) {
                    Listener.onCloseButtonClick();
                }
            }
        } else {
            Listener = this.mListener;
            if (Listener != null) {
                Listener.onStartButtonClick();
            }
        }

    }
}
