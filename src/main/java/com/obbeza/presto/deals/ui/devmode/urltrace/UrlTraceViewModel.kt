/*
 * Holds the traced URL list as resource LiveData and changes it only by replacing the whole value
 * with a SUCCESS wrapper.
 */
package com.obbeza.presto.deals.ui.devmode.urltrace

import androidx.lifecycle.viewModelScope
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UrlTraceViewModel(
    val listDataState: ResourceEventLiveData<List<UIUrlTraceItem>>
) : CompositeDisposableViewModel() {

    fun clearUrls() {
        listDataState.postValue(ResourceWrapper.success(emptyList()))
    }

    fun submit(url: String) {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            // A fresh copy is emitted each time, so observers receive a new list instance to diff.
            val list = mutableListOf<UIUrlTraceItem>()
            listDataState.value?.data?.let(list::addAll)
            // The id is the list size before adding, so ids run 0, 1, 2 until a clear; for
            // example, a third URL gets id 2.
            list.add(UIUrlTraceItem(list.size, url))
            listDataState.value = ResourceWrapper.success(list)
        }
    }
}
