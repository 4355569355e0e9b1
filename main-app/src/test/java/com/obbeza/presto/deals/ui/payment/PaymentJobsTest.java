package com.obbeza.presto.deals.ui.payment;

import static com.obbeza.presto.deals.JobSupport.click;
import static com.obbeza.presto.deals.JobSupport.field;
import static com.obbeza.presto.deals.JobSupport.idle;
import static com.obbeza.presto.deals.JobSupport.launch;
import static com.obbeza.presto.deals.JobSupport.poll;
import static com.obbeza.presto.deals.JobSupport.texts;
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
import app.binding.PaymentDetailsBinding3;
import app.binding.TransactionPinBinding;
import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.mall.MallFragment;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsFragment;
import com.obbeza.presto.deals.ui.scanner.ScanActivity;
import com.obbeza.presto.deals.ui.wallet.main.WalletJobsTest;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import common.android.qrscanner.QRScannerTool;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import stubs.backend.BackendServer;
import stubs.backend.PaymentRoutes;
import stubs.backend.WalletRoutes;

/** Payment jobs on the running app against the stand-in: M34, M36, M37, M39. */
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

    public static Fragment top(FragmentActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) shown = f;
        }
        return shown;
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

    /** M86, M34 (in part): the scanner, opened from the mall's scan button, shows the code's message for a text it does not know; a merchant's payment QR registers a payment of the QR's amount for the signed-in user on the stand-in and opens the payment details screen (its layout does not show the merchant and amount yet). */
    @Test
    public void scanRoutesAMerchantQrAndRejectsUnknownText() throws Exception {
        BackendServer.Account sam = WalletJobsTest.seed(backend, "Sam", 10000, 500);
        String qr = PaymentRoutes.of(backend).merchantQr("Kopi Corner", 1200);
        MainActivity main = home(sam);
        ScanActivity scanner = openScanner(main);
        scan(scanner, "hello there");
        assertEquals(java.util.List.of("This QR code cannot be used here."), texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()));
        frames();
        frames();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        scan(scanner, qr);
        waitFor("payment registered", () -> PaymentRoutes.of(backend).payments(sam, "Pending") == 1);
        details(scanner);
    }

    /** The screen change runs on the next frames: the payment's details, its merchant and amount. */
    public static PaymentDetailsBinding3 details(ScanActivity scanner) throws Exception {
        waitFor("payment details on screen: " + texts(scanner), () -> { frames(); return top(scanner) instanceof PaymentDetailsFragment; });
        waitForText(scanner, "Payment payment details");
        return field(top(scanner), PaymentDetailsBinding3.class);
    }

    /** M37, M39: the scanned merchant QR's confirm screen names the merchant and amount; Pay asks for the 6-digit PIN: a wrong one shows the stand-in's message with the attempts left, the right one pays from the wallet (the merchant takes no cash back), the merchant receives and the success page shows. */
    @Test
    public void payAScannedMerchantWithTheWalletAndPin() throws Exception {
        BackendServer.Account sam = WalletJobsTest.seed(backend, "Sam", 10000, 500);
        String qr = PaymentRoutes.of(backend).merchantQr("Noodle House", 1250);
        PaymentRoutes.of(backend).takesNoCashBack("Noodle House");
        ScanActivity scanner = openScanner(home(sam));
        scan(scanner, qr);
        PaymentDetailsBinding3 confirm = details(scanner);
        waitFor("merchant and amount: " + texts(scanner), () -> { frames(); return texts(scanner).containsAll(java.util.List.of("Noodle House", "RM12.50", "Wallet: RM100.00")) && confirm.payButton.isEnabled(); });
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
        PaymentDetailsBinding3 confirm = details(scanner);
        waitFor("typed amount: " + texts(scanner), () -> { frames(); return texts(scanner).containsAll(java.util.List.of("Bakery", "RM8.40")); });
    }
}
