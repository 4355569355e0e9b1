/*
 * Binds a services widget with a fixed set of slots: one featured header view and four regular
 * item views from the container binding. bind walks the widget's items and gives item 0 to the
 * header and items 1 to 4 to the regular slots. Each slot receives the parent position, ref number
 * and type, its item and the listener.
 */
package deals.mall.holder;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

import java.util.List;

import app.binding.ContainerPmServicesBinding;
import app.binding.ItemPmServicesFeaturedBinding;
import app.binding.PmServicesItemBinding;

/**
 * Services
 */
public class MallMultiItemViewHolder extends BaseMallWidgetViewHolder {

    private final ContainerPmServicesBinding binding;

    private final ItemPmServicesFeaturedBinding firstItemView;

    private final PmServicesItemBinding[] otherItemViews;

    public MallMultiItemViewHolder(ContainerPmServicesBinding binding,
        MallWidgetCallbacks.MallWidgetListener listener) {
        super(binding, listener);
        this.binding = binding;
        firstItemView = binding.header;
        // Slot order matters because item i of the list goes to otherItemViews[i - 1].
        otherItemViews = new PmServicesItemBinding[]{binding.item1, binding.item2, binding.item3,
            binding.item4};
    }


    /**
     * Both helpers set the same fields and differ only in the binding type they fill.
     */
    private void bindFirstItem(ItemPmServicesFeaturedBinding binding, MallWidgetBean parentBean,
        int position, MallWidgetBean itemBean) {

        binding.setParentPosition(position);
        binding.setParentWidgetRefNum(parentBean.getWidgetRefNum());
        binding.setParentWidgetType(parentBean.getWidgetType());
        binding.setModel(itemBean);
        binding.setListener(listener);
    }

    private void bindOtherItem(PmServicesItemBinding binding, MallWidgetBean parentBean,
        int position, MallWidgetBean itemBean) {

        binding.setParentPosition(position);
        binding.setParentWidgetRefNum(parentBean.getWidgetRefNum());
        binding.setParentWidgetType(parentBean.getWidgetType());
        binding.setModel(itemBean);
        binding.setListener(listener);
    }

    @Override
    public void bind(Object item, int position) {
        this.bind((MallWidgetBean) item, position);
    }

    @Override
    public void bind(MallWidgetBean item, int position) {
        super.bind(item, position);
        List<MallWidgetBean> serviceItems = item.getItems();
        if (serviceItems == null) {
            // With no item list nothing is rebound, so the slots keep whatever an earlier bind
            // set.
            return;
        }
        for (int i = 0; i < serviceItems.size(); i++) {
            MallWidgetBean serviceItemBean = serviceItems.get(i);
            if (i == 0) {
                bindFirstItem(firstItemView, item, position, serviceItemBean);
            } else {
                // Items past index 4 have no slot and are skipped; for example, 7 items put 0 in
                // the header and 1 to 4 in the slots, and drop 5 and 6. With fewer than five
                // items, the remaining slots are left as they were.
                if (i <= 4) {
                    bindOtherItem(otherItemViews[i - 1], item, position, serviceItemBean);
                }
            }
        }
    }
}
