/*
 * Binds a mall banner widget into a horizontal pager that loops and advances on its own. Each bind
 * hides the shimmer and gives the pager a new adapter built from the widget's items and
 * identifiers.
 */
package deals.mall.holder;

import android.content.Context;
import android.view.View;

import app.binding.BannerCarouselShortBinding;
import app.mall.adapter.MallWidgetPagerAdapter;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.UltraViewPagerAdapter;

import my.lorlelin.app.R;

/**
 * The short banner carousel: a looping, auto-scrolling pager like MallBannerViewHolder's, without
 * the indicator row. The loading shimmer gives way once a widget is bound.
 */
public class MallBannerShortViewHolder extends BaseMallWidgetViewHolder {

    private final Context context;

    /**
     * A typed copy of the binding the base class also holds, through which shimmerLayout and
     * bannerPager are reached.
     */
    private final BannerCarouselShortBinding binding;

    public MallBannerShortViewHolder(Context context, BannerCarouselShortBinding containerBinding,
        MallWidgetCallbacks.MallWidgetListener listener) {
        super(containerBinding, listener);
        this.context = context;
        this.binding = containerBinding;
    }

    @Override
    public void bind(Object item, int position) {
        this.bind((MallWidgetBean) item, position);
    }

    @Override
    public void bind(MallWidgetBean item, int position) {
        // The base bind sets the listener, model and position binding variables first.
        super.bind(item, position);
        binding.shimmerLayout.setVisibility(View.GONE);
        // A new adapter on every bind, carrying the adapter position, the widget's ref number and
        // type, its items and the listener; every page uses item_imageview_matchparent.
        MallWidgetPagerAdapter mallWidgetAdapter = new MallWidgetPagerAdapter(context, position,
            item.getWidgetRefNum(), item.getWidgetType(), item.getItems(), listener,
            R.layout.item_imageview_matchparent);
        UltraViewPager ultraViewPager = binding.bannerPager;
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        ultraViewPager.setAdapter(new UltraViewPagerAdapter(mallWidgetAdapter));
        // Looping and the 4000 ms auto-scroll are set after the adapter, again on each bind.
        ultraViewPager.setInfiniteLoop(true);
        ultraViewPager.setAutoScroll(4000);
    }
}
