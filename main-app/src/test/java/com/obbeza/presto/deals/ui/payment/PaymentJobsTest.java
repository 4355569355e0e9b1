package com.obbeza.presto.deals.ui.payment;

import static com.obbeza.presto.deals.JobSupport.click;
import static com.obbeza.presto.deals.JobSupport.field;
import static com.obbeza.presto.deals.JobSupport.idle;
import static com.obbeza.presto.deals.JobSupport.launch;
import static com.obbeza.presto.deals.JobSupport.poll;
import static com.obbeza.presto.deals.JobSupport.texts;
import static com.obbeza.presto.deals.JobSupport.top;
import static com.obbeza.presto.deals.JobSupport.waitFor;
import static com.obbeza.presto.deals.JobSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.MallBinding;
import app.binding.FragmentPaymentDetailsBinding;
import app.binding.PaymentWebviewBinding;
import app.binding.TransactionPinBinding;
import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.mall.MallFragment;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsFragment;
import com.obbeza.presto.deals.ui.scanner.ScanActivity;
import com.obbeza.presto.deals.ui.scanner.ScanViewModel;
import com.obbeza.presto.deals.ui.wallet.main.WalletJobsTest;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferMoneyActivity;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewFragment;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;

import common.android.qrscanner.QRScannerTool;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import stubs.backend.BackendServer;
import stubs.backend.HomeRoutes;
import stubs.backend.PaymentRoutes;
import stubs.backend.WalletRoutes;

/** Payment jobs on the running app against the stand-in: M34, M36, M37, M38, M39. */
@RunWith(AppTestRunner.class)
public class PaymentJobsTest {

    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = JobSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSupport.stopBackend(backend);
    }

    /** A signed-in account with money, credits and a PIN; the home shell started, its wallet info loaded. */
    static MainActivity home(BackendServer.Account account) throws Exception {
        WalletRoutes.of(backend).setTransactionPin(account, "135790");
        WalletJobsTest.signedIn(backend, account);
        Application app = PucApplication.getInstance();
        PreferenceUtils.put(app, "user", "user_transaction_pin", true);
        WalletJobsTest.located();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = launch(MainActivity.class, new Intent());
        waitFor("wallet info cached", () -> AppUtils.getWalletBasicIntegerInfoFromAcache(app, "walletMaxLimit") > 0);
        return main;
    }

    /** The mall's scan button opens the scanner. */
    public static ScanActivity openScanner(MainActivity main) throws Exception {
        MallFragment mall = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MallFragment) mall = (MallFragment) f;
        click(field(mall, MallBinding.class).searchIcon);
        // the scan line blinks forever: frames run only when the test's clock moves
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        ScanActivity scanner = launch(ScanActivity.class, JobSupport.started(main, ScanActivity.class));
        frames();
        return scanner;
    }

    /** Lets the clock run a few frames (layout passes, the scan line's blink). */
    public static void frames() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The camera and barcode recogniser's part: the decoded text handed to the scanner's own callback. */
    public static void scan(ScanActivity scanner, String text) throws Exception {
        QRScannerTool tool = field(top(scanner), QRScannerTool.class);
        field(tool, QRScannerTool.ScanListener.class).onScanSuccess(text);
        idle();
    }

    /** Runs the PIN screen the activity started for a result and types the PIN; the result goes back when it closes. */
    public static MultiFactorAuthenticationActivity pinScreen(FragmentActivity from) throws Exception {
        ShadowActivity.IntentForResult started = poll(() -> {
            for (ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult(); next != null;
                    next = shadowOf(from).getNextStartedActivityForResult()) {
                if (next.intent.getComponent() != null
                        && MultiFactorAuthenticationActivity.class.getName().equals(next.intent.getComponent().getClassName())) return next;
            }
            return null;
        });
        MultiFactorAuthenticationActivity screen = launch(MultiFactorAuthenticationActivity.class, started.intent);
        screen.getIntent().putExtra("test.requestCode", started.requestCode);
        return screen;
    }

    public static void typePin(FragmentActivity from, MultiFactorAuthenticationActivity screen, String pin) throws Exception {
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        field(top(screen), TransactionPinBinding.class).pinView.setText(pin);
        idle();
        waitFor("PIN answered", () -> screen.isFinishing() || org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
        if (screen.isFinishing()) {
            shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            idle();
        }
    }

    /** M86, M34 (in part): the scanner, opened from the mall's scan button, titled in white on its black, shows the code's message for a text it does not know; a merchant's payment QR registers a payment of the QR's amount for the signed-in user on the stand-in and opens the payment details screen. */
    @Test
    public void scanRoutesAMerchantQrAndRejectsUnknownText() throws Exception {
        BackendServer.Account sam = WalletJobsTest.seed(backend, "Sam", 10000, 500);
        String qr = PaymentRoutes.of(backend).merchantQr("Kopi Corner", 1200);
        MainActivity main = home(sam);
        ScanActivity scanner = openScanner(main);
        // the title reads white on the scanner's black
        assertEquals(android.graphics.Color.WHITE, field(top(scanner), app.binding.ScanBinding.class).toolbarBinding.titleText.getCurrentTextColor());
        scan(scanner, "hello there");
        assertEquals(java.util.List.of("This QR code cannot be used here."), texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()));
        frames();
        frames();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        scan(scanner, qr);
        waitFor("payment registered", () -> PaymentRoutes.of(backend).payments(sam, "Pending") == 1);
        details(scanner);
    }

    /** M86, M34 (in part): a scanned link on a mini app's site (a game's, the food-ordering mini app's) opens that mini app's web screen on the link; a link on a site the remote config whitelists opens the app's web view under the site's title. */
    @Test
    public void scanRoutesAMiniAppLinkAndAWhitelistedSite() throws Exception {
        // the mini apps whose kinds the scanner tells apart (mall, fridge, food, voucher club), and a game
        com.alibaba.fastjson.JSONArray apps = new com.alibaba.fastjson.JSONArray();
        for (String ref : java.util.List.of("MINI00001", "MINI00008", "MINI00010", "MINIAPPPRESTOUNI")) {
            apps.add(backend.addMiniApp(ref, ref, "https://" + ref.toLowerCase() + ".example/"));
        }
        apps.add(backend.addMiniApp("MINI00031", "Carrot game", "https://play.carrot-games.example/"));
        HomeRoutes.of(backend).whitelistSite("news.daily-paper.example", "Daily paper", "MINI00032");
        MainActivity main = home(WalletJobsTest.seed(backend, "Mia", 1000, 0));
        // the stand-in's mini-app list, as a login caches it
        SharedInstanceProvider.get().put("acache_miniapp_info", new com.alibaba.fastjson.JSONObject().fluentPut("miniAppInfoItemList", apps).toJSONString());
        // a game's link, and a link on the food-ordering mini app's site (its web view drops the toolbar)
        for (String link : java.util.List.of("https://play.carrot-games.example/level/2", "https://mini00010.example/outlet/7")) {
            ScanActivity scanner = openScanner(main);
            scan(scanner, link);
            // the screen change runs as the clock moves (the scan line's frames)
            PaymentWebViewFragment miniApp = poll(() -> { frames(); return top(scanner) instanceof PaymentWebViewFragment ? (PaymentWebViewFragment) top(scanner) : null; });
            assertEquals(link, poll(() -> shadowOf(webView(miniApp)).getLastLoadedUrl()));
        }

        ScanActivity again = openScanner(main);
        String site = "https://news.daily-paper.example/today";
        ScanViewModel scanModel = field(top(again), ScanViewModel.class);
        waitFor("whitelist loaded", () -> { frames(); return scanModel.retrieveWhitelistedDomain(site) != null; });
        scan(again, site);
        PaymentWebViewActivity page = launch(PaymentWebViewActivity.class, JobSupport.started(again, PaymentWebViewActivity.class));
        waitForText(page, "Daily paper");
        assertEquals(site, poll(() -> shadowOf(webView((PaymentWebViewFragment) top(page))).getLastLoadedUrl()));
    }

    private static android.webkit.WebView webView(PaymentWebViewFragment fragment) {
        try {
            return field(fragment, PaymentWebviewBinding.class).webView;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the confirm screen's view model has rebuilt its payments for the chosen way (off the main thread): Pay sends that list. */
    public static void paymentsBuiltFor(FragmentActivity screen, FragmentPaymentDetailsBinding confirm) throws Exception {
        com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsViewModel model =
                new androidx.lifecycle.ViewModelProvider(top(screen)).get(com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsViewModel.class);
        waitFor("the payments rebuilt for the chosen way", () -> {
            try {
                frames();
                Object payments = ((common.android.arch.resource.ResourceWrapper<?>) field(model, androidx.lifecycle.MediatorLiveData.class).getValue()).getData();
                return confirm.getSelectedNonLoyaltyPaymentMethod() != null && payments instanceof java.util.List && !((java.util.List<?>) payments).isEmpty()
                        && confirm.getSelectedNonLoyaltyPaymentMethod().getPaymentMethod().equals(((com.obbeza.presto.deals.bean.Payment) ((java.util.List<?>) payments).get(0)).getPaymentMethod());
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** The screen change runs on the next frames: the payment's details, its merchant and amount. */
    public static FragmentPaymentDetailsBinding details(ScanActivity scanner) throws Exception {
        waitFor("payment details on screen: " + texts(scanner), () -> { frames(); return top(scanner) instanceof PaymentDetailsFragment; });
        waitForText(scanner, "Payment details");
        return field(top(scanner), FragmentPaymentDetailsBinding.class);
    }

    /** M37, M39: the scanned merchant QR's confirm screen names the merchant and amount; Pay asks for the 6-digit PIN, whose Close leaves it unpaid; a wrong one shows the stand-in's message with the attempts left, the right one pays from the wallet (the merchant takes no cash back), the merchant receives and the success page shows. */
    @Test
    public void payAScannedMerchantWithTheWalletAndPin() throws Exception {
        BackendServer.Account sam = WalletJobsTest.seed(backend, "Sam", 10000, 500);
        String qr = PaymentRoutes.of(backend).merchantQr("Noodle House", 1250);
        PaymentRoutes.of(backend).takesNoCashBack("Noodle House");
        ScanActivity scanner = openScanner(home(sam));
        scan(scanner, qr);
        FragmentPaymentDetailsBinding confirm = details(scanner);
        waitFor("merchant and amount: " + texts(scanner), () -> { frames(); return texts(scanner).containsAll(java.util.List.of("Noodle House", "RM12.50", "Wallet: RM100.00")) && confirm.payButton.isEnabled(); });
        paymentsBuiltFor(scanner, confirm);
        click(confirm.payButton);
        // the PIN screen's Close leaves it without paying
        MultiFactorAuthenticationActivity left = pinScreen(scanner);
        android.view.View[] close = new android.view.View[1];
        waitFor("the PIN screen's Close", () -> { frames(); return (close[0] = WalletJobsTest.findText(left.getWindow().getDecorView(), "Close")) != null; });
        click(close[0]);
        assertTrue(left.isFinishing());
        shadowOf(scanner).receiveResult(left.getIntent(), shadowOf(left).getResultCode(), shadowOf(left).getResultIntent());
        idle();
        assertEquals(10000, WalletRoutes.of(backend).money(sam));
        click(confirm.payButton);
        MultiFactorAuthenticationActivity pin = pinScreen(scanner);
        typePin(scanner, pin, "000000");
        assertEquals(java.util.List.of("Incorrect transaction PIN. 2 attempt(s) left."), texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()));
        typePin(scanner, pin, "135790");
        waitFor("success page: " + texts(scanner), () -> { frames(); return texts(scanner).containsAll(java.util.List.of("Payment successful", "You paid RM12.50 to Noodle House.")); });
        assertEquals(10000 - 1250, WalletRoutes.of(backend).money(sam));
        assertEquals(500, WalletRoutes.of(backend).credits(sam));
        assertEquals(1250, PaymentRoutes.of(backend).received("Noodle House"));
        assertEquals(1, PaymentRoutes.of(backend).payments(sam, "Authorised"));
    }

    /** M36: an open-amount merchant QR asks for the amount: Continue with none shows the code's message; the typed amount reaches the same confirm screen and the stand-in's payment. */
    @Test
    public void openAmountQrTakesTheTypedAmount() throws Exception {
        BackendServer.Account sam = WalletJobsTest.seed(backend, "Sam", 10000, 500);
        String qr = PaymentRoutes.of(backend).merchantQr("Bakery", 0);
        PaymentRoutes.of(backend).takesNoCashBack("Bakery");
        ScanActivity scanner = openScanner(home(sam));
        scan(scanner, qr);
        waitFor("amount screen: " + texts(scanner), () -> { frames(); return top(scanner) instanceof com.obbeza.presto.deals.ui.payment.enterpayment.EnterPaymentFragment; });
        app.binding.EnterPaymentFragmentBinding enter = field(top(scanner), app.binding.EnterPaymentFragmentBinding.class);
        assertTrue(texts(scanner).contains("Bakery"));
        click(enter.payButton);
        assertEquals("Please enter an amount.", String.valueOf(enter.editText.getError()));
        enter.editText.setText("8.40");
        click(enter.payButton);
        FragmentPaymentDetailsBinding confirm = details(scanner);
        waitFor("typed amount: " + texts(scanner), () -> { frames(); return texts(scanner).containsAll(java.util.List.of("Bakery", "RM8.40")); });
    }

    /** The row of the list whose texts include the label. */
    static android.view.View row(androidx.recyclerview.widget.RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(label)) return list.getChildAt(i);
        }
        return null;
    }

    /** M37 combined: the app picks the merchant's cash back first; short of the amount, the confirm screen offers the wallet for the rest and Pay waits; the wallet chosen, both pay their share with the PIN, and each balance on the stand-in falls by its share. */
    @Test
    public void payAMerchantWithCashBackAndWalletCombined() throws Exception {
        BackendServer.Account sam = WalletJobsTest.seed(backend, "Sam", 10000, 500);
        String qr = PaymentRoutes.of(backend).merchantQr("Satay Stall", 1250);
        ScanActivity scanner = openScanner(home(sam));
        scan(scanner, qr);
        FragmentPaymentDetailsBinding confirm = details(scanner);
        waitFor("cash back short, the wallet offered: " + texts(scanner), () -> { frames(); return row(confirm.couponCard.methodList, "Wallet") != null; });
        assertTrue(texts(scanner).toString(), texts(scanner).containsAll(java.util.List.of("Satay Stall", "RM12.50", "Cash back: RM5.00")));
        assertTrue("Pay waits for the rest", !confirm.payButton.isEnabled());
        click(row(confirm.couponCard.methodList, "Wallet"));
        waitFor("both shares listed and Pay on: " + texts(scanner), () -> { frames(); return confirm.payButton.isEnabled()
                && texts(confirm.summaryCard.getRoot()).containsAll(java.util.List.of("RM5.00", "RM7.50")); });
        assertTrue(texts(confirm.summaryCard.getRoot()).toString(), texts(confirm.summaryCard.getRoot()).containsAll(java.util.List.of("RM5.00", "RM7.50")));
        click(confirm.payButton);
        typePin(scanner, pinScreen(scanner), "135790");
        waitFor("success page: " + texts(scanner), () -> { frames(); return texts(scanner).contains("You paid RM12.50 to Satay Stall."); });
        assertEquals(0, WalletRoutes.of(backend).credits(sam));
        assertEquals(10000 - 750, WalletRoutes.of(backend).money(sam));
        assertEquals(1250, PaymentRoutes.of(backend).received("Satay Stall"));
    }

    /** M37 by card: the pay-with row's Change opens the chooser, which lists the saved card; chosen, the card pays the whole amount with the PIN: the stand-in charges the card and the wallet stays as it was. */
    @Test
    public void payAMerchantWithASavedCard() throws Exception {
        BackendServer.Account sam = WalletJobsTest.seed(backend, "Sam", 500, 0);
        String card = WalletRoutes.of(backend).addCard(sam, "4111111111111111", "Sam Tan");
        String qr = PaymentRoutes.of(backend).merchantQr("Book Shop", 2590);
        ScanActivity scanner = openScanner(home(sam));
        scan(scanner, qr);
        FragmentPaymentDetailsBinding confirm = details(scanner);
        waitFor("merchant and amount: " + texts(scanner), () -> { frames(); return texts(scanner).containsAll(java.util.List.of("Book Shop", "RM25.90", "Cash back: RM0.00")); });
        click(confirm.couponCard.titleText);
        Intent pick = JobSupport.started(scanner, com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsActivity.class);
        com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsActivity select =
                launch(com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsActivity.class, pick);
        androidx.recyclerview.widget.RecyclerView methods = select.findViewById(my.lorlelin.app.R.id.paymentMethodsList);
        waitFor("the saved card listed: " + texts(methods), () -> { frames(); return row(methods, "Visa 1111") != null; });
        click(row(methods, "Visa 1111"));
        frames();
        // Select hands back the chooser's selectedPaymentMethod, which the row's tap sets on Rx's io thread
        androidx.databinding.ObservableField<com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod> chosen = new androidx.lifecycle.ViewModelProvider(top(select))
                .get(com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsViewModel.class).getSelectedPaymentMethod();
        waitFor("the card shown chosen", () -> chosen.get() != null && chosen.get().isCard());
        click(select.findViewById(my.lorlelin.app.R.id.selectButton));
        shadowOf(scanner).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(select).getResultIntent());
        waitFor("the card pays and Pay is on: " + texts(scanner), () -> { frames(); return texts(scanner).contains("Visa 1111") && confirm.payButton.isEnabled(); });
        paymentsBuiltFor(scanner, confirm);
        click(confirm.payButton);
        typePin(scanner, pinScreen(scanner), "135790");
        waitFor("success page: " + texts(scanner), () -> { frames(); return texts(scanner).contains("You paid RM25.90 to Book Shop."); });
        assertEquals(2590, PaymentRoutes.of(backend).charged(card));
        assertEquals(500, WalletRoutes.of(backend).money(sam));
        assertEquals(2590, PaymentRoutes.of(backend).received("Book Shop"));
    }

    /** M38: a verified sender's transfer to a friend starts on the wallet; the source chooser (Change) switches it to cash back, where an amount over the cash back shows the code's message; on the recipient screen the chooser switches it back to the wallet; sent with the PIN, the wallet falls and the cash back stays. */
    @Test
    public void chooseTheMoneySourceOfATransfer() throws Exception {
        BackendServer.Account sam = WalletJobsTest.seed(backend, "Sam", 10000, 2000);
        BackendServer.Account rita = WalletJobsTest.seed(backend, "Rita", 0, 0);
        TransferMoneyActivity transfer = transfer(sam, rita);
        app.binding.FragmentEnterMoneyBinding amount = field(top(transfer), app.binding.FragmentEnterMoneyBinding.class);
        waitFor("wallet first: " + texts(transfer), () -> texts(transfer).containsAll(java.util.List.of("Wallet (RM100.00)", "Change")));

        click(amount.titleText);
        app.binding.ConfirmPurchaseMenuBinding sheet = sources(transfer);
        assertTrue(texts(sheet.getRoot()).toString(), texts(sheet.getRoot()).containsAll(java.util.List.of("Cash back (RM20.00)", "Wallet (RM100.00)")));
        click(sheet.layoutOne);
        waitFor("cash back chosen: " + texts(transfer), () -> texts(transfer).contains("Cash back (RM20.00)"));
        amount.amountEdit.setText("30.00");
        click(amount.nextButton);
        assertEquals(java.util.List.of("Insufficient balance in Cash back."), com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.toast());
        amount.amountEdit.setText("15.00");
        click(amount.nextButton);
        app.binding.FragmentTransferMoneyBinding recipient = poll(() -> {
            try { return field(top(transfer), app.binding.FragmentTransferMoneyBinding.class); } catch (Throwable e) { return null; }
        });
        assertTrue(texts(recipient.getRoot()).toString(), texts(recipient.getRoot()).containsAll(java.util.List.of("RM15.00", "Rita", "Cash back (RM20.00)")));

        click(recipient.labelText);
        sheet = sources(transfer);
        click(sheet.layoutThree);
        // the wallet is taken once the stand-in's transfer limit allows the amount
        waitFor("wallet chosen: " + texts(recipient.getRoot()), () -> texts(recipient.getRoot()).contains("Wallet (RM100.00)"));
        click(recipient.confirmButton);
        app.binding.ReviewTransferBinding review = poll(() -> {
            try { return field(top(transfer), app.binding.ReviewTransferBinding.class); } catch (Throwable e) { return null; }
        });
        click(review.confirmButton);
        com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.enterPin(transfer, "135790");
        waitFor("the wallet paid", () -> WalletRoutes.of(backend).money(sam) == 10000 - 1500);
        assertEquals(2000, WalletRoutes.of(backend).credits(sam));
        assertEquals(1, WalletRoutes.of(backend).pendingFor(rita));
    }

    /** A verified sender, signed in on the home shell, starts a transfer to a friend (the amount screen). */
    @SuppressWarnings("unchecked")
    static TransferMoneyActivity transfer(BackendServer.Account sender, BackendServer.Account friendAccount) throws Exception {
        WalletRoutes.of(backend).setKycStatus(sender, "Verified");
        home(sender);
        app.user.User user = ((dagger.Lazy<app.user.User>) field(PucApplication.getInstance(), dagger.Lazy.class)).get();
        waitFor("the home shell found the account verified", user::isVerified);
        com.obbeza.presto.deals.bean.Friend friend = new com.obbeza.presto.deals.bean.Friend();
        friend.setFriendAccountRefNum(WalletRoutes.refNum(friendAccount));
        friend.setConsumerName("Rita");
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putParcelable("selectedFriend", friend);
        return launch(TransferMoneyActivity.class, TransferMoneyActivity.getStartIntent(PucApplication.getInstance(), 1, bundle));
    }

    /** M38's rule: cash back that holds nothing is greyed in the chooser and takes no click; the sheet stays open and the transfer stays on the wallet. */
    @Test
    public void emptyCashBackCannotBeChosen() throws Exception {
        BackendServer.Account sam = WalletJobsTest.seed(backend, "Sam", 10000, 0);
        BackendServer.Account rita = WalletJobsTest.seed(backend, "Rita", 0, 0);
        TransferMoneyActivity transfer = transfer(sam, rita);
        app.binding.FragmentEnterMoneyBinding amount = field(top(transfer), app.binding.FragmentEnterMoneyBinding.class);
        waitFor("wallet first: " + texts(transfer), () -> texts(transfer).contains("Wallet (RM100.00)"));
        click(amount.titleText);
        app.binding.ConfirmPurchaseMenuBinding sheet = sources(transfer);
        click(sheet.layoutOne);
        assertTrue("the sheet stays", sheet.getRoot().isAttachedToWindow());
        assertEquals(android.view.View.INVISIBLE, sheet.iconTwo.getVisibility());
        assertTrue(texts(amount.getRoot()).toString(), texts(amount.getRoot()).contains("Wallet (RM100.00)"));
    }

    /** The money-source sheet the chooser opened over the transfer screen. */
    static app.binding.ConfirmPurchaseMenuBinding sources(FragmentActivity activity) throws Exception {
        com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodDialogFragment sheet = poll(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("PaymentMethodDialogFragment");
            return f != null && f.getView() != null ? (com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodDialogFragment) f : null;
        });
        idle();
        return field(sheet, app.binding.ConfirmPurchaseMenuBinding.class);
    }
}
