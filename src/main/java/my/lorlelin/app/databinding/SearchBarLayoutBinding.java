/*
 * Binds the search bar layout to a total count, a search input and a set of handlers, and routes
 * its back, search and filter buttons to the hybrid search manager. Setters mark dirty bits and
 * request a rebind. executeBindings takes and clears those bits under the lock, then refreshes the
 * keyword-and-count text and the applied-filter count. The listeners are attached only when the
 * full-pass bit 0x10 is set. Clicks read mHandlers and the manager's weak reference to the
 * activity at click time, and do nothing if either is gone.
 */
package my.lorlelin.app.databinding;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import my.lorlelin.app.R;
import my.lorlelin.app.data.SearchInput;
import my.lorlelin.app.search.HybridSearchManager;
import my.lorlelin.app.search.SearchFilterActivity;
import my.lorlelin.app.search.SearchManager;
import my.lorlelin.app.search.SearchResultHelper;

/**
 * Implements the click listener interface so the three wrappers built in the constructor can
 * forward clicks here, each tagged with its source id.
 */
public final class SearchBarLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    // views
    public final View appBar;
    public final View bottomBorder;
    public final View bottomBorderResult;
    public final ImageView btnBack;
    public final LinearLayout btnFilter;
    public final ToggleButton btnGridList;
    public final ImageView btnSearch;
    public final RelativeLayout filterButtonLayout;
    public final View lightenView;
    public final RelativeLayout searchBar;
    public final View shadow;
    public final LinearLayout sortLayout;
    public final Spinner spinSort;
    public final View topLine;
    public final TextView txtFilter;
    public final TextView txtFilterTotal;
    public final TextView txtKeywordAndTotal;
    public final TextView txtSearchResult;
    public final TextView txtTitle;
    /**
     * Read only inside the click callbacks; no view binding depends on it.
     */
    public HybridSearchManager.Handlers mHandlers;
    // private attributes and variables
    private int mTotalCount;
    private SearchInput mSearchInput;
    /**
     * Dirty bits: 0x1 total count, 0x2 search input, 0x8 handlers, 0x10 full pass; guarded by
     * this, and all bits are set until the constructor narrows them to 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * Source ids 3 (filter), 2 (search) and 1 (back), matching the cases in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback17;
    static final private ViewDataBinding.IncludedLayouts sIncludes;
    static final private SparseIntArray sViewsWithIds;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Views with an id but no binding tag, in slots 6 to 18; slots 0 to 5 are found through
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.txtTitle, 7);
        sViewsWithIds.put(R.id.top_line, 8);
        sViewsWithIds.put(R.id.filter_button_layout, 9);
        sViewsWithIds.put(R.id.btn_grid_list, 10);
        sViewsWithIds.put(R.id.sort_layout, 11);
        sViewsWithIds.put(R.id.spin_sort, 12);
        sViewsWithIds.put(R.id.txt_filter, 13);
        sViewsWithIds.put(R.id.bottom_border, 14);
        sViewsWithIds.put(R.id.lighten_view, 15);
        sViewsWithIds.put(R.id.shadow, 16);
        sViewsWithIds.put(R.id.txt_search_result, 17);
        sViewsWithIds.put(R.id.bottom_border_result, 18);
    }

    @SuppressWarnings("unchecked")
    private SearchBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable-field slots, so onFieldChange is never relied on.
        super(bindingComponent, root, 0);
        final Object[] _views = ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        appBar = (View) _views[6];
        bottomBorder = (View) _views[14];
        bottomBorderResult = (View) _views[18];
        btnBack = (ImageView) _views[1];
        btnBack.setTag(null);
        btnFilter = (LinearLayout) _views[3];
        btnFilter.setTag(null);
        // The grid toggle and the sort spinner are found by id only, so no value or listener is
        // bound to them here.
        btnGridList = (ToggleButton) _views[10];
        btnSearch = (ImageView) _views[2];
        btnSearch.setTag(null);
        filterButtonLayout = (RelativeLayout) _views[9];
        lightenView = (View) _views[15];
        searchBar = (RelativeLayout) _views[0];
        // Clears the binding tag that mapBindings used to find the root view.
        searchBar.setTag(null);
        shadow = (View) _views[16];
        sortLayout = (LinearLayout) _views[11];
        spinSort = (Spinner) _views[12];
        topLine = (View) _views[8];
        txtFilter = (TextView) _views[13];
        txtFilterTotal = (TextView) _views[4];
        txtFilterTotal.setTag(null);
        txtKeywordAndTotal = (TextView) _views[5];
        txtKeywordAndTotal.setTag(null);
        txtSearchResult = (TextView) _views[17];
        txtTitle = (TextView) _views[7];
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 3);
        mCallback18 = new OnClickListener(this, 2);
        mCallback17 = new OnClickListener(this, 1);
        synchronized (this) {
            // Requests the full pass so the first executeBindings attaches the three click
            // listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 only affects the keyword text group (0x13); 4 is the id that setVariable maps back
     * to this setter.
     */
    public final void setTotalCount(int TotalCount) {
        this.mTotalCount = TotalCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public final void setSearchInput(SearchInput SearchInput) {
        this.mSearchInput = SearchInput;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is tested by no group in executeBindings, so this setter changes no view by itself.
     */
    public final void setHandlers(HybridSearchManager.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock keeps bits set during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int totalCount = mTotalCount;
        java.lang.String stringValueOfSearchResultHelperTotalAppliedFilters = null;
        java.lang.String StringSearchInputKeyword = null;
        java.lang.String keywordTotalString = null;
        SearchInput mSearchInput = this.mSearchInput;
        java.lang.String stringValueOfTotalCount = "";

        // 0x13 covers the full pass, search input and count; the inner 0x12 test skips the filter
        // count when only the total count changed.
        if ((dirtyFlags & 0x13L) != 0) {
                if ((dirtyFlags & 0x12L) != 0) {
                    // read String.valueOf(SearchResultHelper.getTotalAppliedFilters(SearchInput))
                    stringValueOfSearchResultHelperTotalAppliedFilters = String.valueOf(SearchResultHelper.getTotalAppliedFilters(mSearchInput));
                }

                // read SearchInput.keyword
                if(mSearchInput != null) {
                    // Produces "keyword (count)", for example "shoes (12)"; with no search input
                    // the concatenation gives "null (12)".
                    StringSearchInputKeyword = mSearchInput.mKeyword;
                }
                // read (SearchInput.keyword) + (" (")
                stringValueOfTotalCount = StringSearchInputKeyword + " (";
                // read String.valueOf(totalCount)
                stringValueOfTotalCount = stringValueOfTotalCount + totalCount;
                // read (String.valueOf(totalCount)) + (")")
                stringValueOfTotalCount = stringValueOfTotalCount + ")";

                keywordTotalString = stringValueOfTotalCount;
        }

        // 0x10 is set only for the initial binding
        if ((dirtyFlags & 0x10L) != 0) {
                this.btnBack.setOnClickListener(mCallback17);
            this.btnFilter.setOnClickListener(mCallback19);
            this.btnSearch.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // Shows the number of applied filters as text; 0x12 means the full pass or a new
                // search input.
                TextViewBindingAdapter.setText(this.txtFilterTotal, stringValueOfSearchResultHelperTotalAppliedFilters);
        }
        if ((dirtyFlags & 0x13L) != 0) {
                TextViewBindingAdapter.setText(this.txtKeywordAndTotal, keywordTotalString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                HybridSearchManager.Handlers handlers = mHandlers;

                // search button
                if(handlers != null) {
                    
                    // The activity is held through a weak reference; once it has been collected,
                    // the click does nothing.
                    Activity activity = handlers.manager.activityWeakReference.get();
                    if(activity != null) {
                        SearchManager.getInstance();
                        // startSearchMode is called on the class, after an instance is fetched
                        // through getInstance.
                        SearchManager.startSearchMode(activity);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                HybridSearchManager.Handlers handlers = mHandlers;

                // filter button: open the filter screen for the current search
                if(handlers != null) {
                    Log.d(HybridSearchManager.TAG, "onFilterClicked");
                    Activity activity = handlers.manager.activityWeakReference.get();
                    if(activity != null) {
                        // Opens the filter screen with the current search attributes and result
                        // summary, read from the manager at click time; its result returns to the
                        // activity under request code 44.
                        Intent intent = new Intent(activity, SearchFilterActivity.class);
                        SearchResultHelper.putSearchAttributesIntoIntent(intent, handlers.manager.searchInput);
                        SearchResultHelper.putSearchResultIntoIntent(intent, handlers.manager.summaryJson);
                        activity.startActivityForResult(intent, 44);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                HybridSearchManager.Handlers handlers = mHandlers;

                // back button
                if(handlers != null) {
                    // Back handling is handed to the handlers object itself rather than done here.
                    handlers.onBackClicked();
                }
                break;
            }
        }
    }
    public static SearchBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Inflates without attaching to root, so the caller decides where the bar is added.
        return (SearchBarLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.search_bar_layout, root, false, DataBindingUtil.getDefaultComponent());
    }
    public static SearchBarLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout.
        if (!"layout/search_bar_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchBarLayoutBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // every binding runs again, as on the first pass
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is the BR number each setter reports through notifyPropertyChanged
        switch (variableId) {
            case 4:
                // The cast unboxes an Integer, so null throws NullPointerException and any other
                // type throws ClassCastException.
                setTotalCount((int) variable);
                return true;
            case 2:
                setSearchInput((SearchInput) variable);
                return true;
            case 1:
                setHandlers((HybridSearchManager.Handlers) variable);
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
