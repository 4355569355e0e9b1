/*
 * Shows the event tab as a RecyclerView of promotions backed by EventTabAdapter, loaded ten items
 * per page from an event URL. onCreateView builds the list and its layout, then requests the first
 * page through onRequestMoreData. Each load goes through getEventData, which shows either the
 * swipe indicator or a frame-animation spinner and issues a Volley request.
 * EventDataResponseCallback then fills the adapter and calls clearProgressAnimation. The fragment
 * and the callback share mEventDataJSON, isEndOfData, mIsMenuVisible and mIsPromotionShowed, which
 * decide when GA promotion impressions are sent. Header and item clicks come back through the
 * adapter callback's onClick.
 */
package my.lorlelin.app.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.ecommerce.Promotion;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.adapter.EventTabAdapter;
import my.lorlelin.app.adapter.HEventListAdapter;
import my.lorlelin.app.data.EventDataJSON;
import my.lorlelin.app.data.HomeData;
import my.lorlelin.app.data.HomeDataJSON;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;
import my.lorlelin.app.view.MainFooterView;

import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.util.CUtil;
import skt.tmall.mobile.util.URLUtil;

@SuppressWarnings({"PointlessBooleanExpression", "ConstantConditions"})
public class MainEventViewFragment extends Fragment implements EventTabAdapter.EventTabAdapterCallback, MainViewFragmentInterface {
    public static final String TAG = MainEventViewFragment.class.getSimpleName();
    private int position;
    private String key;

    private GridLayoutManager mLayoutManagerEvent;

    private View topButton;

    /**
     * Swipe to refresh
     */
    private boolean pullRefresh = false;
    private boolean pullTop = false;
    private final HEventListAdapter mListAdapter = null;
    private boolean bPageing = true;
    private ViewGroup mbody;
    private boolean runTask = false;
    private int mPageIndex = 1; // start from 1, not 0 ... (value passed to server)
    private MainFooterView viewFooter;
    // Mirrors the last value given to setMenuVisibility; the response callback reads it to decide
    // whether to send impressions immediately.
    boolean mIsMenuVisible;
    // Ensures the GA screen name is replaced only on the first time the tab becomes visible.
    private boolean mIsFirstStart = true;
    private ImageView ivProgressBar;
    private AnimationDrawable frameAnimation;
    /**
     * NEW
     */
    EventTabAdapter mEventTabAdapter;
    private RecyclerView mRvViewContainer;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    // Picks a home link URL from HomeData by the clicked container's id; any other id leaves the
    // URL empty, so nothing is loaded.
    @SuppressWarnings({"Convert2Lambda"})
    View.OnClickListener promoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            String url = "";
            switch (id) {
                case R.id.lyt_grade_container:
                    url = HomeData.getInstance().mHomeDataJSON.response.homeLinkUrl.benefitInfoUrl;
                    break;
                case R.id.lyt_point_container:
                    url = HomeData.getInstance().mHomeDataJSON.response.homeLinkUrl.pointTokenUrl;
                    break;
                default:
                    break;
            }
            if (!url.equals("")) {
                HBComponentManager.getInstance().loadUrl(url);
            }
        }
    };

    // The three arguments go into the bundle; onCreate reads back only position and identifier.
    public static MainEventViewFragment newInstance(String data, int mPosition, String startUrl) {
        MainEventViewFragment f = new MainEventViewFragment();
        Bundle b = new Bundle();
        b.putInt("position", mPosition);
        b.putString("identifier", data);
        b.putString("startUrl", startUrl);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Expects the arguments bundle set by newInstance to be present.
        position = args.getInt("position");
        key = args.getString("identifier");
    }

    @Override
    public void onDestroyView() {
        LogHelper.d(TAG, "!!!!!!!!!!!!!!!!!!!!onDestroyView()!!!!!!!!!!!!!!!!!!!!!!!!!");
        super.onDestroyView();
    }

    @SuppressWarnings({"Convert2Lambda"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mbody = (ViewGroup) inflater.inflate(R.layout.layout_event_fragment, container, false);

        topButton = mbody.findViewById(R.id.top_bt);
        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToTop(false);
            }
        });

        // ================================================================
        // creating RecyclerView
        // ================================================================
        /**
         * Pull to refresh
         */
        mSwipeRefreshLayout = (SwipeRefreshLayout) mbody.findViewById(R.id.pullToRefresh);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.elevenst_red);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GaWrapper.getInstance().sendEvent("Main/Event", "UX", "Refresh", null);
                LogHelper.d(TAG, "SwipeRefreshLayout.onRefresh()");
                // A pull refresh always reloads page 1 in swipe mode, which skips the end-of-data
                // check in getEventData, so a refresh still works after the last page.
                getEventData(true, 1);
            }
        });
        /**
         * init recycler_view
         */
        mRvViewContainer = (RecyclerView) mbody.findViewById(R.id.recycler_view);
        mRvViewContainer.setHasFixedSize(false);
        mRvViewContainer.setVerticalScrollBarEnabled(false);
        // On large layouts the list is a two-column grid: view type 3 items take one column and
        // every other type spans both.
        if (Common.isLargeLayout(this.getContext())) {
            GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (mEventTabAdapter.getItemViewType(position) == 3) ? 1 : 2;
                }
            };

            mLayoutManagerEvent = new GridLayoutManager(mbody.getContext(), 2);
            mLayoutManagerEvent.setSpanSizeLookup(spanSizeLookup);

            // Adds horizontal insets only to type-3 cells. A left cell gets the full margin on its
            // left and half on its right, and a right cell the reverse. With a 16px margin, the
            // outer edges get 16px and the gap between the columns totals 8+8=16px.
            final class GridInsetDecoration extends RecyclerView.ItemDecoration {

                private int insetMargin;

                public GridInsetDecoration(Context context) {
                    insetMargin = context.getResources().getDimensionPixelSize(R.dimen.Promotion_box_with_event);
                }

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                    final int viewPosition = parent.getChildAdapterPosition(view);
                    // Views being removed or not yet bound report NO_POSITION and get no inset.
                    if (viewPosition == RecyclerView.NO_POSITION) {
                        outRect.set(0, 0, 0, 0);
                    } else if (mEventTabAdapter.getItemViewType(viewPosition) != 3) {
                        outRect.set(0, 0, 0, 0);
                    } else if (lp.getSpanIndex() == 0) {
                        outRect.left = insetMargin;
                        outRect.top = 0;
                        outRect.right = insetMargin / 2;
                        outRect.bottom = 0;
                    } else {
                        outRect.left = insetMargin / 2;
                        outRect.top = 0;
                        outRect.right = insetMargin;
                        outRect.bottom = 0;
                    }
                }

            }

            mRvViewContainer.addItemDecoration(new GridInsetDecoration(mbody.getContext()));
        } else {
            // Small layouts use a single-column grid, so no span lookup or decoration is needed.
            mLayoutManagerEvent = new GridLayoutManager(mbody.getContext(), 1);
        }
        mRvViewContainer.setLayoutManager(mLayoutManagerEvent);
        // The scroll listener accumulates the offset that drives the top button.
        mRvViewContainer.addOnScrollListener(mOnScrollListener);

        // EventTabAdapter 생성
        mEventTabAdapter = new EventTabAdapter(getContext(), this);
        mRvViewContainer.setAdapter(mEventTabAdapter);


        // size the loading view once the RecyclerView has been laid out
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mEventTabAdapter.calculateFixedHeightForLoading(mRvViewContainer);
            }
        });


        // ================================================================
        // Load EVENT PAGE
        // ================================================================
        ivProgressBar = (ImageView) mbody.findViewById(R.id.progress);
        ivProgressBar.setBackgroundResource(R.drawable.img_data_loading_page);
        // The cast requires the background resource to be a frame animation; setViewProgress
        // starts and stops it.
        frameAnimation = (AnimationDrawable) ivProgressBar.getBackground();


        LogHelper.w(TAG, "onCreateView - DONE");

        // load the first page at start
        onRequestMoreData();

        return mbody;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.d(TAG, "!!!!!!!!!!!!!!!!!!!!onResume()!!!!!!!!!!!!!!!!!!!!!!!!!");

        if (viewFooter != null) {
            viewFooter.setLoginText();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        LogHelper.d(TAG, "setMenuVisibility(" + menuVisible + ")");

        // Each time the tab becomes visible, setGAPromotion below sends pending impressions; it
        // does nothing once they have been sent.
        mIsMenuVisible = menuVisible;

        if (mIsMenuVisible && mIsFirstStart) {
            LogHelper.d(TAG, "mIsFirstStart=TRUE ==> requestDealsLandingPage");
            mIsFirstStart = false;

            // Main/Event is also the screen name that getEventData checks before sending its
            // LoadPage event.
            GaWrapper.getInstance().replace_ScreenName("Main/Event");
            LogHelper.d(TAG, "mIsFirstStart=FALSE ==> no need to requestEvent");
        }

        // ==============================================================
        // GA 이벤트 Promotion 전송: Enhanced Commerce
        // ==============================================================
        if (mIsMenuVisible)
            setGAPromotion();

    }

    /**
     * promotion data show for GA
     */
    boolean mIsPromotionShowed = false;
    // Sends impressions for the items in mEventDataJSON, which holds only the most recently loaded
    // page. Before any data arrives, the null access is caught and logged, and the flag stays
    // false, so the next visibility change tries again.
    private void setGAPromotion() {

        if( !mIsPromotionShowed ){
            try {
                List<Promotion> GAPromotionList = new ArrayList<Promotion>();
                for(EventDataJSON.ResponseJSON.PromotionListJSON item : mEventDataJSON.response.promotionList ){
                    GAPromotionList.add(item.promotion);
                }
                GaWrapper.getInstance().sendEC_InternalPromotion(GAPromotionList);
                mIsPromotionShowed = true;

            } catch (NullPointerException npe) {
                CrashlyticsTraceHelper.e(TAG, "setGAPromotion NullPointerException:"+npe.getMessage());
            } catch (Exception e) {
                CrashlyticsTraceHelper.e(TAG, "setGAPromotion Exception:"+e.getMessage());
            }
        }

    }

    // The null check covers calls made before onCreateView has run. Any exception is logged rather
    // than thrown.
    private void setViewProgress(boolean isShow) {
        try {
            if (ivProgressBar != null) {
                if (isShow == false) {
                    ivProgressBar.setVisibility(View.GONE);
                    frameAnimation.stop();
                } else {
                    ivProgressBar.setVisibility(View.VISIBLE);
                    frameAnimation.start();
                }
            }
        }catch (Exception e) {
            CrashlyticsTraceHelper.e(TAG, "Exception in setViewProgress(%s): %s", isShow, e.getMessage());
            CrashlyticsTraceHelper.logException(e);
        }
    }

    @SuppressWarnings({"ConstantConditions", "Convert2Lambda"})
    private void getEventData(final boolean handleSwipeRefreshObj, final int pageNum) {
        final Context context = this.getContext();
        if (context == null) {
            LogHelper.e(TAG, "getEventData(), getContext failed");
            clearProgressAnimation();
            return;
        }
        if (mEventTabAdapter == null) {
            LogHelper.e(TAG, "getEventData(), EventTabAdapter is null");
            clearProgressAnimation();
            return;
        }
        // The end-of-data stop applies only to non-swipe loads, and it reads the adapter's own
        // flag.
        if (handleSwipeRefreshObj == false && mEventTabAdapter.mIsEndOfData == true) {
            LogHelper.e(TAG, "getEventData(), EventTabAdapter is null");
            clearProgressAnimation();
            return;
        }

        // Swiping is disabled while a refresh runs, so a second pull cannot overlap it;
        // clearProgressAnimation re-enables it.
        if (handleSwipeRefreshObj) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        } else {
            setViewProgress(true);
        }

        // Joins with "&", so the base URL is expected to carry a query already. The result ends
        // in, for example, "&pageNum=1", which is the suffix the callback checks for an empty
        // first page.
        String url = Defines.getEventURL(context) + "&pageNum=" + CUtil.convertToString(pageNum, "");
        LogHelper.d(TAG, "getEventData(), url: " + url);
        // send the page load event only while the event screen is the current GA screen
        if (GaWrapper.getInstance().getCurrentScreen() != null && "Main/Event".equals(GaWrapper.getInstance().getCurrentScreen().name)) {
            GaWrapper.getInstance().sendEvent("Main/Event", "Event", "LoadPage", String.valueOf(pageNum));
        }
        VolleyNetUtilSingleton.getString(url, new EventDataResponseCallback(this));
    }

    // Validates and normalizes a parsed reply in place and returns the same object. A null object
    // or null response throws; a null list becomes empty. remove(null) deletes one null per call
    // and returns true while any remain, so [a, null, b, null] ends as [a, b].
    public static EventDataJSON checkData(EventDataJSON data) throws Exception {
        if (data == null) {
            throw new NullPointerException("event data json is null");
        }
        if (data.response == null) {
            throw new NullPointerException("event data json response is null");
        }
        if (data.response.promotionList == null) {
            data.response.promotionList = new ArrayList<>();
        }
        while (data.response.promotionList.remove(null)) {
        }
        return data;
    }

    // Written by the response callback with the latest page only, so a page-2 reply replaces the
    // page-1 object here even though the adapter appends the items.
    EventDataJSON mEventDataJSON = null;

    @SuppressWarnings("Convert2Lambda")
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

            LogHelper.d(TAG, "onItemClick(AdapterView<?>, View, position: " + position + ", id)");
            EventDataJSON.ResponseJSON.PromotionListJSON data = null;
            int index = (int) id;
            data = (EventDataJSON.ResponseJSON.PromotionListJSON) (mListAdapter != null ? mListAdapter.getItem(index) : null);
            if (data != null) {
                if (data.bannerClickUrl != null && data.bannerClickUrl.length() > 0) {
                    HBComponentManager.getInstance().loadUrl(data.bannerClickUrl);
                }
            }
        }
    };

    // Resets the accumulated scroll so the top-button logic restarts from zero. The GA label
    // records whether the tab or the floating button triggered the scroll.
    @Override
    public final void scrollToTop(boolean useTabButton) {

        /** recyclerview scroll **/
        mTotalScrolled = 0;
        GaWrapper.getInstance().sendEvent("Main/Event", "UX", "MoveToTop", (useTabButton) ? "Tab" : "Button");
        Common.recyclerViewScrollToTop(topButton, mRvViewContainer, mLayoutManagerEvent);
    }

    // number of events per page
    private final int MAX_ITEM_IN_ONE_PAGE = 10;

    // Set by the response callback when a page arrives with fewer than 10 items.
    boolean isEndOfData = false;

    // Running sum of vertical scroll deltas since creation or the last scrollToTop.
    private int mTotalScrolled;
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            mTotalScrolled += dy;

            // The top button appears after scrolling past 40% of the list height. For example,
            // with a 1000px list it shows after 400px and hides again below that.
            if (mTotalScrolled > (recyclerView.getHeight()  * 0.40 )) {

                if (topButton != null && topButton.getVisibility() != View.VISIBLE) {
                    topButton.setVisibility(View.VISIBLE);
                    topButton.bringToFront();
                }
            } else {
                if (topButton != null && topButton.getVisibility() == View.VISIBLE) {
                    topButton.setVisibility(View.GONE);
                }
            }

        }
    };

    // Tells the adapter that resume happened, then reloads page 1 in spinner mode unless a pull
    // refresh is already running. The spinner-mode load is still subject to the end-of-data check.
    @Override
    public final void reload() {
        LogHelper.d(TAG, "reload()");
        if (mEventTabAdapter != null) {
            mEventTabAdapter.onResumeHasBeenCalled();

        }
        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    boolean bUseSwipeRefreshObj = false;
                    getEventData(bUseSwipeRefreshObj, 1);
                }
            });
        }
    }

    // Requires onCreateView to have set mSwipeRefreshLayout. It is called both by the response
    // callback and by the early exits in getEventData.
    final void clearProgressAnimation() {
        setViewProgress(false);
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mSwipeRefreshLayout.setEnabled(true);
    }



    /**
     * EventTabAdapterCallback
     */
    @Override
    public final void onFragmentSelected() {
        // nothing for now
    }

    // Stores the home link URLs as view tags for onClick. If the home data or its links are
    // missing, the exception is logged, no tags are set, and a later click finds no URL and does
    // nothing.
    @Override
    public final void onCreateHeader(EventTabAdapter.ViewHolder headerViewHolder) {

        HomeDataJSON home = HomeData.getInstance().mHomeDataJSON;

        try { // note: home can also be null
            headerViewHolder.get(R.id.lyt_point_container).setTag(R.id.url, home.response.homeLinkUrl.pointTokenUrl);
            headerViewHolder.get(R.id.lyt_grade_container).setTag(R.id.url, home.response.homeLinkUrl.benefitInfoUrl);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @SuppressWarnings({"Convert2Lambda"})
    @Override
    public final void onRequestMoreData() {
        // Skipped while a pull refresh runs, because that refresh reloads page 1 itself.
        if (mSwipeRefreshLayout.isRefreshing() == false) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // The next page comes from the adapter's item count over a page size of 10.
                    // For example, 0 gives 1 and 20 gives 3, while 15 gives 2 again and so
                    // re-requests the partial page.
                    int nextPage = (mEventTabAdapter.getTotalPromotion() / 10) + 1;
                    boolean bUseSwipeRefreshObj = false;
                    getEventData(bUseSwipeRefreshObj, nextPage);
                }
            });

        }
    }

    // The R.id.url tag holds a String for the two header containers and a PromotionListJSON for an
    // event item. Only event items carry promotion data, so only they produce a GA promotion
    // click.
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        String url = "";
        String category = null;
        EventDataJSON.ResponseJSON.PromotionListJSON solutionJSON = null;

        switch (id) {
            case R.id.lyt_point_container:
                category = "CreditAndPoint";
                if( v.getTag(R.id.url) != null) {
                    url = (String)v.getTag(R.id.url);
                }
                break;
            case R.id.lyt_grade_container:
                category = "GradeBenefit";
                if( v.getTag(R.id.url) != null) {
                    url = (String)v.getTag(R.id.url);
                }
                break;
            case R.id.lyt_item_root:
                category = "Event";
                if (v.getTag(R.id.url) instanceof EventDataJSON.ResponseJSON.PromotionListJSON) {
                    solutionJSON = (EventDataJSON.ResponseJSON.PromotionListJSON) v.getTag(R.id.url);
                    url = solutionJSON.bannerClickUrl;
                }
                break;
            default:
                break;
        }
        // isEmpty rejects null and the empty string, and the trim check also rejects a
        // whitespace-only URL.
        if (!TextUtils.isEmpty(url) && url.trim().length() > 0) {
            if (solutionJSON != null && solutionJSON.promotion != null) {
                // The URL's path is used as the GA label, alongside the screen name and the
                // category chosen above.
                GaWrapper.getInstance().sendEC_PromotionClick("Main/Event", category, URLUtil.getPath(url), solutionJSON.promotion);
            }
            Common.handleUrl(v, url, getActivity());
        }

    }
}
