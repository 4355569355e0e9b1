/*
 * Renders the current category selection as up to three tappable chips, one each for the first
 * selected Large, Medium and Small row, plus a subtitle. setSelectedCategories stores the list and
 * redraws. Tapping a chip trims categoryList in place, which clears that level and those below it,
 * then redraws with the trimmed list through refreshView. Medium and Small chips are only
 * evaluated once a selected Large row exists.
 */
package com.obbeza.presto.deals.search.revamp.filter.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.CategoryViewFilterBinding
import com.obbeza.presto.deals.search.revamp.model.UIFilterCategoryRow
import my.lorlelin.app.R

class FilterCategoryView @JvmOverloads constructor(
    private val categoryViewContext: Context, attrs: AttributeSet? = null
) : FrameLayout(categoryViewContext, attrs) {


    private lateinit var binding: CategoryViewFilterBinding
    var categoryList: List<UIFilterCategoryRow>

    /**
     * initLogic runs first to inflate and attach the layout. categoryList has no initializer, so
     * it has to be assigned in this block.
     */
    init {
        initLogic()
        categoryList = listOf()

    }

    private fun initLogic() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(categoryViewContext),
            R.layout.category_view_filter_revamp,
            this,
            false
        )
        addView(binding.root)
    }

    private fun isAnyItemSelected() = categoryList.any { it.isSelected }

    private fun refreshView() {
        setSelectedCategories(categoryList)
    }

    /**
     * Keeps only Large rows, each unselected and collapsed, and drops every Medium and Small row,
     * so the next redraw hides all chips and shows "All".
     */
    private fun unSelectLarge() {
        categoryList = categoryList
            .filter { it.indexedIndentation is UIFilterCategoryRow.IndexedIndentation.Large }
            .map { it.copy(isSelected = false, isExpanded = false) }
    }

    /**
     * Keeps Large rows with their selection, so the Large chip stays while the Medium and Small
     * chips are hidden.
     */
    private fun unSelectMedium() {
        categoryList = categoryList
            .filter { it.indexedIndentation is UIFilterCategoryRow.IndexedIndentation.Large }
    }

    /**
     * Drops only Small rows; for example, a selected Large "A", Medium "B" and Small "C" redraw as
     * chips "A" and "B".
     */
    private fun unSelectSmall() {
        categoryList = categoryList
            .filter { it.indexedIndentation is UIFilterCategoryRow.IndexedIndentation.Large ||
                    it.indexedIndentation is UIFilterCategoryRow.IndexedIndentation.Medium}
    }

    public fun setSelectedCategories(
        list: List<UIFilterCategoryRow>
    ) {
        this.categoryList = list
        // Shows "Change" when any row at any level is selected, and "All" otherwise, including for
        // an empty list.
        binding.subtitle.text = if (isAnyItemSelected()) "Change" else "All"

         binding.filter.apply {
            val largeCategory =
                categoryList.firstOrNull { it.indexedIndentation is UIFilterCategoryRow.IndexedIndentation.Large && it.isSelected }
            largeCategory?.let {
                setLargeVisible(true)
                largeText.text = it.response.categoryName
                largeLayout.setOnClickListener {
                    unSelectLarge()
                    refreshView()
                }
                val mediumCategory =
                    categoryList.firstOrNull { it.indexedIndentation is UIFilterCategoryRow.IndexedIndentation.Medium && it.isSelected }
                mediumCategory?.let {
                    setMediumVisible(true)
                    mediumText.text = it.response.categoryName
                    mediumLayout.setOnClickListener {
                        unSelectMedium()
                        refreshView()
                    }
                } ?: setMediumVisible(false)

                val smallCategory =
                    categoryList.firstOrNull { it.indexedIndentation is UIFilterCategoryRow.IndexedIndentation.Small && it.isSelected }
                smallCategory?.let {
                    setSmallVisible(true)
                    smallText.text = it.response.categoryName
                    smallLayout.setOnClickListener {
                        unSelectSmall()
                        refreshView()
                    }
                } ?: setSmallVisible(false)

            } ?: setLargeVisible(false)
        }
    }
}
