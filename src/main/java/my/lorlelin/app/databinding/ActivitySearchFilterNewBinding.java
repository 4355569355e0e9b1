/*
 * Binds the search filter screen's views to a SearchFilterActivity.Handlers object and routes the
 * shipping radio group's changes and the clicks on six views to it. The constructor maps the
 * layout's 22 views and creates one listener per source. It then sets dirty bit 0x2 and requests a
 * rebind, and executeBindings attaches those listeners on that pass. Each callback reads mHandlers
 * when the event arrives and does nothing while it is null, so setHandlers may run before or after
 * the first binding pass. The apply button validates the form, adjusts the price range, returns
 * the search input as the activity result and finishes.
 */
package my.lorlelin.app.databinding;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnCheckedChangeListener;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import my.lorlelin.app.R;

import java.math.BigDecimal;

import my.lorlelin.app.search.SearchBrandView;
import my.lorlelin.app.search.SearchCategoryView;
import my.lorlelin.app.search.SearchFilterActivity;
import my.lorlelin.app.search.SearchFilterBrandActivity;
import my.lorlelin.app.search.SearchFilterCategoryActivity;
import my.lorlelin.app.search.SearchFilterLocationActivity;
import my.lorlelin.app.search.SearchLocationView;
import my.lorlelin.app.search.SearchResultHelper;
import my.lorlelin.app.view.PrefixedEditText;

import skt.tmall.mobile.util.AlertUtil;

public final class ActivitySearchFilterNewBinding extends ViewDataBinding implements OnCheckedChangeListener.Listener, OnClickListener.Listener {

    public final RelativeLayout activitySearchFilter;
    /**
     * Read on each click and checked change, not at bind time; while it is null every event is
     * ignored.
     */
    public SearchFilterActivity.Handlers mHandlers;
    public final View appBar;
    public final LinearLayout applyLayout;
    public final Button btnApply;
    public final ImageView btnBack;
    public final TextView btnClear;
    /**
     * Bit 0x1 marks a handlers change and bit 0x2 a full rebind; the constructor replaces the
     * initial -1 with 2 before any pass runs.
     */
    private long mDirtyFlags = -1;
    public final TextView lblSearchInResult;
    /**
     * The number in each field name differs from the source id passed to its OnClickListener.
     * _internalCallbackOnClick switches on that source id: 1 back, 2 clear, 3 category, 4 brand, 6
     * location, 7 apply.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback15;
    private final RadioGroup.OnCheckedChangeListener mCallback14;
    private final View.OnClickListener mCallback16;
    public final RadioButton rbAll;
    public final RadioButton rbConditionalShipping;
    public final RadioButton rbFreeShipping;
    public final RadioGroup rgpShipping;
    public final ScrollView scrollView;
    public final SearchBrandView searchBrandView;
    public final SearchCategoryView searchCategoryView;
    public final SearchLocationView searchLocationView;
    public final TextView txtFilter;
    public final PrefixedEditText txtMaxPrice;
    public final PrefixedEditText txtMinPrice;
    public final TextView txtPrice;
    public final TextView txtPriceError;
    public final EditText txtSearchInResult;
    public final TextView txtShipping;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Keys each id-only view's resource id to its slot in the bindings array, slots 8 to 21. Slots
     * 0 to 7 hold the views found by tag: the root, the views that get listeners, and the radio
     * group.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.txt_filter, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.txt_shipping, 11);
        sViewsWithIds.put(R.id.rb_all, 12);
        sViewsWithIds.put(R.id.rb_conditional_shipping, 13);
        sViewsWithIds.put(R.id.rb_free_shipping, 14);
        sViewsWithIds.put(R.id.txt_price, 15);
        sViewsWithIds.put(R.id.txt_min_price, 16);
        sViewsWithIds.put(R.id.txt_max_price, 17);
        sViewsWithIds.put(R.id.txt_price_error, 18);
        sViewsWithIds.put(R.id.lbl_search_in_result, 19);
        sViewsWithIds.put(R.id.txt_search_in_result, 20);
        sViewsWithIds.put(R.id.apply_layout, 21);
    }

    private ActivitySearchFilterNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below rely on each slot holding the widget type the layout declares at that
        // index.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.activitySearchFilter = ((RelativeLayout) bindings[0]);
        // Only views mapped by tag, slots 0 to 7, have their tag cleared here; id-mapped views
        // keep theirs.
        activitySearchFilter.setTag(null);
        this.appBar = ((View) bindings[8]);
        this.applyLayout = ((LinearLayout) bindings[21]);
        this.btnApply = ((Button) bindings[7]);
        btnApply.setTag(null);
        this.btnBack = ((ImageView) bindings[1]);
        btnBack.setTag(null);
        this.btnClear = ((TextView) bindings[2]);
        btnClear.setTag(null);
        this.lblSearchInResult = ((TextView) bindings[19]);
        this.rbAll = ((RadioButton) bindings[12]);
        this.rbConditionalShipping = ((RadioButton) bindings[13]);
        this.rbFreeShipping = ((RadioButton) bindings[14]);
        this.rgpShipping = ((RadioGroup) bindings[5]);
        rgpShipping.setTag(null);
        this.scrollView = ((ScrollView) bindings[10]);
        this.searchBrandView = ((SearchBrandView) bindings[4]);
        searchBrandView.setTag(null);
        this.searchCategoryView = ((SearchCategoryView) bindings[3]);
        searchCategoryView.setTag(null);
        this.searchLocationView = ((SearchLocationView) bindings[6]);
        searchLocationView.setTag(null);
        this.txtFilter = ((TextView) bindings[9]);
        this.txtMaxPrice = ((PrefixedEditText) bindings[17]);
        this.txtMinPrice = ((PrefixedEditText) bindings[16]);
        this.txtPrice = ((TextView) bindings[15]);
        this.txtPriceError = ((TextView) bindings[18]);
        this.txtSearchInResult = ((EditText) bindings[20]);
        this.txtShipping = ((TextView) bindings[11]);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 3);
        mCallback15 = new OnClickListener(this, 6);
        mCallback14 = new OnCheckedChangeListener(this);
        mCallback16 = new OnClickListener(this, 7);
        // Bit 0x2 makes the first executeBindings attach every listener; without it the views
        // would get none.
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x1 from setHandlers, which executeBindings clears without
        // touching a view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The listeners need no reattaching here because they look up mHandlers on each event.
     * notifyPropertyChanged(1) uses the same id that setVariable accepts for handlers.
     */
    public void setHandlers(SearchFilterActivity.Handlers Handlers) {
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
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the constructor and invalidateAll set 0x2, so a later setHandlers, which sets only
        // 0x1, leaves the listeners as they are.
        if ((dirtyFlags & 0x2) != 0) {
            this.btnApply.setOnClickListener(mCallback16);
            this.btnBack.setOnClickListener(mCallback10);
            this.btnClear.setOnClickListener(mCallback11);
            this.rgpShipping.setOnCheckedChangeListener(mCallback14);
            this.searchBrandView.setOnClickListener(mCallback13);
            this.searchCategoryView.setOnClickListener(mCallback12);
            this.searchLocationView.setOnClickListener(mCallback15);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        SearchFilterActivity.Handlers handlers = mHandlers;
        boolean handlersBoolean = false;

        // No click listener is built with id 5, so it has no case; any id without a case does
        // nothing.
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
                    SearchFilterActivity activity = handlers.activity;
                    // confirmation dialog; the positive button runs the handlers' reset callback
                    AlertUtil alert = new AlertUtil(activity, activity.getString(R.string.filter_reset_confirm_message));
                    alert.setPositiveButton(R.string.filter_reset, handlers.newResetFiltersListener());
                    alert.setNegativeButton(R.string.alert_cancel, null);
                    alert.show(activity);
                }
                break;
            }
            // Category, brand and location each open their own filtering activity through
            // startFilteringActivity, differing only in the class passed.
            case 3: {
                handlersBoolean = (handlers) != (null);
                if (handlersBoolean) {
                    handlers.activity.startFilteringActivity(SearchFilterCategoryActivity.class);
                }
                break;
            }
            case 4: {
                handlersBoolean = (handlers) != (null);
                if (handlersBoolean) {
                    handlers.activity.startFilteringActivity(SearchFilterBrandActivity.class);
                }
                break;
            }
            case 6: {
                handlersBoolean = (handlers) != (null);
                if (handlersBoolean) {
                    handlers.activity.startFilteringActivity(SearchFilterLocationActivity.class);
                }
                break;
            }
            case 7: {
                handlersBoolean = (handlers) != (null);
                // The && skips validation when handlers is null. If validation returns false,
                // nothing is returned and the screen stays open.
                if (handlersBoolean && handlers.activity.validateAndGetSearchInputUpdatesFromViews()) {
                    SearchFilterActivity activity = handlers.activity;
                    // a maximum price without a positive minimum gets a minimum of one
                    if (activity.searchInput.mPriceMax != null && (activity.searchInput.mPriceMin == null
                            || BigDecimal.ZERO.compareTo(activity.searchInput.mPriceMin) == 0)) {
                        // For example, a maximum of 100 with a minimum of null or 0 becomes the
                        // range 1 to 100. compareTo ignores scale, so a minimum of
                        // 0.00 also counts as zero here.
                        activity.searchInput.mPriceMin = BigDecimal.ONE;
                    }
                    // The returned search starts again at page 1 under the new filters.
                    activity.searchInput.pageNo = 1;
                    // The intent carries the whole search input.
                    activity.setResult(Activity.RESULT_OK, SearchResultHelper.putSearchAttributesIntoIntent(new Intent(), activity.searchInput));
                    // setResult comes before finish, so the caller receives RESULT_OK with this
                    // intent.
                    activity.finish();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(android.widget.RadioGroup radioGroup, int checkedId) {
        SearchFilterActivity.Handlers handlers = mHandlers;
        boolean handlersBoolean = false;

        // Each change passes the group and the newly checked id to onShippingSelected.
        handlersBoolean = (handlers) != (null);
        if (handlersBoolean) {
            handlers.onShippingSelected(radioGroup, checkedId);
        }
    }
    public static ActivitySearchFilterNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view with any other tag, or none,
        // throws before a binding is built.
        if (!"layout/activity_search_filter_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchFilterNewBinding(bindingComponent, view);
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
                // A variable of another type makes this cast throw ClassCastException. Any id
                // other than 1 returns false to tell the caller this layout does not use it.
                setHandlers((SearchFilterActivity.Handlers) variable);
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
