/*
 * Binds a MallWidgetBean onto a card with an icon, a title text and a footer text, and passes card
 * clicks to a listener along with four context values from the parent. Each setter stores its
 * value, sets one bit in dirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and writes only the views whose bits are set. _internalCallbackOnClick
 * is the ClickCallback given to the PositionClickListener built in the constructor. It reads the
 * fields when the click happens, so values set after the last binding pass are still used.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.PositionClickListener;
import com.obbeza.presto.deals.bean.MallWidgetBean;

public class ButtonWrapBindingImpl extends ButtonWrapBinding implements PositionClickListener.ClickCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    // callbacks
    private final View.OnClickListener clickListener;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before the first pass.
     * The bits are: 0x1 model, 0x2 parent ref num, 0x4 listener, 0x8 parent type, 0x10 parent
     * position and 0x20 full invalidate.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public ButtonWrapBindingImpl(
            DataBindingComponent bindingComponent,
            View view) {
        // The four slots hold the root card and three child views. With no include table and no id
        // map, each slot is filled only from the tags on the views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4,
                includedLayouts, viewIdMap));
    }

    private ButtonWrapBindingImpl(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings) {
        // The 0 means no observable local fields. The slot order has to match the superclass
        // constructor: card [0], title [3], icon [1], footer [2].
        super(bindingComponent, view, 0
                , (CardView) bindings[0]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending while any bit is set, including the starting all-ones value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so any bits set earlier are dropped. 0x20 matches both masks
            // tested in executeBindings, so a full invalidate re-applies the click listener and
            // every view that depends on the model.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId2) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public void setModel(
            MallWidgetBean item) {
        this.mModel = item;
        synchronized (this) {
            // Only bit 0x1 leads to a view update. Bits 0x2 to 0x10 (the other setters) change no
            // view, because those values are read only when the card is clicked.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setParentWidgetRefNum(
            String item) {
        this.mParentWidgetRefNum = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setListener(
            com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener item) {
        this.mListener = item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setParentWidgetType(
            String item) {
        this.mParentWidgetType = item;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setParentPosition(
            int item) {
        this.mParentPosition = item;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Maps variable ids to setters. An unknown id returns false, which tells the caller the
        // variable is not handled here.
        switch (variableId) {
            case 24:
                setModel((MallWidgetBean) variable);
                return true;
            case 29:
                setParentWidgetRefNum((String) variable);
                return true;
            case 21:
                setListener((com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener) variable);
                return true;
            case 30:
                setParentWidgetType((String) variable);
                return true;
            case 28:
                setParentPosition((java.lang.Integer) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(
            int sourceId0,
            View callbackArg0) {
        // Reads every value when the click happens. If no listener is set, the click is dropped.
        // The last argument is always null.
        MallWidgetBean model = this.mModel;
        String parentWidgetType = this.mParentWidgetType;
        com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener listener = this.mListener;
        String parentWidgetRefNum = this.mParentWidgetRefNum;
        int parentPosition = this.mParentPosition;

        if (listener != null) {
            listener.onClickContent(model, parentPosition, parentWidgetRefNum, parentWidgetType, null);
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        String modelIconUrl = null;
        int modelNumColumns = 0;
        MallWidgetBean model = this.mModel;
        int modelState = 0;
        String modelNumColumnsJavaLangStringValueOf = null;
        boolean modelStateEquals1 = false;
        String modelTitle = null;
        int modelStateVisibility = 0;

        // The mask 0x21 is the model bit or the full-invalidate bit. For example, a call to
        // setListener alone gives 0x4, which matches neither mask and changes no view.
        if ((dirtyFlags & 0x21L) != 0) {
            // With a null model the defaults stay in place: state 0 makes the title GONE,
            // numColumns 0 gives the text "0", and the icon URL and footer title are null.
            if (model != null) {
                modelState = model.getState();
                modelIconUrl = model.getIconUrl();
                modelTitle = model.getTitle();
                modelNumColumns = model.getNumColumns();
            }

            modelStateEquals1 = (modelState) == (1);
            modelNumColumnsJavaLangStringValueOf = String.valueOf(modelNumColumns);
            if ((dirtyFlags & 0x21L) != 0) {
                if (modelStateEquals1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // shown only while the model's state is 1
            modelStateVisibility = modelStateEquals1 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The title view shows numColumns as text. For example, 3 becomes "3", shown only when
            // the state is 1.
            TextViewBindingAdapter.setText(this.titleText, modelNumColumnsJavaLangStringValueOf);
            this.titleText.setVisibility(modelStateVisibility);
            // Image loading goes through the static helper on the bean, with the URL from this
            // pass, which is null when there is no model.
            MallWidgetBean.loadImage(this.iconImage, modelIconUrl);
            TextViewBindingAdapter.setText(this.footerText, modelTitle);
        }
    }
}
