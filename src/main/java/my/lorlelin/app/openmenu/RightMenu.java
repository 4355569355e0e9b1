/*
 * Slide-out right panel that loads the member's private data over the network and fills in login
 * state, a grade badge, benefit counts, a menu list and a horizontal product list. requestUpdate
 * shows a looping loading image, hides the normal and reload views and starts a request. Its
 * callback hands the response to switchViewsFromNetwork, which either fills and shows the normal
 * view or falls back to requestFailed's reload view. The parsed response is kept in resultJson,
 * which the shared click listener later reads for the my-page and recently-viewed links. Clicks on
 * the panel's links send an analytics event, open the target and hide the menu. Web loads also pop
 * the analytics screen stack and set sSuspendRestoreGAScreen.
 */
package my.lorlelin.app.openmenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import my.lorlelin.app.R;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.intro.MainActivity;
import my.lorlelin.app.notifpermission.NotificationPermissionCallbackEvents;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.AppsFlyerHelper;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;
import my.lorlelin.app.view.HorizontalListView;

import org.json.JSONArray;
import org.json.JSONObject;

import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.manager.HBSchemeManager;
import skt.tmall.mobile.util.CUtil;
import skt.tmall.mobile.util.URLUtil;

public final class RightMenu extends FrameLayout {
	/**
	 * Holds the "response" object from the last fetch; it stays null until switchViewsFromNetwork
	 * first parses one, so the my-page and recently-viewed cases depend on a prior load.
	 */
	JSONObject resultJson;
	
	/**
	 * Shared by the header, top-menu, recently-viewed and footer views; each case only picks a URL
	 * and an analytics label, and the common tail after the switch opens the URL and closes the
	 * menu.
	 */
	final OnClickListener onClick = new OnClickListener() {
		@Override
		public final void onClick(View v) {
			try {
				String url = null;
				
				switch (v.getId()) {
					case R.id.login : // 로그인 버튼
						url = PreloadData.getInstance().getUrl("loginUrl");
						// The login URL may carry a {{returnURL}} placeholder, replaced by the
						// UTF-8 URL-encoded home URL so characters such as "?" and "&" become %3F
						// and %26 and stay inside one query value; if encoding throws, the
						// placeholder is left as it is.
						if (url.contains("{{returnURL}}")) {
							String encodedReturnUrl = null;
							try {
								encodedReturnUrl = URLEncoder.encode(PreloadData.getInstance().getHomeUrl(), "UTF-8");
								url = url.replace("{{returnURL}}", encodedReturnUrl);
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}	
						GaWrapper.getInstance().sendEvent("RightMenu", "Header", "AccountOperation", "Login");

						// appsflyer log login event
						AppsFlyerHelper.trackLogin(getContext());
					break;
					
					// more2 falls through to the grade and name cases, so all three open myPageUrl
					// from linkinfo; only the analytics label differs, Footer for more2 and Header
					// for the other two.
					case R.id.more2:
						
					case R.id.grade :
					case R.id.name :
						url = resultJson.optJSONObject("linkinfo").optString("myPageUrl");
						String method = v.getId() == R.id.more2 ? "Footer" : "Header";
						GaWrapper.getInstance().sendEvent("RightMenu", method, "View", "My Page");
					break;
	
			  	case R.id.benefit : // 혜택 버튼
			  		url = PreloadData.getInstance().getUrl("benefitUrl");
			  		GaWrapper.getInstance().sendEvent("RightMenu", "Header", "View", "Benefit");
			  	break;
	
			  	case R.id.alimi : // 푸시 버튼
			  		url = PreloadData.getInstance().getUrl("alimiUrl");
			  		
					NotificationPermissionCallbackEvents.bellIconClickEvent();
					GaWrapper.getInstance().sendEvent("RightMenu", "Header", "View", "Push");
			  	break;
			  	
			  	case R.id.coupon_area: // 쿠폰 버튼
			  		url = PreloadData.getInstance().getUrl("couponUrl");
			  		GaWrapper.getInstance().sendEvent("RightMenu", "TopMenu", "View", "Coupon");
			  	break;

			  	case R.id.credit_area: // 보유캐시 버튼
			  		url = PreloadData.getInstance().getUrl("creditUrl");
			  		GaWrapper.getInstance().sendEvent("RightMenu", "TopMenu", "View", "Credit");
			  	break;
	
			  	case R.id.point_area: // 포인트 버튼
			  		url = PreloadData.getInstance().getUrl("pointUrl");
			  		GaWrapper.getInstance().sendEvent("RightMenu", "TopMenu", "View", "Point");
			  	break;
	
			  	case R.id.recentlyview_more:
			  		url = resultJson.optJSONObject("linkinfo").optString("recentlyViewUrl");
			  		// Unlike the other cases, this event is sent with three strings rather than
			  		// four.
			  		GaWrapper.getInstance().sendEvent("RightMenu", "RecentlyViewed", "ViewAll");
			  	break;
			  	
				case R.id.preference: // 환경설정
			  		url = "app://user/preference";
			  		GaWrapper.getInstance().sendEvent("RightMenu", "Footer", "View", "Settings");
			  	break;
				}
				
				// url stays null only when the clicked id matched no case; optString yields "" for
				// a missing key, so an absent link still goes to the loadUrl branch.
				if (url != null) {
					if (url.startsWith("app://")) {
		        		// app://... 패턴은 hybrid scheme으로 처리하게 함.
		        		
		        		HBSchemeManager.getInstance().openHybridScheme(v, url, MainActivity.instance);
		  			}
		  			else {
						GaWrapper.getInstance().popScreenStack();
						sSuspendRestoreGAScreen = true;
	
						HBComponentManager.getInstance().loadUrl(url);
					}
				
					// Runs after either branch, so any resolved link closes the menu.
					OpenMenuManager.getInstance().hideRightMenu();
				}
								
	    	} catch (Exception e) {
	    		// Any exception in the handler, including a null resultJson or linkinfo before a
	    		// successful load, is only logged, and the menu stays open.
	    		LogHelper.e("RightMenu", "Exception: " + e.getLocalizedMessage());
	    	}
		}
	};
	
	/**
	 * RightMenu의 링크로 이동하면서 GA 화면 스택을 pop 했을 때 true로 설정됨.
	 */
	public static boolean sSuspendRestoreGAScreen = false;
	
	/**
	 * Inflates the panel layout to fill this frame and wires the click listeners; no data is
	 * fetched here, so requestUpdate must be called for content to appear.
	 */
	public RightMenu(Context context) {
		super(context);
		
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addView(inflater.inflate(R.layout.open_menu_right_menu, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		findViewById(R.id.benefit).setOnClickListener(onClick);
		findViewById(R.id.alimi).setOnClickListener(onClick);
		findViewById(R.id.coupon_area).setOnClickListener(onClick);
		findViewById(R.id.credit_area).setOnClickListener(onClick);
		findViewById(R.id.point_area).setOnClickListener(onClick);
		findViewById(R.id.recentlyview_more).setOnClickListener(onClick);
		findViewById(R.id.preference).setOnClickListener(onClick);
		findViewById(R.id.more2).setOnClickListener(onClick);
		
		findViewById(R.id.login).setOnClickListener(onClick);
		findViewById(R.id.grade).setOnClickListener(onClick);
		findViewById(R.id.name).setOnClickListener(onClick);
		
		// The reload button is shown only by requestFailed; pressing it repeats the whole fetch.
		findViewById(R.id.reload).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				requestUpdate();				
			}
		});
	}
	
	/**
	 * Shows the loading image with a six-frame looping animation at 300 ms per frame (one cycle is
	 * 1.8 s), hides the content and reload views, then requests the private-data URL
	 * asynchronously.
	 */
	public final void requestUpdate()
	{
		findViewById(R.id.loading).setVisibility(View.VISIBLE);
		try
		{

			ImageView iv = (ImageView)findViewById(R.id.loading);
			Drawable d;

			AnimationDrawable anim = new AnimationDrawable();
			d = getResources().getDrawable(R.drawable.ic_pageloading01);
			anim.addFrame(d, 300);
			d = getResources().getDrawable(R.drawable.ic_pageloading02);
			anim.addFrame(d, 300);
			d = getResources().getDrawable(R.drawable.ic_pageloading03);
			anim.addFrame(d, 300);
			d = getResources().getDrawable(R.drawable.ic_pageloading04);
			anim.addFrame(d, 300);
			d = getResources().getDrawable(R.drawable.ic_pageloading05);
			anim.addFrame(d, 300);
			d = getResources().getDrawable(R.drawable.ic_pageloading06);
			anim.addFrame(d, 300);
			anim.setOneShot(false);
			iv.setImageDrawable(anim);
			anim.start();
		}
		catch(NullPointerException ne)
		{
			CrashlyticsTraceHelper.e("RightMenu", "getResources().getDrawable(R.drawable.ic_pageloading01)' might be null");
			CrashlyticsTraceHelper.logException(ne);
		}
		
		findViewById(R.id.normal).setVisibility(View.GONE);
		findViewById(R.id.reload).setVisibility(View.GONE);

		String url = Defines.getURLWithCommonParameter("URL_PRIVATE", getContext());
		LogHelper.d("RightMenu", "url : " + url);
		
		VolleyNetUtilSingleton.getString(url, new VolleyNetUtilSingleton.StringRequestCallback() {

			@Override
			public void onReceived(String url, boolean succeed, String obj,
					String errorString) {
				
				LogHelper.d("RightMenu", "onReceived(url: "+url + ", success: "+succeed+", String response, String error)");
				// The success flag and raw string pass straight through; all parsing and view
				// switching happen in switchViewsFromNetwork.
				switchViewsFromNetwork(succeed, obj);

			}
		});
	}
	
	final void switchViewsFromNetwork(boolean succeed, String response)
	{
		if(succeed)
		{
			try
			{
				// resultJson is replaced before the rest is parsed, so if a later step throws, the
				// new object is kept even though the reload view is shown.
				resultJson = new JSONObject(response)
						.optJSONObject("response");

				// bestArray may be null here and is checked before use; memberInfo, gradeInfo and
				// benefitInfo are used unchecked, so a missing one throws and ends in
				// requestFailed.
				final JSONArray bestArray = resultJson.optJSONArray("prdlInfo");
				final JSONObject memberInfo = resultJson
						.optJSONObject("memberInfo");
				final JSONObject gradeInfo = resultJson
						.optJSONObject("gradeInfo");
				final JSONObject benefitInfo = resultJson
						.optJSONObject("benefitInfo");

				findViewById(R.id.loading).setVisibility(View.GONE);
				findViewById(R.id.normal).setVisibility(View.VISIBLE);
				findViewById(R.id.reload).setVisibility(View.GONE);

				final TextView loginTextView = (TextView) findViewById(R.id.login);
				// On API 11 and older the login button gets a red background.
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB)
					loginTextView
							.setBackgroundColor(Color.RED);

				final ImageView gradeImageView = (ImageView) findViewById(R.id.grade);
				final TextView nameTextView = (TextView) findViewById(R.id.name);
				final View memberLayout = findViewById(R.id.member_layout);

				// The three counter views are looked up once, on the first successful load, and
				// underlined by OR-ing the flag into their existing paint flags.
				if (coupon == null) {
					coupon = (TextView) findViewById(R.id.coupon);
					coupon.setPaintFlags(coupon.getPaintFlags()
							| Paint.UNDERLINE_TEXT_FLAG);

					credit = (TextView) findViewById(R.id.credit);
					credit.setPaintFlags(credit.getPaintFlags()
							| Paint.UNDERLINE_TEXT_FLAG);

					point = (TextView) findViewById(R.id.point);
					point.setPaintFlags(point.getPaintFlags()
							| Paint.UNDERLINE_TEXT_FLAG);
				}

				// Only the exact string "Y" counts as logged in; any other value, or a missing
				// key, takes the logged-out branch.
				if ("Y".equals(memberInfo.optString("isAuthYn"))) {
					loginTextView.setVisibility(View.GONE);

					gradeImageView.setVisibility(View.VISIBLE);
					memberLayout.setVisibility(View.VISIBLE);

					nameTextView.setText(memberInfo.optString("name"));

					// buyGrdCd codes "1" to "5" each map to a badge; any other value leaves the
					// badge's previous background in place.
					String grade = gradeInfo.optString("buyGrdCd");
					if ("4".equals(grade))
						gradeImageView
								.setBackgroundResource(R.drawable.btn_vip);
					else if ("3".equals(grade))
						gradeImageView
								.setBackgroundResource(R.drawable.btn_gold);
					else if ("5".equals(grade))
						gradeImageView
								.setBackgroundResource(R.drawable.btn_diamond);
					else if ("2".equals(grade))
						gradeImageView
								.setBackgroundResource(R.drawable.btn_silver);
					else if ("1".equals(grade))
						gradeImageView
								.setBackgroundResource(R.drawable.btn_gree);

					// isNull is true for a missing key or a JSON null; INVISIBLE keeps the area's
					// space. For example {"couponCnt":3} shows coupon "3" and hides the point and
					// credit areas.
					if (benefitInfo.isNull("couponCnt")) {
						findViewById(R.id.coupon_area).setVisibility(
								View.INVISIBLE);
					} else {
						findViewById(R.id.coupon_area).setVisibility(
								View.VISIBLE);
						coupon.setText(benefitInfo.optString("couponCnt"));
					}

					if (benefitInfo.isNull("pointCnt")) {
						findViewById(R.id.point_area).setVisibility(
								View.INVISIBLE);
					} else {
						findViewById(R.id.point_area).setVisibility(
								View.VISIBLE);
						point.setText(benefitInfo.optString("pointCnt"));
					}

					if (benefitInfo.isNull("creditCnt")) {
						findViewById(R.id.credit_area).setVisibility(
								View.INVISIBLE);
					} else {
						findViewById(R.id.credit_area).setVisibility(
								View.VISIBLE);
						credit.setText(benefitInfo.optString("creditCnt"));
					}

					findViewById(R.id.benefit);

				} else {
					// Logged-out state shows "0" for each counter but does not reset the areas'
					// visibility, which keeps whatever an earlier logged-in load set.
					loginTextView.setVisibility(View.VISIBLE);
					gradeImageView.setVisibility(View.GONE);
					memberLayout.setVisibility(View.GONE);

					coupon.setText("0");
					point.setText("0");
					credit.setText("0");
					
					loginTextView.requestFocus();
				}
				
				// Each menu text view carries its JSON item as its tag; a click loads that item's
				// dispObjLnkUrl and labels the analytics event with its dispObjNm.
				final OnClickListener menuClickListener = new OnClickListener() {
					@Override
					public void onClick(View v) {
						
						GaWrapper.getInstance().popScreenStack();
						sSuspendRestoreGAScreen = true;
						
						final JSONObject item = (JSONObject) v.getTag();

						String url = item.optString("dispObjLnkUrl");
						HBComponentManager.getInstance().loadUrl(url);
						OpenMenuManager.getInstance().hideRightMenu();
		  				
		  				final String flagNm = item.optString("ac");
		  				
		  				final String dispObjNm = item.optString("dispObjNm");
		  				if (dispObjNm != null) {
		  					GaWrapper.getInstance().sendEvent("RightMenu", "MiddleMenu", "View", dispObjNm);
		  				} else {
		  					CrashlyticsTraceHelper.e("RightMenu", "dispObjNm is null");
		  				}
						
					}
				};

				final LinearLayout myLayout = (LinearLayout) findViewById(R.id.menu_layout);
				// 메뉴 항목은 아직 추가되지 않았을 때만 채움
				if (myLayout.getChildCount() < 3) {
					final JSONArray menuInfoArray = resultJson
							.optJSONArray("myPageMenuInfo");

					for (int i = 0; i < menuInfoArray.length(); i++) {
			  			
						View myLayoutChild = LayoutInflater.from(getContext()).inflate(R.layout.open_menu_right_menu_item_cell1, null, false);
						final JSONObject menuInfoObject = menuInfoArray.optJSONObject(i);
						TextView t = (TextView)myLayoutChild.findViewById(R.id.menu_text);
						
						t.setText(menuInfoObject.optString("dispObjNm"));
						// The tag is the whole JSON item, read back by menuClickListener.
						t.setTag(menuInfoObject);
						t.setOnClickListener(menuClickListener);
						
						myLayout.addView(myLayoutChild, new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.MATCH_PARENT));
	
						new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

					}
				}

				HorizontalListView bestLV = (HorizontalListView) findViewById(R.id.listview);
				View emptyList = findViewById(R.id.empty_list);
				// A missing or empty product array shows the empty_list placeholder instead of the
				// list.
				if (bestArray != null && bestArray.length() > 0) {
					bestLV.setVisibility(View.VISIBLE);
					emptyList.setVisibility(View.GONE);

					// A new adapter is set on each successful load, replacing the previous rows.
					bestLV.setAdapter(new BestListAdapter(getContext(), bestArray));
					bestLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {
			  				
							GaWrapper.getInstance().popScreenStack();
							sSuspendRestoreGAScreen = true;
							
			  				// The tag is set by BestListAdapter.getView; hybrid parameters are
			  				// added before loading, and the event label is that final URL.
			  				String url = ((JSONObject)view.getTag()).optString("prdDtUrl");

		  					url = URLUtil.addHybridParameters(getContext(), url);
		  					HBComponentManager.getInstance().loadUrl(url);
		  					OpenMenuManager.getInstance().hideRightMenu();
		  					
		  					final String shopId = CUtil.convertToString(((JSONObject)view.getTag()).optString("prdNo"), "");
			  				GaWrapper.getInstance().sendEvent("RightMenu", "RecentlyViewed", "View", url);

						}
					});
				} else {
					bestLV.setVisibility(View.GONE);
					emptyList.setVisibility(View.VISIBLE);
				}
			}  
			catch(Exception e)
			{
				e.printStackTrace();
				requestFailed();
			}
			
		}
		else
		{
			requestFailed();
		}

	}
	
	/**
	 * Bound lazily in switchViewsFromNetwork and null until the first successful load.
	 */
	private TextView coupon;
	private TextView credit;
	private TextView point;

	/**
	 * 네트워크 실패 시 다시 불러오기 화면을 띄움.
	 */
	private void requestFailed(){
		
		try {
			findViewById(R.id.loading).setVisibility(View.GONE);
			findViewById(R.id.normal).setVisibility(View.GONE);
			findViewById(R.id.reload).setVisibility(View.VISIBLE);
		} catch (Exception e) {
			LogHelper.e("RightMenu", "Exception: " + e.getLocalizedMessage());
		}
	}	
	
	/**
	 * Adapter over the product array; each row shows the product image through Glide and its price
	 * text, and is tagged with its JSON object so the item click listener can read prdDtUrl.
	 */
	public final class BestListAdapter extends BaseAdapter {
		private final Context mContext;
		private final JSONArray mListItem;
		public BestListAdapter(final Context ctx, final JSONArray li) {
			mContext = ctx;
			mListItem = li;
		}

		@Override
		public int getCount() {
			// A null array yields no rows.
			return mListItem == null ? 0 : mListItem.length();
		}

		@Override
		@SuppressLint("InflateParams")
		public View getView(int position, View convertView, ViewGroup parent) {

			final JSONObject item = mListItem.optJSONObject(position);
			// Recycled rows are reused, so every field shown must be overwritten below.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.open_menu_right_menu_item_cell2, null, false);
			}
			
			final JSONObject obj = mListItem.optJSONObject(position);
			// A non-object entry yields null, leaving a recycled row's image and price unchanged
			// while its tag is set to null.
			if (obj != null) {
	  			
				ImageView productImage = (ImageView)convertView
						.findViewById(R.id.image);
	  			
	  			// Uses the enclosing panel's context and shows a placeholder until the image
	  			// loads.
	  			Glide.with(getContext())
	  			.load(obj.optString("prdImgUrl"))
	  			.placeholder(R.drawable.lisimg1)
	  			.into(productImage);
	  			
				final String price = CUtil.convertToString(obj.optString("prdPrc"), "");
	  			TextView tv = (TextView)convertView.findViewById(R.id.text);
	  			tv.setText(price);
	  		}
			
			convertView.setTag(item);

			return convertView;
		}
		@Override
		public Object getItem(int position) {
			// Returns the raw array entry, or null when the position is out of range.
			return mListItem.opt(position);
		}
		
		@Override
		public long getItemId(int position) {
			// Rows have no stable ids; the position serves as the id.
			return position;
		}
	}
}
