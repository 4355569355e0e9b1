/*
 * Binds a mall widget section, made of a title, a shimmer placeholder and a container around a
 * RecyclerView, to a MallWidgetBean. setModel sets dirty bit 1 and requests a rebind.
 * executeBindings reads the title, hides the title view when it is empty, and lets
 * MallWidgetBean.setVisibility set the container and shimmer visibility from the same model. The
 * position variable is stored but plays no part in the rebind.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PrestoArcadeBindingImpl extends PrestoArcadeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Bit 1 is the model and bit 4 a full rebind; mask 5 covers either. Bits 8 and 16 are only
     * ever set on the local copy inside executeBindings.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, at slot 5. The root, container, title, shimmer and
        // content layouts take slots 0 to 4 from layout tags.
        sViewsWithIds.put(my.lorlelin.app.R.id.recycler_view, 5);
    }

    public PrestoArcadeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PrestoArcadeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters here: the container is 1, the title 2 and the shimmer 3, and these
        // casts must stay aligned with the layout.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[5], (ShimmerFrameLayout) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 4, which passes the mask-5 checks, so the title text, its visibility and
            // both setVisibility calls all run.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MallWidgetBean model = this.mModel;
        int widgetTitleVisibility = 0;
        String modelTitle = null;

        // Example: a model whose title is "" or null gives widgetTitleEmpty true and visibility 8,
        // View.GONE, while a non-empty title gives 0, View.VISIBLE. A null model behaves like an
        // empty title.
        if ((dirtyFlags & 5) != 0) {
            if (model != null) {
                modelTitle = model.getTitle();
            }

            boolean widgetTitleEmpty = TextUtils.isEmpty(modelTitle);

            if ((dirtyFlags & 5) != 0) {
                // Records the chosen branch on the local copy only; the field itself was already
                // cleared above.
                dirtyFlags |= widgetTitleEmpty ? 16 : 8;
            }

            widgetTitleVisibility = widgetTitleEmpty ? 8 : 0;
        }

        if ((dirtyFlags & 5) != 0) {
            MallWidgetBean.setVisibility(this.container, model, 1);
            MallWidgetBean.setVisibility(this.shimmerLayout, model, 0);
            TextViewBindingAdapter.setText(this.titleView, modelTitle);
            this.titleView.setVisibility(widgetTitleVisibility);
        }
    }

    @Override
    public void setModel(@Nullable MallWidgetBean Model) {
        this.mModel = Model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Announces variable id 24 before the rebind is scheduled.
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        // Stores the value without touching dirtyFlags or requesting a rebind.
        this.mPosition = position;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 24 sets the model and id 33 the position; any other id returns false at once.
        switch (variableId) {
            case 24:
                this.setModel((MallWidgetBean) variable);
                break;
            case 33:
                this.setPosition((Integer) variable);
                break;
            default:
                return false;
        }

        return variableSet;
    }
}
