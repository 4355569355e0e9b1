/*
 * Shows a paged grid of hot-selling products, with a header row of nine category image buttons in
 * a horizontal scroll view and a footer view, all inside a pull-to-refresh container. onCreateView
 * builds a RecyclerView whose adapter holds three delegates (header, items, footer), then posts
 * the first request for page 1. requestHotSellingData sends one request at a time through
 * HotSellingApi. HotSellingJSONApiListener appends the results to mData, or replaces it for page
 * 1, sends GA impressions and chooses between the list, a no-data text and a retry panel.
 * Scrolling to the last row, or a visible footer after a load, requests the next page; refresh,
 * category clicks, retry and reload restart at page 1.
 */
package my.lorlelin.app.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.adapter.HHotSellingListAdapter;
import my.lorlelin.app.adapter.HotSellingRecyclerAdapter;
import my.lorlelin.app.adapter.RecyclerAdapter;
import my.lorlelin.app.api.ApiHelper;
import my.lorlelin.app.api.HotSellingApi;
import my.lorlelin.app.data.HomeData;
import my.lorlelin.app.data.HomeDataJSON;
import my.lorlelin.app.data.HotSellingJSON;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.ga.ProductData;
import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.view.MainFooterView;
import my.lorlelin.app.view.ProgressView;

import skt.tmall.mobile.util.CUtil;

public class MainHotSellingViewFragment extends Fragment implements MainViewFragmentInterface
{
	public final static String TAG = MainHotSellingViewFragment.class.getSimpleName();
	/**
	 * Page size. calculateNextPageIndexToRequest divides the item count by it, and a response with
	 * fewer items than this marks the end of the data.
	 */
	private final int MAX_ITEM_IN_ONE_PAGE = 10;

    /**
     * Category whose products are shown. getGACurrentScreen and getGACurrentCategory build the GA
     * names from its hotMetaNm, and mcateClick replaces it when a category is clicked.
     */
    HomeDataJSON.ResponseJSON.HotMetaNameJSON mCurrentHotsellingMetaData;

    /**
     * Set by onFragmentSelected so that the intro scroll animation of the category row plays only
     * once.
     */
    private boolean firstVisible = false;
    private boolean pullRefresh = false;
	private boolean pullTop = false;
    
	private RecyclerView actualListView;
	private MainFooterView viewFooter;
	private SwipeRefreshLayout mSwipeRefreshLayout;
    private HorizontalScrollView horizontalScrollView;
	private TextView tvNoData;
	private RelativeLayout rlRetry;
    private View topButton;
	private ProgressView ivProgressBar;
    private View viewHeader;
    /**
     * tvList[i] is the button found by id tvListRes[i]. The index i is also compared with the
     * order strings of the category meta data, and mcateClick maps each id back to the same index.
     */
    private ImageView[] tvList = new ImageView[9];
    private int[] tvListRes = new int[] {R.id.tv_oneday, R.id.tv_live, R.id.tv_plentyoftimetolookaround, R.id.tv_fiftyplus, R.id.tv_checkoutindetail, R.id.tv_recommendfromaroundtheworld, R.id.tv_businessgoeswell, R.id.tv_recommendforhousewives, R.id.tv_friendslifegoeswell};
    private View mbody;
	private HHotSellingListAdapter mListAdapterOld = null;
	HotSellingRecyclerAdapter mListRecyclerAdapterNew = null;
    GridLayoutManager gridLayoutManager = null;
    private RecyclerAdapter.ViewDelegate itemViewDelegate = null;
	/**
	 * Backing list for the item delegate: its size is the item count and positions index into it.
	 * It is cleared on refresh and on a page-1 response, and appended to for later pages.
	 */
	private List<HotSellingJSON.ResponseJSON.HotSellingListJSON> mData = new ArrayList<HotSellingJSON.ResponseJSON.HotSellingListJSON>();
    private RecyclerAdapter.ViewDelegate footerViewDelegate = null;
    private RecyclerAdapter.ViewDelegate headerViewDelegate = null;
    /**
     * Page number of the most recently started request, used in the LoadPage GA event and passed
     * to the response listener.
     */
    private int mPageIndex = 1;	
    /**
     * True from the start of a request until its response has been handled. While it is true,
     * requestHotSellingData and retry drop new calls instead of queueing them.
     */
    boolean runTask = false;
    /**
     * Category code sent with each request, parsed from the clicked meta's cateGb. Negative values
     * passed to requestHotSellingData are stored as 0.
     */
    int mSearchType = 0;
    /**
     * Set when a response holds fewer than MAX_ITEM_IN_ONE_PAGE items; while set,
     * onScrollToLastItem requests nothing. Reset by any page-1 request and by swipe refresh.
     */
    private boolean isEndOfData = false;
    private boolean previousAPIFailed = false;//set when loading a later page failed, so the next page is requested only at the very last item

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; arguments
     * go through newInstance instead. The default meta makes the GA screen "Main/HotSelling/All"
     * until a category is clicked.
     */
    public MainHotSellingViewFragment()
    {
        // default category shown before any category is clicked
        mCurrentHotsellingMetaData = new HomeDataJSON.ResponseJSON.HotMetaNameJSON();
        mCurrentHotsellingMetaData.order = "0";
        mCurrentHotsellingMetaData.cateGb = "0";
        mCurrentHotsellingMetaData.hotMetaNm = "All";
    }

    /**
     * Puts the values in the arguments bundle rather than in fields, so they survive the fragment
     * being recreated by the system.
     */
    public static MainHotSellingViewFragment newInstance(final String identifier,
                                              int position, String startUrl) {
        MainHotSellingViewFragment f = new MainHotSellingViewFragment();

        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("identifier", identifier);
        args.putString("startUrl", startUrl);
        args.putBoolean("isFirst", true);
        f.setArguments(args);

        return f;
    }

	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup mContainer, Bundle savedInstanceState)
    {
	    // attachToRoot is false because the fragment manager adds the returned view to the
	    // container itself.
	    mbody = inflater.inflate(R.layout.main_hot_selling_content, mContainer, false);
        LogHelper.d(TAG, "newLayoutLikeDealsTab(LayoutInflater, ViewGroup)");

		// region setup SwipeRefreshLayout
		mSwipeRefreshLayout = (SwipeRefreshLayout) mbody.findViewById(R.id.swipe_container);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_rolling_color);
		mSwipeRefreshLayout.setOnRefreshListener(new HotSellingOnRefreshListener());
		// endregion setup  SwipeRefreshLayout

        // setup RecyclerView
		actualListView = (RecyclerView) mbody.findViewById(R.id.list_hot_selling_page);
        actualListView.setHasFixedSize(false);
        mListRecyclerAdapterNew = new HotSellingRecyclerAdapter();
        actualListView.setAdapter(mListRecyclerAdapterNew);

        // Starting span count comes from Common.getNumColumns. Later changes go through
        // setNumberOfColumn, which clamps it.
        gridLayoutManager = new GridLayoutManager(this.getContext(), Common.getNumColumns(getActivity() ) );
        actualListView.setLayoutManager(gridLayoutManager);
        // Lets the header and footer rows take the full width while each product takes one span.
        gridLayoutManager.setSpanSizeLookup(new HotSellingSpanSizeLookup());

        // The header row is inflated from R.layout.view_footer; it holds the nine category buttons
        // and the side_scroll view. It is created here and then wrapped in a single-view delegate.
        viewHeader = inflater.inflate(R.layout.view_footer, actualListView, false);

        // Every button shares the mcateClick listener, which tells them apart by view id.
        for (int i = 0; i < tvList.length; i++) {
            tvList[i] = (ImageView) viewHeader.findViewById(tvListRes[i]);
            tvList[i].setOnClickListener(mcateClick);
        }
        
        horizontalScrollView = (HorizontalScrollView) viewHeader.findViewById(R.id.side_scroll);

        viewHeader.findViewById(R.id.arrow);

        // tag each category button with the meta data of the same order
        HomeDataJSON mHomeDataJSON = HomeData.getInstance().mHomeDataJSON;
        // Each button i is tagged with the first meta entry whose order string equals i; for
        // example button 3 gets the entry with order "3". A button with no match keeps a null tag,
        // and a click on it is logged and ignored.
        if (mHomeDataJSON != null && mHomeDataJSON.response != null && mHomeDataJSON.response.hotMetaName != null) {
            for (int i = 0; i < tvList.length; i++) {
                HomeDataJSON.ResponseJSON.HotMetaNameJSON mHotMetaNameJSON = null;
                int count = mHomeDataJSON.response.hotMetaName.size();
                for (int a = 0; a < count; a++) {
                    HomeDataJSON.ResponseJSON.HotMetaNameJSON candidate = mHomeDataJSON.response.hotMetaName.get(a);
                    if (candidate.order.equals(Integer.toString(i))) {
                        mHotMetaNameJSON = candidate;
                        break;
                    }
                }
                tvList[i].setTag(mHotMetaNameJSON);
            }
        } else
            LogHelper.e(TAG, "setMetaData(), meta data is NULL !!");

        // Only the visual selection is set here; the first request still uses mSearchType, which
        // starts at 0.
        tvList[0].setSelected(true);//set first cat is selected in view
        // HotSellingSpanSizeLookup, HSItemDecoration and the footer check in decideWhatToDisplay
        // all rely on the view type each delegate reports, so these ordinals must stay distinct.
        headerViewDelegate = new RecyclerAdapter.SingleViewDelegate(
                viewHeader,
                HotSellingRecyclerAdapter.ViewType.HEADER.ordinal()
        );
        mListRecyclerAdapterNew.addDelegate(headerViewDelegate);
        headerViewDelegate.show();

        itemViewDelegate = new HotSellingItemViewDelegate();
        mListRecyclerAdapterNew.addDelegate(itemViewDelegate);
        itemViewDelegate.show();

        viewFooter = new MainFooterView(inflater.getContext());
        footerViewDelegate = new RecyclerAdapter.SingleViewDelegate(
                                                                    viewFooter,
                                                                    HotSellingRecyclerAdapter.ViewType.FOOTER.ordinal()
                                                                    );
        mListRecyclerAdapterNew.addDelegate(footerViewDelegate);
        footerViewDelegate.show();

        // setup retry page
        tvNoData = (TextView) mbody.findViewById(R.id.tv_hotselling_no_item);
        rlRetry = (RelativeLayout) mbody.findViewById(R.id.rl_hotselling_retry);
        rlRetry.findViewById(R.id.rl_retry_button).setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v)
			{
				LogHelper.d(TAG, "retry button is clicked");
				retry();
			}
		});
        // Until the first response arrives, the list is hidden and the no-data text is shown.
        decideWhatToDisplay(0);

		// region setup top button
        topButton = mbody.findViewById(R.id.btn_hotselling_top_list);
		topButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				LogHelper.d(TAG, "top button is clicked");
				// false makes the GA event label "Button"; a tab reselection passes true and gets
				// "Tab".
				scrollToTop(false);
			}
		});
		//endregion

        actualListView.addOnScrollListener(new HotSellingOnScrollListener() );
        actualListView.addItemDecoration( new HSItemDecoration() );

        ivProgressBar = (ProgressView) mbody.findViewById(R.id.view_progress);
        // The first request is posted to run after onCreateView has returned, once the progress
        // view and all the delegates are in place.
        new Handler().post( new Runnable() {
            @Override
            public void run() {
        		requestHotSellingData(mSearchType, 1);
			} // run()
		} );

        LogHelper.w(TAG, "onCreateView - DONE");
        return mbody;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // Recomputes the number of columns for the new orientation or size; setNumberOfColumn
        // clamps it to 2 to 4.
        int iNewNumberOfColumn = Common.getNumColumns(getActivity() );
        setNumberOfColumn(iNewNumberOfColumn);
    }

    /**
     * last is only logged. The page to fetch comes from the number of items held.
     * calculateNextPageIndexToRequest returns at least 1 for any item count, so the outer test
     * passes. A request is skipped while a swipe refresh is spinning or after the end of the data.
     * Duplicate calls are also dropped by runTask inside requestHotSellingData.
     */
    public final void onScrollToLastItem(int last)
    {
        LogHelper.d(TAG, "onScrollToLastItem(position: " + last + ")");
        int iNextPageIndexToRequest = calculateNextPageIndexToRequest();
        if (iNextPageIndexToRequest > 0) {
            if(!mSwipeRefreshLayout.isRefreshing() && !isEndOfData) {
                requestHotSellingData(mSearchType, iNextPageIndexToRequest);
            }
        }
    } // onScrollToLastItem(final int last)

    /**
     * Pages start at 1. Examples: 0 items gives page 1, 20 items gives 20/10+1 = 3, and 25 items
     * also gives 3. A short page like the one in the last case sets isEndOfData, which stops the
     * repeat.
     */
    final int calculateNextPageIndexToRequest() {
        int itemCount = 0;
        if (itemViewDelegate != null)
            itemCount = itemViewDelegate.getItemCount();
        int iNextPageIndexToRequest = itemCount / MAX_ITEM_IN_ONE_PAGE + 1;//page index starts from 1
        LogHelper.d(TAG, "calculateNextPageIndexToRequest() : " + iNextPageIndexToRequest);
        return iNextPageIndexToRequest;
    } // calculateNextPageIndexToRequest()

    private int iRequestedNumberOfColumn = 0;
    /**
     * The requested value is stored even when the list view does not exist yet. The span count is
     * then clamped, for example 1 becomes 2 and 6 becomes 4.
     */
    public final void setNumberOfColumn(int numberOfColumn) {
        iRequestedNumberOfColumn = numberOfColumn;
        if(actualListView == null)
            LogHelper.e(TAG, "setNumberOfColumn(numberOfColumn: " + numberOfColumn + "), actualListView is NULL");
        else {
            LogHelper.d(TAG, "setNumberOfColumn(numberOfColumn: "+numberOfColumn+")");

            if (numberOfColumn < 2) {
                LogHelper.e(TAG, "numberOfColumn is LESS THAN 2 .. so set default 2 !!!");
                numberOfColumn = 2;
            } else if (numberOfColumn > 4) {
                LogHelper.e(TAG, "numberOfColumn is MORE THAN 4 .. so set to 4 !!!");
                numberOfColumn = 4;
            }

            if(gridLayoutManager != null)
                gridLayoutManager.setSpanCount(numberOfColumn);
        }
    }

    /**
     * status 0 shows the no-data text, a positive status shows the list, and a negative status
     * shows the retry panel and sends a GA Retry event. Every call clears previousAPIFailed, so
     * the scroll listener goes back to triggering on the last row.
     */
    private void decideWhatToDisplay(int status)
    {
        LogHelper.d(TAG, "decideWhatToDisplay(status: " + status + ")");
        if (status == 0) {
            actualListView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            rlRetry.setVisibility(View.GONE);
        } else if (status > 0) {
            actualListView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);

            // Posted rather than run inline, so the visible positions are read after the current
            // call has returned. If the footer is already visible, for example because a short
            // page does not fill the screen, the next page is requested at once instead of waiting
            // for a scroll.
            actualListView.post(new Runnable() {
                @Override
                public void run() {

                    LogHelper.d(TAG, mListRecyclerAdapterNew.getItemViewType(gridLayoutManager.findLastVisibleItemPosition()) + " ifFooter");
                    if (mListRecyclerAdapterNew.getItemViewType(gridLayoutManager.findLastVisibleItemPosition()) == HotSellingRecyclerAdapter.ViewType.FOOTER.ordinal()) {//footer is visible, load the next page
                        onScrollToLastItem(mListRecyclerAdapterNew.getItemCount() - 1);
                    }
                }//run()
            });
        } else {
            GaWrapper
                .getInstance()
                    .sendEvent(
                            getGACurrentScreen(),
                            "UX",
                            "Retry",
                            null
                    );

            actualListView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.GONE);
            rlRetry.setVisibility(View.VISIBLE);
        }

        previousAPIFailed = false;
    } // decideWhatToDisplay(final int status)
    
	@Override
    public void onResume()
    {
        super.onResume();
        LogHelper.d(TAG, "!!!!!!!!!!!!!!!!!!!!onResume()!!!!!!!!!!!!!!!!!!!!!!!!!");

        // The footer's login text is refreshed on each resume, since the login state may have
        // changed while the fragment was paused.
        if(viewFooter != null)
            viewFooter.setLoginText();
    }

	@Override
	public void onPause()
	{
		super.onPause();
		LogHelper.d(TAG, "!!!!!!!!!!!!!!!!!!!!onPause()!!!!!!!!!!!!!!!!!!!!!!!!!");
	}

    /**
     * mIsMenuVisible mirrors setMenuVisibility. mIsImpressionShowed records whether impressions
     * for the latest response were sent. mHotSellingJSON holds that latest response, or null after
     * a failed request.
     */
    private boolean mIsMenuVisible = false;
    private boolean mIsImpressionShowed = false;
    private HotSellingJSON mHotSellingJSON = null;

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        mIsMenuVisible = menuVisible;
        // After screen is visible, send GA event on this screen
        if(menuVisible)  {
            GaWrapper.getInstance().replace_ScreenName( getGACurrentScreen() );
            if(!mIsImpressionShowed && mHotSellingJSON != null && mHotSellingJSON.response != null && mHotSellingJSON.response.hotSellingList != null) {
                try {
                    List<HotSellingJSON.ResponseJSON.HotSellingListJSON> dataList = HHotSellingListAdapter.optimizeData(mHotSellingJSON.response.hotSellingList);
                    List<HotSellingJSON.ResponseJSON.HotSellingListJSON> dataListToSendEvent = new ArrayList<HotSellingJSON.ResponseJSON.HotSellingListJSON>();

                    String gaScreen = getGACurrentScreen();

                    int iStartPosition = mData.size();
                    for(int iIndex = 0; iIndex < dataList.size(); iIndex++) {
                        HotSellingJSON.ResponseJSON.HotSellingListJSON mHotSellingListJSON = dataList.get(iIndex);
                        dataListToSendEvent.add(mHotSellingListJSON);
                    }
                    GaWrapper.getInstance().sendEC_Impression_HotSellingProduct(gaScreen, dataListToSendEvent, 0);
                    mIsImpressionShowed = true;
                } catch (NullPointerException npe) {
                    CrashlyticsTraceHelper.e("GaWrapper- MainDealViewFragment:setGAImpression - NullPointerException, %s", npe.getMessage());
                    Crashlytics.logException(npe);
                } catch (Exception e) {
                    CrashlyticsTraceHelper.e("GaWrapper-MainDealViewFragment:setGAImpression - NullPointerException, %s", e.getMessage());
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /**
     * Does nothing until onCreateView has found the progress view.
     */
    private void setViewProgress(boolean show)
    {
    	if (ivProgressBar != null)
    		ivProgressBar.show(show);
	}

    @Override
    public final void scrollToTop(boolean isSelected)
    {
        LogHelper.d(TAG, "scrollToTop()");
        GaWrapper
                .getInstance()
                .sendEvent(
                        "Main/HotSelling",
                        "UX",
                        "MoveToTop",
                        isSelected? "Tab" : "Button"
                );
        Common.recyclerViewScrollToTop(topButton,actualListView, gridLayoutManager);
    } // scrollToTop(boolean isSelected)

    @Override
    public final void onFragmentSelected() {
        Log.d(TAG, "onFragSelected()");
        if((!firstVisible) && (horizontalScrollView != null)) {
            firstVisible = true;
            horizontalScrollView.scrollTo(5000, 5000);
            horizontalScrollView.post( new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator oAnimator = ObjectAnimator.ofInt(horizontalScrollView, "scrollX", 0);
                    oAnimator.setDuration(1000);
                    oAnimator.setInterpolator(new FastOutSlowInInterpolator());
                    oAnimator.start();
                } // run()
            });
        }
    }

    @Override
    public final void reload() {
        LogHelper.d(TAG, "!!!!!!!!!!!!!!!!!!!!reload()!!!!!!!!!!!!!!!!!!!!!!!!!");
        // Just request refresh data from server
        if(viewFooter != null)
            viewFooter.setLoginText();
        requestHotSellingData(mSearchType, 1);
    }

    /**
     * Handles two things while scrolling: the visibility of the top button, and triggering the
     * next page when the last row comes into view.
     */
    private class HotSellingOnScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Last visible adapter position from the previous event, so each position triggers at most
         * one paging check.
         */
        int lastVisible = -1;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            final int first = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            // The top button appears once the first fully visible position is beyond 1, that is,
            // past the header and the first item. It is left as it is when nothing is fully
            // visible (-1).
            if (first != -1)
                topButton.setVisibility((first > 1 ? View.VISIBLE : View.GONE));

            final int last = mListRecyclerAdapterNew.getItemCount();
            final int currentLast = gridLayoutManager.findLastVisibleItemPosition();

            if (lastVisible != currentLast //each event only called once
                 && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) //user still scrolling
            {
                // request the next page once the last row is reached
                final int backToCallPageCount = last - (previousAPIFailed? 1 : gridLayoutManager.getSpanCount()) ;
                if (currentLast >= backToCallPageCount) {
                    onScrollToLastItem(currentLast);
                }
            }

            lastVisible = currentLast;
        }//onScrolled()
    }

    /**
     * Synchronized on the fragment, and with runTask it lets one request be in flight; calls made
     * in the meantime are dropped. A page of 1 or less is normalised to 1 and clears isEndOfData.
     */
    private void requestHotSellingData(int category, int page)
    {
        synchronized (this)
        {
        if (!runTask)//avoid starting a duplicate request
        {
            if (category < 0 )
                this.mSearchType = 0;
            else
                this.mSearchType = category;

            if (page <= 1 )
            {
                page = 1;
                mPageIndex = page;
                isEndOfData = false;
            } else {
                mPageIndex = page;
            }

            runTask = true;
            pullRefresh = true;

            setViewProgress(true);
            // The LoadPage event is sent only while GA's current screen is named "Main/Event".
            if(GaWrapper.getInstance().getCurrentScreen() != null && "Main/Event".equals(GaWrapper.getInstance().getCurrentScreen().name))
            {
                GaWrapper
                        .getInstance()
                        .sendEvent(
                                getGACurrentScreen(),
                                getGACurrentCategory(),
                                "LoadPage",
                                String.valueOf(mPageIndex)
                    );
            }

            final Context context = this.getContext();
            if (context != null)
            {
                // The listener keeps its own copy of the page index, because the field can change
                // before the response arrives.
                HotSellingApi.request(context, mSearchType, mPageIndex, new HotSellingJSONApiListener(mPageIndex));
            }
        }
        }
    }

    /**
     * Handles one response. Its mPageIndex hides the outer field and holds the page this request
     * asked for.
     */
    private class HotSellingJSONApiListener implements ApiHelper.ApiListener
    {
        int mPageIndex = 0;

        HotSellingJSONApiListener(int mPageIndex)
        {
            this.mPageIndex = mPageIndex;
        }

        @Override
        public void onRequestFinished(Object object)
        {
            // A null result counts as a failed request. On page 1 it shows the retry panel. On a
            // later page it sets previousAPIFailed and shows a toast, and the items already shown
            // stay.
            HotSellingJSON json = (HotSellingJSON)object;

            mHotSellingJSON = json;
            if(mHotSellingJSON != null)
            {
                // The count is 0 if the response, its body or its list is missing.
                final int iTotalDeals = (mHotSellingJSON != null && mHotSellingJSON.response != null && mHotSellingJSON.response.hotSellingList != null && mHotSellingJSON.response.hotSellingList.size() > 0? mHotSellingJSON.response.hotSellingList.size() : 0);
                // Example: 7 items ends the paging. Exactly 10 items does not, so the next page is
                // still requested and may come back empty.
                if (iTotalDeals < MAX_ITEM_IN_ONE_PAGE)
                    isEndOfData = true;
                if (mHotSellingJSON != null && mHotSellingJSON.request != null)
                {
                    LogHelper.d(TAG, "requestHotSellingData(..), iTotalDeals: " + iTotalDeals + ", request pageNum: " + mHotSellingJSON.request.pageNum);
                }
                if (iTotalDeals > 0)
                {
                    if(mListRecyclerAdapterNew != null)
                    {
                        // Whether to replace the items depends on the pageNum echoed in the
                        // response's request, not on this listener's page. With no echoed request,
                        // the new items are appended.
                        if (mHotSellingJSON.request != null && mHotSellingJSON.request.pageNum <= 1) //first page replaces the existing data
                        {
                            mData.clear();
                            if (itemViewDelegate != null)
                                itemViewDelegate.clear();
                        }

                        // The delegate is told of iTotalDeals new items, and the loop below fills
                        // mData with the rows it binds.
                        if(itemViewDelegate != null)
                            itemViewDelegate.itemsAdded(iTotalDeals);

                        // Update data
                        final String gaScreenName = getGACurrentScreen();

                        List<HotSellingJSON.ResponseJSON.HotSellingListJSON> dataList = HHotSellingListAdapter.optimizeData(mHotSellingJSON.response.hotSellingList);
                        // Index of the first new item in mData. Each product's GA position is its
                        // list index plus this value; for example, with 20 items held, the next
                        // page gets positions 20 to 29.
                        int iStartPosition = mData.size();
                        List<HotSellingJSON.ResponseJSON.HotSellingListJSON> dataListToSendEvent = new ArrayList<HotSellingJSON.ResponseJSON.HotSellingListJSON>();
                        for(int iIndex = 0; iIndex < dataList.size(); iIndex++) {
                            HotSellingJSON.ResponseJSON.HotSellingListJSON mHotSellingListJSON = dataList.get(iIndex);
                            mHotSellingListJSON.gaProduct = ProductData.buildGAProduct(mHotSellingListJSON, Integer.valueOf(iIndex + iStartPosition));
                            mHotSellingListJSON.gaProductList = gaScreenName;
                            mData.add(mHotSellingListJSON);
                            dataListToSendEvent.add(mHotSellingListJSON);
                        }
                        // Send GA event
                        if(mIsMenuVisible) {
                            GaWrapper.getInstance().sendEC_Impression_HotSellingProduct(gaScreenName, dataListToSendEvent, iStartPosition);
                            mIsImpressionShowed = true;
                        } else
                            mIsImpressionShowed = false;
                    }
                    // Shows the list and, through the posted footer check, may chain the next page
                    // load.
                    decideWhatToDisplay(1);
                }
                else
                {
                    LogHelper.d(TAG, "decideWhatToDisplay(0) - trace 1");
                    // An empty page 1 shows the no-data text. An empty later page leaves the list
                    // as it is, and isEndOfData is already set above.
                    if(mPageIndex == 1)
                        decideWhatToDisplay(0);
                }
            } else {
                if (mPageIndex == 1) {
                    decideWhatToDisplay(-1);
                } else {
                    previousAPIFailed = true;
                    if (getContext() != null)
                        Toast.makeText(MainHotSellingViewFragment.this.getContext(), "No internet connection.", Toast.LENGTH_SHORT).show();
                }
            }//else of if(mHotSellingJSON != null)

            // The cleanup below runs for every outcome: it stops the refresh spinner, re-enables
            // swipe, clears runTask so new requests are accepted, and hides the progress view.
            if (pullRefresh)
                pullRefresh = false;
	        if (mSwipeRefreshLayout.isRefreshing())
	        	mSwipeRefreshLayout.setRefreshing(false);
	        mSwipeRefreshLayout.setEnabled(true);
            runTask = false;

            if (pullTop)
            {
                pullTop = false;
            }//if (pullTop)

            setViewProgress(false);

        }//onRequestFinished(Object object)
    }// HotSellingJSONApiListener implements ApiHelper.ApiListener

    /**
     * Clears the items and requests page 1. Swipe stays disabled until the response handler
     * enables it again. While the spinner shows, onScrollToLastItem requests nothing.
     */
    private class HotSellingOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener
    {
        @Override
        public void onRefresh()
        {
            LogHelper.d(TAG, "SwipeRefreshLayout.onRefresh()");
            GaWrapper
                    .getInstance()
                    .sendEvent(
                            getGACurrentScreen(),
                            "UX",
                            "Refresh",
                            null
                    );

            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
            isEndOfData = false;

            if (itemViewDelegate != null)
            {
                // mData and the delegate are cleared together, so the delegate's count and mData
                // stay in step.
                mData.clear();
                itemViewDelegate.clear();
            }
            requestHotSellingData(mSearchType, 1);
        }//onRefresh()
    }//HotSellingOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener

    /**
     * Category click handler. It maps the clicked view to its tagged meta, sends a GA event, marks
     * that button as selected and scrolls it into view, then requests page 1 of the new category.
     */
    private View.OnClickListener mcateClick = new View.OnClickListener()
    {
		@Override
		public final void onClick(View v)
		{
			
			// The progress view is shown while a request is running, so clicks during a load are
			// ignored.
			if (ivProgressBar.isShown())
				return;
			
			HomeDataJSON.ResponseJSON.HotMetaNameJSON mHotMetaNameJSON = null;
			switch (v.getId())
			{
			case R.id.tv_oneday:
				mHotMetaNameJSON = (HomeDataJSON.ResponseJSON.HotMetaNameJSON) tvList[0].getTag();
				break;
			case R.id.tv_live:
				mHotMetaNameJSON = (HomeDataJSON.ResponseJSON.HotMetaNameJSON) tvList[1].getTag();
				break;
			case R.id.tv_plentyoftimetolookaround:
				mHotMetaNameJSON = (HomeDataJSON.ResponseJSON.HotMetaNameJSON) tvList[2].getTag();
				break;
			case R.id.tv_fiftyplus:
				mHotMetaNameJSON = (HomeDataJSON.ResponseJSON.HotMetaNameJSON) tvList[3].getTag();
				break;
			case R.id.tv_checkoutindetail:
				mHotMetaNameJSON = (HomeDataJSON.ResponseJSON.HotMetaNameJSON) tvList[4].getTag();
				break;
			case R.id.tv_recommendfromaroundtheworld:
				mHotMetaNameJSON = (HomeDataJSON.ResponseJSON.HotMetaNameJSON) tvList[5].getTag();
				break;
			case R.id.tv_businessgoeswell:
				mHotMetaNameJSON = (HomeDataJSON.ResponseJSON.HotMetaNameJSON) tvList[6].getTag();
				break;
			case R.id.tv_recommendforhousewives:
				mHotMetaNameJSON = (HomeDataJSON.ResponseJSON.HotMetaNameJSON) tvList[7].getTag();
				break;
			case R.id.tv_friendslifegoeswell:
				mHotMetaNameJSON = (HomeDataJSON.ResponseJSON.HotMetaNameJSON) tvList[8].getTag();
				break;
			}
			
			if (mHotMetaNameJSON == null)
			{
				CrashlyticsTraceHelper.e(TAG, "FATAL ERROR, clicked on meta category but has no data !!!");
				return;
			}

            // cateGb defaults to 0 and order defaults to -1 when they cannot be converted. With a
            // negative order, the GA event and screen change still happen, but there is no
            // reselect and no request.
            int iSearchType = CUtil.convertToInt(mHotMetaNameJSON.cateGb, 0);
            int iOrderNo = CUtil.convertToInt(mHotMetaNameJSON.order, -1);
            String gaCategoryName = CUtil.convertToString(mHotMetaNameJSON.hotMetaNm,"");
            GaWrapper
                    .getInstance()
                    .sendEvent(
                            getGACurrentScreen(),
                            "Category",
                            "ChangeCategory",
                            gaCategoryName
                    );
            // The ChangeCategory event above was sent under the old category's screen name. The
            // meta is replaced only now, so replace_ScreenName and the following requests use the
            // new category.
            mCurrentHotsellingMetaData = mHotMetaNameJSON;

            GaWrapper.getInstance().replace_ScreenName( getGACurrentScreen() );

            LogHelper.d(TAG, "onclick meta data, searchType: " + iSearchType + ", orderNo: " + iOrderNo);

            if (iOrderNo >= 0)
            {
                // set selected for current tab
                for (int count = 0; count < tvList.length; count++)
                {
                    if (count == iOrderNo)
                    {
                        tvList[count].setSelected(true);
                        int left = tvList[count].getLeft();
                        int right = tvList[count].getRight();
                        int size = tvList[count].getWidth();
                        
                        int scrollX = horizontalScrollView.getScrollX();
                        int width = horizontalScrollView.getWidth();
                        
                        // scroll so the selected tab is fully visible with a quarter-width margin
                        int x = scrollX;
                        // The margin is a quarter of the button's width. Example: a 200 px button
                        // at 300 to 500 with scrollX 400 starts left of the view, so x = 300 - 50
                        // = 250. With scrollX 0 and width 600, a button ending at 1100 gives x =
                        // 1100 - 600 + 50 = 550. A button that is already fully visible keeps the
                        // current scroll.
                        size = size / 4;
                        if (left < scrollX)
                        {
                            x = left - size;
                        }
                        else if (right > scrollX + width)
                        {
                            x = right - width + size;
                        }

                        horizontalScrollView.smoothScrollTo(x, 0);
                    }
                    else
                        tvList[count].setSelected(false);
                }

                mSearchType = iSearchType;
                // The old category's items stay on screen until the page-1 response clears them.
                requestHotSellingData(mSearchType, 1);
            }//if (iOrderNo >= 0)
		}//onClick(View v)
    };

    /**
     * Does nothing while a request is running. It always starts from page 1, and the existing
     * items are replaced when that response arrives.
     */
    private void retry()
    {
	    if (!runTask)
	    {
            // retry from the first page
        	LogHelper.d(TAG, "calling GetHotSellingDataTask, in retry()");
            // The retry page is shown only after a first-page request failed, so the retry
            // starts again from page 1.
            final int iNextPageIndexToRequest = 1;
            requestHotSellingData(mSearchType, iNextPageIndexToRequest);
	    }
    } // retry()

    /**
     * With the default meta this gives "Main/HotSelling/All". The plain "Main/HotSelling" is used
     * only when the meta is null.
     */
    final String getGACurrentScreen() {
        return mCurrentHotsellingMetaData != null ? "Main/HotSelling/" + mCurrentHotsellingMetaData.hotMetaNm : "Main/HotSelling";
    }

    public final String getGACurrentCategory() {
        return mCurrentHotsellingMetaData != null? mCurrentHotsellingMetaData.hotMetaNm : "";
    }

    /**
     * Item rows. Their count is the size of mData, and the position passed to onBindViewHolder is
     * used as an index into mData.
     */
    private class HotSellingItemViewDelegate extends RecyclerAdapter.ViewDelegate
    {
        HotSellingItemViewDelegate() {
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = HHotSellingListAdapter.createView(parent);
            return new RecyclerView.ViewHolder(view)
            {

            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            // Before HHotSellingListAdapter fills the row, the current GA screen and category are
            // stored as tags on it, under the holder_screen and holder_category keys.
            holder.itemView.setTag(R.id.holder_screen, getGACurrentScreen());
            holder.itemView.setTag(R.id.holder_category, getGACurrentCategory());
            HHotSellingListAdapter.getView(MainHotSellingViewFragment.this, position, holder.itemView, mData.get(position));
        }
        @Override
        public long getItemId(int i)
        {
            // The item id is the productNumber parsed as a long; for example "12345" gives 12345.
            // A missing or non-numeric value gives -1, and the exception is logged rather than
            // thrown.
            long itemId = -1;
            try {
                final String productId = mData.get(i).productNumber;
                itemId = Long.parseLong(productId);
            } catch (Exception e) {
                CrashlyticsTraceHelper.logException(e);
            }

            return itemId;
        }

        @Override
        public int getItemCount()
        {
            return mData.size();
        }

        @Override
        public int getViewType()
        {
            return HotSellingRecyclerAdapter.ViewType.ITEM.ordinal();
        }//getViewType()

    }//class HotSellingItemViewDelegate extends RecyclerAdapter.ViewDelegate


    /**
     * Items take one span; the header and footer take the whole span count, so each fills a row of
     * its own.
     */
    private class HotSellingSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        @Override
        public int getSpanSize(int position) {
            int spanCount = 1;
            if (mListRecyclerAdapterNew != null) {
                int viewType = mListRecyclerAdapterNew.getItemViewType(position);
                // The view type must be a ViewType ordinal, because it is used directly as an
                // index into values().
                switch (HotSellingRecyclerAdapter.ViewType.values()[viewType]) {
                    case ITEM:
                        break;
                    case HEADER:
                        spanCount = gridLayoutManager.getSpanCount();//header spans the whole row
                        break;
                    case FOOTER:
                        spanCount = gridLayoutManager.getSpanCount();
                        break;
                }//switch (HotSellingRecyclerAdapter.ViewType.values()[viewType])
            }//if (mListRecyclerAdapterNew != null)

            return spanCount;
        }//public int getSpanSize(int position) 

    }// HotSellingSpanSizeLookup extends GridLayoutManager.SpanSizeLookup

    /**
     * Only item rows are changed. Instead of filling outRect, it writes left and right margins
     * into the item's layout params. Common.getLeftRightMarginForGridItem derives these margins
     * from the span index, the span count and the magazine_left_right_margin dimension.
     */
    private class HSItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            RecyclerView recyclerView = actualListView;
            int itemPosition = recyclerView.getChildAdapterPosition(view);

            int itemViewType = mListRecyclerAdapterNew.getItemViewType(itemPosition);
            if (itemViewType == HotSellingRecyclerAdapter.ViewType.ITEM.ordinal()) {
                final int spanCount = gridLayoutManager.getSpanCount();
                final int maxOutMargin_px = getResources().getDimensionPixelSize(R.dimen.magazine_left_right_margin);
                // The span index of the current layout tells which column the item sits in. It
                // changes when the span count changes, which is why the margins are recomputed on
                // every call.
                final int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                Pair<Double, Double> pairMargin = Common.getLeftRightMarginForGridItem(maxOutMargin_px, spanIndex, spanCount);

                ViewGroup.MarginLayoutParams oMarginLayoutParams = ((ViewGroup.MarginLayoutParams) view.getLayoutParams() );
                oMarginLayoutParams.leftMargin = pairMargin.first.intValue();
                oMarginLayoutParams.rightMargin = pairMargin.second.intValue();
            }
        }//getItemOffsets()
    }//private class HSItemDecoration extends RecyclerView.ItemDecoration


}//public class MainHotSellingViewFragment extends Fragment
