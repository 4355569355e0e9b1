/*
 * Renders a widget's vouchers as a horizontal UltraViewPager. Each bind builds a new pager adapter
 * from the voucher items. With more than one voucher it also turns on infinite looping and a
 * bottom-centred dot indicator, and with a null list it clears both the adapter and the indicator.
 */
package deals.mall.holder;

import android.content.Context;
import android.view.Gravity;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;
import com.obbeza.presto.deals.utils.DisplayUtils;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.UltraViewPagerAdapter;

import java.util.List;

import app.binding.ContainerRedemptionBinding;
import app.mall.adapter.MallWidgetPagerAdapter;

import my.lorlelin.app.R;

public class MallVoucherPagerViewHolder extends BaseMallWidgetViewHolder {

    private final Context context;

    private final ContainerRedemptionBinding binding;

    public MallVoucherPagerViewHolder(Context context, ContainerRedemptionBinding containerBinding,
        MallWidgetCallbacks.MallWidgetListener listener) {
        super(containerBinding, listener);
        this.context = context;
        this.binding = containerBinding;
    }

    private UltraViewPager getPager() {
        return binding.bannerPager;
    }

    @Override
    public void bind(Object item, int position) {
        this.bind((MallWidgetBean) item, position);
    }

    @Override
    public void bind(MallWidgetBean item, int position) {
        super.bind(item, position);
        List<MallWidgetBean> vouchers = item.getItems();
        UltraViewPager ultraViewPager = getPager();
        if (vouchers == null) {
            // Clears state from a previous bind so a recycled holder shows no old vouchers.
            ultraViewPager.setAdapter(null);
            ultraViewPager.disableIndicator();
        } else {
            // The scroll mode is set before the adapter is attached.
            ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            MallWidgetPagerAdapter mallWidgetAdapter = new MallWidgetPagerAdapter(context, position,
                item.getWidgetRefNum(), item.getWidgetType(), vouchers, listener,
                R.layout.item_voucher_matchparent);
            UltraViewPagerAdapter adapter = new UltraViewPagerAdapter(mallWidgetAdapter);
            ultraViewPager.setAdapter(adapter);
            // A single voucher gets neither the indicator nor looping.
            if (vouchers.size() > 1) {
                // The dots use a 4dp radius and 16dp margins, converted to pixels for the screen
                // density; the margins are passed in the second and fourth positions.
                int radius = DisplayUtils.dip2px(context, 4);
                int margin = DisplayUtils.dip2px(context, 16);
                // initIndicator must run before getIndicator so there is an indicator to
                // configure, and build applies the chained settings.
                ultraViewPager.initIndicator();
                ultraViewPager.setInfiniteLoop(true);
                ultraViewPager.getIndicator()
                    .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(context.getResources().getColor(R.color.colorPrimary))
                    .setNormalColor(context.getResources().getColor(R.color.charcoal_10))
                    .setRadius(radius)
                    .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                    .setMargin(0, margin, 0, margin)
                    .build();
            }
        }
    }
}
