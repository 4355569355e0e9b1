/*
 * Controls the browser sub-toolbar (layout_browser_toolbar) through a lazily created singleton.
 * The singleton caches an open or closed status that is also saved in HPreferences. showSubToolBar
 * wires the toolbar's six buttons to hybrid scheme URIs, then shows or hides the bar according to
 * that status. Showing or hiding goes through syncOtherViews, which sets three other views to the
 * opposite visibility. It also fires the notification-permission close event and app-rating start
 * when the bar goes from visible to hidden. updateButton enables the forward button from the
 * current browser's history.
 */
package skt.tmall.mobile.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;

import my.lorlelin.app.R;
import my.lorlelin.app.apprating.AppRatingController;
import my.lorlelin.app.notifpermission.NotificationPermissionCallbackEvents;
import my.lorlelin.app.product.OptionManager;
import my.lorlelin.app.util.HPreferences;

import skt.tmall.mobile.hybrid.components.impl.HBBrowser;

public class SubToolBarManager {
	
	private static final String TAG = SubToolBarManager.class.getSimpleName();
	
	private static SubToolBarManager instance = null;

	/**
	 * Created on the first call; later calls return the same manager.
	 */
	public static SubToolBarManager getInstance() {
		if (instance == null) {
			instance = new SubToolBarManager();
		}
		return instance;
	}

	private SubToolBarManager() {}
	
	/**
	 * -1 means the status has not been read yet; getStatus loads the saved value on first
	 * use. A status of 1 means closed.
	 */
	int status = -1;
	
	/**
	 * Returns the toolbar view, or null when the activity's layout has no such view.
	 */
	public static View getSubToolBar(Activity activity) {
		
		return activity.findViewById(R.id.layout_browser_toolbar);
	}
	
	/**
	 * Enables forward only when the current browser's index is before the last history entry. For
	 * example, with size 3 an index of 1 gives 1 < 2, so forward is enabled, while an index of 2
	 * disables it. Any exception, such as a missing toolbar, is caught and printed, and the button
	 * is left as it was.
	 */
	public static void updateButton(final Activity factivity) {	

		try {
			
			HBBrowser browser = HBComponentManager.getInstance().mCurrentBrowser;
			final ViewGroup subToolBar = (ViewGroup) factivity.findViewById(R.id.layout_browser_toolbar);
			
			// Only a browser whose mBrowserNo is -1 has its history checked. Any other browser, or
			// no browser at all, disables forward.
			if (null != browser && browser.mBrowserNo == -1) {
				WebBackForwardList backForwardList = browser.mWebView.copyBackForwardList();
				
				if (backForwardList.getCurrentIndex() < backForwardList.getSize() - 1) {
					subToolBar.findViewById(R.id.button_browser_toolbar_forward).setEnabled(true);
				} else {
					subToolBar.findViewById(R.id.button_browser_toolbar_forward).setEnabled(false);
				}
			} else {
				
				subToolBar.findViewById(R.id.button_browser_toolbar_forward).setEnabled(false);
			}
			
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
	
	/**
	 * Saves the status both in the field and in HPreferences under INT_SUBTOOLBAR_STATUS. Only
	 * status 0 changes visibility here, by making the bar visible; for any other value the caller
	 * must hide the bar itself, as the confirm button does.
	 */
	public final void setSubToolBarStatus(Activity activity, int status) {
		
		this.status = status;
		
		if (status == 0) {
		
			final ViewGroup subToolBar = (ViewGroup) activity.findViewById(R.id.layout_browser_toolbar);
			subToolBar.setVisibility(View.VISIBLE);
		}
		HPreferences.setInt("INT_SUBTOOLBAR_STATUS", status);
	}
	
	/**
	 * Reads the saved preference only while the field still holds -1; after that the cached field
	 * is returned.
	 */
	public final int getStatus() {

		if (status == -1) {
			status = HPreferences.getInt("INT_SUBTOOLBAR_STATUS");
		}
		return status;
	}
	
	/**
	 * Attaches one shared listener to all six toolbar buttons, then applies the stored status. The
	 * bar's visibility is read before it is changed, so syncOtherViews can tell an actual
	 * visible-to-hidden change from a repeat.
	 */
	public final void showSubToolBar(final Activity factivity) {
		
		final ViewGroup subToolBar = (ViewGroup) factivity.findViewById(R.id.layout_browser_toolbar);
		
		View.OnClickListener onClickLishener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				switch(v.getId()){
					
					case R.id.button_browser_toolbar_home:

						HBSchemeManager.getInstance().openHybridScheme(v, "app://move/homeOnly", factivity);
						break;
						
					case R.id.button_browser_toolbar_back:
						
						HBSchemeManager.getInstance().openHybridScheme(v, "app://history/back", factivity);
						// Updates the forward button right after the back request has been made.
						updateButton(factivity);
						break;
						
					case R.id.button_browser_toolbar_forward:
						
						HBSchemeManager.getInstance().openHybridScheme(v, "app://history/forward", factivity);
						updateButton(factivity);
						break;
						
					case R.id.button_browser_toolbar_refresh:
						
						HBSchemeManager.getInstance().openHybridScheme(v, "app://browser/refresh", factivity);
						break;
						
					case R.id.button_browser_toolbar_main:

						HBSchemeManager.getInstance().openHybridScheme(v, "app://popover/popoverSub", factivity);
						break;
						
					// Confirm saves status 1 before hiding the bar, so a later showSubToolBar
					// keeps it closed. It then gives the current browser its own sub-toolbar
					// button, if there is a browser, and adjusts the drawer offset for the missing
					// bar.
					case R.id.button_browser_toolbar_confirm:
						
						setSubToolBarStatus(factivity, 1);
						hideSubToolBar(factivity);
						
						if (null != HBComponentManager.getInstance().mCurrentBrowser) {
							HBComponentManager.getInstance().mCurrentBrowser.addSubtoolBarButton();
							HBComponentManager.getInstance().mCurrentBrowser.showSubtoolBarButton();
						}
						
    					OptionManager.getInstance().setProperBottomOffsetForDrawerBySubToolbar();
						
						break;
				}
				
			}
			
		};
		
		subToolBar.findViewById(R.id.button_browser_toolbar_home).setOnClickListener(onClickLishener);
		subToolBar.findViewById(R.id.button_browser_toolbar_back).setOnClickListener(onClickLishener);
		subToolBar.findViewById(R.id.button_browser_toolbar_forward).setOnClickListener(onClickLishener);
		subToolBar.findViewById(R.id.button_browser_toolbar_refresh).setOnClickListener(onClickLishener);
		subToolBar.findViewById(R.id.button_browser_toolbar_main).setOnClickListener(onClickLishener);
		subToolBar.findViewById(R.id.button_browser_toolbar_confirm).setOnClickListener(onClickLishener);
		
		boolean visible = false;
		
		if (getStatus() == 1) {  //닫혀있는 상태일때
			
			visible = subToolBar.getVisibility() == View.VISIBLE ? true : false;
			
			subToolBar.setVisibility(View.GONE);
			
			syncOtherViews(factivity, false, visible);
		} else {
		
			visible = subToolBar.getVisibility() == View.VISIBLE ? true : false;
		
			subToolBar.setVisibility(View.VISIBLE);
			
			syncOtherViews(factivity, true, visible);
		}
		
		// Run after the buttons are wired and the visibility is set, so the forward state matches
		// the current history.
		SubToolBarManager.updateButton(factivity);
	}
	
	/**
	 * Hides the bar whatever the stored status is, and leaves that status unchanged. It passes the
	 * visibility from before the change to syncOtherViews.
	 */
	public static void hideSubToolBar(Activity factivity) {
		
		ViewGroup subToolBar = (ViewGroup) factivity.findViewById(R.id.layout_browser_toolbar);
		
		boolean visible = subToolBar.getVisibility() == View.VISIBLE ? true : false;
		
		subToolBar.setVisibility(View.GONE);
		
		syncOtherViews(factivity, false, visible);
	}
	
	/**
	 * visible is the toolbar's new state, and the three views get its opposite. The two events
	 * fire only when the bar was visible and is now hidden, so hiding an already hidden bar fires
	 * neither.
	 */
	private static void syncOtherViews(Activity factivity, boolean visible, boolean isSubToolbarVisible) {

		changeViewVisibility(factivity, R.id.layout_browser_adrowseScenario, !visible);
		changeViewVisibility(factivity, R.id.layout_browser_adrowse, !visible);
		changeViewVisibility(factivity, R.id.layout_browser_hide_other_view, !visible);
		
		if(!visible && isSubToolbarVisible) {
			
			// 서브툴바가 보이지 않을때, noti 허용팝업창 닫기
			NotificationPermissionCallbackEvents.closingWebViewEvent();
		}

		if(!visible && isSubToolbarVisible) {
			
			// 서브툴바가 보이지 않을때, app rate 처리
			AppRatingController.start(factivity);
		}		
	}
	
	/**
	 * An id that is not found in the activity's layout is ignored.
	 */
	private static void changeViewVisibility(Activity factivity, int resid, boolean visible) {
		
		View v = factivity.findViewById(resid);
		
		if (null != v) {
			
			v.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
