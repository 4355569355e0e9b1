/*
 * Shows a list of full-screen ads handed over in the launching intent, one at a time, and routes a
 * tap on the current ad to the matching destination. Tapping the background image steps to the
 * next ad and closes the screen after the last one. Tapping the root view asks the view model to
 * classify the ad's mini-app URL. The result comes back asynchronously through observed events and
 * picks a mini-app, voucher club, unmanned fridge or browser launch. The view model holds the
 * current ad and its index, so it must exist before the ads are read.
 */
package com.obbeza.presto.deals.ui.ads.fullscreenads;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

import app.binding.AdsActivityBinding;
import app.user.User;

import com.obbeza.presto.deals.bean.Ads;
import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubActivity;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;
import com.obbeza.presto.deals.ui.payment.PaymentActivity;
import com.obbeza.presto.deals.ui.unmannedfridge.UnmannedFridgeActivity;
import com.obbeza.presto.deals.utils.analytics.AnalyticsConstants.Events;
import com.obbeza.presto.deals.utils.analytics.AnalyticsConstants.Params;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.urlpatternchecker.MiniAppUrlType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import my.lorlelin.app.R;

import okhttp3.HttpUrl;

import androidx.core.util.Pair;

/**
 * Activity for showing Full Screen ads and to handle splash screen ads.
 */
public class AdsActivity extends AdsBaseActivity {
    private AdsActivityBinding binding;
    private AdsViewModel viewModel;

    /**
     * List of ads retrieved from the intent
     */
    private List<Ads> adsList = new ArrayList<>();
    /**
     * Package-private so AdsActivityMembersInjector can assign both fields; they are set during
     * the framework onCreate, before the body of onCreate here continues.
     */
    User user;
    AnalyticsTool analyticsTool;

    /**
     * Runs when the view model's URL lookup succeeds; the pair carries the URL type first and the
     * mini-app info second, and the URL is read again from the view model rather than taken from
     * the event.
     */
    private void handleMiniAppTypeResult(Pair result) {
        MiniAppUrlType miniAppUrlType = ( MiniAppUrlType ) result.first;
        MiniAppInfo miniAppInfo = (MiniAppInfo) result.second;
        String url = viewModel.currentAdsMiniAppUrl();
        // Without a type or a URL there is nothing to open, so the result is dropped.
        if (miniAppUrlType == null || url == null) {
            return;
        }
        switch (miniAppUrlType) {
            case PRESTO_MALL:
            case PRESTO_TRAVEL:
            case OTHER:
                openMiniAppByType(miniAppInfo, url);
                break;
            case VOUCHER_CLUB:
                openVoucherClub(url);
                break;
            case UNMANNED_FRIDGE:
                openUnmannedFridge(miniAppInfo, url);
                break;
            case INVALID:
                openBrowser(url);
                break;
        }
    }

    /**
     * A failed lookup still lets the ad's link open, in a browser; openBrowser skips a null or
     * empty URL.
     */
    private void onMiniAppTypeFailed(Throwable throwable) {
        openBrowser(viewModel.currentAdsMiniAppUrl());
    }

    private void setLoading(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void showLoading() {
        showPWProgressDialog();
    }

    private void hideLoading() {
        dismissPWProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ads);
        // The view model must be created first, because reading the ads uses its current index and
        // sets its current ad.
        setupViewModel();
        readAdsFromIntent(); // Retrieve ads from the intent extras
    }

    /**
     * Read and set the list of ads retrieved from the intent
     */
    private void readAdsFromIntent() {
        // The extra replaces the initial empty list and is null when the intent carries no "ads"
        // extra, in which case no ad is set.
        adsList = getIntent().getParcelableArrayListExtra("ads");
        if (adsList == null || adsList.isEmpty()) {
            return;
        }
        // The index comes from the view model, so a ViewModel kept across recreation resumes at
        // the ad that was showing instead of the first.
        Ads ads = adsList.get(viewModel.adsVisibility.get());
        viewModel.ads.set(ads);
    }

    private void setupViewModel() {
        binding.backgroundImage.setOnClickListener(this::onNextAdClicked);
        binding.root.setOnClickListener(this::onSelectAdClicked);

        // ViewModelProvider uses getDefaultViewModelProviderFactory, which AdsBaseActivity
        // overrides with the Hilt factory.
        viewModel = new ViewModelProvider(this).get(AdsViewModel.class);
        binding.setViewModel(viewModel);
        AdsViewModel.AdsViewModelEvents events = viewModel.getEvents();

        events.getLoadingLive().observe(this, aBoolean -> setLoading(aBoolean));
        events.getMiniAppTypeSuccess().observe(this, result -> handleMiniAppTypeResult( (Pair ) result));
        events.getMiniAppTypeFailed().observe(this, throwable -> onMiniAppTypeFailed(throwable));
    }

    /**
     * Check if the given ads index is on the last position of the list
     *
     * @param index int
     * @return boolean for the result
     */
    private boolean isLastAd(int index) {
        // With three ads, index 2 is last and returns true while index 1 returns false; an empty
        // list gives false.
        return !adsList.isEmpty() && adsList.size() - 1 == index;
    }

    private static void dismissDialog2(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Handle by the selected ads
     *
     * @param v View
     */
    private void onSelectAdClicked(View v) {
        // Starts the asynchronous URL classification; its outcome reaches handleMiniAppTypeResult
        // or onMiniAppTypeFailed through the observers set up in setupViewModel.
        String url = viewModel.currentAdsMiniAppUrl();
        if (!TextUtils.isEmpty(url)) {
            viewModel.getMiniAppTypeFromUrl(this, url);
        }

        // The promotion-selection event is logged whenever an ad is showing, even if it has no URL
        // to open.
        Ads ads = viewModel.ads.get();
        if (ads != null) {
            Bundle bundle = new Bundle();
            bundle.putString("label", ads.getAdName());
            bundle.putString("screenName", Params.HOME.getParam());
            bundle.putString("category", Params.SPLASH_AD.getParam());
            bundle.putString("promotion_id", ads.getAdRefNum());
            analyticsTool.logEvent(Events.SELECT_PROMOTION.getEventName(), bundle);
        }
    }


    /**
     * Handle by the next button of ads display
     *
     * @param v View
     */
    private void onNextAdClicked(View v) {
        // Tapping on the last ad closes the screen; otherwise the index moves up by one, e.g. from
        // 0 to 1, and the ad at the new index becomes current.
        int currentIndex = viewModel.adsVisibility.get();
        if (isLastAd(currentIndex)) {
            finish();
        } else {
            ++currentIndex;
            viewModel.adsVisibility.set(currentIndex);
            viewModel.ads.set(adsList.get(currentIndex));
            // Both observables are re-notified explicitly after the sets so the bound views
            // refresh with the new index and ad.
            viewModel.adsVisibility.notifyChange();
            viewModel.ads.notifyChange();
        }
    }

    /**
     * Open the given mini app through the payment screen, or show an error when it is missing or inactive
     * @param miniAppInfo mini app to open
     * @param title title shown for the mini app
     * @param url url to load, the mini app's own url when empty
     */
    private void openMiniApp(MiniAppInfo miniAppInfo, String title, String url) {
        // Checks run in order: missing info gives the invalid-URL dialog, an inactive app the
        // unavailable dialog, and a non-guest app without a login token opens the intro screen.
        if (miniAppInfo == null) {
            showErrorDialog(true);
            return;
        }
        if (!miniAppInfo.isStatusActive()) {
            showErrorDialog(false); // Mini app is not active
            return;
        }
        if (!miniAppInfo.isGuestMode() && TextUtils.isEmpty(user.getLoginToken())) {
            startActivity(new Intent(this, IntroNordeMexActivity.class));
            return;
        }
        // Voucher club apps open straight away with the app's own load URL; the url argument and
        // title are not used on this path.
        if (miniAppInfo.isVoucherClub()) {
            startActivity(VoucherClubActivity.getStartIntent(this, miniAppInfo.getLoadUrl()));
            return;
        }
        // get url if exist
        if (TextUtils.isEmpty(url)) {
            url = miniAppInfo.getLoadUrl();
        }
        // append latest known location to url if needed
        if (miniAppInfo.isRequireLocation()) {
            // A stored location string is used as is; only when none is stored does a fixed
            // coordinate pair take its place.
            String location = PreferenceUtils.getString(this, "app", "last_location", null);
            if (location == null) {
                // Locale.US keeps a dot as decimal separator, so the comma between the two values
                // stays the only comma; %f gives six decimals.
                location = String.format(Locale.US, "%f,%f", Double.valueOf(3.170368), Double.valueOf(101.711205));
            }
            // If the URL does not parse as an http or https URL, no location is added and the URL
            // is passed on unchanged.
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl != null) {
                url = httpUrl.newBuilder().addQueryParameter("acc", location).build().toString();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("arn", user.getLoginToken());
        bundle.putInt("from", 4);
        bundle.putString("miniAppRefNum", miniAppInfo.getRefNum());
        bundle.putString("partnerRefNum", miniAppInfo.getPartnerRefNum());
        bundle.putString("title", title);
        bundle.putInt("type", 2);
        bundle.putString("url", url);
        startActivity(PaymentActivity.getStartIntent(this, 1, bundle));
    }

    /**
     * true selects the invalid-URL title, text and OK button; false selects the
     * feature-unavailable texts with the got-it button.
     */
    private void showErrorDialog(boolean invalid_url) {
        int title = invalid_url ? R.string.transaction_details_url_error :
                R.string.miniapps_title_feature_unavailable;
        int description = invalid_url ? R.string.transaction_details_url_error_description :
                R.string.miniapps_body_feature_unavailable;
        int okButtonText = invalid_url ? R.string.dialog_ok : R.string.dialog_got_it;
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(okButtonText, (dialog, which) -> dismissDialog2(dialog, which))
                .create()
                .show();
    }

    /**
     * The title is the current ad's redirection link header, falling back to the mini-app's
     * display name only when no ad is set.
     */
    private void openMiniAppByType(MiniAppInfo miniAppInfo, String url) {
        if (miniAppInfo == null) {
            showErrorDialog(true);
            return;
        }
        Ads ads = viewModel.ads.get();
        openMiniApp(miniAppInfo, ads != null ? ads.getRedirectionLinkHeader() : miniAppInfo.getDisplayName(), url);
    }

    /**
     * Opens the fridge screen with the ad URL and the mini-app's reference numbers and name;
     * missing info shows the invalid-URL dialog.
     */
    private void openUnmannedFridge(MiniAppInfo miniAppInfo, String url) {
        if (miniAppInfo == null) {
            showErrorDialog(true);
            return;
        }
        startActivity(UnmannedFridgeActivity.getStartIntent(this, url, miniAppInfo.getRefNum(),
                miniAppInfo.getMasterMerchantRefNum() ,miniAppInfo.getDisplayName()));
    }

    private void openVoucherClub(String url) {
        startActivity(VoucherClubActivity.getStartIntent(this, url));
    }

    private void openBrowser(String url) {
        if (!TextUtils.isEmpty(url)) {
            startActivity(AppUtils.getBrowserIntent(this, url));
        }
    }

}
