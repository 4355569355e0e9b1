/*
 * Connects the invite card views to a CarrotsTaskItemUi. setTask stores the task and sets a dirty
 * bit, and executeBindings later writes the task's name and message into the title and subtitle.
 * mDirtyFlags is the state these calls share, and it is read and written under the object's lock.
 * The constructor maps the views from the root and then calls invalidateAll, so the first pass
 * always runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import carrots.CarrotsTaskItemUi;
import my.lorlelin.app.R;

/**
 * Binds widget_carrots_invite_buddy: the invite card with its texts and button.
 */
public class WidgetCarrotsInviteBuddyBindingImpl extends WidgetCarrotsInviteBuddyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inviteButton, 1);
        sViewsWithIds.put(R.id.inviteIcon, 2);
        sViewsWithIds.put(R.id.inviteCard, 3);
        sViewsWithIds.put(R.id.inviteTitle, 4);
        sViewsWithIds.put(R.id.inviteSubtitle, 5);
    }

    private final LinearLayout rootLayout0;

    /**
     * Starts at -1 so every bit reads as dirty; bit 0x1 marks a new task and 0x2 marks a full
     * rebind.
     */
    private long mDirtyFlags = -1;

    public WidgetCarrotsInviteBuddyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WidgetCarrotsInviteBuddyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because no observable object is watched, which is why onFieldChange
        // returns false for every id.
        super(bindingComponent, root, 0, (Button) bindings[1], (ImageView) bindings[2], (CardView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.rootLayout0 = (LinearLayout) bindings[0];
        this.rootLayout0.setTag(null);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the only one routed to setTask; any other id leaves the binding
        // unchanged and returns false.
        if (4 == variableId) {
            setTask((CarrotsTaskItemUi) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTask(CarrotsTaskItemUi task) {
        this.task = task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 4 before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setTask arriving during the
            // pass sets its bit again and is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 matches either the setTask bit or the invalidateAll bit; for example, flags of
        // 0x2 from the constructor give 0x2 & 0x3 = 0x2, so both texts are set.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null task writes null to both texts and clears them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteTitle, task != null ? task.getTaskName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteSubtitle, task != null ? task.getMessage() : null);
        }
    }
}
