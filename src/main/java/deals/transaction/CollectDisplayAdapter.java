/*
 * Shows a list of strings as avatar images in a RecyclerView. onCreateViewHolder inflates the item
 * layout through data binding, and onBindViewHolder loads each string as an image into that
 * binding's avatar view. setNewData swaps the whole list and redraws every row.
 */
package deals.transaction;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerviewCollectDisplayItemBinding;

import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.ImageLoader;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import java.util.List;

import my.lorlelin.app.R;

public class CollectDisplayAdapter extends RecyclerView.Adapter {

    /**
     * Raw list holding the strings passed in; the constructor and setNewData store the caller's
     * list reference.
     */
    private List items;
    private Context context;

    public CollectDisplayAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Guards against binding a position the current list no longer has.
        if (items.size() == 0 || position >= getItemCount())
            return;

        if (holder instanceof CollectDisplayViewHolder) {
            CollectDisplayViewHolder collectDisplayViewHolder = (CollectDisplayViewHolder) holder;

            String items = (String) this.items.get(position);
            PucGradientCircleImageView imageView = CollectDisplayViewHolder.getBinding(collectDisplayViewHolder).avatarImage;
            // Relative photo paths get the base media URL prepended, so "a/b.jpg" becomes the base
            // plus "a/b.jpg". A value starting with "http" (including "https") is kept as is. Any
            // non-photo value, including an empty one, is passed to the loader unchanged.
            if (!TextUtils.isEmpty(items) && AppUtils2.isPhotoUrl(items)) {
                String avatarUrl = items;
                if (!items.startsWith("http")) {
                    avatarUrl = "https://media.example/photos/" + items;
                }
                ImageLoader.loadNormalPhoto(imageView.getContext(), avatarUrl, imageView);
            } else {
                ImageLoader.loadNormalPhoto(imageView.getContext(), items, imageView);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerviewCollectDisplayItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recyclerview_collect_display_item, parent, false);
        return new CollectDisplayViewHolder(binding);
    }

    public void setNewData(List<String> items) {
        this.items = items;
        // Rebinds every row, because the new list may differ at any position.
        notifyDataSetChanged();
    }

    public class CollectDisplayViewHolder extends RecyclerView.ViewHolder {

        private RecyclerviewCollectDisplayItemBinding binding;

        public CollectDisplayViewHolder(RecyclerviewCollectDisplayItemBinding binding) {
            super(binding.displayContainer);
            this.binding = binding;
        }

        static RecyclerviewCollectDisplayItemBinding getBinding(CollectDisplayViewHolder holder) {
            return holder.binding;
        }
    }
}
