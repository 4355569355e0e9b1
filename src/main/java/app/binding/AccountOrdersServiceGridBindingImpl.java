/*
 * Binds a MallWidgetBean to a layout made of a root view, an icon and a label. executeBindings
 * loads the bean's icon URL into icon and puts its title in label. A click on the root reports the
 * bean, parent position, ref num and widget type to the MallWidgetListener. Each setter stores its
 * value, sets its own bit in dirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits under the lock and redraws only when the model bit or the full-refresh bit is set.
 * The other four values are read only at click time, so changing them never needs a redraw.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.PositionClickListener;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;

public class AccountOrdersServiceGridBindingImpl extends AccountOrdersServiceGridBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray bindingIds = null;

    /**
     * Built once in the constructor, with this class as its callback and source id 1, and attached
     * to the root on the first full bind.
     */
    private final View.OnClickListener clickListener;

    /**
     * Bits are 1 model, 2 parent widget type, 4 ref num, 8 listener, 16 position and 32 full
     * refresh. The value stays -1 only until the constructor's invalidateAll sets it to 32.
     */
    private long dirtyFlags = -1L;

    public AccountOrdersServiceGridBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: root at 0, icon at 1 and label at 2. With no includes and
        // no id table, all three are found through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, bindingIds));
    }

    private AccountOrdersServiceGridBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.root.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // This must exist before invalidateAll runs, because the first executeBindings attaches it
        // to the root.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 32 is the full-refresh bit. It replaces the flags rather than ORing them in,
                // because a full refresh redraws every bound view anyway.
                dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final MallWidgetBean model = this.model;
        final String parentWidgetType = this.parentWidgetType;
        final MallWidgetListener listener = this.listener;
        final String parentWidgetRefNum = this.parentWidgetRefNum;
        final int parentPosition = this.parentPosition;
        boolean listenerNotNull = false;
        if (listener != null) {
            listenerNotNull = true;
        }
        if (listenerNotNull) {
            listener.onClickContent(model, parentPosition, parentWidgetRefNum, parentWidgetType, null);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final MallWidgetBean model = this.model;
        java.lang.String modelGetTitle = null;
        java.lang.String modelGetIconUrl = null;
        boolean modelNotNull = false;
        // 0b100001 combines the model bit (1) and the full-refresh bit (32). For example, after
        // only setParentPosition, just bit 16 is set, nothing below runs and the views keep their
        // content.
        if ((dirtyFlags & 0b100001L) != 0) {
            modelNotNull = model != null;
        }
        if ((dirtyFlags & 0b100001L) != 0) {
            if (modelNotNull) {
                modelGetTitle = model.getTitle();
            }
            if (modelNotNull) {
                modelGetIconUrl = model.getIconUrl();
            }
        }
        // Only a full refresh reattaches the click listener. It is set once because its callback
        // reads the live fields on every click.
        if ((dirtyFlags & 0b100000L) != 0) {
            root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0b100001L) != 0) {
            // A null model still reaches these calls, which then receive a null URL and a null
            // title.
            MallWidgetBean.loadImage(icon, modelGetIconUrl);
            TextViewBindingAdapter.setText(label, modelGetTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids match the ones each setter passes to notifyPropertyChanged. Any other id
        // returns false and stores nothing.
        if (24 == variableId) {
            setModel((MallWidgetBean) variable);
        } else if (30 == variableId) {
            setParentWidgetType((String) variable);
        } else if (29 == variableId) {
            setParentWidgetRefNum((String) variable);
        } else if (21 == variableId) {
            setListener((MallWidgetListener) variable);
        } else if (28 == variableId) {
            // The cast unboxes an Integer, so a null variable throws NullPointerException here.
            setParentPosition((int) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setModel(@Nullable MallWidgetBean model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setParentWidgetType(@Nullable String parentWidgetType) {
        this.parentWidgetType = parentWidgetType;
        synchronized(this) {
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setParentWidgetRefNum(@Nullable String parentWidgetRefNum) {
        this.parentWidgetRefNum = parentWidgetRefNum;
        synchronized(this) {
            dirtyFlags |= 0b100L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable MallWidgetListener listener) {
        this.listener = listener;
        synchronized(this) {
            dirtyFlags |= 0b1000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
        synchronized(this) {
            dirtyFlags |= 0b10000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
}
