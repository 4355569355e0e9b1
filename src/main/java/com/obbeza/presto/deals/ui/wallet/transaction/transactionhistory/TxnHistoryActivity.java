/*
 * Shows transaction history as three swipeable tabs: Payment, Wallet and CashBack. Each tab is a
 * TxnHistoryFragment created with that type string, and all three sit in a horizontal ViewPager2.
 * onCreate inflates the layout, sets up the toolbar and then builds the tabs. An intent extra
 * "type" equal to "CashBack" opens the third tab first. The toolbar's navigation button closes the
 * activity.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import app.login.LoginTabsPagerAdapter;

import app.binding.HistoryBinding;

import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet.TxnHistoryFragment;

import my.lorlelin.app.R;

public class TxnHistoryActivity extends TxnHistoryBaseActivity {

    private HistoryBinding binding;

    /**
     * The order here fixes the page indices 0 to 2, and tabName and the CashBack check below
     * depend on that order.
     */
    private ArrayList createTabFragments(){
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(TxnHistoryFragment.newInstance("Payment"));
        fragmentArrayList.add(TxnHistoryFragment.newInstance("Wallet"));
        fragmentArrayList.add(TxnHistoryFragment.newInstance("CashBack"));
        return fragmentArrayList;
    }

    private void setupTabs(){
        // Uses LoginTabsPagerAdapter with this activity's fragment manager and lifecycle to host
        // the three fragments.
        LoginTabsPagerAdapter adapter = new LoginTabsPagerAdapter(TxnHistoryActivity.this, getSupportFragmentManager(),getLifecycle(),createTabFragments());
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(adapter);
        // A limit of 2 with three pages keeps every page alive from any position: from page 0 both
        // others fall within 2.
        binding.viewPager.setOffscreenPageLimit(2);

        // Titles are matched to pages by index, so this array must stay the same length and order
        // as createTabFragments.
        final String[] tabName = new String[]{getString(R.string.history_tab_presto_pay), getString(R.string.history_tab_wallet),getString(R.string.history_tab_cash_back)};
        new TabLayoutMediator(binding.tabLayout,
                binding.viewPager,
                (tab, position) -> tab.setText(tabName[position])
        ).attach();

        // The string equals call puts the constant first, so a missing extra yields false instead
        // of a NullPointerException. Any other value stays on page 0.
        if("CashBack".equals(getIntent().getStringExtra("type"))){
            binding.viewPager.setCurrentItem(2);
        }
    }


    private void initView(){
        initToolBarData(binding.tabContent, true, R.string.history_title);
        setToolBarIcon(binding.tabContent, R.drawable.ic_arrow_back_ios_white_24dp,true);
    }

    /**
     * The superclass handling runs first, then the activity finishes.
     */
    @Override
    protected void navigationClick() {
        super.navigationClick();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and setupTabs, because both read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history);
        initView();
        setupTabs();
    }


}
