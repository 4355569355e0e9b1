/*
 * Hosts the login and register screens as two swipeable tabs under a toolbar with a back arrow and
 * a help menu. onCreateView inflates the binding, and onViewCreated builds the toolbar and tabs,
 * preselects the tab named in the arguments and subscribes to the view model. The view model
 * supplies a logo URL, which is drawn into the header, and reports errors, which appear as toasts.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.binding.AuthContainerBinding
import app.login.LoginTabsPagerAdapter
import app.title.TabStrategyScreen
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.ui.help.HelpActivity
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginFragment
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterFragment
import com.obbeza.presto.deals.utils.ImageLoader
import com.obbeza.presto.deals.utils.PrestoNetworkError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import my.lorlelin.app.R
import ui.widget.AppToast

@AndroidEntryPoint(Fragment::class)
class SRContainerFragment : Hilt_SRContainerFragment(), ScreenHost, TabStrategyScreen {
    private val viewModel: SRContainerViewModel by viewModels()

    /**
     * Order matters: index 0 must be login and index 1 register, because the tab to select is
     * looked up by EntryType ordinal (LOGIN = 0, REGISTER = 1).
     */
    private fun createFragments(): ArrayList<Fragment> {
        return ArrayList<Fragment>(2).apply {
            add(SRLoginFragment.newInstance())
            add(SRRegisterFragment.newInstance())
        }
    }

    /**
     * Non-null only while the view exists, so callbacks that may arrive later go through
     * binding?.let.
     */
    private var binding: AuthContainerBinding? = null

    @Inject
    lateinit var pucToast: AppToast

    enum class EntryType {
            LOGIN, REGISTER;

            companion object {
                /**
                 * Caches values() once so each ordinal lookup reuses the same array instead of
                 * allocating a new one.
                 */
                val ARR by lazy { EntryType.values() }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AuthContainerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the provider is removed with the view and is not added
        // twice when the view is recreated.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
        // initViews must run first because it attaches the tabs that observeViewModel then
        // selects.
        binding?.let {
            initViews(it)
            observeViewModel(it)
        }
    }

    // The tab to preselect, passed in the arguments as the ordinal under "AuthType"
    private val entryType by lazy { requireArguments().getInt("AuthType")
        .let { EntryType.ARR[it] }}

    private fun observeViewModel(binding: AuthContainerBinding) {
        // A missing AuthType reads as 0 and selects login, while an ordinal past the enum throws.
        // getTabAt returns null if no tabs are attached, and then nothing is selected.
        binding.tabs.getTabAt(entryType.ordinal)?.select()

        with (viewModel.events) {
            errorEventStream.observe(viewLifecycleOwner, ::networkError)

            onboardImageUrlSuccess.observe(viewLifecycleOwner, this@SRContainerFragment::onboardImageUrlSuccess)

        }
        // Called after the observers are attached, so each new view triggers a fresh load whose
        // result it can receive.
        viewModel.getOnboardImageUrl()
    }

    private fun initViews(binding: AuthContainerBinding) {
        setupToolbar(binding)

        setupTabs(binding.tabs, binding.pager)
    }

    private fun setupToolbar(binding: AuthContainerBinding) {
        val toolbar = binding.toolbar
        toolbar.title = ""

        (activity as? AppCompatActivity)?.let {
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
            }
        }


        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp)
        // The arrow goes through the activity's back handling rather than popping a fragment
        // directly.
        toolbar.setNavigationOnClickListener(::navigateBack)
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // clear() drops items that other providers added, so only the help item shows.
            menu.clear()
            menuInflater.inflate(R.menu.menu_help, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.help -> {
                    startActivity(Intent(requireContext(), HelpActivity::class.java))
                    return true
                }
            }
            // Returning false lets other menu handlers process items this provider does not own.
            return false
        }
    }

    private fun navigateBack(view: View) = requireActivity().onBackPressed()

    override fun finish() = FragmentHelper.handleBackPress(this)
    override fun getActivityListenerSafely() = FragmentHelper.asSingleActivity(this)
    override fun getActivityListenerUnsafe() = FragmentHelper.requireSingleActivity(this)

    private fun setupTabs(tab: TabLayout, pager: ViewPager2) {
        val fragments = createFragments()
        // childFragmentManager and this fragment's lifecycle scope the pages to this fragment
        // rather than to the activity.
        pager.adapter = LoginTabsPagerAdapter(requireContext(), childFragmentManager, lifecycle, fragments)
        pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // Titles are built from the same fragments list as the adapter, so tab i always labels
        // page i.
        TabLayoutMediator(tab, pager, tabConfigStrategyWithFragmentTitle(requireContext(), fragments)).attach()
    }

    private fun networkError(e: PrestoNetworkError) {
        pucToast.setTextAndShow(e.message)
    }

    private fun onboardImageUrlSuccess(url: String) {
        binding?.let {
            // Skips loading if the view was destroyed before the URL arrived.
            ImageLoader.loadWithNoPlaceholder(requireContext(), url, it.logoView)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(entryType: EntryType) =
            SRContainerFragment().apply {
                // Only the ordinal is stored, so reordering EntryType changes which tab an
                // existing argument selects.
                arguments = Bundle().apply { putInt("AuthType", entryType.ordinal) }
            }
    }
}
