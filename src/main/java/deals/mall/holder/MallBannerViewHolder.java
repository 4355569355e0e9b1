/*
 * Renders a mall banner widget as an auto-scrolling, infinitely looping UltraViewPager with a row
 * of indicator icons. The constructor sets up the indicator RecyclerView once and registers a page
 * listener. Each bind builds a new pager adapter from the widget's items and sizes the indicator
 * row to match. When a page is selected, the listener folds the pager position back onto an item
 * index and moves the indicator's progress there.
 */
package deals.mall.holder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.ContainerBannerCarouselBinding;
import app.mall.adapter.MallWidgetPagerAdapter;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;
import com.obbeza.presto.deals.ui.wallet.main.SpacingItemDecoration;
import com.obbeza.presto.deals.utils.ProgressRingAdapter;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.UltraViewPagerAdapter;

import common.android.recycler.NonScrollingLinearLayoutManager;

import my.lorlelin.app.R;

public class MallBannerViewHolder extends BaseMallWidgetViewHolder {

    private final Context context;

    private final ContainerBannerCarouselBinding binding;

    private final ProgressRingAdapter indicatorAdapter;

    /**
     * Only onPageSelected acts, and scroll offsets and state changes are ignored.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            PagerAdapter adapter = binding.bannerPager.getAdapter();
            // Skips the event unless the pager holds an UltraViewPagerAdapter, as set by bind, so
            // selections before the first bind do nothing.
            if (adapter instanceof UltraViewPagerAdapter) {
                // The modulo folds the pager position into the range 0 to count minus 1; for
                // example, a count of 3 and position 7 give index 1.
                int currentPosition = position % adapter.getCount();
                indicatorAdapter.moveProgress(currentPosition);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public MallBannerViewHolder(Context context, ContainerBannerCarouselBinding containerBinding,
        MallWidgetCallbacks.MallWidgetListener listener) {
        super(containerBinding, listener);
        this.context = context;
        this.binding = containerBinding;
        // The indicator takes two drawables, one for each dot state, as IconStyle receives them.
        indicatorAdapter = new ProgressRingAdapter(
            new ProgressRingAdapter.IconStyle(R.drawable.indicator_charcoal_circle_6dp,
                R.drawable.indicator_red_bean_6dp));
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(context,
            R.dimen.dp_2);
        // The spacing decoration puts a 2dp dimension between the indicator icons.
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setAdapter(indicatorAdapter);
        binding.recyclerView
            .setLayoutManager(new NonScrollingLinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        // Registered once here rather than in bind, so rebinding a recycled holder does not stack
        // listeners.
        binding.bannerPager.getViewPager().addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void bind(Object item, int position) {
        this.bind((MallWidgetBean) item, position);
    }

    @Override
    public void bind(MallWidgetBean item, int position) {
        super.bind(item, position);
        // A new pager adapter is made on every bind, carrying the holder position, widget ref
        // number, type, items and listener.
        MallWidgetPagerAdapter mallWidgetAdapter = new MallWidgetPagerAdapter(context, position,
            item.getWidgetRefNum(), item.getWidgetType(), item.getItems(), listener,
            R.layout.item_imageview_matchparent);
        // Resizes the indicator row to one entry per banner item.
        indicatorAdapter.applyFromList(item.getItems().size());
        UltraViewPagerAdapter adapter = new UltraViewPagerAdapter(mallWidgetAdapter);
        UltraViewPager ultraViewPager = binding.bannerPager;
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        ultraViewPager.setAdapter(adapter);
        ultraViewPager.setInfiniteLoop(true);
        // The auto-scroll interval is in milliseconds, so pages advance every four seconds.
        ultraViewPager.setAutoScroll(4000);
    }
}
