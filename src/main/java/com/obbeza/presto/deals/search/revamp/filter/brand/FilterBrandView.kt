/*
 * Shows the brands currently selected in a filter as removable rows under a summary label.
 * setSelectedBrands clears and rebuilds the container from the given list on each call, adding a
 * row and a divider for each selected item. It sets the label to "Change" when any item is
 * selected and to "All" otherwise. Tapping a row's icon clears that item's isSelected in the same
 * list and calls setSelectedBrands again to redraw.
 */
package com.obbeza.presto.deals.search.revamp.filter.brand

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.BrandViewFilterBinding
import app.binding.FilterBrandItemBinding
import com.obbeza.presto.deals.search.Common
import com.obbeza.presto.deals.search.revamp.model.FilterBrand
import my.lorlelin.app.R

class FilterBrandView @JvmOverloads constructor(
    private val brandViewContext: Context, set: AttributeSet? = null
) : FrameLayout(
    brandViewContext, set
) {
    private var brandList: List<FilterBrand> = emptyList()
    private lateinit var binding: BrandViewFilterBinding

    /**
     * The layout is inflated without being attached and then added by hand, so binding refers to
     * the child layout held inside this FrameLayout.
     */
    private fun initLogic() {
        val view1 = DataBindingUtil.inflate<BrandViewFilterBinding>(
            LayoutInflater.from(brandViewContext), R.layout.brand_view_filter_revamp, this,
            false
        )
        binding = view1
        addView(view1.root)
    }

    private fun isAnyItemSelected(): Boolean {
        var isAnyItemSelected = false
        brandList.forEach {
            if (it.isSelected) {
                isAnyItemSelected = true
            }
        }
        return isAnyItemSelected
    }

    fun setSelectedBrands(list: List<FilterBrand>) {
        this.brandList = list
        // Clearing first keeps repeated calls from stacking old rows under the new ones.
        binding.filterContainer.removeAllViews()
        val containerViewCount = brandList.size
        binding.countView.text = if (isAnyItemSelected()) "Change" else "All"
        brandList.forEachIndexed { index, item ->
            if (item.isSelected) {
                var brandView = FilterBrandItemBinding.inflate(
                    LayoutInflater.from(brandViewContext),
                    this, false
                )
                brandView.brand = item
                brandView.brandLogo.setImageResource(R.drawable.ico_remove)
                // The tag keeps the item's index in brandList, not its position on screen; for
                // example, with items 0 and 2 selected, the second row's icon carries 2 and
                // deselects brandList[2].
                brandView.brandLogo.tag = index
                brandView.brandLogo.setOnClickListener {
                    val itemIndex = it.tag as Int
                    this.brandList[itemIndex].isSelected = false
                    setSelectedBrands(this.brandList)
                }
                binding.filterContainer.addView(
                    brandView.root
                )
                if (index < containerViewCount) {
                    val divider =
                        View(brandViewContext)
                    divider.setBackgroundColor(
                        Color.parseColor(
                            "#e0e0e0"
                        )
                    )
                    binding.filterContainer.addView(
                        divider,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Common.dpToPx(
                            1
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs initLogic at construction so that binding exists before setSelectedBrands is called.
     */
    init {
        initLogic()
    }
}
