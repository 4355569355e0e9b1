/*
 * Binds a payment web view screen with two included child bindings: a widget_toolbar and a
 * sheet_developer_mode_url_trace. The web view, navigation buttons, cross-hair views and
 * containers are passed to the base class. Both children are registered in the constructor, and
 * their reports reach onFieldChange as local ids 0 and 1, setting bits 0x1 and 0x2. invalidateAll
 * sets bit 0x4 and cascades to both children. hasPendingBindings asks both children, and
 * executeBindings clears the flags and binds the toolbar and then the trace sheet. No variables or
 * view values belong to this binding itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obbeza.presto.deals.widget.webview.PrestoLollipopFixedWebView;

import my.lorlelin.app.R;

public class WebViewBinding extends PaymentWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // status bit
    private long mDirtyFlags = -1L;

    static {
        // There are 18 slots. widget_toolbar is included inside the LinearLayout at slot 1 and
        // bound at slot 4. sheet_developer_mode_url_trace is included inside the card at slot 2
        // and bound at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"widget_toolbar"}, new int[]{4}, new int[]{R.layout.widget_toolbar});
        sIncludes.setIncludes(2, new String[]{"sheet_developer_mode_url_trace"}, new int[]{5}, new int[]{R.layout.sheet_developer_mode_url_trace});
        // Slot 3 and slots 6 to 17 are found by resource id. Slots 0 to 2 are found from the
        // layout's binding tags, and slots 4 and 5 are the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webViewBunnyProgressbar, 3);
        sViewsWithIds.put(R.id.traceButton, 6);
        sViewsWithIds.put(R.id.toolbarAnchor, 7);
        sViewsWithIds.put(R.id.webViewProgressBar, 8);
        sViewsWithIds.put(R.id.webViewContainer, 9);
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.crossHairX, 11);
        sViewsWithIds.put(R.id.crossHairY, 12);
        sViewsWithIds.put(R.id.webViewBottomNavigator, 13);
        sViewsWithIds.put(R.id.webViewBottomNavigatorBack, 14);
        sViewsWithIds.put(R.id.webViewBottomNavigatorForward, 15);
        sViewsWithIds.put(R.id.custoryCloseIcon, 16);
        sViewsWithIds.put(R.id.customViewContainer, 17);
    }

    @SuppressWarnings("UnusedDeclaration")
    public WebViewBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The 18 must exceed every slot index used, and 17 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // Two observed local fields: id 0 is toolbar and id 1 is progressInclude,
        // matching onFieldChange.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0] // ConstraintLayout: rootLayout
                , (PrestoLollipopFixedWebView) bindings[10] // PrestoLollipopFixedWebView: content
                , (View) bindings[11] // View: crossHairX
                , (View) bindings[12] // View: crossHairY
                , (FrameLayout) bindings[17] // FrameLayout: customViewContainer
                , (ImageView) bindings[16] // ImageView: custoryCloseIcon
                , (View) bindings[7] // View: toolbarAnchor
                , (WidgetToolbarBinding) bindings[4] // WidgetToolbarBinding: toolbar
                , (LinearLayout) bindings[1] // LinearLayout: itemsContainer
                , (MaterialButton) bindings[6] // MaterialButton: traceButton
                , (MaterialCardView) bindings[2] // MaterialCardView: traceSheet
                , (SheetDeveloperModeUrlTraceBinding) bindings[5] // SheetDeveloperModeUrlTraceBinding: progressInclude
                , (LinearLayout) bindings[13] // LinearLayout: webViewBottomNavigator
                , (MaterialButton) bindings[14] // MaterialButton: webViewBottomNavigatorBack
                , (MaterialButton) bindings[15] // MaterialButton: webViewBottomNavigatorForward
                , (View) bindings[3] // View: webViewBunnyProgressbar
                , (FrameLayout) bindings[9] // FrameLayout: webViewContainer
                , (ProgressBar) bindings[8] // ProgressBar: webViewProgressBar
        );
        this.rootLayout.setTag(null);
        // Registering each include makes it report back to this parent and lets the parent drive
        // its rebinding.
        setContainedBinding(this.toolbar);
        this.footerLayout.setTag(null);
        this.cardView.setTag(null);
        setContainedBinding(this.progressInclude);
        View mainView = root;
        setRootTag(mainView);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("RestrictedApi")
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags) != 0) {
                return true;
            }
        }
        // Either pending child keeps the screen reported as pending even when this binding's own
        // flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit above the field bits 0x1 and 0x2, and assigning it replaces them
            // before both children are invalidated.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        progressInclude.invalidateAll();
        requestRebind();
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local ids 0 and 1 exist, and any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((WidgetToolbarBinding) object, fieldId);
            case 1:
                return onChangeTraceSheetBinding((SheetDeveloperModeUrlTraceBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarBinding(WidgetToolbarBinding ToolbarBinding, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTraceSheetBinding(SheetDeveloperModeUrlTraceBinding TraceSheetBinding, int fieldId) {
        // Returning true tells the base class to rebind. Any property id other than 0 is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings({"RedundantIfStatement", "RedundantCast"})
    public boolean setVariable(int variableId, Object variableValue) {
        // No variables are declared, so the value is not stored and true is returned for any id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change either one reports during its
            // bind marks this binding pending again.
            mDirtyFlags = 0;
        }
        // The toolbar is bound before the trace sheet, and executeBindingsOn skips a child with
        // nothing pending.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(progressInclude);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings observe under the same lifecycle owner as the parent.
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressInclude.setLifecycleOwner(lifecycleOwner);
    }
}
