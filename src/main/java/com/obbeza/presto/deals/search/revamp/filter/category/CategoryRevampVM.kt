/*
 * Keeps a tree of category filter rows, up to three levels deep, in
 * pageModel.filterModel.categoriesList, which every method reads and replaces. refresh fetches one
 * level from the search API on an IO thread, parses it and merges it into that list. onClick
 * collapses a selected and expanded parent, fetches a parent's children, or, for a row that cannot
 * have children, toggles expansion without a fetch. Loading, results and errors reach observers
 * through getCategoriesState, and pageModel must be set before any public call.
 */
package com.obbeza.presto.deals.search.revamp.filter.category

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.search.revamp.model.FilterCategoryJSON
import com.obbeza.presto.deals.search.revamp.model.PageModel
import com.obbeza.presto.deals.search.revamp.model.SearchFilterJSON
import com.obbeza.presto.deals.search.revamp.model.UIFilterCategoryRow
import com.obbeza.presto.deals.search.revamp.model.UIFilterCategoryRow.IndexedIndentation
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.SearchApi

import common.android.arch.resource.ResourceEventLiveData
import common.android.rx.arch.CompositeDisposableViewModel

import app.user.User

import io.reactivex.Observable

import io.reactivex.schedulers.Schedulers

class CategoryRevampVM(
  val user: User,
  val apiModelUtil: SearchApi,
  val getCategoriesState : ResourceEventLiveData<List<UIFilterCategoryRow>>
) : CompositeDisposableViewModel() {

  /**
   * Must be assigned before any method runs; otherwise the lateinit access throws.
   */
  lateinit var pageModel: PageModel
  
  private fun getIndentation(indentation: IndexedIndentation) : IndexedIndentation {
    // Maps a clicked level to its children's level: Large to Medium, Medium to Small. Small has no
    // deeper level, so it throws. updateCategories reads only the subtype here, not the index or
    // flag.
    return when(indentation) {
      is IndexedIndentation.Large -> IndexedIndentation.Medium(0, false)
      is IndexedIndentation.Medium -> IndexedIndentation.Small(0, false)
      else -> throw Exception("Cannot find implementation for xsmall categories.")
    }
  }
  
  private fun parseFilterResponse(jsonObject: JSONObject) : List<FilterCategoryJSON> {
    val response = JsonObjectUtils.parseObject(jsonObject, "data", SearchFilterJSON::class.java)
    // A missing data object makes requireNotNull throw; inside the refresh chain this reaches
    // postError rather than crashing.
    return requireNotNull(response).categoryList
  }
  
  // Collapses the clicked row if it is already selected and expanded; returns true when a fetch is needed instead.
  private fun shouldRefresh(row: UIFilterCategoryRow) : Boolean {
    
    var categoriesList = pageModel.filterModel.categoriesList
    
    val isSelected = categoriesList.find { it == row && it.isSelected && it.isExpanded }
    if (isSelected != null) {
      // Collapsing drops every row deeper than the clicked one and clears all selections, but only
      // the clicked row loses its expanded flag.
      when (row.indexedIndentation) {
        is IndexedIndentation.Large -> categoriesList = categoriesList
          .filter { it.indexedIndentation is IndexedIndentation.Large }
          .map { it.copy(isSelected = false, isExpanded = it.isExpanded && it != row) }
        is IndexedIndentation.Medium -> categoriesList = categoriesList
          .filter { it.indexedIndentation is IndexedIndentation.Large || it.indexedIndentation is IndexedIndentation.Medium}
          .map { it.copy(isSelected = false, isExpanded = it.isExpanded && it != row) }
        else -> {}
      }
      pageModel.filterModel.categoriesList = categoriesList
      getCategoriesState.postSuccess(categoriesList)
      return false
    }
    return true
  }
  
  private fun updateCategories(
    list: List<FilterCategoryJSON>,
    indentation: IndexedIndentation,
    row: UIFilterCategoryRow? = null
  ) : List<UIFilterCategoryRow> {
    val categoriesFilter = pageModel.filterModel.categoriesList
    
    // An empty response leaves the current list untouched and simply returns it.
    if (list.isNotEmpty()) {
      val categoryFilterLevel = pageModel.merchant.categoryFilterLevel
      val list = when (indentation) {
        is IndexedIndentation.Large -> {
          list.mapIndexed { i, filterCategoryJSON ->
            UIFilterCategoryRow(
              indexedIndentation = IndexedIndentation.Large(i, categoryFilterLevel > 1),
              response = filterCategoryJSON
            )
          }
        }
        is IndexedIndentation.Medium -> {
          requireNotNull(row)
  
          // Rebuilding from only the Large rows discards any subtree opened earlier. The parent is
          // matched by categoryNo rather than equality, because onClick passes a copy with changed
          // flags.
          val updatedList = categoriesFilter.filter { it.indexedIndentation is IndexedIndentation.Large }.map {
            val isEquals = it.response.categoryNo == row.response.categoryNo
            it.copy(isSelected = isEquals, isExpanded = isEquals)
          }.toMutableList()

          val mediumList = list.mapIndexed { i, filterCategoryJSON ->
            UIFilterCategoryRow(
                indexedIndentation = IndexedIndentation.Medium(row.indexedIndentation.index + i + 1, categoryFilterLevel > 2),
                response = filterCategoryJSON, parent = row
            )
          }
          // Children go right after the parent, since a Large row's index equals its position once
          // deeper rows are gone. For example, parent index 2 with three children gives Medium
          // indices 3, 4 and 5 at positions 3 to 5.
          updatedList.addAll(row.indexedIndentation.index + 1, mediumList)
          updatedList
        }
        is IndexedIndentation.Small -> {
          requireNotNull(row)
  
          // Keeps Large and Medium rows so that the Medium parent's stored index still matches its
          // list position for the insert below. Large rows keep their flags.
          val updatedList = categoriesFilter
              .filter { it.indexedIndentation is IndexedIndentation.Large || it.indexedIndentation is IndexedIndentation.Medium }
              .map {
                when(it.indexedIndentation) {
                  is IndexedIndentation.Medium -> {
                    val isEquals = it.response.categoryNo == row.response.categoryNo
                    it.copy(isSelected = isEquals, isExpanded = isEquals)
                  }
                  else -> it
                }
              }.toMutableList()
  
          val mediumList = list.mapIndexed { i, filterCategoryJSON ->
            UIFilterCategoryRow(
              indexedIndentation = IndexedIndentation.Small(row.indexedIndentation.index + i + 1, false),
              response = filterCategoryJSON, parent = row
            )
          }
          updatedList.addAll(row.indexedIndentation.index + 1, mediumList)
          updatedList
        }
      }
      pageModel.filterModel.categoriesList = list
    }
    return pageModel.filterModel.categoriesList
  }
  
  private fun updateClickedItem(row: UIFilterCategoryRow) {
    
    val filterModel = pageModel.filterModel
    
    val categoriesList = pageModel.filterModel.categoriesList
    
    filterModel.categoriesList = categoriesList.map {
      // A leaf click marks that row expanded and clears the flag on every other Small row. Upper
      // levels keep their state.
      if (it == row) it.copy(isExpanded = true)
      else when (it.indexedIndentation) {
        is IndexedIndentation.Small -> it.copy(isExpanded = false)
        else -> it
      }
    }
    getCategoriesState.postSuccess(pageModel.filterModel.categoriesList)
  }
  
  fun getCategories(indentation: IndexedIndentation) {
    // Fetches only on first use; later calls replay the cached list.
    if (pageModel.filterModel.categoriesList.isEmpty())
      refresh(indentation)
    else getCategoriesState.postSuccess(pageModel.filterModel.categoriesList)
  }
  
  fun onClick(item: UIFilterCategoryRow) {
    if (item.indexedIndentation.canHaveChild) {
      if (shouldRefresh(item)) {
        refresh(getIndentation(item.indexedIndentation), item.copy(isSelected = true, isExpanded = true))
      }
    }
    else updateClickedItem(item)
  }
  
  fun refresh(indexedIndentation: IndexedIndentation, row: UIFilterCategoryRow? = null) {
    val getCategoriesState = this.getCategoriesState.value
    // While a load is in progress the request is skipped with no retry, so rapid clicks are
    // dropped.
    if (getCategoriesState?.isLoading() != true) {
      this.getCategoriesState.postLoading()
      
      // defer postpones the API call until subscription, so the call also runs on the IO
      // scheduler. As a result, updateCategories writes pageModel from that thread, and
      // singleOrError fails the chain unless exactly one response arrives.
      compositeDisposable.add(Observable.defer {
        apiModelUtil.getMerchantCategories(pageModel, indexedIndentation, row)
      }
        .map { parseFilterResponse(it) }
        .map { updateCategories(it, indexedIndentation, row) }
        .singleOrError()
        .subscribeOn(Schedulers.io())
        .subscribe(
          { this.getCategoriesState.postSuccess(it) },
          { this.getCategoriesState.postError(it) }
        )
      )
    }
  }
}
