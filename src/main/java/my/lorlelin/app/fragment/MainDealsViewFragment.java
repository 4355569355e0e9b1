/*
 * Shows a deals tab as one scrolling list assembled from section views: a title, a submenu bar, a
 * looping banner pager, MD product banners, a sort spinner, paged products and a footer.
 * requestDealsLandingPage must finish first, because its response supplies the banners, menus,
 * sorts and MD products, creates mListAdapter and picks mCurMenu. requestProducts aborts until
 * both mListAdapter and mCurMenu are set. After that, requestProducts fills the product rows one
 * page at a time from a URL template. Switching menus or sorts resets the paging state and
 * reloads. isRefreshing, isEndOfData and mCurPageNum are shared by every request path and decide
 * whether a new request may start.
 */
package my.lorlelin.app.fragment;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import my.lorlelin.app.R;
import my.lorlelin.app.adapter.DealsTabRecyclerAdapter;
import my.lorlelin.app.adapter.HDynamicLayoutAdapter;
import my.lorlelin.app.adapter.HViewHolder;
import my.lorlelin.app.adapter.RecyclerAdapter;
import my.lorlelin.app.adapter.ShockingDealAdapter;
import my.lorlelin.app.api.DealsLandingPageApi;
import my.lorlelin.app.data.DealsLandingPageJSON;
import my.lorlelin.app.data.MDProduct;
import my.lorlelin.app.data.ShockingDealProductsJSON;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.ga.ProductData;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.FontHelper;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;
import my.lorlelin.app.view.CustomImageViewPager;
import my.lorlelin.app.view.MainFooterView;
import my.lorlelin.app.view.MenuNetworkImageView;
import my.lorlelin.app.view.ProgressView;
import my.lorlelin.app.view.RippleImageView;

import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.util.URLUtil;

public class MainDealsViewFragment extends Fragment implements
		MainViewFragmentInterface
		, ShockingDealAdapter.ShockingDealAdapterCallback {
	public static final String TAG = MainDealsViewFragment.class.getSimpleName();
	/**
	 * Holds a Context despite its name; it is set in onAttach and onCreateView and used to inflate
	 * banner pages and page marks and to build product URLs.
	 */
	private Context mFragment = null;

	/**
	 * Number of banners in the latest landing page; the banner adapter exposes 3 * COUNT pages and
	 * the user is kept inside the middle block COUNT..2*COUNT-1, e.g. COUNT 4 gives pages 0..11
	 * with home block 4..7.
	 */
	int COUNT=0;
	CustomImageViewPager mDealsBannerViewPager;
	LinearLayout mPageMark;
	/**
	 * Index, in 0..COUNT-1, of the page mark currently drawn as selected; onPageSelected swaps it
	 * back to the unselected icon before highlighting the new one.
	 */
	int mPrevPosition =0;


	/**
	 * Null until the first landing page response picks menu index 0; requestProducts aborts while
	 * it is null. switchSubMenu and scrollToFirstShockingDealProduct compare it by reference,
	 * while the menu highlighting compares it with equals.
	 */
	private DealsLandingPageJSON.Response.Menu mCurMenu=null;

	private DealsTabRecyclerAdapter mListAdapter = null;
	RecyclerView actualListView;
	/**
	 * A product page shorter than this sets isEndOfData, so 7 results end paging while exactly 10
	 * allow one more request.
	 */
	private final int MAX_ITEM_IN_ONE_PAGE = 10;
	/**
	 * Last page number the server echoed back; the next request asks for this plus one, and
	 * clearProducts resets it to 0 so the next request is page 1.
	 */
	private int mCurPageNum = 0;
	private boolean isEndOfData = false;

	/**
	 * Set when a scroll to the products is asked for before they exist; decideWhatToDisplay(1)
	 * sees it once data arrives and calls scrollToFirstShockingDealProduct again, which clears it
	 * after posting the scroll.
	 */
	volatile boolean shouldScrollToShockingDeals = false;
	int mCurCategory = 0;

	HDynamicLayoutAdapter.LayoutType mLayoutType = HDynamicLayoutAdapter.LayoutType.SMALL_SIZE_STYLE;
	/**
	 * Rebuilt as "Main/Deal/<menu title>" whenever the menu changes, so screen names and events
	 * follow the selected menu.
	 */
	private String mGACurScreen = "Main/Deal";
  	/**
  	 * Replaced wholesale by setGaCategorySort with the current sort name once a sort is known; the
  	 * initial value is used only before that.
  	 */
  	private String mGACategorySort = "Main/Deal/MAIN";
	/**
	 * The first time the tab becomes visible only the screen name is sent; later visibility also
	 * restarts the banner timer.
	 */
	boolean mIsFirstStart = true;
	private boolean isFragmentPause = false;
	private final Handler pageHandler = new Handler();
	/**
	 * Advances the banner one page and reschedules itself through startDealsBannerAnimation, so
	 * the chain runs every 5 s until a tick finds the fragment paused or hidden and returns
	 * without rescheduling.
	 */
	private final Runnable animateViewPager = new Runnable() {
		@Override
		public void run() {
			if (isFragmentPause || !isMenuVisible)
				return;

			int cur = mDealsBannerViewPager.getCurrentItem();
			// Moves forward inside the middle block and wraps from its last page back to its
			// first: with COUNT 3 the pages go 3, 4, 5, 3.
			if (cur < COUNT * 2 - 1) {
				mDealsBannerViewPager.setCurrentItem(cur + 1, true);
			} else {
				mDealsBannerViewPager.setCurrentItem(COUNT, true);
			}
			startDealsBannerAnimation();
		}
	};
	LinearLayout menuWrapper;

	GridLayoutManager gridLayoutManager;

	/**
	 * View
	 */
	private View topButton;

	MainFooterView viewFooter;

	/**
	 * View - Banner
	 */
	View billboardView;

	/**
	 * View - Menu
	 */
	View menuView;

	/**
	 * View - SHOCKING DEALS TITLE
	 * 쇼킹딜!
	 */
	View shockingTitleView;

	/**
	 * View - Sorting
	 */
	Spinner sortSpinner;

	ArrayAdapter<DealsLandingPageJSON.Response.Sort> sortArrayAdapter;

	/**
	 * View - Retry
	 */
	View retryView;

	private RelativeLayout rlRetry;

	private TextView tvNoData;

	/**
	 * View
	 */
	private ViewGroup mbody;

	private ProgressView ivProgressBar;

	SwipeRefreshLayout srlDealsTab;

	/**
	 * Created fresh when a page-1 response arrives and appended to by later pages; the product
	 * delegate's row count is its size.
	 */
	private List<MDProduct> mdProducts;
	/**
	 * MD products of the landing page entry whose dealsType matches the current menu title.
	 */
	private List<ShockingDealProductsJSON.Response.DisplayCorner> products;
	/**
	 * Most recent non-null landing page response; menu switches and impressions read from it
	 * without refetching.
	 */
	private DealsLandingPageJSON mDealsLandingPageJSON;

	/**
	 * Product view delegate
	 */
	RecyclerAdapter.ViewDelegate productViewDelegate;

	/**
	 * MDProduct view delegate
	 */
	RecyclerAdapter.ViewDelegate mdProductViewDelegate;

	/**
	 * Footer view delegate
	 */
	RecyclerAdapter.ViewDelegate footerViewDelegate;

	/**
	 * Menu view delegate
	 */
	RecyclerAdapter.ViewDelegate menuViewDelegate;

	/**
	 * Banner view delegate
	 */
	RecyclerAdapter.ViewDelegate billboardViewDelegate;

	/**
	 * Shocking title view delegate
	 */
	RecyclerAdapter.ViewDelegate shockingTitleViewDelegate;

	/**
	 * Sorting view delegate
	 */
	RecyclerAdapter.ViewDelegate sortingViewDelegate;

	/**
	 * Retry view delegate
	 */
	RecyclerAdapter.ViewDelegate retryViewDelegate;

	/**
	 * Keeps the MD product impression to one send per MD product assignment; it is reset to false
	 * each time mdProducts is replaced.
	 */
	private boolean mIsImpressionShowed = false;
	private boolean isMenuVisible = false;

	/**
	 * True from the start of a landing page request until it completes; while true, both request
	 * methods return at once. onDestroyView also clears it.
	 */
	boolean isRefreshing = false;

	public MainDealsViewFragment() {
		// Required empty public constructor
	}

	/**
	 * Arguments are an empty Bundle, so the fragment carries no parameters.
	 */
	public static MainDealsViewFragment newInstance() {
		MainDealsViewFragment fragment = new MainDealsViewFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Only logs whether the fragment is being restored; no state is read from the bundle.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(savedInstanceState == null) {
			CrashlyticsTraceHelper.i(TAG, "onCreate with null savedInstanceState");
		} else {
			CrashlyticsTraceHelper.w(TAG, "onCreate without null savedInstanceState");
		}
	}

	/**
	 * Builds each section view once and wraps it in a view delegate. The adapter that orders these
	 * delegates is created only when the first landing page response arrives. Ends by posting the
	 * landing page request, so it runs after this view has been returned.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(savedInstanceState == null) {
			CrashlyticsTraceHelper.i(TAG, "onCreate with null savedInstanceState");
		} else {
			CrashlyticsTraceHelper.w(TAG, "onCreate without null savedInstanceState");
		}

		mFragment = getActivity();
		mbody = (ViewGroup) inflater.inflate(R.layout.fragment_maindeals_view, container, false);

		/**
		 * Init SwipeRefreshLayout
		 */
		srlDealsTab = (SwipeRefreshLayout)mbody.findViewById(R.id.srlDealsTab);
		srlDealsTab.setColorSchemeResources(R.color.redForSwipeRefreshActiveColor);
		srlDealsTab.setOnRefreshListener(new OnDealsTabRefreshListener());

		/**
		 * Init actual RecyclerView
		 */
		int columnCount = Common.isLargeLayout(getContext()) ? 2 : 1;
		actualListView = (RecyclerView)mbody.findViewById(R.id.rvDealsTab);
		actualListView.setHasFixedSize(false);
		actualListView.setLayoutManager(gridLayoutManager = new GridLayoutManager(getContext(), columnCount));
		gridLayoutManager.setSpanSizeLookup(new DealsTabSpanSizeLookup());

		/**
		 * Init view - billboard (banner)
		 */
		billboardView = inflater.inflate(R.layout.billboard_layout, actualListView, false /** attachToRoot */);
		mDealsBannerViewPager = (CustomImageViewPager) billboardView.findViewById(R.id.mCustomImageViewPager01);
		mPageMark = (LinearLayout) billboardView.findViewById(R.id.pagemark_wrapper);
		billboardViewDelegate = new BillboardViewDelegate();

		/**
		 * Init view - Menu
		 */
		menuView = LayoutInflater.from(getContext()).inflate(R.layout.submenubar_layout, actualListView, false /** attachToRoot */);
		menuWrapper = (LinearLayout) menuView.findViewById(R.id.menuscrollwrapper);
		menuViewDelegate = new RecyclerAdapter.SingleViewDelegate(menuView,
				DealsTabRecyclerAdapter.ViewType.SUBCATEGORYMENU.ordinal());

		/**
		 * View - Shocking title
		 */
		shockingTitleView = LayoutInflater.from(getContext()).inflate(R.layout.deals_shocking_layout, actualListView, false /** attachToRoot */);
		shockingTitleViewDelegate =
				new RecyclerAdapter.SingleViewDelegate(shockingTitleView, DealsTabRecyclerAdapter.ViewType.SHOCKINGDEALTITLE.ordinal());
		/**
		 * View - MDProducts banner
		 */
		mdProductViewDelegate = new MDProductViewDelegate();
		// Shown from the start; its row count comes from mdProducts, which is null until a menu's
		// MD products are matched.
		mdProductViewDelegate.show();

		/**
		 * View - sorting
		 */
		View sortView = LayoutInflater.from(getContext()).inflate(R.layout.deals_spinner_layout, actualListView, false /** attachToRoot */);
		sortSpinner = (Spinner)sortView.findViewById(R.id.spCustomSortingSpinner);
		sortSpinner.setOnItemSelectedListener(new OnSortingItemSelectedListener());
		// The adapter is empty here and is filled from the landing page sorts; each later
		// selection change goes through OnSortingItemSelectedListener, which clears and reloads
		// products.
		sortSpinner.setAdapter(sortArrayAdapter = new SortArrayAdapter());
		sortArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		sortingViewDelegate = new RecyclerAdapter.SingleViewDelegate(sortView, DealsTabRecyclerAdapter.ViewType.SORTING.ordinal());

		/**
		 * View - Product
		 */
		productViewDelegate = new ProductViewDelegate();
		productViewDelegate.show();

		/**
		 * View - Retry
		 */
		retryView = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_retry, actualListView, false /** attachToRoot */);
		// The retry row asks for the next product page only, unlike the full-screen retry below,
		// which reloads the whole landing page.
		retryView.findViewById(R.id.rl_retry_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestProducts();
			}
		});

		retryViewDelegate = new RecyclerAdapter.SingleViewDelegate(retryView, DealsTabRecyclerAdapter.ViewType.RETRY.ordinal());
		retryViewDelegate.hide();

		/**
		 * View - footer
		 */
		viewFooter = new MainFooterView(inflater.getContext());
		footerViewDelegate = new RecyclerAdapter.SingleViewDelegate((View) viewFooter, DealsTabRecyclerAdapter.ViewType.FOOTER.ordinal());

		tvNoData = (TextView) mbody.findViewById(R.id.tvNoData);
		rlRetry = (RelativeLayout) mbody.findViewById(R.id.rlRetry);

		// Full-screen retry, shown by decideWhatToDisplay for negative statuses other than -2,
		// reloads the landing page and logs a Retry event.
		rlRetry.findViewById(R.id.bhandle_retry_btn_001).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogHelper.d(TAG, "retry button is clicked");
				GaWrapper.getInstance().sendEvent(mGACurScreen, "UX", "Retry", null);
				retry();
			}
		});
		// Starts in the no-data state, with the list hidden, until the landing page response calls
		// decideWhatToDisplay(1).
		decideWhatToDisplay(0);

		/**
		 * Init top button
		 */
		topButton = mbody.findViewById(R.id.buttonTop);
		topButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogHelper.d(TAG, "top button is clicked");
				scrollToTop(false);
			}
		});

		actualListView.addOnScrollListener(new DealsTabOnScrollListener());
		// Gives the last row, the footer, a negative top offset equal to simplelist_margin_8dp so
		// it is drawn that many pixels higher, overlapping the row above; all other rows get no
		// offset.
		actualListView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				int pos = parent.getChildAdapterPosition(view);
				if (pos == (mListAdapter.getItemCount() - 1)) {
					outRect.set(0, -getResources().getDimensionPixelSize(R.dimen.simplelist_margin_8dp), 0, 0);
				} else {
					outRect.set(0, 0, 0, 0);
				}
			}
		});
		ivProgressBar = (ProgressView) mbody.findViewById(R.id.ivProgressBar);
		// Posting defers the first request until after onCreateView has returned the view.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				requestDealsLandingPage();
			}
		});
		LogHelper.w(TAG, "onCreateView - DONE");

		return mbody;
	}

	private void retry() {
		LogHelper.d(TAG, "retry()");
		requestDealsLandingPage();
	}

	/**
	 * Maps a status to the visible state: 0 means nothing loaded yet (list hidden, no-data text),
	 * a positive value means content (list shown and any pending scroll to products retried), -2
	 * means a failed product page (toast, list kept so loaded rows stay), and any other negative
	 * value, such as -1 for a failed landing page, shows the full-screen retry. Every nonzero
	 * negative status also logs a Retry event with that number.
	 */
	private void decideWhatToDisplay(int status) {
		LogHelper.d(TAG, "decideWhatToDisplay(status: " + status + ")");
		if (actualListView == null) {
			LogHelper.w(TAG, "actualListView is null ==> cannot proceed");
			return;
		}
		if (retryView != null) {
			retryView.setVisibility(View.GONE);
		}
		if (status == 0) {
			actualListView.setVisibility(View.GONE);
			tvNoData.setVisibility(View.VISIBLE);
			rlRetry.setVisibility(View.GONE);
		} else if (status > 0) {
			actualListView.setVisibility(View.VISIBLE);
			tvNoData.setVisibility(View.GONE);
			rlRetry.setVisibility(View.GONE);

			if (shouldScrollToShockingDeals) {
				scrollToFirstShockingDealProduct();
			}
		} else if (status == -2) {
			if (getContext() != null) Toast.makeText(getContext(), "No internet connection.", Toast.LENGTH_SHORT).show();
			GaWrapper.getInstance().sendEvent(mGACurScreen, "UX", "Retry", String.valueOf(status));
			actualListView.setVisibility(View.VISIBLE);
			tvNoData.setVisibility(View.GONE);
			rlRetry.setVisibility(View.GONE);
		} else {
			GaWrapper.getInstance().sendEvent(mGACurScreen, "UX", "Retry", String.valueOf(status));
			actualListView.setVisibility(View.GONE);
			tvNoData.setVisibility(View.GONE);
			rlRetry.setVisibility(View.VISIBLE);
		}
	}

	private boolean isMenuDataExist() {
		if (mDealsLandingPageJSON != null && mDealsLandingPageJSON.response != null &&
				mDealsLandingPageJSON.response.menus != null) {
			return true;
		}
		return false;
	}

	/**
	 * Works in up to three attempts, each re-entered through decideWhatToDisplay(1) with
	 * shouldScrollToShockingDeals set. If the current menu is not the first menu, it switches to
	 * that menu first. If product rows exist, it posts the scroll. Otherwise, while more data can
	 * be loaded, it requests a product page. When none of these applies, only a trace is logged.
	 */
	public void scrollToFirstShockingDealProduct() {
		CrashlyticsTraceHelper.d(TAG, "in scrollToFirstShockingDealProduct");
		// True when menus exist but the current menu is not the first one, so the switch to the
		// first menu happens before any scrolling.
		if (isMenuDataExist() && !((isMenuDataExist() && mDealsLandingPageJSON.response.menus.size() > 0)
				&& mCurMenu == mDealsLandingPageJSON.response.menus.get(0))) {
			shouldScrollToShockingDeals = true;
			switchSubMenu(mDealsLandingPageJSON.response.menus.get(0));
			return;
		}

		if (isMenuDataExist() && mListAdapter != null && actualListView != null && productViewDelegate != null) {
			// Number of rows placed before the product delegate, which is the adapter position of
			// the first product row.
			final int startingIndexOfProduct = mListAdapter.getItemsBeforeViewDelegate(productViewDelegate);
			if (startingIndexOfProduct != RecyclerView.NO_POSITION && productViewDelegate.getCount() != 0) {
				CrashlyticsTraceHelper.d(TAG, "scrollToFirstShockingDealProduct scrolling to " + startingIndexOfProduct);
				CrashlyticsTraceHelper.d(TAG, "in scrollToMoreDeals");
				if (actualListView != null) {
					actualListView.post(new Runnable() {
						@Override
						public void run() {
							// jump close to the products first, then smooth scroll the rest
							gridLayoutManager.scrollToPositionWithOffset(startingIndexOfProduct - 1, 0);
							// The second post lets layout run after the jump, so the smooth
							// scroller starts from the row just above the first product and only
							// covers a short distance.
							actualListView.post(new Runnable() {
								@Override
								public void run() {
									LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
										@Override
										public PointF computeScrollVectorForPosition(int targetPosition) {
											return gridLayoutManager.computeScrollVectorForPosition(targetPosition);
										}

										@Override
										protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
											// The value is milliseconds per pixel, so multiplying
											// by 6 makes this final scroll six times slower than
											// the default.
											return super.calculateSpeedPerPixel(displayMetrics) * 6.0f;
										}

										@Override
										protected int getVerticalSnapPreference() {
											// Aligns the target product row with the top of the
											// list instead of stopping as soon as it is visible.
											return LinearSmoothScroller.SNAP_TO_START;
										}
									};
									smoothScroller.setTargetPosition(startingIndexOfProduct);
									gridLayoutManager.startSmoothScroll(smoothScroller);
								}
							});
							// Cleared in the outer runnable, before the smooth scroll runs, so a
							// decideWhatToDisplay(1) arriving meanwhile does not start a second
							// scroll.
							shouldScrollToShockingDeals = false;
						}
					});
				}
				return;
			}
		}

		// With no product rows and more pages available, it loads the next page and keeps the flag
		// set, so that page's decideWhatToDisplay(1) calls this method again.
		if (productViewDelegate != null && productViewDelegate.getItemCount() == 0 && !isEndOfData) {
			shouldScrollToShockingDeals = true;
			requestProducts();
		} else {
			CrashlyticsTraceHelper.d(TAG, "ending here for some reason");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		CrashlyticsTraceHelper.i(TAG, "onResume");
		if (viewFooter != null) {
				viewFooter.setLoginText();
		}
		isFragmentPause = false;
		// The auto-advance chain stops on pause, so it is restarted here, but only when the pager
		// has pages.
		if ((mDealsBannerViewPager != null)&&(mDealsBannerViewPager.getAdapter() != null)&&
				(mDealsBannerViewPager.getAdapter().getCount() > 0)) {
			startDealsBannerAnimation();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		CrashlyticsTraceHelper.i(TAG, "onPause");
		// The next animateViewPager tick sees this flag and returns without rescheduling, which
		// ends the auto-advance chain.
		isFragmentPause = true;
	}

	@Override
	public void onStart() {
		super.onStart();
		CrashlyticsTraceHelper.i(TAG, "onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		CrashlyticsTraceHelper.i(TAG, "onStop");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CrashlyticsTraceHelper.i(TAG, "onDestroy");
	}

	/**
	 * Removing any pending tick before posting keeps at most one scheduled advance, so repeated
	 * calls restart the 5 s delay instead of stacking faster ticks.
	 */
	final void startDealsBannerAnimation() {
		pageHandler.removeCallbacks(animateViewPager);
		pageHandler.postDelayed(animateViewPager, 5000);
	}
	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		LogHelper.d(TAG, "setMenuVisibility(" + menuVisible + ")");
		isMenuVisible = menuVisible;
		if (isMenuVisible) {
			if (mIsFirstStart) {
				LogHelper.d(TAG, "mIsFirstStart=TRUE ==> requestDealsLandingPage");
				mIsFirstStart = false;
				GaWrapper.getInstance().replace_ScreenName(mGACurScreen);
			} else {
				GaWrapper ga = GaWrapper.getInstance();
				if(mCurMenu != null)
					GaWrapper.getInstance().replace_ScreenName("Main/Deal/" + mCurMenu.title);
				else
					ga.replace_ScreenName("Main/Deal");

			  if ((mDealsBannerViewPager != null)&&(mDealsBannerViewPager.getAdapter() != null)&&
						(mDealsBannerViewPager.getAdapter().getCount() > 0)) {
					startDealsBannerAnimation();
				}
			}
		  	setGAImpression();
		}
	}

	/**
	 * Sends the MD product impression at most once, for the first entry whose dealsType matches
	 * the current menu title ignoring case. Any exception, for instance with no current menu yet,
	 * is logged and swallowed. In that case the flag stays false, so the next visibility change
	 * tries again.
	 */
	private void setGAImpression() {
		if( !mIsImpressionShowed && mDealsLandingPageJSON != null &&
				mDealsLandingPageJSON.response != null &&
				mDealsLandingPageJSON.response.shockingDealsMDProducts != null) {

			try {
				List<DealsLandingPageJSON.Response.ShockingDealsMDProduct> mdProductList = mDealsLandingPageJSON.response.shockingDealsMDProducts;
				for (int i = 0; i < mdProductList.size(); i++) {
					DealsLandingPageJSON.Response.ShockingDealsMDProduct mdProduct = mdProductList.get(i);
					if (mdProduct.dealsType.equalsIgnoreCase(mCurMenu.title)) {
						mdProducts = new ArrayList<MDProduct>();
						mdProducts = mdProduct.mdProducts;

						GaWrapper.getInstance().sendEC_Impression_MDProduct(mGACurScreen + "/MDBanner", mdProducts);

						mIsImpressionShowed = true;
						return;
					}
				}
			}catch (NullPointerException nullException){
				CrashlyticsTraceHelper.e("GaWrapper- MainDealViewFragment:setGAImpression - NullPointerException, %s", nullException.getMessage());
				Crashlytics.logException(nullException);
			}catch (Exception e){
				CrashlyticsTraceHelper.e("GaWrapper-MainDealViewFragment:setGAImpression - NullPointerException, %s", e.getMessage());
				Crashlytics.logException(e);
			}

		}

	}

	/**
	 * The progress view also gates onScrollToLastItem and menu clicks. The spinner is disabled
	 * while it shows, so the sort cannot change during a request.
	 */
	private void setViewProgress(boolean show) {
		if(ivProgressBar!= null)
			ivProgressBar.show(show);
		if(sortSpinner != null) {
			sortSpinner.setEnabled(!show);
		}
	}

	@Override
	public final void scrollToTop(boolean fromTab) {
		LogHelper.d(TAG, "scrollToTop()");
		final String trigger = (fromTab) ? "Tab" : "Button";
		GaWrapper.getInstance().sendEvent(mGACurScreen, "UX", "MoveToTop", trigger);
		Common.recyclerViewScrollToTop(topButton, actualListView, gridLayoutManager);
	}

	@Override
	public final void onFragmentSelected() {
	}

	@Override
	public final void reload() {
		LogHelper.d(TAG, "!!!!!!!!!!!!!!!!!!!!reload()!!!!!!!!!!!!!!!!!!!!!!!!!");
		if (viewFooter != null) {
			viewFooter.setLoginText();
		}
		requestDealsLandingPage();
	}

	/**
	 * Returns without a request while a landing page load is running, after the last page, or
	 * before the landing page has set mCurMenu and mListAdapter. Otherwise it fills the {sort} and
	 * {page} placeholders of the current menu's bnnrLink and passes the result through
	 * Defines.getShockingDealProducts before the request.
	 */
	final void requestProducts() {
		if(isRefreshing || isEndOfData) {
			return;
		}

		if (mCurMenu == null) {
			CrashlyticsTraceHelper.e(TAG, "requestProducts: mCurMenu == null ==> abort");
			return;
		}

		if (mListAdapter == null) {
			CrashlyticsTraceHelper.e(TAG, "requestProducts: mListAdapter == null ==> abort");
			return;
		}

		setViewProgress(true);

		String url = mCurMenu.bnnrLink;
		if(url==null) {
			CrashlyticsTraceHelper.d(TAG, "Url is empty at "+mCurMenu.title);
			setViewProgress(false);
			return;
		}

		final String sort;

		// The MAIN menu always uses the first sort from the landing page and ignores the spinner.
		// Other menus use the spinner selection. A missing sort list or selection aborts the
		// request and clears the progress view.
		try {
			// Example: on the MAIN menu the first landing page sort is used even if the spinner
			// shows another one.
			if("MAIN".equalsIgnoreCase(mCurMenu.title)) {
				sort = mDealsLandingPageJSON.response.sorts.get(0).sortName;
			} else {
				sort = ((DealsLandingPageJSON.Response.Sort)sortSpinner.getSelectedItem()).sortName;
			}

		} catch(Exception e) {
			CrashlyticsTraceHelper.e(TAG, "mDatasLandingPage Exception:%s", e.getMessage());
			Crashlytics.logException(e);
			setViewProgress(false);
			return;
		}

		// The page requested is one past the last page received, e.g. 3 after pages 1 and 2 have
		// loaded.
		final int page = mCurPageNum + 1;

		// A null sort name leaves {sort} unreplaced in the URL and keeps the previous sort name
		// for analytics; {page} is always filled.
		if(sort != null) {
			url = url.replace("{sort}", sort);
			setGaCategorySort(sort);
		}
		url = url.replace("{page}", String.valueOf(page));
		url = Defines.getShockingDealProducts(mFragment, url);

		LogHelper.d(TAG, "requestProducts: " + url);
		GaWrapper.getInstance().sendEvent(mGACurScreen, mGACategorySort, "LoadPage", String.valueOf(page));
		VolleyNetUtilSingleton.getString(url, new VolleyNetUtilSingleton.StringRequestCallback() {
			@Override
			public void onReceived(String url, boolean success, String strResponse, String strError) {
				LogHelper.d(TAG, "onReceived(URL: " + url + ", success: " + success + ", String response, String error)");

				setViewProgress(false);

				// A failed or empty response falls through to status -2, which keeps the already
				// loaded rows and shows a toast.
				if (success && strResponse != null && strResponse.length() > 0) {
					LogHelper.d(TAG, "response: " + strResponse);
					ShockingDealProductsJSON responseJSON = null;
					boolean isResponseJSONValid = false;

					// Null JSON, a status code other than 200 and missing displayCorners are all
					// turned into exceptions, so they share one failure path.
					try {
						Gson gson = new Gson();
						responseJSON = gson.fromJson(strResponse, ShockingDealProductsJSON.class);
						if (responseJSON == null) {
							CrashlyticsTraceHelper.w(TAG, "OnReceived productList : responseJSON is null --> cannot proceed");
							throw new Exception("responseJSON is null");
						}

						if (responseJSON.status.code != 200) {
							CrashlyticsTraceHelper.w(TAG, "OnReceived productList : response status code is not 200 --> cannot proceed, json=%s", responseJSON.toString());
							throw new Exception("responseJSON status code is not 200");
						}
						if (responseJSON.response == null || responseJSON.response.displayCorners == null) {
							CrashlyticsTraceHelper.w(TAG, "OnReceived productList : response status code is not 200 --> cannot proceed, json=%s", responseJSON.toString());
							throw new Exception("responseJSON response or resonse.displayCorners is null");
						}

						isResponseJSONValid = true;
					} catch (Exception e) {
						CrashlyticsTraceHelper.d(TAG, "OnReceived productList : parse products failed:%s", e.getMessage());
						Crashlytics.logException(e);
					}

					// Returns before the shared tail below, so the banner and swipe-to-refresh
					// state are left as they were on this path.
					if (!isResponseJSONValid) {
						isRefreshing = false;
						setViewProgress(false);
						return;
					}

					if(mListAdapter != null) {
						// The page number comes from the server's echo of the request rather than
						// the local page value, and page 1 starts a new product list.
						mCurPageNum = responseJSON.request.pageNum;

						if(mCurPageNum == 1) {
							products = new ArrayList<ShockingDealProductsJSON.Response.DisplayCorner>();
						}

						productViewDelegate.itemsAdded(responseJSON.response.displayCorners.size());

						List<ShockingDealProductsJSON.Response.DisplayCorner> productDCs = responseJSON.response.displayCorners;
						// Offset of the first new item, so analytics positions continue across
						// pages: with 10 products loaded, the new page's items get positions 10,
						// 11, and so on.
						int startPos = products.size();
						String productList = String.format("%s/%s/%s/Product", "Main/Deal", mCurMenu != null ? mCurMenu.title : "null", mGACategorySort);
						List<ShockingDealProductsJSON.Response.DisplayCorner> impressionList = new ArrayList<>();
						for (int i = 0; i < productDCs.size(); i++) {
							ShockingDealProductsJSON.Response.DisplayCorner dc = productDCs.get(i);
							dc.gaProduct = ProductData.buildGAProduct(dc, Integer.valueOf(i + startPos));
							dc.gaProductList = productList;
							impressionList.add(dc);
						}
						products.addAll(responseJSON.response.displayCorners);
						GaWrapper.getInstance().sendEC_Impression_DisplayCorner(productList, impressionList, startPos);
					}

					final int iTotalRetrievedDeals = responseJSON.response.displayCorners.size();
					if ( iTotalRetrievedDeals < MAX_ITEM_IN_ONE_PAGE) {
						isEndOfData = true;
					}
					LogHelper.d(TAG, "getTheNextDealsData(..), total dealListJson: " + iTotalRetrievedDeals);

					decideWhatToDisplay(1);
				} else {
					decideWhatToDisplay(-2);
				}

				// Banner swiping and auto-advance are enabled only with more than one banner; a
				// single banner stays still.
				if (COUNT > 1) {
					mDealsBannerViewPager.enabled = true;
					startDealsBannerAnimation();
				}  else {
					mDealsBannerViewPager.enabled = false;
				}

				// Ends the pull-to-refresh spinner and re-enables pulling, which the refresh
				// listener had disabled.
				if (srlDealsTab != null) {
					srlDealsTab.setRefreshing(false);
					srlDealsTab.setEnabled(true);
				}

				isRefreshing = false;
				isRefreshing = false;
				setViewProgress(false);
			}
		});
	}

	/**
	 * Ignored while a refresh runs or after the activity is gone. Otherwise it clears the product
	 * paging state and sets isRefreshing before the request, so requestProducts and further
	 * refreshes return until the response is handled.
	 */
	final synchronized void requestDealsLandingPage() {
		LogHelper.d(TAG, "requestDealsLandingPage called");

		if (isRefreshing) {
			LogHelper.w(TAG, "requestDealsLandingPage(), now is refreshing, so ignore this refresh request");
			return;
		}

		if (getActivity() == null) {
			CrashlyticsTraceHelper.w(TAG, "requestDealsLandingPage(), Activity has beed destroyed ==> abort");
			return;
		}

		srlDealsTab.setRefreshing(true);
		clearProducts();

		isRefreshing = true;

		DealsLandingPageApi.request(getContext(), new DealsLandingPageApi.DealsLandingPageApiListener() {
			@Override
			public void onRequestFinished(DealsLandingPageJSON data) {
				if(getActivity() == null) {
					if(getActivity() != null){
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (COUNT > 1) {
									mDealsBannerViewPager.enabled = true;
									startDealsBannerAnimation();
								}  else {
									mDealsBannerViewPager.enabled = false;
								}

								if (srlDealsTab != null) {
									srlDealsTab.setRefreshing(false);
									srlDealsTab.setEnabled(true);
								}

								isRefreshing = false;
							}
						});
					}
					return;
				}

				// The whole response is applied inside one try block. Any exception is logged. The
				// finally block then always resets the banner and refresh state on the UI thread.
				if(data != null) {
					mDealsLandingPageJSON = data;
					try {
						List<DealsLandingPageJSON.Response.BannerDisplayCorner> banners =  mDealsLandingPageJSON.response.shockingDealsBanners;
						LogHelper.d(TAG, "setBannerData()");
						if(mFragment == null) {
							mFragment = getActivity();
						}
						if(mFragment == null) {
							LogHelper.e(TAG, "mFragment is null -> abort setBannerData ");
						} else {
							// Without a banner list, the pager and its marks are hidden and
							// swiping is disabled.
							if(banners == null) {
								mDealsBannerViewPager.setVisibility(View.GONE);
								mPageMark.setVisibility(View.GONE);
								mDealsBannerViewPager.enabled = false;
							} else {
								COUNT = banners.size();
								ShockingPagerAdapter adapter = new ShockingPagerAdapter(banners) ;
								mDealsBannerViewPager.setAdapter(adapter);


								// setup mark
								int PAGER_COUNT = COUNT;
								boolean pageMarkifReadyToModify = true;
								if(mFragment == null) {
									mFragment = getActivity();
									if(mFragment == null) {
										pageMarkifReadyToModify = false;
									}
								}

								if(pageMarkifReadyToModify) {

									if (mPageMark != null) {
										mPageMark.removeAllViews();
									}
									LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
									lp.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.dealsbillboard_pagemark_spacing), 0);

									// One page mark per banner, with the first highlighted to
									// match the starting page.
									for (int i = 0; i < PAGER_COUNT; i++) {
										ImageView imageView = new ImageView(mFragment);
										imageView.setLayoutParams(lp);
										if (i == 0) {
											imageView.setBackgroundResource(R.drawable.pager_icon01);
										} else {
											imageView.setBackgroundResource(R.drawable.pager_icon02);
										}
										mPageMark.addView(imageView);
									}

									mPrevPosition = 0;
								}

								// setup pager
								mDealsBannerViewPager.setOffscreenPageLimit(COUNT);
								// Starts on the first page of the middle block, which shows banner
								// 0 and leaves room to swipe either way, e.g. item 4 when COUNT is
								// 4.
								mDealsBannerViewPager.setCurrentItem(PAGER_COUNT);

								int childCnt = mDealsBannerViewPager.getChildCount();
								LogHelper.w(TAG, "CHECK pager childCnt=" + childCnt+". bannerCount=" + COUNT);

								mDealsBannerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

									@Override
									public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

									@Override
									public void onPageSelected(int position) {
										if (position < COUNT) {
											mDealsBannerViewPager.setCurrentItem(COUNT + position, false);
										} else if (position >= COUNT * 2) {
											mDealsBannerViewPager.setCurrentItem(position - COUNT, false);
										} else {
											// Index of the banner shown, e.g. 6 % 4 = 2; the page
											// marks use this index.
											int realPosition = position % COUNT;
											if(mPageMark.getChildAt(mPrevPosition) != null)
												mPageMark.getChildAt(mPrevPosition).setBackgroundResource(R.drawable.pager_icon02);
											if(mPageMark.getChildAt(realPosition) != null)
												mPageMark.getChildAt(realPosition).setBackgroundResource(R.drawable.pager_icon01);
											mPrevPosition = realPosition;
										}

										// Every selection restarts the 5 s delay, so a manual
										// swipe postpones the next auto-advance by a full
										// interval.
										if (COUNT > 1){
											startDealsBannerAnimation();
										}
									}

									@Override
									public void onPageScrollStateChanged(int state) {}
								});

							}
						}

						// Built once; the order of addDelegate calls fixes the row order: title,
						// menu, billboard, MD products, sorting, products, footer. Later refreshes
						// reuse this adapter.
						if(mListAdapter == null) {
							mListAdapter = new DealsTabRecyclerAdapter();
							actualListView.setAdapter(mListAdapter);

							mListAdapter.addDelegate(shockingTitleViewDelegate);
							mListAdapter.addDelegate(menuViewDelegate);
							mListAdapter.addDelegate(billboardViewDelegate);
							mListAdapter.addDelegate(mdProductViewDelegate);
							mListAdapter.addDelegate(sortingViewDelegate);
							mListAdapter.addDelegate(productViewDelegate);
							mListAdapter.addDelegate(footerViewDelegate);

							// start with the MAIN layout
							menuViewDelegate.show();
							footerViewDelegate.show();
							sortingViewDelegate.hide();
							billboardViewDelegate.show();
							shockingTitleViewDelegate.show();
							billboardView.requestLayout();
						}

						LayoutInflater inflater = LayoutInflater.from(getContext());
						List<DealsLandingPageJSON.Response.Menu> menuList =  mDealsLandingPageJSON.response.menus;
						CrashlyticsTraceHelper.d(TAG, "in setMenu()");

						// The menu bar is rebuilt from scratch on every landing page response.
						menuWrapper.removeAllViewsInLayout();

						if(menuList != null) {
							// assign default menu
							if (mCurMenu == null) {
								mCurMenu = menuList.get(0);
								//set GA current screen name
								setGACurrentScreen(mCurMenu.title);
							}

							final int size = menuList.size();
							final MenuNetworkImageView.OnMenuImagesLoadedListener menuImagesLoadedListener = new MenuNetworkImageView.OnMenuImagesLoadedListener() {

								private final Set<MenuNetworkImageView> menuNetworkImageViewSet = new HashSet<>();
								private final int menuCount = size;
								private int loadCount = 0;

								@Override
								public void menuImagesLoaded(MenuNetworkImageView menuNetworkImageView) {
									checkAndShow(menuNetworkImageView);
								}

								private synchronized void checkAndShow(MenuNetworkImageView menuNetworkImageView) {

									if (!menuNetworkImageViewSet.contains(menuNetworkImageView)) {
										menuNetworkImageViewSet.contains(menuNetworkImageView);
										loadCount++;
										if (loadCount == menuCount) {
											menuWrapper.postDelayed(new Runnable() {
												@Override
												public void run() {
												}
											}, 0);
										}
									}
								}
							};
							//build menu listview
							for (int i = 0; i < menuList.size(); i++) {
								View itemView = inflater.inflate(R.layout.dealslist_menuitem, menuWrapper, false);

								final DealsLandingPageJSON.Response.Menu menu = menuList.get(i);
								if(menu != null) {
									MenuNetworkImageView networkImageView = (MenuNetworkImageView) itemView.findViewById(R.id.menuImg);
									networkImageView.setMenuImagesLoadedListener(menuImagesLoadedListener);
									networkImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
									networkImageView.setContentDescription(menu.title);
									networkImageView.setSelectedImage(menu.sBnnrImage);
									networkImageView.setUnselectedImage(menu.bnnrImage);

									FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.fr_deals_menuitem);
									// The current menu gets the selected image and background;
									// every other item starts unselected.
									if (menu.equals(mCurMenu)) {
										networkImageView.menuSelected();
										frameLayout.setBackgroundColor(getResources().getColor(R.color.selected_menu));
									} else {
										networkImageView.menuUnSelected();
										frameLayout.setBackgroundColor(getResources().getColor(R.color.unselected_menu));
									}
									networkImageView.setTag(R.id.menuImg_tag_for_selected, menu.sBnnrImage);
									networkImageView.setTag(R.id.menuImg_tag_for_unselected, menu.bnnrImage);

									// The Menu object in the tag is what the click listener and
									// switchSubMenu use to find and match items.
									itemView.setTag(menu);
									itemView.setOnClickListener(mOnClickListenerMenu);

									menuWrapper.addView(itemView);
								}
							}
						}

						tryToAssignViewToXML:{

							mPageMark = (LinearLayout) billboardView.findViewById(R.id.pagemark_wrapper);
							billboardView.findViewById(R.id.imageButtonMoveToLeft).setOnClickListener(mShockingButtonNavigationClick);
							billboardView.findViewById(R.id.imageButtonMoveToRight).setOnClickListener(mShockingButtonNavigationClick);

							// A horizontal drag of more than dragthreshold / 2 (25 px) turns off
							// pull-to-refresh, so a banner swipe with some vertical movement is
							// not taken by SwipeRefreshLayout. Returning false lets the pager
							// still handle every event.
							mDealsBannerViewPager.setOnTouchListener(new View.OnTouchListener() {
								int downX;
								int downY;
								final int dragthreshold = 50;

								@Override
								public boolean onTouch(View v, MotionEvent event) {

									switch (event.getAction()) {
										case MotionEvent.ACTION_DOWN:
											downX = (int) event.getRawX();
											downY = (int) event.getRawY();
											break;
										case MotionEvent.ACTION_MOVE: {
											int distanceX = Math.abs((int) event.getRawX() - downX);
											int distanceY = Math.abs((int) event.getRawY() - downY);
											if (distanceX > dragthreshold / 2) {
												if (srlDealsTab.isEnabled())
													srlDealsTab.setEnabled(false);
											}
										}
										break;
										// Pull-to-refresh is turned back on only when the finger
										// lifts or the gesture is cancelled.
										case MotionEvent.ACTION_CANCEL:
										case MotionEvent.ACTION_UP:
											srlDealsTab.setEnabled(true);
											break;
									}
									return false;
								}
							});

						}

						getSortList:
						{
							List<DealsLandingPageJSON.Response.Sort> sorts = mDealsLandingPageJSON.response.sorts;
							sortArrayAdapter.clear();
							// The spinner list is replaced with the new sorts, and selection
							// returns to the first sort.
							sortArrayAdapter.addAll(sorts);
							sortArrayAdapter.notifyDataSetChanged();


							sortSpinner.setSelection(0);
						}

						createAndSetupProductList: {
							// Looks for the first MD product entry whose dealsType matches the
							// current menu title ignoring case. Its items get analytics positions
							// from their index. The impression is sent now only if the tab is
							// visible; otherwise setGAImpression sends it later. With or without a
							// match, the first product page is requested if the footer is already
							// on screen.
							matchMenuAndMDProductMatch:{
								/**
								 creating the MDProduct data identical to the Menu title.
								 */
								List<DealsLandingPageJSON.Response.ShockingDealsMDProduct> mdProductList = mDealsLandingPageJSON.response.shockingDealsMDProducts;

								if(mCurMenu != null) {

									for(int i=0; mdProductList != null && i < mdProductList.size(); i++) {
										DealsLandingPageJSON.Response.ShockingDealsMDProduct mdProduct = mdProductList.get(i);

										if (mdProduct.dealsType.equalsIgnoreCase(mCurMenu.title)) {
											//selected Deals Menu
											mdProductViewDelegate.clear();
											mIsImpressionShowed = false;
											mdProducts = new ArrayList<MDProduct>();
											mdProductViewDelegate.itemsAdded(mdProduct.mdProducts.size());
											mdProducts = mdProduct.mdProducts;

											for (int imdp = 0; imdp < mdProducts.size(); imdp++) {
												MDProduct p = mdProducts.get(imdp);
												p.gaProduct = ProductData.buildGAProduct(p, Integer.valueOf(imdp));
												p.gaProductList = mGACurScreen + "/MDBanner";
											}

											if (isMenuVisible) {
												GaWrapper.getInstance().sendEC_Impression_MDProduct(mGACurScreen + "/MDBanner", mdProducts);
												mIsImpressionShowed = true;
											} else {
												mIsImpressionShowed = false;
											}

											ifFooterIsShowingRequestProducts();
											break matchMenuAndMDProductMatch;
										}
									}

									LogHelper.w(TAG,"Not matching of Menu with the MDProduct -> no MD product show");
									ifFooterIsShowingRequestProducts();
								} else {
									LogHelper.e(TAG, "mCurMenu is null => abort set MDProducts");
								}
							}
						}

						// Shows the list; with a pending scroll request it also triggers the
						// scroll to the products.
						decideWhatToDisplay(1);
					} catch(Exception e) {
						CrashlyticsTraceHelper.logException(e);
					} finally {
						// Runs after success and after any exception alike, so the refresh spinner
						// and isRefreshing are reset on every outcome of this branch.
						if (getActivity() != null) {
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (COUNT > 1) {
										mDealsBannerViewPager.enabled = true;
										startDealsBannerAnimation();
									} else {
										mDealsBannerViewPager.enabled = false;
									}

									if (srlDealsTab != null) {
										srlDealsTab.setRefreshing(false);
										srlDealsTab.setEnabled(true);
									}

									isRefreshing = false;
								}
							});
						}
					}

				} else {
					// A null response that arrives after the activity has finished is dropped
					// without touching any views.
					FragmentActivity fa = getActivity();
					if (fa == null || fa.isFinishing()) {
						LogHelper.e(TAG, "Volley callback come after activity is gone !!" );
						return;
					}

					/**
					 No data or a problem with the server response: show the retry area.
					 */
					decideWhatToDisplay(-1);
					if (getActivity() != null) {
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (COUNT > 1) {
									mDealsBannerViewPager.enabled = true;
									startDealsBannerAnimation();
								} else {
									mDealsBannerViewPager.enabled = false;
								}

								if (srlDealsTab != null) {
									srlDealsTab.setRefreshing(false);
									srlDealsTab.setEnabled(true);
								}

								isRefreshing = false;
							}
						});
					}
				}
			}
		});
	}

	/**
	 * Products normally load when scrolling reaches the footer. When the content is shorter than
	 * the screen no scroll happens, so after layout this checks whether the footer is already the
	 * last visible row and requests products directly.
	 */
	private void ifFooterIsShowingRequestProducts() {
		actualListView.post(new Runnable() {
			@Override
			public void run() {
				if(mListAdapter.getItemViewType(gridLayoutManager.findLastVisibleItemPosition())
						== DealsTabRecyclerAdapter.ViewType.FOOTER.ordinal()) {
					requestProducts();
				}
			}
		});
	}

	@Override
	public void onDetach() {
		CrashlyticsTraceHelper.i(TAG,"onDetach");
		super.onDetach();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Clears the flag so the next view's landing page request is not blocked by a request
		// started for this one.
		isRefreshing = false;

		CrashlyticsTraceHelper.i(TAG,"onDestroyView");
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mFragment = context;
	}

	/**
	 * Resets paging so the next requestProducts asks for page 1, and allows loading again after
	 * the end was reached. The product list is emptied in place and the delegate cleared.
	 */
	final void clearProducts() {
		mCurPageNum = 0;
		isEndOfData = false;

		if(products != null) {
			products.clear();
		}
		if (productViewDelegate != null) {
			productViewDelegate.clear();
		}
	}

	/**
	 * Runs on the list's message queue and does nothing for the already selected menu, compared by
	 * reference. Otherwise it selects the new menu and its screen name, highlights its item and
	 * shows the sections for its kind. It then resets the sort, clears products, matches MD
	 * products and re-evaluates the display.
	 */
	final void switchSubMenu(final DealsLandingPageJSON.Response.Menu menu) {
		actualListView.post(new Runnable() {
			@Override
			public void run() {
				if (menu == mCurMenu)
					return;

				if ("MAIN".equals(menu.title)) {
					mListAdapter.useNotifyDataChanged = true;
				} else {
					mListAdapter.useNotifyDataChanged = false;
				}

				GaWrapper ga = GaWrapper.getInstance();
				ga.sendEvent(mGACurScreen, "Category", "ChangeCategory", menu.title);

				DealsLandingPageJSON.Response.Menu previousMenu = mCurMenu;
				mCurMenu = menu;

				setGACurrentScreen(mCurMenu.title);
				int cnt = menuWrapper.getChildCount();

				ga.replace_ScreenName("Main/Deal/" + menu.title);

				for (int i = 0; i < cnt; i++) {
					View view = menuWrapper.getChildAt(i);

					// The tags hold the Menu objects from the landing page, so equals finds the
					// clicked item among the menu views.
					if (mCurMenu.equals(view.getTag())) {
						selectClickedMenuAndUnselectOthers(view);
					}
				}

				// MAIN shows the banner and title and hides sorting; other menus show sorting and
				// hide the banner, while the title delegate keeps its state.
				boolean isMainMenu = mCurMenu.title.equalsIgnoreCase("MAIN");
				menuViewDelegate.show();
				footerViewDelegate.show();
				if (isMainMenu) {
					sortingViewDelegate.hide();
					billboardViewDelegate.show();
					shockingTitleViewDelegate.show();
				} else {
					sortingViewDelegate.show();
					billboardViewDelegate.hide();
				}
				billboardView.requestLayout();

				// New menus start on the first sort, and the analytics sort name is set to match
				// before products are cleared.
				sortSpinner.setSelection(0);

				if (sortArrayAdapter != null && sortArrayAdapter.getCount() > 0) {
					setGaCategorySort(sortArrayAdapter.getItem(0).sortName);
				}

				clearProducts();

				List<DealsLandingPageJSON.Response.ShockingDealsMDProduct> mdProductList = mDealsLandingPageJSON.response.shockingDealsMDProducts;

				matchMenuAndMDProductMatch:
				{
					if (mCurMenu != null) {
						for (int i = 0; mdProductList != null && i < mdProductList.size(); i++) {
							DealsLandingPageJSON.Response.ShockingDealsMDProduct mdProduct = mdProductList.get(i);

							if (mdProduct.dealsType.equalsIgnoreCase(mCurMenu.title)) {
								//selected Deals Menu
								mdProductViewDelegate.clear();
								mIsImpressionShowed = false;
								mdProducts = new ArrayList<MDProduct>();
								mdProductViewDelegate.itemsAdded(mdProduct.mdProducts.size());
								mdProducts = mdProduct.mdProducts;

								for(int imdp = 0; imdp < mdProducts.size(); imdp++) {
									MDProduct p = mdProducts.get(imdp);
									p.gaProduct = ProductData.buildGAProduct(p, Integer.valueOf(imdp));
									p.gaProductList = mGACurScreen + "/MDBanner";
								}

								if (isMenuVisible) {
									GaWrapper.getInstance().sendEC_Impression_MDProduct(mGACurScreen + "/MDBanner", mdProducts);
									mIsImpressionShowed = true;
								} else {
									mIsImpressionShowed = false;
								}

								ifFooterIsShowingRequestProducts();
								break matchMenuAndMDProductMatch;

							}
						}

						LogHelper.w(TAG,"Not matching of Menu with the MDProduct -> no MD product show");
						ifFooterIsShowingRequestProducts();
					} else {
						LogHelper.e(TAG, "mCurMenu is null => abort set MDProducts");
					}
				}

				// Also runs any scroll to products that scrollToFirstShockingDealProduct left
				// pending before switching here.
				decideWhatToDisplay(1);
			}
		});
	}

	/**
	 * Clears the selection look from every menu item, then applies it to the given one, so exactly
	 * that item appears selected.
	 */
	final void selectClickedMenuAndUnselectOthers(View view) {
		LinearLayout dealsMenu = menuWrapper;
		int cnt = dealsMenu.getChildCount();

		// setup background
		for (int i = 0; i < cnt; i++) {
			View itemView = dealsMenu.getChildAt(i);
			MenuNetworkImageView menuImg = (MenuNetworkImageView) itemView.findViewById(R.id.menuImg);
			FrameLayout fl = ((FrameLayout)itemView.findViewById(R.id.fr_deals_menuitem));
			if(menuImg != null) {
				menuImg.menuUnSelected();
				fl.setBackgroundColor(getResources().getColor(R.color.unselected_menu));
			}
		}
		MenuNetworkImageView menuImg =
				(MenuNetworkImageView) view.findViewById(R.id.menuImg);
		menuImg.menuSelected();
		FrameLayout fl = ((FrameLayout)view.findViewById(R.id.fr_deals_menuitem));

		fl.setBackgroundColor(getResources().getColor(R.color.selected_menu));
	}

	private final View.OnClickListener mOnClickListenerMenu = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			LogHelper.d(TAG, "mOnClickListenerMenu - onclick");
			// Menu clicks are ignored while the progress view shows, so the menu cannot change
			// during a request.
			if(ivProgressBar== null || ivProgressBar.getVisibility() == View.VISIBLE) return;
			final Object object = v.getTag();
			if (object!=null && (object instanceof DealsLandingPageJSON.Response.Menu)) {
				final DealsLandingPageJSON.Response.Menu clickMenu = (DealsLandingPageJSON.Response.Menu) object;
				// switchSubMenu is posted, but the highlight below changes immediately so the tap
				// shows at once.
				switchSubMenu(clickMenu);
				selectClickedMenuAndUnselectOthers(v);
			}

			if(object==null) {
				LogHelper.e(TAG, "mOnClickListenerMenu: null object");
			} else if(!(object instanceof DealsLandingPageJSON.Response.Menu)){
				LogHelper.e(TAG, "mOnClickListenerMenu: wrong instance");
			}
		}
	};


	/**
	 * Right wraps from the last page of the middle block to its first. Left moves back one page;
	 * from 0 it jumps to COUNT - 1, which onPageSelected then maps into the middle block. Example
	 * with COUNT 4: left from 4 goes to 3, which becomes 7, showing banner 3.
	 */
	final View.OnClickListener mShockingButtonNavigationClick  = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int cur = mDealsBannerViewPager.getCurrentItem();
			switch (v.getId()) {
				case R.id.imageButtonMoveToLeft:
					if (cur > 0) {
						mDealsBannerViewPager.setCurrentItem(cur - 1, true);
					} else {
						mDealsBannerViewPager.setCurrentItem(COUNT - 1, true);
					}
					break;
				case R.id.imageButtonMoveToRight:
					if (cur < COUNT * 2 - 1) {
						mDealsBannerViewPager.setCurrentItem(cur + 1, true);
					} else {
						mDealsBannerViewPager.setCurrentItem(COUNT, true);
					}
					break;
			}
		}
	};

	/**
	 * Opens a non-blank banner link through HBComponentManager and logs its path; banners with a
	 * blank link do nothing.
	 */
	private final View.OnClickListener mShockingBannerClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v.getTag() == null) {
				LogHelper.e(TAG, "a banner is clicked BUT no getTag() == null");
			} else {
				DealsLandingPageJSON.Response.BannerDisplayCorner dc = (DealsLandingPageJSON.Response.BannerDisplayCorner) v.getTag();
				if(dc == null || !(dc instanceof DealsLandingPageJSON.Response.BannerDisplayCorner)) return;

				if(dc.displayBannerUrl != null && dc.displayBannerUrl.trim().length()> 0) {
					final long pos = (long)v.getTag(R.id.banner_viewpager_pos_key);
					GaWrapper.getInstance().sendEvent(mGACurScreen, "ShockDealBanner", "View", URLUtil.getPath(dc.displayBannerUrl));
					HBComponentManager.getInstance().loadUrl(dc.displayBannerUrl);
				}
			}
		}
	};

///////////////////////////////////////////////////////// PAGER ADAPTER /////////////////////////////////////////////////////////////////////////////////////////	
	
	private final class ShockingPagerAdapter extends PagerAdapter {
		
		/**
		 * Number of real banners; the adapter reports three times this many pages, and position %
		 * PAGER_COUNT picks the banner. Example: 4 banners give 12 pages, and page 9 shows banner
		 * 1.
		 */
		private int PAGER_COUNT = 0;
		private final List<DealsLandingPageJSON.Response.BannerDisplayCorner> mData;
		private final LayoutInflater mInflater;

		public ShockingPagerAdapter(final List<DealsLandingPageJSON.Response.BannerDisplayCorner> data) {
			this.mData = data;
			this.PAGER_COUNT = data.size();
			LogHelper.d(TAG, "ShockingPagerAdapter(..), construction with PAGER_COUNT: " + PAGER_COUNT);
			this.mInflater = LayoutInflater.from(mFragment);
		}

		@Override
		public int getCount() {
			return PAGER_COUNT * 3;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the pager saves no state of its own for these pages.
			return null;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final int pos = position % PAGER_COUNT;
			final DealsLandingPageJSON.Response.BannerDisplayCorner data = mData.get(pos);
				RippleImageView iv = new RippleImageView(container.getContext());

			// Loading with the fragment ties each image request to the fragment's lifecycle.
			Glide.with(MainDealsViewFragment.this).load(data.bnnrImage).placeholder(R.drawable.rec_normal)
					.into(iv);

			iv.setOnClickListener(mShockingBannerClick);
			iv.setTag(data);
			// The real banner index is stored under banner_viewpager_pos_key, boxed as a Long.
			iv.setTag(R.id.banner_viewpager_pos_key, Long.valueOf(pos));


			container.addView(iv);
			return iv;

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			View view = (View)object;
			// The click listener is removed before the page view leaves the container.
			view.setOnClickListener(null);
			container.removeView((View) object);
		}
	}

///////////////////////////////////////////////////////// PAGER ADAPTER /////////////////////////////////////////////////////////////////////////////////////////

	private final class DealsTabOnScrollListener extends RecyclerView.OnScrollListener {
		/**
		 * Remembers the last visible position from the previous callback, so loading more fires
		 * only when that position changes. It fires only while the list is being scrolled and only
		 * when the last visible row is the final adapter item, the footer.
		 */
		int lastVisible = -1;

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			int currentFirstCompletelyVisible = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
			if (currentFirstCompletelyVisible != RecyclerView.NO_POSITION) {
				// The top button appears once the first completely visible row is past the first
				// two rows.
				if (currentFirstCompletelyVisible > 1)
					topButton.setVisibility(View.VISIBLE);
				else
					topButton.setVisibility(View.GONE);
			}

			int currentLastVisible  = gridLayoutManager.findLastVisibleItemPosition();
			if (lastVisible != currentLastVisible) {
				if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
					if(currentLastVisible ==  mListAdapter.getItemCount() - 1) {
						onScrollToLastItem(currentLastVisible);
					}
				}
			}
			lastVisible = currentLastVisible;
		}
	}

	/**
	 * Blocks further pulls and stops banner auto-advance and swiping until the reload finishes. It
	 * resets the end-of-data state and reloads the landing page.
	 */
	private final class OnDealsTabRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh() {
			LogHelper.d(TAG, "SwipeRefreshLayout.onRefresh()");
			GaWrapper.getInstance().sendEvent(mGACurScreen, "UX", "Refresh", null);
			srlDealsTab.setRefreshing(true);
			srlDealsTab.setEnabled(false);
			pageHandler.removeCallbacks(animateViewPager);
			if (mDealsBannerViewPager != null) {
				mDealsBannerViewPager.enabled = false;
			}
			isEndOfData = false;
			requestDealsLandingPage();
		}
	}

	/**
	 * On large layouts every row spans both columns except MD product banners, which take one
	 * each; before the adapter exists all rows span two.
	 */
	private final class DealsTabSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
		@Override
		public int getSpanSize(int position) {
			if (Common.isLargeLayout(getContext())) {
				if (mListAdapter == null || mListAdapter.getItemViewType(position) != DealsTabRecyclerAdapter.ViewType.MDPRODUCT.ordinal()) {
					return 2;
				} else {
					return 1;
				}
			}
			return 1;
		}
	}

	/**
	 * Every selection change resets paging and reloads products with the new sort; any exception
	 * from that is logged and swallowed.
	 */
	private final class OnSortingItemSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			DealsLandingPageJSON.Response.Sort curSort = sortArrayAdapter.getItem(position);

			LogHelper.d(TAG, "sorting selection changed: " + curSort.sortDescription);

			try {
				onSortChanged(mGACategorySort, curSort.sortName);
			} catch(Exception e) {
				LogHelper.w(TAG, "onSortChanged exception: " + e.getMessage());
				CrashlyticsTraceHelper.w(TAG, "onSortChanged exception: " + e.getMessage());
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			LogHelper.w(TAG, "sorting selection nothing selected");
		}
	}

	/**
	 * Keeps track of the current screen name for GA.
	 * @param screen Selected menu title.
	 */
	private void setGACurrentScreen(String screen) {
		// Example: menu title "MAIN" gives "Main/Deal/MAIN".
		mGACurScreen = String.format("%s/%s", "Main/Deal", screen);
	}

	public final void setGaCategorySort(String category) {
		// The whole value is replaced by the sort name; a null name becomes the text "null".
		mGACategorySort = String.format("%s", category);
	}

	/**
	 * Both the closed spinner and its drop-down rows show sortDescription in the same font and
	 * size, rather than the item's toString.
	 */
	private final class SortArrayAdapter extends ArrayAdapter<DealsLandingPageJSON.Response.Sort> {
		public SortArrayAdapter() {
			super(MainDealsViewFragment.this.getContext(), R.layout.deals_spinner_dropdown_item);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = super.getView(position, convertView, parent);
			setTextView((TextView) row.findViewById(android.R.id.text1), getItem(position));

			return row;
		}

		private void setTextView(TextView tv, DealsLandingPageJSON.Response.Sort sort) {
			FontHelper.setRobotoRegularFont(tv);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.simplelist_text_medium_size));
			tv.setText(sort.sortDescription);
		}
		@Override
		public View getDropDownView(int position, View convertView,ViewGroup parent) {
			View row = super.getDropDownView(position, convertView, parent);
			setTextView((TextView) row.findViewById(android.R.id.text1), getItem(position));
			return row;
		}
	}

	/**
	 * Positions are relative to this delegate, so each one indexes products directly.
	 */
	private final class ProductViewDelegate extends RecyclerAdapter.ViewDelegate {
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new RecyclerView.ViewHolder(ShockingDealAdapter.createView_ShockingProduct(parent)) { };
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
			final String catsort = mGACategorySort;
			if(itemHolder == null || itemHolder.itemView == null) return;
			itemHolder.itemView.setTag(R.id.tag_ga_product_list, catsort + "/Product");
			itemHolder.itemView.setTag(R.id.tag_ga_current_screen, mGACurScreen);
			ShockingDealAdapter.getView_ShockingProduct(MainDealsViewFragment.this, itemHolder.itemView,
					actualListView, products.get(position));
		}

		@Override
		public long getItemId(int position) {
			long id = RecyclerView.NO_ID;
			try {
				// Stable ids come from the product number; a number that does not parse gives
				// NO_ID and is logged.
				id = Long.parseLong(products.get(position).PRDNO);
			} catch(Exception e) {
				CrashlyticsTraceHelper.logException(e);
			}
			return id;
		}

		@Override
		public int getItemCount() {
			return products != null ? products.size() : 0;
		}

		@Override
		public int getViewType() {
			return DealsTabRecyclerAdapter.ViewType.PRODUCT.ordinal();
		}
	}

	private final class MDProductViewDelegate extends RecyclerAdapter.ViewDelegate {
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new RecyclerView.ViewHolder(MDProduct.createView_MDProductBanner(parent)) { };
		}

		@Override

		public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
			// Binds only when the item view carries a tag, which is cast to HViewHolder and filled
			// from mdProducts.
			if(itemHolder.itemView == null) return;
			itemHolder.itemView.setTag(R.id.tag_ga_current_screen, mGACurScreen);
			if(itemHolder.itemView.getTag() != null)
			MDProduct.setDataToMDProductView(itemHolder.itemView,
					(HViewHolder) itemHolder.itemView.getTag(), mdProducts.get(position));
		}

		@Override
		public long getItemId(int position) {
			long id = RecyclerView.NO_ID;
			try {
				id = Long.parseLong(mdProducts.get(position).productNumber);
			} catch(Exception e) {
				CrashlyticsTraceHelper.logException(e);
			}
			return id;
		}

		@Override
		public int getItemCount() {
			return mdProducts != null ? mdProducts.size() : 0;
		}

		@Override
		public int getViewType() {
			return DealsTabRecyclerAdapter.ViewType.MDPRODUCT.ordinal();
		}
	}

	/**
	 * Wraps the single banner view. On each rebind it re-sets the pager adapter while keeping the
	 * current page, so the banner pages are rebuilt after the row comes back into view.
	 */
	private final class BillboardViewDelegate extends RecyclerAdapter.SingleViewDelegate {
		public BillboardViewDelegate() {
			super(billboardView, DealsTabRecyclerAdapter.ViewType.BILLBOARD.ordinal());
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
			super.onBindViewHolder(itemHolder, position);
			if ((mDealsBannerViewPager != null)&&(mDealsBannerViewPager.getAdapter() != null)) {
				int cur = mDealsBannerViewPager.getCurrentItem();
				mDealsBannerViewPager.setAdapter(mDealsBannerViewPager.getAdapter());
				mDealsBannerViewPager.setCurrentItem(cur, false);
			}
			billboardView.invalidate();
		}
	}


	@Override
	public final void onScrollToLastItem(int position) {
		// The progress view being hidden means no product request is in flight, so reaching the
		// end triggers one load at a time.
		if (ivProgressBar != null && ivProgressBar.getVisibility() != View.VISIBLE) {
			String strMsg = String.format("onScrollToLastItem : position=%d", position);
			LogHelper.d(TAG, strMsg);
			requestProducts();
		}
	}

	/**
	 * Records the new sort for analytics, then resets paging and requests page 1 with it.
	 */
	@Override
	public final void onSortChanged(String sort, String name) {
		String strMsg = String.format("onSortChanged : previousSort=%s, newSort=%s", sort, name);
		LogHelper.d(TAG, strMsg);

		setGaCategorySort(name);

		GaWrapper.getInstance().sendEvent(mGACurScreen, "Sorting", "ChangeSort", mGACategorySort);
		clearProducts();
		requestProducts();
	}
	
}
