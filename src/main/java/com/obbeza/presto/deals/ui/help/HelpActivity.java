/*
 * Shows the help screen: onCreate inflates activity_help, then setupViews sets up the toolbar, the
 * version line and three action rows. Each row's click lambda captures a string read from the app
 * cache (support email, chat URL or FAQ URL) when the rows are bound. The lambda hands that string
 * to sendEmail, openInBrowser or openFaqWebView, and each of these does nothing when its string is
 * null or empty. The version line opens the developer mode screen only if the injected DevConfig
 * was enabled at setup. When no app can handle the email or browser intent, the injected toast
 * tells the user.
 */
package com.obbeza.presto.deals.ui.help;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.ActivityHelpBinding;
import app.help.HelpWidgetBinder;
import app.user.User;
import ui.widget.AppToast;

import com.obbeza.presto.deals.ui.devmode.DeveloperModeActivity;
import com.obbeza.presto.deals.ui.devmode.DevConfig;
import com.obbeza.presto.deals.ui.webview.common.WebViewActivity;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.CacheUtils;
import com.obbeza.presto.deals.utils.Logger;

import my.lorlelin.app.R;

public class HelpActivity extends HelpActivityBase {

  /**
   * Set in onCreate before setupViews runs; every view lookup in this class goes through it.
   */
  private ActivityHelpBinding binding;

  /**
   * Package-private so HelpActivityMembersInjector can write them; setupViews relies on inject()
   * from HelpActivityBase having set them already.
   */
  User user;
  AppToast toast;
  DevConfig developerModeConfig;

  /**
   * Each binder is attached to one included layout view through rebind and then configured with
   * chained setters.
   */
  private final HelpWidgetBinder emailWidget = new HelpWidgetBinder();
  private final HelpWidgetBinder chatWidget = new HelpWidgetBinder();
  private final HelpWidgetBinder faqWidget = new HelpWidgetBinder();

  private void showVersion() {
    String version = getCurrentVersion(true);
    String versionText = getString(R.string.help_version, version);
    binding.versionText.setText(versionText);
  }

  private void setupViews() {
    initToolbar();
    showVersion();
    bindActionItems();
    // Checked once at setup, so enabling the config later leaves the version line without a click
    // action until the activity is created again.
    if (developerModeConfig.isEnabled()) {
      binding.versionText.setOnClickListener(this::onDeveloperModeClick);
    }
  }

  private void bindActionItems() {
    // All three values are read once per bind and captured by the click lambdas, so later cache
    // changes are not seen until bindActionItems runs again.
    String emailSupport = CacheUtils.getGeneralStringInfoFromAcache(this, "emailSupport");
    String faqWebUrl = CacheUtils.getGeneralStringInfoFromAcache(this, "urlFAQ");
    String chatUrl = CacheUtils.getGeneralStringInfoFromAcache(this, "urlChat");

    emailWidget
        .rebind(binding.btnContact)
        .setWidgetImage(R.drawable.icon_mail)
        .setWidgetText(getString(R.string.help_email_us))
        .setWidgetOnClickListener(v -> onEmailClick(emailSupport, v));

    // Rows and views pair as email to btnContact, chat to btnFaq and FAQ to btnClose.
    chatWidget
        .rebind(binding.btnFaq)
        .setWidgetImage(R.drawable.icon_wa)
        .setWidgetText(getString(R.string.help_chat))
        .setWidgetOnClickListener(v -> onChatClick(chatUrl, v));

    faqWidget
        .rebind(binding.btnClose)
        .setWidgetImage(R.drawable.icon_faq)
        .setWidgetText(getString(R.string.help_faq))
        .setWidgetOnClickListener(v -> onFaqClick(faqWebUrl, v));
  }

  //region Click Actions
  private void onDeveloperModeClick(View v) {
    Intent intent = new Intent(context, DeveloperModeActivity.class);
    startActivity(intent);
  }

  private void onEmailClick(String emailSupport, View v) {
    sendEmail(emailSupport);
  }

  private void onChatClick(String chatUrl, View v) {
    openInBrowser(chatUrl);
  }

  private void onFaqClick(String faqWebUrl, View v) {
    openFaqWebView(faqWebUrl);
  }
  //endregion

  //region Action methods
  private void openInBrowser(String url) {
    // A null or empty URL makes the tap do nothing, and no message is shown.
    if (!TextUtils.isEmpty(url)) {
      Intent intent = AppUtils.getBrowserIntent(this, url);
      try {
        startActivity(intent);
      } catch (ActivityNotFoundException e) {
        toast.setTextAndShow("No Activity found to handle Intent");
        Logger.logException(e);
      }
    }
  }

  private void sendEmail(String emailSupport) {
    if (!TextUtils.isEmpty(emailSupport)) {
      // ACTION_SENDTO with a mailto: URI offers only apps that handle email addresses; the subject
      // and body are prefilled with fixed labels.
      Intent intent = new Intent(Intent.ACTION_SENDTO);
      intent.setData(Uri.parse("mailto:" + emailSupport));
      intent.putExtra(Intent.EXTRA_SUBJECT, "Title:");
      intent.putExtra(Intent.EXTRA_TEXT, "Message:");
      try {
        startActivity(intent);
      } catch (android.content.ActivityNotFoundException e) {
        toast.setTextAndShow("No Activity found to handle Intent");
      }
    }
  }

  private void openFaqWebView(String faqWebUrl) {
    if (!TextUtils.isEmpty(faqWebUrl)) {
      // Opens the app's own WebViewActivity rather than an external browser; the extras carry the
      // URL, the literal postType value and the title as a string resource id, which is an int.
      Intent webIntent = new Intent(this, WebViewActivity.class);
      webIntent.putExtra("postType", "noPost");
      webIntent.putExtra("url", faqWebUrl);
      webIntent.putExtra("title", R.string.help_faq);
      startActivity(webIntent);
    }
  }
  //endregion

  private void initToolbar() {
    initToolBarData(binding.toolbar, true, R.string.help_title);
    setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp, true);
  }

  @Override
  protected void navigationClick() {
    super.navigationClick();
    // The base class handles the navigation tap first, and then the screen closes.
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before setupViews, which dereferences binding for the toolbar, the version text
    // and the action buttons.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
    setupViews();
  }
}
