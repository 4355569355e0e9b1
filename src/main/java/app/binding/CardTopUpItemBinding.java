/*
 * Binds a card top-up list item. setVModel or setVariable stores a wg.CreditTopUpItemUi, marks it
 * dirty and schedules a rebind. executeBindings then reads the model's CardBean to fill two text
 * views. All state sits in one dirty-flag word guarded by the instance lock: bit 0x1 means the
 * model changed and bit 0x2 means everything was invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.model.CardBean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardTopUpItemBinding extends RecyclerViewTopUpItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag take slots 3 and 4 of the five-slot array
        // that mapBindings fills; slots 0 to 2 hold the rest.
        sViewsWithIds.put(my.lorlelin.app.R.id.top_up_item_inner_view, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.top_up_select_iv, 4);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public CardTopUpItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, ((SparseIntArray) (CardTopUpItemBinding.sViewsWithIds))));
    }

    private CardTopUpItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ImageView) bindings[4]
        );
        // Clears the layout tags that mapBindings used to find these three views, then
        // invalidateAll forces the first full bind.
        this.rightContainer.setTag(null);
        this.amountView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 46 is accepted; any other id returns false, so the caller learns this
        // layout does not hold it.
        if (46 == variableId) {
            setVModel((wg.CreditTopUpItemUi) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVModel(@Nullable wg.CreditTopUpItemUi VModel) {
        this.mVModel = VModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of the change before the rebind is scheduled; the views themselves
        // update later, when executeBindings runs.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String vModelCardsBeanCardTypeString = null;
        java.lang.String vModelCardsBeanMaskedCardNumString = null;
        CardBean vModelCardsBean = null;

        // Snapshot and clear under the lock, so a setVModel that comes in afterwards sets its bit
        // again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        wg.CreditTopUpItemUi vModel = this.mVModel;

        // Runs for either bit: after invalidateAll the flags are 0x2 and after setVModel 0x1, and
        // both give a non-zero result against 0x3. A null model or a null cardsBean leaves both
        // strings null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (vModel != null) {
                // read vModel.cardsBean
                vModelCardsBean = vModel.getCardsBean();
            }
            if (vModelCardsBean != null) {
                // read vModel.cardsBean.maskedCardNum
                vModelCardsBeanMaskedCardNumString = vModelCardsBean.getMaskedCardNum();
                // read vModel.cardsBean.cardType
                vModelCardsBeanCardTypeString = vModelCardsBean.getCardType();
            }

            // read AppUtils2.getHalfMaskedCardNum(vModel.cardsBean.maskedCardNum)
            vModelCardsBeanMaskedCardNumString = AppUtils2.getHalfMaskedCardNum(vModelCardsBeanMaskedCardNumString);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.amountView, vModelCardsBeanMaskedCardNumString);
            TextViewBindingAdapter.setText(this.labelView, vModelCardsBeanCardTypeString);
        }
    }

}
