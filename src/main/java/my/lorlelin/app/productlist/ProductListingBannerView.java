/*
 * Shows banner images as a horizontal carousel that advances on its own and appears to loop
 * without end. setBanners pads the list with a copy of the last banner in front and a copy of the
 * first banner at the end. When scrolling comes to rest on either copy, the scroll listener jumps
 * to the matching real banner. spin reschedules itself every five seconds while the view is
 * attached, and a counter lets only the newest schedule keep running. Binding a banner loads its
 * image with Glide and reports it through onLoad, and a tap reports it through onClick.
 */
package my.lorlelin.app.productlist;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;

public class ProductListingBannerView extends RecyclerView {

    private static final String TAG = ProductListingBannerView.class.getName();

    /** Told when a banner is shown and when it is tapped. */
    public interface BannerClickListener {
        void onClick(BannerModel item);
        void onLoad(BannerModel item);
    }

    /**
     * Milliseconds between automatic advances, passed to postDelayed.
     */
    final long bannerSpinDelay = 5000;
    LinearLayoutManager linearLayoutManager;
    List<BannerModel> banners = new ArrayList<>();
    BannerClickListener bannerClickListener;
    /**
     * Each spin call raises this value. A pending tick whose captured value no longer matches it
     * exits, so only the latest chain of ticks keeps scrolling.
     */
    private int spinToken;

    public ProductListingBannerView(final Context context) {
        super(context);
        init();
    }

    public ProductListingBannerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductListingBannerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(linearLayoutManager);
        linearLayoutManager.setInitialPrefetchItemCount(1);
        final Adapter<ViewHolder> adapter = new Adapter<ViewHolder>() {
            @Override
            public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_listing_banner_item, parent, false));
            }

            @Override
            public final void onBindViewHolder(ViewHolder holder, final int position) {
                final BannerModel model = banners.get(position);
                Glide.with(getContext()).load(model.image).into(holder.imgBanner);
                // onLoad fires on every bind, not once per banner. Scrolling back, rebinding after
                // notifyDataSetChanged and binding the padding copies all report again.
                if (bannerClickListener != null) {
                    bannerClickListener.onLoad(model);
                }
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps. With none set, a tap does nothing.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (bannerClickListener != null) {
                            bannerClickListener.onClick(model);
                        }
                    }
                });
            }

            @Override
            public final int getItemCount() {
                // setBanners accepts null, so the count falls back to 0.
                return banners == null ? 0 : banners.size();
            }
        };
        setAdapter(adapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When a drag or fling stops with no banner fully visible, the view snaps to
                // whichever side holds more than half of the first child. Example: with 1000 px
                // items and 600 px of the first child still visible, it snaps back to that child;
                // with 400 px visible, it moves on to the next.
                if (newState == SCROLL_STATE_IDLE || newState == SCROLL_STATE_SETTLING) {
                    if (linearLayoutManager != null) {
                        if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION) {
                            View firstChild = recyclerView.getChildAt(0);
                            Rect r = new Rect();
                            firstChild.getLocalVisibleRect(r);
                            if (r.width() > firstChild.getWidth() / 2) {
                                // 스크롤한 position의 앞에 있는 것을 크게 보여줘야 함
                                linearLayoutManager.smoothScrollToPosition(recyclerView, null, getChildAdapterPosition(firstChild));
                            } else {
                                // 스크롤한 position을 완전히 스크롤을 하고 한칸 더 스크롤 해야 함
                                linearLayoutManager.smoothScrollToPosition(recyclerView, null, getChildAdapterPosition(firstChild) + 1);
                            }
                        }
                    }
                }

                // The loop jump is checked only at rest. With banners A, B, C the list is C, A, B,
                // C, A (size 5). Resting on position 0, the copy of C, jumps to 3, the real C.
                // Resting on 4, the copy of A, jumps to 1, the real A. The jump is immediate
                // rather than smooth, and both positions show the same image.
                if (linearLayoutManager != null) {
                    if (newState == SCROLL_STATE_IDLE) {
                        int currentPos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                        if (currentPos == 0) {
                            recyclerView.scrollToPosition(banners.size() - 2);
                        } else if (currentPos == banners.size() - 1) {
                            recyclerView.scrollToPosition(1);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach starts a new spin chain. The token increment inside spin stops any chain
        // still pending from an earlier attach.
        spin();
    }

    /**
     * Each call, including one from outside the class, restarts the five-second wait from now and
     * cancels earlier pending ticks.
     */
    public final void spin() {
        final int token = ++spinToken;
        postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (token != spinToken) {
                    return;
                }
                if (linearLayoutManager != null) {
                    int pos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        int itemCount = getAdapter().getItemCount();
                        // The view advances only when a next item exists. On the last position the
                        // tick does not scroll but still reschedules. When no item is fully
                        // visible, as during a scroll, the advance is skipped.
                        if (itemCount > pos + 1) {
                            smoothScrollToPosition(pos + 1);
                        }
                    }
                    // Rescheduling stops once the view is detached. onAttachedToWindow starts it
                    // again.
                    if (ProductListingBannerView.this.isAttachedToWindow()) {
                        spin();
                    }
                }
            }
        }, bannerSpinDelay);
    }

    /**
     * Entries are added to the list passed in, so that list must be modifiable, and the caller
     * sees the two padding copies. A null list, an empty list or a single banner is shown as
     * given, without padding.
     */
    public void setBanners(List<BannerModel> banners) {
        this.banners = banners;

        if (banners != null && banners.size() > 1) {
            // Both references are taken before either insert, so A, B, C becomes C, A, B, C, A.
            BannerModel firstBanner = banners.get(0);
            BannerModel lastBanner = banners.get(banners.size() - 1);

            banners.add(firstBanner);
            banners.add(0, lastBanner);

            Log.d(TAG, new Gson().toJson(banners));
        }
        // Rebinds every row, which also fires onLoad again for each banner that gets bound.
        getAdapter().notifyDataSetChanged();
    }

    public void setBannerClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    /**
     * Keeps the image view found once per inflated row, so binding skips the lookup.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgBanner;
        public ViewHolder(View itemView) {
            super(itemView);
            imgBanner = ((ImageView) itemView.findViewById(R.id.imgBanner));
        }

    }
}
