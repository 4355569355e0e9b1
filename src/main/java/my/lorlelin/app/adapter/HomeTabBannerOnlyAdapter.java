/*
 * Shows one header row followed by one row per billboard banner. The constructor builds its own
 * BannerDisplay objects, copying image, link, extra text, small image and title from each source
 * banner and giving each copy promotion data from its index and "Main/Home/BillboardList". Binding
 * a banner row tags its clickable layout with that BannerDisplay and loads the image with Glide;
 * clicks on the layout go through mOnClickListener to the host's onClick.
 */
package my.lorlelin.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.data.HomeDataJSON;
import my.lorlelin.app.ga.PromotionData;
import my.lorlelin.app.util.FontHelper;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.view.RippleImageView;

public class HomeTabBannerOnlyAdapter extends RecyclerView.Adapter {
    private static final String TAG = HomeTabBannerOnlyAdapter.class.getSimpleName();

    public interface HomeTabBannerOnlyAdapterEventCallback {
        void onClick(View v);

    }

    /**
     * Filled only in the constructor; adapter position i+1 shows element i.
     */
    public final List<HomeDataJSON.ResponseJSON.BannerDisplay> mBillboardBannerList;
    private final HomeDataJSON mHomeData;
    private final HomeTabBannerOnlyAdapterEventCallback mCallback;

    public HomeTabBannerOnlyAdapter(HomeDataJSON homeDataJSON, HomeTabBannerOnlyAdapterEventCallback callback) {
        super();
        mHomeData = homeDataJSON;

        // Billboard
        mBillboardBannerList = new ArrayList<>();
        int i = 0;
        for (HomeDataJSON.ResponseJSON.BannerDisplay b : mHomeData.response.billboardBanners) {
            HomeDataJSON.ResponseJSON.BannerDisplay banner = new HomeDataJSON.ResponseJSON.BannerDisplay();
            banner.bannerImage = b.bannerImage;
            banner.bannerLink = b.bannerLink;
            banner.extraText = b.extraText;
            banner.sBnnrImage = b.sBnnrImage;
            banner.title = b.title;
            banner.promotion = PromotionData.toPromotion(b, i++, "Main/Home/BillboardList");

            mBillboardBannerList.add(banner);
        }

        mCallback = callback;
    }

    public static final int TYPE_BILLBOARD = 0;
    public static final int TYPE_HEADER = 1;

    /**
     * Position 0 is the header and positions 1 to n the banners; e.g. with 3 banners positions 1-3
     * map to banners 0-2. The final return is not reached for positions below getItemCount.
     */
    @Override
    public final int getItemViewType(int position) {
        if(position == 0) return TYPE_HEADER;
        if(position-1 < mBillboardBannerList.size()) return TYPE_BILLBOARD ;
        return TYPE_HEADER;
    }

    @Override
    public final int getItemCount() {
        // One header plus one row per banner; an empty banner list leaves only the header.
        return mBillboardBannerList.size()+1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.row_home_01_billboard_header, parentView, false);
                LogHelper.d(TAG, "onCreateHeader called");
                break;
            default:
                view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.row_home_02_billboard_banner, parentView, false);
                break;
        }
        ViewHolder viewHolder = new ViewHolder(view, viewType);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder)holder;
        switch (h.mViewType) {
            case TYPE_HEADER:
                break;

            case TYPE_BILLBOARD:
                // Subtracting 1 skips the header at position 0.
                HomeDataJSON.ResponseJSON.BannerDisplay b = mBillboardBannerList.get(position-1);
                RippleImageView ripple = (RippleImageView) h.mViewHolder.get(R.id.view);
                if(b != null){
                    // The layout carries the whole banner under TAG_DATA_OBJECT, for the callback
                    // its click listener forwards to.
                    h.get(R.id.layout).setTag(R.id.TAG_DATA_OBJECT, b);
                    // dontAnimate turns off Glide's transition on the ripple view; the placeholder
                    // shows until the image loads.
                    Glide.with(ripple.getContext())
                            .load(b.bannerImage)
                            .dontAnimate()
                            .placeholder(R.drawable.img_default_hd)
                            .into(ripple);
                }

                break;

        }
    }

    final View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mCallback.onClick(v);
        }

    };

    public class ViewHolder extends RecyclerView.ViewHolder {
        final String TAG = ViewHolder.class.getSimpleName();
        final int mViewType;

        /**
         * Views keyed by their id, filled by putView in the constructor.
         */
        final SparseArray<View> mViewHolder = new SparseArray<>();
        public final View mParent;

        public ViewHolder(View view, int viewType) {
            super(view);
            mParent = view;
            mViewType = viewType;

            // Any type other than TYPE_BILLBOARD is treated as the header: its title is registered
            // and set in the bold font.
            switch (viewType) {
                case TYPE_BILLBOARD:
                    putView(R.id.layout);
                    putView(R.id.view);
                    mViewHolder.get(R.id.layout).setOnClickListener(mOnClickListener);
                    break;

                default:
                    putView(R.id.title);
                    FontHelper.setRobotoRegularBoldFont((TextView) mViewHolder.get(R.id.title));
                    break;
            }
        }

        private void putView(int id) {
            View view = mParent.findViewById(id);
            if (view != null) {
                mViewHolder.put(id, view);
            }
        }

        /**
         * Unlike the holder in HomeTabAdapter, get only looks in the cache and never searches the
         * row, so an unregistered id returns null with a debug log.
         */
        public final View get(int id) {
            View res = mViewHolder.get(id);
            if (res == null) {
                LogHelper.d(TAG, "get(" + id + "), View res == NULL");
            }
            return res;
        }

    }

}
