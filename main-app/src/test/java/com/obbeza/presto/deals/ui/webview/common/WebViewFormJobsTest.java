package com.obbeza.presto.deals.ui.webview.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.ui.help.HelpActivity;
import com.obbeza.presto.deals.ui.main.HomeJobsTest;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.wallet.main.WalletJobsTest;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.widget.webview.jsinterface.WebviewJsInterface;

import app.binding.FragmentPaymentDetailsBinding;
import app.user.User;

import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsActivity;
import com.obbeza.presto.deals.ui.payment.PaymentJobsTest;
import com.obbeza.presto.deals.ui.scanner.ScanActivity;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import my.lorlelin.app.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import payments.PaymentHttpRequest;
import payments.PaymentRequestFactory;

import stubs.backend.BackendServer;
import stubs.backend.PaymentRoutes;
import stubs.backend.WalletRoutes;

/** The app's own web view (WebViewActivity) on the stand-in's pages: M89 (postType noPost, and redirect: a card's 3-D Secure and an online bank's page in a payment, #21). */
@RunWith(AppTestRunner.class)
public class WebViewFormJobsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = JobSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSupport.stopBackend(backend);
    }

    /** M89 (noPost): help's FAQ opens the stand-in's page in the app's web view; the page's Back to home (its PrestoMPInterface bridge) closes it and the home page fetches the wallet's new balance. */
    @Test
    public void plainPageGoesBackHomeThroughTheBridge() throws Exception {
        BackendServer.Account ben = WalletJobsTest.seed(backend, "Ben", 1000, 0);
        User user = WalletJobsTest.signedIn(backend, ben);
        MainActivity main = JobSupport.launch(MainActivity.class, new Intent());
        JobSupport.waitFor("no general info", () -> !AppUtils2.getGeneralStringInfoFromAcache(main, "emailSupport").isEmpty());
        HelpActivity help = JobSupport.launch(HelpActivity.class, new Intent(main, HelpActivity.class));
        JobSupport.waitForText(help, help.getString(R.string.help_faq));
        ViewGroup row = (ViewGroup) help.findViewById(R.id.helpWidgetFirst).getParent();
        View faqWidget = null;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (JobSupport.texts(row.getChildAt(i)).contains(help.getString(R.string.help_faq))) faqWidget = row.getChildAt(i);
        }
        JobSupport.click(faqWidget);
        WebViewActivity page = JobSupport.launch(WebViewActivity.class, JobSupport.started(help, WebViewActivity.class));
        WebView web = JobSupport.poll(() -> HomeJobsTest.find(page.getWindow().getDecorView(), WebView.class));
        String url = JobSupport.poll(() -> shadowOf(web).getLastLoadedUrl());
        String html = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains("How do I top up?") && html.contains("PrestoMPInterface.navBackHome()"));
        assertTrue(JobSupport.texts(page).contains(page.getString(R.string.help_faq)));

        WalletRoutes.of(backend).deposit(ben, 2500, 0);
        WebviewJsInterface bridge = (WebviewJsInterface) shadowOf(web).getJavascriptInterface("PrestoMPInterface");
        bridge.navBackHome();
        JobSupport.waitFor("page still open", page::isFinishing);
        JobSupport.waitFor("home did not fetch the new balance", () -> user.getWalletBalance() == 3500);
    }

    /** A signed-in account with a PIN and the scanner, opened from the home's scan button, fed the merchant's QR: the payment's confirm screen. */
    private static ScanActivity confirmScreen(BackendServer.Account account, String qr) throws Exception {
        WalletRoutes.of(backend).setTransactionPin(account, "135790");
        WalletJobsTest.signedIn(backend, account);
        android.app.Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.put(app, "user", "user_transaction_pin", true);
        WalletJobsTest.located();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        MainActivity main = JobSupport.launch(MainActivity.class, new Intent());
        JobSupport.waitFor("wallet info cached", () -> AppUtils.getWalletBasicIntegerInfoFromAcache(app, "walletMaxLimit") > 0);
        ScanActivity scanner = PaymentJobsTest.openScanner(main);
        PaymentJobsTest.scan(scanner, qr);
        JobSupport.waitFor("payment registered", () -> PaymentRoutes.of(backend).payments(account, "Pending") == 1);
        return scanner;
    }

    /** The row of the list whose texts include the label. */
    private static View row(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String text : JobSupport.texts(list.getChildAt(i))) if (text.contains(label)) return list.getChildAt(i);
        }
        return null;
    }

    /** The confirm screen's way to pay changed in the chooser (a bank is picked on its Online Banking list); then Pay and the PIN: the web view the payment opens. */
    private static ShadowActivity.IntentForResult payWith(ScanActivity scanner, FragmentPaymentDetailsBinding confirm, String method, String bank) throws Exception {
        JobSupport.waitFor("a way to pay chosen first: " + JobSupport.texts(scanner), () -> { PaymentJobsTest.frames(); return confirm.getSelectedNonLoyaltyPaymentMethod() != null; });
        JobSupport.click(confirm.couponCard.titleText);
        Intent pick = JobSupport.started(scanner, SelectPaymentMethodsActivity.class);
        SelectPaymentMethodsActivity select = JobSupport.launch(SelectPaymentMethodsActivity.class, pick);
        RecyclerView methods = select.findViewById(R.id.paymentMethodsList);
        JobSupport.poll(() -> {
            PaymentJobsTest.frames();
            if (row(methods, method) != null) return Boolean.TRUE;
            methods.scrollBy(0, 200); // the list scrolls to its later rows as a finger would
            return null;
        }, 100);
        assertTrue("the ways to pay: " + JobSupport.texts(methods), row(methods, method) != null);
        JobSupport.click(row(methods, method));
        if (bank != null) {
            View bankRow = JobSupport.poll(() -> {
                PaymentJobsTest.frames();
                RecyclerView banks = select.findViewById(R.id.bankingList);
                return banks == null ? null : row(banks, bank);
            });
            JobSupport.click(bankRow);
        }
        PaymentJobsTest.frames();
        androidx.databinding.ObservableField<com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod> chosen = new androidx.lifecycle.ViewModelProvider(JobSupport.top(select))
                .get(com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsViewModel.class).getSelectedPaymentMethod();
        JobSupport.waitFor("the chooser never marked the chosen way: " + JobSupport.texts(methods), () -> chosen.get() != null
                && String.valueOf(chosen.get().getDisplayName()).contains(bank != null ? bank : method));
        JobSupport.click(select.findViewById(R.id.selectButton));
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        JobSupport.waitFor("the chosen way pays: " + JobSupport.texts(scanner), () -> {
            PaymentJobsTest.frames();
            return confirm.getSelectedNonLoyaltyPaymentMethod() != null && JobSupport.texts(scanner).toString().contains(bank != null ? bank : method)
                    && confirm.payButton.isEnabled();
        });
        PaymentJobsTest.paymentsBuiltFor(scanner, confirm);
        JobSupport.click(confirm.payButton);
        PaymentJobsTest.typePin(scanner, PaymentJobsTest.pinScreen(scanner), "135790");
        ShadowActivity.IntentForResult web = JobSupport.poll(() -> {
            for (ShadowActivity.IntentForResult next = shadowOf(scanner).getNextStartedActivityForResult(); next != null;
                    next = shadowOf(scanner).getNextStartedActivityForResult()) {
                if (next.intent.getComponent() != null && WebViewActivity.class.getName().equals(next.intent.getComponent().getClassName())) return next;
            }
            return null;
        }, 100);
        assertTrue("the web view opened: " + JobSupport.texts(scanner) + " " + com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.toast(), web != null);
        return web;
    }

    /** The browser's part: the form the app's web view posts, then a form of the page sent with the fields. The page reached (after a redirect, its address first). */
    private static String[] browse(WebViewActivity web, String[] page, String... fields) throws Exception {
        String url;
        StringBuilder body = new StringBuilder();
        if (page == null) {
            // the form the web view posted, built by the app's own factory from the screen's extras (its live value is handed on once)
            PaymentHttpRequest request = PaymentRequestFactory.redirectPaymentRequest(
                    web.getIntent().getParcelableExtra("redirectParams"), web.getIntent().getStringExtra("redirectUrl"));
            url = request.getUrl();
            body.append(new String(request.getByteArray(), StandardCharsets.UTF_8));
        } else {
            Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(page[1]);
            assertTrue(page[1], action.find());
            url = backend.url() + action.group(1);
            Matcher hidden = Pattern.compile("type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(page[1]);
            while (hidden.find()) body.append(hidden.group(1)).append('=').append(URLEncoder.encode(hidden.group(2), "UTF-8")).append('&');
            for (int i = 0; i < fields.length; i += 2) body.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8")).append('&');
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        String location = connection.getHeaderField("Location");
        if (location != null) {
            connection.getResponseCode();
            connection = (HttpURLConnection) new URL(location).openConnection();
        }
        return new String[] {location != null ? location : url, new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)};
    }

    /** M89 (redirect), #21 online banking: a merchant that takes online banking is paid from the bank chosen in the chooser; with the PIN the payment waits for the bank, whose page the app's web view opens: a wrong TAC shows the bank's message, the right one approves; the return page's call (authoriseMallPaymentFinalize on the app's bridge) closes it, the app asks the payment's status and shows it paid; the merchant received it, the wallet is untouched. */
    @Test
    public void payAMerchantFromAnOnlineBankOnItsPage() throws Exception {
        BackendServer.Account sam = WalletJobsTest.seed(backend, "Sam", 1000, 0);
        String qr = PaymentRoutes.of(backend).merchantQr("Kopi Corner", 2500);
        PaymentRoutes.of(backend).takesOnlineBanking("Kopi Corner");
        ScanActivity scanner = confirmScreen(sam, qr);
        ShadowActivity.IntentForResult opened = payWith(scanner, PaymentJobsTest.details(scanner), "Online Banking", "CIMB Clicks");
        assertEquals("redirect", opened.intent.getStringExtra("postType"));
        assertEquals(1, PaymentRoutes.of(backend).payments(sam, "PendingRedirect"));
        WebViewActivity web = JobSupport.launch(WebViewActivity.class, opened.intent);

        String[] bank = browse(web, null);
        assertTrue(bank[1], bank[1].contains("CIMB Clicks") && bank[1].contains("Pay RM25.00 to Kopi Corner"));
        String[] again = browse(web, bank, "tac", "000000");
        assertTrue(again[1], again[1].contains("The TAC is not correct."));
        String[] back = browse(web, again, "tac", PaymentRoutes.BANK_TAC);
        assertTrue(back[1], back[0].contains("/pay/bank-return") && back[1].contains("Authorise3DSInterface.authoriseMallPaymentFinalize()"));
        // the return page's script, on the bridge object the app registered
        ((WebviewJsInterface) shadowOf(webView(web)).getJavascriptInterface("Authorise3DSInterface")).authoriseMallPaymentFinalize();
        assertTrue(web.isFinishing());
        shadowOf(scanner).receiveResult(opened.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());

        JobSupport.waitFor("success page: " + JobSupport.texts(scanner), () -> { PaymentJobsTest.frames(); return JobSupport.texts(scanner).contains("You paid RM25.00 to Kopi Corner."); });
        assertEquals(2500, PaymentRoutes.of(backend).received("Kopi Corner"));
        assertEquals(1, PaymentRoutes.of(backend).payments(sam, "Authorised"));
        assertEquals(1000, WalletRoutes.of(backend).money(sam));
    }

    /** The redirect's way back: leaving the bank's page with Back cancels the payment (the app's cancel call), the app says so and the stand-in takes nothing. */
    @Test
    public void leavingTheBanksPageCancelsThePayment() throws Exception {
        BackendServer.Account sam = WalletJobsTest.seed(backend, "Sam", 1000, 0);
        String qr = PaymentRoutes.of(backend).merchantQr("Tea House", 1800);
        PaymentRoutes.of(backend).takesOnlineBanking("Tea House");
        ScanActivity scanner = confirmScreen(sam, qr);
        ShadowActivity.IntentForResult opened = payWith(scanner, PaymentJobsTest.details(scanner), "Online Banking", "Maybank2u");
        WebViewActivity web = JobSupport.launch(WebViewActivity.class, opened.intent);
        assertTrue(browse(web, null)[1].contains("Pay RM18.00 to Tea House"));
        web.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(web.isFinishing());
        shadowOf(scanner).receiveResult(opened.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        JobSupport.waitFor("cancelled on the stand-in", () -> PaymentRoutes.of(backend).payments(sam, "Cancelled") == 1);
        JobSupport.waitFor("the app's message", () -> com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.toast().contains("Payment cancelled"));
        assertEquals(0, PaymentRoutes.of(backend).received("Tea House"));
        assertEquals(1000, WalletRoutes.of(backend).money(sam));
    }

    /** M89 (redirect), #21 3-D Secure: a card saved through the web form and not yet verified pays a merchant: with the PIN the payment waits for the card's issuer, whose 3-D Secure page the app's web view opens: a wrong code shows the page's message, the right one returns to the term page, whose call (authorise3DSComplete with MD and PaRes on the app's bridge) closes it; the app completes the payment with them and shows it paid: the card was charged, the merchant received it, the wallet is untouched. */
    @Test
    public void payAMerchantByCardThrough3DSecure() throws Exception {
        BackendServer.Account sam = WalletJobsTest.seed(backend, "Sam", 500, 0);
        String card = WalletRoutes.of(backend).addUnverifiedCard(sam, "4111111111111111", "Sam Tan");
        String qr = PaymentRoutes.of(backend).merchantQr("Book Shop", 2590);
        ScanActivity scanner = confirmScreen(sam, qr);
        ShadowActivity.IntentForResult opened = payWith(scanner, PaymentJobsTest.details(scanner), "Visa 1111", null);
        assertEquals("redirect", opened.intent.getStringExtra("postType"));
        WebViewActivity web = JobSupport.launch(WebViewActivity.class, opened.intent);

        String[] issuer = browse(web, null);
        assertTrue(issuer[1], issuer[1].contains("3-D Secure") && issuer[1].contains("Confirm your payment of RM25.90 to Book Shop"));
        String[] again = browse(web, issuer, "otp", "000000");
        assertTrue(again[1], again[1].contains("The code is not correct. Please try again."));
        assertEquals(0, PaymentRoutes.of(backend).charged(card));
        String[] term = browse(web, again, "otp", WalletRoutes.THREE_DS_CODE);
        Matcher call = Pattern.compile("authorise3DSComplete\\('([^']*)', '([^']*)'\\)").matcher(term[1]);
        assertTrue(term[1], term[0].contains("/pay/3ds-return") && call.find());
        // the term page's script, on the bridge object the app registered
        ((WebviewJsInterface) shadowOf(webView(web)).getJavascriptInterface("Authorise3DSInterface")).authorise3DSComplete(call.group(1), call.group(2));
        assertTrue(web.isFinishing());
        shadowOf(scanner).receiveResult(opened.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());

        JobSupport.waitFor("success page: " + JobSupport.texts(scanner), () -> { PaymentJobsTest.frames(); return JobSupport.texts(scanner).contains("You paid RM25.90 to Book Shop."); });
        assertEquals(2590, PaymentRoutes.of(backend).charged(card));
        assertEquals(2590, PaymentRoutes.of(backend).received("Book Shop"));
        assertEquals(500, WalletRoutes.of(backend).money(sam));
    }

    private static WebView webView(Activity web) {
        return HomeJobsTest.find(web.getWindow().getDecorView(), WebView.class);
    }
}
