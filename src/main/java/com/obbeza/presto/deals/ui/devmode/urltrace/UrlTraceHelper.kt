/*
 * Drives a developer sheet that records URLs and lists them in a RecyclerView. initWith wires the
 * sheet binding, a view model and a delegate, and must run before any other call, because every
 * method reads the lateinit fields it sets. Submitting a URL, either from the input or through
 * submitUrl, appends it to the view model's LiveData. The observer turns each SUCCESS state into
 * an adapter list, a count in the title and a scroll to the newest row. Closing the sheet and
 * loading a typed URL go out through Delegate, and the copy actions write URLs to the system
 * clipboard.
 */
package com.obbeza.presto.deals.ui.devmode.urltrace

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import app.binding.SheetDeveloperModeUrlTraceBinding
import app.binding.UrlTraceItemBinding
import common.android.arch.resource.ResourceState
import common.android.arch.resource.ResourceWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scrollprogress.OnItemClickListener
import base.BaseBindingViewHolder

class UrlTraceHelper {

    private lateinit var delegate: Delegate
    lateinit var binding: SheetDeveloperModeUrlTraceBinding
    lateinit var viewModel: UrlTraceViewModel
    /**
     * Lifecycle scope of the owner passed to initWith, so clipboard work launched here is
     * cancelled once that lifecycle is destroyed.
     */
    private lateinit var coroutineScope: CoroutineScope

    fun initWith(
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        urlTraceSheet: ViewBinding,
        traceHelperDelegate: Delegate
    ) {
        // Any other binding type is ignored and every lateinit field stays unset, so later calls
        // throw when they touch those fields.
        if (urlTraceSheet is SheetDeveloperModeUrlTraceBinding) {
            binding = urlTraceSheet
            coroutineScope = lifecycleOwner.lifecycleScope
            delegate = traceHelperDelegate
            // The provider returns the same view model for the same store owner, so repeated
            // initWith calls with one owner share one traced list.
            viewModel = ViewModelProvider(viewModelStoreOwner)[UrlTraceViewModel::class.java]
            // The adapter must exist before bindListeners attaches the observer, because showUrls
            // looks it up with a safe cast and would otherwise drop the list.
            setupRecyclerView(lifecycleOwner)
            bindListeners(lifecycleOwner)
        }
    }

    /**
     * Records a URL loaded elsewhere and mirrors it in the input field; unlike submitInputUrl, it
     * does not call delegate.loadCustomUrl.
     */
    fun submitUrl(url: String) {
        viewModel.submit(url)
        binding.urlInput.setText(url)
    }

    private fun bindListeners(lifecycleOwner: LifecycleOwner) {
        binding.run {
            closeButton.setOnClickListener { onCloseClicked(it) }
            traceButton.setOnClickListener { onCopyClicked(it) }
            clearButton.setOnClickListener { onClearClicked(it) }
            submitButton.setOnClickListener { onSubmitClicked(it) }
            urlInput.setOnEditorActionListener { view, actionId, event ->
                onEditorAction(view, actionId, event)
            }
        }
        // Observing with the lifecycle owner delivers the current list once the owner is started
        // and stops updates once it is destroyed.
        viewModel.listDataState.observe(lifecycleOwner) { onResourceState(it) }
    }

    private fun onCloseClicked(view: View) {
        delegate.onClickClose()
    }

    private fun onCopyClicked(view: View) {
        copyAllUrlsToClipboard()
        // The toast appears right away, without waiting for the launched clipboard write to
        // finish.
        Toast.makeText(view.context, "Copied traced URLs to clipboard", Toast.LENGTH_SHORT).show()
    }

    private fun onClearClicked(view: View) {
        viewModel.clearUrls()
    }

    private fun onSubmitClicked(view: View) {
        submitInputUrl()
    }

    // Submits the typed URL on the keyboard's "done" action without consuming the event
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                submitInputUrl()
            }
        }
        return false
    }

    /**
     * Only SUCCESS changes the UI, and SUCCESS with null data shows an empty list; READY, LOADING
     * and ERROR are ignored.
     */
    private fun onResourceState(state: ResourceWrapper<List<UIUrlTraceItem>>) {
        when (state.state) {
            ResourceState.READY -> {
            }
            ResourceState.LOADING -> {
            }
            ResourceState.SUCCESS -> {
                showUrls(state.data ?: emptyList())
            }
            ResourceState.ERROR -> {
            }
        }
    }

    private fun setupRecyclerView(lifecycleOwner: LifecycleOwner) {
        binding.traceRecyclerView.run {
            // Tapping a row copies only that row's URL.
            adapter = ItemAdapter(OnItemClickListener<UIUrlTraceItem> {
                copyItemUrl(it)
            })
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun submitInputUrl() {
        // Null text falls back to about:blank, but an all-whitespace entry trims to an empty
        // string and is submitted as it is.
        val url = binding.urlInput.text?.toString()?.trim() ?: "about:blank"
        delegate.loadCustomUrl(url)
        viewModel.submit(url)
        binding.urlInput.clearFocus()
    }

    private fun copyAllUrlsToClipboard() {
        // The clip holds one URL per line in list order, so two items give the first URL, a
        // newline, then the second; an empty or unset list copies an empty string.
        coroutineScope.launch(Dispatchers.IO) {
            val items =
                viewModel.listDataState.value?.data ?: emptyList()
            val clipboard =
                binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboard?.setPrimaryClip(
                ClipData.newPlainText(
                    "Urls",
                    items.joinToString("\n") { it.url }
                )
            )
        }
    }

    private fun copyItemUrl(item: UIUrlTraceItem) {
        val context = binding.root.context
        copyToClipboard(item.url)
        Toast.makeText(context, "Copied URL to clipboard", Toast.LENGTH_SHORT).show()
    }

    /**
     * If there is no clipboard service, the copy does nothing, though copyItemUrl still shows its
     * toast.
     */
    private fun copyToClipboard(text: String) {
        val clipboard =
            binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText("Url", text))
    }

    private fun showUrls(urls: List<UIUrlTraceItem>) {
        // The title shows the row count and the list scrolls to the last row, so three URLs show 3
        // and scroll to position 2; an empty list skips the scroll because lastIndex would be -1.
        val adapter = binding.traceRecyclerView.adapter as? ItemAdapter
        adapter?.submitList(urls)
        binding.titleText.text = "${urls.size}"
        if (urls.isNotEmpty()) {
            binding.traceRecyclerView.scrollToPosition(urls.lastIndex)
        }
    }

    /**
     * Callbacks to the host: closing the sheet, and loading a URL typed into the input.
     */
    interface Delegate {

        fun onClickClose()

        fun loadCustomUrl(url: String)
    }

    /**
     * ListAdapter diffs each submitted list against the previous one with DiffCallback, so each
     * change must arrive as a new list instance.
     */
    private class ItemAdapter(private val itemDelegate: OnItemClickListener<UIUrlTraceItem>) :
        ListAdapter<UIUrlTraceItem, ItemViewHolder>(DiffCallback()) {

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            (holder.bind(getItem(position)))
            // Flushes pending binding updates right away so the row shows the new item before it
            // is drawn.
            holder.binding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                UrlTraceItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                itemDelegate
            )
        }
    }

    private class ItemViewHolder(
        binding: UrlTraceItemBinding,
        private val itemDelegate: OnItemClickListener<UIUrlTraceItem>
    ) : BaseBindingViewHolder(binding) {
        /**
         * The click listener is reset on every bind so that a recycled row reports the item it now
         * shows, not the one it showed before.
         */
        fun bind(item: UIUrlTraceItem) {
            (binding as UrlTraceItemBinding).run {
                traceText.text = item.url
                container.setOnClickListener { onItemClicked(item, it) }
            }
        }

        private fun onItemClicked(item: UIUrlTraceItem, view: View) {
            itemDelegate.onItemClick(item)
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<UIUrlTraceItem>() {
        /**
         * Matching on both id and URL keeps rows apart after clearUrls restarts ids at 0: an old
         * item 0 with one URL and a new item 0 with another count as different rows.
         */
        override fun areItemsTheSame(oldItem: UIUrlTraceItem, newItem: UIUrlTraceItem): Boolean {
            return oldItem.id == newItem.id && oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: UIUrlTraceItem, newItem: UIUrlTraceItem): Boolean {
            // Data class equality also compares timeStamp, so an entry created at a different time
            // is redrawn.
            return oldItem == newItem
        }
    }

}
