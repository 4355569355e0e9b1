/*
 * Backs a list of deal products that can be drawn in one of three row layouts chosen by mType.
 * insertNewDataList appends a batch after turning each item's raw string fields into ready-to-bind
 * values (a numeric discount, flags and a styled price), so getView only reads them. getView
 * inflates the layout for the current mType and registers the row's child views in an HViewHolder
 * kept as the view's tag. It then binds the title, the discount or pre-order label, a rank badge
 * for the first ten rows, the price, the thumbnail, and the shipping and sold-out markers. setType
 * switches every row to a new layout at once and refreshes.
 */
package my.lorlelin.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.cache.HVolleyImageCacheSingleton;
import my.lorlelin.app.data.DealsDataJSON;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.view.FadeInNetworkImageView;

public class HDynamicLayoutAdapter extends BaseAdapter {

    private final String TAG = HDynamicLayoutAdapter.class.getSimpleName();
    /**
     * Always true, so getView always takes the numbered-rank branch and the default rank layout
     * stays hidden.
     */
    private final boolean rankType = true;
    /**
     * Only rows at positions 0 to 9 show a rank number, 1 to 10.
     */
    private final int rankMax = 10;
    private final LayoutInflater li;
    /**
     * Holds SingleDealsData items; the list is typed as Object, but getView casts every entry
     * back.
     */
    private final List<Object> mData;
    private final Context mContext;
    /**
     * Layout style used for every row; setType changes it for all rows together.
     */
    public LayoutType mType;
    /**
     * Kept equal to mData.size() after each insert; getCount and the bounds check in getItem read
     * it.
     */
    private int iDataLength = 0;

    public HDynamicLayoutAdapter(final Context ctx) {
        mContext = ctx;
        li = LayoutInflater.from(ctx);
        mData = new ArrayList<>();
        iDataLength = mData.size();
        mType = LayoutType.SMALL_SIZE_STYLE;
        LogHelper.d(TAG, "constructor HDealsListAdapter, init data length: " + iDataLength);
    }

    public final void setType(final LayoutType type) {
        // Refreshes only on a real change, so existing rows are redrawn in the new layout; setting
        // the same type again does nothing.
        if (mType != type) {
            mType = type;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Returns the new total, or the unchanged total when newData is null or empty.
     */
    public final int insertNewDataList(final List<DealsDataJSON.ResponseJSON.SingleDealsData> newData) {
        // <editor-fold desc="insert new data">
        if ((newData != null) && (newData.size() > 0)) {
            // <editor-fold desc="preload data">
            if ((newData != null) && (newData.size() > 0)) {
                // Derived fields are computed here once per item rather than in every getView. The
                // flags become true only for "S" (product type), "Y" (free shipping and the
                // trimmed minor field) and "TRUE" (sold out), ignoring case, and false for null.
                final int iSize = newData.size();
                for (int i = 0; i < iSize; i++) {
                    // A blank or missing discount rate becomes 0, which getView treats as no
                    // discount. A non-numeric rate makes parseDouble throw, so this batch is not
                    // appended, though earlier items in it have already been changed.
                    final DealsDataJSON.ResponseJSON.SingleDealsData newDataT = newData.get(i);
                    // <editor-fold desc="double discountRate">
                    if ((newDataT.discountRate != null) && (newDataT.discountRate.trim().length() > 0))
                        newDataT.dblDiscountRate = Double.parseDouble(newDataT.discountRate.trim());
                    else
                        newDataT.dblDiscountRate = 0;
                    // </editor-fold>
                    // <editor-fold desc="check product type S">
                    if ((newDataT.productType != null) && newDataT.productType.equalsIgnoreCase("S"))
                        newDataT.bProductTypeIsS = true;
                    else
                        newDataT.bProductTypeIsS = false;
                    // </editor-fold>
                    // <editor-fold desc="split RM in real price, apply bold RM">
                    final String dealsData_realPriceAfterDiscount;
                    // Trimming keeps leading or trailing spaces from defeating the "RM" test and
                    // the length check below.
                    if (newDataT.realPriceAfterDiscount != null)
                        dealsData_realPriceAfterDiscount = newDataT.realPriceAfterDiscount.trim();
                    else
                        dealsData_realPriceAfterDiscount = null;
                    // Texts longer than four characters that start with "RM" in any case keep the
                    // prefix normal and make the rest bold: "RM12.90" gets a normal span over 0 to
                    // 2 and a bold span over 2 to 7. Shorter or other texts, such as "RM5", stay
                    // plain, are stored trimmed and get no spannable.
                    if ((dealsData_realPriceAfterDiscount != null) && (dealsData_realPriceAfterDiscount.length() > 4) && dealsData_realPriceAfterDiscount.toUpperCase().startsWith("RM")) {
                        newDataT.ssbRealPriceAfterDiscount = new SpannableStringBuilder(dealsData_realPriceAfterDiscount);
                        newDataT.ssbRealPriceAfterDiscount.setSpan(new StyleSpan(Typeface.NORMAL), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        newDataT.ssbRealPriceAfterDiscount.setSpan(new StyleSpan(Typeface.BOLD), 2, dealsData_realPriceAfterDiscount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        newDataT.realPriceAfterDiscount = dealsData_realPriceAfterDiscount;
                        newDataT.ssbRealPriceAfterDiscount = null;
                    }
                    // </editor-fold>
                    // <editor-fold desc="Free shipping">
                    newDataT.bFreeShipping = (newDataT.isFreeShipping != null) && newDataT.isFreeShipping.equalsIgnoreCase("Y");
                    // </editor-fold>
                    // <editor-fold desc="is sold out">
                    newDataT.bSoldOut = (newDataT.isSoldOut != null) && newDataT.isSoldOut.equalsIgnoreCase("TRUE");
                    // </editor-fold>
                    // <editor-fold desc="是否為成人商品">
                    newDataT.isMinor = (newDataT.minorYN != null) && newDataT.minorYN.trim().equalsIgnoreCase("Y");
                    // </editor-fold>
                }// end of for loop
            }// end of if
            // </editor-fold>
            mData.addAll(mData.size(), newData);
            // <editor-fold desc="update length, update view, return new length">
            iDataLength = mData.size();
            // New items go after the existing ones, so earlier positions and their rank numbers
            // stay the same; the count is taken after appending and then every row is refreshed.
            this.notifyDataSetChanged();
            LogHelper.d(TAG, "insertNewDataList(List<SingleDealsData> newData), new data length: " + newData.size() + ", current total data length: " + iDataLength);
            return iDataLength;
            // </editor-fold>
        } else {
            // A null or empty batch logs an error and leaves the data and views untouched.
            LogHelper.e(TAG, "insertNewDataList(List<SingleDealsData> newData), newData is null or empty");
            return iDataLength;
        }
        // </editor-fold>
    }

    @Override
    public int getCount() {
        return iDataLength;
    }

    @Override
    public Object getItem(final int position) {
        // Out-of-range positions yield null instead of throwing.
        return (position < iDataLength) && (position >= 0) ? mData.get(position) : null;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per layout style, so the list keeps recycled rows of different layouts
        // apart.
        return LayoutType.values().length;
    }

    @Override
    public int getItemViewType(final int position) {
        // Every row reports the current style, so after setType a view inflated in the old layout
        // is never handed back as convertView for the new one.
        return mType.ordinal();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final DealsDataJSON.ResponseJSON.SingleDealsData singleData = (DealsDataJSON.ResponseJSON.SingleDealsData) this.getItem(position);
        final HViewHolder mHolder;

        // Only a new view needs a layout and a new holder; a recycled one carries its holder as
        // its tag.
        if (convertView == null) {
            final int iLayout;
            switch (mType) {
                case BIG_SIZE_STYLE:
                    iLayout = R.layout.row_h_deals_data_style3;
                    break;
                case MEDIUM_SIZE_STYLE:
                    iLayout = R.layout.row_h_deals_data_style2;
                    break;
                default:
                    iLayout = R.layout.row_h_deals_data_style1;
                    break;
            }
            convertView = li.inflate(iLayout, parent, false);
            mHolder = new HViewHolder();
        } else {
            mHolder = (HViewHolder) convertView.getTag();
        }

        // <editor-fold desc="build ViewHolder">
        mHolder.set(convertView.findViewById(R.id.ll_h_deals_data_rank_title_layout));
        // Child views are registered again on every call, recycled or not, and the holder is then
        // stored as the tag for the next reuse.
        final FadeInNetworkImageView ivThumb = (FadeInNetworkImageView) convertView.findViewById(R.id.iv_thumb);
        ivThumb.setDefaultImageResId(R.drawable.placeholder_detail);
        mHolder.set(ivThumb);
        mHolder.set(convertView.findViewById(R.id.tv_h_deals_data_rank_default));
        mHolder.set(convertView.findViewById(R.id.ll_h_deals_data_rank_default_layout));
        mHolder.set(convertView.findViewById(R.id.iv_h_deals_data_is_freeshipping));
        mHolder.set(convertView.findViewById(R.id.tv_h_deals_data_title));
        mHolder.set(convertView.findViewById(R.id.ll_h_deals_data_stroke_price_layout));
        mHolder.set(convertView.findViewById(R.id.tv_h_deals_data_discount));
        mHolder.set(convertView.findViewById(R.id.tv_h_deals_data_price));
        mHolder.set(convertView.findViewById(R.id.iv_h_deals_data_is_soldout));
        final TextView tvStrike = (TextView) convertView.findViewById(R.id.tv_h_deals_data_strike_price);
        // Strike-through is added to the existing paint flags, so any other flags on the text stay
        // set.
        tvStrike.setPaintFlags(tvStrike.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mHolder.set(tvStrike);
        convertView.setTag(mHolder);
        // </editor-fold>

        {
            // <editor-fold desc="product title">
            if ((singleData.productNameTitle != null) && (singleData.productNameTitle.trim().length() > 0))
                mHolder.get(R.id.ll_h_deals_data_rank_title_layout).setVisibility(View.VISIBLE);
            else
                mHolder.get(R.id.ll_h_deals_data_rank_title_layout).setVisibility(View.INVISIBLE);
            ((TextView) mHolder.get(R.id.tv_h_deals_data_title)).setText(singleData.productNameTitle); // title
            // </editor-fold>
        }

        {
            // <editor-fold desc="TextView percentage and strike price">
            if (singleData.dblDiscountRate > 0) {
                // There are four discount cases. Discounted non-S items show the struck original
                // price and the rate text. S items show the pre-order label with no struck price
                // whether or not they have a discount. Items that are neither hide the layout as
                // INVISIBLE and blank both texts, so a recycled row keeps no old values.
                mHolder.get(R.id.ll_h_deals_data_stroke_price_layout).setVisibility(View.VISIBLE);
                // product type S
                if (singleData.bProductTypeIsS) {
                    mHolder.get(R.id.tv_h_deals_data_strike_price).setVisibility(View.GONE);
                    ((TextView) mHolder.get(R.id.tv_h_deals_data_discount)).setText(mContext.getString(R.string.percent_preorder));
                }
                // product type not S
                else {
                    final TextView tvStrikeThru = (TextView) mHolder.get(R.id.tv_h_deals_data_strike_price);
                    tvStrikeThru.setVisibility(View.VISIBLE);
                    tvStrikeThru.setText(singleData.originalPriceBeforeDiscount);
                    ((TextView) mHolder.get(R.id.tv_h_deals_data_discount)).setText(mContext.getString(R.string.percent_discount_value, singleData.discountRate));
                }
            }// end ov discount layout visibility
            else {
                // <editor-fold desc="product type s">
                if (singleData.bProductTypeIsS) {
                    mHolder.get(R.id.ll_h_deals_data_stroke_price_layout).setVisibility(View.VISIBLE);
                    mHolder.get(R.id.tv_h_deals_data_strike_price).setVisibility(View.GONE);
                    ((TextView) mHolder.get(R.id.tv_h_deals_data_discount)).setText(mContext.getString(R.string.percent_preorder));
                    // </editor-fold>
                }// end of product type S
                else// common product
                {
                    mHolder.get(R.id.ll_h_deals_data_stroke_price_layout).setVisibility(View.INVISIBLE);
                    final TextView tvStrike1 = (TextView) mHolder.get(R.id.tv_h_deals_data_strike_price);
                    tvStrike1.setVisibility(View.VISIBLE);
                    tvStrike1.setText("");
                    ((TextView) mHolder.get(R.id.tv_h_deals_data_discount)).setText("");
                }// end of else
            }// end of hide discount layout
            // </editor-fold>
        }// end of Percentage and orignal price value

        {
            // <editor-fold desc="can rank return?">
            final TextView tvRank = (TextView) mHolder.get(R.id.tv_h_deals_data_rank_default);
            // Position p gets rank text p + 1; positions 0 to 2 use the general_rank background
            // and 3 to 9 use general_rank_other, so position 4 shows 5 on general_rank_other. From
            // position 10 on, the rank is hidden.
            if (rankType) {
                tvRank.setVisibility(View.VISIBLE);
                mHolder.get(R.id.ll_h_deals_data_rank_default_layout).setVisibility(View.GONE);
                if ((position + 1) <= rankMax) {
                    tvRank.setText(Integer.toString((position + 1)));
                    if ((position + 1) > 3)
                        tvRank.setBackgroundResource(R.drawable.general_rank_other);
                    else
                        tvRank.setBackgroundResource(R.drawable.general_rank);
                } else
                    tvRank.setVisibility(View.GONE);
            } else {
                tvRank.setVisibility(View.GONE);
                mHolder.get(R.id.ll_h_deals_data_rank_default_layout).setVisibility(View.VISIBLE);
            }// end of rank or default
            // </editor-fold>
        }// end of rank

        // <editor-fold desc="real price tag">
        if (singleData.ssbRealPriceAfterDiscount != null)
            ((TextView) mHolder.get(R.id.tv_h_deals_data_price)).setText(singleData.ssbRealPriceAfterDiscount);
        else
            ((TextView) mHolder.get(R.id.tv_h_deals_data_price))
                    .setText(singleData.realPriceAfterDiscount);
        // </editor-fold>

        // <editor-fold desc="ImageView thumb">
        if ((singleData.imageUrl != null) && (singleData.imageUrl.length() > 0)) {
            // With no image URL, the placeholder is set and a null URL is passed, instead of
            // leaving whatever URL the recycled view showed before.
            final String thumb = singleData.imageUrl;
            ((FadeInNetworkImageView) mHolder.get(R.id.iv_thumb)).setImageUrl(
                    thumb, HVolleyImageCacheSingleton.getInstance().mImageLoader);
        } else {
            ((FadeInNetworkImageView) mHolder.get(R.id.iv_thumb))
                    .setDefaultImageResId(R.drawable.placeholder_detail);
            ((FadeInNetworkImageView) mHolder.get(R.id.iv_thumb)).setImageUrl(
                    null, HVolleyImageCacheSingleton.getInstance().mImageLoader);
        }
        // </editor-fold>

        {
            // <editor-fold desc="ImageView freeshipping flag">
            if (singleData.bFreeShipping)
                mHolder.get(R.id.iv_h_deals_data_is_freeshipping).setVisibility(View.VISIBLE);
            else
                mHolder.get(R.id.iv_h_deals_data_is_freeshipping).setVisibility(View.INVISIBLE);
            // </editor-fold>
        }

        {
            // <editor-fold desc="ImageView soldout flag">
            if (singleData.bSoldOut)
                mHolder.get(R.id.iv_h_deals_data_is_soldout).setVisibility(View.VISIBLE);
            else
                mHolder.get(R.id.iv_h_deals_data_is_soldout).setVisibility(View.GONE);
            // </editor-fold>
        }

        // Each field that ends up visible has been set in every branch above, so a recycled view
        // shows nothing left over from its previous position.
        return convertView;
    }

    /**
     * Ordinals double as view types; BIG, MEDIUM and SMALL map to the style3, style2 and style1
     * row layouts, and SMALL is the starting style.
     */
    public enum LayoutType {
        BIG_SIZE_STYLE, MEDIUM_SIZE_STYLE, SMALL_SIZE_STYLE
    }
}
