/*
 * Binds one mall-widget list item to three variables: model, itemModel and user. Each setter
 * records its own bit in mDirtyFlags (0x1 model, 0x2 itemModel, 0x4 user) and requests a rebind,
 * while invalidateAll sets 0x8. executeBindings later takes a snapshot of the flags and, using
 * masks 0x9, 0xa and 0xc, refreshes only the view groups fed by a changed variable. The model
 * drives the container and the first text, itemModel drives the icon and the third and fourth
 * texts, and the user's logged-in state sets the visibility of the second, third and fourth texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MallWidgetItemBinding extends CarrotsInfoBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Only views that carry an id but no binding tag go here, and they land in slots 6 and 7
        // of the bindings array; slots 0 to 5 are filled from the layout's binding tags.
        viewIds.put(my.lorlelin.app.R.id.cvContainerCarrotsInfo, 6);
        viewIds.put(my.lorlelin.app.R.id.imgIcViewMoreCarrotsInfo, 7);
    }

    public MallWidgetItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 8-slot array (indices 0 to 7),
        // which the private constructor then unpacks.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }
    private MallWidgetItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, so onFieldChange is never
        // given anything to handle; the casts follow the superclass parameter order, not slot
        // order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // These tags were only needed by mapBindings to find the bound views, so clearing them
        // leaves each view's tag free for other uses.
        this.imageFirst.setTag(null);
        this.container.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        setRootTag(root);
        // The initial dirty state forces a full bind on the first pass, even if no variable has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask (0x9, 0xa, 0xc), so a full invalidation refreshes all
                // three view groups on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 24, 16 and 44 must match the ones passed to notifyPropertyChanged in the
        // setters. An unknown id returns false and changes nothing, while a value of the wrong
        // type throws a ClassCastException at the cast.
        if (24 == variableId) {
            setModel((com.obbeza.presto.deals.bean.MallWidgetBean) variable);
        }
        else if (16 == variableId) {
            setItemModel((com.obbeza.presto.deals.bean.MallWidgetBean) variable);
        }
        else if (44 == variableId) {
            setUser((app.user.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obbeza.presto.deals.bean.MallWidgetBean Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told that variable 24 changed, and requestRebind schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setItemModel(@Nullable com.obbeza.presto.deals.bean.MallWidgetBean ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable app.user.User User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter that runs during
        // binding sets a fresh bit and is handled on the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obbeza.presto.deals.bean.MallWidgetBean model = this.model;
        java.lang.String modelTitle = null;
        boolean userIsLoggedIn = false;
        int textSecondAndroidVisibilityContinuedInvisible = 0;
        app.user.User user = this.user;
        int textFourthAndroidVisibilityVisibleGone = 0;
        java.lang.String itemModelTitle = null;
        int textThirdAndroidVisibilityVisibleGone = 0;
        com.obbeza.presto.deals.bean.MallWidgetBean itemModel = this.itemModel;
        java.lang.String itemModelIconUrl = null;
        java.lang.String itemModelSubtitle = null;

        // 0x9 is the model bit plus the invalidate bit; a null model leaves modelTitle null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                if (itemModel != null) {
                    // read itemModel.title
                    itemModelTitle = itemModel.getTitle();
                    // read itemModel.iconUrl
                    itemModelIconUrl = itemModel.getIconUrl();
                    // read itemModel.subtitle
                    itemModelSubtitle = itemModel.getSubtitle();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (user != null) {
                    // read user.isLoggedIn()
                    userIsLoggedIn = user.isLoggedIn();
                }
            // The bits 0x10 to 0x80 only record which branch was taken, and nothing later in this
            // method tests them.
            if((dirtyFlags & 0xcL) != 0) {
                if(userIsLoggedIn) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read user.isLoggedIn() ? 8 : 0
                textSecondAndroidVisibilityContinuedInvisible = ((userIsLoggedIn) ? (8) : (0));
                // read user.isLoggedIn() ? 0 : 8
                textThirdAndroidVisibilityVisibleGone = ((userIsLoggedIn) ? (0) : (8));
                // read ((user.isLoggedIn()) ? (0) : (8))
                textFourthAndroidVisibilityVisibleGone = ((userIsLoggedIn) ? (0) : (8));
        }

        // If only the user changed, the mask is 0x4 and these text and image updates are skipped.
        // A null itemModel passes null for the url and both texts.
        if ((dirtyFlags & 0xaL) != 0) {

            com.obbeza.presto.deals.bean.MallWidgetBean.loadImage(this.imageFirst, itemModelIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFourth, itemModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThird, itemModelSubtitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The model, possibly null, and the constant 1 are handed to the bean's static helper,
            // which decides the container's state.
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.container, model, 1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, modelTitle);
            // setText runs first, then the same title goes to hideIfNullOrEmpty, so that helper
            // acts on textFirst after its text is set.
            com.obbeza.presto.deals.utils.ViewHelper.hideIfNullOrEmpty(this.textFirst, modelTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // This runs after the itemModel block, so in a full pass the text is set before its
            // visibility is applied.
            this.textFourth.setVisibility(textFourthAndroidVisibilityVisibleGone);
            this.textSecond.setVisibility(textSecondAndroidVisibilityContinuedInvisible);
            this.textThird.setVisibility(textThirdAndroidVisibilityVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
