/*
 * Binds one carrots-task item to a row showing a task name, a message, a "+N" carrots label, a
 * completed label, a right icon and a claim button. Setting the model through setCarrotsTask or
 * setVariable sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings copies and clears the flags under the object's lock, then reads the model once
 * and derives every value. It writes the views only when either bit was set. The task status
 * decides which one of the carrots label and the completed label is requested visible.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carrots.CarrotsTaskItemUi;

import com.obbeza.presto.deals.utils.ViewHelper;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CarrotsTaskBinding extends CarrotsTaskItemBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Maps the rightContainer view id to slot 7 of the array that mapBindings fills; the
     * constructor reads that slot as a LinearLayout.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(my.lorlelin.app.R.id.rightContainer, 7);
    }

    private final RelativeLayout rootLayout;
    private final TextView carrotsText;
    private final TextView completedLabel;
    private final ImageView rightIcon;
    private final TextView taskNameText;

    private final TextView messageText;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 2, so the
     * binding never reads as clean before its first pass.
     */
    private long dirtyFlags = -1L;

    private CarrotsTaskBinding(DataBindingComponent bindingComponent, View view,
                              Object[] objects) {
        // Slot 4 (claim button) and slot 7 (right container) go to the superclass, which declares
        // those fields; the other slots are kept here.
        super(bindingComponent, view, 0, (Button) objects[4],
                (LinearLayout) objects[7]);
        this.claimButton.setTag(null);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.carrotsText = (TextView) objects[1];
        this.carrotsText.setTag(null);
        this.completedLabel = (TextView) objects[2];
        this.completedLabel.setTag(null);
        this.rightIcon = (ImageView) objects[3];
        this.rightIcon.setTag(null);
        this.taskNameText = (TextView) objects[5];
        this.taskNameText.setTag(null);
        this.messageText = (TextView) objects[6];
        this.messageText.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first executeBindings writes all views, even if no model
        // is ever set.
        invalidateAll();
    }

    public CarrotsTaskBinding(DataBindingComponent bindingComponent, View view) {
        // 8 is the size of the view array, covering slots 0 to 7 as the private constructor reads
        // them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 2 alone is enough because executeBindings tests bits 1
            // and 2 together through mask 3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id that setCarrotsTask reports through
        // notifyPropertyChanged; any other id returns false.
        if (4 == variableId) {
            setCarrotsTask((CarrotsTaskItemUi) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCarrotsTask(@Nullable CarrotsTaskItemUi CarrotsTask) {
        this.mCarrotsTask = CarrotsTask;
        synchronized (this) {
            // Bit 1 marks a new model; it is ORed in so that a pending invalidateAll bit is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long localDirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        CarrotsTaskItemUi model = mCarrotsTask;
        boolean btnClaimVisible = false;
        String textCarrotsTaskCarrotsText = null;
        boolean textCarrotsInvisible = false;
        String textCarrotsTaskTaskName = null;
        int textCarrotsTaskCarrots = 0;
        boolean textCarrotsTaskRightButtonVisibility = false;
        String textCarrotsTaskMessage = null;
        String textCarrotsTaskTaskStatus = null;
        boolean textCarrotsTaskRightIconVisibility = false;

        if ((localDirtyFlags & 3L) != 0) {
            // With a null model every value keeps its default: name and message are null, carrots
            // stay 0 so the label reads "+0", the status is null so the completed label is not
            // requested, and false is passed for the button and icon.
            if (model != null) {
                textCarrotsTaskTaskName = model.getTaskName();
                textCarrotsTaskCarrots = model.getCarrots();
                textCarrotsTaskMessage = model.getMessage();
                textCarrotsTaskTaskStatus = model.getTaskStatus();
                textCarrotsTaskRightButtonVisibility = model.getRightButtonVisibility();
                textCarrotsTaskRightIconVisibility = model.getRightIconVisibility();
            }
            // Example: 25 carrots gives "+25"; the prefix is added even when the model is null.
            textCarrotsTaskCarrotsText = "+" + textCarrotsTaskCarrots;
            if (textCarrotsTaskTaskStatus != null) {
                // Case is ignored, so "completed" and "COMPLETED" both match; any other status
                // leaves the flag false.
                textCarrotsInvisible = textCarrotsTaskTaskStatus.equalsIgnoreCase("Completed");
            }
            btnClaimVisible = textCarrotsTaskRightButtonVisibility;
        }
        if ((localDirtyFlags & 3L) != 0) {
            ViewHelper.setVisibility(this.claimButton, btnClaimVisible);
            // The carrots label and the completed label get opposite visibility flags, so exactly
            // one of them is requested visible.
            ViewHelper.setVisibility(this.carrotsText, !textCarrotsInvisible);
            TextViewBindingAdapter.setText(this.carrotsText, textCarrotsTaskCarrotsText);
            ViewHelper.setVisibility(this.completedLabel, textCarrotsInvisible);
            ViewHelper.setVisibility(this.rightIcon, textCarrotsTaskRightIconVisibility);
            TextViewBindingAdapter.setText(this.taskNameText, textCarrotsTaskTaskName);
            TextViewBindingAdapter.setText(this.messageText, textCarrotsTaskMessage);
        }
    }

}
