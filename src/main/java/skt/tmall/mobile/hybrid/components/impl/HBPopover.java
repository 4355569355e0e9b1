/*
 * Shows a popover menu anchored to a sender view. setData copies style values and an item list
 * from JSON into an HBPopoverData. createItemsView then rebuilds body with one clickable row per
 * item: a single column in portrait or for up to five items in landscape, otherwise columns of
 * three. A runnable posted to body measures the sender and the content view, then places the arrow
 * pointer and body below or above the sender. Tapping a row dismisses the popover, opens the row's
 * request as a hybrid scheme and sends an analytics event. sender, body, pointer and viewGroup
 * must be assigned before createItemsView runs, whether it is called directly or through
 * onLayoutListener.
 */
package skt.tmall.mobile.hybrid.components.impl;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.LogHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import skt.tmall.mobile.hybrid.components.HBComponent;
import skt.tmall.mobile.hybrid.util.HBImageUtil;
import skt.tmall.mobile.manager.HBSchemeManager;
import skt.tmall.mobile.manager.SImageDownloadManager;
import skt.tmall.mobile.manager.SPopoverManager;

public final class HBPopover extends HBComponent {
	private static final String TAG = "11st-HBPopover";

	/**
	 * Used to create every child view, to read the screen orientation and as the context for
	 * opening a tapped link.
	 */
	Activity activity = null;
	/**
	 * Root returned by getView; made visible only once the posted positioning step completes
	 * without an exception.
	 */
	public ViewGroup viewGroup = null;
	/**
	 * Anchor view: its on-screen center places the pointer and body, and it is deselected when a
	 * row is tapped.
	 */
	public View sender = null;
	/**
	 * Holds the item rows; createItemsView clears and refills it in both orientations, so rows do
	 * not pile up across calls.
	 */
	public LinearLayout body = null;
	/**
	 * Arrow view whose drawable and top or bottom alignment follow the popover direction.
	 */
	public View pointer = null;

	/**
	 * Parsed settings and items; created in the constructor and filled by setData.
	 */
	HBPopoverData mPopoverData = null;

	// builds the items once the sender has been laid out
	final ViewTreeObserver.OnGlobalLayoutListener onLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// Removing the listener first makes the rows build once per registration instead of on
			// every later layout pass of the sender.
			HBPopover.this.sender.getViewTreeObserver().removeGlobalOnLayoutListener(HBPopover.this.onLayoutListener);
			HBPopover.this.createItemsView();
		}
	};

	public HBPopover(final Activity activity, final JSONObject json) {
		super(activity, json);
		// The holder must exist before setData, which writes straight into its fields and item
		// list.
		if (null == this.mPopoverData) {
			this.mPopoverData = new HBPopoverData();
		}
		this.activity = activity;
		if (null != json) {
			setData(activity, json);
		}
	}

	@Override
	public final void setData(final Activity activity, final JSONObject json) {
		super.setData(activity, json);
		this.activity = activity;
		// A missing group object such as spacing, or a missing key read with getInt, getLong,
		// getString or getJSONArray, throws. The catch below then logs and stops, so every field
		// not yet assigned and the whole item list keep their earlier values.
		try {

			// optString returns an empty string for an absent key, so a missing direction is
			// stored as empty and later handled like any value other than down.
			String strdirection = json.optString("direction");
			if (null != strdirection) {
				this.mPopoverData.direction = strdirection;
			}

			// Spacing - mParameter
			int paramSpacing_Right = json.optJSONObject("spacing").optInt(
					"right");
			int paramSpacing_Top = json.optJSONObject("spacing").optInt("top");
			int paramSpacing_Left = json.optJSONObject("spacing")
					.optInt("left");
			int paramSpacing_Bottom = json.optJSONObject("spacing").optInt(
					"bottom");
			// Left and right spacing bound the body horizontally; top and bottom spacing set the
			// gap between sender and pointer in the posted runnable.
			this.mPopoverData.mSpacing_Right = paramSpacing_Right;
			this.mPopoverData.mSpacing_Top = paramSpacing_Top;
			this.mPopoverData.mSpacing_Left = paramSpacing_Left;
			this.mPopoverData.mSpacing_Bottom = paramSpacing_Bottom;

			// Padding - mParameter
			int paramPadding_Right = json.optJSONObject("padding").optInt(
					"right");
			int paramPadding_Top = json.optJSONObject("padding").getInt("top");
			int paramPadding_Left = json.optJSONObject("padding").getInt("left");
			int paramPadding_Bottom = json.optJSONObject("padding").getInt(
					"bottom");
			this.mPopoverData.mPadding_Right = paramPadding_Right;
			this.mPopoverData.mPadding_Top = paramPadding_Top;
			this.mPopoverData.mPadding_Left = paramPadding_Left;
			this.mPopoverData.mPadding_Bottom = paramPadding_Bottom;

			// TextShadow - mParameter
			int paramTextShadow_Radius = json.optJSONObject("textShadow")
					.getInt("radius");
			String paramTextShadow_Color = json.optJSONObject("textShadow")
					.getString("color");
			int paramTextShadow_Dx = json.optJSONObject("textShadow").getInt(
					"dx");
			int paramTextShadow_Dy = json.optJSONObject("textShadow").getInt(
					"dy");
			long paramTextShadow_Opacity = json.optJSONObject("textShadow")
					.getLong("opacity");
			this.mPopoverData.mTextShadow_Radius = paramTextShadow_Radius;
			this.mPopoverData.mTextShadow_dx = paramTextShadow_Dx;
			this.mPopoverData.mTextShadow_dy = paramTextShadow_Dy;
			this.mPopoverData.mTextShadow_Opacity = paramTextShadow_Opacity;
			this.mPopoverData.mTextShadow_Color = paramTextShadow_Color;

			// TextColor - mParameter
			String paramTextColor_Normal = json.optJSONObject("textColor")
					.optString("normal");
			this.mPopoverData.mTextColor = paramTextColor_Normal;

			// FontSize - mParameter
			int paramFontSize = json.getInt("fontSize");
			// Applied with TextView.setTextSize(float), so the value is taken in scaled pixels.
			this.mPopoverData.mFontSize = paramFontSize;

			// LineSeperator - mParameter
			String paramLineSeperator_Color = json
					.optJSONObject("lineSeperator").getString("color");
			int paramLineSeperator_Size = json.optJSONObject("lineSeperator")
					.getInt("size");
			this.mPopoverData.mLineSeperator_Color = paramLineSeperator_Color;
			this.mPopoverData.mLineSeperator_Size = paramLineSeperator_Size;

			// Background - mParameter
			String strBackground_High = json.optJSONObject("background")
					.getString("highlighted");
			String strBackground_Sel = json.optJSONObject("background")
					.getString("selected");
			String strBackground_Nor = json.optJSONObject("background")
					.getString("normal");
			this.mPopoverData.mBackground_High = strBackground_High;
			this.mPopoverData.mBackground_Sel = strBackground_Sel;
			this.mPopoverData.mBackground_Nor = strBackground_Nor;

			// ItemSize - mParameter
			int strParamItemSize_Width = json.optJSONObject("itemSize").getInt(
					"width");
			int strParamItemSize_Height = json.optJSONObject("itemSize").getInt(
					"height");
			this.mPopoverData.mItemSize_Width = strParamItemSize_Width;
			this.mPopoverData.mItemSize_Height = strParamItemSize_Height;

			// list
			JSONArray items = json.getJSONArray("items");
			int size = items.length();

			// Each entry becomes one HBPopoverItemData; its list position later decides the row's
			// access code, so order matters.
			for (int i = 0; i < size; ++i) {
				HBPopoverItemData data = new HBPopoverItemData();

				JSONObject item = items.getJSONObject(i);
				data.request = item.optString("request");
				data.text = item.optString("text");

				// The icon is optional; without it the row shows only text.
				JSONObject json_icon = item.optJSONObject("icon");
				if (json_icon != null) {
					HBIconData icon = new HBIconData();
					int width = json_icon.optInt("width");
					int height = json_icon.optInt("height");
					int rightPadding = json_icon.optInt("rightPadding");
					int leftPadding = json_icon.optInt("leftPadding");
					String align = json_icon.optString("align");
					String normalImg = json_icon.optString("normal");
					icon.mWidth = width;
					icon.mHeight = height;
					icon.mPaddingRight = rightPadding;
					icon.mPaddingLeft = leftPadding;
					icon.mAlign = align;
					icon.mNormalImg = normalImg;
					data.icon = icon;
				}
				// Items are appended, so calling setData again adds to the existing list rather
				// than replacing it.
				this.mPopoverData.mListPopoverItemData.add(data);
			}
		} catch (Exception e) {
			LogHelper.e(TAG, "Fail to parsePopoverJson.", e);
		}
	}

	@Override
	public final View getView() {
		return this.viewGroup;
	}

	@Override
	public final Activity getActivity() {
		return this.activity;
	}

	/**
	 * Content area found by R.id.Hybrid_pager; its measured width bounds the body horizontally and
	 * its visible frame is the reference for the vertical margins.
	 */
	public static ViewGroup getContentView(Activity activity) {
		return (ViewGroup) activity.findViewById(R.id.Hybrid_pager);
	}

	/**
	 * Rebuilds the rows for the current orientation, then defers positioning to a runnable posted
	 * on body so that measured sizes are available.
	 */
	public void createItemsView() {
		Activity targetActivity = this.activity;
		if (null != this.mPopoverData) {

			// Hidden while rows are rebuilt and positioned; the posted runnable makes it visible
			// again.
			this.body.setVisibility(View.INVISIBLE);

			int orientation = this.activity.getResources().getConfiguration().orientation;
			boolean isLand = orientation == Configuration.ORIENTATION_LANDSCAPE;
			if (isLand) {
				List<HBPopoverItemData> datas = this.mPopoverData.mListPopoverItemData;
				final int dataCount = datas.size();
				// Five or fewer items stay in one column even in landscape; more are split into
				// columns of three.
				if (dataCount <= 5) {
					makePortraitBody();
				} else {
					LinearLayout viewBody = this.body;
					viewBody.setLayoutParams(new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT));
					viewBody.removeAllViews();
					viewBody.setOrientation(LinearLayout.HORIZONTAL);

					// Column currently being filled; a new one starts at indices 0, 3, 6 and so
					// on.
					LinearLayout layoutColumns = null;

					// (세로줄)
					LinearLayout.LayoutParams lpLineVer = new LinearLayout.LayoutParams(
							this.mPopoverData.mLineSeperator_Size,
							LinearLayout.LayoutParams.MATCH_PARENT);
					// (가로줄)
					LinearLayout.LayoutParams lpLineHor = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							this.mPopoverData.mLineSeperator_Size);
					int lineColor = parseColor(this.mPopoverData.mLineSeperator_Color);

					for (int i = 0; i < dataCount; ++i) {
						HBPopoverItemData data = datas.get(i);
						if (data != null) {
							// For seven items, indices 0, 3 and 6 start columns, giving columns of
							// 3, 3 and 1 rows, with a vertical line before the second and third
							// columns and a horizontal line between rows inside a column.
							if (i % 3 == 0) {
								if (i > 0) {
									ImageView ivSeperator = new ImageView(
											this.activity);
									ivSeperator.setLayoutParams(lpLineVer);
									ivSeperator.setBackgroundColor(lineColor);
									viewBody.addView(ivSeperator);
								}

								layoutColumns = new LinearLayout(
										this.activity);
								layoutColumns
										.setLayoutParams(new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT));
								layoutColumns
										.setOrientation(LinearLayout.VERTICAL);
								// Columns take the normal background color, stored without a
								// leading #.
								String bgNor = this.mPopoverData.mBackground_Nor;
								if (bgNor != null) {
									layoutColumns
											.setBackgroundColor(Color.parseColor("#"
													+ bgNor));
								}
								viewBody.addView(layoutColumns);
							} else {
								ImageView ivSeperator = new ImageView(
										this.activity);
								ivSeperator.setLayoutParams(lpLineHor);
								ivSeperator.setBackgroundColor(lineColor);

								if (layoutColumns != null) {
									layoutColumns.addView(ivSeperator);
								}
							}

							// Access codes number items from one with two digits: index 0 gives
							// UMA0501, index 9 gives UMA0510.
							String logCode = String.format("UMA05%02d",
									(i + 1));
							LinearLayout viewItem = makeItemView(data, logCode);
							if (layoutColumns != null) {
								layoutColumns.addView(viewItem);
							} else {
								// Reached only when no column has been started, which happens when
								// the item at index 0 is null and the following items fall into
								// the else branch.
								String cmsg = "layoutColumns is null -> cannot add view";
								CrashlyticsTraceHelper.e(TAG, cmsg);
								CrashlyticsTraceHelper
										.logException(new NullPointerException(
												"layoutColumns is null"));
							}

						}
					}
				}
			} else {
				makePortraitBody();
			}

			// Posting runs the positioning after the pending layout pass, when body, pointer and
			// sender report measured sizes.
			this.body.post(new Runnable() {

				@Override
				public void run() {
					LogHelper.d(TAG, "resizePopover");
					try {
						final String DOWN = "down";
						// Only the exact value down places the popover below the sender; anything
						// else, including empty, places it above.
						boolean isDownDirection = DOWN
								.equals(HBPopover.this.mPopoverData.direction);

						ViewGroup c = getContentView(targetActivity);
						int cWidth = c.getMeasuredWidth();

						int[] location = new int[2];
						HBPopover.this.sender.getLocationOnScreen(location);
						// sX is the sender's horizontal center in screen coordinates, e.g. left
						// 600 plus half of width 80 gives 640.
						int sX = location[0] + HBPopover.this.sender.getMeasuredWidth() / 2 + 0;
						Rect contentFrame = new Rect();
						c.getGlobalVisibleRect(contentFrame);

						Rect senderFrame = new Rect();
						HBPopover.this.sender.getGlobalVisibleRect(senderFrame);

						int bX = 0;
						int bY = 0;
						int mY = 0;

						// pointer
						RelativeLayout.LayoutParams plpLeft = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT);
						// Left margin that centers the pointer on sX: with sX 640 and pointer
						// width 30 it is 625.
						int pLeftMargin = Math.abs(sX)
								- (HBPopover.this.pointer
										.getMeasuredWidth() / 2);

						if (isDownDirection) {
							HBPopover.this.pointer.setBackgroundResource(R.drawable.popover_up_arrow);
							plpLeft.addRule(RelativeLayout.ALIGN_PARENT_TOP);
							// Top margin puts the up arrow just below the sender: sender bottom
							// 200, content top 50 and top spacing 4 give 154.
							bY = senderFrame.bottom- contentFrame.top+ HBPopover.this.mPopoverData.mSpacing_Top;
							mY = 0;
						} else {
							HBPopover.this.pointer.setBackgroundResource(R.drawable.popover_down_arrow);
							plpLeft.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
							bY = 0;
							// Bottom margin lifts the down arrow above the sender: content bottom
							// 1200, sender top 1000 and bottom spacing 4 give 204.
							mY = contentFrame.bottom- senderFrame.top+ HBPopover.this.mPopoverData.mSpacing_Bottom;
						}
						plpLeft.setMargins(pLeftMargin, bY, bX, mY);
						HBPopover.this.pointer.setLayoutParams(plpLeft);

						// body
						RelativeLayout.LayoutParams plpRight = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						int bodyWidth = HBPopover.this.body.getMeasuredWidth();
						int xLeftMargin = HBPopover.this.mPopoverData.mSpacing_Left;
						// The body is centered on sX when that leaves room on the left, then
						// clamped to the right edge, to the left spacing and to zero, in that
						// order. With cWidth 720, body 300, sX 650 and both spacings 10: centering
						// gives 500, 500 + 300 + 10 exceeds 720 so it becomes 410, which passes
						// the later checks.
						if (sX > bodyWidth / 2) {
							xLeftMargin = sX - bodyWidth / 2;
						}
						if (xLeftMargin + bodyWidth + HBPopover.this.mPopoverData.mSpacing_Right > cWidth) {
							xLeftMargin = cWidth - bodyWidth- HBPopover.this.mPopoverData.mSpacing_Right;
						}
						if (xLeftMargin < HBPopover.this.mPopoverData.mSpacing_Left) {
							xLeftMargin = HBPopover.this.mPopoverData.mSpacing_Left;
						}
						if (xLeftMargin < 0) {
							xLeftMargin = 0;
						}
						// Right margin is the right spacing; top and bottom stay zero because the
						// vertical place comes from the rule relative to layoutLayout.
						bX = HBPopover.this.mPopoverData.mSpacing_Right;
						bY = 0;
						mY = 0;

						if (isDownDirection) {
							// Body sits directly below the view with id layoutLayout in the down
							// direction and above it otherwise.
							plpRight.addRule(RelativeLayout.BELOW, R.id.layoutLayout);
							bY = 0;
							mY = 0;
						} else {
							plpRight.addRule(RelativeLayout.ABOVE, R.id.layoutLayout);
							bY = 0;
							mY = 0;
						}
						plpRight.setMargins(xLeftMargin, bY, bX, mY);
						HBPopover.this.body.setLayoutParams(plpRight);

						HBPopover.this.viewGroup.setVisibility(View.VISIBLE);
						HBPopover.this.viewGroup.invalidate();
					} catch (Exception e) {
						LogHelper.e(TAG, "Fail to resizePopover. " + e.getMessage(), e);
					}
					// Runs outside the try, so the body is shown again even when positioning
					// failed, while viewGroup becomes visible only on success.
					HBPopover.this.body.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	/**
	 * Lays out every non-null item in one vertical column, with a horizontal line before each item
	 * after index 0; also used for short landscape lists.
	 */
	private void makePortraitBody() {
		LinearLayout viewBody = this.body;

		viewBody.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		viewBody.removeAllViews();
		viewBody.setOrientation(LinearLayout.VERTICAL);

		// (가로줄)
		LinearLayout.LayoutParams lpLine = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.mPopoverData.mLineSeperator_Size);
		int lineColor = parseColor(this.mPopoverData.mLineSeperator_Color);

		List<HBPopoverItemData> datas = this.mPopoverData.mListPopoverItemData;
		final int dataCount = datas.size();
		for (int i = 0; i < dataCount; ++i) {
			HBPopoverItemData data = datas.get(i);
			if (data != null) {
				if (i > 0) {
					ImageView ivSeperator = new ImageView(this.activity);
					ivSeperator.setLayoutParams(lpLine);
					ivSeperator.setBackgroundColor(lineColor);
					viewBody.addView(ivSeperator);
				}
				String logCode = String.format("UMA05%02d", (i + 1));
				LinearLayout viewItem = makeItemView(data, logCode);
				viewBody.addView(viewItem);
			}
		}
	}

	/**
	 * Immutable pair stored as each row's tag: the request to open and the analytics access code
	 * read by mItemClickListener.
	 */
	protected final class MenuInfo {
		public final String link;
		public final String accessCode;

		public MenuInfo(final String link, final String accessCode) {
			this.link = link;
			this.accessCode = accessCode;
		}
	}

    /**
     * Builds one row sized by itemSize: an optional icon followed by a single-line bold label,
     * tagged with a MenuInfo and wired to mItemClickListener.
     */
    private LinearLayout makeItemView(HBPopoverItemData data, String accessLogCode) {

        LinearLayout viewItem = new LinearLayout(this.activity);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(this.mPopoverData.mItemSize_Width, this.mPopoverData.mItemSize_Height);
        viewItem.setLayoutParams(llp);
        viewItem.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        viewItem.setOrientation(LinearLayout.HORIZONTAL);
        viewItem.setClickable(true);
        viewItem.setFocusable(true);

		// The state-list background is built from color strings, with the normal color passed as
		// both the first and the last argument.
		StateListDrawable bgDrawable = HBImageUtil.getStateListDrawableWithColor(
				this.mPopoverData.mBackground_Nor,
				this.mPopoverData.mBackground_High,
				this.mPopoverData.mBackground_Sel,
				this.mPopoverData.mBackground_Nor
				);

		HBImageUtil.setBackground(viewItem, bgDrawable);

		// icon
		HBIconData iconData = data.icon;
		if (null != iconData) {

			ImageView ivIcon = new ImageView(this.activity);

			LinearLayout.LayoutParams lpIcon = new LinearLayout.LayoutParams(iconData.mWidth, iconData.mHeight);
			lpIcon.setMargins(iconData.mPaddingLeft, 0, iconData.mPaddingRight, 0);
			ivIcon.setLayoutParams(lpIcon);
			ivIcon.setScaleType(ImageView.ScaleType.FIT_XY);

			// set drawable
			int resourceId = getLocalResourceId(iconData.mNormalImg);
			// A non-negative id from getLocalResourceId is shown as a bundled resource; otherwise
			// mNormalImg is loaded as a URL through SImageDownloadManager.
			if (0 <= resourceId) {
				ivIcon.setImageResource(resourceId);
			} else {
				SImageDownloadManager
						.getInstance()
						.setDrawableFromURL(this.activity, iconData.mNormalImg, ivIcon);
			}

			viewItem.addView(ivIcon);
		}

		// text
		TextView tvItem = new TextView(this.activity);
		LinearLayout.LayoutParams lpButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvItem.setLayoutParams(lpButton);
        tvItem.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvItem.setBackgroundColor(Color.TRANSPARENT);
        tvItem.setText(data.text);
        float fontsize = this.mPopoverData.mFontSize;
        tvItem.setTextSize(fontsize);

        tvItem.setSingleLine();
        // Long labels are cut to one line with an ellipsis at the end so they stay inside the
        // fixed item width.
        tvItem.setEllipsize(TextUtils.TruncateAt.END);

		// All four states map to the same text color, so the label does not change color when
		// pressed, focused or selected. Color.parseColor throws on a malformed string, and nothing
		// here catches it.
		ColorStateList textColor = new ColorStateList(new int[][] {
				new int[] { android.R.attr.state_selected },
				new int[] { android.R.attr.state_focused },
				new int[] { android.R.attr.state_pressed }, new int[] {} },
				new int[] { parseColor(this.mPopoverData.mTextColor),
						parseColor(this.mPopoverData.mTextColor),
						parseColor(this.mPopoverData.mTextColor),
						parseColor(this.mPopoverData.mTextColor) });
		tvItem.setTextColor(textColor);
		tvItem.setTypeface(null, Typeface.BOLD);
		tvItem.setShadowLayer(2, 0, 2, 0x00FFFFFF);

		viewItem.addView(tvItem);

		// The tag carries the link and access code to the shared click listener, so one listener
		// instance serves every row.
		MenuInfo menuInfo = new MenuInfo(data.request, accessLogCode);
		viewItem.setTag(menuInfo);
		viewItem.setOnClickListener(this.mItemClickListener);

		return viewItem;
	}

	/**
	 * Shared by every row: reads the MenuInfo tag, ignores views without one or with a null link,
	 * closes the popover, opens the link, then reports the tap.
	 */
	final View.OnClickListener mItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			Object object = v.getTag();
			if (null == object || !(object instanceof MenuInfo)) {
				return;
			}
			MenuInfo menuInfo = (MenuInfo) object;
			if (null == menuInfo.link) {
				return;
			}
			// close
			SPopoverManager.getInstance().clearPopover();
			HBPopover.this.sender.setSelected(false);
			HBSchemeManager.getInstance().openHybridScheme(v,menuInfo.link, HBPopover.this.activity);

			if (null != menuInfo.accessCode) {

				LogHelper.d(TAG, "menuInfo.accessCode : " + menuInfo.accessCode);
				// The event title adds a label for codes UMA0501 to UMA0505, the first five rows;
				// any other code sends the bare prefix.
				String menuTitle = "More menu>";
				if(menuInfo.accessCode.equals("UMA0505")){
					menuTitle = menuTitle + "Browser";
				}else if(menuInfo.accessCode.equals("UMA0504")){
					menuTitle = menuTitle + "Setting";
				}else if(menuInfo.accessCode.equals("UMA0503")){
					menuTitle = menuTitle + "Share";
				}else if(menuInfo.accessCode.equals("UMA0502")){
					menuTitle = menuTitle + "Wish list";
				}else if(menuInfo.accessCode.equals("UMA0501")){
					menuTitle = menuTitle + "Recently viewed";
				}
				GaWrapper.getInstance().sendClickEventWithoutvalue("Webview_tab", menuTitle);
			}

		}
	};

	/**
	 * @param strColor
	 *            format : #ff00ff or ff00ff; null or empty -> #ffffff
	 */
	private static int parseColor(String strColor) {
		if (null == strColor || strColor.length() == 0) {
			return Color.parseColor("#ffffff");
		}

		// Values without a leading # get one added, so ff00ff and #ff00ff give the same color;
		// malformed input makes Color.parseColor throw IllegalArgumentException to the caller.
		int resultColor = strColor.startsWith("#") ? Color
				.parseColor(strColor) : Color.parseColor("#" + strColor);

		return resultColor;
	}
}
