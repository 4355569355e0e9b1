/*
 * Binds a MallWidgetBean to a grid-style card. executeBindings loads the background and icon
 * images, sets the title and hides it when it is empty, and switches background, grid, shimmer and
 * root visibility through MallWidgetBean.setVisibility. The model, position and listener setters
 * each set one bit in dirtyFlags and request a rebind, and the next executeBindings takes and
 * clears those bits under the object lock. A click on the root layout goes through a
 * PositionClickListener back into _internalCallbackOnClick, which passes the current model,
 * position, widget ref number and type to the listener.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContainerPmItemGridviewBindingImpl extends ContainerPmItemGridviewBinding implements app.listener.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;

    // views
    private @NonNull
    final androidx.constraintlayout.widget.ConstraintLayout rootLayout5;
    private @NonNull
    final android.widget.LinearLayout rowOne;
    private @NonNull
    final android.widget.LinearLayout rowTwo;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 model, 0x2 position, 0x4 listener, 0x8 full rebind. The initial -1 marks every bit
     * until the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1L;
    public ContainerPmItemGridviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the binding tags in the layout, because includes
        // and viewIds are both null; the slot numbers used below must match those tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    private ContainerPmItemGridviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are passed in the order of the parent constructor's parameters, so a slot
        // index cannot be reordered without changing that signature.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.obbeza.presto.deals.widget.WrapContentGridView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
        // Clears the binding tags that mapBindings used to find each view, once the view has been
        // captured.
        this.backgroundImage.setTag(null);
        this.gridView.setTag(null);
        this.firstImage.setTag(null);
        this.rootLayout.setTag(null);
        this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.rowOne = (android.widget.LinearLayout) bindings[8];
        this.rowOne.setTag(null);
        this.rowTwo = (android.widget.LinearLayout) bindings[9];
        this.rowTwo.setTag(null);
        this.shimmerLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg){
        // Reads the fields into locals, so the null checks and the call see the same values even
        // if a setter runs in between.
        com.obbeza.presto.deals.bean.MallWidgetBean model = this.model;
        int position = this.position;
        com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener listener = this.listener;
        // listener != null && model != null
        boolean listenerJavaLangObjectNull = false;
        // The content callback fires only when both the listener and the model are non-null;
        // otherwise the click is silently dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // model != null
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                listener.onClickContent(model, position, (model.getWidgetRefNum()), (model.getWidgetType()), null);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both the 0x9 mask and the 0x8 mask in executeBindings, so a full
            // invalidation refreshes every view and re-attaches the click listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a setter or invalidateAll has run since the last executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged, and any other id
        // returns false. A null value for id 33 fails on unboxing into setPosition(int).
        if (24 == variableId) {
            setModel((com.obbeza.presto.deals.bean.MallWidgetBean) variable);
        } else if (33 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (21 == variableId) {
            setListener((com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and clearing them in one locked step lets a setter that runs during
            // binding set a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obbeza.presto.deals.bean.MallWidgetBean model = this.model;
        java.lang.String modelImageUrl = null;
        java.lang.String modelIconUrl = null;
        java.lang.String modelTitle = null;
        boolean modelTitleEmpty = false;
        int modelTitleEmptyViewGONEViewVISIBLE = 0;
        // 0x9 means the model changed or a full rebind was requested. A change to position (0x2)
        // or listener (0x4) alone updates no view, because the click handler reads both fields at
        // click time.
        if ((dirtyFlags & 0x9L) != 0) {

            // model.getImageUrl()
            if (model != null) {
                modelImageUrl = model.getImageUrl();
            }
            // model.getIconUrl()
            if (model != null) {
                modelIconUrl = model.getIconUrl();
            }
            // model.getTitle()
            if (model != null) {
                modelTitle = model.getTitle();
            }

            // A null model leaves modelTitle null, which TextUtils.isEmpty treats as empty, so the
            // title becomes GONE.
            modelTitleEmpty = TextUtils.isEmpty(modelTitle);
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelTitleEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // the title is hidden when it is empty
            modelTitleEmptyViewGONEViewVISIBLE = modelTitleEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            com.obbeza.presto.deals.bean.MallWidgetBean.loadImageNoPlaceholder(this.backgroundImage, modelImageUrl);
            // The content views (background, grid, root) pass 1 to MallWidgetBean.setVisibility
            // while the shimmer layout passes 0.
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.backgroundImage, model, 1);
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.gridView, model, 1);
            com.obbeza.presto.deals.bean.MallWidgetBean.loadImageNoPlaceholder(this.firstImage, modelIconUrl);
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.shimmerLayout, model, 0);
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
            this.titleText.setVisibility(modelTitleEmptyViewGONEViewVISIBLE);
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.rootLayout, model, 1);
        }
        // The click listener is attached only on a full rebind, which normally happens once after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public void setListener(@Nullable com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener Listener) {
        // Each setter stores the field, sets its own dirty bit, reports the same id that
        // setVariable accepts, and then schedules executeBindings.
        this.listener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable com.obbeza.presto.deals.bean.MallWidgetBean Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
}
