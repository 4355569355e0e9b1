package com.obbeza.presto.deals.ui.generic;

import static com.obbeza.presto.deals.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.ui.generic.combinedpayment.GenericCombinedPaymentActivity;
import com.obbeza.presto.deals.ui.generic.insufficientbalance.GenericInsufficientBalanceActivity;
import com.obbeza.presto.deals.ui.generic.loyalty.addloyalty.AddLoyaltyPaymentMethodsBottomSheetFragment;
import com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyPaymentMethodsBottomSheetFragment;
import com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.InputLoyaltyPinDialogFragment;
import com.obbeza.presto.deals.ui.generic.outstanding.GenericOutstandingActivity;
import com.obbeza.presto.deals.ui.generic.tnc.GenericTNCActivity;
import com.obbeza.presto.deals.ui.unmannedfridge.UnmannedFridgeActivity;
import com.obbeza.presto.deals.ui.wallet.main.WalletJobsTest;
import com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.binding.FragmentOutstandingPaymentBinding;
import app.binding.GenericTncBinding;
import app.binding.InsufficientBalanceBinding;
import app.binding.FragmentPaymentDetailsBinding;
import app.binding.TransactionPinBinding;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import stubs.backend.BackendServer;
import stubs.backend.MiniAppRoutes;
import stubs.backend.PaymentRoutes;
import stubs.backend.WalletRoutes;
import my.lorlelin.app.R;

/** Mini-app gates on the running app against the stand-in: M67 (terms), M68 (minimum balance), M69 (outstanding payments), M70 (the unmanned fridge's pre-launch checks); M73 (loyalty points in a payment). */
@RunWith(AppTestRunner.class)
public class MiniAppGateJobsTest {

    private static BackendServer backend;
    private static int apps;

    @BeforeClass
    public static void start() throws Exception {
        backend = startBackend();
    }

    @AfterClass
    public static void stop() {
        stopBackend(backend);
    }

    /** A gated mini app of the master merchant on the stand-in's list; its ref. */
    private static String fridge(String master, boolean tnc, long minimumBalance) {
        String ref = "MAF" + (++apps);
        JSONObject app = backend.addMiniApp(ref, "Fridge " + apps, backend.url() + "/web/fridge");
        app.put("masterMerchantRefNum", master);
        app.put("tncRequired", tnc);
        app.put("tncLink", MiniAppRoutes.of(backend).termsLink(ref));
        app.put("minimumBalance", minimumBalance);
        return ref;
    }

    /** A signed-in account with the money (cents) and PIN 135790. */
    private static BackendServer.Account user(long money) throws Exception {
        BackendServer.Account account = WalletJobsTest.seed(backend, "Mia", money, 0);
        WalletRoutes.of(backend).setTransactionPin(account, "135790");
        WalletJobsTest.signedIn(backend, account);
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "user", "user_transaction_pin", true);
        return account;
    }

    private static UnmannedFridgeActivity openFridge(String ref, String master) throws Exception {
        return launch(UnmannedFridgeActivity.class, UnmannedFridgeActivity.getStartIntent(RuntimeEnvironment.getApplication(),
                backend.url() + "/web/fridge", ref, master, "Snack Fridge"));
    }

    /** The next screen the activity started for a result, of the given class. */
    private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<? extends Activity> target) throws InterruptedException {
        return poll(() -> {
            for (ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult(); next != null;
                    next = shadowOf(from).getNextStartedActivityForResult()) {
                if (next.intent.getComponent() != null && target.getName().equals(next.intent.getComponent().getClassName())) return next;
            }
            return null;
        });
    }

    /** M70 with M67: the fridge's terms are asked first; a wrong PIN shows the PIN screen's message, the right one accepts them on the stand-in, and the checks go on to open the mini app. */
    @Test
    public void termsAcceptedWithPinThenTheFridgeOpens() throws Exception {
        BackendServer.Account mia = user(2000);
        String ref = fridge("MMF1", true, 1000);
        UnmannedFridgeActivity fridge = openFridge(ref, "MMF1");
        ShadowActivity.IntentForResult tncStart = startedForResult(fridge, GenericTNCActivity.class);

        GenericTNCActivity tnc = launch(GenericTNCActivity.class, tncStart.intent);
        GenericTncBinding binding = field(tnc, GenericTncBinding.class);
        assertEquals(MiniAppRoutes.of(backend).termsLink(ref), shadowOf(binding.webView).getLastLoadedUrl());
        click(binding.primaryButton);
        TransferJobsTest.enterPin(tnc, "111111");
        waitFor("the PIN screen's message", () -> ShadowToast.getLatestToast() != null
                && texts(ShadowToast.getLatestToast().getView()).contains("Incorrect transaction PIN. 2 attempt(s) left."));
        assertFalse(tnc.isFinishing());
        assertFalse(MiniAppRoutes.of(backend).accepted(mia, ref));

        click(binding.primaryButton);
        TransferJobsTest.enterPin(tnc, "135790");
        waitFor("terms accepted on the stand-in", () -> MiniAppRoutes.of(backend).accepted(mia, ref));
        assertTrue(tnc.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tnc).getResultCode());

        shadowOf(fridge).receiveResult(tncStart.intent, shadowOf(tnc).getResultCode(), shadowOf(tnc).getResultIntent());
        Intent web = started(fridge, PaymentWebViewActivity.class);
        assertEquals(backend.url() + "/web/fridge", web.getStringExtra("url"));
        waitFor("the fridge screen closes", fridge::isFinishing);
    }
    /** M70: a fridge opened without a merchant name (the app's list may give none) passes its checks and opens the mini app. */
    @Test
    public void aFridgeWithoutAMerchantNameOpens() throws Exception {
        user(2000);
        String ref = fridge("MMF9", false, 0);
        UnmannedFridgeActivity fridge = launch(UnmannedFridgeActivity.class, UnmannedFridgeActivity.getStartIntent(RuntimeEnvironment.getApplication(),
                backend.url() + "/web/fridge", ref, "MMF9", null));
        assertEquals(backend.url() + "/web/fridge", started(fridge, PaymentWebViewActivity.class).getStringExtra("url"));
    }
    /** M68 (within M70): a balance below the fridge's minimum opens the top-up page with the minimum and the balance; Top up now opens the wallet's top-up, and once topped up the checks go on and the fridge opens. */
    @Test
    public void balanceBelowTheMinimumLeadsToTopUp() throws Exception {
        BackendServer.Account max = user(300);
        String ref = fridge("MMF2", false, 1000);
        UnmannedFridgeActivity fridge = openFridge(ref, "MMF2");
        ShadowActivity.IntentForResult gate = startedForResult(fridge, GenericInsufficientBalanceActivity.class);

        GenericInsufficientBalanceActivity low = launch(GenericInsufficientBalanceActivity.class, gate.intent);
        waitForText(low, low.getString(R.string.insufficient_balance_request_top_up, "RM10.00"));
        waitForText(low, low.getString(R.string.below_required_balance_warning, "RM3.00"));
        click(field(low, InsufficientBalanceBinding.class).confirmButton);
        ShadowActivity.IntentForResult topUp = startedForResult(low, EMoneyTopUpSelectionActivity.class);
        WalletRoutes.of(backend).deposit(max, 1000, 0); // what the wallet's top-up (M23) leaves on the stand-in
        shadowOf(low).receiveResult(topUp.intent, Activity.RESULT_OK, null);
        assertTrue(low.isFinishing());

        shadowOf(fridge).receiveResult(gate.intent, shadowOf(low).getResultCode(), shadowOf(low).getResultIntent());
        assertEquals(backend.url() + "/web/fridge", started(fridge, PaymentWebViewActivity.class).getStringExtra("url"));
    }

    /** M68: the top-up page's title is the merchant name the fridge hands it. */
    @Test
    public void topUpPageTitledWithTheMerchant() throws Exception {
        user(300);
        UnmannedFridgeActivity fridge = openFridge(fridge("MMF4", false, 1000), "MMF4");
        GenericInsufficientBalanceActivity low = launch(GenericInsufficientBalanceActivity.class,
                startedForResult(fridge, GenericInsufficientBalanceActivity.class).intent);
        waitForText(low, "Snack Fridge");
    }

    /** M69 (within M70): a payment still owed to the fridge's merchant opens the outstanding page with its amount, seller, reference and item; Pay now hands it to confirm-and-pay: a wrong PIN shows the stand-in's message, the right one pays it from the wallet; Done closes the page and the fridge opens. */
    @Test
    public void outstandingPaymentPaidThenTheFridgeOpens() throws Exception {
        BackendServer.Account ola = user(5000);
        launch(com.obbeza.presto.deals.ui.main.MainActivity.class, new Intent()); // the home shell caches the wallet's limits a payment checks
        waitFor("wallet info cached", () -> com.obbeza.presto.deals.utils.AppUtils.getWalletBasicIntegerInfoFromAcache(RuntimeEnvironment.getApplication(), "walletMaxLimit") > 0);
        String ref = fridge("MMF3", false, 0);
        String owed = MiniAppRoutes.of(backend).addOutstanding(ola, "MMF3", "Snack Fridge", "Orange juice", 450);
        PaymentRoutes.of(backend).takesNoCashBack("Snack Fridge");
        UnmannedFridgeActivity fridge = openFridge(ref, "MMF3");
        ShadowActivity.IntentForResult gate = startedForResult(fridge, GenericOutstandingActivity.class);

        GenericOutstandingActivity page = launch(GenericOutstandingActivity.class, gate.intent);
        waitForText(page, owed);
        assertTrue(texts(page).containsAll(java.util.List.of("RM4.50", "Snack Fridge", "Orange juice")));
        assertEquals("a detail row reads its title, then its value", texts(page).indexOf(page.getString(R.string.outstanding_payment_details_h_seller_name)) + 1,
                texts(page).indexOf("Snack Fridge"));
        click(field(com.obbeza.presto.deals.JobSupport.top(page), FragmentOutstandingPaymentBinding.class).actionButton);
        ShadowActivity.IntentForResult payStart = startedForResult(page, GenericCombinedPaymentActivity.class);
        GenericCombinedPaymentActivity pay = launch(GenericCombinedPaymentActivity.class, payStart.intent);
        waitFor("the confirm screen: " + texts(pay), () -> texts(pay).containsAll(java.util.List.of("Snack Fridge", "RM4.50", "Wallet: RM50.00")));
        FragmentPaymentDetailsBinding confirm = field(com.obbeza.presto.deals.JobSupport.top(pay), FragmentPaymentDetailsBinding.class);
        waitFor("Pay enabled", confirm.payButton::isEnabled);
        com.obbeza.presto.deals.ui.payment.PaymentJobsTest.paymentsBuiltFor(pay, confirm);
        click(confirm.payButton);
        MultiFactorAuthenticationActivity pin = TransferJobsTest.enterPin(pay, "000000");
        waitFor("the PIN screen's message", () -> TransferJobsTest.toast().contains("Incorrect transaction PIN. 2 attempt(s) left."));
        field(com.obbeza.presto.deals.JobSupport.top(pin), TransactionPinBinding.class).pinView.setText("135790");
        waitFor("the PIN screen closes", pin::isFinishing);
        shadowOf(pay).receiveResult(pin.getIntent(), shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
        waitFor("paid: " + texts(pay), () -> texts(pay).contains("Payment successful"));
        assertEquals("Authorised", PaymentRoutes.of(backend).status(owed));
        assertEquals(5000 - 450, WalletRoutes.of(backend).money(ola));
        assertTrue(MiniAppRoutes.of(backend).outstanding(ola).isEmpty());

        click(field(com.obbeza.presto.deals.JobSupport.top(pay), app.binding.FragmentGenericSuccessBinding.class).primaryButton);
        waitFor("the payment screen closes", pay::isFinishing);
        shadowOf(page).receiveResult(payStart.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        waitFor("the outstanding page closes", page::isFinishing);
        shadowOf(fridge).receiveResult(gate.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals(backend.url() + "/web/fridge", started(fridge, PaymentWebViewActivity.class).getStringExtra("url"));
    }
    /** Lets the clock run past the sheets' input sampling (300 ms). */
    private static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    }

    /** The dialog the confirm screen shows under that tag, once its view is up. */
    private static <F extends androidx.fragment.app.Fragment> F sheet(androidx.fragment.app.Fragment confirm, String tag, Class<F> type) throws InterruptedException {
        return poll(() -> {
            androidx.fragment.app.Fragment f = confirm.getChildFragmentManager().findFragmentByTag(tag);
            return type.isInstance(f) && f.getView() != null && !f.isRemoving() ? type.cast(f) : null;
        });
    }

    /** The row of the loyalty-points sheet that names the programme. */
    private static android.view.View loyaltyRow(androidx.fragment.app.Fragment confirm, String title) throws Exception {
        AddLoyaltyPaymentMethodsBottomSheetFragment add = sheet(confirm, "AddLoyaltyPaymentMethodsBottomSheetFragment", AddLoyaltyPaymentMethodsBottomSheetFragment.class);
        androidx.recyclerview.widget.RecyclerView list = field(add, app.binding.FragmentAddLoyaltyPaymentMethodsBinding.class).recyclerView;
        return poll(() -> {
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(title)) return list.getChildAt(i);
            return null;
        });
    }

    /** Taps the row of the loyalty-points sheet that names the programme. */
    private static void chooseLoyalty(androidx.fragment.app.Fragment confirm, String title) throws Exception {
        click(loyaltyRow(confirm, title));
    }

    /** Waits until the view shows the programme's picture from the stand-in: its colour (KLEAN green, BonusLink blue). */
    private static void showsPicture(String what, android.widget.ImageView image, int colour) throws InterruptedException {
        waitFor(what + "'s picture", () -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && hasColour(((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap(), colour));
    }

    private static boolean hasColour(android.graphics.Bitmap picture, int colour) {
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        return java.util.Arrays.stream(pixels).anyMatch(pixel -> pixel == colour);
    }

    private static final int KLEAN_GREEN = 0xFF00A651;
    private static final int BONUSLINK_BLUE = 0xFF1E4FA3;

    /** Types an amount (RM) into the points sheet; the sheet counts its points. */
    private static void typePoints(app.binding.EditLoyaltyAmountBinding amountSheet, String amount) throws Exception {
        amountSheet.inputTargetPaymentAmount.setText(amount);
        String points = String.valueOf(Math.round(Double.parseDouble(amount) * 100));
        waitFor("the points counted: " + amountSheet.targetRedeemedPoints.getText(), () -> { settle(); return amountSheet.targetRedeemedPoints.getText().toString().equals("Points used: " + points + " Points"); });
    }

    /** Types an amount (RM) into the points sheet and confirms it. */
    private static void payWithPoints(androidx.fragment.app.Fragment confirm, String amount) throws Exception {
        EditLoyaltyPaymentMethodsBottomSheetFragment edit = sheet(confirm, "EditLoyaltyPaymentMethodsBottomSheetFragment", EditLoyaltyPaymentMethodsBottomSheetFragment.class);
        app.binding.EditLoyaltyAmountBinding amountSheet = field(edit, app.binding.EditLoyaltyAmountBinding.class);
        typePoints(amountSheet, amount);
        click(amountSheet.cancelButton);
        waitFor("the points sheet closes", () -> edit.getView() == null || edit.isRemoving());
    }

    /** M73 (in M69's payment): the confirm screen's loyalty points: Add opens the programmes; KLEAN's sheet shows its logo and brings an amount over its most (RM9.00 of RM8.00 worth) down to the most, then its points pay RM5.00; BonusLink asks its PIN first on a sheet with its logo (a wrong one shows the programme's message) and then pays RM3.00; KLEAN is edited down to RM4.00; the wallet pays the rest. The stand-in takes the points and the money. */
    @Test
    public void loyaltyPointsPayPartOfAPayment() throws Exception {
        BackendServer.Account lee = user(5000);
        WalletRoutes.of(backend).linkLoyalty(lee, "KLEAN", 800);
        WalletRoutes.of(backend).linkLoyalty(lee, "BonusLink", 300);
        PaymentRoutes.of(backend).loyaltyPin(lee, "BonusLink", "246810");
        com.obbeza.presto.deals.ui.main.MainActivity main = launch(com.obbeza.presto.deals.ui.main.MainActivity.class, new Intent());
        waitFor("wallet info cached", () -> com.obbeza.presto.deals.utils.AppUtils.getWalletBasicIntegerInfoFromAcache(RuntimeEnvironment.getApplication(), "walletMaxLimit") > 0);
        String owed = MiniAppRoutes.of(backend).addOutstanding(lee, "MMF4", "Kopi Kiosk", "Iced coffee", 2000);
        PaymentRoutes.of(backend).takesNoCashBack("Kopi Kiosk");
        PaymentRoutes.of(backend).takesLoyalty("Kopi Kiosk", "KLEAN");
        PaymentRoutes.of(backend).takesLoyalty("Kopi Kiosk", "BonusLink");

        GenericOutstandingActivity page = launch(GenericOutstandingActivity.class, GenericOutstandingActivity.getStartIntentPayment(main, owed, null));
        waitForText(page, owed);
        click(field(com.obbeza.presto.deals.JobSupport.top(page), FragmentOutstandingPaymentBinding.class).actionButton);
        ShadowActivity.IntentForResult payStart = startedForResult(page, GenericCombinedPaymentActivity.class);
        GenericCombinedPaymentActivity pay = launch(GenericCombinedPaymentActivity.class, payStart.intent);
        waitFor("the confirm screen: " + texts(pay), () -> texts(pay).containsAll(java.util.List.of("Kopi Kiosk", "RM20.00", "Wallet: RM50.00", "Use loyalty points")));
        androidx.fragment.app.Fragment confirm = com.obbeza.presto.deals.JobSupport.top(pay);
        FragmentPaymentDetailsBinding screen = field(confirm, FragmentPaymentDetailsBinding.class);

        click(screen.paymentMethodCard.cardView);
        chooseLoyalty(confirm, "KLEAN Rewards");
        app.binding.EditLoyaltyAmountBinding klean = field(sheet(confirm, "EditLoyaltyPaymentMethodsBottomSheetFragment", EditLoyaltyPaymentMethodsBottomSheetFragment.class), app.binding.EditLoyaltyAmountBinding.class);
        assertEquals("Most you can pay with points: RM8.00", klean.description.getText().toString());
        showsPicture("KLEAN's sheet: the programme logo", klean.icon, KLEAN_GREEN);
        typePoints(klean, "9.00");
        click(klean.cancelButton);
        waitFor("over the most: brought down to it, marked", () -> { settle(); return "8.00".equals(String.valueOf(klean.inputTargetPaymentAmount.getText()))
                && klean.description.getCurrentTextColor() == pay.getColor(R.color.primary_orange); });
        payWithPoints(confirm, "5.00");
        waitFor("KLEAN chosen: " + texts(pay), () -> texts(pay).containsAll(java.util.List.of("KLEAN Rewards: RM5.00", "500 Points")));

        click(screen.paymentMethodCard.cardView);
        chooseLoyalty(confirm, "BonusLink");
        InputLoyaltyPinDialogFragment pin = sheet(confirm, "BonusLinkPinDialogFragment", InputLoyaltyPinDialogFragment.class);
        app.binding.LoyaltyPinDialogBinding pinSheet = field(pin, app.binding.LoyaltyPinDialogBinding.class);
        showsPicture("BonusLink's PIN sheet: the programme logo", pinSheet.closeIcon, BONUSLINK_BLUE);
        pinSheet.pinInput.setText("12");
        waitFor("the PIN's length message", () -> { settle(); return "The PIN must be at least 6 digits".equals(pinSheet.forgotPinText.getText().toString()) && !pinSheet.cancelButton.isEnabled(); });
        pinSheet.pinInput.setText("111111");
        waitFor("Confirm enabled", () -> { settle(); return pinSheet.cancelButton.isEnabled(); });
        click(pinSheet.cancelButton);
        waitFor("the programme's message: " + pinSheet.forgotPinText.getText(), () -> "Incorrect loyalty PIN. Please try again.".equals(pinSheet.forgotPinText.getText().toString()));
        pinSheet.pinInput.setText("246810");
        waitFor("the new PIN checked", () -> { settle(); return pinSheet.forgotPinText.getText().length() == 0; });
        click(pinSheet.cancelButton);
        payWithPoints(confirm, "3.00");
        waitFor("BonusLink chosen: " + texts(pay), () -> texts(pay).containsAll(java.util.List.of("BonusLink: RM3.00", "300 Points")));

        android.view.View kleanRow = screen.paymentMethodCard.recyclerView.getChildAt(0);
        click(kleanRow);
        payWithPoints(confirm, "4.00");
        waitFor("KLEAN edited: " + texts(pay), () -> texts(pay).containsAll(java.util.List.of("KLEAN Rewards: RM4.00", "400 Points", "RM13.00")));

        click(screen.payButton);
        MultiFactorAuthenticationActivity txnPin = TransferJobsTest.enterPin(pay, "135790");
        waitFor("paid: " + texts(pay), () -> texts(pay).contains("Payment successful"));
        assertEquals("Authorised", PaymentRoutes.of(backend).status(owed));
        assertEquals(5000 - 1300, WalletRoutes.of(backend).money(lee));
        assertEquals(400, WalletRoutes.pointsOf(WalletRoutes.of(backend).loyalty(lee, "KLEAN")));
        assertEquals(0, WalletRoutes.pointsOf(WalletRoutes.of(backend).loyalty(lee, "BonusLink")));
    }

    /** M73 with M37: the balance's failure shows the server's message alone; Add, tapped while the balance is still down, shows it again and opens nothing (the app stays); once the balance answers again, Add opens the programmes to choose from, each row with its programme's icon. */
    @Test
    public void loyaltyAddOpensBeforeTheBalanceArrives() throws Exception {
        BackendServer.Account kim = user(5000);
        WalletRoutes.of(backend).linkLoyalty(kim, "KLEAN", 800);
        WalletRoutes.of(backend).linkLoyalty(kim, "BonusLink", 300);
        String owed = MiniAppRoutes.of(backend).addOutstanding(kim, "MMF5", "Roti Stall", "Roti canai", 1200);
        PaymentRoutes.of(backend).takesLoyalty("Roti Stall", "KLEAN");
        PaymentRoutes.of(backend).takesLoyalty("Roti Stall", "BonusLink");
        com.obbeza.presto.deals.ui.main.MainActivity main = launch(com.obbeza.presto.deals.ui.main.MainActivity.class, new Intent());
        GenericOutstandingActivity page = launch(GenericOutstandingActivity.class, GenericOutstandingActivity.getStartIntentPayment(main, owed, null));
        waitForText(page, owed);

        WalletRoutes.of(backend).setBalanceDown(true);
        click(field(com.obbeza.presto.deals.JobSupport.top(page), FragmentOutstandingPaymentBinding.class).actionButton);
        GenericCombinedPaymentActivity pay = launch(GenericCombinedPaymentActivity.class, startedForResult(page, GenericCombinedPaymentActivity.class).intent);
        waitFor("the server's message shown: " + TransferJobsTest.toast(), () -> java.util.List.of("Your balance is not available right now. Please try again.").equals(TransferJobsTest.toast()));
        assertTrue(texts(pay).containsAll(java.util.List.of("Roti Stall", "Use loyalty points", "Add")));
        androidx.fragment.app.Fragment confirm = com.obbeza.presto.deals.JobSupport.top(pay);
        // Add while the balance is still down shows its message again, opens no sheet and does not end the app.
        int toasts = ShadowToast.shownToastCount();
        click(field(confirm, FragmentPaymentDetailsBinding.class).paymentMethodCard.titleView);
        waitFor("the balance's message shown again: " + TransferJobsTest.toast(), () -> ShadowToast.shownToastCount() > toasts
                && java.util.List.of("Your balance is not available right now. Please try again.").equals(TransferJobsTest.toast()));
        assertEquals(null, confirm.getChildFragmentManager().findFragmentByTag("AddLoyaltyPaymentMethodsBottomSheetFragment"));
        WalletRoutes.of(backend).setBalanceDown(false);
        click(field(confirm, FragmentPaymentDetailsBinding.class).paymentMethodCard.titleView);
        showsPicture("KLEAN's row", loyaltyRow(confirm, "KLEAN Rewards").findViewById(R.id.loyaltyLogo), KLEAN_GREEN);
        showsPicture("BonusLink's row", loyaltyRow(confirm, "BonusLink").findViewById(R.id.loyaltyLogo), BONUSLINK_BLUE);
    }
}
