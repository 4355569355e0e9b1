/*
 * Shows the home tab: a RecyclerView built by HomeTabAdapter, plus the section binders (HappyZone
 * grid, mobile picks, billboard pager, key banner, footer) that take the adapter's view holders
 * and fill them from the HomeData singleton. Home data is requested through HomeLandingPageApi
 * when the singleton is empty, on pull-to-refresh, and on reload. Each result is passed through
 * addMockDataInFront, stored in HomeData, and then setRecyclerView rebuilds the adapter and sends
 * GA impressions. The billboard pager repeats its banners three times and keeps the current page
 * in the middle copy. A Handler advances it every 5 seconds; touch, onPause and menu visibility
 * pause or resume that. onClick routes taps by view id to scrolling, expanding, GA tracking and
 * Common.handleUrl.
 */
package my.lorlelin.app.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.percent.PercentFrameLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.ecommerce.Promotion;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.adapter.HomeTabAdapter;
import my.lorlelin.app.adapter.HomeTabBannerOnlyAdapter;
import my.lorlelin.app.api.ApiHelper;
import my.lorlelin.app.api.HomeLandingPageApi;
import my.lorlelin.app.data.HomeData;
import my.lorlelin.app.data.HomeDataJSON;
import my.lorlelin.app.data.HomeDataJSON.ResponseJSON.BannerDisplay;
import my.lorlelin.app.data.MDProduct;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.dialog.HomeBillboardListDialog;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.ga.PromotionData;
import my.lorlelin.app.intro.MainActivity;
import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.FontHelper;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.view.BillBoardView;
import my.lorlelin.app.view.CustomImageViewPager;
import my.lorlelin.app.view.HomeMobilePickView;
import my.lorlelin.app.view.HorizontalScrollWithScrollChanged;
import my.lorlelin.app.view.MenuNetworkImageView;
import my.lorlelin.app.view.RippleImageView;

import skt.tmall.mobile.util.CUtil;
import skt.tmall.mobile.util.URLUtil;

public class MainHomeViewFragment extends Fragment implements HomeTabAdapter.HomeTabAdapterEventCallback, HomeTabBannerOnlyAdapter.HomeTabBannerOnlyAdapterEventCallback, MainViewFragmentInterface
{
	/**
	 * Ids of the eight HappyZone slots. Index i is bound to eventItem[i] in onCreateHappyzone, and
	 * the order gives the 1-based slot numbers used in GA labels.
	 */
	public static int[] eventItemRes = { R.id.eventNavi1, R.id.eventNavi2, R.id.eventNavi3, R.id.eventNavi4, R.id.eventNavi5, R.id.eventNavi6, R.id.eventNavi7, R.id.eventNavi8 };
	/**
	 * The fragment must be built through here or with the same argument keys, because onCreate
	 * reads every key back from getArguments() without a null check.
	 */
	public static MainHomeViewFragment newInstance(String key, int position, String startUrl)
	{
		CrashlyticsTraceHelper.d(TAG,"newInstance called");
		MainHomeViewFragment f = new MainHomeViewFragment();
		Bundle b = new Bundle();
		b.putInt("position", position);
		b.putString("identifier", key);
		b.putString("startUrl", startUrl);
		b.putBoolean("isFirst", true);
		f.setArguments(b);
		return f;
	}

	private static final String TAG = MainHomeViewFragment.class.getSimpleName();
	/**
	 * Number of billboard banners, set in setBillboardData. The pager has 3 * COUNT pages, and the
	 * middle block COUNT..2*COUNT-1 is the range shown to the user. onCreateBillboard writes this
	 * value into the divider text before setBillboardData updates it, so the first bind shows "/
	 * 0".
	 */
	private int COUNT = 0;

	/**
	 * Filled from the adapter's holder in onCreateHappyzone; each entry stays null until that
	 * section is bound.
	 */
	private MenuNetworkImageView[] eventItem = new MenuNetworkImageView[8];

	private ViewGroup mbody;
	private LinearLayout llQuickAccessRow1, llQuickAccessRow2;
	private ImageView mivQuickAccessExpandable;
	private CustomImageViewPager mPager;
	private BillBoardView billBoardView;
	private TextView tvHomeBannerCount;
	private HorizontalScrollWithScrollChanged mHsvMobilePicks;
	private TextView txtMobilePicksTitle;
	private FrameLayout frameMobilePicks;
	private PercentFrameLayout frameBillboard;
	private ImageView mIvMobilePickPrev, mIvMobilePickNext;
	/**
	 * Disabled while a request runs and while the billboard is dragged sideways; re-enabled in
	 * every fetch callback and on touch up or cancel.
	 */
	SwipeRefreshLayout mSwipeRefreshLayout;
	private boolean mIsPrototype = false;
	private String startUrl;
	private int position;
	private String key;
	private boolean isFirst = false;
	/**
	 * Set by setMenuVisibility; onResume restarts billboard autoscroll only when this tab is the
	 * visible one.
	 */
	private boolean isVisible = false;
	/**
	 * Keeps the first delayed request from onCreateView to a single run; each fetch callback
	 * clears it again.
	 */
	boolean runTask = false;

	//scrollToTop
	private RecyclerView.LayoutManager mLayoutManagerShockingDeals;
	private RecyclerView mRvViewContainer;
	/**
	 * Keeps a running sum of vertical deltas in mTotalScrolled and shows the back-to-top button
	 * once that sum passes 40% of the list height. For example, with a height of 1000 px the
	 * button appears after 401 px of downward scroll and hides again when scrolling back up brings
	 * the sum to 400 or less.
	 */
	private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener()
	{
		@Override
		public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
		{
			super.onScrolled(recyclerView, dx, dy);

			// dy is negative when scrolling up, so the sum falls again. It is only reset to 0 in
			// scrollToTop and after each fetch.
			mTotalScrolled += dy;

			if (mTotalScrolled > recyclerView.getHeight() * 0.4) {                //when scrolled past 40% of the view height
				if (topButton != null && topButton.getVisibility() != View.VISIBLE) {
					topButton.setVisibility(View.VISIBLE);
					// Keeps the button drawn above the list, which shares its parent.
					topButton.bringToFront();
				}
			} else {
				if (topButton != null && topButton.getVisibility() == View.VISIBLE) {
					// The fetch callbacks hide the button with INVISIBLE instead. Either way, the
					// check against VISIBLE lets it be shown again.
					topButton.setVisibility(View.GONE);
				}
			}
		}
	};

	int mTotalScrolled = 0; 						// to get total scrolled vertical distance
	/**
	 * Looked up in onCreateView; it is null before that, which is why every use checks it.
	 */
	View topButton;

	//Page animate
	private boolean pagerMoved = true;
	/**
	 * Created without a Looper, so it posts to the thread that constructs the fragment;
	 * animateViewPager touches views and needs that thread to be the UI thread.
	 */
	private Handler pageHandler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Copies the arguments set in newInstance into fields. The position value is later changed
		// by onCreateBillboard.
		position = getArguments().getInt("position");
		startUrl = getArguments().getString("startUrl");
		key = getArguments().getString("identifier");
		isFirst = getArguments().getBoolean("isFirst");

		fragments = this;

		CrashlyticsTraceHelper.i(TAG,"onCreate pos[%d] url[%s] key[%s] isFirst[%s]", position, startUrl, key, isFirst);

	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		CrashlyticsTraceHelper.i(TAG,"onDestroyView");
	}

	@Override
	public void onDetach()
	{
		LogHelper.d(TAG, "!!!!!!!!!!!!!!!!!!!!onDetach()!!!!!!!!!!!!!!!!!!!!!!!!!");
		CrashlyticsTraceHelper.i(TAG, "onDetach");
		super.onDetach();
	}

	private static MainHomeViewFragment fragments = null;

	@Override
	public void onResume()
	{
		super.onResume();
		CrashlyticsTraceHelper.i(TAG,"onResume");
		LogHelper.d(TAG, "!!!!!!!!!!!!!!!!!!!!onResume()!!!!!!!!!!!!!!!!!!!!!!!!!");

		// memberInfo with isAuthYn "Y" counts as logged in, so the footer button is labelled
		// logout. onClick and track_GA_byId compare this label with the login string to choose the
		// action, so the label also decides what a tap does.
		if(mHomeTabAdapter != null) {
			if (PreloadData.getInstance().memberInfo != null && PreloadData.getInstance().memberInfo.optString("isAuthYn").equals("Y")) {

				mHomeTabAdapter.updateLoginText(getString(R.string.main_login_logout));
			} else {
				mHomeTabAdapter.updateLoginText(getString(R.string.main_login_login));
			}
		}
		// onPause stops autoscroll, so it is restarted here, but only for the visible tab.
		if(isVisible)
			startMovePage();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		CrashlyticsTraceHelper.i(TAG,"onPause");
		LogHelper.d(TAG, "!!!!!!!!!!!!!!!!!!!!onPause()!!!!!!!!!!!!!!!!!!!!!!!!!");
		stopMovePage();
	}

	/**
	 * Called as this tab becomes current or stops being current. It starts or stops billboard
	 * autoscroll and renames the GA screen to "Main/Home".
	 */
	public void setMenuVisibility(boolean visible)
	{
		super.setMenuVisibility(visible);
		CrashlyticsTraceHelper.i(TAG,"setMenuVisibility :" + visible);
		isVisible = visible;
		if(visible)
		{
			startMovePage();
			GaWrapper dob = GaWrapper.getInstance();
			// The rename happens only when a current screen exists and it is not "Tutorial/Main",
			// so the tutorial screen name is left alone.
			if(dob.getCurrentScreen() != null && !"Tutorial/Main".equals(dob.getCurrentScreen().name)) {
				GaWrapper.getInstance().replace_ScreenName("Main/Home");
			}
		}
		else
		{
			stopMovePage();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The saved state is only logged; the view below is always inflated from scratch.
		if(savedInstanceState == null) {
			CrashlyticsTraceHelper.i(TAG,"onCreateView with null savedInstanceState");
		}
		else {
			CrashlyticsTraceHelper.w(TAG,"onCreateView without null savedInstanceState");
		}

		CrashlyticsTraceHelper.i(TAG,"onCreateView - mbody is null, construting view");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		mbody = (ViewGroup)inflater.inflate(R.layout.f_home, container, false);

		// Pull down to refresh the home data
		mSwipeRefreshLayout = (SwipeRefreshLayout)mbody.findViewById(R.id.swipe_refresh_layout);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.Red);
		// A pull starts a full refetch. The layout is disabled for the length of the request so a
		// second pull cannot start, and both branches of the callback enable it again.
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public final void onRefresh()
			{
				// Refresh items
				GaWrapper.getInstance().sendEvent("Main/Home", "UX", "Refresh", null);
				mSwipeRefreshLayout.setRefreshing(true);
				mSwipeRefreshLayout.setEnabled(false);

				HomeLandingPageApi.request(getContext(), new ApiHelper.ApiListener()
				{
					@Override
					public void onRequestFinished(Object result)
					{
						// A null result is handled as a failed fetch: the spinner stops and the
						// old content stays.
						HomeDataJSON fetchedData = ((HomeDataJSON)result);
						if(fetchedData != null) {
							// The order matters: the data must be stored in HomeData before
							// setRecyclerView, because setRecyclerView reads the singleton and not
							// this local.
							fetchedData = addMockDataInFront(fetchedData);
							HomeData.getInstance().setHomeDataFromAPIResponse(fetchedData);
							setRecyclerView();
							runTask = false;
							if(mSwipeRefreshLayout.isRefreshing())
								mSwipeRefreshLayout.setRefreshing(false);
							mSwipeRefreshLayout.setEnabled(true);

						}else{
							if(mSwipeRefreshLayout.isRefreshing())
								mSwipeRefreshLayout.setRefreshing(false);
							mSwipeRefreshLayout.setEnabled(true);
							runTask = false;
						}

						// Back to top!
						mTotalScrolled = 0;
						if (topButton != null) {
							topButton.setVisibility(View.INVISIBLE);
						}
					}
				}, null);
			}
		});

		// Tapping the button scrolls to the top with GA label "Button".
		topButton = mbody.findViewById(R.id.backToTopButton);
		topButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public final void onClick(View view)
			{
				scrollToTop(false);
			}
		});

		// RecyclerView
		mRvViewContainer = (RecyclerView)mbody.findViewById(R.id.rvViewContainer);
		// With no cached data, the request is posted 10 ms later so it runs after onCreateView
		// returns. With cached data, the list is bound at once from the singleton.
		if(HomeData.getInstance().mHomeDataJSON == null){
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					// If the view is rebuilt while a request is still running, runTask stops a
					// second one from starting.
					if(!runTask) {
						runTask = true;
						mSwipeRefreshLayout.setEnabled(false);
						HomeLandingPageApi.request(getContext(), new ApiHelper.ApiListener()
						{
							@Override
							public void onRequestFinished(Object result)
							{
								HomeDataJSON fetchedData = ((HomeDataJSON) result);
								if (fetchedData != null) {
									fetchedData = addMockDataInFront(fetchedData);
									HomeData.getInstance().setHomeDataFromAPIResponse(fetchedData);
									setRecyclerView();
									runTask = false;
									if (mSwipeRefreshLayout.isRefreshing())
										mSwipeRefreshLayout.setRefreshing(false);
									mSwipeRefreshLayout.setEnabled(true);
								} else {
									if (mSwipeRefreshLayout.isRefreshing())
										mSwipeRefreshLayout.setRefreshing(false);
									mSwipeRefreshLayout.setEnabled(true);
									runTask = false;
								}
								// Back to top!
								mTotalScrolled = 0;
								if (topButton != null) {
									topButton.setVisibility(View.INVISIBLE);
								}
							}
						}, null);
					}
				}}, 10);
		}
		else{
			setRecyclerView();
		}

		if (PreloadData.getInstance().pagers != null) {
			// The modulo wraps the tab position into the length of pagers; for example, position 5
			// with 3 entries gives 2. An empty array would divide by zero here.
			int realPosition = position % PreloadData.getInstance().pagers.length();
			PreloadData.getInstance().pagers.optJSONObject(realPosition).optString("ac");
		}

		return mbody;
	}

	/**
	 * Binds the eight HappyZone slots and shows rows by banner count. Example: 5 banners keep row
	 * 1 (5 >= 4) and hide row 2 (5 < 8), and slots 0 to 4 get data. With 3 banners both rows are
	 * hidden, yet slots 0 to 2 are still bound.
	 */
	public final void onCreateHappyzone(HomeTabAdapter.ViewHolder holder)
	{
		for(int i = 0; i < eventItem.length; i++)
			eventItem[i] = (MenuNetworkImageView)holder.get(eventItemRes[i]);
		llQuickAccessRow1 = (LinearLayout)holder.get(R.id.layoutQuickAccessRow1);
		llQuickAccessRow2 = (LinearLayout)holder.get(R.id.layoutQuickAccessRow2);
		mivQuickAccessExpandable = (ImageView)holder.get(R.id.ivQuickAccessExpandable);

		HomeData homeData = HomeData.getInstance();
		List<HomeDataJSON.ResponseJSON.BannerDisplay> data = (homeData.mHomeDataJSON != null && homeData.mHomeDataJSON.response != null && homeData.mHomeDataJSON.response.happyZoneBanners != null) ? homeData.mHomeDataJSON.response.happyZoneBanners : null;

		if (data != null) {
			//hide second row if less than 8 banners and first row if less than 4
			llQuickAccessRow2.setVisibility(data.size() >= eventItem.length ? View.VISIBLE : View.GONE);
			llQuickAccessRow1.setVisibility(data.size() >= eventItem.length / 2 ? View.VISIBLE : View.GONE);
			for (int j = 0, size = eventItem.length; j < size; j++) {
				// Slots past the end of the list and null entries are skipped, so they keep
				// whatever was set on them before.
				if (data.size() > j && data.get(j) != null && eventItem[j] != null) {
					BannerDisplay item = data.get(j);
					final MenuNetworkImageView view = eventItem[j];

					String bannerUrl = CUtil.convertToString(item.bannerImage, "");

					// convertToString turns a null image into "", so images are set only for links
					// starting with "http". The touch listener and tag are set either way.
					if (bannerUrl.startsWith("http")) {
						if (item.sBnnrImage != null) {
							view.setSelectedImage(item.sBnnrImage);
						}
						if (item.bannerImage != null) {
							view.setUnselectedImage(item.bannerImage);
						}
					}
					// Starts in the unselected image. The listener shows the selected image while
					// the slot is pressed and returns false, so the click still reaches onClick.
					view.menuUnSelected();
					view.setOnTouchListener(new OnTouchListener()
					{
						@Override
						public final boolean onTouch(View v, MotionEvent m)
						{
							switch (m.getActionMasked()) {
								case MotionEvent.ACTION_DOWN:
									view.menuSelected();
									break;
								case MotionEvent.ACTION_CANCEL:
								case MotionEvent.ACTION_OUTSIDE:
								case MotionEvent.ACTION_UP:
									view.menuUnSelected();
									break;
							}
							return false;
						}
					});
					// onClick reads this tag back to get the link and the promotion.
					view.setTag(R.id.tag_for_view_tag, item);
					// The promotion carries the slot index j and is sent by onClick when the slot
					// is tapped.
					item.promotion = PromotionData.toPromotion(item, j, "Main/Home/HappyZone");
				}
			}
		}
	}

	private HomeTabAdapter mHomeTabAdapter;

	/**
	 * Applies fonts and hands the mobile-pick list to HomeMobilePickView; the list is null when
	 * any level of the home data is missing.
	 */
	public final void onCreateHeader(HomeTabAdapter.ViewHolder holder)
	{
		txtMobilePicksTitle = (TextView)holder.get(R.id.txtMobilePicksTitle);
		FontHelper.setRobotoRegularBoldFont(txtMobilePicksTitle);
		FontHelper.setRobotoRegularFont((TextView)holder.get(R.id.txtMobilePicksBottom)); //for text in mobile pick view

		mIvMobilePickPrev = (ImageView)holder.get(R.id.ivMobilePicksPrev);
		mIvMobilePickNext = (ImageView)holder.get(R.id.ivMobilePicksNext);

		frameMobilePicks = (FrameLayout)holder.get(R.id.mobilePickFrameLayout);
		HomeMobilePickView hmpV = (HomeMobilePickView)holder.get(R.id.hsv_mobile_picks);
		//pass mobile pick data
		HomeData homeData = HomeData.getInstance();
		List<BannerDisplay> data = (homeData.mHomeDataJSON != null && homeData.mHomeDataJSON.response != null && homeData.mHomeDataJSON.response.mobilePickBanners != null) ? homeData.mHomeDataJSON.response.mobilePickBanners : null;
		hmpV.setMobilePicks(data);
	}

	/**
	 * homeBannerCount is looked up twice, as tvHomeBannerCount and txtCount. It first shows
	 * position, and when COUNT > 0 a position of 0 is raised to 1, so the counter reads from 1.
	 * BillboardChangeListener overwrites the text once a page is selected.
	 */
	public final void onCreateBillboard(HomeTabAdapter.ViewHolder holder)
	{
		mPager = (CustomImageViewPager)holder.get(R.id.pagerBillBoardView);
		billBoardView = (BillBoardView)holder.get(R.id.billboard);
		frameBillboard = (PercentFrameLayout)holder.get(R.id.billboardFrameLayout);
		tvHomeBannerCount = (TextView)holder.get(R.id.homeBannerCount);
		if (tvHomeBannerCount != null) {
			tvHomeBannerCount.setText(String.valueOf(position));
		}
		TextView tv = (TextView)holder.get(R.id.divideBb);
		TextView txtCount = (TextView)holder.get(R.id.homeBannerCount);
		if (tv != null) {
			tv.setText("/ " + String.valueOf(COUNT));
		}
		if (txtCount != null) {
			if (COUNT > 0) {
				if (position == 0) {
					position = 1;
				}
				txtCount.setText(String.valueOf(position));
			}
		}

		setBillboardData();
		// This listener pauses autoscroll while the pager is touched and keeps pull-to-refresh
		// from taking horizontal swipes.
		mPager.setOnTouchListener(new BillboardPagerTouchListener());
	}

	/**
	 * Stores the footer URLs in view tags for onClick. The login button holds both the login and
	 * logout URLs, although onClick reads those two from PreloadData directly.
	 */
	@Override
	public final void onCreateFooter(HomeTabAdapter.ViewHolder holder)
	{
		holder.get(R.id.api_full_login).setTag(R.id.tag_for_view_tag, PreloadData.getInstance().getUrl("loginUrl")); //로그인/로그아웃
		holder.get(R.id.api_full_login).setTag(R.id.second_tag_for_view_tag, PreloadData.getInstance().getUrl("logoutUrl")); //로그아웃
		holder.get(R.id.api_full_pc_home).setTag(R.id.tag_for_view_tag, PreloadData.getInstance().getUrl("pcHomeUrl")); //PC버전
		holder.get(R.id.api_full_c_center).setTag(R.id.tag_for_view_tag, PreloadData.getInstance().getUrl("customerUrl")); //고객센터
		holder.get(R.id.api_full_service_agree).setTag(R.id.tag_for_view_tag, PreloadData.getInstance().getUrl("serviceUsageUrl")); //서비스이용약관
		holder.get(R.id.api_full_privacy).setTag(R.id.tag_for_view_tag, PreloadData.getInstance().getUrl("privacyPolicyUrl")); //개인정보처리방침
	}

	/**
	 * Unlike the other binders, this reads mHomeDataJSON.response without a null check, so home
	 * data must already be loaded. The link is kept as the image's tag, and a tap navigates only
	 * when that tag is a non-empty String.
	 */
	public final void onCreateKeyBanner(HomeTabAdapter.ViewHolder holder) {
		ImageView imgBanner = (ImageView)holder.get(R.id.imgHomeKeyBanner);
		BannerDisplay data = HomeData.getInstance().mHomeDataJSON.response.keyBanner;
		if(data!=null) {
			Glide.with(this).load(data.bannerImage).placeholder(R.drawable.img_home_keybanner).into(imgBanner);
			imgBanner.setTag(data.bannerLink);
			imgBanner.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(v.getTag() instanceof String){
						String url = (String)v.getTag();
						if(!TextUtils.isEmpty(url)) {
							GaWrapper.getInstance().sendEvent("Main/Home", "KeyBanner", "View", url);
							Common.handleUrl(v, url, getActivity());
						}
					}
				}
			});
			imgBanner.setContentDescription(data.title);
		}
	}

	/**
	 * Tapping "more" switches to tab 1. If the item at index 1 is a MainDealsViewFragment, it is
	 * first told to scroll to its first shocking deal. MainActivity.instance must be set.
	 */
	public final void onCreateMoreShockingDeals(HomeTabAdapter.ViewHolder holder)
	{
		holder.get(R.id.layoutShockingMore).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public final void onClick(View v)
			{
				GaWrapper.getInstance().sendEvent("Main/Home", "UX", "ChangeScreenBy", "MoreDeal");

				MainActivity activity = MainActivity.instance;
				if(activity.mainPagerAdapter != null){

					Fragment f =  activity.mainPagerAdapter.getItem(1);
					if(f instanceof MainDealsViewFragment){

						((MainDealsViewFragment)f).scrollToFirstShockingDealProduct();
					}
					activity.setTabChange(1);
				}
			}
		});
		FontHelper.setRobotoRegularFont((TextView)holder.get(R.id.txtShockingMoreTitle));
	}

	/**
	 * Each case either acts directly (scrolling, expanding, moving the pager, opening the dialog)
	 * or fills moveUrl. The URL is handled once after the switch, and cases that leave it ""
	 * navigate nowhere.
	 */
	public final void onClick(View v)
	{
		String moveUrl = "";
		switch (v.getId()) {

			case R.id.ivMobilePicksPrev:
				scrollMobilePick(false);
				break;
			case R.id.ivMobilePicksNext:
				scrollMobilePick(true);
				break;
			case R.id.eventNavi1:
			case R.id.eventNavi2:
			case R.id.eventNavi3:
			case R.id.eventNavi4:
			case R.id.eventNavi5:
			case R.id.eventNavi6:
			case R.id.eventNavi7:
			case R.id.eventNavi8:
				// 전시보드
				if (v.getTag(R.id.tag_for_view_tag) instanceof BannerDisplay) {
					BannerDisplay item = (BannerDisplay)v.getTag(R.id.tag_for_view_tag);
					moveUrl = item.bannerLink;

					int id = v.getId();
					String detail = null;
					GaWrapper dob = GaWrapper.getInstance();
					if(item != null)
					{
						switch(id)
						{
							case R.id.eventNavi1:
								detail = String.format("%d/%s", 1, item.bannerLink);
								break;
							case R.id.eventNavi2:
								detail = String.format("%d/%s", 2, item.bannerLink);
								break;
							case R.id.eventNavi3:
								detail = String.format("%d/%s", 3, item.bannerLink);
								break;
							case R.id.eventNavi4:
								detail = String.format("%d/%s", 4, item.bannerLink);
								break;
							case R.id.eventNavi5:
								detail = String.format("%d/%s", 5, item.bannerLink);
								break;
							case R.id.eventNavi6:
								detail = String.format("%d/%s", 6, item.bannerLink);
								break;
							case R.id.eventNavi7:
								detail = String.format("%d/%s", 7, item.bannerLink);
								break;
							case R.id.eventNavi8:
								detail = String.format("%d/%s", 8, item.bannerLink);
								break;
						}
					}
					dob.sendEC_PromotionClick("Main/Home", "HappyZone", detail, item.promotion);
				}
				break;

			case R.id.ivQuickAccessExpandable:
				// expand or collapse the second quick access row
				if (llQuickAccessRow2.getVisibility() != View.VISIBLE) {
					llQuickAccessRow2.setVisibility(View.VISIBLE);
					ViewCompat.animate(mivQuickAccessExpandable).rotationX(180.0f).start();
				} else {
					llQuickAccessRow2.setVisibility(View.GONE);
					ViewCompat.animate(mivQuickAccessExpandable).rotationX(0.0f).start();
				}
				break;
			case R.id.llShockingMoreLayout:
				LogHelper.d(TAG, "onCiclk - R.id.layoutShockingMore");

				GaWrapper.getInstance().sendEvent("Main/Home", "UX", "ChangeScreenBy", "More");
				MainActivity.instance.setTabChange(1);
				MainActivity.instance.scrollFragmentUp(1);
				break;
			case R.id.btnBillboardList: { //for popup billboard list
				Rect btnRect = new Rect();
				// The dialog is placed using the visible area of the whole fragment view, not the
				// tapped button.
				mbody.getGlobalVisibleRect(btnRect);
				HomeBillboardListDialog.showDialog(getActivity(), btnRect, HomeData.getInstance().mHomeDataJSON);
				break;
			}
			// Moves one page back inside the middle block and wraps from its first page to its
			// last. Example with COUNT 4: the real pages are 4 to 7, so at page 6 it goes to 5,
			// and at page 4 it goes to 7.
			case R.id.pagerBillBoardViewLeft:
				if (mPager != null) {
					int nextItem = mPager.getCurrentItem();
					if (((nextItem > COUNT) & (mPager != null))) {
						mPager.setCurrentItem(nextItem - 1, true);
					} else {
						mPager.setCurrentItem(COUNT * 2 - 1, true);
					}
				}
				break;
			// Moves one page forward and wraps from the last real page to the first. With COUNT 4,
			// page 7 goes to 4.
			case R.id.pagerBillBoardViewRight:
				if (mPager != null) {
					int nextItem = mPager.getCurrentItem();
					if (nextItem < COUNT * 2 - 1) {
						mPager.setCurrentItem(nextItem + 1, true);
					} else {
						mPager.setCurrentItem(COUNT, true);
					}
				}
				break;

			//Links carried in the view tag (service banners and footer)
			case R.id.btnViewMobilekey:
			case R.id.api_full_servicBanner_bt1:
			case R.id.api_full_servicBanner_bt2:
			case R.id.api_full_servicBanner1:
			case R.id.api_full_servicBanner2:
			case R.id.api_full_servicBanner3:
			case R.id.api_full_servicBanner4:
			case R.id.api_full_pc_home: //PC버전
			case R.id.api_full_c_center: //고객센터
			case R.id.api_full_service_agree: //서비스이용약관
			case R.id.api_full_privacy: //개인정보처리방침
				// GA is sent in track_GA_byId method
				if (v.getTag(R.id.tag_for_view_tag) instanceof String) {
					moveUrl = (String)v.getTag(R.id.tag_for_view_tag);
					track_GA_byId(v.getId(), moveUrl, v);
				}
				break;
			// GA goes first, while the label still shows the current action. The label then picks
			// login or logout, and logout clears the local member info before navigating. Any
			// exception sets moveUrl to null, so nothing is opened.
			case R.id.api_full_login: //로그인/로그아웃
				try {
					track_GA_byId(v.getId(), moveUrl, v);

					if (((TextView)v).getText().equals(v.getContext().getString(R.string.main_login_login))) {
						moveUrl = PreloadData.getInstance().getUrl("loginUrl");
					} else {
						moveUrl = PreloadData.getInstance().getUrl("logoutUrl");
						PreloadData.getInstance().setMemberInfo(null);
					}
				}
				catch (Exception e) {
					moveUrl = null;
					CrashlyticsTraceHelper.d("Login Exception:%s", e.getMessage());
					Crashlytics.logException(e);
				}
				break;
		}
		if (!TextUtils.isEmpty(moveUrl)) {
			// The placeholder is replaced with the URL-encoded home URL. UTF-8 is a charset every
			// Java platform must support; if encoding still failed, moveUrl would keep the
			// placeholder.
			if (moveUrl.contains("{{returnURL}}")) {
				try {
					moveUrl = moveUrl.replace("{{returnURL}}", URLEncoder.encode(PreloadData.getInstance().getHomeUrl(), "UTF-8"));
				}
				catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					CrashlyticsTraceHelper.e("Exception: moveUrl=%s. ,msg=%s", moveUrl, e.getMessage());
					Crashlytics.logException(e);
				}
			}
			// Skips URLs made only of whitespace.
			if (moveUrl != null && moveUrl.trim().length() > 0) {
				Common.handleUrl(v, moveUrl, getActivity());
			}
		}
	}

	/**
	 * Tries three groups in order: footer ids, then HappyZone slots, then service banners. The
	 * first group that matches sets the label, and an event is sent only on a match. A null
	 * moveUrl sends nothing. onClick passes "" for login, so login and logout are still tracked.
	 * The URL is cut to its path before it goes into a label.
	 */
	private static void track_GA_byId(final int id, String moveUrl, View v)
	{
		String screenName = "unknown";
		String category = "unknown";
		String action = "unknown";
		String label = null;
		boolean isParsed = false;
		if (moveUrl != null) {
			// From here on, only the path part goes into labels, for example "3/" plus the path
			// for HappyZone slot 3.
			moveUrl = URLUtil.getPath(moveUrl);
			switch (id) {
				case R.id.api_full_pc_home: //PC버전
					screenName = "Footer";
					category = "Footer";
					action = "View";
					label = "PCVersion";
					isParsed = true;
					break;
				case R.id.api_full_c_center: //고객센터
					screenName = "Footer";
					category = "Footer";
					action = "View";
					label = "CustomerService";
					isParsed = true;
					break;
				case R.id.api_full_service_agree: //서비스이용약관
					screenName = "Footer";
					category = "Footer";
					action = "View";
					label = "UserAgreement";
					isParsed = true;
					break;
				case R.id.api_full_privacy: //개인정보처리방침
					screenName = "Footer";
					category = "Footer";
					action = "View";
					label = "PrivatePolicy";
					isParsed = true;
					break;
				case R.id.api_full_login: //로그인/로그아웃
					screenName = "Footer";
					category = "Footer";
					action = "AccountOperation";
					if (((TextView)v).getText().equals(v.getContext().getString(R.string.main_login_login))) {
						label = "Login";
					} else {
						label = "Logout";
					}
					isParsed = true;
					break;
			}
			if (!isParsed) {
				screenName = "Main/Home";
				category = "HappyZone";
				action = "View";
				switch (id) {
					case R.id.eventNavi1:
						label = String.format("%d/%s", 1, moveUrl);
						isParsed = true;
						break;
					case R.id.eventNavi2:
						label = String.format("%d/%s", 2, moveUrl);
						isParsed = true;
						break;
					case R.id.eventNavi3:
						label = String.format("%d/%s", 3, moveUrl);
						isParsed = true;
						break;
					case R.id.eventNavi4:
						label = String.format("%d/%s", 4, moveUrl);
						isParsed = true;
						break;
					case R.id.eventNavi5:
						label = String.format("%d/%s", 5, moveUrl);
						isParsed = true;
						break;
					case R.id.eventNavi6:
						label = String.format("%d/%s", 6, moveUrl);
						isParsed = true;
						break;
					case R.id.eventNavi7:
						label = String.format("%d/%s", 7, moveUrl);
						isParsed = true;
						break;
					case R.id.eventNavi8:
						label = String.format("%d/%s", 8, moveUrl);
						isParsed = true;
						break;
				}
			}
			if (!isParsed) {
				screenName = "Main/Home";
				category = "ServiceBanner";
				action = "View";
				// Used when a banner's name TextView cannot be read, in which case the fallback
				// "Service1" to "Service4" is used.
				String serviceName = "Unknown";
				switch (id) {
					case R.id.api_full_servicBanner_bt1:
					case R.id.api_full_servicBanner_bt2:
						label = String.format("%s", "SeeAll");
						isParsed = true;
						break;
					case R.id.api_full_servicBanner1:
						// The name is looked up inside the tapped view, so the label becomes that
						// name, a slash and the path.
						TextView service1Name = (TextView)v.findViewById(R.id.api_full_servicBanner_txt1);
						if (service1Name != null && service1Name.getText() != null) {
							serviceName = service1Name.getText().toString();
						} else {
							serviceName = "Service1";
						}
						label = String.format("%s/%s", serviceName, moveUrl);
						isParsed = true;
						break;

					case R.id.api_full_servicBanner2:
						TextView service2Name = (TextView)v.findViewById(R.id.api_full_servicBanner_txt2);
						if (service2Name != null && service2Name.getText() != null) {
							serviceName = service2Name.getText().toString();
						} else {
							serviceName = "Service2";
						}
						label = String.format("%s/%s", serviceName, moveUrl);
						isParsed = true;
						break;
					case R.id.api_full_servicBanner3:
						TextView service3Name = (TextView)v.findViewById(R.id.api_full_servicBanner_txt3);
						if (service3Name != null && service3Name.getText() != null) {
							serviceName = service3Name.getText().toString();
						} else {
							serviceName = "Service3";
						}
						label = String.format("%s/%s", serviceName, moveUrl);
						isParsed = true;
						break;
					case R.id.api_full_servicBanner4:
						TextView service4Name = (TextView)v.findViewById(R.id.api_full_servicBanner_txt4);
						if (service4Name != null && service4Name.getText() != null) {
							serviceName = service4Name.getText().toString();
						} else {
							serviceName = "Service4";
						}
						label = String.format("%s/%s", serviceName, moveUrl);
						isParsed = true;
						break;
				}
			}
			if (isParsed) {
				GaWrapper.getInstance().sendEvent(screenName, category, action, label);
			}
		}
	}

	/**
	 * Repeats the banner list three times so the pager can wrap around. Positions map back with a
	 * modulo, and the data must not be empty; setBillboardData builds it only when at least one
	 * banner exists.
	 */
	private final class BkPagerAdapter extends PagerAdapter
	{
		private int PAGER_COUNT = 0;
		private List<BannerDisplay> mData = null;

		public BkPagerAdapter(List<BannerDisplay> data)
		{
			mData = data;
			PAGER_COUNT = data.size();
		}

		@Override
		public int getCount()
		{
			return PAGER_COUNT * 3;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			// Example with 4 banners: position 9 maps to banner 1.
			int mposition = position % PAGER_COUNT;
			LayoutInflater layoutInfalater = (LayoutInflater)container.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent and added at index 0. destroyItem removes the same view,
			// which isViewFromObject matches by identity.
			View view = layoutInfalater.inflate(R.layout.billboard_pager_item, null);
			RippleImageView v = (RippleImageView)view.findViewById(R.id.billboardImage);
			BannerDisplay res = mData.get(mposition);
			if(res != null) {
				v.setTag(res);
				v.setOnClickListener(mPageItemClick);
				// Pauses autoscroll while the image is pressed and resumes it on release or
				// cancel. Returning false lets mPageItemClick still fire.
				v.setOnTouchListener(new OnTouchListener()
				{
					@Override
					public final boolean onTouch(View v, MotionEvent m)
					{
						switch (m.getActionMasked()) {
							case MotionEvent.ACTION_UP:
							case MotionEvent.ACTION_CANCEL:
								startMovePage();
								break;
							case MotionEvent.ACTION_DOWN:
							case MotionEvent.ACTION_MOVE:
								stopMovePage();
								break;
						}
						return false;
					}
				});
				Glide.with(MainHomeViewFragment.this).load(res.bannerImage).placeholder(R.drawable.img_home_billboard).into(v);
			}
			container.addView(view, 0);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView((View)object);
		}

		@Override
		public boolean isViewFromObject(View view, Object obj)
		{
			return view == obj;
		}

		@Override
		public Parcelable saveState()
		{
			// Returning null means the pager keeps no adapter state of its own across recreation.
			return null;
		}
	}

	/**
	 * The tag can be a plain URL or a BannerDisplay. Only a BannerDisplay has a promotion, so GA
	 * is sent only then, while navigation happens for any non-empty link.
	 */
	private View.OnClickListener mPageItemClick = new View.OnClickListener()
	{
		@Override
		public final void onClick(View view)
		{

			String bannerUrl = null;
			BannerDisplay bannerDisplay = null;
			Object ob = view.getTag();
			if(ob != null) {
				if(ob instanceof String) {
					bannerUrl = (String)ob;
				}else if(ob instanceof BannerDisplay) {
					bannerDisplay = (BannerDisplay)ob;
					bannerUrl = bannerDisplay.bannerLink;
				}
			}

			LogHelper.d(TAG, "Billboard banner clicked url: " + bannerUrl);
			if (!CUtil.convertToString(bannerUrl, "").equals("")) {
				// promotion ec GA
				if(bannerDisplay != null) {
					GaWrapper.getInstance().sendEC_PromotionClick("Main/Home", "Billboard", URLUtil.getPath(bannerUrl), bannerDisplay.promotion);
				}else{
					Log.w(TAG,"bannerDisplay is null");
				}
				Common.handleUrl(view, bannerUrl, getActivity());
			}

		}

	};

	/**
	 * 배너 이동처리 class
	 *
	 */
	private final class BillboardChangeListener implements ViewPager.OnPageChangeListener
	{
		@Override
		public void onPageScrolled(int position, float positionOffest, int positionOffsetPixels)
		{
		}

		@Override
		public void onPageScrollStateChanged(int state)
		{
		}

		/**
		 * Keeps the selection inside the middle block by jumping without animation. Example with
		 * COUNT 3: page 2 jumps to 5, page 6 jumps to 3, and page 4 stays and shows "2". A jump
		 * selects a page again, which updates the counter on that second call.
		 */
		@Override
		public void onPageSelected(int position)
		{

			if (position < COUNT) {
				mPager.setCurrentItem(COUNT + position, false);
			} else {
				if (position >= COUNT * 2) {
					mPager.setCurrentItem(position - COUNT, false);
				} else {
					position -= COUNT;
					if (tvHomeBannerCount != null) {
						tvHomeBannerCount.setText(String.valueOf(position + 1));
					}
				}
			}
			// Restarting here is what keeps autoscroll going: each page change posts the next
			// 5-second step. With one banner nothing is posted and the pager stays still.
			if(COUNT > 1){
				stopMovePage(); //배너가 1개 이하일때는 멈춘다.
				startMovePage();
			}
		}
	}

	/**
	 * Clears the stop flag and posts one advance in 5 seconds. animateViewPager does not post
	 * itself again; the next step comes from onPageSelected after the page changes.
	 */
	public final void startMovePage()
	{
		pagerMoved = false;
		try {
			pageHandler.postDelayed(animateViewPager, 5000);
		}
		catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes every pending advance and sets the flag, so a run that is already dequeued exits
	 * without moving.
	 */
	private void stopMovePage()
	{
		pagerMoved = true;
		pageHandler.removeCallbacks(animateViewPager);
	}

	/**
	 * Advances one page, or at the last real page 2*COUNT-1 scrolls back to COUNT with animation.
	 * Nothing happens while the pager is unbound or autoscroll is stopped.
	 */
	private Runnable animateViewPager = new Runnable()
	{
		@Override
		public void run()
		{
			if (mPager != null && !pagerMoved) {
				int currentPosition = mPager.getCurrentItem();
				if (currentPosition < COUNT * 2 - 1) {
					mPager.setCurrentItem(currentPosition + 1, true);
				} else {
					mPager.setCurrentItem(COUNT, true);
				}
			}
		}
	};

	/**
	 * Gives each banner a promotion with its index, builds the tripled adapter, and picks a random
	 * start page. With no banners the billboard is hidden and COUNT keeps its previous value.
	 */
	private void setBillboardData()
	{
		if (mPager != null) {
			//Get data from HomeData
			HomeData homeData = HomeData.getInstance();
			List<BannerDisplay> data = (homeData.mHomeDataJSON != null && homeData.mHomeDataJSON.response != null && homeData.mHomeDataJSON.response.billboardBanners != null) ? homeData.mHomeDataJSON.response.billboardBanners : null;

			int idx = 0;
			if (data != null) {
				for (BannerDisplay bannerDisplay : data) {
					bannerDisplay.promotion = PromotionData.toPromotion(bannerDisplay, idx++, "Main/Home/Billboard");
				}
			}

			if (data == null || data.size() == 0) {
				billBoardView.setVisibility(View.INVISIBLE);
				// Shrinks the hidden billboard to 1 px high so it takes almost no space in the
				// list.
				billBoardView.getLayoutParams().height = 1;
				return;
			} else {
				billBoardView.setVisibility(View.VISIBLE);
			}

			COUNT = data.size();

			BkPagerAdapter mAdapter = new BkPagerAdapter(data);
			mPager.setAdapter(mAdapter);
			// A limit of COUNT keeps up to COUNT pages alive on each side of the current one.
			mPager.setOffscreenPageLimit(COUNT);
			mPager.addOnPageChangeListener(new BillboardChangeListener());
			if (COUNT > 1) {
				// Picks an index from 0 to COUNT-1, for example 0 to 3 for 4 banners. That is the
				// first copy, which onPageSelected moves into the middle block.
				int ranNum = (int)(Math.random() * COUNT);
				mPager.setCurrentItem(ranNum);
			}else{
				mPager.setCurrentItem(0);
			}
			if (COUNT > 1) {
				stopMovePage();
				//Billboard가 1개 이하일때는 멈춘다.
				startMovePage();
			}
		}
	}

	/**
	 * Records where a touch starts, turns pull-to-refresh off for sideways drags, and pauses
	 * autoscroll from down through move until up or cancel. It returns false so the pager still
	 * gets every event.
	 */
	private final class BillboardPagerTouchListener implements OnTouchListener
	{
		int downX, downY;
		int dragthreshold = 100;
		@Override
		public final boolean onTouch(View v, MotionEvent m)
		{
			switch(m.getActionMasked())
			{
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					mSwipeRefreshLayout.setEnabled(true);
					break;
				case MotionEvent.ACTION_DOWN:
					downX = (int)m.getRawX();
					downY = (int)m.getRawY();
					break;
				case MotionEvent.ACTION_MOVE:
					int distanceX = Math.abs((int)m.getRawX() - downX);
					int distanceY = Math.abs((int)m.getRawY() - downY);

					// Once a horizontal drag passes 50 px (half of dragthreshold), pull-to-refresh
					// is turned off so the swipe stays with the pager. It is turned back on only
					// on ACTION_UP or ACTION_CANCEL.
					if (distanceX > dragthreshold/2) {
						if (mSwipeRefreshLayout.isEnabled()) {
							mSwipeRefreshLayout.setEnabled(false);
						}
					}
					break;
			}
			switch (m.getActionMasked()) {
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					startMovePage();
					break;
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					stopMovePage();
					break;
			}
			return false;
		}
	}

	/**
	 * Scrolls the mobile-pick strip by one full visible width to the right, or to the left when
	 * bFront is false. The width is measured on first use and cached.
	 */
	private void scrollMobilePick(boolean bFront)
	{
		if (mHsvMobilePickWidth == -1) {
			mHsvMobilePickWidth = mHsvMobilePicks.getWidth();
		}
		if (bFront) {
			mHsvMobilePicks.smoothScrollBy(mHsvMobilePickWidth, 0);
		} else {
			mHsvMobilePicks.smoothScrollBy(mHsvMobilePickWidth * (-1), 0);
		}
	}

	private int mLastMobilePickItemRight = -1;
	/**
	 * -1 means the width has not been measured yet; scrollMobilePick fills it on first use.
	 */
	private int mHsvMobilePickWidth = -1;

	@Override
	public final void onFragmentSelected()
	{
	}

	/**
	 * Resets the scroll sum, tags GA with "Tab" or "Button" by caller, and leaves the scroll and
	 * the button to Common.recyclerViewScrollToTop.
	 */
	@Override
	public final void scrollToTop(boolean isfromScrollTopTab)
	{
		mTotalScrolled = 0;
		GaWrapper.getInstance().sendEvent("Main/Home", "UX", "MoveToTop", isfromScrollTopTab ? "Tab" : "Button");
		Common.recyclerViewScrollToTop(topButton, mRvViewContainer, mLayoutManagerShockingDeals);
	}

	/**
	 * Updates the login label at once. After 10 ms it scrolls to the top and refetches, with the
	 * same callback handling as pull-to-refresh. runTask is not checked here.
	 */
	@Override
	public final void reload()
	{

		LogHelper.d(TAG, " reload()");

		if(mHomeTabAdapter != null) {
			if (PreloadData.getInstance().memberInfo != null && PreloadData.getInstance().memberInfo.optString("isAuthYn").equals("Y")) {

				mHomeTabAdapter.updateLoginText(getString(R.string.main_login_logout));
			} else {
				mHomeTabAdapter.updateLoginText(getString(R.string.main_login_login));
			}
		}

		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				scrollToTop(false);
				if(mSwipeRefreshLayout != null) {
					CrashlyticsTraceHelper.i(TAG, "re-enable mSwipeRefreshLayout");
					mSwipeRefreshLayout.setEnabled(false);
				}
				HomeLandingPageApi.request(getContext(), new ApiHelper.ApiListener()
				{
					@Override
					public void onRequestFinished(Object result)
					{
						HomeDataJSON fetchedData = ((HomeDataJSON) result);
						if (fetchedData != null) {
							fetchedData = addMockDataInFront(fetchedData);
							HomeData.getInstance().setHomeDataFromAPIResponse(fetchedData);
							setRecyclerView();
							runTask = false;
							if (mSwipeRefreshLayout.isRefreshing())
								mSwipeRefreshLayout.setRefreshing(false);
							mSwipeRefreshLayout.setEnabled(true);
						} else {
							if (mSwipeRefreshLayout.isRefreshing())
								mSwipeRefreshLayout.setRefreshing(false);
							mSwipeRefreshLayout.setEnabled(true);
							runTask = false;
						}
						// Back to top!
						mTotalScrolled = 0;
						if (topButton != null) {
							topButton.setVisibility(View.INVISIBLE);
						}
					}
				}, null);
			}}, 10);

	}

	/**
	 * Sets up the RecyclerView with the current home data and sends GA impressions.
	 */
	final void setRecyclerView()
	{
		// Each call builds a new layout manager and adapter, so the method can run again after
		// every fetch.
		mRvViewContainer.setHasFixedSize(true);
		mRvViewContainer.setVerticalScrollBarEnabled(false);

		/*
		 * Set the layout as a GridLayoutManager
		 * On tablets, items of view type 0 use span size of 1, other items use span size of 2
		 */
		int spanSize = Common.isLargeLayout(getContext()) ? 2 : 1;
		final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanSize);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
		{
			@Override
			public final int getSpanSize(int position)
			{
				// mLayoutManagerShockingDeals is assigned below, before the RecyclerView lays out
				// and asks for span sizes.
				int spanCnt = ((GridLayoutManager) mLayoutManagerShockingDeals).getSpanCount();
				//on phones every item takes a single span

				if(spanCnt < 2){
					return 1;
				}else{
					//else if is Tablet(2)
					return (mHomeTabAdapter != null && mHomeTabAdapter.getItemViewType(position) == 0) ? 1 : 2;
				}
			}
		});

		mLayoutManagerShockingDeals = layoutManager;
		mRvViewContainer.setLayoutManager(layoutManager);
		// Removing before adding keeps one registration of the listener when this runs again after
		// a refresh.
		mRvViewContainer.removeOnScrollListener(mOnScrollListener);
		mRvViewContainer.addOnScrollListener(mOnScrollListener);

		//To support two types of the item layout, I pass the data for setting for this in adapter.
		mHomeTabAdapter = new HomeTabAdapter(HomeData.getInstance().mHomeDataJSON, this);

		mRvViewContainer.setAdapter(mHomeTabAdapter);

		// Report the data shown on this screen to GA
		HomeDataJSON homeData = HomeData.getInstance().mHomeDataJSON;

		// homeData.response is read here without a null check, so missing data ends in the outer
		// catch and no impressions are sent.
		try {
			// MDBanner
			ArrayList<MDProduct> gaProducts = new ArrayList<>();
			// A null mdProducts list is skipped. If addAll throws, the outer catch takes over and
			// none of the billboard, HappyZone or mobile-pick impressions below are sent.
			if (homeData.response.mdProducts != null) {
				gaProducts.addAll(homeData.response.mdProducts);
				GaWrapper.getInstance().sendEC_Impression_MDProduct("Main/Home/MDBanner", gaProducts);
			}


			// One list is reused for all three impression groups and cleared between them, so each
			// send holds only its own banners.
			ArrayList<Promotion> promotions = new ArrayList<Promotion>();

			// BillBoardPromotions
			try{
				if(homeData != null && homeData.response != null && homeData.response.billboardBanners != null) {

					List<BannerDisplay> billBoards = homeData.response.billboardBanners;

					for(int i=0;i < billBoards.size();i++)
					{
						BannerDisplay bn = billBoards.get(i);

						// These promotions are built anew for the impressions; they are separate
						// from the ones stored on the banners for click tracking.
						Promotion pr = PromotionData.toPromotion(bn, i, "Main/Home/Billboard");
						promotions.add(pr);
					}

					// send Billboard Impression
					GaWrapper.getInstance().sendEC_InternalPromotion(promotions);
				}
			}catch (Exception ex){
				CrashlyticsTraceHelper.e(TAG, "convert billboard Banners promotion failed: " + ex.getMessage());
				CrashlyticsTraceHelper.logException(ex);
			}

			// HappyZone Promotion
			try{
				promotions.clear();
				if(homeData != null && homeData.response != null && homeData.response.happyZoneBanners != null){

					List<BannerDisplay> happyZoneBanners = homeData.response.happyZoneBanners;

					for(int i=0; i < happyZoneBanners.size();i++)
					{
						BannerDisplay bn = happyZoneBanners.get(i);
						Promotion bp = PromotionData.toPromotion(bn,i, "Main/Home/HappyZone");
						promotions.add(bp);
					}

					// send HappyZone Impression
					GaWrapper.getInstance().sendEC_InternalPromotion(promotions);
				}
			}catch (Exception ex){
				CrashlyticsTraceHelper.e(TAG, "convert HappyZone promotion failed: " + ex.getMessage());
				CrashlyticsTraceHelper.logException(ex);
			}

			// Mobile Pick Promotion
			try{
				if(homeData != null && homeData.response != null && homeData.response.mobilePickBanners != null){

					promotions.clear();
					List<BannerDisplay> mobilePicks = homeData.response.mobilePickBanners;

					for(int i=0; i < mobilePicks.size();i++)
					{
						BannerDisplay bn = mobilePicks.get(i);
						Promotion pr = PromotionData.toPromotion(bn, i, "Main/Home/AppExclusive");
						promotions.add(pr);
					}

					// send AppExclusive Impression
					GaWrapper.getInstance().sendEC_InternalPromotion(promotions);
				}
			}catch (Exception ex){
				CrashlyticsTraceHelper.e(TAG, "convert APP Exclusive promotion failed: " + ex.getMessage());
				CrashlyticsTraceHelper.logException(ex);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			CrashlyticsTraceHelper.e(TAG, "exception:" + ex.getMessage());
			Crashlytics.logException(ex);
		}
	}

	// Builds mock products from the first MD product; the mock list is not added to the data.
	public static HomeDataJSON addMockDataInFront(HomeDataJSON data) {
		// A null or empty mdProducts list throws here; the exception is printed and the data is
		// returned as passed in. Each mock is cloned from the previous mock, not from the first
		// product.
		try {
			MDProduct mock = data.response.mdProducts.get(0);

			List<MDProduct> mocks = new ArrayList<MDProduct>();

			MDProduct updated = (MDProduct)mock.clone();
			updated.productName = "This product has a long name just because it wants to";
			mocks.add(updated);

			updated = (MDProduct)updated.clone();
			updated.productName = "Free shipping and 5 star yo";
			updated.buySatisfy = 5;
			updated.isFreeShipping = true;
			mocks.add(updated);

			updated = (MDProduct)updated.clone();
			updated.productName = "Special price and no buy now";
			updated.isBuyNow = false;
			updated.productType = "s";
			mocks.add(updated);

			updated = (MDProduct)updated.clone();
			updated.productName = "You should get it already";
			updated.isAlmostSoldOut = true;
			mocks.add(updated);

			updated = (MDProduct)updated.clone();
			updated.productName = "Sold out. Finish. Bye.";
			updated.isSoldOut = true;
			mocks.add(updated);
		}catch (Exception ex){
			ex.printStackTrace();
		}
		// Always returns the same object it received, which the fetch callbacks then store in
		// HomeData.
		return data;
	}
}
