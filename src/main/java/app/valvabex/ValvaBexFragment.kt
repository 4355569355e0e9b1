/*
 * Shows one payment web page per cart, with tabs to switch between them when there is more than
 * one. The carts come from the arguments bundle written by newInstance and are read lazily on
 * first use. onViewCreated sets the toolbar title, then registers the tab listener before adding
 * tabs, so selecting the first tab opens its page. On each selection the listener hides whichever
 * child is showing and either adds a payment fragment tagged by tab position or shows the one
 * already added, so each cart's page is created once and then kept.
 */
package app.valvabex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.binding.FragmentValvaBexBinding
import com.google.android.material.tabs.TabLayout
import com.obbeza.presto.deals.ui.generic.valvabex.UIValvaBex
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewFragment
import my.lorlelin.app.R

class ValvaBexFragment : InjectableFragment() {

    private lateinit var binding: FragmentValvaBexBinding
    private val carts: List<UIValvaBex> by lazy {
        loadCarts()
    }

    private fun loadCarts(): List<UIValvaBex> {
        return requireArguments().getParcelableArrayList<UIValvaBex>(ARG_CARTS) ?: emptyList()
    }

    /**
     * Position 2 gives "ValvaBexFragment-child-2"; the tag is how an existing child for a tab is
     * found again.
     */
    private fun childTag(position: Int) = "ValvaBexFragment-child-${position}"

    /**
     * Builds the child's argument bundle from the cart's title and url plus fixed from and type
     * values; a null title or url goes in as null.
     */
    private fun createPaymentFragment(title: String?, url: String?): PaymentWebViewFragment {
        return PaymentWebViewFragment.newInstance(Bundle().apply {
            putString("url", url)
            putInt("from", 3)
            putString("title", title)
            putInt("type", 2)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentValvaBexBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isValvaBex = carts.size > 1
        binding.includedToolbar.titleText.also {
            it.text = if (isValvaBex) {
                getString(R.string.multi_tab_cart_title)
            } else {
                // A single cart shows its own label; with no carts or a null label, the generic
                // title is used.
                carts.firstOrNull()?.label ?: getString(R.string.multi_tab_cart_title)
            }
        }
        binding.tabs.also {
            it.visibility = if (isValvaBex) View.VISIBLE else View.GONE
            it.addOnTabSelectedListener(tabListener)
            carts.mapIndexed { position, uiValvaBex ->
                val tab = it.newTab().also {
                    it.text = uiValvaBex.label
                }
                it.addTab(tab, position, position == 0)
            }
        }
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                val position = it.position
                // A tab not attached to a TabLayout reports position -1, so nothing is shown for
                // it.
                if (position == -1) {
                    return@let
                }
                val fm = childFragmentManager
                val curTag = childTag(position)
                val frameId = binding.contentFrame.id

                // The visible child is the one added to the content frame, whose id matches the
                // frame's, and not hidden; it is null before the first page is added.
                val entry = fm.fragments.firstOrNull { it.id == frameId && !it.isHidden }
                val childFragment = fm.findFragmentByTag(curTag)

                if (childFragment == null) {//create the fragment once
                    fm.beginTransaction().apply {
                        entry?.let { hide(it) }
                        carts.get(position).run {
                            createPaymentFragment(label, url)
                        }.also {
                            add(frameId, it, curTag)
                        }
                        commit()
                    }
                } else {//fragment already existed
                    fm.beginTransaction().apply {
                        entry?.let { hide(it) }
                        setMaxLifecycle(childFragment, Lifecycle.State.RESUMED)
                        show(childFragment)
                        commit()
                    }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) { }
    }

    companion object {
        private const val ARG_CARTS = "carts"

        @JvmStatic
        fun newInstance(carts: List<UIValvaBex>): ValvaBexFragment {
            return ValvaBexFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_CARTS, ArrayList(carts))
                }
            }
        }
    }
}
