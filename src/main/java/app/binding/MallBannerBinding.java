/*
 * Binds a mall banner card. A MallWidgetBean model fills the icon and title, decides the action
 * button's visibility and drives card and shimmer visibility, while position and listener are kept
 * for click handling. Each setter stores its value, sets its own dirty bit and requests a rebind,
 * but executeBindings redraws views only for model changes or a full invalidation. A
 * PositionClickListener on the action button calls back into _internalCallbackOnClick, which
 * forwards the model, position and widget ids to the listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.PositionClickListener;

import my.lorlelin.app.R;

public class MallBannerBinding extends ContainerRedemptionBinding implements PositionClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // There are nine slots: 0 root, 1 card, 2 icon, 3 title, 4 action button, 5 shimmer and 6
        // inner content layout, while header and pager are found by id in slots 7 and 8.
        viewIds.put(R.id.header, 7);
        viewIds.put(R.id.ultra_view_pager, 8);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final androidx.cardview.widget.CardView cardLayout;
    private final android.widget.LinearLayout contentLayout3;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public MallBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private MallBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.tmall.ultraviewpager.UltraViewPager) bindings[8]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardLayout = (androidx.cardview.widget.CardView) bindings[1];
        this.cardLayout.setTag(null);
        this.contentLayout3 = (android.widget.LinearLayout) bindings[6];
        this.contentLayout3.setTag(null);
        this.shimmerLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Built once, with this binding as callback and source id 1. It is attached to the button
        // only in a pass where the full-rebind bit 0x8 is set.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 stands for a full rebind and is the only bit that attaches the click
                // listener.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            case 24 :
                setModel((com.obbeza.presto.deals.bean.MallWidgetBean) variable);
                return true;
            case 33 :
                // The Integer is unboxed for setPosition(int), so a null position throws
                // NullPointerException.
                setPosition((java.lang.Integer) variable);
                return true;
            case 21 :
                setListener((com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setModel(com.obbeza.presto.deals.bean.MallWidgetBean model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            // Position and listener each get a dirty bit, but executeBindings acts only on 0x9, so
            // changing them redraws nothing; the click handler reads them when it fires.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setListener(com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener listener) {
        this.listener = listener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelIconUrl = null;
        java.lang.String modelTitle = null;
        int nullableVisibilityGone2 = 0;
        com.obbeza.presto.deals.bean.MallWidgetBean model = this.model;
        // Mask 0x9 selects model changes (0x1) and full rebinds (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
                int nullableMallWidgetBeanGetNumColumnsInt0 = 0;

                // A null model leaves iconUrl and title null and numColumns at 0.
                if (model != null) {
                    // read model.iconUrl
                    modelIconUrl = model.getIconUrl();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.numColumns
                    nullableMallWidgetBeanGetNumColumnsInt0 = model.getNumColumns();
                }


                // read model.numColumns > 0
                boolean nullableMallWidgetBeanGetNumColumnsInt0Gt0 = (nullableMallWidgetBeanGetNumColumnsInt0) > (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(nullableMallWidgetBeanGetNumColumnsInt0Gt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read nullableMallWidgetBeanGetNumColumnsInt0Gt0 ? 0 : 8
                nullableVisibilityGone2 = nullableMallWidgetBeanGetNumColumnsInt0Gt0 ? 0 : 8;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // All five view updates share the 0x9 mask, so a model change rewrites visibility,
            // icon and title together, passing nulls through when the model is null.
            this.actionButton.setVisibility(nullableVisibilityGone2);
            com.obbeza.presto.deals.bean.MallWidgetBean.loadImage(this.iconImage, modelIconUrl);
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.cardLayout, model, 1);
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.shimmerLayout, model, 0);
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obbeza.presto.deals.bean.MallWidgetBean clickedModel = model;
        // sourceId is not checked; this binding creates only the one listener, with id 1.
        int clickedPosition = position;
        com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener clickListenerTarget = listener;
        // Clicks are dropped while either the listener or the model is unset, and the last
        // argument is always passed as null.
        if (clickListenerTarget != null && clickedModel != null) {
            clickListenerTarget.onClickContent(clickedModel, clickedPosition, clickedModel.getWidgetRefNum(), clickedModel.getWidgetType(), null);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): nullableMallWidgetBeanGetNumColumnsInt0Gt0 ? 0 : 8
        flag 5 (0x20L): nullableMallWidgetBeanGetNumColumnsInt0Gt0 ? 0 : 8
    flag mapping end*/
}
