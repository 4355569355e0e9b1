package viewtype

import com.obbeza.presto.deals.ui.mall.MallAdapterType

/** An adapter item that tells which view type it is shown with in an adapter of the given kind. */
interface ViewTypeProvider {
    fun getViewType(adapterType: MallAdapterType): Int
}
