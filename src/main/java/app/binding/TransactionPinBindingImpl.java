/*
 * Binds the transaction PIN screen to its view model. setVModel stores the model and flags it, and
 * executeBindings reads the model's type and setup step and passes both to two static view model
 * helpers. One helper sets the confirm button's text and the other sets the subtitle. The PIN
 * view, toolbar and the texts found by id are not touched here.
 */
package app.binding;

import my.lorlelin.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinViewModel;

public class TransactionPinBindingImpl extends TransactionPinBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 8 are found by id; slot 0 is the root, and slots 1 and 2 are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.progressbar, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.toolbar, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.transactionPinTitle, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.transactionPinDescription, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.transactionPinView, 8);
    }

    private final ConstraintLayout rootLayout;
    /**
     * The bits are 0x1 view model and 0x2 full rebind, and the 0x3 checks match both.
     */
    private long dirtyFlags = -1L;

    public TransactionPinBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
            sIncludes, sViewsWithIds
            ));
    }

    private TransactionPinBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ScrollView) bindings[5]
            , (View) bindings[3]
            , (Toolbar) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (PinView) bindings[8]
        );
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setVModel call during the pass
        // flags another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int setUpStep = 0;
        int type = 0;
        TransactionPinViewModel vModel = this.mVModel;

        // With a null view model, type and setUpStep both stay 0, and that pair is still sent to
        // the helpers. The values are read once per pass, so a later change in the model shows
        // only after setVModel or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vModel != null) {
                    // read vModel.setUpStep
                    setUpStep = vModel.getSetUpStep();
                    // read vModel.type
                    type = vModel.getType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TransactionPinViewModel.switchTextBasedOnStep(this.confirmButton, type, setUpStep);
            TransactionPinViewModel.setNoteTextVisibility(this.subtitleText, type, setUpStep);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
          // 46 matches the id setVModel sends to notifyPropertyChanged; any other id returns
          // false.
          if (46 == variableId) {
                setVModel((TransactionPinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVModel(TransactionPinViewModel vModel) {
        this.mVModel = vModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}
