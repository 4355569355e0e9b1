/*
 * Binds a section-title header to one MallWidgetBean. setModel records bit 0x1 and requests a
 * rebind, while invalidateAll records 0x2, and both bits fall under mask 0x3. executeBindings
 * passes the model to a static visibility helper for the root layout, shows the raw title as text,
 * and hides the text view when the trimmed title is empty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MallWidgetTitleBinding extends EndlessScrollHeaderBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // No viewIds are needed because both mapped views, the root and the title, carry binding
        // tags.
        viewIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MallWidgetTitleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots: the root LinearLayout at 0 and the title TextView at 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    private MallWidgetTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0, no observables are tracked, so changes inside the bean
        // are not seen until setModel is called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so a full invalidation re-runs the single binding
                // block.
                mDirtyFlags = 0x2L;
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
        // Only variable id 24 is accepted; any other id returns false without touching the model.
        if (24 == variableId) {
            setModel((com.obbeza.presto.deals.bean.MallWidgetBean) variable);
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
        notifyPropertyChanged(24);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean titleIsEmpty = false;
        java.lang.String modelTitle = null;
        com.obbeza.presto.deals.bean.MallWidgetBean model = this.model;

        int titleAndroidVisibilityContinuedGone = 0;
        java.lang.CharSequence modelTitleTrim = null;

        // 0x3 covers both the model bit and the invalidate bit, so either one rebuilds the whole
        // title state.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }


                // This chain is null-safe: a null model gives a null title and a null trim, and
                // TextUtils.isEmpty(null) is true, so the view becomes GONE. For example, "  "
                // trims to "" and gives 8, while "Deals" gives 0.
                if (modelTitle != null) {
                    // read model.title.trim()
                    modelTitleTrim = modelTitle.trim();
                }
                // read TextUtils.isEmpty(model.title.trim())
                titleIsEmpty = android.text.TextUtils.isEmpty(modelTitleTrim);
            // Bits 0x4 and 0x8 only record the branch taken and are not read afterward.
            if((dirtyFlags & 0x3L) != 0) {
                if(titleIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(model.title.trim()) ? 8 : 0
                titleAndroidVisibilityContinuedGone = ((titleIsEmpty) ? (8) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.mboundView0, model, 1);
            // The untrimmed title is what gets displayed, so a visible title keeps its leading and
            // trailing spaces.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
            this.titleText.setVisibility(titleAndroidVisibilityContinuedGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
