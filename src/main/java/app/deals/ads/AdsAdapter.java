/*
 * Shows a list of Ads as RecyclerView cards, each with a title, subheader text and an optional
 * image, and hands a card's URL to a UrlClickListener when the card is tapped. onCreateViewHolder
 * inflates one bound layout per card, and onBindViewHolder fills it from the ad at that position,
 * using the context for both inflation and image loading. Cards that lack a header or a URL are
 * hidden instead of shown.
 */
package app.deals.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.bean.Ads;
import com.obbeza.presto.deals.utils.ImageLoader;

import java.util.List;

import my.lorlelin.app.R;

import app.binding.ItemAdsBinding;

public class AdsAdapter extends RecyclerView.Adapter {

    /**
     * Called with the tapped ad's URL, which is never empty because only cards with a URL get a
     * click listener.
     */
    public interface UrlClickListener {
        void onClickUrl(String url);
    }

    /**
     * Raw list; each element is cast to Ads when bound, so it must hold only Ads. The adapter
     * reads it but never changes it, so its size sets the card count.
     */
    private final List ads;
    private final Context context;
    private final UrlClickListener listener;

    public AdsAdapter(List<Ads> ads,
                      Context context,
                      UrlClickListener listener) {
        this.ads = ads;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            AdViewHolder viewHolder = (AdViewHolder) holder;
            Ads ad = (Ads) ads.get(position);
            viewHolder.getBinding().itemTitle.setText(ad.getHeader());
            viewHolder.getBinding().itemPrice.setText(ad.getSubHeader());
            // With an empty image no load runs, so the image view is cleared instead.
            if (!TextUtils.isEmpty(ad.getImage()))
                ImageLoader.loadWithNoPlaceholder(context, ad.getImage(), viewHolder.getBinding().itemImage);
            else
                viewHolder.getBinding().itemImage.setImageDrawable(null);
            // Both branches set visibility, so a recycled holder that was hidden for one ad shows
            // again for the next. For example, an ad with header "Sale" and an empty URL becomes
            // GONE and gets no new click listener.
            if (!TextUtils.isEmpty(ad.getHeader()) && !TextUtils.isEmpty(ad.getUrl())) {
                viewHolder.getBinding().itemLayout.setVisibility(View.VISIBLE);
                viewHolder.getBinding().itemLayout.setOnClickListener(view -> onAdClicked(ad, view));
            } else {
                viewHolder.getBinding().itemLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself.
        ItemAdsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_ads,
                parent,
                false);
        return new AdViewHolder(binding);
    }

    private void onAdClicked(Ads ad, View view) {
        this.listener.onClickUrl(ad.getUrl());
    }


    private class AdViewHolder extends RecyclerView.ViewHolder {
        private final ItemAdsBinding binding;

        public AdViewHolder(ItemAdsBinding binding) {
            // The card view becomes the item view that RecyclerView measures and recycles.
            super(binding.itemCard);
            this.binding = binding;
        }

        public ItemAdsBinding getBinding() {
            return binding;
        }
    }
}
