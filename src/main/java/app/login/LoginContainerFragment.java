/*
 * Hosts the mobile and email login screens as two tabs in a ViewPager2, under a toolbar with a
 * back arrow and a help menu. newInstance stores the login type and optional login input in the
 * arguments, and onCreate reads them back; onViewCreated then builds the toolbar and the pager, so
 * those fields are set before the tabs are made. Both tab fragments receive the same login input,
 * while the login type only chooses the tab shown first. The pager adapter built in setupViewPager
 * is refreshed on every resume.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obbeza.presto.deals.baseview.FragmentHelper;
import com.obbeza.presto.deals.baseview.ScreenHost;
import com.obbeza.presto.deals.baseview.SingleActivityListener;
import com.obbeza.presto.deals.ui.help.HelpActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.login.LoginType;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;

import app.binding.LoginContainerBinding;

public class LoginContainerFragment extends LoginContainerBaseFragment implements ScreenHost {

    /**
     * Read from the arguments in onCreate; here it only decides the initial tab through
     * getInitialTabIndex.
     */
    private LoginType loginType;
    private LoginContainerBinding binding;
    private Context context;

    private LoginTabsPagerAdapter pagerAdapter;
    /**
     * Optional prefill data, passed unchanged to both tab fragments; it may be null.
     */
    private Parcelable loginInput;

    public static LoginContainerFragment newInstance(LoginType loginType) {
        return newInstance(loginType, null);
    }

    /**
     * The keys "loginType" and "loginInput" must match the ones read back in onCreate; a null
     * loginInput is stored under its key as is.
     */
    public static LoginContainerFragment newInstance(
            LoginType loginType, Parcelable loginInput) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("loginType", loginType);
        bundle.putParcelable("loginInput", loginInput);

        LoginContainerFragment fragment = new LoginContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SingleActivityListener getActivityListenerUnsafe() {
        return FragmentHelper.requireSingleActivity(this);
    }

    @Override
    public SingleActivityListener getActivityListenerSafely() {
        return FragmentHelper.asSingleActivity(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept so that HelpActivity can be started and the pager adapter built, since both happen
        // after attach.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, loginType and loginInput both stay null.
        if (bundle != null) {
            loginType = (LoginType) bundle.getSerializable("loginType");
            loginInput = bundle.getParcelable("loginInput");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Without this call onCreateOptionsMenu is not invoked and the help item never appears.
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_login_container, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        setupTabs();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any items added earlier by the host or other fragments, so only the help menu is
        // shown.
        menu.clear();
        inflater.inflate(R.menu.menu_help, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.help) {
            startActivity(new Intent(this.context, HelpActivity.class));
            return true;
        }
        else return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        final Toolbar toolbar = binding.toolbar;
        // The title is empty, so once this toolbar becomes the support action bar it shows no
        // title text.
        toolbar.setTitle("");

        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            // This toolbar becomes the activity's action bar, so the menu from onCreateOptionsMenu
            // is shown on it.
            activity.setSupportActionBar(toolbar);
            final ActionBar appBar = activity.getSupportActionBar();
            if (appBar != null) {
                appBar.setDisplayHomeAsUpEnabled(true);
                appBar.setHomeButtonEnabled(true);
            }
        }

        // The icon and click handler are set after setSupportActionBar, and a click is passed to
        // the activity's back handling.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp);
        toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    private void onNavigateBack(View view) {
        getActivity().onBackPressed();
    }

    private void setupTabs() {
        setupViewPager();
    }

    private void setupViewPager() {
        final ArrayList<Fragment> tabFragments = createTabFragments();
        // The child fragment manager and this fragment's lifecycle tie the tab fragments to this
        // container rather than to the activity.
        pagerAdapter = new LoginTabsPagerAdapter(this.context, getChildFragmentManager(),
                getLifecycle(), tabFragments);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(pagerAdapter);

        // get position of requested fragment
        final int defaultTabIndex = getInitialTabIndex();

        // Posting delays the page switch until the adapter is attached. A login type with no tab
        // gives -1 and leaves the pager on page 0. For example, LOGIN_WITH_EMAIL gives 1, which
        // selects the email tab.
        if (defaultTabIndex > -1) binding.viewPager.post(() -> selectTab(defaultTabIndex));

        // Titles are read by tab position, so the array needs at least as many entries as
        // createTabFragments returns: entry 0 for mobile and entry 1 for email.
        final String[] tabHeaders = getResources().getStringArray(R.array.login_tabs_title);
        TabLayoutMediator tabsMediator = new TabLayoutMediator(
                binding.tabLayout, binding.viewPager,
                (tab, position) -> bindTabTitle(tabHeaders, tab, position));
        tabsMediator.attach();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks the adapter to refresh its pages each time the fragment returns to the foreground;
        // it relies on setupViewPager having run in onViewCreated.
        pagerAdapter.notifyDataSetChanged();
    }

    private void selectTab(int tabIndex) {
        binding.viewPager.setCurrentItem(tabIndex);
    }

    private static void bindTabTitle(
            String[] titles, TabLayout.Tab tab, int position) {
        String title = titles[position];
        tab.setText(title);
    }

    /**
     * Positions match the order used in createTabFragments: mobile is 0, email is 1, and any other
     * type is -1, which means no explicit selection.
     */
    private int getInitialTabIndex() {
        switch (loginType) {
            case LOGIN_WITH_MOBILE:
                return 0;
            case LOGIN_WITH_EMAIL:
                return 1;
            default:
                return -1;
        }
    }

    /**
     * List order sets the tab positions, with mobile first and email second; both fragments get
     * the same loginInput.
     */
    private ArrayList<Fragment> createTabFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(LoginWithMobileFragment.newInstance(loginInput));
        fragments.add(LoginWithEmailFragment.newInstance(loginInput));
        return fragments;
    }

    @Override
    public void finish() {
        // Closing this screen goes through FragmentHelper's back handling.
        FragmentHelper.handleBackPress(this);
    }
}
