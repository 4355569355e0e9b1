/*
 * Binds the search-result fragment layout to three variables (total count, search input and
 * handlers) and sends button clicks and sort choices back to the fragment. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock, recomputes only the values whose bits are set, and writes them into
 * the views. It then runs the included bottom bar's pending bindings. The full-pass bit 0x20 is
 * the only case that attaches listeners, and every callback reads mHandlers at the moment it
 * fires, doing nothing while it is null.
 */
package my.lorlelin.app.databinding;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.AdapterViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnItemSelected;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import my.lorlelin.app.R;
import my.lorlelin.app.data.SearchInput;
import my.lorlelin.app.search.SearchResultFragment;
import my.lorlelin.app.search.SearchResultHelper;
import my.lorlelin.app.view.ProgressView;
import my.lorlelin.app.view.SearchWebView;

/**
 * Implements both callback listener interfaces so the wrapper listeners built in the constructor
 * can forward clicks, tagged with a source id, and spinner selections back to this object.
 */
public final class FragmentSearchResultBinding extends ViewDataBinding implements OnClickListener.Listener, OnItemSelected.Listener {

    // views
    public final RelativeLayout activitySearchNative;
    public final FrameLayout bottomBar;
    public final View bottomBorder;
    public final View bottomBorderResult;
    public final ImageView btnCloseFull;
    public final LinearLayout btnFilter;
    public final ImageView btnGoTop;
    public final ToggleButton btnGridList;
    /**
     * Binding of the subtoolbar layout included inside bottomBar; it is invalidated together with
     * this binding and its pending bindings run at the end of every executeBindings pass.
     */
    public final SubtoolbarBinding includedBottomBar;
    public final LinearLayout layoutButtons;
    public final ProgressView progressView;
    public final FrameLayout rlRetry;
    public final View shadowUnderTabs;
    public final LinearLayout sortLayout;
    public final Spinner spinSort;
    public final View topLine;
    public final TextView tvMsg;
    public final TextView tvMsg2;
    public final TextView tvRetry;
    public final TextView txtFilter;
    public final TextView txtFilterTotal;
    public final TextView txtKeywordAndTotal;
    public final TextView txtSearchResult;
    public final SearchWebView webView;
    /**
     * Read only when a click or selection arrives, not in executeBindings, so replacing the
     * handlers takes effect without waiting for a rebind.
     */
    public SearchResultFragment.Handlers mHandlers;
    // private attributes and variables
    private int mTotalCount;
    private SearchInput mSearchInput;
    /**
     * Dirty bits: 0x2 total count, 0x4 search input, 0x10 handlers, 0x20 full pass; guarded by
     * this. It starts at -1 (every bit set) until the constructor narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    /**
     * Click wrappers with source ids 3 (retry text) and 2 (filter button);
     * _internalCallbackOnClick switches on these ids.
     */
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback6;
    private final AdapterViewBindingAdapter.OnItemSelected mCallback5;
    static final private ViewDataBinding.IncludedLayouts sIncludes;
    static final private SparseIntArray sViewsWithIds;

    static {
        // Room for 24 binding slots; slot 7 (bottomBar) holds the included subtoolbar layout,
        // whose binding is stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        final java.lang.String[] _includes = {"subtoolbar"};
        final int[] _lIncludes = {R.layout.subtoolbar};
        final int[] _iIncludes = {9};
        sIncludes.layouts[7] = _includes;
        sIncludes.indexes[7] = _iIncludes;
        sIncludes.layoutIds[7] = _lIncludes;
        // Views that carry an id but no binding tag, mapped to slots 10 to 23; slots 0 to 8 are
        // found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 10);
        sViewsWithIds.put(R.id.sort_layout, 11);
        sViewsWithIds.put(R.id.txt_filter, 12);
        sViewsWithIds.put(R.id.bottom_border, 13);
        sViewsWithIds.put(R.id.shadow_under_tabs, 14);
        sViewsWithIds.put(R.id.bottom_border_result, 15);
        sViewsWithIds.put(R.id.web_view, 16);
        sViewsWithIds.put(R.id.layout_buttons, 17);
        sViewsWithIds.put(R.id.btn_go_top, 18);
        sViewsWithIds.put(R.id.btn_close_full, 19);
        sViewsWithIds.put(R.id.progress_view, 20);
        sViewsWithIds.put(R.id.rlRetry, 21);
        sViewsWithIds.put(R.id.tv_msg, 22);
        sViewsWithIds.put(R.id.tv_msg2, 23);
    }

    @SuppressWarnings("unchecked")
    private FragmentSearchResultBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable-field slot, though onFieldChange reacts to
        // none.
        super(bindingComponent, root, 1);
        final Object[] _views = ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        activitySearchNative = (RelativeLayout) _views[0];
        // Clears the binding tag that mapBindings used to locate this view, leaving the view's tag
        // free; views found by id only carry no such tag.
        activitySearchNative.setTag(null);
        bottomBar = (FrameLayout) _views[7];
        bottomBar.setTag(null);
        bottomBorder = (View) _views[13];
        bottomBorderResult = (View) _views[15];
        btnCloseFull = (ImageView) _views[19];
        btnFilter = (LinearLayout) _views[3];
        btnFilter.setTag(null);
        btnGoTop = (ImageView) _views[18];
        btnGridList = (ToggleButton) _views[1];
        btnGridList.setTag(null);
        this.includedBottomBar = (SubtoolbarBinding)_views[9];
        layoutButtons = (LinearLayout) _views[17];
        progressView = (ProgressView) _views[20];
        rlRetry = (FrameLayout) _views[21];
        shadowUnderTabs = (View) _views[14];
        sortLayout = (LinearLayout) _views[11];
        spinSort = (Spinner) _views[2];
        spinSort.setTag(null);
        topLine = (View) _views[10];
        tvMsg = (TextView) _views[22];
        tvMsg2 = (TextView) _views[23];
        tvRetry = (TextView) _views[8];
        tvRetry.setTag(null);
        txtFilter = (TextView) _views[12];
        txtFilterTotal = (TextView) _views[4];
        txtFilterTotal.setTag(null);
        txtKeywordAndTotal = (TextView) _views[6];
        txtKeywordAndTotal.setTag(null);
        txtSearchResult = (TextView) _views[5];
        txtSearchResult.setTag(null);
        webView = (SearchWebView) _views[16];
        // Links the root view to this binding so later lookups on that view return this object.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnItemSelected(this);
        // Asks for the full pass, which is what attaches the listeners on the first
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        includedBottomBar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bottom bar also counts, because executeBindings is what
        // flushes it.
        if (includedBottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x2, which feeds both the keyword text and the visibility group; 4 is the id that
     * setVariable maps back to this setter.
     */
    public final void setTotalCount(int TotalCount) {
        this.mTotalCount = TotalCount;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public final void setSearchInput(SearchInput SearchInput) {
        this.mSearchInput = SearchInput;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is tested by no group in executeBindings, so this setter only schedules a pass and
     * does not change any view by itself.
     */
    public final void setHandlers(SearchResultFragment.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        boolean isGrid = false;
        boolean totalCountZero = false;
        // Takes a snapshot of the bits and clears them in one locked step, so a setter that runs
        // while views are being updated sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int totalCount = mTotalCount;
        java.lang.String stringValueOfSearchResultHelperTotalAppliedFilters = null;
        java.lang.String StringSearchInputKeyword = null;
        java.lang.String keywordTotalString = null;
        int totalCountTxtKeywordAndTotalAndroidVisibility = 0;
        SearchInput mSearchInput = this.mSearchInput;
        java.lang.String stringValueOfTotalCount = "";

        // 0x26 covers the full pass, search input and total count; every mask tested below also
        // includes 0x20, so a full pass recomputes everything.
        if ((dirtyFlags & 0x26L) != 0) {
                if ((dirtyFlags & 0x22L) != 0) {
                    // read totalCount == 0
                    totalCountZero = totalCount == 0;
                    if((dirtyFlags & 0x22L) != 0) {
                        if(totalCountZero) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                    if(totalCountZero) {
                        totalCountTxtKeywordAndTotalAndroidVisibility = android.view.View.GONE;
                    } else {
                        totalCountTxtKeywordAndTotalAndroidVisibility = android.view.View.VISIBLE;
                    }
                }
                // With no search input isGrid stays false, while the filter count is still asked
                // for with the null input.
                if ((dirtyFlags & 0x24L) != 0) {
                        // read SearchInput.isGrid
                        if(mSearchInput != null) {
                            isGrid = mSearchInput.isGrid;
                        }

                    // read String.valueOf(SearchResultHelper.getTotalAppliedFilters(SearchInput))
                    stringValueOfSearchResultHelperTotalAppliedFilters = String.valueOf(SearchResultHelper.getTotalAppliedFilters(mSearchInput));
                }

                // read SearchInput.keyword
                if(mSearchInput != null) {
                    // Builds "keyword (count)"; for a keyword of "shoes" and a count of 12 this
                    // gives "shoes (12)". Without a search input the string concatenation yields
                    // "null (12)".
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

        // 0x20 is set only for the initial binding
        if ((dirtyFlags & 0x20L) != 0) {
                this.btnFilter.setOnClickListener(mCallback6);
            if (mCallback5 == null) {
                spinSort.setOnItemSelectedListener(null);
            } else {
                spinSort.setOnItemSelectedListener(new AdapterViewBindingAdapter.OnItemSelectedComponentListener(mCallback5, null, null));
            }
            this.tvRetry.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // Skips setChecked when the toggle already shows the wanted state, so no needless
                // state change is fired.
                if (this.btnGridList.isChecked() != isGrid) {
                    this.btnGridList.setChecked(isGrid);
                }
            TextViewBindingAdapter.setText(this.txtFilterTotal, stringValueOfSearchResultHelperTotalAppliedFilters);
        }
        // Both views get the same visibility value, computed from totalCount == 0 above.
        if ((dirtyFlags & 0x22L) != 0) {
                this.txtKeywordAndTotal.setVisibility(totalCountTxtKeywordAndTotalAndroidVisibility);
            this.txtSearchResult.setVisibility(totalCountTxtKeywordAndTotalAndroidVisibility);
        }

        if ((dirtyFlags & 0x26L) != 0) {
                TextViewBindingAdapter.setText(this.txtKeywordAndTotal, keywordTotalString);
        }
        // Runs last, after this layout's own views are updated, so the included bar is brought up
        // to date on every pass.
        this.includedBottomBar.executePendingBindings();
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids come from the OnClickListener wrappers: 2 is the filter button and 3 is the
        // retry text.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                SearchResultFragment.Handlers handlers = mHandlers;

                // filter button: return the current search to the calling activity
                if(handlers != null) {
                    Activity activity = handlers.fragment.getActivity();
                    // A fragment with no activity has nothing to return a result to, so the click
                    // is dropped.
                    if (activity == null) return;

                    Intent intent = new Intent();
                    // Packs the fragment's current search attributes and result summary, read at
                    // click time, into the result intent.
                    SearchResultHelper.putSearchAttributesIntoIntent(intent, handlers.fragment.searchInput);
                    SearchResultHelper.putSearchResultIntoIntent(intent, handlers.fragment.mSearchResultSummaryJson);
                    intent.putExtra("EXTRA_SEARCH_RESULT_RETURN_TYPE", "TYPE_FILTER");
                    // The result has to be set before finish so the calling activity receives
                    // RESULT_OK with this intent.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                SearchResultFragment.Handlers handlers = mHandlers;

                // retry button
                if(handlers != null) {
                    // Hides the retry view before starting the new load.
                    handlers.fragment.hideRetry();
                    handlers.fragment.loadApi();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnItemSelected(int callbackArg ) {
            // localize variables for thread safety
            SearchResultFragment.Handlers handlers = mHandlers;

            if(handlers != null) {
                // The spinner position is used as an index into the Sorting declaration order, so
                // the spinner entries must follow that order; a position past the last constant
                // throws ArrayIndexOutOfBoundsException.
                handlers.fragment.searchInput.sorting = SearchInput.Sorting.values()[callbackArg] ;
                handlers.fragment.refreshBrowser();
            }
    }

    public static FragmentSearchResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout, and fails fast on any other view.
        if (!"layout/fragment_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchResultBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // every binding runs again, as on the first pass
            mDirtyFlags = 0x20L;
        }
        // Sets only 0x20, which every mask in executeBindings includes, so the next pass rebuilds
        // all values and listeners; the included bar is reset as well.
        includedBottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is the BR number each setter reports through notifyPropertyChanged
        switch (variableId) {
            case 4:
                // The cast unboxes an Integer, so a null value throws NullPointerException and a
                // value of any other type throws ClassCastException.
                setTotalCount((int) variable);
                return true;
            case 2:
                setSearchInput((SearchInput) variable);
                return true;
            case 1:
                setHandlers((SearchResultFragment.Handlers) variable);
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
