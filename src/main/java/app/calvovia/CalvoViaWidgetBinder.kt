/*
 * Shows a banner carousel in the tool layout's list and opens whatever a tapped banner points to.
 * The public accessor and toast must be assigned before init, which starts the mini-app accessor,
 * stores the binding, gets the view model, builds the adapters and begins observing. The view
 * model first loads a widget layout. A successful layout triggers a request for the short banner
 * list, and the result of that request shows or hides the whole root view. Taps are routed by
 * content type, either to the mini-app accessor or to a browser intent.
 */
package app.calvovia

import android.content.ActivityNotFoundException
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CalvoviaToolBinding
import app.deals.MiniAppAccessor
import app.deals.banner.BannerCarouselAdapter
import ui.widget.AppToast
import com.obbeza.presto.deals.ui.calvovia.widget.CalvoViaWidgetLayout
import com.obbeza.presto.deals.ui.calvovia.widget.CalvoViaWidgetToolViewModel
import com.obbeza.presto.deals.ui.calvovia.widget.UIBannerCarouselShort
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.Logger
import common.android.arch.resource.ResourceState
import common.android.arch.resource.ResourceWrapper

class CalvoViaWidgetBinder {

    /**
     * Must be set before init, which calls its init with the owner's lifecycle.
     */
    lateinit var miniAppAccessingTool: MiniAppAccessor
    /**
     * Must be set before any banner is tapped. It reports a browser intent that no installed
     * activity can handle.
     */
    lateinit var pucToast: AppToast

    private lateinit var bannerAdapter: BannerCarouselAdapter
    private lateinit var widgetAdapter: ConcatAdapter
    private lateinit var binding: CalvoviaToolBinding
    private lateinit var viewModel: CalvoViaWidgetToolViewModel

    fun init(
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        binding: CalvoviaToolBinding
    ) {
        // Stored first because setUpRecycler, openBannerContent and the companion callbacks all
        // read it.
        this.binding = binding
        miniAppAccessingTool.init(lifecycleOwner.lifecycle)
        // Scoped to the store owner, so repeated init calls with the same owner get the same view
        // model instance.
        viewModel = ViewModelProvider(viewModelStoreOwner).get(CalvoViaWidgetToolViewModel::class.java)
        // The adapters must exist before observing starts, because a banner result calls
        // submitList on bannerAdapter.
        setUpRecycler()
        observeViewModel(lifecycleOwner)
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) = viewModel.run {
        // Starts the layout request, whose result comes back through widgetDataStateLive.
        getCalvoViaWidgetsList()
        widgetDataStateLive.observeNonNull(lifecycleOwner) { applyWidgetLayout(this@CalvoViaWidgetBinder, it) }
        uiBannerCarouselList.observeNonNull(lifecycleOwner) { applyBannerList(this@CalvoViaWidgetBinder, it) }
    }

    private fun setUpRecycler() {
        bannerAdapter = BannerCarouselAdapter { uiBannerCarouselShort ->
            openBannerContent(uiBannerCarouselShort)
        }
        // The concatenated adapter holds just the banner adapter.
        widgetAdapter = ConcatAdapter(bannerAdapter)
        val linearLayoutManager = LinearLayoutManager(binding.toolList.context)
        binding.toolList.layoutManager = linearLayoutManager
        binding.toolList.adapter = widgetAdapter
    }

    /**
     * For example, "mini-app" goes to the accessor, while "dynamic-link", "public-link" and any
     * other value, such as "video", build a browser intent from contentUrl.
     */
    private fun openBannerContent(uiBannerCarouselShort: UIBannerCarouselShort) {
        val context: Context = binding.root.context
        val contentType = uiBannerCarouselShort.contentType

        val contentTypeRef = uiBannerCarouselShort.contentTypeRef
        val contentUrl = uiBannerCarouselShort.contentUrl
        val miniAppTitle = uiBannerCarouselShort.miniAppTitle

        when (contentType) {
            "dynamic-link" -> {
                val browserIntent = AppUtils.getBrowserIntent(context, contentUrl)
                // When no installed app handles the intent, the tap shows a toast and logs the
                // exception instead of letting it propagate.
                try {
                    context.startActivity(browserIntent)
                } catch (ex: ActivityNotFoundException) {
                    pucToast.setTextAndShow("No Activity found to handle Intent")
                    Logger.logException(ex)
                }
            }
            "mini-app" -> {
                // TextUtils.isEmpty is true for both null and "", so a missing title falls back to
                // the overload without a title.
                if (!TextUtils.isEmpty(miniAppTitle)) {
                    miniAppAccessingTool.accessMiniApp(context, miniAppTitle, contentTypeRef, contentUrl)
                } else {
                    miniAppAccessingTool.accessMiniApp(context, contentTypeRef, contentUrl)
                }
            }
            "public-link" -> {
                val browserIntent2 = AppUtils.getBrowserIntent(context, contentUrl)
                try {
                    context.startActivity(browserIntent2)
                } catch (ex: ActivityNotFoundException) {
                    pucToast.setTextAndShow("No Activity found to handle Intent")
                    Logger.logException(ex)
                }
            }
            else -> {
                // Unknown content types are opened in the browser as well
                val browserIntent3 = AppUtils.getBrowserIntent(context, contentUrl)
                try {
                    context.startActivity(browserIntent3)
                } catch (ex: ActivityNotFoundException) {
                    pucToast.setTextAndShow("No Activity found to handle Intent")
                    Logger.logException(ex)
                }
            }
        }
    }

    companion object {
        /**
         * Only SUCCESS with non-null data does anything: it asks the view model for banners built
         * from that layout. READY, LOADING and ERROR leave the view as it is.
         */
        fun applyWidgetLayout(binder: CalvoViaWidgetBinder, it: ResourceWrapper<*>) {
            when (it.state) {
                ResourceState.READY -> {
                }
                ResourceState.SUCCESS -> {
                    val calvoViaWidgetLayout = it.data as CalvoViaWidgetLayout?
                    if (calvoViaWidgetLayout != null) {
                        binder.viewModel.getShortCarouselBannerList(calvoViaWidgetLayout)
                    }
                }
                ResourceState.LOADING -> {
                }
                ResourceState.ERROR -> {
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun applyBannerList(binder: CalvoViaWidgetBinder, it: ResourceWrapper<*>) {
            when (it.state) {
                ResourceState.READY -> {
                }
                ResourceState.SUCCESS -> {
                    // The cast is unchecked, so element types are not verified here.
                    val data = it.data as List<UIBannerCarouselShort>?
                    if (data != null) {
                        // A non-empty list makes the root visible and gives the adapter one
                        // element that holds the whole list. An empty list hides the root, and
                        // null data leaves visibility unchanged.
                        if (data.isNotEmpty()) {
                            binder.binding.root.visibility = View.VISIBLE
                            binder.bannerAdapter.submitList(listOf(data))
                        } else {
                            binder.binding.root.visibility = View.GONE
                        }
                    }
                }
                ResourceState.LOADING -> {
                }
                ResourceState.ERROR -> {
                    // A failed banner load hides the root, whereas a failed layout load does not.
                    binder.binding.root.visibility = View.GONE
                }
            }
        }
    }
}
