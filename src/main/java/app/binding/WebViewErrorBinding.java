/*
 * Concrete binding for a web-view error layout with a retry button, two text views and a root
 * ConstraintLayout, bound to one WebViewErrorListener variable. The retry button gets a
 * PositionClickListener on a full-invalidate pass. That listener is built with this object as its
 * ClickCallback, and _internalCallbackOnClick calls onRefreshButtonClick on whatever listener is
 * set at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import webview.WebViewErrorListener;

public class WebViewErrorBinding extends WebViewErrorViewBinding implements PositionClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two text views are found by ID in slots 2 and 3; slot 1 (the button) and slot 0 (the
        // root) are filled without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.widget_web_view_error_tv, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.widget_web_view_desc_error_tv, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener refreshClickListener;

    public WebViewErrorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the button and two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebViewErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags on the button and one text view before tagging the root with this
        // binding.
        this.retryButton.setTag(null);
        this.errorMessage.setTag(null);
        setRootTag(root);
        // Created once, and its id 1 is not read back in the callback.
        refreshClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and 0x1 belongs to the listener.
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
        // 21 is the listener id, matching notifyPropertyChanged below, and any other id returns
        // false. A value of the wrong type throws ClassCastException.
        if (21 == variableId) {
            setListener((WebViewErrorListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable WebViewErrorListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Marks 0x1, but executeBindings acts only on 0x2, so changing the listener does not
            // touch the button; the new listener is picked up at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and resets the flags under the lock.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Set only on a full invalidate, which the constructor requests, so the click listener
            // is attached once per invalidateAll.
            this.retryButton.setOnClickListener(refreshClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        WebViewErrorListener Listener = this.mListener;



        // Without a listener a click does nothing.
        if (Listener != null) {
            Listener.onRefreshButtonClick();
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
