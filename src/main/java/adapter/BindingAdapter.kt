package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * A list adapter whose rows are one data-binding layout: the row is inflated from getLayoutId,
 * wrapped by onCreateTypedViewHolder and bound with its item and position.
 */
abstract class BindingAdapter<T, B : ViewDataBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BindingViewHolder<T, B>>(diffCallback) {

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun onCreateTypedViewHolder(binding: B): BindingViewHolder<T, B>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T, B> {
        val binding = DataBindingUtil.inflate<B>(LayoutInflater.from(parent.context), getLayoutId(), parent, false)
        return onCreateTypedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<T, B>, position: Int) {
        holder.bind(getItem(position), position)
        holder.binding.executePendingBindings()
    }
}
