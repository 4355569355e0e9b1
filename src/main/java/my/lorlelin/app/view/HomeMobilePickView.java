/*
 * Shows a horizontal strip of banner images, and tapping one opens its banner link. setMobilePicks
 * attaches promotion data to every banner by its list index and hands the list to the adapter. The
 * adapter loads each image through Glide and stores the banner in the row's tag. Each view holder
 * installs its click listener once, and the listener reads that tag back, so a recycled row always
 * acts on the banner it currently shows. The listener sends a promotion click event and then loads
 * the link.
 */
package my.lorlelin.app.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.data.HomeDataJSON;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.ga.PromotionData;
import my.lorlelin.app.global.util.FlexScreen;
import my.lorlelin.app.util.Common;

import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.util.URLUtil;

public class HomeMobilePickView extends RecyclerView {

    MobilePickViewAdapter adapter;

    public HomeMobilePickView(Context context) {
        super(context);
        init();
    }

    public HomeMobilePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeMobilePickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor ends here, so the layout manager and adapter exist before setMobilePicks
     * can run. Rows run left to right, and setHasFixedSize lets the list skip re-measuring itself
     * when the data changes.
     */
    private void init() {
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new MobilePickViewAdapter();
        setAdapter(adapter);
    }

    public void setMobilePicks(List<HomeDataJSON.ResponseJSON.BannerDisplay> bannerDisplays) {
        if (bannerDisplays!=null){
            // The loop index becomes the promotion position, so the first banner is reported as
            // position 0 and the rest follow in list order.
            for (int i=0; i < bannerDisplays.size(); i++){
                HomeDataJSON.ResponseJSON.BannerDisplay bannerDisplay = bannerDisplays.get(i);
                bannerDisplay.promotion = PromotionData.toPromotion(bannerDisplay, i, "Main/Home/AppExclusive");
            }
        }
        // A null list becomes an empty one, so getItemCount can call size() and the strip simply
        // empties.
        adapter.setMobilePicks(bannerDisplays != null ? bannerDisplays : new ArrayList<HomeDataJSON.ResponseJSON.BannerDisplay>());
    }

    static final class MobilePickViewAdapter extends RecyclerView.Adapter{
        List<HomeDataJSON.ResponseJSON.BannerDisplay> bannerDisplayList = new ArrayList<>();

        @Override
        public final void onBindViewHolder(ViewHolder holder, int position) {
            MobilePickViewHolder mobilePickViewHolder = (MobilePickViewHolder) holder;

            HomeDataJSON.ResponseJSON.BannerDisplay bannerDisplay = bannerDisplayList.get(position);

            Glide.with(mobilePickViewHolder.itemView.getContext())
                .load(bannerDisplay.bannerImage)
                .placeholder(R.drawable.left_icon_loading_bg)
                .into(mobilePickViewHolder.imageView);

            // The tag is overwritten on every bind, and the holder's click listener relies on it
            // to find the banner the row currently shows.
            mobilePickViewHolder.itemView.setTag(bannerDisplay);
        }

        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Item size follows the screen width, not the parent. On a non-large layout with
            // screenWidth 1080, the width is 0.39 × 1080 = 421.2, cast to 421, and the height is
            // (int)(421.2 × 1.07) = 450.
            double ratio = Common.isLargeLayout(viewGroup.getContext()) ? 0.29:0.39;
            double width = ratio * FlexScreen.getInstance().screenWidth;
            int height = (int) (width * 1.07);
            MobilePickViewHolder mobilePickViewHolder = new MobilePickViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_mobilepick, viewGroup, false));
            mobilePickViewHolder.imageView.getLayoutParams().width = (int) width;
            mobilePickViewHolder.imageView.getLayoutParams().height = height;
            return mobilePickViewHolder;
        }

        @Override
        public final int getItemCount() {
            return bannerDisplayList.size();
        }

        public final synchronized void setMobilePicks(List<HomeDataJSON.ResponseJSON.BannerDisplay> bannerDisplayList){
            // The caller's list is kept as given, not copied, and notifyDataSetChanged redraws
            // every row.
            this.bannerDisplayList = bannerDisplayList;
            notifyDataSetChanged();
        }
    }

    static final class MobilePickViewHolder extends RecyclerView.ViewHolder{
        final ImageView imageView;

        public MobilePickViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Object tag = v.getTag();
                    // A row that has not been bound yet has no tag, so the instanceof check makes
                    // such a tap do nothing.
                    if (tag instanceof HomeDataJSON.ResponseJSON.BannerDisplay ){
                        HomeDataJSON.ResponseJSON.BannerDisplay bannerDisplay = (HomeDataJSON.ResponseJSON.BannerDisplay) tag;
                        GaWrapper.getInstance().sendEC_PromotionClick("Main/Home", "AppExclusive", URLUtil.getPath(bannerDisplay.bannerLink), bannerDisplay.promotion);
                        HBComponentManager.getInstance().loadUrl(bannerDisplay.bannerLink);
                    }
                }
            });
        }
    }
}
