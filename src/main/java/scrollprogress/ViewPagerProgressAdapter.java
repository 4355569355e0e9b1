/*
 * Base list adapter that keeps its selected item in step with a ViewPager2's current page.
 * bindWithViewPager registers a page callback that passes each selected page to moveProgress.
 * moveProgress ignores positions outside this adapter's own items. Otherwise it rebinds every
 * item, so the previous selection is cleared and subclasses see the new one through the selected
 * flag.
 */
package scrollprogress;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerProgressAdapter<VH extends RecyclerView.ViewHolder> extends ListAdapter {

    protected ViewPagerProgressAdapter(@NonNull DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }


    private int selectedPosition = 0;


    private final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            moveProgress(position);
        }
    };


    public void bindWithViewPager(ViewPager2 pager) {
        pager.registerOnPageChangeCallback(pageChangeListener);
    }


    public void moveProgress(int position) {
        // Position bound checking.
        if (position >= getItemCount() || position < 0) return;

        selectedPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast to VH is unchecked and relies on the subclass creating holders of that type.
        onBindViewHolder((VH) holder, position, position == selectedPosition);
    }


    public abstract void onBindViewHolder(@NonNull VH holder, int position, boolean selected);


}
