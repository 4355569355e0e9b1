/*
 * Holds one deal banner's data as parsed from JSON, with static helpers that build a deal list
 * item, fill it from a product and start the video player. createView_MDProductBanner inflates the
 * layout once, registers its child views in an HViewHolder kept as the root's tag, and attaches
 * the click and touch listeners. setDataToMDProductView then fills a row for a product and stores
 * that product under R.id.TAG_DATA_OBJECT on the root, image and play button, so each listener
 * acts on whichever product is bound when it fires. The ga_tag_action tag is read from the root at
 * bind and click time, and the launchYoutubeActivity overloads reduce a product to intent extras.
 */
package my.lorlelin.app.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.app.ActivityCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.apptimize.Apptimize;
import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.gson.annotations.SerializedName;
import com.viven.imagezoom.ImageZoomHelper;

import my.lorlelin.app.R;
import my.lorlelin.app.activity.YoutubeActivity;
import my.lorlelin.app.adapter.HViewHolder;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.ga.ProductData;
import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.FontHelper;
import my.lorlelin.app.util.LogHelper;

import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.util.CUtil;
import skt.tmall.mobile.util.URLUtil;

public class MDProduct implements Cloneable {
    private static final String TAG = MDProduct.class.getSimpleName();

    @SerializedName("bnnrImage")
    public String bannerImageUrl;   // IMAGE
    @SerializedName("PRC1")
    public String priceOriginalBeforeDiscount;      // Price Original
    @SerializedName("PRC2")
    public String priceAfterDiscount;               // Price
    @SerializedName("PRDNM")
    public String productName;                      // product name
    @SerializedName("URL")
    public String productClickURL;                  // URL
    @SerializedName("PRDNO")
    public String productNumber;
    @SerializedName("DIS")
    public int discountRate;                        // Discount rate
    /**
     * Selects the best-seller badge: below 4 hides it, exactly 4 shows md_recbest, and anything
     * above 4 shows md_recbest_3.
     */
    public int buySatisfy;
    @SerializedName("PRDTYPE")
    public String productType;
    public boolean isFreeShipping;
    public boolean isSoldOut;
    public boolean isAlmostSoldOut;
    /**
     * Shown as text. When isBuyNow is false it is always written to product_sold_qty, so a null
     * value clears that view.
     */
    public String totalSold;
    public boolean isBuyNow;

    /**
     * Link opened by a tap on the banner image. It differs from productClickURL, which a tap on
     * the rest of the row opens.
     */
    public String displayBannerUrl;
    /**
     * Sent with click analytics. A row tap rebuilds it through ProductData.buildGAProduct first;
     * an image tap sends whatever is stored here, possibly null.
     */
    public Product gaProduct;
    public String gaProductList;
    /**
     * Passed to Common.shouldShowProductMinor, which decides along with the other checks whether
     * the play-video button is shown.
     */
    @SerializedName("minorYN")
    public boolean minorYN;

    //video deal protocol begin
    @SerializedName("youtube")
    public String youtubeId;
    //video deal protocol end

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so a clone shares the same gaProduct instance and
        // string references with the original.
        return super.clone();
    }

    /**
     * Null means the flag has not been read yet. After the first read the value is cached for the
     * life of the process, so later flag changes are not seen here.
     */
    private static Boolean videoDealFeatureEnabled = null;

    public static boolean isVideoDealFeatureEnabled() {
        if (videoDealFeatureEnabled == null) {
            videoDealFeatureEnabled = Apptimize.isFeatureFlagOn("video_deals_feature_flag");
            CrashlyticsTraceHelper.d(TAG, videoDealFeatureEnabled ? "video deal feature on" : "video deal feature off");
        }
        return videoDealFeatureEnabled.booleanValue();
    }


    /**
     * Expects convertView from createView_MDProductBanner, whose tag is the holder passed in.
     * Because views are recycled, each branch below sets or resets every state the other branch
     * may have left behind.
     */
    public static void setDataToMDProductView(View convertView, HViewHolder holder, MDProduct product) {
        // tag key R.id.TAG_DATA_OBJECT holds the bound MDProduct
        convertView.setTag(R.id.TAG_DATA_OBJECT, product);
        // Only values beginning with "http" are loaded. Otherwise the image tag is cleared so a
        // tap on the image does nothing, and loading a null model shows the placeholder in place
        // of a previous product's picture.
        if (product.bannerImageUrl != null && CUtil.convertToString(product.bannerImageUrl,"").startsWith("http")) {
            ImageView view = (ImageView) holder.get(R.id.ivShockingImg);
            view.setTag(R.id.TAG_DATA_OBJECT, product);
            Glide.with(view.getContext()).load(CUtil.convertToString(product.bannerImageUrl,"")).placeholder(R.drawable.default_deal_souvenir_images).into(view);
            ImageZoomHelper.setViewZoomable(view);
        } else {
            ImageView view = (ImageView) holder.get(R.id.ivShockingImg);
            view.setTag(R.id.TAG_DATA_OBJECT, null);
            Glide.with(view.getContext()).load((String) null).placeholder(R.drawable.default_deal_souvenir_images).into(view);
        }

        TextView txtDiscount = null;
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift between
        // products.
        holder.get(R.id.ivShockingFreeShipping).setVisibility(product.isFreeShipping ? View.VISIBLE : View.INVISIBLE);

        //setup for button play youtube video
        View btnPlay = holder.get(R.id.btn_play_video);
        // All four conditions must hold: a non-empty video id, not sold out, the minor check
        // passes and the feature flag is on. In the else branch the old product tag stays on the
        // button, but the button is hidden and cannot be tapped.
        if (!TextUtils.isEmpty(product.youtubeId) && !product.isSoldOut && Common.shouldShowProductMinor(product.minorYN) && isVideoDealFeatureEnabled()) {
            btnPlay.setTag(R.id.TAG_DATA_OBJECT, product);
            btnPlay.setVisibility(View.VISIBLE);
        } else {
            btnPlay.setVisibility(View.GONE);
        }

        // Example: buySatisfy 3 hides the badge, 4 shows md_recbest and 5 shows md_recbest_3.
        if (product.buySatisfy < 4) {
            holder.get(R.id.best_seller_image).setVisibility(View.INVISIBLE);
        } else {
            int imgId = R.drawable.md_recbest_3;
            if (product.buySatisfy == 4) {
                imgId = R.drawable.md_recbest;
            }

            ImageView img = (ImageView) holder.get(R.id.best_seller_image);
            img.setVisibility(View.VISIBLE);
            img.setImageResource(imgId);
        }

        TextView txtName = (TextView) holder.get(R.id.txtName);
        if (txtName != null) {
            // Copies the root's analytics action so the long-click handler in setItemName can read
            // it from the name view itself.
            txtName.setTag(R.id.ga_tag_action, convertView.getTag(R.id.ga_tag_action));
            MDProduct.setItemName(txtName, product.productName, convertView);
        }

        // A null type counts as "" and the test ignores case. Type "S" swaps the percentage for an
        // "OFFER" label, hides the struck-through original price and shows priceDISOffer.
        if (CUtil.convertToString(product.productType, "").equalsIgnoreCase("S")) {
            holder.get(R.id.priceDISOri).setVisibility(View.INVISIBLE);
            txtDiscount = ((TextView) holder.get(R.id.priceDIS));
            // Uses COMPLEX_UNIT_PX because getDimensionPixelSize already returns pixels; scaling
            // again as sp would enlarge the text.
            txtDiscount.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertView.getContext().getResources().getDimensionPixelSize(R.dimen.toggleTopButtonTextSizeSmall));
            txtDiscount.setText("OFFER");
            txtDiscount.setPadding(0, 0, 0, CUtil.getPixel(convertView.getContext(), 4));
            FontHelper.setRobotoRegularFont(txtDiscount);

            holder.get(R.id.priceDISOffer).setVisibility(View.VISIBLE);
        } else {
            txtDiscount = ((TextView) holder.get(R.id.priceDIS));

            // Example: discountRate 30 gives "30" at the medium size. Since the span is
            // EXCLUSIVE_EXCLUSIVE, the "%" appended next does not take that size and uses the
            // TextView's own text size.
            String sDiscountRate = String.valueOf(product.discountRate);
            SpannableStringBuilder spannable = new SpannableStringBuilder(sDiscountRate);
            spannable.setSpan(
                    new AbsoluteSizeSpan(convertView.getContext().getResources().getDimensionPixelSize(R.dimen.toggleTopButtonTextSizeMedium)),
                    0,
                    spannable.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.append("%");
            txtDiscount.setText(spannable);


            // Font and zero padding undo what the "S" branch set on this recycled view.
            FontHelper.setRobotoLightFont(txtDiscount);
            //remove padding
            txtDiscount.setIncludeFontPadding(false);
            txtDiscount.setPadding(0, 0, 0, 0);

            holder.get(R.id.priceDISOri).setVisibility(View.VISIBLE);
            holder.get(R.id.priceDISOffer).setVisibility(View.GONE);
        }


        // The image click listener reads ga_tag_action from the image view, so the root's value is
        // copied here on every bind.
        View vItem = holder.get(R.id.ivShockingImg);
        if (vItem != null) {
            vItem.setTag(R.id.ga_tag_action, convertView.getTag(R.id.ga_tag_action));
        }

        // "RM" prefix in normal style, the amount in bold
        String price = CUtil.convertToString(product.priceAfterDiscount, "").trim();
        // Example: "RM12.90" has length 7, so "RM" stays normal and "12.90" is bold. "RM1" (length
        // 3) or a price without the prefix is shown plain in the product_name view.
        if (!TextUtils.isEmpty(price) && price.startsWith("RM") && price.length() > 4) {
            SpannableStringBuilder builder = new SpannableStringBuilder(price);
            builder.setSpan(new StyleSpan(Typeface.NORMAL), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 2, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) holder.get(R.id.product_name)).setText(builder);
        } else
            ((TextView) holder.get(R.id.product_name)).setText(
                    price);
        ((TextView) holder.get(R.id.priceDISOri)).setText(CUtil.convertToString(product.priceOriginalBeforeDiscount, ""));

        // Guards only the first write. When isBuyNow is false the same view is written again below
        // without a null check.
        if (product.totalSold != null) {
            ((TextView) holder.get(R.id.product_sold_qty)).setText(product.totalSold);
        }

        holder.get(R.id.ivSoldout).setVisibility(product.isSoldOut ? View.VISIBLE : View.GONE);
        holder.get(R.id.item_bg_shadow).setVisibility(product.isSoldOut ? View.VISIBLE : View.GONE);
        // The almost-sold-out label shows only for items that are not sold out, so the two states
        // never appear together.
        holder.get(R.id.shockingAlmostSoldout).setVisibility(product.isSoldOut ? View.GONE : (product.isAlmostSoldOut ? View.VISIBLE : View.GONE));

        // Buy-now items show the buy-now text instead of the sold counter and its label.
        if (product.isBuyNow) {
            holder.get(R.id.offer_buy_now_text).setVisibility(View.VISIBLE);
            holder.get(R.id.product_sold_qty).setVisibility(View.GONE);
            holder.get(R.id.product_sold_text).setVisibility(View.GONE);
        } else {
            ((TextView) holder.get(R.id.product_sold_qty)).setText(product.totalSold);
            holder.get(R.id.product_sold_text).setVisibility(View.VISIBLE);
            holder.get(R.id.product_sold_qty).setVisibility(View.VISIBLE);
            holder.get(R.id.offer_buy_now_text).setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the name's listeners on each call, so they capture the current parent. A long press
     * sends an analytics event and shows the full name in a long toast; a tap is handed to the
     * parent so it behaves like a row tap.
     */
    public static void setItemName(TextView txtName, String productName, View parent) {
        txtName.setText(CUtil.convertToString(productName, ""));
        txtName.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                Object obj = v.getTag(R.id.ga_tag_action);
                // Used when the view has no String ga_tag_action tag.
                String actionName = "unknown";
                if (obj != null && obj instanceof String) {
                    actionName = (String) obj;
                }
                TextView tv = (TextView) v;
                GaWrapper.getInstance().sendEvent(actionName, "UX", "ToastProductDetail", null);
                Toast.makeText(tv.getContext(), tv.getText(), Toast.LENGTH_LONG).show();
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        txtName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Triggers the root's click listener, which opens productClickURL.
                parent.performClick();

            }
        });
    }

    /**
     * Returns null when the parent is null, after logging an error and a non-fatal exception to
     * Crashlytics, so callers must handle a null view.
     */
    public static View createView_MDProductBanner(final ViewGroup listView) {

        View _view = null;
        if (listView == null) {

            // log to Crashlytics to trace this NPE
            CrashlyticsTraceHelper.e(TAG, "createView_MDProductBanner - parent is null");

            CrashlyticsTraceHelper.logException(new RuntimeException("parent is null -> createView_MDProductBanner abort"));
            return _view;
        }
        // attachToRoot is false, so the parent supplies layout params but the adapter decides when
        // to add the view.
        _view = LayoutInflater.from(listView.getContext()).inflate(R.layout.shock_deal_item, listView, false);
        // Each view that setDataToMDProductView fetches through holder.get is registered below;
        // fonts are applied once here rather than on every bind.
        HViewHolder holder = new HViewHolder();
        holder.set(FontHelper.setRobotoMediumFont((TextView) _view.findViewById(R.id.shockingAlmostSoldout)));
        holder.set(_view.findViewById(R.id.item_bg_shadow));
        holder.set(_view.findViewById(R.id.ivSoldout));

        TextView txtFont = FontHelper.setRobotoRegularFont((TextView) _view.findViewById(R.id.txtName));
        holder.set(txtFont);

        txtFont = FontHelper.setRobotoRegularFont((TextView) _view.findViewById(R.id.product_name));
        holder.set(txtFont);

        holder.set(_view.findViewById(R.id.ivShockingFreeShipping));
        holder.set(_view.findViewById(R.id.priceDIS));
        holder.set(FontHelper.setRobotoRegularFont((TextView) _view.findViewById(R.id.priceDISOffer)));
        holder.set(FontHelper.setRobotoRegularFont((TextView) _view.findViewById(R.id.product_sold_qty)));
        holder.set(FontHelper.setRobotoRegularFont((TextView) _view.findViewById(R.id.product_sold_text)));
        holder.set(FontHelper.setRobotoRegularFont((TextView) _view.findViewById(R.id.offer_buy_now_text)));

        holder.set(_view.findViewById(R.id.best_seller_image));

        ImageView ivShockingImg = (ImageView) _view.findViewById(R.id.ivShockingImg);
        // Opens displayBannerUrl only when the product is not sold out and the link is non-empty.
        // The analytics event is sent only if a String action tag exists, and the link opens
        // either way.
        ivShockingImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Object obj = v.getTag(R.id.TAG_DATA_OBJECT);
                    if (obj instanceof MDProduct) {
                        MDProduct product = (MDProduct) obj;

                        String msg = String.format("onMDProductClicked : link=%s", product.displayBannerUrl);
                        LogHelper.d(TAG, msg);
                        String link = CUtil.convertToString(product.displayBannerUrl, "");
                        if (!product.isSoldOut && !link.equals("")) {
                            Object objGa = v.getTag(R.id.ga_tag_action);
                            if (objGa != null && objGa instanceof String) {
                                String actionName = (String) objGa;
                                GaWrapper.getInstance().sendEC_click(actionName,
                                        "MDBanner",
                                        URLUtil.getPath(link),
                                        product.gaProduct,
                                        product.gaProductList);
                            } else {
                                LogHelper.w(TAG, "GA event miss track on Click Event for MDProduct");
                            }

                            HBComponentManager.getInstance().loadUrl(link);
                        }

                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, "onMDProductClicked: Exception " + e.getMessage());
                    CrashlyticsTraceHelper.e(TAG, "onMDProductClicked: Exception " + e.getMessage());
                }
            }
        });


        holder.set(ivShockingImg);
        final View selector = _view.findViewById(R.id.item_selector);
        // Mirrors the press state onto the item_selector overlay. Returning false leaves the event
        // unconsumed, so the image's click listener still fires.
        ivShockingImg.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        selector.setPressed(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        selector.setPressed(false);
                        break;
                }
                return false;
            }
        });
        TextView priceDISOri = (TextView) _view.findViewById(R.id.priceDISOri);
        // OR-ing the flag keeps the paint's other flags. It is set once here, so the original
        // price is always struck through.
        priceDISOri.setPaintFlags(priceDISOri.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        FontHelper.setRobotoRegularFont(priceDISOri);
        holder.set(priceDISOri);

        // The holder goes in the untagged slot, separate from the keyed TAG_DATA_OBJECT slot that
        // holds the bound product.
        _view.setTag(holder);

        View btnPlay = _view.findViewById(R.id.btn_play_video);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set only by setDataToMDProductView when the button is made visible,
                // so a tap before any bind does nothing.
                if (v.getTag(R.id.TAG_DATA_OBJECT) != null && v.getTag(R.id.TAG_DATA_OBJECT) instanceof MDProduct) {
                    MDProduct data = (MDProduct) v.getTag(R.id.TAG_DATA_OBJECT);
                    if (!TextUtils.isEmpty(data.youtubeId)) {
                        launchYoutubeActivity(v.getContext(), data);
                    }
                }
            }
        });
        holder.set(btnPlay);
        // A row tap opens productClickURL when the product is not sold out and the link is
        // non-empty. Unlike the image tap, it rebuilds gaProduct before sending and logs no
        // warning when the action tag is missing.
        _view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Object obj = v.getTag(R.id.TAG_DATA_OBJECT);
                    if (obj instanceof MDProduct) {
                        MDProduct product = (MDProduct) obj;

                        String msg = String.format("onMDProductClicked : link=%s", product.productClickURL);
                        LogHelper.d(TAG, msg);

                        if (!product.isSoldOut) {
                            String link = CUtil.convertToString(product.productClickURL, "");
                            if (!link.equals("")) {
                                Object objGa = v.getTag(R.id.ga_tag_action);
                                if (objGa != null && objGa instanceof String) {
                                    String actionName = (String) objGa;

                                    // Passes null as the second argument; the resulting gaProduct
                                    // is what sendEC_click receives below.
                                    ProductData.buildGAProduct(product, null);

                                    GaWrapper.getInstance().sendEC_click(actionName,
                                            "MDBanner",
                                            URLUtil.getPath(link),
                                            product.gaProduct,
                                            product.gaProductList);

                                }
                                HBComponentManager.getInstance().loadUrl(link);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, "onMDProductClicked: Exception " + e.getMessage());
                    CrashlyticsTraceHelper.e(TAG, "onMDProductClicked: Exception " + e.getMessage());
                }
            }
        });

        return _view;
    }

    /**
     * Maps a DisplayCorner's fields into the same extras an MDProduct gives: youtubeId, URL as
     * link, PRDNM as title, PRC2 as price, PRC1 as original price and IMG as image.
     */
    public static void launchYoutubeActivity(Context context, ShockingDealProductsJSON.Response.DisplayCorner data) {
        if (context == null || data == null) {
            return;
        }
        launchYoutubeActivity(context,
                data.youtubeId,
                data.URL,
                data.PRDNM,
                data.PRC2,
                data.PRC1,
                data.IMG);
    }

    public static void launchYoutubeActivity(Context context, MDProduct mdProduct) {
        if (context == null || mdProduct == null) {
            return;
        }
        launchYoutubeActivity(context,
                mdProduct.youtubeId,
                mdProduct.productClickURL,
                mdProduct.productName,
                mdProduct.priceAfterDiscount,
                mdProduct.priceOriginalBeforeDiscount,
                mdProduct.bannerImageUrl);
    }

    /**
     * Every argument except context may be null and is put into the intent as is. An Activity
     * context starts the player with request code 122, so the result goes to that activity's
     * onActivityResult; any other context uses a plain startActivity with no result.
     */
    private static void launchYoutubeActivity(Context context,
                                              String youtubeId,
                                              String trackingLink,
                                              String title,
                                              String price,
                                              String oriPrice,
                                              String bannerUrl) {
        if (context == null) {
            return;
        }
        Intent intentPlayVideo = new Intent(context, YoutubeActivity.class);
        intentPlayVideo.putExtra("EXTRA_VIDEO_ID", youtubeId);
        intentPlayVideo.putExtra("EXTRA_LINK", trackingLink);

        intentPlayVideo.putExtra("EXTRA_TITLE", title);
        intentPlayVideo.putExtra("EXTRA_PRICE", price);
        intentPlayVideo.putExtra("EXTRA_ORI_PRICE", oriPrice);
        intentPlayVideo.putExtra("EXTRA_IMAGE", bannerUrl);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ActivityCompat.startActivityForResult(activity,
                    intentPlayVideo,
                    122,
                    null);
        } else {
            context.startActivity(intentPlayVideo);
        }
    }
}
