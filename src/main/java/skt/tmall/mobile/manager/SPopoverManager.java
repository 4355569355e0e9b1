/*
 * Keeps at most one popover on screen through a singleton that is created on first use. open first
 * clears any popover already showing. It then builds a full-size overlay layer holding a pointer
 * view and an item body, and hands those views and the sender to an HBPopover. It attaches the
 * layer to the activity's content, marks the sender selected, and posts item creation to run
 * later. clearPopover reverses each step: it detaches the layer, deselects the sender and nulls
 * the shared fields mPopover, mSender and mActivity. getStaticJsonData supplies the JSON
 * descriptions for three identifiers, with every size converted to a pixel string by
 * SPopoverManagerStaticData.
 */
package skt.tmall.mobile.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import my.lorlelin.app.R;
import my.lorlelin.app.data.PreloadData;

import org.json.JSONArray;
import org.json.JSONObject;

import skt.tmall.mobile.hybrid.components.impl.HBPopover;

public final class SPopoverManager {

	
	/**
	 * Created by the first getInstance call; every later call returns this same object.
	 */
	private static SPopoverManager instance = null;
	
	/**
	 * State of the popover currently on screen. open sets all three fields together and
	 * clearPopover nulls all three together, so they are either all set or all null.
	 */
	HBPopover mPopover = null;
	Activity mActivity = null;
	View mSender = null;
	
	private OnOpenListener mOnOpenListener = null;
	private OnCloseListener mOnCloseListener = null;
	
	private SPopoverManager() {
		
	}
	
	/**
	 * Creates the instance lazily on the first call and returns that instance from then on.
	 */
	public static SPopoverManager getInstance(){
		if(null == instance){
			instance = new SPopoverManager();
		}

		return instance;
	}
	
	
	public interface OnOpenListener {
	};
	
	public interface OnCloseListener {
	};
	
	/**
	 * Returns true only when all three checks pass: a popover is held, its view is non-null, and
	 * View.isShown reports the view attached to a window with it and every ancestor visible.
	 * Otherwise it returns false.
	 */
	public final boolean isOpen(){
		
		if(null != mPopover) {
			View popoverView = mPopover.getView();
			if(null != popoverView) {
				if(popoverView.isShown()) {
					return true;
				}
			}
		}
		
		return false;
			
	}

	/**
	 * Shows the popover the JSON describes at the sender (a toolbar button), over the hybrid
	 * pager: a full-size layer holding the arrow (layoutLayout) and the item list (body); a tap on
	 * the layer outside the items closes it. Any popover already open is closed first.
	 */
	public final void open(Activity activity, View sender, JSONObject json){
		// Clearing first removes any earlier layer and deselects its sender, so two popovers never
		// stack.
		clearPopover();
		final HBPopover popover = new HBPopover(activity, json);

		RelativeLayout layer = new RelativeLayout(activity);
		// The layer goes into the content view invisible, so nothing appears before the deferred
		// item creation runs.
		layer.setVisibility(View.INVISIBLE);
		// A tap that reaches the layer closes the popover. Because the layer is later sized to
		// fill its container, this catches taps anywhere the popover's own views do not take the
		// click.
		layer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearPopover();
			}
		});
		// The pointer is a plain ImageView. Giving it the id layoutLayout lets other code inside
		// the layer find it by that id.
		View pointer = new android.widget.ImageView(activity);
		pointer.setId(R.id.layoutLayout);
		LinearLayout body = new LinearLayout(activity);
		body.setOrientation(LinearLayout.VERTICAL);
		// Both children are added WRAP_CONTENT with no placement rules, so both start at the
		// layer's top-left corner until they are positioned.
		layer.addView(pointer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		layer.addView(body, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		// The popover receives references to the layer, pointer, body and sender, so it works on
		// these same views.
		popover.viewGroup = layer;
		popover.pointer = pointer;
		popover.body = body;
		popover.sender = sender;

		// HBPopover's content view is preferred, with the activity's android.R.id.content as the
		// fallback. One of the two must be non-null, or the addView below fails.
		ViewGroup content = HBPopover.getContentView(activity);
		if (null == content) {
			content = (ViewGroup) activity.findViewById(android.R.id.content);
		}
		// MATCH_PARENT on both sides makes the layer cover its whole container, which is what lets
		// the outside-tap listener above catch taps.
		content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// The sender stays selected while the popover is open; clearPopover sets it back to
		// unselected.
		sender.setSelected(true);
		// The fields are stored only after the layer is attached, so isOpen and clearPopover see a
		// popover that is already in the view tree.
		mPopover = popover;
		mActivity = activity;
		mSender = sender;
		// the items are built and placed once the layer has been laid out
		layer.post(new Runnable() {
			@Override
			public void run() {
				// The captured popover is used rather than mPopover, so this call still targets
				// the popover it was posted for even if the field has changed by the time it runs.
				popover.createItemsView();
			}
		});
	}

	/**
	 * Does nothing when no popover is held, so a second call in a row has no effect. The layer is
	 * removed from whatever parent it has at the moment, not necessarily the one it was added to.
	 */
	public final void clearPopover(){
		if(null != mPopover){
			
			ViewGroup vg = mPopover.viewGroup;
			if(null != vg){
				ViewParent vp = vg.getParent();
				// A layer that is already detached is skipped; the sender and the fields are still
				// reset.
				if(null != vp){
					((ViewGroup)vp).removeView(vg);
				}
			}
			
			if(null != mSender) {
				mSender.setSelected(false);
			}
			
			mPopover = null;
			mSender = null;
			mActivity = null;
		}
	}
	
	/**
	 * Builds the description for "popoverSub", "popoverMain" or "popoverCapture", and returns null
	 * for any other identifier, including null. Every size is a decimal pixel string from
	 * getDpFromPixcel. Colours are six-digit hex strings without '#', and icon "normal" and
	 * "disable" values are drawable resource ids.
	 */
	public static JSONObject getStaticJsonData(Activity a, String identifier) throws Exception {
		
		JSONObject json = null;
		
		// popoverSub: five items of 35 by 130 dp with 20 by 20 dp icons, font size 13 and a light
		// grey normal background.
		if("popoverSub".equals(identifier)) {
		
			json = new JSONObject();
			
			// For example, on a display of density 2.0 this stores height "70" and width "260".
			json.put("itemSize", new JSONObject()
									.put("height", SPopoverManagerStaticData.getDpFromPixcel(a, 35))
									.put("width", SPopoverManagerStaticData.getDpFromPixcel(a, 130))
									);
			
			
			json.put("textColor", new JSONObject()
									.put("normal", "484E59")
									);
			
			
			JSONArray items = new JSONArray();			
											
			items.put(new JSONObject()
						.put("icon", new JSONObject()
										.put("leftPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 5))
										.put("rightPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 5))
										.put("normal", R.drawable.spopover_item_myelevenst)
										.put("align", "left")
										.put("height", SPopoverManagerStaticData.getDpFromPixcel(a, 20))
										.put("width", SPopoverManagerStaticData.getDpFromPixcel(a, 20))
										)
						.put("text", a.getResources().getString(R.string.spopover_item_title_recently_view))
						.put("request", "app://redirect/" + PreloadData.getInstance().getUrl("recentlyViewUrl"))
						);
			
			items.put(new JSONObject()
						.put("icon", new JSONObject()
										.put("leftPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 5))
										.put("rightPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 5))
										.put("normal", R.drawable.spopover_item_wishlist)
										.put("align", "left")
										.put("height", SPopoverManagerStaticData.getDpFromPixcel(a, 20))
										.put("width", SPopoverManagerStaticData.getDpFromPixcel(a, 20))
										)
						.put("text", a.getResources().getString(R.string.spopover_item_title_wishlist))
						.put("request", "app://redirect/" + PreloadData.getInstance().getUrl("wishListUrl"))
						);
				
			items.put(new JSONObject()
						.put("icon", new JSONObject()
										.put("leftPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 5))
										.put("rightPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 5))
										.put("normal", R.drawable.spopover_item_share)
										.put("align", "left")
										.put("height", SPopoverManagerStaticData.getDpFromPixcel(a, 20))
										.put("width", SPopoverManagerStaticData.getDpFromPixcel(a, 20))
										)
						.put("text", a.getResources().getString(R.string.spopover_item_title_share))
						.put("request", "app://share/page")
						);
	
			items.put(new JSONObject()
						.put("icon", new JSONObject()
										.put("leftPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 5))
										.put("rightPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 5))
										.put("normal", R.drawable.spopover_item_mypage)
										.put("align", "left")
										.put("height", SPopoverManagerStaticData.getDpFromPixcel(a, 20))
										.put("width", SPopoverManagerStaticData.getDpFromPixcel(a, 20))
										)
						.put("text", a.getResources().getString(R.string.spopover_item_title_mypage))
						.put("request", "app://user/preference")
						);
												
			items.put(new JSONObject()
						.put("icon", new JSONObject()
										.put("leftPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 5))
										.put("rightPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 5))
										.put("normal", R.drawable.spopover_item_browser)
										.put("align", "left")
										.put("width", SPopoverManagerStaticData.getDpFromPixcel(a, 20))
										.put("height", SPopoverManagerStaticData.getDpFromPixcel(a, 20))
										)
						.put("text", a.getResources().getString(R.string.spopover_item_title_browser))
						.put("request", "app://browser/external")
									);

			json.put("items", items);
			
			// The shadow is 0 dp across and 1 dp down with a 1 dp radius. Its colour is white at
			// opacity "0.5", which is kept as a string.
			json.put("textShadow", new JSONObject()
										.put("dx", SPopoverManagerStaticData.getDpFromPixcel(a, 0))
										.put("dy", SPopoverManagerStaticData.getDpFromPixcel(a, 1))
										.put("color", "FFFFFF")
										.put("opacity", "0.5")
										.put("radius", SPopoverManagerStaticData.getDpFromPixcel(a, 1))
										);
			
			json.put("background", new JSONObject()
										.put("selected", "E5E5E5")
										.put("normal", "F9F9F9")
										.put("highlighted", "E5E5E5")
										);
			
			// Only the bottom spacing is non-zero here (6 dp); the other three sides convert to
			// "0".
			json.put("spacing", new JSONObject()
										.put("bottom", SPopoverManagerStaticData.getDpFromPixcel(a, 6))
										.put("left", SPopoverManagerStaticData.getDpFromPixcel(a, 0))
										.put("right", SPopoverManagerStaticData.getDpFromPixcel(a, 0))
										.put("top", SPopoverManagerStaticData.getDpFromPixcel(a, 0))
										);
			
			json.put("fontSize", "13");
			
			json.put("padding", new JSONObject()
										.put("bottom", SPopoverManagerStaticData.getDpFromPixcel(a, 3))
										.put("left", SPopoverManagerStaticData.getDpFromPixcel(a, 3))
										.put("right", SPopoverManagerStaticData.getDpFromPixcel(a, 3))
										.put("top", SPopoverManagerStaticData.getDpFromPixcel(a, 3))
										);
			
			// The key is spelled "lineSeperator". Whatever reads this JSON must use the same
			// spelling.
			json.put("lineSeperator", new JSONObject()
										.put("color", "DDDDDD")
										.put("size", SPopoverManagerStaticData.getDpFromPixcel(a, 1))
										);
					
		}	else if("popoverMain".equals(identifier)) {
		
			// popoverMain: three items, taller at 45 by 126 dp, with 25 by 25 dp icons, 10 dp of
			// right icon padding, font size 12, 10 dp side spacing and a white normal background.
			// It has no share or browser entries.
			json = new JSONObject();
			
			json.put("itemSize", new JSONObject()
									.put("height", SPopoverManagerStaticData.getDpFromPixcel(a, 45))
									.put("width", SPopoverManagerStaticData.getDpFromPixcel(a, 126))
									);
			
			json.put("textColor", new JSONObject()
									.put("normal", "484E59")
									);
			
			
			JSONArray items = new JSONArray();			
											
			items.put(new JSONObject()
						.put("icon", new JSONObject()
										.put("leftPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 5))
										.put("height", SPopoverManagerStaticData.getDpFromPixcel(a, 25))
										.put("rightPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 10))
										.put("normal", R.drawable.spopover_item_myelevenst)
										.put("align", "left")
										.put("width", SPopoverManagerStaticData.getDpFromPixcel(a, 25))
										)				
						.put("text", a.getResources().getString(R.string.spopover_item_title_recently_view))
						.put("request", "app://redirect/" + PreloadData.getInstance().getUrl("recentlyViewUrl"))
						);
			
			items.put(new JSONObject()
						.put("icon", new JSONObject()
										.put("leftPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 5))
										.put("height", SPopoverManagerStaticData.getDpFromPixcel(a, 25))
										.put("rightPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 10))
										.put("normal", R.drawable.spopover_item_wishlist)
										.put("align", "left")
										.put("width", SPopoverManagerStaticData.getDpFromPixcel(a, 25))
										)				
						.put("text", a.getResources().getString(R.string.spopover_item_title_wishlist))
						.put("request", "app://redirect/" + PreloadData.getInstance().getUrl("wishListUrl"))
						);
				
			items.put(new JSONObject()
						.put("icon", new JSONObject()
										.put("leftPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 5))
										.put("height", SPopoverManagerStaticData.getDpFromPixcel(a, 25))
										.put("rightPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 10))
										.put("normal", R.drawable.spopover_item_mypage)
										.put("align", "left")
										.put("width", SPopoverManagerStaticData.getDpFromPixcel(a, 25))
										)
						.put("text", a.getResources().getString(R.string.spopover_item_title_mypage))
						.put("request", "app://user/preference")
						);
			
			json.put("items", items);
			
			json.put("textShadow", new JSONObject()
										.put("dx", SPopoverManagerStaticData.getDpFromPixcel(a, 0))
										.put("dy", SPopoverManagerStaticData.getDpFromPixcel(a, 1))
										.put("color", "FFFFFF")
										.put("opacity", "0.5")
										.put("radius", SPopoverManagerStaticData.getDpFromPixcel(a, 1))
										);
			
			json.put("background", new JSONObject()
										.put("selected", "E5E5E5")
										.put("normal", "FFFFFF")
										.put("highlighted", "E5E5E5")
										);
			
			json.put("spacing", new JSONObject()
										.put("bottom", SPopoverManagerStaticData.getDpFromPixcel(a, 1))
										.put("left", SPopoverManagerStaticData.getDpFromPixcel(a, 10))
										.put("right", SPopoverManagerStaticData.getDpFromPixcel(a, 10))
										.put("top", SPopoverManagerStaticData.getDpFromPixcel(a, 0))
										);
			
			json.put("fontSize", "12");
			
			json.put("padding", new JSONObject()
										.put("bottom", SPopoverManagerStaticData.getDpFromPixcel(a, 3))
										.put("left", SPopoverManagerStaticData.getDpFromPixcel(a, 3))
										.put("right", SPopoverManagerStaticData.getDpFromPixcel(a, 3))
										.put("top", SPopoverManagerStaticData.getDpFromPixcel(a, 3))
										);
			
			json.put("lineSeperator", new JSONObject()
										.put("color", "DADCDE")
										.put("size", SPopoverManagerStaticData.getDpFromPixcel(a, 1))
										);
						
		} else if ("popoverCapture".equals(identifier)) {

			json = new JSONObject();
			
			json.put("itemSize", new JSONObject()
									.put("height", SPopoverManagerStaticData.getDpFromPixcel(a, 35))
									.put("width", SPopoverManagerStaticData.getDpFromPixcel(a, 126))
									);
			
			json.put("textColor", new JSONObject()
									.put("normal", "484E59")
									);
			
			
			JSONArray items = new JSONArray();			
											
			items.put(new JSONObject()
						.put("icon", new JSONObject()
										.put("leftPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 5))
										.put("height", SPopoverManagerStaticData.getDpFromPixcel(a, 25))
										.put("rightPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 10))
										.put("normal", R.drawable.spopover_item_capture_a)
										.put("align", "left")
										.put("width", SPopoverManagerStaticData.getDpFromPixcel(a, 25))
										)				
						.put("text", "즐겨찾기")
						.put("request", "app://capture/edit")
						);
			
			// Of all the items built in this method, only this one also gives a "disable" drawable
			// next to its "normal" one.
			items.put(new JSONObject()
						.put("icon", new JSONObject()
										.put("leftPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 5))
										.put("height", SPopoverManagerStaticData.getDpFromPixcel(a, 25))
										.put("rightPadding", SPopoverManagerStaticData.getDpFromPixcel(a, 10))
										.put("normal", R.drawable.spopover_item_capture_b)
										.put("align", "left")
										.put("width", SPopoverManagerStaticData.getDpFromPixcel(a, 25))
										.put("disable",  R.drawable.spopover_item_capture_b_disable)
										)				
						.put("text", "즐겨찾기 목록")
						.put("request", "app://capture/list")
						);
			
			json.put("items", items);
			
			json.put("textShadow", new JSONObject()
										.put("dx", SPopoverManagerStaticData.getDpFromPixcel(a, 0))
										.put("dy", SPopoverManagerStaticData.getDpFromPixcel(a, 1))
										.put("color", "FFFFFF")
										.put("opacity", "0.5")
										.put("radius", SPopoverManagerStaticData.getDpFromPixcel(a, 1))
										);
			
			json.put("background", new JSONObject()
										.put("selected", "E5E5E5")
										.put("normal", "FFFFFF")
										.put("highlighted", "E5E5E5")
										);
			
			json.put("spacing", new JSONObject()
										.put("bottom", SPopoverManagerStaticData.getDpFromPixcel(a, 6))
										.put("left", SPopoverManagerStaticData.getDpFromPixcel(a, 0))
										.put("right", SPopoverManagerStaticData.getDpFromPixcel(a, 0))
										.put("top", SPopoverManagerStaticData.getDpFromPixcel(a, 0))
										);
			
			json.put("fontSize", "12");
			
			json.put("padding", new JSONObject()
										.put("bottom", SPopoverManagerStaticData.getDpFromPixcel(a, 3))
										.put("left", SPopoverManagerStaticData.getDpFromPixcel(a, 3))
										.put("right", SPopoverManagerStaticData.getDpFromPixcel(a, 3))
										.put("top", SPopoverManagerStaticData.getDpFromPixcel(a, 3))
										);
			
			json.put("lineSeperator", new JSONObject()
										.put("color", "DADCDE")
										.put("size", SPopoverManagerStaticData.getDpFromPixcel(a, 1))
									);
						
		}
		
		// Still null here when no identifier matched, so callers must be ready for a null result.
		return json;
	}
}
