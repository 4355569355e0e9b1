/*
 * Binds an inbox message detail screen with a RelativeLayout root, an included toolbar, a button
 * inside a FrameLayout, a progress bar, and a scroll view holding an icon, three texts and a web
 * view. The constructor maps the tree into twelve slots and passes every slot except the root to
 * the superclass. A view model can be assigned through setVariable or setVModel. However,
 * executeBindings reads only the dirty flags and the toolbar, so no view here is filled from that
 * model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class InboxDetailBindingImpl extends InboxDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Twelve slots: the root at 0, the toolbar include at 1, and ten id-mapped views at 2 to
        // 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"widget_toolbar"},
                new int[]{1},
                new int[]{my.lorlelin.app.R.layout.widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.layoutCtaBtnInboxDetail, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.btnCtaInboxDetail, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.separator, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.progressInboxDetail, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.scrollViewInboxDetail, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.imgIcMsgTypeInboxDetail, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.tvMsgTypeInboxDetail, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.tvMsgtitleInboxDetail, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.tvMsgPublishDateInboxDetail, 10);
        sViewsWithIds.put(my.lorlelin.app.R.id.webViewInboxDetail, 11);
    }

    public InboxDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InboxDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order; for example the
        // button is slot 3 while the FrameLayout around it is slot 2.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.obbeza.presto.deals.widget.PucGradientCircleImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ScrollView) bindings[6]
            , (android.view.View) bindings[4]
            , (app.binding.WidgetToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.obbeza.presto.deals.widget.webview.PrestoLollipopFixedWebView) bindings[11]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(toolbar);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate-all bit 0x4; toolbar changes use 0x1 through
                // onChangeToolbar.
                mDirtyFlags = 4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind counts as pending here too, because the toolbar is rebound
        // inside executeBindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the view model's variable id; any other id returns false, so a caller can tell the
        // value was not taken.
        if (46 == variableId) {
            setVModel((com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVModel(@Nullable com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailViewModel VModel) {
        // Only stores the reference. No dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.vModel = VModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.binding.WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.binding.WidgetToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 signals that the toolbar binding as a whole changed; other field ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before rebinding the toolbar means a change arriving during
            // that rebind leaves a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }
}
