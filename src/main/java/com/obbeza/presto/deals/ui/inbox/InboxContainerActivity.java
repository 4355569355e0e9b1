/*
 * Hosts three InboxFragment pages (All, Promotion and Update) in a ViewPager linked to a
 * TabLayout. The toolbar's more item is visible only while the injected user has a non-empty login
 * token. Tapping it shows an all-read alert if the page being viewed is already read, and
 * otherwise a confirmation dialog that marks pages as read. A LiveDataBus subscription re-runs the
 * toolbar setup and the menu check. Public methods let fragments hide or show the tabs and pass
 * refresh, badge and read state to the other pages.
 */
package com.obbeza.presto.deals.ui.inbox;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;

import app.binding.InboxContainerBinding;
import app.livedata.LiveDataBus;
import app.user.User;
import inbox.InboxPagerAdapter;

public class InboxContainerActivity extends InboxContainerActivityBase {

  private InboxContainerBinding binding;

  /**
   * Package-private so InboxContainerActivityMembersInjector can assign it;
   * updateMoreMenuVisibility reads its login token.
   */
  User user;

  private InboxPagerAdapter pagerAdapter;
  private InboxFragment allFragment, promoFragment, updateFragment;

  private MenuItem moreMenuItem;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_inbox_container);
    initToolbar();
    setupTabs();
    subscribeToEvents();
    setupFragments();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_inbox_container, menu);
    // Kept so later bus events can change its visibility; it stays null until the menu is created,
    // and updateMoreMenuVisibility checks for that.
    moreMenuItem = menu.findItem(R.id.menuInboxContainerMore);
    updateMoreMenuVisibility();
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    switch (id) {
      case R.id.menuInboxContainerMore:
        onMoreClick();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  private void updateMoreMenuVisibility() {
    if (moreMenuItem != null) {
      // A null token hides the item just like an empty one.
      boolean show = !TextUtils.isEmpty(user.getLoginToken());
      moreMenuItem.setVisible(show);
    }
  }

  private void onMoreClick() {
    InboxFragment fragment = getCurrentFragment();
    // The choice depends only on the page being viewed, not on the other two pages.
    if (fragment.isAlreadyRead()) {
      showAllReadToast();
    } else {
      showMarkAllReadDialog();
    }
  }

  private InboxFragment getCurrentFragment() {
    InboxFragment fragment;
    // Page index 0 maps to All, 1 to Promotion and 2 to Update; any other index falls back to All.
    switch (binding.viewPager.getCurrentItem()) {
      case 0:
        fragment = allFragment;
        break;

      case 1:
        fragment = promoFragment;
        break;

      case 2:
        fragment = updateFragment;
        break;

      default:
        fragment = allFragment;
        break;
    }

    return fragment;
  }

  private void subscribeToEvents() {
    // Refresh the toolbar and menu whenever bus event 5 is posted
    LiveDataBus.subscribe(
        5,
        this,
        this::onEventReceived
    );
  }

  private void setupTabs() {
    // setupWithViewPager in setupFragments rebuilds the tabs from the pager adapter, so these tabs
    // are replaced once the pager is attached.
    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.all)));
    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.promos)));
    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.notifications)));
  }

  private void setupFragments() {
    // Titles follow the same order as the fragments list, so the adapter gets one title per page.
    String[] title = {getString(R.string.all), getString(R.string.promos),getString(R.string.updates)};

    List<InboxFragment> fragments = new ArrayList<>();
    allFragment = InboxFragment.newInstance("All");
    promoFragment = InboxFragment.newInstance("Promotion");
    updateFragment = InboxFragment.newInstance("Update");

    fragments.add(allFragment);
    fragments.add(promoFragment);
    fragments.add(updateFragment);

    pagerAdapter = new InboxPagerAdapter(context, getSupportFragmentManager(), fragments, title);
    binding.viewPager.setAdapter(pagerAdapter);
    // A limit of 2 keeps both neighbours of any page alive, so with three pages all fragments stay
    // created.
    binding.viewPager.setOffscreenPageLimit(2);
    binding.tabLayout.setupWithViewPager(binding.viewPager);
  }

  private void onEventReceived(Object event) {
    // The event payload is ignored; any post just re-runs the toolbar setup and the menu
    // visibility check.
    initToolbar();
    updateMoreMenuVisibility();
  }

  public void showTabs(){
    binding.tabLayout.setVisibility(View.VISIBLE);
    binding.viewPager.setEnabled(true);
    // setPagingEnabled is the pager's own switch, and it is flipped together with setEnabled and
    // the tab strip's visibility.
    binding.viewPager.setPagingEnabled(true);
  }

  public void hideTabs(){
    binding.tabLayout.setVisibility(View.GONE);
    binding.viewPager.setEnabled(false);
    binding.viewPager.setPagingEnabled(false);
  }

  private void onMarkAllReadConfirmed(DialogInterface dialog, int which) {
    dialog.dismiss();
    // The visible page is marked with true; when that page is All, the Promotion and Update pages
    // are also marked, with false.
    getCurrentFragment().markAllAsRead(true);
    if (binding.viewPager.getCurrentItem() == 0) {
      promoFragment.markAllAsRead(false);
      updateFragment.markAllAsRead(false);
    }
  }

  private static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  private void showConfirmDialog(String title, String message, String positive, String negative) {
    new AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positive, this::onMarkAllReadConfirmed)
        .setNegativeButton(negative, InboxContainerActivity::dismissDialog)
        .create()
        .show();
  }

  private void showAllReadToast() {
    showAlertDialog(context, R.string.all_msgs_read, "You've read all your messages!");
  }

  private void showMarkAllReadDialog() {
    showConfirmDialog(
        "Mark all as read",
        "Are you sure you want to mark all inbox as read?",
        "Yes",
        "No"
    );
  }

  private void initToolbar() {
    // the toolbar is the action bar: the mark-all-read menu is drawn on it
    initToolBarData(binding.inboxToolbarLayout, true, R.string.main_tab_inbox);
    setToolBarIcon(binding.inboxToolbarLayout, R.drawable.ic_arrow_back_ios_white_24dp, true);
  }

  @Override
  protected void navigationClick() {
    super.navigationClick();
    finish();
  }

  public void refreshAllUpdate(){
    // Only the Update and All pages are refreshed; the null checks cover calls made before
    // setupFragments has run.
    if(updateFragment != null) {
      updateFragment.dorefreshAllUpdate();
    }
    if(allFragment != null){
      allFragment.dorefreshAllUpdate();
    }
  }

  public void updateBadge(){
    if(allFragment != null){
      allFragment.updateBadge();
    }
  }

  public void updateUI(ArrayList<InboxItem> itemsID){
    // On the All page the read items go to Promotion and Update; on any other page they go only to
    // All.
    if(binding.viewPager.getCurrentItem() == 0){
      if(promoFragment != null){
        promoFragment.markAsRead(itemsID);
      }
      
      if(updateFragment != null){
        updateFragment.markAsRead(itemsID);
      }
    }else {
      if(allFragment != null){
        allFragment.markAsRead(itemsID);
      }
    }
  }
}
