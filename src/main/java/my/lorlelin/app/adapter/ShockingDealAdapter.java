/*
 * Shows a "shocking deals" list in which MD product banners come first, then an optional sorting
 * row, then the deal products, all as one flat run of positions. getCount, getItem and
 * getItemViewType share the same position arithmetic, and getView uses it to pick one of three row
 * builders. The deal-row builders are static, so other screens can use createView_ShockingProduct
 * to inflate a row once and getView_ShockingProduct to bind it to data. The owner learns through
 * ShockingDealAdapterCallback when the last row is bound and when the user picks a different sort.
 */
package my.lorlelin.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.viven.imagezoom.ImageZoomHelper;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.data.DealsLandingPageJSON;
import my.lorlelin.app.data.MDProduct;
import my.lorlelin.app.data.ShockingDealProductsJSON;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.FontHelper;
import my.lorlelin.app.util.LogHelper;

import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.util.CUtil;
import skt.tmall.mobile.util.URLUtil;

/**
 * Extends BaseAdapter directly. The three lists are held as passed in, not copied, so row
 * positions follow whatever state they are in when the list view asks.
 */
public class ShockingDealAdapter extends BaseAdapter {
	private static final String TAG = ShockingDealAdapter.class.getSimpleName();
	private Context mContext;
	private LayoutInflater inflater = null;
	private ShockingDealAdapterCallback callback;
	private List<ShockingDealProductsJSON.Response.DisplayCorner> mProductDealsList;
	private List<MDProduct> mMDProductBannerList;
	private List<DealsLandingPageJSON.Response.Sort> mSortingList;
	/**
	 * True only when a non-empty sort list was given; it decides whether one extra row sits
	 * between the banners and the products.
	 */
	private boolean mHasProductSorting = false;
	/**
	 * Index into mSortingList of the sort currently applied. The spinner listener updates it, and
	 * recycled sorting rows read it back.
	 */
	private int mCurSortingPos = 0;

	public ShockingDealAdapter(Context context,
			List<MDProduct> MDProductBannerList,
			List<ShockingDealProductsJSON.Response.DisplayCorner> productList,
			List<DealsLandingPageJSON.Response.Sort> sortList,
			ShockingDealAdapterCallback callback) {
		this.mContext = context;
		this.mProductDealsList = productList;
		this.mMDProductBannerList = MDProductBannerList;
		this.mSortingList = sortList;
		// A null sort list counts the same as an empty one, so mSortingList is read later only
		// when this flag is true.
		this.mHasProductSorting = sortList != null && sortList.size() > 0;

		if (mHasProductSorting) {
			for (int i = 0; i < sortList.size(); ++i) {
				// The first entry whose type is "selected" (in any letter case) becomes the
				// starting sort. If none matches, the position stays 0. A null type on an entry
				// checked before the match would throw here.
				if (sortList.get(i).type.equalsIgnoreCase("selected")) {
					this.mCurSortingPos = i;
					break;
				}
			}
		}

		this.callback = callback;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		// Example: 2 banners, 5 products and a sort list give 2 + 5 + 1 = 8 rows.
		return mProductDealsList.size() + mMDProductBannerList.size() + (mHasProductSorting ? 1 : 0);
	}

	public Object getItem(int position) {
		// Banners take positions 0 to banner size minus 1. Later positions are shifted down so the
		// deal lists are indexed from 0.
		if (position < mMDProductBannerList.size()) {
			return mMDProductBannerList.get(position);
		} else {
			final int pos = position - mMDProductBannerList.size();
			// With 2 banners and sorting on, position 2 gives pos 0 and returns the whole sort
			// list, while position 3 gives pos 1 and returns product 0. Without sorting, position
			// 2 returns product 0.
			return mHasProductSorting ? (pos == 0 ? mSortingList: mProductDealsList.get(pos - 1))
					: mProductDealsList.get(pos);
		}
	}

	public long getItemId(int position) {
		return position;
	}

    // 1 = MD product banner, 0 = sorting section, 2 = shocking product
    @Override
    public int getItemViewType(final int position) {
    	// Uses the same split as getItem, so each type code always lines up with the object
    	// getItem returns at that position.
    	return position < mMDProductBannerList.size() ? 1
    			: (mHasProductSorting && position - mMDProductBannerList.size() == 0 ? 0 : 2);
    }

    @Override
    public int getViewTypeCount() {
    	// Must cover all three codes (0, 1 and 2) so the list only hands getView a recycled view
    	// of the matching type.
    	return 3;
    }

	public View getView(int position, View convertView, ViewGroup parent) {
		LogHelper.e("devtrace", "ShockingDealAdapter -> call getViewj, GaWrapper does not check for this");
		View v = convertView;
		switch (getItemViewType(position)) {
		case 1:
        	if (v == null) {
                v = MDProduct.createView_MDProductBanner(parent);
            }

            // The holder comes from the recycled or newly created banner view and is handed to the
            // binder together with the view.
            HViewHolder tag = (HViewHolder) v.getTag();
            MDProduct data = (MDProduct) getItem(position);
            // When the banner data is null, the error is only traced and the view is returned
            // without being bound again.
            if (data == null) {
                String err = "Data at item number "
                        + position + " is null.";
                CrashlyticsTraceHelper.d(TAG, err);
            } else {
            	MDProduct.setDataToMDProductView(v, tag, data);
            }
            break;
		case 0:
			v = getView_SortingSection(v, parent);
			break;
		case 2:
		default:
			// Passes a null fragment, so the thumbnail load in getView_ShockingProduct gets no
			// fragment from this adapter.
			v = getView_ShockingProduct(null, v, parent,
					(ShockingDealProductsJSON.Response.DisplayCorner) getItem(position));
			break;
		}

		// call back the at lastView position to load more result
		if (position >= (getCount() - 1)) {
			try {
				callback.onScrollToLastItem(position);
			} catch (Exception e) {
				String err = "onScrollToLastItem: Exception : " + e.getMessage();
				LogHelper.e(TAG, err);
				CrashlyticsTraceHelper.e(TAG, err);
			}
		}

		return v;
	}

	/**
	 * Expects v to be null or a view built by createView_ShockingProduct, because every lookup
	 * below goes through that view's HViewHolder tag. It resets every optional child's visibility
	 * in both branches, so a recycled row shows nothing left over from its earlier product.
	 */
	public static View getView_ShockingProduct(Fragment fragment, View v, ViewGroup parent,
			ShockingDealProductsJSON.Response.DisplayCorner data) {
		if (v == null) {
			v = createView_ShockingProduct(parent);
		}

		HViewHolder tag = (HViewHolder) v.getTag();

		// The row-click listener set in createView_ShockingProduct reads the product from this tag
		// when clicked, which keeps recycled rows pointing at their current data.
		v.setTag(R.id.r_mob_adp_obj, data);

		View btnPlay = tag.get(R.id.btnPlay);
    	// The play button shows only when there is a YouTube id, the item is not sold out, the
    	// minor flag allows it and the video-deal feature is on. Otherwise it is removed from the
    	// layout.
    	if (!TextUtils.isEmpty(data.youtubeId) && !data.isSoldOut && Common.shouldShowProductMinor(data.minorYN) && MDProduct.isVideoDealFeatureEnabled()) {
    		btnPlay.setTag(R.id.r_mob_adp_obj, data);
            btnPlay.setVisibility(View.VISIBLE);
        } else {
        	btnPlay.setVisibility(View.GONE);
        }

		if (data.PRDNM != null) {
			TextView txtName = (TextView) tag.get(R.id.txt_name);
			// Copies the row's screen-name tag onto the name view so that MDProduct.setItemName
			// can see it. If PRDNM is null, the name view keeps its earlier text.
			txtName.setTag(R.id.tag_ga_current_screen, v.getTag(R.id.r_mob_adp_ga_screenname));
			MDProduct.setItemName(txtName, data.PRDNM, v);
		}

		// A discount is shown only when DIS is non-zero and PRDTYPE is not "S". Example: DIS 30
		// gives "30%", with "30" at the sd_title_sm_fs size and "%" at the view's default size.
		if (data.DIS != 0 && !CUtil.convertToString(data.PRDTYPE, "").equalsIgnoreCase("S")) {
			TextView txtDiscount = (TextView) tag.get(R.id.txt_discount);
			String discount = String.valueOf(data.DIS);
			SpannableStringBuilder strBld = new SpannableStringBuilder(discount + "%");
			strBld.setSpan(new AbsoluteSizeSpan(parent.getResources().getDimensionPixelSize(R.dimen.sd_title_sm_fs)), 0,
					discount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			txtDiscount.setText(strBld);
			FontHelper.setRobotoLightFont(txtDiscount);

			TextView tvShockingPriceOri = (TextView) tag.get(R.id.txt_shocking_price_ori);
			tvShockingPriceOri.setText(data.PRC1);
			tvShockingPriceOri.setVisibility(View.VISIBLE);
			tag.get(R.id.txt_shocking_deals_offer).setVisibility(View.GONE);
		}else{
			TextView txtDiscount = (TextView) tag.get(R.id.txt_discount);
            txtDiscount.setText("OFFER");
            FontHelper.setRobotoRegularFont(txtDiscount);

            // INVISIBLE rather than GONE, so the hidden original price still takes up its space
            // and the row keeps its height.
            tag.get(R.id.txt_shocking_price_ori).setVisibility(View.INVISIBLE);
    		tag.get(R.id.txt_shocking_deals_offer).setVisibility(View.VISIBLE);
		}

		String price = CUtil.convertToString(data.PRC2, "").trim();
		// Example: "RM12.90" keeps "RM" in normal weight and makes "12.90" bold. Prices of four
		// characters or fewer, or ones without the "RM" prefix, are set as plain text.
		if (!TextUtils.isEmpty(price) && price.startsWith("RM") && price.length() > 4) {
			SpannableStringBuilder strBld = new SpannableStringBuilder(price);
			strBld.setSpan(new StyleSpan(Typeface.NORMAL), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			strBld.setSpan(new StyleSpan(Typeface.BOLD), 2, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			((TextView) tag.get(R.id.txt_price)).setText(strBld);
		} else {
			((TextView) tag.get(R.id.txt_price)).setText(price);
		}
		String imgUrl = data.IMG;
		Common.loadImageWithThumbnail(fragment, imgUrl, (ImageView) tag.get(R.id.img_thumb));

		// Ratings below 4 hide the stars. Exactly 4 uses ic_stars_255, and anything above 4 uses
		// ic_stars.
		if (data.buySatisfy < 4) {
			tag.get(R.id.buy_satisfy).setVisibility(View.INVISIBLE);
		} else {
			int res = R.drawable.ic_stars;
			if (data.buySatisfy == 4) {
				res = R.drawable.ic_stars_255;
			}
			ImageView iv = ((ImageView) tag.get(R.id.buy_satisfy));
			iv.setVisibility(View.VISIBLE);
			iv.setImageResource(res);
		}

		if (data.isFreeShipping) {
			tag.get(R.id.free_shipping).setVisibility(View.VISIBLE);
		} else {
			tag.get(R.id.free_shipping).setVisibility(View.INVISIBLE);
		}

		// The buy-now label and the total-sold pair replace each other, so only one of them is
		// visible at a time.
		if (data.isBuyNow) {
			tag.get(R.id.buy_now).setVisibility(View.VISIBLE);
			tag.get(R.id.txt_shocking_soldtotal_title).setVisibility(View.GONE);
			tag.get(R.id.txt_shocking_soldtotal_value).setVisibility(View.GONE);
		} else {
			((TextView) tag.get(R.id.txt_shocking_soldtotal_value)).setText(data.totalSold);
			tag.get(R.id.txt_shocking_soldtotal_title).setVisibility(View.VISIBLE);
			tag.get(R.id.txt_shocking_soldtotal_value).setVisibility(View.VISIBLE);
			tag.get(R.id.buy_now).setVisibility(View.GONE);
		}

		tag.get(R.id.sold_out).setVisibility(data.isSoldOut ? View.VISIBLE : View.GONE);
		tag.get(R.id.txt_shocking_almostsoldout).setVisibility(data.isAlmostSoldOut ? View.VISIBLE : View.GONE);
		return v;
	}

	/**
	 * Inflates a deal row, sets fonts once and stores every child that the binder looks up in an
	 * HViewHolder on the row. It attaches listeners that read the bound product from view tags
	 * only when clicked, so one set of listeners serves every product a recycled row shows.
	 */
	public static View createView_ShockingProduct(ViewGroup parent) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.shocking_deals_list_item, parent, false);
		HViewHolder tag = new HViewHolder();
		ImageView ivThumb = (ImageView) v.findViewById(R.id.img_thumb);
		ImageZoomHelper.setViewZoomable(ivThumb);
		tag.set(ivThumb);
		tag.set(FontHelper.setRobotoLightFont((TextView) v.findViewById(R.id.txt_discount)));
		tag.set(v.findViewById(R.id.free_shipping));

		TextView txtName = FontHelper.setRobotoRegularFont((TextView) v.findViewById(R.id.txt_name));
		tag.set(txtName);
		TextView txtPrice = FontHelper.setRobotoRegularFont((TextView) v.findViewById(R.id.txt_price));
		tag.set(txtPrice);
		tag.set(v.findViewById(R.id.sold_out));
		tag.set(FontHelper.setRobotoRegularFont((TextView) v.findViewById(R.id.txt_shocking_deals_offer)));

		TextView tvShockingPriceOri = (TextView) v.findViewById(R.id.txt_shocking_price_ori);
		// Adds a strike-through to the original price and leaves the other paint flags as they
		// are.
		tvShockingPriceOri.setPaintFlags(tvShockingPriceOri.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		FontHelper.setRobotoRegularFont(tvShockingPriceOri);
		tag.set(tvShockingPriceOri);

		tag.set(FontHelper.setRobotoRegularFont((TextView) v.findViewById(R.id.txt_shocking_soldtotal_value)));
		tag.set(FontHelper.setRobotoRegularFont((TextView) v.findViewById(R.id.txt_shocking_soldtotal_title)));
		tag.set(FontHelper.setRobotoRegularFont((TextView) v.findViewById(R.id.buy_now)));
		tag.set(FontHelper.setRobotoMediumFont((TextView) v.findViewById(R.id.txt_shocking_almostsoldout)));
		tag.set(v.findViewById(R.id.buy_satisfy));
		View btnPlay = v.findViewById(R.id.btnPlay);
		tag.set(btnPlay);
		btnPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The product tag on the button is set only while the button is visible, so a
				// click does nothing unless a DisplayCorner is present.
				if (v.getTag(R.id.r_mob_adp_obj) != null && v.getTag(R.id.r_mob_adp_obj) instanceof ShockingDealProductsJSON.Response.DisplayCorner) {
					ShockingDealProductsJSON.Response.DisplayCorner mdProduct = (ShockingDealProductsJSON.Response.DisplayCorner) v.getTag(R.id.r_mob_adp_obj);
					MDProduct.launchYoutubeActivity(v.getContext(), mdProduct);
				}
			}
		});
		v.setTag(tag);

		v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Object obj = v.getTag(R.id.r_mob_adp_obj);
                    if (obj instanceof ShockingDealProductsJSON.Response.DisplayCorner) {
                        ShockingDealProductsJSON.Response.DisplayCorner product = (ShockingDealProductsJSON.Response.DisplayCorner) obj;
                        String strMsg = String.format("OnProductClicked : link=%s",product.URL);
                        LogHelper.d(TAG, strMsg);

                        // Sold-out products and products with no URL do nothing when clicked, and
                        // no analytics event is sent for them.
                        if (product.isSoldOut || CUtil.convertToString(product.URL, "").equals("")) {
            				return;
            			}

                        // Both labels stay "{unknown}" unless the row carries String tags. Only a
                        // missing event label is logged.
                        String gaEventLabel = "{unknown}", gaScreenName = "{unknown}";
                        Object tagEventLabel = v.getTag(R.id.r_mob_adp_ec_gadata);
                        Object screenName = v.getTag(R.id.r_mob_adp_ga_screenname);
                        if (screenName != null && screenName instanceof String) {
                            gaScreenName = (String) screenName;
                        }

                        if (tagEventLabel != null && tagEventLabel instanceof String) {
                            gaEventLabel = (String) tagEventLabel;
                        } else {
                            LogHelper.e(TAG, "GaWrapper cannot get the correct EventLabel");
                        }
                        GaWrapper.getInstance().sendEC_click(gaScreenName,
            					gaEventLabel, URLUtil.getPath(product.URL), product.gaProduct, product.gaProductList);

                    	// Navigation happens only after the analytics event is sent. Any exception
                    	// on this path is logged and traced, not thrown.
                    	HBComponentManager.getInstance().loadUrl(CUtil.convertToString(product.URL, ""));
                    }
                } catch (Exception e) {
					String err = "onMDProductClicked: Exception " + e.getMessage();
					LogHelper.e(TAG, err);
					CrashlyticsTraceHelper.e(TAG, err);
                }
            }

		});

		return v;
	}

	/**
	 * A new sorting row is built with its spinner, adapter and listener all at once. A recycled
	 * row only gets its selection reset to mCurSortingPos, because the listener it already has
	 * reads the same adapter fields.
	 */
	private View getView_SortingSection(View v, ViewGroup parent) {
		if (v == null) {
			v = inflater.inflate(R.layout.shocking_deals_sorting_item, parent, false);
			TextView txtSortBy = (TextView) v.findViewById(R.id.txt_sortBy);
			txtSortBy.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.product_list_fs));
			FontHelper.setRobotoRegularFont(txtSortBy);
 			Spinner sp = ((Spinner) v.findViewById(R.id.sort_spinner));

			List<String> spinnerArray = new ArrayList<String>();
	        for (int i = 0; i < mSortingList.size(); i++) {
	        	spinnerArray.add(mSortingList.get(i).sortDescription);
	        }
			// Overrides getView to set the font and text size on the collapsed spinner text. The
			// drop-down rows use the platform's simple drop-down layout instead.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_text_item, spinnerArray) {
				@Override
	        	public View getView(int position, View convertView, ViewGroup parent) {
					View v = super.getView(position, convertView, parent);
					TextView textView = (TextView) v.findViewById(android.R.id.text1);
					FontHelper.setRobotoRegularFont(textView);
					textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.select_account_location));
					return v;
				}
			};
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp.setAdapter(adapter);

			// The stored sort position is applied before the listener is attached.
			sp.setSelection(mCurSortingPos);
			sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
					// Logs the previous sort's description, because mCurSortingPos has not yet
					// been updated to pos.
					LogHelper.d(TAG, "sorting selection changed: "
							+ mSortingList.get(mCurSortingPos).sortDescription);

					// Saves the old index first so the callback gets the old and new sort names.
					// Example: moving from index 0 to 2 reports the names of entries 0 and 2.
					int oldSortPos = mCurSortingPos;
					mCurSortingPos = pos;
					try {
						callback.onSortChanged(mSortingList.get(oldSortPos).sortName,
								mSortingList.get(mCurSortingPos).sortName);
					} catch (Exception e) {
						String err = "onSortChanged exception: " + e.getMessage();
						LogHelper.w(TAG, err);
						CrashlyticsTraceHelper.w(TAG, err);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					LogHelper.w(TAG, "sorting selection nothing selected");
				}
			});

		} else {
			final Spinner sp = ((Spinner) v.findViewById(R.id.sort_spinner));
			// Keeps a recycled sorting row in step with mCurSortingPos, which the listener may
			// have changed.
			sp.setSelection(mCurSortingPos);
        }

		return v;
	}

	/**
	 * onScrollToLastItem gets the position of the last row each time it is bound. onSortChanged
	 * gets the sortName of the previous sort and then of the newly selected one.
	 */
	public interface ShockingDealAdapterCallback {
		void onScrollToLastItem(int position);
		void onSortChanged(String oldName, String newName);
	}
}
