/*
 * Binds one carousel item card to a MallWidgetBean model. It shows the title, loads the icon, sets
 * the visibility of the card, shimmer, button and spacer from the model, and forwards
 * action-button clicks to a listener. Each setter stores its value, sets a dirty bit and requests
 * a rebind; executeBindings then reads a snapshot of the bits and touches only the views that
 * depend on changed inputs. The click path reads model, position and listener at click time, so
 * changes to position or listener take effect without a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PmItemCarouselBindingImpl extends PmItemCarouselBinding implements app.listener.PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sparseIds;
    static {
        // Ids 8 and 9 carry no binding expressions. The tagged views fill slots 1 to 7 and the
        // root takes slot 0, for 10 slots in all.
        sparseIds = new android.util.SparseIntArray();
        sparseIds.put(my.lorlelin.app.R.id.header, 8);
        sparseIds.put(my.lorlelin.app.R.id.recycler_view, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.Space spacer;
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    // listeners
    private final View.OnClickListener mCallback13;

    public PmItemCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, sparseIds));
    }
    @SuppressWarnings("unchecked")
    private PmItemCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.actionButton.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.spacer = (android.widget.Space) bindings[5];
        this.spacer.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[7];
        this.headerLayout.setTag(null);
        this.shimmerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass, which carries bit 0x8, has a listener
        // to attach to the button.
        mCallback13 = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full rebind. Together with the model bit 0x1 it forms the 0x9
                // mask that executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id routes to its typed setter. An unrecognised id leaves everything
        // unchanged and returns false, so the caller knows the value was not consumed.
        if (24 == variableId) {
            setModel((com.obbeza.presto.deals.bean.MallWidgetBean) variable);
        }
        else if (33 == variableId) {
            // A null value fails here, because the Integer is unboxed for setPosition(int).
            setPosition((java.lang.Integer) variable);
        }
        else if (21 == variableId) {
            setListener((com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obbeza.presto.deals.bean.MallWidgetBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 drives every view update in executeBindings, and notifyPropertyChanged tells
            // observers of this binding that the model changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // executeBindings never tests bit 0x2, so a new position changes no view; the value is
            // read only when the button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obbeza.presto.deals.bean.MallWidgetBean model = this.mModel;
        int spacerVisibility = 0;
        boolean itemsEmpty = false;
        java.lang.String modelIconUrl = null;
        java.lang.String modelApiType = null;
        java.lang.String modelTitle = null;
        java.util.List<com.obbeza.presto.deals.bean.MallWidgetBean> modelItems = null;
        java.lang.String modelWidgetType = null;

        if ((dirtyFlags & 0x9L) != 0) {

                    // With a null model, the five locals keep their null defaults, and
                    // ListUtils.isEmpty receives null.
                    if (model != null) {
                        // read model.iconUrl
                        modelIconUrl = model.getIconUrl();
                        // read model.apiType
                        modelApiType = model.getApiType();
                        // read model.title
                        modelTitle = model.getTitle();
                        // read model.widgetType
                        modelWidgetType = model.getWidgetType();
                        // read model.items
                        modelItems = model.getItems();
                    }


                    // read ListUtils.isEmpty(model.items)
                    itemsEmpty = com.obbeza.presto.deals.utils.ListUtils.isEmpty(modelItems);
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // The spacer is GONE when the helper returns true and VISIBLE otherwise.
                spacerVisibility = ((itemsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind, because the listener object never changes; later
            // model updates do not set it again.
            this.actionButton.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The card and the shimmer call the same helper with 1 and 0, and the button uses a
            // two-argument overload. All of these run only when the model bit or the full-rebind
            // bit is set.
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.actionButton, model);
            com.obbeza.presto.deals.bean.MallWidgetBean.loadImageByWidgetType(this.imageView, modelIconUrl, modelWidgetType, modelApiType);
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.cardView, model, 1);
            this.spacer.setVisibility(spacerVisibility);
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.shimmerView, model, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.obbeza.presto.deals.bean.MallWidgetBean model = this.mModel;
        // position
        int position = this.mPosition;
        // listener
        com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener listener = this.mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null && model != null
        boolean listenerJavaLangObjectNullModelJavaLangObjectNull = false;

        // The listener is called only when both the listener and the model are non-null; otherwise
        // the click does nothing. The last argument passed is always null.
        listenerJavaLangObjectNull = (listener) != (null);
        listenerJavaLangObjectNullModelJavaLangObjectNull = ((listenerJavaLangObjectNull)) && ((model) != (null));
        if (listenerJavaLangObjectNullModelJavaLangObjectNull) {
            // model.getWidgetRefNum()
            java.lang.String modelGetWidgetRefNum = model.getWidgetRefNum();
            // model.getWidgetType()
            java.lang.String modelGetWidgetType = model.getWidgetType();



            // The position is whatever was last passed to setPosition, read at click time, so it
            // reflects changes made since the last rebind.
            listener.onClickContent(model, position, modelGetWidgetRefNum, modelGetWidgetType, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
