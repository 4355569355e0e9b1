package base;

import androidx.databinding.ViewDataBinding;

/** A list row held by a binding of any type; subclasses cast binding to their own. */
public class BaseBindingViewHolder extends viewholder.BaseBindingViewHolder<ViewDataBinding> {

    public BaseBindingViewHolder(ViewDataBinding binding) {
        super(binding);
    }
}
