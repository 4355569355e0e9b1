/*
 * Builds and fills rows for a best-selling product list, both for this adapter and, through the
 * static methods, for other callers that manage their own rows. createView inflates a row, styles
 * its text and registers its child views in an HViewHolder stored as the row tag. The static
 * getView requires that tag and fills the row from one product, also storing the product under the
 * R.id.product tag. optimizeData is meant to run over the list beforehand, precomputing the
 * product-type flag and a styled price that getView prefers over the plain text. Clicking a row
 * reads the product back from its tag, may send an analytics click, and opens the product page.
 */
package my.lorlelin.app.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.viven.imagezoom.ImageZoomHelper;

import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.data.HotSellingJSON;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.FontHelper;

import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.util.URLUtil;

public final class HHotSellingListAdapter extends BaseAdapter {
	private List<HotSellingJSON.ResponseJSON.HotSellingListJSON> mData;
	private int iDataLength;

	@Override
	public final int getCount() {
		return iDataLength;
	}

	@Override
	public final Object getItem(int position) {
		if (position >= iDataLength || position < 0) return null;
		
		return mData.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Static so other list code can build the same row; any row passed to the static getView must
	 * come from here, because that method casts the row tag to HViewHolder and looks every child
	 * up by its id.
	 */
	public static View createView(ViewGroup parent) {
		View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_selling_list_item, parent, false);

		HViewHolder mHolder = new HViewHolder();
		
		// Product Description title
		mHolder.set(convertView.findViewById(R.id.hot_selling_item_product_name_title_tv));		
		
		// Product Image
		ImageView niv = (ImageView)convertView.findViewById(R.id.event_banner);
		// Registers the product image with ImageZoomHelper so the picture can be zoomed.
		ImageZoomHelper.setViewZoomable(niv);
		mHolder.set(niv);
		
		// Bestseller index number
		TextView ivItemNo = (TextView)convertView.findViewById(R.id.hot_selling_item_ranking_tv);
		FontHelper.setRobotoRegularBoldFont(ivItemNo);
		mHolder.set(ivItemNo);
		
		// Product Description
		TextView productName = (TextView)convertView.findViewById(R.id.hot_selling_item_product_name_tv);
		
		// Clicks on the name are forwarded to the item view
		productName.setTag(convertView);
		FontHelper.setRobotoRegularFont(productName);
		// Shows the full product name in a long toast; returning true marks the long press as
		// handled, so no click is fired after it.
		productName.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public final boolean onLongClick(View view) {
				TextView tv = (TextView)view;
				Toast.makeText(view.getContext(), tv.getText().toString(), Toast.LENGTH_LONG).show();
				
				return true;
			}
		});
		productName.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				// performClick on the row runs HotSellingItemOnClickListener with the row as its
				// view, so the product tag it needs is found there.
				if (view.getTag() != null && view.getTag() instanceof View) {
					((View)view.getTag()).performClick();
					
				}
			}
		});
		
		mHolder.set(productName);
		
		// Product Discount
		TextView discount = (TextView)convertView.findViewById(R.id.hot_selling_item_discount_tv);
		FontHelper.setRobotoLightFont(discount);
		mHolder.set(discount);	
		
		// Selling Cost for this Product
		TextView realCost = (TextView)convertView.findViewById(R.id.hot_selling_item_real_cost_tv);
		// Keeps the price on one line and cuts a long value at the end with an ellipsis instead of
		// wrapping.
		realCost.setSingleLine();
		realCost.setEllipsize(TextUtils.TruncateAt.END);
		FontHelper.setRobotoRegularFont(realCost);
		
		mHolder.set(realCost);		
		
		// Bestseller icon
		mHolder.set(convertView.findViewById(R.id.hot_selling_item_ranking_if));
		
		// Free Shipping Icon
		mHolder.set(convertView.findViewById(R.id.hot_selling_item_free_shipping_iv));	
		
		// PCI
		mHolder.set(convertView.findViewById(R.id.hot_selling_item_epp_iv));
		
		// DealYN
		mHolder.set(convertView.findViewById(R.id.hot_selling_item_dealyn_iv));
		
		// Buy satisfied Icon
		mHolder.set(convertView.findViewById(R.id.hot_selling_item_buy_satisfy_iv));
		
		//Real Cost Text Highlight
		mHolder.set(convertView.findViewById(R.id.hot_selling_item_real_cost_tv_underline));
		
		// Strike Through Text(Original Cost)
		TextView strikeCost = (TextView)convertView.findViewById(R.id.hot_selling_item_strike_cost_tv);
		// OR-ing adds strike-through while keeping whatever paint flags the view already has.
		strikeCost.setPaintFlags(strikeCost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);	
		FontHelper.setRobotoRegularFont(strikeCost);
		mHolder.set(strikeCost);		
		
		convertView.setTag(mHolder);
		
		// One listener per row; it holds no state and reads the product and analytics labels from
		// the row's tags at click time.
		convertView.setOnClickListener(new HotSellingItemOnClickListener());
			
		return convertView;
	}
	
	/**
	 * The row number is formatted with String.format and no Locale, which this annotation keeps
	 * lint from flagging.
	 */
	@SuppressLint("DefaultLocale")
	public static View getView(Fragment f, int position, View convertView, HotSellingJSON.ResponseJSON.HotSellingListJSON data) {
		// convertView must come from createView; a row with any other tag makes this cast fail.
		final HViewHolder mHolder = (HViewHolder)convertView.getTag();
		
		// Product Description title
		if (data.productNameTitle != null && data.productNameTitle.trim().length() > 0) {
			mHolder.get(R.id.hot_selling_item_product_name_title_tv).setVisibility(View.VISIBLE);
		} else {
			mHolder.get(R.id.hot_selling_item_product_name_title_tv).setVisibility(View.INVISIBLE);
		}
		((TextView)mHolder.get(R.id.hot_selling_item_product_name_tv)).setText(data.productNameTitle);
		
		// Product Discount (sale)	
		final TextView tvDiscount = (TextView)mHolder.get(R.id.hot_selling_item_discount_tv);									
		// The margin is reset on every bind because a recycled row keeps the layout params of its
		// last product; the no-discount branch then sets it to 0 to close the gap.
		int iMarginRight  = convertView.getResources().getDimensionPixelSize(R.dimen.text_discount_rate);
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)tvDiscount.getLayoutParams();
		layoutParams.rightMargin = iMarginRight;
		if (data.discountRate > 0) {
			final TextView tv = (TextView)mHolder.get(R.id.hot_selling_item_strike_cost_tv);
			tv.setVisibility(View.VISIBLE);
			tv.setText(data.originalPriceBeforeDiscount);
			
			String str = convertView.getContext().getString(R.string.discount_off, data.discountRate);
			
			SpannableStringBuilder ssb = new SpannableStringBuilder(str);
			// Only the last character of the formatted discount text gets the smaller text_lower
			// size, as the span covers just length-1 to length.
			ssb.setSpan(new AbsoluteSizeSpan(convertView.getResources().getDimensionPixelSize(R.dimen.text_lower)), str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			((TextView) mHolder.get(R.id.hot_selling_item_discount_tv)).setText(ssb);
			
		} else {
			final TextView tv = (TextView)mHolder.get(R.id.hot_selling_item_strike_cost_tv);
			tv.setVisibility(View.VISIBLE);
			// The original price is cleared rather than the view hidden, so a recycled row does
			// not keep the previous product's price.
			tv.setText("");

			tvDiscount.setText("");
			layoutParams.rightMargin = 0;
		}
		
		// Ranking title
		TextView tv = (TextView)mHolder.get(R.id.hot_selling_item_ranking_tv);
		tv.setVisibility(View.VISIBLE);
		// Bestseller icon
		mHolder.get(R.id.hot_selling_item_ranking_if).setVisibility(View.GONE);
		
		// Bestseller index number
		final int iMaxIndex = 100;
		// Ranks are one-based: position 0 shows "1" and position 99 shows "100"; from position 100
		// on, the rank would be 101 or more and the number view is GONE.
		int iIndex = position + 1;
		if (iMaxIndex >= iIndex) {
			tv.setText(String.format("%d", iIndex));
			tv.setBackgroundResource(R.drawable.best_seller_item_no_if);
			
		} else {
			tv.setVisibility(View.GONE);

		}

		// Selling cost for this Product
		TextView costTV = (TextView)mHolder.get(R.id.hot_selling_item_real_cost_tv);
		// Prefers the span built by optimizeData for "RM" prices and falls back to the plain price
		// text.
		if(data.ssbRealPriceAfterDiscount != null) costTV.setText(data.ssbRealPriceAfterDiscount);
		else costTV.setText(data.realPriceAfterDiscount);

		// Product Image; an empty url clears the picture a recycled row still shows
		Common.loadImageWithThumbnail(f, data.imageUrl, (ImageView)mHolder.get(R.id.event_banner));
		
		// Free Shipping Icon
		ImageView niv = (ImageView)mHolder.get(R.id.hot_selling_item_free_shipping_iv);
		niv.setVisibility(View.VISIBLE);
		// Free shipping wins: when both flags are true only the free shipping icon shows; when
		// neither is true the view is INVISIBLE and keeps its space.
		if (data.isFreeShipping) {
			niv.setImageResource(R.drawable.freeship_if);
		} else if (data.isEppAvailable) {
			niv.setImageResource(R.drawable.cod_if);
		} else {
			niv.setVisibility(View.INVISIBLE);
		}
		
		// DealYN Icon
		mHolder.get(R.id.hot_selling_item_dealyn_iv).setVisibility(data.DEALYN ? View.VISIBLE : View.GONE);
		
		// Buy Satisfied Icon
		niv = (ImageView)mHolder.get(R.id.hot_selling_item_buy_satisfy_iv);
		// A score of 4 shows the satisfy_4 icon and 5 or more the satisfy_5 icon; below 4 the view
		// is GONE, though an image is still set.
		niv.setVisibility((data.buySatisfy >= 4 ? View.VISIBLE : View.GONE));
		niv.setImageResource((data.buySatisfy == 4 ? R.drawable.satisfy_4_if : R.drawable.satisfy_5_if));
		// The underline shows when at least one of the two icons is visible; for example, no free
		// shipping, no EPP and a score of 3 hide it.
		if (niv.getVisibility() != View.VISIBLE && mHolder.get(R.id.hot_selling_item_free_shipping_iv).getVisibility() != View.VISIBLE) {
			mHolder.get(R.id.hot_selling_item_real_cost_tv_underline).setVisibility(View.INVISIBLE);
		} else {
			mHolder.get(R.id.hot_selling_item_real_cost_tv_underline).setVisibility(View.VISIBLE);
		}
		
		// PCI number
		mHolder.get(R.id.hot_selling_item_epp_iv).setVisibility(View.GONE);
		
		// A keyed tag sits beside the holder kept by setTag(Object), and the click listener reads
		// it back with the same key.
		convertView.setTag(R.id.product, data);
		
		return convertView;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// New rows are built only when none is recycled; a null fragment is passed to the static
		// getView.
		if (convertView == null) convertView = createView(parent);
		
		return getView(null, position, convertView, mData.get(position));
	}

	/**
	 * Changes each element in place and returns the same list; a null or empty list is returned
	 * unchanged.
	 */
	public static List<HotSellingJSON.ResponseJSON.HotSellingListJSON> optimizeData(List<HotSellingJSON.ResponseJSON.HotSellingListJSON> datas) {
		if (datas == null || datas.size() <= 0) return datas;
		
		for (int i = 0, iLength = datas.size(); i < iLength; i++) {
			HotSellingJSON.ResponseJSON.HotSellingListJSON data = datas.get(i);
			
			// Case-insensitive, so "s" or "S" sets the flag, and a null type gives false.
			data.bProductTypeIsS = data.productType != null && data.productType.equalsIgnoreCase("S");
			
			String itemPrice = null;
			if (data.realPriceAfterDiscount != null) itemPrice = data.realPriceAfterDiscount.trim();
			
			// Length above 4 requires digits after the prefix: "RM 12.90" (8 characters) gets "RM"
			// in normal style and the rest from index 2 in bold, while "RM12" (4 characters) takes
			// the plain branch.
			if (itemPrice != null && itemPrice.length() > 4 && itemPrice.toUpperCase().startsWith("RM")) {
				data.ssbRealPriceAfterDiscount = new SpannableStringBuilder(itemPrice);
	        	data.ssbRealPriceAfterDiscount.setSpan(new StyleSpan(Typeface.NORMAL), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	        	data.ssbRealPriceAfterDiscount.setSpan(new StyleSpan(Typeface.BOLD), 2, itemPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	        	
			} else {
				// For any other price, the trimmed text (or null) is stored and the spanned form
				// is cleared, so getView shows the plain trimmed text.
				data.realPriceAfterDiscount = itemPrice;
				data.ssbRealPriceAfterDiscount = null;
				
			}
		}
		
		return datas;
	}

	public HHotSellingListAdapter(List<HotSellingJSON.ResponseJSON.HotSellingListJSON> arrData) {
		mData = arrData;

		if (arrData == null) {
			iDataLength = 0;
		} else {
			iDataLength = arrData.size();
		}
	}
	
	/**
	 * Static and stateless, so one class serves every row; all data comes from tags on the clicked
	 * view.
	 */
	private static final class HotSellingItemOnClickListener implements View.OnClickListener {

		@Override
		public final void onClick(View v) {
			HotSellingJSON.ResponseJSON.HotSellingListJSON product = (HotSellingJSON.ResponseJSON.HotSellingListJSON)v.getTag(R.id.product);
			// A row that has no product tag does nothing on click.
			if (product == null) return;
			
			Object objScreen = v.getTag(R.id.gaScreen);
			Object objCategory = v.getTag(R.id.gaCategory);

			String screen = null, category = null;
			if (objScreen != null && objScreen instanceof String) {
				screen = (String)objScreen;
			}
			if (objCategory != null && objCategory instanceof String) {
				category = (String)objCategory;
			}
			
			// The analytics click is sent only when both the R.id.gaScreen and R.id.gaCategory
			// tags hold Strings; URLUtil.getPath reduces the product URL before sending.
			if (screen != null && category != null) {
				String refinedUrl = URLUtil.getPath(product.productDetailClickUrl);
				
				GaWrapper.getInstance().sendEC_click(
						screen, 
						category, 
						refinedUrl, 
						product.gaProduct, 
						product.gaProductList
						);
				
			}
			
			// Non-minor products open when the member's isMinorYn is "N" and the URL is not blank,
			// or else when isAuthYn is "N"; with no member info nothing opens. Products flagged
			// minorYN open whenever the URL is not blank, and upper-casing lets "n" match.
			if (!product.minorYN) {
				if (PreloadData.getInstance().memberInfo != null && PreloadData.getInstance().memberInfo.optString("isMinorYn").toUpperCase().equals("N")) {
					if (product.productDetailClickUrl != null && product.productDetailClickUrl.trim().length() > 0) {
						HBComponentManager.getInstance().loadUrl(product.productDetailClickUrl);
					}
				} else if (PreloadData.getInstance().memberInfo != null && PreloadData.getInstance().memberInfo.optString("isAuthYn").toUpperCase().equals("N")) {
					HBComponentManager.getInstance().loadUrl(product.productDetailClickUrl);
				}
			} else {
				if (product.productDetailClickUrl != null && product.productDetailClickUrl.trim().length() > 0) {
					HBComponentManager.getInstance().loadUrl(product.productDetailClickUrl);
				}
			}
		}
	}
}
