/*
 * Shows one payment web page per cart, each on its own tab, inside a single container. Each page
 * is created the first time its tab is selected. Carts arrive through the "carts" argument. Each
 * child gets a tag built from its tab index, so the tab listener can tell a new page from one it
 * already created. Later selections hide the visible child and show the stored one, so each web
 * view keeps its state.
 */
package com.obbeza.presto.deals.ui.generic.valvabex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayout
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewFragment
import my.lorlelin.app.R
import app.binding.FragmentValvaBexBinding

class ValvaBexFragment : ValvaBexBaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(carts: List<UIValvaBex>): ValvaBexFragment {
            return ValvaBexFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("carts", ArrayList(carts))
                }
            }
        }
    }

    private lateinit var binding: FragmentValvaBexBinding

    /**
     * Read lazily so arguments are available; a missing list becomes empty, which yields no tabs
     * and no page.
     */
    private val carts by lazy {
        requireArguments().getParcelableArrayList<UIValvaBex>("carts") ?: emptyList()
    }

    /**
     * The tag must depend only on the index, e.g. tab 2 always maps to "ValvaBexFragment-child-2",
     * or findFragmentByTag would miss existing pages.
     */
    private fun makeChildTag(index: Int): String {
        return "ValvaBexFragment-child-$index"
    }

    private inner class TabListener: TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(selectedTab: TabLayout.Tab?) {
            val tab = selectedTab ?: return
            // A position of -1 means the tab is not attached to a layout, so there is no cart to
            // index.
            val selected = tab.position.let { if (it == -1) return else it }
            val fm = childFragmentManager
            val currentTag = makeChildTag(selected)
            val currentFragmentId = binding.valvaBexContainer.id
            // The visible child is found by container id and not being hidden; hiding it in the
            // same transaction keeps exactly one page shown.
            val currentFragment = fm.fragments.firstOrNull { it.id == currentFragmentId && !it.isHidden }
            val fragment = fm.findFragmentByTag(currentTag)

            if (fragment == null) {
                /**
                 * First time.
                 */
                fm.beginTransaction().let { transaction ->
                    val cart = carts[selected]
                    val paymentFragment = createPaymentFragment(
                        cart.label, cart.url
                    )
                    if (currentFragment != null) {
                        transaction.hide(currentFragment)
                    }

                    transaction.add(currentFragmentId, paymentFragment, currentTag)

                    transaction.commit()
                }
            } else {
                fm.beginTransaction().let { transaction ->
                    if (currentFragment != null) {
                        transaction.hide(currentFragment)
                    }

                    // Lets the reshown child reach RESUMED regardless of any lower maximum set on
                    // it earlier.
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                    transaction.show(fragment)

                    transaction.commit()
                }
            }
        }
    }

    private val tabListener = TabListener()

    private fun createPaymentFragment(
        title: String,
        url: String
    ): PaymentWebViewFragment {
        val bundle = Bundle().apply {
            putString("url", url)
            putInt("from", 3)
            putString("title", title)
            putInt("type", 2)
        }

        return PaymentWebViewFragment.newInstance(bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener reads binding, so tabs must only be added after this assignment.
        binding = FragmentValvaBexBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.valvaBexToolbar.toolbarTitle.text = getString(R.string.main_tab_cart)

        val tabs = binding.valvaBexTabLayout

        // With a single cart the tab strip is hidden but the tab is still added, so its selection
        // still creates the only page.
        binding.valvaBexTabLayout.visibility = if (carts.size > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The listener is registered before tabs are added so that selecting tab 0 in addTab fires
        // onTabSelected and creates the first page.
        tabs.addOnTabSelectedListener(tabListener)
        carts.forEachIndexed { index, c ->
            val newTab = tabs.newTab()
            newTab.text = c.label
            // Only index 0 is added as selected, giving an initial page without a manual
            // selection.
            tabs.addTab(newTab, index, index == 0)
        }
    }
}
