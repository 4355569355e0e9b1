/*
 * Binds a coupon widget that shows the first two items of the widget as coupons. bind hands both
 * to the data binding and attaches a click handler to each container. A click on a coupon not
 * marked fully downloaded switches its content type to a download request, copies its headline
 * onto the parent widget and reports it to the listener.
 */
package deals.mall.holder;

import android.view.View;

import app.binding.CouponWidgetBinding;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

/**
 * Coupon widget
 */
public class MallCouponViewHolder extends BaseMallWidgetViewHolder {

    private final CouponWidgetBinding binding;

    public MallCouponViewHolder(CouponWidgetBinding containerBinding,
        MallWidgetCallbacks.MallWidgetListener listener) {
        super(containerBinding, listener);
        this.binding = containerBinding;
    }

    @Override
    public void bind(Object item, int position) {
        this.bind((MallWidgetBean) item, position);
    }

    @Override
    public void bind(MallWidgetBean item, int position) {
        super.bind(item, position);

        // hard code 2 coupon first
        if (item.getItems() == null || item.getItems().size() < 2) {
            // With a null list or fewer than two items, nothing is bound or wired, so values and
            // click listeners from an earlier bind of this holder stay in place.
            return;
        }

        MallWidgetBean coupon1 = item.getItems().get(0);
        MallWidgetBean coupon2 = item.getItems().get(1);

        binding.setCoupon1(coupon1);
        binding.setCoupon2(coupon2);

        // The lambdas capture this bind's coupon, parent item and position, and a later bind
        // replaces them.
        binding.coupon1Container
            .setOnClickListener(v -> onCouponClick(coupon1, item, position, v));
        binding.coupon2Container
            .setOnClickListener(v -> onCoupon2Click(coupon2, item, position, v));
    }

    private void onCouponClick(MallWidgetBean coupon, MallWidgetBean container, int position,
        View v) {
        // The comparison ignores case, and a fully downloaded coupon ignores the click.
        if (!"COUPON_FULL_DOWNLOADED".equalsIgnoreCase(coupon.getContentType())) {
            // Changes the bean itself, so the new content type is still there on later binds of
            // the same item.
            coupon.setContentType("download-coupon");
            container.setHeadline(coupon.getHeadline());
            listener.onClickContent(coupon, position, "",
                "coupon-widget", null);
        }
    }

    private void onCoupon2Click(MallWidgetBean coupon, MallWidgetBean container, int position,
        View v) {
        // Same steps as onCouponClick, applied to the second container.
        if (!"COUPON_FULL_DOWNLOADED".equalsIgnoreCase(coupon.getContentType())) {
            coupon.setContentType("download-coupon");
            container.setHeadline(coupon.getHeadline());
            listener.onClickContent(coupon, position, "",
                "coupon-widget", null);
        }
    }
}
