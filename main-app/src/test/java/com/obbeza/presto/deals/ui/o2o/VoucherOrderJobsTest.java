package com.obbeza.presto.deals.ui.o2o;

import static com.obbeza.presto.deals.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.AppTestRunner;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view.OrderVoucherAdapter;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view.OrderVoucherDetailsFragment;
import com.obbeza.presto.deals.ui.scanner.ScanFragment;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;
import com.obbeza.presto.deals.ui.o2o.redemption.manualredemption.view.ManualRedemptionDialogFragment;

import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.binding.FragmentO2oPreredemptionBinding;
import app.binding.FragmentO2oRedeemSuccessBinding;
import app.binding.ManualRedemptionDialogBinding;
import app.binding.O2oOrderListBinding;
import app.binding.O2oOrderVoucherDetailsBinding;
import app.binding.ScanBinding;
import app.binding.VoucherCheckedBinding;
import app.user.User;
import my.lorlelin.app.R;
import stubs.backend.BackendServer;
import stubs.backend.RewardsRoutes;
import common.android.qrscanner.QRScannerTool;
import stubs.camera.QrScanFeed;

/** Jobs M77 (my voucher orders) and M78 (an order's vouchers redeemed at a merchant by its typed code or its scanned QR, through pre-redemption to the success page, whose OK returns to the voucher details, refreshed with nothing ticked). */
@RunWith(AppTestRunner.class)
public class VoucherOrderJobsTest {

    /**
     * Started once in start and reused by every test; stop shuts it down after the last one.
     */
    private static BackendServer backend;
    private static BackendServer.Account account;

    @BeforeClass
    public static void start() throws Exception {
        backend = startBackend();
        // Seeded once, so orders added by earlier tests stay on this account.
        account = backend.seedUser("60", "122334455", "vee@mail.example", "secret12", "Vee");
    }

    @AfterClass
    public static void stop() {
        stopBackend(backend);
    }

    /** JobSupport.signIn, then the mall access token as the mall page's sign-in leaves it on the user. */
    private static void signInWithMall() throws Exception {
        signIn(backend, account);
        // The User is reached through the application's Lazy field, looked up by its type.
        User user = ((dagger.Lazy<User>) field(PucApplication.getInstance(), dagger.Lazy.class)).get();
        String[] mall = RewardsRoutes.of(backend).mallLogin(account);
        user.setPrestoMallAccessToken(mall[1]);
        // One hour (3,600,000 ms) ahead, so the token counts as unexpired; the offline test later
        // moves it into the past.
        user.setPrestoMallExpiredDate(System.currentTimeMillis() + 3600_000L);
    }

    private static Fragment top(O2OActivity activity) {
        List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        // The last fragment the manager lists is taken as the one on screen; with no fragments,
        // index -1 throws.
        return all.get(all.size() - 1);
    }

    private static View row(RecyclerView list, int index) throws InterruptedException {
        return poll(() -> {
            // Nothing lays the list out on its own here, so it is measured at exactly 1080 wide
            // and at most 1920 tall; only rows that fit that height become children.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            // Height is kept at least 1 so a list not yet measured still gets a layout pass on the
            // next poll.
            list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
            // Null tells poll the row is not there yet, so it tries again.
            return list.getChildCount() > index ? list.getChildAt(index) : null;
        });
    }

    @Test
    public void ordersListAndTypedMerchantCodeRedeemsTheChosenVoucher() throws Exception {
        RewardsRoutes rewards = RewardsRoutes.of(backend);
        rewards.addVoucherOrder(account, "Coffee for two", 18f, "CAFE01", "Bean Cafe", 1);
        // This order's id is kept; it has two vouchers, numbered 1 and 2 on the backend.
        long order = rewards.addVoucherOrder(account, "Noodle set", 25f, "NOOD07", "Noodle House", 2);
        signInWithMall();
        // the account tab's vouchers widget opens the list by the app's link
        com.obbeza.presto.deals.ui.main.MainActivity main = home(R.id.bottom_navigation_account);
        waitFor("the vouchers widget", () -> texts(main).stream().anyMatch(t -> t.startsWith("My vouchers (")));
        View vouchers = row(main.findViewById(R.id.order_rv), 0).findViewById(R.id.linearLayout);
        waitFor("the vouchers item takes taps", vouchers::hasOnClickListeners);
        click(vouchers);
        // Clicks only record the next activity; the one the opened link would start is launched
        // here explicitly.
        O2OActivity activity = launch(O2OActivity.class, started(openLink(link(main)), O2OActivity.class));
        O2oOrderListBinding list = field(top(activity), O2oOrderListBinding.class);
        waitForText(activity, "Noodle set");
        assertTrue(texts(activity).contains("Coffee for two"));
        // The back arrow is read from the empty-state toolbar, which the list binding holds.
        View back = navigationButton(list.emptyState.toolbar);
        assertTrue("the list's back arrow", back.isShown() && back.hasOnClickListeners());
        // Row 0 opens "Noodle set", the order added last, as the wait below confirms.
        click(row(list.list, 0));

        // The details fragment replaces the list asynchronously; while the list is still on top,
        // field throws, which becomes null so polling continues.
        O2oOrderVoucherDetailsBinding details = poll(() -> {
            try {
                return field(top(activity), O2oOrderVoucherDetailsBinding.class);
            } catch (Exception e) {
                return null;
            }
        });
        waitForText(activity, "Noodle set");
        click(row(details.redemption.recyclerView, 0));
        // The secondary button opens the manual-code dialog found below by its tag.
        click(details.redemption.secondaryButton);

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("O2O_MANUAL_REDEMPTION");
        ManualRedemptionDialogBinding manual = field(dialog, ManualRedemptionDialogBinding.class);
        manual.codeInput.setText("NO");
        // idle lets the input's listeners run before the button state is read; a two-letter
        // partial code keeps Confirm off.
        idle();
        assertFalse(manual.confirmButton.isEnabled());
        manual.codeInput.setText("NOOD07");
        idle();
        click(manual.confirmButton);

        FragmentO2oPreredemptionBinding pre = field(top(activity), FragmentO2oPreredemptionBinding.class);
        // The pre-redemption page's retryButton is the control that confirms the redemption.
        click(pre.retryButton);
        waitForText(activity, activity.getString(R.string.o2o_voucher_redeemed_detail, 1));
        // Polls the backend until voucher 1 records the merchant it was used at.
        waitFor("voucher not used", () -> rewards.voucherUsedAt(order, 1) != null);
        assertEquals("Noodle House", rewards.voucherUsedAt(order, 1));
        assertNull(rewards.voucherUsedAt(order, 2));
        // OK returns to the voucher details alone: the success page is gone
        click(field(top(activity), FragmentO2oRedeemSuccessBinding.class).doneButton);
        // Exactly one fragment, the details, is left in the manager.
        assertEquals(List.of(OrderVoucherDetailsFragment.class), activity.getSupportFragmentManager().getFragments().stream().map(Object::getClass).toList());
        // the vouchers come anew: the used one shows redeemed, the other unticked, so Scan to redeem waits for a tick
        O2oOrderVoucherDetailsBinding again = field(top(activity), O2oOrderVoucherDetailsBinding.class);
        // A redeemed voucher shows its checkbox ticked but disabled.
        waitFor("the used voucher shown redeemed", () -> !voucher(again, 0).mCheckBox.isEnabled() && voucher(again, 0).mCheckBox.isChecked());
        assertFalse(voucher(again, 1).mCheckBox.isChecked());
        assertFalse("Scan to redeem with nothing ticked", again.redemption.primaryButton.isEnabled());
        click(voucher(again, 1).mFrameLayout);
        assertTrue(again.redemption.primaryButton.isEnabled());
    }

    /** The voucher row at that place in the order's list, as it shows now. */
    private static VoucherCheckedBinding voucher(O2oOrderVoucherDetailsBinding details, int index) {
        RecyclerView list = details.redemption.recyclerView;
        try {
            // The row's holder exposes the binding of that voucher row.
            return ((OrderVoucherAdapter.Holder) list.getChildViewHolder(row(list, index))).binding;
        } catch (InterruptedException e) {
            // Wrapped unchecked so callers inside lambdas need no throws clause.
            throw new AssertionError(e);
        }
    }
    /** M78 by scan: the merchant's QR (a link on the mall mini app's host) scanned from the order's vouchers opens pre-redemption for that merchant; confirmed, the chosen voucher is used there. */
    @Test
    public void scannedMerchantQrRedeemsTheChosenVoucher() throws Exception {
        RewardsRoutes rewards = RewardsRoutes.of(backend);
        // Two vouchers; this test redeems the second.
        long order = rewards.addVoucherOrder(account, "Dim sum box", 30f, "DIMS03", "Dim Sum Hall", 2);
        String qr = rewards.merchantQr("DIMS03");
        signInWithMall();
        // the mini-app list a login caches, here the stand-in's (the mall, whose host the merchants' links use)
        JSONObject mall = new JSONObject();
        mall.put("refNum", "MINI00001");
        mall.put("loadUrl", qr.substring(0, qr.indexOf("/o2o/")) + "/");
        mall.put("status", "Active");
        JSONObject list = new JSONObject();
        list.put("miniAppInfoItemList", new JSONArray(List.of(mall)));
        // Stored under the key the app reads its cached mini-app list from.
        SharedInstanceProvider.get().put("acache_miniapp_info", list.toJSONString());
        // Camera permission is granted up front so the scanner opens without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        O2OActivity activity = launch(O2OActivity.class, O2OActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        O2oOrderListBinding orders = field(top(activity), O2oOrderListBinding.class);
        waitForText(activity, "Dim sum box");
        click(row(orders.list, 0));
        O2oOrderVoucherDetailsBinding details = poll(() -> {
            try {
                return field(top(activity), O2oOrderVoucherDetailsBinding.class);
            } catch (Exception e) {
                return null;
            }
        });
        waitForText(activity, "Dim sum box");
        // Row 1 ticks voucher 2.
        click(row(details.redemption.recyclerView, 1));

        // The scanner's scan line blinks without end: frames are held while it opens
        ShadowChoreographer.setPaused(true);
        click(details.redemption.primaryButton);
        ScanFragment scanner = poll(() -> top(activity) instanceof ScanFragment && top(activity).isResumed() ? (ScanFragment) top(activity) : null);
        // The scan line's running animation is cancelled before frames resume.
        field(scanner, ScanBinding.class).bottomShade.animate().cancel();
        ShadowChoreographer.setPaused(false);
        // 100 ms of clock let layout and the fragment change settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Hands the decoded QR text to the scanner tool as if the camera had read it.
        QrScanFeed.decoded(field(scanner, QRScannerTool.class), qr);

        FragmentO2oPreredemptionBinding pre = poll(() -> {
            try {
                return field(top(activity), FragmentO2oPreredemptionBinding.class);
            } catch (Exception | AssertionError e) { // the scanner is still on top
                return null;
            }
        });
        click(pre.retryButton);
        waitFor("voucher not used", () -> rewards.voucherUsedAt(order, 2) != null);
        assertEquals("Dim Sum Hall", rewards.voucherUsedAt(order, 2));
        // Voucher 1 stays unused: only the ticked voucher is redeemed.
        assertNull(rewards.voucherUsedAt(order, 1));
        waitForText(activity, activity.getString(R.string.o2o_voucher_redeemed_detail, 1));
    }

    /** M78 on a phone that reports no network (the app's backend and Remote Config can't be reached; the mall answers): the order's vouchers show without the merchant list; then, with the mall token expired and its renewal failing, the token is cleared and the list asked for anyway. */
    @Test
    public void offlineRemoteConfigAndTokenRenewalFailuresDoNotStopTheVouchers() throws Exception {
        RewardsRoutes.of(backend).addVoucherOrder(account, "Pizza pair", 40f, "PIZZ02", "Pizza Place", 2);
        signInWithMall();
        // With no active network info, the phone reports no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        O2OActivity activity = launch(O2OActivity.class, O2OActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        waitForText(activity, "Pizza pair");
        click(row(field(top(activity), O2oOrderListBinding.class).list, 0));
        O2oOrderVoucherDetailsBinding details = poll(() -> {
            try {
                return field(top(activity), O2oOrderVoucherDetailsBinding.class);
            } catch (Exception e) {
                return null;
            }
        });
        // A second voucher row proves the order's vouchers loaded despite the failures.
        assertNotNull(row(details.redemption.recyclerView, 1));

        JSONObject mall = new JSONObject();
        mall.put("refNum", "MINI00001");
        // This mall entry carries a partnerRefNum and no loadUrl, unlike the scan test's.
        mall.put("partnerRefNum", "PTN1");
        SharedInstanceProvider.get().put("acache_miniapp_info", new JSONObject().fluentPut("miniAppInfoItemList", new JSONArray(List.of(mall))).toJSONString());
        User user = ((dagger.Lazy<User>) field(PucApplication.getInstance(), dagger.Lazy.class)).get();
        // One second in the past, so the next launch finds the token expired and tries to renew
        // it.
        user.setPrestoMallExpiredDate(System.currentTimeMillis() - 1000L);
        launch(O2OActivity.class, O2OActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        // Renewal fails offline, and the token ends up null while the list is still requested.
        waitFor("the expired mall token cleared", () -> user.getPrestoMallAccessToken() == null);
    }
}
