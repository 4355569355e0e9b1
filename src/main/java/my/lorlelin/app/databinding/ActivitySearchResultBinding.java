/*
 * Binds the search result screen's back and search buttons to a SearchResultActivity.Handlers
 * object. The constructor maps six views, sets dirty bit 0x2 and requests a rebind, and the first
 * executeBindings attaches the two click listeners. Each click reads mHandlers when it arrives and
 * is ignored while it is null. Back calls onBackPressed. Search returns RESULT_OK with the current
 * search input and a return-type extra, then finishes the activity.
 */
package my.lorlelin.app.databinding;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.lorlelin.app.R;
import my.lorlelin.app.search.SearchResultActivity;
import my.lorlelin.app.search.SearchResultHelper;

public final class ActivitySearchResultBinding extends ViewDataBinding implements OnClickListener.Listener {

    public final FrameLayout activitySearchNative;
    public final View appBar;
    public final ImageView btnBack;
    public final ImageView btnSearch;
    private SearchResultActivity.Handlers mHandlers;
    /**
     * Bit 0x1 marks a handlers change and bit 0x2 a full rebind; only 0x2 leads to work in
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    /**
     * mCallback3 carries source id 1 (back) and mCallback4 source id 2 (search); the id, not the
     * field name, picks the case in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    public final TextView txtFilter;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Keys the id-only views to slots 3 to 5; slots 0 to 2 hold the root and the two buttons,
     * which are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.txt_filter, 4);
        sViewsWithIds.put(R.id.activity_search_native, 5);
    }

    private ActivitySearchResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activitySearchNative = ((FrameLayout) bindings[5]);
        this.appBar = ((View) bindings[3]);
        this.btnBack = ((ImageView) bindings[1]);
        btnBack.setTag(null);
        this.btnSearch = ((ImageView) bindings[2]);
        btnSearch.setTag(null);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        mboundView0.setTag(null);
        this.txtFilter = ((TextView) bindings[4]);
        setRootTag(root);

        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Bit 0x2 makes the first pass attach both listeners.
        synchronized(this) {
            mDirtyFlags = 2;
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

    public void setHandlers(SearchResultActivity.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on the first pass or after invalidateAll; setHandlers sets
        // just 0x1 and changes nothing here.
        if ((dirtyFlags & 0x2) != 0) {
            this.btnBack.setOnClickListener(mCallback3);
            this.btnSearch.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        SearchResultActivity.Handlers handlers = mHandlers;
        boolean handlersBoolean = false;

        // Only ids 1 and 2 exist; any other id does nothing.
        switch(sourceId) {
            case 1: {
                handlersBoolean = (handlers) != (null);
                if (handlersBoolean) {
                    handlers.activity.onBackPressed();
                }
                break;
            }
            case 2: {
                handlersBoolean = (handlers) != (null);
                if (handlersBoolean) {
                    SearchResultActivity activity = handlers.activity;
                    // return to the search screen with the current search input
                    Intent data = new Intent().putExtra("EXTRA_SEARCH_RESULT_RETURN_TYPE", "TYPE_SEARCHAGAIN");
                    activity.setResult(Activity.RESULT_OK, SearchResultHelper.putSearchAttributesIntoIntent(data, activity.searchInput));
                    activity.finish();
                }
                break;
            }
        }
    }
    public static ActivitySearchResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag throws RuntimeException.
        if (!"layout/activity_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchResultBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // every binding runs again, as on the first pass
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is the BR number each setter reports through notifyPropertyChanged
        switch (variableId) {
            case 1:
                // A wrong type throws ClassCastException; ids other than 1 return false.
                setHandlers((SearchResultActivity.Handlers) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound in this layout
        return false;
    }
}
