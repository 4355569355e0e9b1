/*
 * Drives the voucher club web page inside VoucherClubActivity against a BackendServer seeded with
 * club products and a wallet account that has a balance and a transaction PIN. The test loads the
 * page URL into the activity's WebView. It then calls the VCMPInterface bridge object registered
 * on that WebView directly, as the page's script would. It reads the app's replies with answered,
 * which polls the last script the WebView was asked to evaluate until it begins with the expected
 * callback name. After payment, the backend's wallet balance and club purchase records confirm
 * what the app reported.
 */
package com.obbeza.presto.deals.ui.miniprogram;

import static com.obbeza.presto.deals.JobSupport.launch;
import static com.obbeza.presto.deals.JobSupport.poll;
import static com.obbeza.presto.deals.JobSupport.texts;
import static com.obbeza.presto.deals.JobSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubActivity;
import com.obbeza.presto.deals.ui.wallet.main.WalletJobsTest;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.widget.webview.jsinterface.VCMPInterface;

import java.util.List;

import my.lorlelin.app.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import stubs.backend.HomeRoutes;
import stubs.backend.WalletRoutes;

/** The voucher club web mini-program on the running app against the stand-in: M87. */
@RunWith(AppTestRunner.class)
public class VoucherClubJobsTest {

    /**
     * One server serves the whole class. Products and accounts seeded here stay on it for any
     * later test.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = JobSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSupport.stopBackend(backend);
    }

    /** The script the page was last asked to run (the app's answers to the page's bridge calls), once it names the callback. */
    private static String answered(WebView webView, String callback) throws InterruptedException {
        return poll(() -> {
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            // Only a script that starts with the awaited callback name counts, so an earlier
            // answer to another bridge call is not taken for this one. Escaped quotes are turned
            // back into plain quotes so callers can search for plain JSON such as
            // "walletBalance":5000. Returning null makes poll try again.
            return js != null && js.startsWith(callback) ? js.replace("\\\"", "\"") : null;
        });
    }

    /** M87: the club's page lists its vouchers; one over the wallet's balance shows the app's message; one bought with the PIN is paid from the wallet and is in the purchase history. */
    @Test
    public void buyAVoucherAndSeeTheHistory() throws Exception {
        HomeRoutes club = HomeRoutes.of(backend);
        club.addClubProduct("VC-COFFEE", "Coffee voucher RM15", "Voucher", 1500);
        club.addClubProduct("VC-HOTEL", "Hotel night RM300", "Voucher", 30000);
        // Amy starts with a wallet balance of 5000, which decides which of the two vouchers can be
        // paid below.
        BackendServer.Account amy = WalletJobsTest.seed(backend, "Amy", 5000, 0);
        WalletRoutes.of(backend).setTransactionPin(amy, "246810");
        WalletJobsTest.signedIn(backend, amy);
        WalletJobsTest.located();
        // Stores true under the user_transaction_pin preference, next to the PIN set for Amy on
        // the backend, before any screen is launched.
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "user", "user_transaction_pin", true);
        launch(MainActivity.class, new Intent());

        String url = backend.url() + "/web/voucher-club";
        VoucherClubActivity activity = launch(VoucherClubActivity.class,
                VoucherClubActivity.getStartIntent(RuntimeEnvironment.getApplication(), url));
        WebView webView = activity.findViewById(R.id.web_view);
        // The shadow WebView only records which URL it was asked to load, so this checks the
        // requested URL and nothing more.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The page is fetched separately over HTTP to confirm that the served markup lists the
        // coffee voucher and calls doPayment with its product code and amount.
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(page, page.contains("Coffee voucher RM15") && page.contains("VCMPInterface.doPayment('Wallet','VC-COFFEE',1500"));
        // The bridge is taken from the WebView's registered JavaScript interfaces, so the test
        // calls the same instance the page would use.
        VCMPInterface bridge = (VCMPInterface) shadowOf(webView).getJavascriptInterface("VCMPInterface");

        bridge.getConsumerInfo();
        String info = answered(webView, "PMP.callbackPMPConsumerInfo");
        assertTrue(info, info.contains("\"walletBalance\":5000"));
        bridge.getProducts("Voucher");
        String products = answered(webView, "PMPVC.callbackVCProducts");
        assertTrue(products, products.contains("Hotel night RM300") && products.contains("VC-COFFEE"));

        // The hotel voucher costs 30000 against a balance of 5000, so the app must refuse it and
        // show exactly one toast, the exceeded-balance message.
        bridge.doPayment("Wallet", "VC-HOTEL", 30000, "", "");
        assertEquals(List.of(activity.getString(R.string.transfer_exceeded_balance_wallet)), TransferJobsTest.toast());

        // The coffee voucher at 1500 fits in the balance. The payment callback is awaited only
        // after the PIN screen is filled in.
        bridge.doPayment("Wallet", "VC-COFFEE", 1500, "", "");
        TransferJobsTest.enterPin(activity, "246810");
        String paid = answered(webView, "PMPVC.callbackPayment");
        assertTrue(paid, paid.contains("\"transactionStatus\":\"Success\"") && paid.contains("Coffee voucher RM15"));
        // 5000 minus 1500 leaves 3500 on the backend, and exactly one club purchase is recorded
        // for Amy.
        assertEquals(3500, WalletRoutes.of(backend).money(amy));
        assertEquals(1, club.clubPurchases(amy).size());

        // The history request asks for page 1, and its answer must include the purchase just made
        // with its amount of 1500.
        bridge.getVCTransactionHistory("{\"pageNum\":1}");
        String history = answered(webView, "PMPVC.callbackVCTxnHistory");
        assertTrue(history, history.contains("Coffee voucher RM15") && history.contains("\"txnAmount\":1500"));
    }
}
