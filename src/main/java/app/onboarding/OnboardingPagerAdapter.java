/*
 * Supplies ViewPager pages from a list of items in one of two modes chosen by screenType. For
 * "IntroScreen", each element is read as an OnboardingItem and inflated into a layout with a
 * Glide-loaded image and an optional title and description. For any other value, each element goes
 * to ImageLoader and is shown in a bare ImageView. instantiateItem adds the new view to the
 * container and returns that same view as the page key, which isViewFromObject compares by
 * identity and destroyItem removes.
 */
package app.onboarding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.ImageLoader;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

import my.lorlelin.app.R;

public class OnboardingPagerAdapter extends PagerAdapter {
    /**
     * Raw list: in intro mode each element must be an OnboardingItem or the cast in
     * instantiateItem fails; in other modes the elements reach ImageLoader unchanged.
     */
    private final List items;
    private final LayoutInflater inflater;
    private final Context context;
    private final String screenType;
    /**
     * When true, Glide skips both the memory cache and the disk cache for page images; when false,
     * it uses the memory cache and DiskCacheStrategy.ALL.
     */
    private final boolean cacheEnabled;

    public OnboardingPagerAdapter(Context context, List<Object> items, String screenType,
                                  boolean cacheEnabled) {
        this.items = items;
        this.screenType = screenType;
        this.context = context;

        inflater = LayoutInflater.from(context);
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view itself, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Intro screens show image + text; every other page is a plain ImageView.
        if ("IntroScreen".equals(screenType)) {
            // The image comes from imagePath or, when that is empty, from imageResId
            View itemView
                    = inflater.inflate(R.layout.item_intro_screens, container, false);

            View lowerSection = itemView.findViewById(R.id.lower_section);
            TextView title = (TextView) itemView.findViewById(R.id.intro_title);
            TextView description = (TextView) itemView.findViewById(R.id.intro_description);

            ImageView introImage = (ImageView) itemView.findViewById(R.id.intro_image);

            OnboardingItem item = (OnboardingItem) items.get(position);
            String imagePath = item.getImagePath();
            int imageResId = item.getImageResId();
            String titleUrl = item.getTitle();
            String descriptionUrl = item.getDescription();

            // A null or empty imagePath falls back to the resource id; this branch sets no
            // listener, so it never calls hideLoading.
            if (TextUtils.isEmpty(imagePath)) {
                Glide.with(context)
                        .load(imageResId)
                        .apply(new RequestOptions()
                                .dontAnimate()
                                .skipMemoryCache(cacheEnabled)
                                .diskCacheStrategy(cacheEnabled ? DiskCacheStrategy.NONE
                                        : DiskCacheStrategy.ALL))
                        .into(introImage);
            } else {
                Glide.with(context)
                        .load(imagePath)
                        .apply(new RequestOptions()
                                .dontAnimate()
                                .skipMemoryCache(cacheEnabled)
                                .diskCacheStrategy(cacheEnabled ? DiskCacheStrategy.NONE
                                        : DiskCacheStrategy.ALL))
                        .listener(new RequestListener<Drawable>() {
                            // Returning false lets Glide carry on with its default failure
                            // handling.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model,
                                                        Target<Drawable> target,
                                                        boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource,
                                                           boolean isFirstResource) {
                                // Only the last page's image triggers hideLoading, e.g. with 3
                                // items when position 2 finishes loading; returning false still
                                // lets Glide put the drawable into introImage.
                                if (position == items.size() - 1) {
                                    hideLoading();
                                }
                                return false;
                            }
                        })
                        .into(introImage);
            }

            // The text section is shown only when the title and the description are both
            // non-empty; if either is missing, the whole section is hidden.
            if (!TextUtils.isEmpty(titleUrl) && !TextUtils.isEmpty(descriptionUrl)) {
                title.setText(titleUrl);
                description.setText(descriptionUrl);
                lowerSection.setVisibility(View.VISIBLE);
            } else {
                lowerSection.setVisibility(View.GONE);
            }

            // PagerAdapter requires the adapter itself to add the page to the container.
            container.addView(itemView);
            return itemView;
        }

        ImageView imageView = new ImageView(context);
        Logger.i("on board ad", items.get(position).toString());
        // Passes the same error drawable for both of ImageLoader's drawable arguments.
        ImageLoader.load(context, items.get(position),
                R.drawable.image_holder_error,
                R.drawable.image_holder_error,
                imageView);

        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    /**
     * Called only from the remote-image listener, once the last page's image is ready.
     */
    public void hideLoading() {
    }
}
