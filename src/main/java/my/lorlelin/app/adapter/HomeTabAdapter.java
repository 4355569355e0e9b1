/*
 * Feeds a RecyclerView the home tab's rows in a fixed order: an optional key-issue banner, then
 * billboard, happy-zone and header rows, one row per MD product, then shocking-deals, service and
 * footer rows. The constructor fixes the MD product list and whether a key banner exists, and
 * getItemViewType, getItemCount and onBindViewHolder all derive positions from those same values.
 * onCreateViewHolder builds a row whose ViewHolder caches its views and mostly attaches the shared
 * click listener, which forwards clicks to the host's callback; the host also fills several rows
 * through its onCreate callbacks. The footer holder is kept so updateLoginText can rewrite the
 * login button later.
 */
package my.lorlelin.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.data.HomeData;
import my.lorlelin.app.data.HomeDataJSON;
import my.lorlelin.app.data.MDProduct;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.ga.ProductData;
import my.lorlelin.app.ga.PromotionData;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.FontHelper;
import my.lorlelin.app.util.LogHelper;

import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.util.URLUtil;

public class HomeTabAdapter extends RecyclerView.Adapter {
    private static final String TAG = HomeTabAdapter.class.getSimpleName();

    /**
     * Implemented by the host: each onCreate method runs when a holder of its row type is created,
     * so the host can fill that row, and onCreateBillboard also runs on every bind of the
     * billboard row; onClick receives every click routed through mOnClickListener.
     */
    public interface HomeTabAdapterEventCallback {

        public void onCreateHeader(ViewHolder viewHolder);
        public void onCreateBillboard(ViewHolder viewHolder);
        public void onCreateMoreShockingDeals(ViewHolder viewHolder);
        public void onCreateKeyBanner(ViewHolder viewHolder);
        public void onCreateFooter(ViewHolder viewHolder);
        public void onCreateHappyzone(ViewHolder viewHolder);

        void onClick(View v);

    }

    /**
     * Its size sets how many MD banner rows sit between the header and the shocking-deals row.
     */
    private final ArrayList<MDProduct> mBannerList;
    private final List<HomeDataJSON.ResponseJSON.BannerDisplay> mBillboardBannerList;
    private final HomeDataJSON mHomeData;
    private final HomeTabAdapterEventCallback mCallback;

    public HomeTabAdapter(HomeDataJSON homeDataJSON, HomeTabAdapterEventCallback callback) {
        super();
        mHomeData = homeDataJSON;

        // MD Products
        mBannerList = new ArrayList<>();
        // addAll copies references, so the gaProduct and gaProductList fields set below land on
        // the MDProduct objects held by homeDataJSON as well.
        mBannerList.addAll(homeDataJSON.response.mdProducts);
        // Each product is tagged with its zero-based index in this list and the same list name.
        for (int i = 0; i < mBannerList.size(); i++) {
            MDProduct product = mBannerList.get(i);
            product.gaProduct = ProductData.buildGAProduct(product, i);
            product.gaProductList = "Main/Home/MDBanner";
        }

        // Billboard
        mBillboardBannerList = new ArrayList<>();
        mBillboardBannerList.addAll(homeDataJSON.response.billboardBanners);
        for (int i = 0; i < mBillboardBannerList.size(); i++) {
            HomeDataJSON.ResponseJSON.BannerDisplay banner = mBillboardBannerList.get(i);
            // Each billboard banner gets promotion data built from its zero-based index and the
            // "Main/Billboard" name; as above, this sets the field on the shared banner objects.
            banner.promotion = PromotionData.toPromotion(banner, i, "Main/Billboard");
        }

        mCallback = callback;
        // Decided once here and fixed for this adapter's lifetime; every position mapping below
        // shifts by one when it is true.
        isKeyIssueBannerExist = mHomeData.response.keyBanner != null;
    }

    /**
     * View-type ids: the numbers are only distinct keys, and row order comes from getItemViewType,
     * not from these values.
     */
    public static final int TYPE_KEY_ISSUE = 5;
    public static final int TYPE_MD_BANNER = 0;
    public static final int TYPE_BILLBOARD = 1;
    public static final int TYPE_SERVICE = 3;
    public static final int TYPE_FOOTER = 4;
    public static final int TYPE_SHOCKING = 6;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_HAPPY_ZONE = 7;

    /**
     * Maps a position to a row type. Example with a key banner and 2 MD products: 0 key issue, 1
     * billboard, 2 happy zone, 3 header, 4-5 MD banners, 6 shocking deals, 7 service, 8 footer.
     * Position 6 becomes 5 after the key-banner shift, 2 after the three fixed rows, and 0 after
     * subtracting the 2 products, hence shocking deals.
     */
    @Override
    public final int getItemViewType(int position) {
        if(isKeyIssueBannerExist) {
            if (position == 0) return TYPE_KEY_ISSUE;
            // Dropping the key banner's slot lets the rest of the mapping run as if it were
            // absent.
            position--;
        }
        if(position == 0) return TYPE_BILLBOARD;
        if(position == 1) return TYPE_HAPPY_ZONE;
        if(position == 2) return TYPE_HEADER;
        int countMinusHeaderOffset = position-3;

        if (countMinusHeaderOffset < mBannerList.size()) return TYPE_MD_BANNER;
        countMinusHeaderOffset -= mBannerList.size();
        switch (countMinusHeaderOffset) {
            case 0:
                return TYPE_SHOCKING;
            case 1:
                return TYPE_SERVICE;
            // Only one footer row is reachable, since getItemCount ends right after it.
            default:
                return TYPE_FOOTER;
        }
    }

    private boolean isKeyIssueBannerExist = false;

    @Override
    public final int getItemCount() {
        // Six fixed rows (billboard, happy zone, header, shocking deals, service, footer), one per
        // MD product, and one more for a key banner; e.g. 2 products with a key banner gives 9
        // rows.
        return mBannerList.size() + 6 + (isKeyIssueBannerExist ? 1 : 0);
    }

    /**
     * Picks a layout per view type, builds the holder, then lets the host fill the row through the
     * matching onCreate callback; MD banner and service rows get no such callback.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        int id;
        switch (viewType) {
            case TYPE_HAPPY_ZONE:
                id = R.layout.row_home_01_happy_zone;
                break;

            case TYPE_BILLBOARD:
                id = R.layout.row_home_02_billboard;
                break;

            case TYPE_HEADER:
                id = R.layout.row_home_03_header;
                break;

            case TYPE_MD_BANNER:
                id = R.layout.row_home_04_md_banner;
                break;

            case TYPE_SHOCKING:
                id = R.layout.row_home_05_more_shocking;
                break;

            case TYPE_KEY_ISSUE:
                id = R.layout.row_home_09_key_issue;
                break;

            case TYPE_SERVICE:
                id = R.layout.row_home_06_home_service;
                break;

            default:
                id = R.layout.row_home_07_home_footer;
                break;
        }
        ViewHolder viewHolder;
        // MD banner rows are built by MDProduct rather than inflated from id; the holder takes the
        // HViewHolder stored as that view's tag in place of its own, and onBindViewHolder hands
        // that one to setDataToMDProductView.
        if (viewType == TYPE_MD_BANNER) {
            View view = MDProduct.createView_MDProductBanner(parentView);
            viewHolder = new ViewHolder(view, viewType);
            viewHolder.mViewHolder = (HViewHolder) (view != null ? view.getTag() : null);
        } else {
            View view = LayoutInflater.from(parentView.getContext()).inflate(id, parentView, false);
            viewHolder = new ViewHolder(view, viewType);
        }

        switch (viewType) {
            case TYPE_HAPPY_ZONE:
                mCallback.onCreateHappyzone(viewHolder);
                break;
            case TYPE_HEADER:
                mCallback.onCreateHeader(viewHolder);
                break;
            case TYPE_BILLBOARD:
                mCallback.onCreateBillboard(viewHolder);
                break;
            case TYPE_SHOCKING:
                mCallback.onCreateMoreShockingDeals(viewHolder);
                break;
            case TYPE_KEY_ISSUE:
                mCallback.onCreateKeyBanner(viewHolder);
                break;
            case TYPE_FOOTER:
                // Keeps the latest footer holder so updateLoginText can reach its login button
                // outside binding.
                mFooterViewHolder = viewHolder;
                mCallback.onCreateFooter(viewHolder);
                break;

        }

        return viewHolder;
    }

    private ViewHolder mFooterViewHolder;

    /**
     * Fills a new or recycled holder for its position, switching on the type the holder was
     * created with.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        String TAG = h.TAG;
        switch (h.mViewType) {
            case TYPE_HEADER:
                break;

            case TYPE_MD_BANNER:
                // MD rows start after the billboard, happy-zone and header rows, plus the key
                // banner when present; e.g. position 4 with a key banner is product 0.
                int offset = 3;
                if(isKeyIssueBannerExist){
                    offset++;
                }

                int pos = position - offset;
                final MDProduct product = mBannerList.get(pos);
                h.mParent.setTag(R.id.TAG_SCREEN_NAME, "Main/Home");
                MDProduct.setDataToMDProductView(h.mParent, h.mViewHolder, product);
                break;

            case TYPE_SHOCKING:
                break;

            case TYPE_KEY_ISSUE:
                ImageView imageView = (ImageView) h.get(R.id.item_image);
                // The key banner is read from the HomeData singleton, not from the data passed to
                // the constructor; when it is null the row is left as it is.
                HomeDataJSON.ResponseJSON.BannerDisplay keyBanner = HomeData.getInstance().mHomeDataJSON.response.keyBanner;

                if(keyBanner != null){
                Glide.with(imageView.getContext())
                        .load(keyBanner.bannerImage)
                        .placeholder(R.drawable.img_default_fhd)
                        .into(imageView);
                // The plain tag holds the link that the ViewHolder's key-issue click listener
                // reads, reports to analytics and loads.
                imageView.setTag(keyBanner.bannerLink);
                    imageView.setContentDescription(keyBanner.title);
                }
                break;

            case TYPE_SERVICE:
                // Four fixed slots paired by index: print_i shows the text and link_i carries the
                // click. Banners past the fourth are not shown; slots without a banner are blanked
                // and lose their listener so a click does nothing.
                int viewIds[] = {R.id.print_0, R.id.print_1, R.id.print_2, R.id.print_3};
                int linkIds[] = {R.id.link_0, R.id.link_1, R.id.link_2, R.id.link_3};
                List<HomeDataJSON.ResponseJSON.BannerService> serviceBanners = mHomeData.response.serviceBanners;
                int serviceCount = serviceBanners.size();
                for (int i = 0; i < viewIds.length; i++) {
                    TextView print = (TextView) h.mViewHolder.get(viewIds[i]);
                    if (serviceCount > i) {
                        HomeDataJSON.ResponseJSON.BannerService banner = serviceBanners.get(i);
                        print.setText(banner.text);
                        h.get(linkIds[i]).setOnClickListener(mOnClickListener);
                        // The link goes under TAG_DATA_OBJECT on the view whose clicks reach the
                        // callback's onClick.
                        h.get(linkIds[i]).setTag(R.id.TAG_DATA_OBJECT, banner.bannerLink);
                    } else {
                        print.setText("");
                        h.get(linkIds[i]).setOnClickListener(null);
                    }
                }
                View serviceImage = h.mViewHolder.get(R.id.services_image);
                View serviceText = h.mViewHolder.get(R.id.services_text);
                // The all-services link is set only when both views exist and the whole chain down
                // to allserviceUrl is non-null; otherwise the views' tags are left untouched.
                if (serviceImage != null && serviceText != null && mHomeData.response != null && mHomeData.response.homeLinkUrl != null && mHomeData.response.homeLinkUrl.allserviceUrl != null) {
                    LogHelper.d(TAG, "homeLinkUrl = " + mHomeData.response.homeLinkUrl.allserviceUrl);
                    serviceImage.setTag(R.id.TAG_DATA_OBJECT, mHomeData.response.homeLinkUrl.allserviceUrl);
                    serviceText.setTag(R.id.TAG_DATA_OBJECT, mHomeData.response.homeLinkUrl.allserviceUrl);
                }
                break;

            case TYPE_FOOTER:
                // The footer's ViewHolder only registers these views, so binding is where their
                // clicks get wired to the shared listener.
                h.mViewHolder.get(R.id.go_to_top_text).setOnClickListener(mOnClickListener);
                h.mViewHolder.get(R.id.tab3).setOnClickListener(mOnClickListener);
                h.mViewHolder.get(R.id.tab4).setOnClickListener(mOnClickListener);
                h.mViewHolder.get(R.id.tab5).setOnClickListener(mOnClickListener);
                h.mViewHolder.get(R.id.bt_login_and_auth_button).setOnClickListener(mOnClickListener);
                // the footer's links: the host's onClick opens the address onCreateFooter tags each with
                for (int id : new int[] {R.id.api_full_login, R.id.api_full_pc_home, R.id.api_full_c_center, R.id.api_full_service_agree, R.id.api_full_privacy}) {
                    h.get(id).setOnClickListener(mOnClickListener);
                }

                TextView textv = (TextView) h.mViewHolder.get(R.id.bt_login_and_auth_button);
                // With no member info, or isAuthYn anything but "Y", the button shows the login
                // prompt; updateLoginText can overwrite this text until the next bind resets it.
                if (PreloadData.getInstance().memberInfo != null && PreloadData.getInstance().memberInfo.optString("isAuthYn").equals("Y"))
                    textv.setText(textv.getContext().getString(R.string.already_authenticated));
                else
                    textv.setText(textv.getContext().getString(R.string.login_to_start_buying_sell));

                break;

            case TYPE_BILLBOARD:
                // The host fills the billboard row on every bind as well as on creation.
                mCallback.onCreateBillboard(h);
                break;

            case TYPE_HAPPY_ZONE:
                break;

        }
    }

    /**
     * One listener shared by the rows; it passes the clicked view unchanged to the host's onClick.
     */
    final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            mCallback.onClick(v);
        }
    };

    /**
     * Writes the footer's login button text directly; it does nothing until a footer row has been
     * created, and any exception from the lookup or setText is logged to Crashlytics and dropped.
     */
    public final void updateLoginText(String text){
        try {
            if (mFooterViewHolder != null) {
                TextView textv = (TextView) mFooterViewHolder.get(R.id.bt_login_and_auth_button);
                textv.setText(text);
            }
        }catch (Exception e){
            CrashlyticsTraceHelper.e("updateLoginText failed: %s", e.getMessage());
            Crashlytics.logException(e);
        }
    }

    /**
     * Row holder keyed by view type: the constructor looks up each row's known views once and
     * caches them, and get serves later lookups from that cache first.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final String TAG = ViewHolder.class.getSimpleName();
        final int mViewType;

        /**
         * Replaced for MD banner rows by the HViewHolder built with their view; this default one
         * carries the "Main/Home" screen name in its extra map.
         */
        HViewHolder mViewHolder = new HViewHolder();

        public final View mParent;

        public ViewHolder(View view, int viewType) {
            super(view);
            mParent = view;
            mViewType = viewType;

            // Default
            mViewHolder.mExtraMap.put("ScreenName", "Main/Home");

            // Views are registered by putView before get is called on them, so get answers from
            // the cache; the happy-zone top and bottom layouts are only registered and get no
            // listener.
            switch (viewType) {
                case TYPE_HAPPY_ZONE:
                    putView(R.id.layout_happy_zone_top);
                    putView(R.id.layout_happy_zone_bottom);
                    putView(R.id.layout_more);
                    putView(R.id.layout_mall);
                    putView(R.id.layout_auction);
                    putView(R.id.layout_wcollab);
                    putView(R.id.layout_print);
                    putView(R.id.layout_deals);
                    putView(R.id.layout_promotion);
                    putView(R.id.layout_coupon);
                    putView(R.id.layout_event);
                    get(R.id.layout_mall).setOnClickListener(mOnClickListener);
                    get(R.id.layout_auction).setOnClickListener(mOnClickListener);
                    get(R.id.layout_wcollab).setOnClickListener(mOnClickListener);
                    get(R.id.layout_print).setOnClickListener(mOnClickListener);
                    get(R.id.layout_deals).setOnClickListener(mOnClickListener);
                    get(R.id.layout_promotion).setOnClickListener(mOnClickListener);
                    get(R.id.layout_coupon).setOnClickListener(mOnClickListener);
                    get(R.id.layout_event).setOnClickListener(mOnClickListener);
                    get(R.id.layout_more).setOnClickListener(mOnClickListener);
                    break;

                case TYPE_BILLBOARD:
                    putView(R.id.billboard_image_left);
                    putView(R.id.billboard_image_right);
                    putView(R.id.billboard_text_bottom);
                    putView(R.id.billboard_layout_left);
                    putView(R.id.billboard_text_left);
                    putView(R.id.billboard_text_top);
                    putView(R.id.billboard_layout_top);
                    putView(R.id.billboard_layout_bottom);
                    FontHelper.setRobotoRegularBoldFont((TextView) get(R.id.billboard_text_left));
                    FontHelper.setRobotoRegularFont((TextView) get(R.id.billboard_text_top));

                    get(R.id.billboard_layout_left).setOnClickListener(mOnClickListener);
                    get(R.id.billboard_layout_bottom).setOnClickListener(mOnClickListener);
                    get(R.id.billboard_layout_top).setOnClickListener(mOnClickListener);
                    break;

                case TYPE_HEADER:
                    putView(R.id.layer_notice);
                    putView(R.id.show_50_00_btn);
                    putView(R.id.share_btn);
                    putView(R.id.show_all_flash_deals);
                    putView(R.id.title_shocking_deals_text);
                    putView(R.id.title_shocking_deals_sub_text);
                    putView(R.id.description_text);
                    get(R.id.share_btn).setOnClickListener(mOnClickListener);
                    get(R.id.layer_notice).setOnClickListener(mOnClickListener);
                    get(R.id.show_50_00_btn).setOnClickListener(mOnClickListener);
                    break;

                // The key-issue image uses its own listener instead of the shared one: it acts
                // only when the view's tag is a non-empty String, sends a KeyBanner analytics
                // event with the URL's path, then loads the URL.
                case TYPE_KEY_ISSUE:
                    putView(R.id.item_image);
                    get(R.id.item_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Object tag = v.getTag();
                            if (tag instanceof String) {
                                String url = (String) tag;
                                if (!TextUtils.isEmpty(url)) {
                                    GaWrapper.getInstance()
                                            .sendEvent("Main/Home", "KeyBanner", "View", URLUtil.getPath(url));
                                    HBComponentManager.getInstance().loadUrl(url);
                                }
                            }
                        }
                    });
                    break;

                case TYPE_MD_BANNER:
                    break;

                case TYPE_SHOCKING:
                    putView(R.id.today_deals);
                    putView(R.id.today_deals_price);
                    break;

                // default sits before TYPE_SERVICE, but Java picks the matching case wherever it
                // appears, so only the footer (type 4) lands here; every case ends in break, so
                // nothing falls through.
                default:
                    putView(R.id.bt_login_and_auth_button);
                    putView(R.id.go_to_top_text);
                    putView(R.id.tab4);
                    putView(R.id.tab5);
                    putView(R.id.tab3);
                    break;

                case TYPE_SERVICE:
                    putView(R.id.title_service);
                    putView(R.id.services_image);
                    putView(R.id.services_text);

                    putView(R.id.link_0);
                    putView(R.id.print_0);
                    putView(R.id.link_1);
                    putView(R.id.print_1);
                    putView(R.id.link_2);
                    putView(R.id.print_2);
                    putView(R.id.link_3);
                    putView(R.id.print_3);

                    FontHelper.setRobotoRegularBoldFont((TextView) get(R.id.title_service));
                    FontHelper.setRobotoRegularFont((TextView) get(R.id.services_text));
                    FontHelper.setRobotoRegularFont((TextView) get(R.id.print_0));
                    FontHelper.setRobotoRegularFont((TextView) get(R.id.print_1));
                    FontHelper.setRobotoRegularFont((TextView) get(R.id.print_2));
                    FontHelper.setRobotoRegularFont((TextView) get(R.id.print_3));

                    get(R.id.services_image).setOnClickListener(mOnClickListener);
                    get(R.id.services_text).setOnClickListener(mOnClickListener);
                    break;
            }
        }

        /**
         * Registers a view only if the row's layout contains the id; missing ids are skipped
         * without a log.
         */
        private void putView(int id) {
            View view = mParent.findViewById(id);
            if (view != null) {
                mViewHolder.set(view);
            }
        }

        /**
         * A view not registered by putView (those the fragment's onCreate callbacks look up) is
         * found in the row itself; null, with a debug log, when the row has no such view.
         */
        public final View get(int id) {
            View res = mViewHolder.get(id);
            if (res == null) {
                res = mParent.findViewById(id);
            }
            if (res == null) {
                LogHelper.d(TAG, "get(" + id + "), View res == NULL");
            }
            return res;
        }

    }

}
