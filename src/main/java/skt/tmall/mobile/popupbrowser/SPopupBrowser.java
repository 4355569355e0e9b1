/*
 * Builds a slide-in popup layer that holds its own WebView. A JSON description sets its title, its
 * URL and which controls it shows, and its buttons drive the WebView's history, reload,
 * scroll-to-top and closing through SPopupBrowserManager. The constructor inflates the layout,
 * builds the slide-in and slide-out animations, creates the WebView through initWebView and resets
 * the display flags; parseJSON then fills mUrl and those flags, and loadUrl loads pages. Every
 * loadUrl call, page start and in-page http navigation calls setBridgeFor, so the JavaScript
 * bridge is attached or removed page by page. When the slide-out animation ends, the view detaches
 * itself from its parent, and when depth is 0 it also asks OptionManager to re-check the option.
 */
package skt.tmall.mobile.popupbrowser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.net.URISyntaxException;

import my.lorlelin.app.R;
import my.lorlelin.app.product.OptionManager;
import my.lorlelin.app.util.CrashlyticsTraceHelper;

import org.json.JSONObject;

import skt.tmall.mobile.browser.WebViewSettingManager;
import skt.tmall.mobile.hybrid.components.impl.HBBrowser;
import skt.tmall.mobile.hybrid.components.impl.HBBrowserJSBridge;
import skt.tmall.mobile.manager.HBSchemeManager;
import skt.tmall.mobile.network.UserAgentManager;
import skt.tmall.mobile.util.CUtil;
import skt.tmall.mobile.util.Trace;
import skt.tmall.mobile.util.URLUtil;
import skt.tmall.mobile.view.ControlWebView;

public final class SPopupBrowser extends LinearLayout implements View.OnClickListener {

	/**
	 * Created in initWebView; each call to initWebView detaches the previous WebView and replaces
	 * it.
	 */
	public ControlWebView mWebView;
	/**
	 * Created together with each WebView in initWebView, but only setBridgeFor exposes it to
	 * pages.
	 */
	private HBBrowserJSBridge mBridge;
	
	/**
	 * Default target, overwritten by setLoadUrl or parseJSON; parseJSON sets it to the bundled
	 * fail page when the JSON cannot be parsed.
	 */
	public String mUrl = "http://m.shop.example";
	private String mParentUrl = "";
	public boolean mIsShowing = false;
	/**
	 * Filled from "pAction" by parseJSON; mIsParentActionUrl below is true only when "pType"
	 * contains "url".
	 */
	String mParentAction = "";
	boolean mIsParentActionUrl = true;
	public String mTitle = "";
	private String mControlType = "";
	public boolean mIsShowTitle = true;
	/**
	 * Read when the slide-in animation ends, to show or hide OptionManager's option.
	 */
	private boolean mIsShowOption = false;
	public boolean mIsShowControl = false;
	public boolean mIsShowClose = false;
	public boolean mIsShowHistory = false;
	public boolean mIsShowRefresh = false;
	
	/**
	 * Nesting level stored by setDepth; at 0 the end of the slide-out animation lets OptionManager
	 * re-check its option.
	 */
	int depth = 0;

	private Activity mActivity;
	private Context mContext;
	private ViewGroup mViewGroupParent;
	
	/**
	 * Added to the parent group, not to this layout, so removing this popup from its parent leaves
	 * it in place.
	 */
	public ImageView mIvBG;
	
	private View mViewRoot;
	
	public Animation mInFromRightAnimation;
	Animation mOutToRightAnimation;
 
	public TextView mTextViewTitle;
	
	private ImageButton mBtnTitleClose;
	
	private ProgressBar mProgressBar;

	public Button mBtnTopClose;
	public Button mBtnRefresh;
	private Button mBtnPrev;
	private Button mBtnNext;
	public Button mBtnTop;
	
	public LinearLayout mLayoutTop;
	private RelativeLayout mLayoutContents;	
	
	public SPopupBrowser(Activity activity, ViewGroup viewGroup){
		super(activity);
		mActivity = activity;
		mViewGroupParent = viewGroup;
		mContext = activity;
		
		mIvBG = new ImageView(activity);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		mIvBG.setLayoutParams(layoutParams);
		if( mViewGroupParent != null ){
			mViewGroupParent.addView( mIvBG );
		}
		
		
		// Inflated with attachToRoot false so the layout params from the XML are kept, then added
		// explicitly on the next line.
		mViewRoot = ((LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.browser_popupbrowser, this, false);  
		
		addView(mViewRoot);		
		
		{
			// Starts one parent width to the right (fromX +1.0) and ends at 0, over 600 ms with a
			// strongly decelerating curve.
			Animation translateInAnim = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, +1.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f, 
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f);
			translateInAnim.setDuration(600);
			translateInAnim.setInterpolator(new DecelerateInterpolator(3.0f));
			mInFromRightAnimation = translateInAnim;
	    }
		
		{
			// Mirror of the slide-in: moves from 0 to one parent width right with the same
			// duration and curve.
			Animation translateOutAnim = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, +1.0f, 
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f);
			translateOutAnim.setDuration(600);
			translateOutAnim.setInterpolator(new DecelerateInterpolator(3.0f));
			mOutToRightAnimation = translateOutAnim;

		}
		
		
		mTextViewTitle = (TextView)findViewById(R.id.id_textview_title);
		
		mBtnTitleClose = (ImageButton)findViewById(R.id.btn_close_title);
		mBtnTitleClose.setOnClickListener(this);
		
		mProgressBar = (ProgressBar)findViewById(R.id.id_progressbar);
		
		mBtnTopClose = (Button)findViewById(R.id.btn_topclose);
		mBtnTopClose.setOnClickListener(this);
		
		mBtnRefresh = (Button)findViewById(R.id.btn_refresh);
		mBtnRefresh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if( mWebView != null){
					mWebView.reload();
					
				}
				
			}
		});
		
		
		
		
		mBtnPrev = (Button)findViewById(R.id.btn_prev);
		mBtnPrev.setOnClickListener(this);
		
		mBtnNext = (Button)findViewById(R.id.btn_next);
		mBtnNext.setOnClickListener(this);
		// Stays disabled until onPageFinished finds forward history.
		mBtnNext.setEnabled(false);
		
		mBtnTop = (Button)findViewById(R.id.btn_top);
		mBtnTop.setOnClickListener(this);
		// Hidden until the page is scrolled past 10 px; the scroll listener in initWebView toggles
		// it.
		mBtnTop.setVisibility(View.GONE);
		
		mLayoutTop = (LinearLayout)findViewById(R.id.id_top_layout);

		
		mLayoutContents = (RelativeLayout)findViewById(R.id.id_contents_layout);
		
		// Must run after the views are looked up: initWebView does nothing when mLayoutContents is
		// null.
		initWebView(activity);
		
		initData();
		
		// The option is shown or hidden only after the slide-in finishes, and then brought to the
		// front so the popup does not cover it.
		mInFromRightAnimation.setAnimationListener( new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
			
				if( mIsShowOption ){
					
					OptionManager.getInstance().showOption();
				}
				else{
					OptionManager.getInstance().hideOption();
				}
				
				//옵션의 위치를 잡는다.
				OptionManager instance = OptionManager.getInstance();
				instance.layout.bringToFront();
				instance.setProperBottomOffsetForDrawerBySubToolbar();
			}
		});
		
		mOutToRightAnimation.setAnimationListener( new Animation.AnimationListener(){
			
			@Override
			public void onAnimationStart(Animation animation) {
			
				// Hidden as soon as sliding out begins, so it does not float over the leaving
				// popup.
				OptionManager.getInstance().hideOption();
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if( depth == 0 ) OptionManager.checkShowOption();
				// Detaching only at the end keeps the popup visible for the whole slide-out.
				SPopupBrowser.removeFromParent(SPopupBrowser.this);
			}
		});
		
	}
	
	
	private void initData(){
		
		mIsShowTitle = true;
		mIsShowOption = false;
		mIsShowControl = false;
		mIsShowClose = false;
		mIsShowHistory = false;
		mIsShowRefresh = false;

	}
	
	/**
	 * Does nothing for a view that has no parent, so it may be called on views that were never
	 * attached.
	 */
	protected static void removeFromParent(View view) {
		  ViewParent parent 				= view.getParent();

		  if( parent != null && parent instanceof ViewGroup ){
			  ((ViewGroup) parent).removeView(view);
		  }
	}
	
	/**
	 * Recreates the WebView inside the content layout and wires its settings, scroll, chrome and
	 * navigation handlers; the constructor calls it once, and any later call discards the old
	 * WebView and its history.
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	public void initWebView(Context context) {
		if (mLayoutContents != null) {
			if (mWebView != null) {
				removeFromParent(mWebView);
			}
			
			if (mBtnTop!=null){
				mBtnTop.setVisibility(View.GONE);
			}
			
			// Create WebView
			mWebView = new ControlWebView(context);
			// Index 0 places the WebView behind the content layout's other children, so those
			// controls draw above the page.
			mLayoutContents.addView(mWebView, 0, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	
			// setWebSettings
			WebSettings webSettings = mWebView.getSettings();
			
			UserAgentManager.getInstance().setUserAgentForApp(mWebView);
			webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
			webSettings.setUseWideViewPort(true);
			webSettings.setLoadWithOverviewMode(true);
			
			webSettings.setSupportZoom(true);  // Enabling built-in zooms
			webSettings.setBuiltInZoomControls(true); // built in zoom controls
			WebViewSettingManager.getInstance();
			// Pinch zoom stays enabled while the on-screen zoom buttons are removed.
			WebViewSettingManager.removeZoomControls(mWebView); // removing zoom controls
			webSettings.setPluginState(WebSettings.PluginState.ON);
			webSettings.setAllowFileAccess(true); // Enable file access
			webSettings.setDomStorageEnabled(true);
			webSettings.setDatabaseEnabled(true);
			webSettings.setDatabasePath("/data/data/"+ mWebView.getContext().getPackageName() + "/database");
			webSettings.setAppCacheEnabled(false);
			// With the app cache off and LOAD_NO_CACHE, every load goes to the network.
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			mBridge = new HBBrowserJSBridge(context, mWebView); // registered as "hybrid" for each page by setBridgeFor
			mWebView.getSettings().setJavaScriptEnabled(true);
			
			mWebView.setHorizontalScrollBarEnabled(true);
			mWebView.setVerticalScrollBarEnabled(true);
			
			mWebView.setHorizontalScrollbarOverlay(true);
			mWebView.setVerticalScrollbarOverlay(true);
			
			
			mWebView.setOnScrollChangedListener(new ControlWebView.OnScrollChangedListener() {
				
				@Override
				public void onScrollChanged() {

					if( mWebView != null ){
						// Threshold of 10 px: at scrollY 10 the button hides, at 11 it shows; the
						// isShown checks skip visibility changes that are already in effect.
						if( mWebView.getScrollY() <= 10){
							if( mBtnTop.isShown()) mBtnTop.setVisibility(View.GONE); 
						}
						else{
							if( !mBtnTop.isShown()) {
								
								mBtnTop.setVisibility(View.VISIBLE); 
							}
						}
					}
				
				}
			});
	
			
			mWebView.setWebChromeClient( new WebChromeClient(){
				
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					// newProgress runs from 0 to 100 and is fed straight to the bar.
					mProgressBar.setProgress(newProgress);
				}
				
				@Override
				public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

					// Shows page alerts as a native dialog; the JsResult must be confirmed or
					// cancelled, or the page's script stays blocked. Returning true tells the
					// WebView the alert has been handled.
					AlertDialog dlg = new AlertDialog.Builder(mActivity)
					.setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.app_name)
					.setMessage(message)
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						
						@Override
						public void onCancel(DialogInterface dialog) {
							result.cancel();
						}
					})
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							result.confirm();
						}
					})
					.create();

					if (!dlg.isShowing()) {
						dlg.show();
					}

					return true;
				}

				@Override
				public boolean onJsConfirm(WebView view, String url, String message, final android.webkit.JsResult result) {
					// OK confirms, which makes the page's confirm() return true; both the Cancel
					// button and dismissing the dialog cancel it, which returns false.
					AlertDialog dlg = new AlertDialog.Builder(mActivity)
							.setIcon(R.drawable.ic_launcher)
							.setTitle(R.string.app_name)
							.setMessage(message)
							.setOnCancelListener(new DialogInterface.OnCancelListener() {
								public void onCancel(DialogInterface dialog) {
									result.cancel();
								}
							})
							.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									result.confirm();
								}
							})
							.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									result.cancel();
								}
							})
							.create();

					if (!dlg.isShowing()) {
						dlg.show();
					}

					return true;
				};
				
				@Override
				public void onCloseWindow(WebView window) {
				
					// A page calling window.close() closes the whole popup through the manager.
					CrashlyticsTraceHelper.d("11st-SPopupBrowser", "onCloseWindow()");
					SPopupBrowserManager.getInstance().hideBrowser(null);
					super.onCloseWindow(window);
				}
			});
			
			mWebView.setWebViewClient(new WebViewClient() {	
				@Override
				public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
					super.onReceivedError(webView, errorCode, description, failingUrl);
					
					Trace.e("11st-SPopupBrowser", "[PopupBrowser] onReceivedError errorCode: " + errorCode + " description: " + description + " failingUrl: " + failingUrl);
					
					// Replaces the failed page with the bundled fail page through this class's
					// loadUrl, so setBridgeFor runs for that URL too.
					loadUrl("file:///android_asset/html/fail.html");
				}
				
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Checks run in order: the OAuth close URL, video file extensions, web URLs,
					// javascript: URLs, then any other scheme.
					Trace.te("11st-SPopupBrowser", "url : " + url);
					
					CrashlyticsTraceHelper.i("11st-SPopupBrowser", "shouldOverrideUrlLoding: %s", url);
					
					// facebook oauth close url: close the popup browser
					if(url.contains("https://www.facebook.com/dialog/return/close?#_=_")) {
						CrashlyticsTraceHelper.d("11st-SPopupBrowser", "facebook close is detected");
						// A Facebook dialog that has finished redirects here, and the popup closes
						// instead of loading it.
						SPopupBrowserManager.getInstance().hideBrowser(null);
						return true;
						
					} else if(url.endsWith(".mp4") || url.endsWith(".m3u8") || url.endsWith(".3gp")
							|| url.endsWith(".ts") || url.endsWith(".webm") || url.endsWith(".mkv")){
						try {
							Intent mediaPlayerInent = new Intent(Intent.ACTION_VIEW);
							mediaPlayerInent.setDataAndType(Uri.parse(url), "video/*");
							mActivity.startActivity(mediaPlayerInent);
						} catch(Exception e){
							Trace.e("11st-SPopupBrowser", "Fail to play video." + e.toString(), e);
						}
						return true;
					}

				
					// The "http" prefix also covers https. The bridge is set before super, which
					// returns false so the WebView loads the page itself.
					if (url.startsWith("http") == true) {
						setBridgeFor(url);
						return super.shouldOverrideUrlLoading(view, url);
					}
					else if (url.startsWith("javascript") == true) {
						return super.shouldOverrideUrlLoading(view, url);
					}
					else {

						// Other schemes go first to the hybrid scheme handler; only when it
						// declines is the URL parsed as an Android intent URI.
						if( HBSchemeManager.getInstance().openHybridScheme(view, url, mActivity) == false ){
							
							Intent intent = null;
							
							try{
								intent = Intent.parseUri(url,  0);
								// Adding BROWSABLE and clearing the component and selector means
								// the intent can only reach activities that accept browsable
								// links, not a component named inside the URL.
								intent.addCategory(Intent.CATEGORY_BROWSABLE);
								intent.setComponent(null);
								intent.setSelector(null);
								mActivity.startActivity(intent);
								return true;
								
							} catch (URISyntaxException URISyntaxException) {
								Trace.e("11st-SPopupBrowser", "Fail to load uri: " + url + " " + URISyntaxException.toString());
								return false;
							} catch (ActivityNotFoundException e) {
								Trace.e("11st-SPopupBrowser", "Fail to load uri: " + url + " " + e.toString());
								
								if (intent == null) return false;
								if (!url.startsWith("intent://")) return false;
								if (intent.getPackage() == null) return false;
								
								String pkg = intent.getPackage();
								
								try {
									mActivity.startActivity(new Intent(Intent.ACTION_VIEW, 
											Uri.parse("market://details?id="+ pkg)));
									return true;
								} catch (ActivityNotFoundException e2) {
									mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
											Uri.parse("http://play.google.com/store/apps/details?id="+ pkg)));
									
									return true;
								}
							} finally {
								// Runs on every path through the try, including each return, so
								// the bar never stays up after an external hand-off.
								mProgressBar.setVisibility(android.view.View.GONE);
							}
						}

					}

					// Reached when the hybrid scheme handler took the URL, so the WebView must not
					// load it.
					return true;
				}
				
				@Override
				public void onPageStarted(WebView view, String url,
						Bitmap favicon) {
					Trace.te("11st-SPopupBrowser", "onPageStarted : " + url);
					super.onPageStarted(view, url, favicon);
					setBridgeFor(url); // also a page reached by Back, Forward or Refresh
					// Shown on every page start and hidden again in onPageFinished or in the
					// external-scheme path.
					mProgressBar.setVisibility(View.VISIBLE);
				}
				
				@Override
				public void onPageFinished(WebView view, String url) {
					Trace.te("11st-SPopupBrowser", "onPageFinished : " + url);
					super.onPageFinished(view, url);
					if(mProgressBar!=null) {
						mProgressBar.setVisibility(View.GONE);
					}
					if(mBtnNext!=null && mWebView!=null) {
						// Next is enabled only while forward history exists, for example after
						// Prev has gone back.
						mBtnNext.setEnabled(mWebView.canGoForward());
						
					}
					
					try {
						// 42 dp converted to pixels (84 at density 2.0) is set as the body's
						// bottom margin, so page content ends above that strip; "void 0" keeps the
						// javascript: URL from replacing the page with the expression's result.
						float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, getResources().getDisplayMetrics());
						view.loadUrl(new StringBuilder().append("javascript:document.body.style.marginBottom=\"").append((int) px).append("px\"; void 0").toString());
					} catch (Exception e) {
						CrashlyticsTraceHelper.logException(e);
					}
				}
				// Resends the form data every time without asking the user.
				@Override
				public void onFormResubmission(WebView view, Message dontResend, Message resend) {
					// resend the form data
					resend.sendToTarget();
				}
				
				// Only logs the error; super then applies WebViewClient's default, which cancels
				// the load.
				@Override
				public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
					try {
						CrashlyticsTraceHelper.d("11st-SPopupBrowser", error.toString());	
						CrashlyticsTraceHelper.logException(new Exception("Received SSL Error"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					super.onReceivedSslError(view, handler, error);
				}
			});
		}
	}
	
	public void setTitleText( String title ){
		if( mTextViewTitle != null ){
			mTextViewTitle.setText(title);
		}
	}
	
	/**
	 * Stores the URL with hybrid parameters added by URLUtil; it loads nothing, so the caller must
	 * still call loadUrl(mUrl).
	 */
	public void setLoadUrl( String url ){
		mUrl = URLUtil.addHybridParameters(mContext, url);
	}

	public void setParentUrl( String url ){
		mParentUrl = url;
	}
	
	public String getParentUrl(  ){
		return mParentUrl;
	}
	
	/**
	 * Returns null when no WebView exists; the WebView's own getUrl can also be null before its
	 * first load.
	 */
	public String getCurrentUrl(  ){
		if( mWebView != null ){
			return mWebView.getUrl();
		}
		return null;
	}
	
	/**
	 * With actions, Prev is enabled right away because onClick closes the popup when there is no
	 * back history; Next waits for onPageFinished.
	 */
	public void initHistoryControls( boolean isViaActions ) {
		if ( isViaActions ) {
			if (mBtnPrev != null) {
				mBtnPrev.setVisibility(View.VISIBLE);
				mBtnPrev.setEnabled(true);
			}
			if (mBtnNext != null) {
				mBtnNext.setVisibility(View.VISIBLE);
				mBtnNext.setEnabled(false);
			}
		} else {
			if (mBtnPrev != null) {
				mBtnPrev.setVisibility(View.GONE);
			}
			if (mBtnNext != null) {
				mBtnNext.setVisibility(View.GONE);
			}
		}
	}
	

	public void parseJSON(String str) {
		try {

			if (str == null || str.length() == 0)
				return;
			
			JSONObject json = new JSONObject(str);
			
			
			// Resets the flags first, so values from an earlier call do not survive.
			initData();
			
			String ptype = "";
			ptype = json.optString("pType");
			mParentAction = json.optString("pAction");
			mIsParentActionUrl = (ptype.contains("url") ? true : false);
			
			
			mTitle = json.optString("layerName");
			mUrl = json.optString("layerURL");
			// Passes the raw layerURL through setLoadUrl, so mUrl ends up with the hybrid
			// parameters added.
			setLoadUrl(mUrl);
			// optString returns "" for a missing key, so an absent layerName hides the title the
			// same way an empty one does.
			mIsShowTitle = CUtil.convertToString(mTitle, "").equals("") ? false
					: true;
			
			mIsShowOption = json.optBoolean("showOption");
			
			mControlType = json.optString("controls");

			if (mControlType == null || mControlType.length() == 0) {
				mIsShowControl = false;
			} else {
				mIsShowControl = true;

				mIsShowClose = mControlType.contains("close");
				mIsShowHistory = mControlType.contains("history");
				// Overwrites the showOption value read above whenever controls is present.
				mIsShowOption = mControlType.contains("option");
				mIsShowRefresh = mControlType.contains("refresh");
			}
			
			
			
			
		} catch (Exception e) {
			e.printStackTrace();
			// Any parse failure points mUrl at the bundled fail page, and the flags keep whatever
			// values they had reached.
			mUrl = "file:///android_asset/html/fail.html";
		}

	}
	
	@Override
	public void onClick(View v) {

		// Both close buttons close the popup in the same way, through the manager.
		if (v.getId() == mBtnTitleClose.getId()) {

			SPopupBrowserManager.getInstance().hideBrowser(null);
		} 
		else if (v.getId() == mBtnTopClose.getId()) {

			SPopupBrowserManager.getInstance().hideBrowser(null);
		} 
		else if (v.getId() == mBtnPrev.getId()) {

			if (mWebView != null && mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				// With no back history, Prev closes the popup instead of doing nothing.
				SPopupBrowserManager.getInstance().hideBrowser(null);
			}
		} 
		else if (v.getId() == mBtnNext.getId()) {

			if( mWebView != null && mWebView.canGoForward() ){
				mWebView.goForward();	
			}
			
		} 
		else if (v.getId() == mBtnTop.getId()) {

			if (mWebView != null) {
				mWebView.scrollTo(0, 0);
			}
		}

	}
	

	/**
	 * Sets the bridge before starting the load, so the first page script already sees the right
	 * interface; it does nothing until initWebView has created a WebView.
	 */
	public void loadUrl(String strUrl) {
		if (mWebView != null) {
			setBridgeFor(strUrl);
			mWebView.loadUrl(strUrl);
		}
	}

	/**
	 * Gives the page about to show the program's bridge ("hybrid") only on the shop's own host or one of
	 * its sub-domains (as the browser does for the location prompt); any other page shows without it.
	 */
	private void setBridgeFor(String url) {
		if (HBBrowser.isShopUrl(url)) {
			mWebView.addJavascriptInterface(mBridge, "hybrid");
		} else {
			mWebView.removeJavascriptInterface("hybrid");
		}
	}

	/**
	 * Same reload as the refresh button, and also a no-op when no WebView exists.
	 */
	public void reload() {
		if (mWebView != null) {
			
			mWebView.reload();
		}
	}
	
	/**
	 * Callback for callers that need to know when a popup animation has finished.
	 */
	public interface PopupAnimationListener {
		public void onAnimationEnd();	
	}
	
	/**
	 * Adapts Animation.AnimationListener to PopupAnimationListener, forwarding only the end event.
	 */
	public final class MyAnimationListener implements Animation.AnimationListener {
		
		private final PopupAnimationListener popupAnimationListener;
		
		public MyAnimationListener( PopupAnimationListener popupAnimationListener ){
			this.popupAnimationListener = popupAnimationListener;
		}

		@Override
		public void onAnimationStart(Animation animation) {
			
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			
			mIvBG.getVisibility();
			
			popupAnimationListener.onAnimationEnd();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
		
	}
	
	/**
	 * 해당 팝업의 depth 를 설정하고, 루트 레이아웃의 너비를 depth 별로 50 dp 씩 늘려준다.
	 * @param depth
	 */
	public void setDepth( int depth ){
		View layoutRoot = findViewById(R.id.browser_popup_root);
		// 50 dp in pixels for this display; for example 150 px at density 3.0.
		int wPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, mContext.getResources().getDisplayMetrics());
		
		ViewGroup.LayoutParams layoutParams = layoutRoot.getLayoutParams();
		// Adds to the width already set, so depth 2 at density 3.0 adds 300 px. A second call adds
		// again instead of replacing the first, and no requestLayout is made here.
		layoutParams.width += wPixel * depth;
		
		this.depth = depth;
	}

	/**
	 * Returns the current WebView, which initWebView replaces if it is called again.
	 */
	public WebView getWebView() {
		return mWebView;
	}
}
