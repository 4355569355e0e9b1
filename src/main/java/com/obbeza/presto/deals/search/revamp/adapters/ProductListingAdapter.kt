/*
 * Shows search-result products in a RecyclerView as grid tiles or list rows, chosen once by
 * isGridLayout, and passes tapped products to listener. addItems appends a page and animates only
 * the new range, while updateList swaps the whole list and redraws all rows. Both holders extend
 * ProductBaseVH, so onBindViewHolder branches on the concrete type.
 */
package com.obbeza.presto.deals.search.revamp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obbeza.presto.deals.search.revamp.model.Product
import app.binding.ItemProductFullListRevampBinding
import app.binding.ProductFullGridBinding

class ProductListingAdapter(
    private var list: MutableList<Product>,
    private var isGridLayout: Boolean = true,
    private val listener : (Product) -> Unit
): RecyclerView.Adapter<ProductListingAdapter.ProductBaseVH>() {

    fun addItems(nextPageList: List<Product>) {
        list.addAll(nextPageList)
        // The range starts at the old size. With 20 items and a 10-item page, size becomes 30 and
        // positions 20 to 29 are inserted.
        notifyItemRangeInserted(list.size - nextPageList.size, nextPageList.size)
    }

    fun updateList(newList: MutableList<Product>) {
        list = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductBaseVH {

        // Every row uses one layout, since isGridLayout never changes and getItemViewType is not
        // overridden.
        if (isGridLayout) {
            val binding = ProductFullGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return ProductFullGridVH(binding)
        } else {
            val binding = ItemProductFullListRevampBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return ProductFullListVH(binding)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ProductBaseVH, position: Int) {
        val item = list[position]
        if (holder is ProductFullGridVH) {
            holder.binding.apply {
                product = item
                // spacer is the layout's selectorView, which lies over the whole tile.
                spacer.setOnClickListener {
                    listener(item)
                }
            }
        } else if (holder is ProductFullListVH) {
            holder.binding.apply {
                product = item
                // In list rows the click target is separator. It fires with the product bound at
                // this position.
                separator.setOnClickListener {
                    listener(item)
                }
            }
        }
    }

    abstract class ProductBaseVH(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)


    class ProductFullGridVH(val binding: ProductFullGridBinding): ProductBaseVH(binding)

    class ProductFullListVH(val binding: ItemProductFullListRevampBinding): ProductBaseVH(binding)
}
