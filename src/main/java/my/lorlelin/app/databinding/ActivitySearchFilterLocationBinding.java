/*
 * Binds the location filter screen's layout and sends its two button clicks to the screen's
 * handlers. The constructor maps the views, marks a full pass and requests a rebind, during which
 * the back and done listeners are attached. Back returns a cancelled result. Done turns the
 * locations selected in the fragment's adapter into a list of ids, stores it in the screen's
 * search attributes and returns those attributes as an OK result before closing. Neither click
 * acts until handlers are set.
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

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.search.ILocationInterface;
import my.lorlelin.app.search.LocationAdapter;
import my.lorlelin.app.search.SearchFilterLocationActivity;
import my.lorlelin.app.search.SearchFilterLocationFragment;
import my.lorlelin.app.search.SearchResultHelper;

public final class ActivitySearchFilterLocationBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are views with ids but no expressions; slots 0 to 2 come from layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.txt_filter, 4);
        sViewsWithIds.put(R.id.fragment_frame, 5);
    }
    // views
    public final RelativeLayout activitySearchFilterBrand;
    public final View appBar;
    public final ImageView btnBack;
    public final TextView btnDone;
    public final FrameLayout fragmentFrame;
    public final TextView txtFilter;
    // variables
    private SearchFilterLocationActivity.Handlers mHandlers;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    // Dirty flag
    private long mDirtyFlags = -1L;

    private ActivitySearchFilterLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activitySearchFilterBrand = (RelativeLayout) bindings[0];
        this.activitySearchFilterBrand.setTag(null);
        this.appBar = (View) bindings[3];
        this.btnBack = (ImageView) bindings[1];
        this.btnBack.setTag(null);
        this.btnDone = (TextView)bindings[2];
        this.btnDone.setTag(null);
        this.fragmentFrame = (FrameLayout)bindings[5];
        this.txtFilter = (TextView)bindings[4];
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True while any bit is still set.
                return true;
            }
        }
        return false;
    }

    public void setHandlers(SearchFilterLocationActivity.Handlers handlers) {
        mHandlers = handlers;
        synchronized (this) {
            // Only bit 0x1 is set, which executeBindings ignores; clicks pick up the new handlers
            // when they happen.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dataBindingDirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a change made during this pass for
            // the next one.
            dataBindingDirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only a full pass wires the listeners.
        if ((dataBindingDirtyFlags & 0x2L) != 0L) {
            this.btnBack.setOnClickListener(mCallback20);
            this.btnDone.setOnClickListener(mCallback21);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1:
            {
                // handlers
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                SearchFilterLocationActivity.Handlers handlers = mHandlers;


                // Without handlers, the click is ignored.
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    // The caller receives no data.
                    handlers.activity.setResult(Activity.RESULT_CANCELED);
                    handlers.activity.finish();
                }
                break;
            }
            case 2:
            {
                // handlers
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                SearchFilterLocationActivity.Handlers handlers = mHandlers;


                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    List<Long> idList = new ArrayList<>();
                    // The fragment is read on every done click; if its adapter does not exist yet,
                    // no locations are taken.
                    SearchFilterLocationFragment fragment = handlers.activity.fragment;
                    List<ILocationInterface> locationList;
                    if (fragment.adapter != null) {
                        LocationAdapter adapter = fragment.adapter;
                        // The loop walks a copy of selectedLocations, in the order that collection
                        // gives.
                        locationList = new ArrayList<>(adapter.selectedLocations);
                    } else {
                        locationList = new ArrayList<>();
                    }
                    for (ILocationInterface l : locationList) {
                        idList.add(l.getId());
                    }

                    // Replaces the earlier location ids and becomes an empty list when none are
                    // selected; for example, choosing ids 3 and 7 gives [3, 7].
                    handlers.activity.searchAttributes.mLocationList = idList;

                    // The updated attributes travel back in the intent.
                    handlers.activity.setResult(Activity.RESULT_OK, SearchResultHelper.putSearchAttributesIntoIntent(new Intent(), handlers.activity.searchAttributes));
                    handlers.activity.finish();
                }
                break;
            }
        }
    }
    public static ActivitySearchFilterLocationBinding bind(View view, DataBindingComponent bindingComponent) {
        // getTag
        final Object tag = view.getTag();
        // Binding fails with an exception unless the root carries the location layout tag.
        if(!"layout/activity_search_filter_location_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // create
        return new ActivitySearchFilterLocationBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // every binding runs again, as on the first pass
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is the BR number each setter reports through notifyPropertyChanged
        switch (variableId) {
            case 1:
                // The cast throws if the value is not a location Handlers.
                setHandlers((SearchFilterLocationActivity.Handlers) variable);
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
