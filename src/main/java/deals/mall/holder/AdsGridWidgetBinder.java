/*
 * Binds a mall widget bean to a grid view of ad images. Each bind sets the column count from the
 * bean, falling back to three. It then builds a fresh adapter over the bean's child items, passing
 * the widget's position, reference number and type so taps can be reported through the listener.
 */
package deals.mall.holder;

import android.content.Context;

import androidx.core.view.ViewCompat;

import app.binding.ThreeAdsWidgetBinding;
import app.mall.adapter.MallWidgetAdapter;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;
import com.obbeza.presto.deals.widget.WrapContentGridView;

import my.lorlelin.app.R;

public class AdsGridWidgetBinder extends BaseMallWidgetViewHolder {

    private Context context;
    private ThreeAdsWidgetBinding binding;

    public AdsGridWidgetBinder(Context context,
                               ThreeAdsWidgetBinding binding,
                               MallWidgetListener listener) {
        super(binding, listener);
        this.context = context;
        this.binding = binding;
    }

    private WrapContentGridView getGridView() {
        return binding.adsGrid;
    }

    @Override
    public void bind(Object item, int position) {
        // Narrows the generic item. Anything other than a MallWidgetBean throws ClassCastException
        // here.
        bind((MallWidgetBean) item, position);
    }

    @Override
    public void bind(MallWidgetBean item, int position) {
        super.bind(item, position);

        // A count of zero or below means unset: 0 gives 3 columns, while 4 stays 4.
        int numColumns = item.getNumColumns() > 0 ? item.getNumColumns() : 3;

        getGridView().setNumColumns(numColumns);
        MallWidgetAdapter adapter = new MallWidgetAdapter(
            context, position, item.getWidgetRefNum(), item.getWidgetType(),
            item.getItems(), listener, R.layout.item_ads_image_match_parent);
        getGridView().setAdapter(adapter);
        ViewCompat.setNestedScrollingEnabled(getGridView(), false);
    }
}
