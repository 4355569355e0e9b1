/*
 * Binds a mall widget item to its data binding layout: the generic bind casts the item to
 * MallWidgetBean, keeps a weak reference to it and sets the listener, item and position as binding
 * variables.
 */
package deals.mall.holder;

import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

import java.lang.ref.WeakReference;

import deals.base.BaseViewHolder;

public class BaseMallWidgetViewHolder extends BaseViewHolder {

    /**
     * Weak, so the holder does not keep a bound item alive; it is null before the first bind.
     */
    private WeakReference itemWeakRef;

    protected MallWidgetCallbacks.MallWidgetListener listener;

    protected ViewDataBinding binding;

    public BaseMallWidgetViewHolder(ViewDataBinding containerBinding,
        MallWidgetCallbacks.MallWidgetListener listener) {
        super(containerBinding.getRoot());
        this.listener = listener;
        this.binding = containerBinding;
    }

    @Override
    public void bind(Object item, int position) {
        // Throws ClassCastException if the adapter passes anything other than a MallWidgetBean.
        this.bind((MallWidgetBean) item, position);
    }

    public WeakReference<MallWidgetBean> getItemWeakRef() {
        return itemWeakRef;
    }

    public void bind(MallWidgetBean item, int position) {
        itemWeakRef = new WeakReference<>(item);
        // data binding variable ids: listener, model, position
        binding.setVariable(21, listener);
        binding.setVariable(24, item);
        binding.setVariable(33, position);
    }

}
