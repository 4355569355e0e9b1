/*
 * Hosts the order and voucher screens in one activity, which picks the order list or a single
 * order's voucher details from the type extra in its launch intent. For the detail case it puts
 * the order into the shared RedemptionVM, which the details fragment reads. It also launches mini
 * programs by reference number. The mini app list is parsed lazily from a cached JSON string, and
 * the matching entry decides the outcome: a voucher club screen, a payment screen loading a URL,
 * an intro screen for users without a login token, or an unavailable dialog.
 */
package com.obbeza.presto.deals.ui.o2o;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.bean.MiniAppInfoList;
import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubActivity;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;
import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;
import com.obbeza.presto.deals.ui.o2o.orderlist.view.OrderListFragment;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view.OrderVoucherDetailsFragment;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderItemJson;
import com.obbeza.presto.deals.ui.payment.PaymentActivity;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;

import java.util.List;
import java.util.Locale;

import my.lorlelin.app.R;

import okhttp3.HttpUrl;

import app.user.User;

public class O2OActivity extends Hilt_O2OActivity {

    /**
     * Intent for the order list; no order item is attached.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, O2OActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_LIST);
        return intent;
    }

    /**
     * Intent for one order's voucher details; the item travels as a Parcelable extra and is read
     * back in onCreateFragment.
     */
    public static Intent getStartIntent(Context context, OrderItemJson orderItem) {
        Intent intent = new Intent(context, O2OActivity.class);
        intent.putExtra(EXTRA_ITEM, orderItem);
        intent.putExtra(EXTRA_TYPE, TYPE_DETAIL);
        return intent;
    }

    private static final String EXTRA_ITEM = "item";
    private static final String EXTRA_TYPE = "type";

    /**
     * Values of EXTRA_TYPE that select which fragment onCreateFragment returns.
     */
    private static final int TYPE_DETAIL = 1;
    private static final int TYPE_LIST = 2;

    private RedemptionVM viewModel;

    /**
     * Package-private so O2OActivity_MembersInjector in the same package can assign it during
     * injection.
     */
    User user;

    /**
     * Parsed mini app list; if parsing yields null it stays null, and the cache is read again on
     * the next startMiniApp call.
     */
    private MiniAppInfoList miniAppInfo;

    /**
     * Scoped to this activity through ViewModelProvider, so fragments reaching it via
     * O2OUtils.redemptionVMOf share one instance.
     */
    public RedemptionVM getRedemptionVM() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(RedemptionVM.class);
        }
        return viewModel;
    }

    @Override
    protected Fragment onCreateFragment() {
        OrderItemJson orderItem = getIntent().getParcelableExtra(EXTRA_ITEM);
        // A missing type extra falls back to the list screen.
        int type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_LIST);

        switch (type) {
            case TYPE_DETAIL:
                UIOrderItem uiItem = new UIOrderItem(orderItem);
                RedemptionVM redemptionVM = getRedemptionVM();
                // The selected order is stored before the fragment is created, so the details
                // fragment finds it in the shared view model.
                redemptionVM.input.selectedOrderLive.setValue(uiItem);
                return OrderVoucherDetailsFragment.newInstance();

            case TYPE_LIST:
            // Any type other than TYPE_DETAIL shows the list.
            default:
                return OrderListFragment.newInstance();
        }
    }

    /**
     * Does nothing when no list can be parsed or when refNum matches no entry, because showMiniApp
     * ignores a null item.
     */
    public void startMiniApp(String refNum, String url) {
        if (miniAppInfo == null) {
            String cache = SharedInstanceProvider.get().getAsString("acache_miniapp_info");
            miniAppInfo = JsonObjectUtils.parseObject(cache, MiniAppInfoList.class);
        }

        if (miniAppInfo != null) {
            MiniAppInfo item = getMiniAppInfoItem(miniAppInfo.getMiniAppInfoItemList(), refNum);
            showMiniApp(item, url);
        }
    }

    private MiniAppInfo getMiniAppInfoItem(List<MiniAppInfo> list, String refNum) {
        // Returns the first entry whose reference number matches case-insensitively; refNum must
        // be non-null, since equalsIgnoreCase is called on it.
        for (MiniAppInfo item : list) {
            if (refNum.equalsIgnoreCase(item.getRefNum())) {
                return item;
            }
        }

        return null;
    }

    private void showMiniApp(MiniAppInfo item, String url) {
        if (item != null) {
            if (item.isStatusActive()) {
                // Guest-mode apps open without login; otherwise a non-empty login token is
                // required, and without one the intro screen opens instead.
                if (item.isGuestMode() || !TextUtils.isEmpty(user.getLoginToken())) {
                    if (item.isVoucherClub()) {
                        // The voucher club path always uses the item's own load URL and ignores
                        // the url argument.
                        startActivity(VoucherClubActivity.getStartIntent(this, item.getLoadUrl()));
                    } else {
                        // A caller-supplied URL wins; null or empty falls back to the item's load
                        // URL.
                        if (TextUtils.isEmpty(url)) {
                            url = item.getLoadUrl();
                        }

                        if (item.isRequireLocation()) {
                            // Pass stored location to mini program
                            String location = PreferenceUtils.getString(this, "app", "last_location", null);
                            if (location == null) {
                                // Locale.US keeps the decimal separator a dot on any device, and
                                // %f prints six decimals, giving "3.170368,101.711205".
                                location = String.format(
                                        Locale.US,
                                        "%f,%f",
                                        3.170368,
                                        101.711205
                                );
                            }

                            HttpUrl uri = HttpUrl.parse(url);
                            // HttpUrl.parse returns null for anything but a valid http or https
                            // URL, in which case the URL goes on without the location parameter.
                            if (uri != null) {
                                url = uri.newBuilder().addQueryParameter("acc", location).build().toString();
                            }
                        }

                        Logger.d("loadUrl=" + url);
                        // The login token is passed under "arn" along with the mini app's
                        // identifiers, title and final URL for the payment screen.
                        Bundle bundle = new Bundle();
                        bundle.putString("arn", user.getLoginToken());
                        bundle.putInt("from", 1);
                        bundle.putString("miniAppRefNum", item.getRefNum());
                        bundle.putString("partnerRefNum", item.getPartnerRefNum());
                        bundle.putString("title", item.getDisplayName());
                        bundle.putInt("type", 2);
                        bundle.putString("url", url);
                        startActivity(PaymentActivity.getStartIntent(this,
                                1, bundle));
                    }
                } else {
                    startGetStartedActivity();
                }

            } else {
                // Inactive apps only show an informational dialog, which closes on its single
                // button.
                new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setTitle(R.string.miniapps_title_feature_unavailable)
                        .setMessage(R.string.miniapps_body_feature_unavailable)
                        .setPositiveButton(R.string.dialog_got_it, (dialog, which) -> dialog.dismiss())
                        .create().show();
            }
        }
    }

    private void startGetStartedActivity() {
        startActivity(new Intent(this, IntroNordeMexActivity.class));
    }
}
