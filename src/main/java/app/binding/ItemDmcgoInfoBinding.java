/*
 * Maps a root LinearLayout and six id-only views (a divider, four texts and an icon) into a
 * binding whose single variable is a UICalvoViaInfoItem. setModel stores the model and sets 0x1,
 * and invalidateAll resets the mask to 0x2. When either bit is set, executeBindings writes the
 * ticket number, reference number and date time into three texts and passes the ticket status to
 * the footer adapter; the divider and icon get no values here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.calvovia.UICalvoViaInfoItem;
import my.lorlelin.app.R;

/**
 * Binds item_calvovia_info: the texts of one info item from its model.
 */
public class ItemDmcgoInfoBinding extends CalvoViaInfoItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 6 here must match the casts and their order in the private constructor.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.dateText, 4);
        sViewsWithIds.put(R.id.footerText, 5);
        sViewsWithIds.put(R.id.iconView, 6);
    }

    private final LinearLayout rootLayout0;

    private long mDirtyFlags = -1;

    public ItemDmcgoInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemDmcgoInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; the six views are passed to the base class in slot order.
        super(bindingComponent, root, 0, (View) bindings[1], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (MaterialTextView) bindings[4], (MaterialTextView) bindings[5], (ImageView) bindings[6]);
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
            // 0x2 means rebind everything; 0x1 is left for model changes.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 is the id setModel passes to notifyPropertyChanged; any other id returns false and
        // leaves the model as it was.
        if (24 == variableId) {
            setModel((UICalvoViaInfoItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(UICalvoViaInfoItem model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on a model change (0x1) or a full rebind (0x2). With a null model every value below
        // is null and all four setters still run, so a first pass with mask 0x2 and no model
        // writes null four times.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mModel != null ? mModel.getTicketNumber() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, mModel != null ? mModel.getTicketRefNum() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, mModel != null ? mModel.getDateTime() : null);
            // The adapter gets only the status value, not the whole model.
            UICalvoViaInfoItem.ViewBinder.setTicketStatus(this.footerText, mModel != null ? mModel.getTicketStatus() : null);
        }
    }
}
