package com.obbeza.presto.deals.ui.payment.merchant;

import static com.obbeza.presto.deals.JobSupport.click;
import static com.obbeza.presto.deals.JobSupport.field;
import static com.obbeza.presto.deals.JobSupport.launch;
import static com.obbeza.presto.deals.JobSupport.poll;
import static com.obbeza.presto.deals.JobSupport.started;
import static com.obbeza.presto.deals.JobSupport.texts;
import static com.obbeza.presto.deals.JobSupport.waitFor;
import static com.obbeza.presto.deals.JobSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.binding.PayMerchantFragmentBinding;
import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.ui.fullscreendialog.FullScreenDialogActivity;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.payment.PaymentActivity;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import my.lorlelin.app.R;
import stubs.backend.BackendServer;
import stubs.backend.MerchantRoutes;
import stubs.backend.WalletRoutes;

/** Job M35 (my payment QR for a merchant to scan; QR payment on and off) on the running app against the stand-in. */
@RunWith(AppTestRunner.class)
public class PayMerchantJobsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = JobSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSupport.stopBackend(backend);
    }

    /** The pay-merchant screen as the wallet landing's Pay service opens it. */
    private static PaymentActivity openPayMerchant() throws Exception {
        MainActivity main = com.obbeza.presto.deals.ui.wallet.main.WalletJobsTest.openService("Pay");
        return launch(PaymentActivity.class, started(main, PaymentActivity.class));
    }

    private static PayMerchantFragment screen(PaymentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayMerchantFragment) return (PayMerchantFragment) f;
        }
        return null;
    }

    /** The toolbar's overflow (⋯) button, which opens its menu. */
    private static android.view.View overflow(androidx.appcompat.widget.Toolbar bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof androidx.appcompat.widget.ActionMenuView) {
                androidx.appcompat.widget.ActionMenuView menu = (androidx.appcompat.widget.ActionMenuView) bar.getChildAt(i);
                android.view.View more = menu.getChildAt(menu.getChildCount() - 1);
                if (more != null && ((androidx.appcompat.widget.ActionMenuView.LayoutParams) more.getLayoutParams()).isOverflowButton && more.isShown()) return more;
            }
        }
        throw new AssertionError("no overflow button on the toolbar");
    }

    private static int centre(android.graphics.Bitmap picture) {
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    /**
     * M35: QR payment is off, so the screen asks to turn it on; Enable turns it on at the stand-in
     * and the QR shows a code from the secret it gave the app, redrawn when its TOTP step passes. A
     * charge over the QR limit shows the app's limit message; a merchant's charge of the code then
     * takes RM 25.50 from the wallet and the app, told on its web socket, shows the payment done.
     * Help, from the toolbar's overflow menu, shows its pictures; Suspend turns QR payment off again, and the old code is refused.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void payMerchantWithMyQr() throws Exception {
        BackendServer.Account ana = backend.seedUser("60", "177020001", null, "Secret123", "Ana");
        WalletRoutes.of(backend).deposit(ana, 20000, 0);
        WalletRoutes.of(backend).setTransactionPin(ana, "135790");
        JobSupport.signIn(backend, ana);
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "user", "user_transaction_pin", true);
        // the phone's Android id, which the payment socket sends (Robolectric's phone has none)
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5d1c7a0e9b3f4a21");
        MerchantRoutes merchants = MerchantRoutes.of(backend);
        merchants.setTimeStep(5); // a short TOTP step, for the test to see a redraw soon

        PaymentActivity pay = openPayMerchant();
        Intent ask = started(pay, FullScreenDialogActivity.class);
        FullScreenDialogActivity page = launch(FullScreenDialogActivity.class, ask);
        click(page.findViewById(R.id.btn_primary));
        shadowOf(pay).receiveResult(ask, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitFor("QR payment on at the stand-in", () -> merchants.isQrEnabled(ana));

        PayMerchantFragmentBinding binding = field(screen(pay), PayMerchantFragmentBinding.class);
        String code = poll(() -> JobSupport.scanQr(binding.cardImage));
        assertEquals(code.substring(0, 4) + " ∗∗∗∗ ∗∗∗∗ ∗∗∗∗∗∗", binding.totalText.getText().toString());
        waitFor("the app listens on its web socket", () -> merchants.listening(ana));

        merchants.setQrLimit(10000);
        try {
            merchants.charge("Kopi Corner", code, 15000);
            fail("a charge over the limit was taken");
        } catch (Exception refused) {
            assertEquals("Over the QR payment limit.", refused.getMessage());
        }
        Dialog[] limit = new Dialog[1];
        waitFor("the limit message", () -> (limit[0] = ShadowDialog.getLatestDialog()) != null
                && texts(limit[0].getWindow().getDecorView()).contains(pay.getString(R.string.payment_exceed_limit_body)));
        limit[0].dismiss();
        assertEquals(20000, WalletRoutes.of(backend).money(ana));

        // when the TOTP step passes, the countdown redraws the code
        long step = System.currentTimeMillis() / 5000;
        while (System.currentTimeMillis() / 5000 == step) Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        String next = poll(() -> {
            String now = JobSupport.scanQr(binding.cardImage);
            return now != null && !now.equals(code) ? now : null;
        });
        merchants.charge("Kopi Corner", next, 2550);
        assertEquals(17450, WalletRoutes.of(backend).money(ana));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the slide to the result page
        waitForText(pay, "You paid RM25.50 to Kopi Corner.");

        // opened again, the code shows at once (QR payment stays on); Suspend turns it off
        PaymentActivity again = openPayMerchant();
        PayMerchantFragmentBinding shown = field(screen(again), PayMerchantFragmentBinding.class);
        String code2 = poll(() -> JobSupport.scanQr(shown.cardImage));
        assertTrue(code2.startsWith(code.substring(0, code.length() - 7)));
        // Help, from the overflow menu, pages through the wallet info's qrPayIntroImages
        click(overflow(shown.stateHolder.toolbar));
        android.widget.ListView help = (android.widget.ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int item = texts(help).indexOf("Help");
        help.performItemClick(help.getChildAt(item), item, item);
        Dialog intro = ShadowDialog.getLatestDialog();
        androidx.viewpager.widget.ViewPager pages = intro.findViewById(R.id.imageListViewPager);
        assertEquals(3, pages.getAdapter().getCount());
        waitFor("the first page's picture", () -> pages.getChildAt(0) instanceof android.widget.ImageView
                && ((android.widget.ImageView) pages.getChildAt(0)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && centre(((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) pages.getChildAt(0)).getDrawable()).getBitmap()) == 0xFFE4002B);
        intro.dismiss();
        click(overflow(shown.stateHolder.toolbar));
        android.widget.ListView menu = (android.widget.ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int suspend = texts(menu).indexOf("Suspend");
        menu.performItemClick(menu.getChildAt(suspend), suspend, suspend);
        waitFor("QR payment off at the stand-in", () -> !merchants.isQrEnabled(ana));
        waitFor("the screen closes", again::isFinishing);
        try {
            merchants.charge("Kopi Corner", code2, 100);
            fail("a code of a suspended QR was taken");
        } catch (Exception refused) {
            assertEquals("This payment code is not valid.", refused.getMessage());
        }
        assertNotEquals(code, next);
        assertFalse(merchants.isQrEnabled(ana));
    }
}
